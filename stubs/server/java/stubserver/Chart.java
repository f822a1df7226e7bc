// Part of the stand-in server (stubs/server): the chart figures of one market and date, computed
// from the games the server holds. The app does not say how these are computed; the stand-in uses
// these plain rules:
// - Spreading: a pana game (types 2, 24) names its pana, a jodi game (3, 12) its jodi, and every
//   other type names the single of each digit of its text (for 98/99 of its open and close texts,
//   not their type ids); the bet is spread equally over the items a game names.
// - Vyapar is the sum of the bets of the live games (IsNew 1), CUTTING's own games left out.
// - Cutting: an item that comes pays its bets times its rate, as in the app's chart (single 9, jodi
//   90, SP 150, DP 300, TP 1000). CuttingAmount = (Vyapar - TotalBetAmount x rate) / rate + the
//   CUTTING games' bets on the item: below 0 it is the bet still to lay off on that item.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Chart {
    static final String SINGLES = "1234567890";

    static class Item {
        String ItemText;
        double TotalBetAmount;
        double CuttingAmount;
        int Hits;
        final Map<String, Double> agents = new LinkedHashMap<>();
        double cutBet;
    }

    /** 0 ranks after 9, as the app orders a pana's digits. */
    static int rank(char digit) {
        return digit == '0' ? 10 : digit - '0';
    }

    static char single(String pana) {
        int sum = 0;
        for (char digit : pana.toCharArray()) sum += digit - '0';
        return (char) ('0' + sum % 10);
    }

    static int distinctDigits(String text) {
        return (int) text.chars().distinct().count();
    }

    static double rate(String itemText) {
        switch (itemText.length()) {
            case 1: return 9;
            case 2: return 90;
            default: return new double[]{0, 1000, 300, 150}[distinctDigits(itemText)];
        }
    }

    /** The 330 items in the app's order: for each single its single, 12 SP, 9 DP, TP and 10 jodis. */
    static List<String> itemTexts() {
        List<String> panas = new ArrayList<>();
        for (char a : SINGLES.toCharArray())
            for (char b : SINGLES.toCharArray())
                for (char c : SINGLES.toCharArray())
                    if (rank(a) <= rank(b) && rank(b) <= rank(c)) panas.add("" + a + b + c);
        List<String> items = new ArrayList<>();
        for (char d : SINGLES.toCharArray()) {
            items.add(String.valueOf(d));
            for (int kind = 3; kind >= 1; kind--) {
                for (String pana : panas) {
                    if (single(pana) == d && distinctDigits(pana) == kind) items.add(pana);
                }
            }
            for (char j : "0123456789".toCharArray()) items.add("" + d + j);
        }
        return items;
    }

    /** The chart items a game names, by the spreading rule above. */
    static List<String> named(Store.Game game) {
        List<String> named = new ArrayList<>();
        if (game.GameTypeId == 2 || game.GameTypeId == 24 || game.GameTypeId == 3 || game.GameTypeId == 12) {
            named.add(game.GameText);
            return named;
        }
        String text = game.GameText;
        if (game.GameTypeId == 98 || game.GameTypeId == 99) {
            String[] parts = text.split("-");
            text = parts[1] + parts[3];
        }
        for (char digit : text.toCharArray()) {
            String single = String.valueOf(digit);
            if (Character.isDigit(digit) && !named.contains(single)) named.add(single);
        }
        return named;
    }

    final Map<String, Item> items = new LinkedHashMap<>();
    double vyapar;

    /** agentId 0 (ALL) takes every agent's games. */
    Chart(Store store, String date, int marketId, int agentId) {
        for (String text : itemTexts()) {
            Item item = new Item();
            item.ItemText = text;
            items.put(text, item);
        }
        for (Store.Game game : store.games) {
            if (game.IsNew == 0 || !game.GameDate.equals(date) || game.MarketId != marketId) continue;
            List<String> named = named(game);
            named.removeIf(text -> !items.containsKey(text));
            if (named.isEmpty()) continue;
            double share = game.Bet / named.size();
            if (game.CustomerId == Store.CUTTING) {
                for (String text : named) items.get(text).cutBet += share;
                continue;
            }
            Store.Party agent = store.party(Store.agentOf(store.party(game.CustomerId)));
            if (agentId != 0 && agent.Id != agentId) continue;
            vyapar += game.Bet;
            for (String text : named) {
                Item item = items.get(text);
                item.TotalBetAmount += share;
                item.Hits++;
                item.agents.merge(agent.Name, share, Double::sum);
            }
        }
        for (Item item : items.values()) {
            double rate = rate(item.ItemText);
            item.CuttingAmount = round((vyapar - item.TotalBetAmount * rate) / rate + item.cutBet);
            item.TotalBetAmount = round(item.TotalBetAmount);
        }
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
