/*
 * Calls the static game-rule and JSON helpers directly, with no activity or server. Each check
 * passes a market id, two texts, a bet, a game type and an OTC flag, then compares the exact
 * message returned, where OK means the game passes.
 */
package com.lorvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvono.Utils.StaticMethods;

import org.json.JSONObject;
import org.junit.Test;

/** The game rules that NEW GAME checks before it sends a game. */
public class StaticMethodsTest {

    @Test
    public void isGameValidAppliesEachTypesRule() {
        // A zero bet is refused with INVALID BET.
        assertEquals("INVALID BET", StaticMethods.isGameValid(10, "5", "", 0f, 1, 0));
        // Type 1 accepts nine digits and refuses ten, while type 4 accepts the same ten digits.
        assertEquals("OK", StaticMethods.isGameValid(10, "123456789", "", 10f, 1, 0));
        assertEquals("INVALID TEXT 1", StaticMethods.isGameValid(10, "1234567890", "", 10f, 1, 0));
        assertEquals("OK", StaticMethods.isGameValid(10, "1234567890", "", 10f, 4, 0));
        // a pana: three digits, non-descending with 0 after 9
        assertEquals("OK", StaticMethods.isGameValid(10, "190", "", 10f, 2, 0));
        assertEquals("INVALID TEXT 1", StaticMethods.isGameValid(10, "12", "", 10f, 2, 0));
        // jodi: open market only, never OTC
        assertEquals("OK", StaticMethods.isGameValid(20, "47", "", 10f, 3, 0));
        // Only the OTC flag changes here, and it turns the same jodi from OK to refused.
        assertEquals("JODI is never OTC", StaticMethods.isGameValid(20, "47", "", 10f, 3, 1));
        // motors: 4 to 9 ascending distinct digits
        assertEquals("INVALID TEXT 1", StaticMethods.isGameValid(10, "123", "", 10f, 10, 0));
        assertEquals("INCORRECT ORDER", StaticMethods.isGameValid(10, "1243", "", 10f, 10, 0));
        // Type 11 accepts 123, the three digits that type 10 refuses.
        assertEquals("OK", StaticMethods.isGameValid(10, "123", "", 10f, 11, 0));
        // two texts
        assertEquals("INVALID TEXT 2", StaticMethods.isGameValid(10, "12", "", 10f, 20, 0));
        // Type 21 refuses 344 because its digit 4 repeats.
        assertEquals("REPEAT NUMBER TEXT 2", StaticMethods.isGameValid(10, "12", "344", 10f, 21, 0));
        // Market 11 refuses the type 20 game as a jodi in close.
        assertEquals("JODI NOT ALLOWED IN CLOSE", StaticMethods.isGameValid(11, "12", "34", 10f, 20, 0));
        // Type 1 refuses any second text.
        assertEquals("INVALID TEXT 2", StaticMethods.isGameValid(10, "5", "6", 10f, 1, 0));
    }

    @Test
    public void isChaMaGameValidChecksBothHalvesAndTheSingleRuleOf98() {
        // Type 98 wants exactly one half to be a single. Open single with close pana passes, two
        // panas find no single, and two singles are refused; type 99 accepts two panas.
        assertEquals("OK", StaticMethods.isChaMaGameValid(10, "5", "123", 10f, 98, 1, 2, 0));
        assertEquals("Game Type Single Not Found", StaticMethods.isChaMaGameValid(10, "123", "124", 10f, 98, 2, 2, 0));
        assertEquals("Both Open & Close GameType cannot be Single", StaticMethods.isChaMaGameValid(10, "5", "6", 10f, 98, 1, 1, 0));
        assertEquals("OK", StaticMethods.isChaMaGameValid(10, "123", "124", 10f, 99, 2, 2, 0));
        // 321 fails the pana digit order on the open half, and 55 fails type 4 on the close half,
        // so each message names its half.
        assertEquals("Invalid Open Game", StaticMethods.isChaMaGameValid(10, "321", "5", 10f, 98, 2, 1, 0));
        assertEquals("Invalid Close Game", StaticMethods.isChaMaGameValid(10, "5", "55", 10f, 98, 1, 4, 0));
        assertEquals("Chakdi Makdi NOT ALLOWED IN CLOSE", StaticMethods.isChaMaGameValid(11, "5", "123", 10f, 98, 1, 2, 0));
        assertEquals("Chakdi & Makdi is never OTC.", StaticMethods.isChaMaGameValid(10, "5", "123", 10f, 98, 1, 2, 1));
    }

    @Test
    public void makeGameJsonCarriesTheGameAndRefusesANaNBet() throws Exception {
        // The arguments map to MarketId 10, CustomerId 101, GameTypeId 1, GameText 5, Bet 12.5,
        // IsOTC 1 and count 10, as the reads below show.
        JSONObject single = new JSONObject(StaticMethods.MakeGameJSONforUpload(10, 101, 1, "5", "", 12.5f, 1, 10));
        assertEquals("5", single.getString("GameText"));
        assertEquals(12.5, single.getDouble("Bet"), 0);
        assertEquals("10 101 1 1 10", single.getInt("MarketId") + " " + single.getInt("CustomerId") + " "
                + single.getInt("GameTypeId") + " " + single.getInt("IsOTC") + " " + single.getInt("count"));
        // A NaN bet returns this error text in place of JSON.
        assertEquals("Error : Failed to make input json game upload", StaticMethods.MakeGameJSONforUpload(10, 101, 1, "5", "", Float.NaN, 0, 10));
    }

    @Test
    public void digitOrderRepeatAndSingleOfAPana() {
        // 1290 passes because 0 ranks after 9, and equal neighbours pass as in 112, while 102
        // fails.
        assertTrue(StaticMethods._IsStringAscending("1290".toCharArray()));
        assertTrue(StaticMethods._IsStringAscending("112".toCharArray()));
        assertFalse(StaticMethods._IsStringAscending("102".toCharArray()));
        assertTrue(StaticMethods._IsDigitRepeated("1231".toCharArray()));
        assertFalse(StaticMethods._IsDigitRepeated("1234567890".toCharArray()));
        // The single is the last digit of the digit sum: 1+2+3 = 6, 7+8+9 = 24 gives 4, and 000
        // gives 0. A text that is too short or holds a non-digit gives X.
        assertEquals('6', StaticMethods.GetSingleFromPana("123"));
        assertEquals('4', StaticMethods.GetSingleFromPana("789"));
        assertEquals('0', StaticMethods.GetSingleFromPana("000"));
        assertEquals('X', StaticMethods.GetSingleFromPana("12"));
        assertEquals('X', StaticMethods.GetSingleFromPana("1a3"));
    }
}
