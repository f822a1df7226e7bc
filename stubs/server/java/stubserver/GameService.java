// Part of the stand-in server (stubs/server): srvNewGameEntry.svc, entering games. Games are kept
// with their market, customer, type, text, bet, OTC mark, entering user and time on the current
// game date; a delete only marks a game IsNew 0, so that the history shows it struck through.
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;

class GameService {

    static void register(StubServer server) {
        Store store = server.store;
        String svc = "srvNewGameEntry.svc/";

        server.on(svc + "GetMarket", false, call -> Reply.json(store.markets));

        server.on(svc + "GetGameType", false, call -> {
            List<Store.IdName> types = new ArrayList<>(store.gameTypes);
            types.sort((a, b) -> Integer.compare(a.Id, b.Id));
            return Reply.json(types);
        });

        server.on(svc + "GetCustomer", true, call -> Reply.json(store.parties(call.user, call.getString("mode"))));

        server.on(svc + "GetGameDataWithoutSlip", true, call -> Reply.json(history(store,
                call.getInt("MarketId"), call.getInt("CustomerId"), call.getDate("GameDate"), call.getInt("count"))));

        server.on(svc + "InsertGameDataWithoutSlip_GetTopX", true, call -> {
            int marketId = call.getInt("MarketId");
            int customerId = call.getInt("CustomerId");
            int gameTypeId = call.getInt("GameTypeId");
            double bet = Math.round(call.body.get("Bet").getAsDouble() * 100) / 100.0;
            int isOTC = call.getInt("IsOTC");
            String date = Store.today();
            Store.Party party = store.party(customerId);
            if (store.market(marketId) == null) return Reply.refuse(400, "Unknown market");
            if (party == null || !party.Active || !store.party(Store.agentOf(party)).Active) {
                return Reply.refuse(403, "Customer is not active");
            }
            if (store.gameTypeName(gameTypeId).isEmpty()) return Reply.refuse(400, "Unknown game type");
            if (bet <= 0) return Reply.refuse(400, "Invalid bet");
            if (isOTC == 1 && marketId % 10 == 1) return Reply.refuse(400, "No OTC in a close market");
            if (store.blockedBazar.containsKey(date + "|" + marketId)) return Reply.refuse(403, "Bazar is blocked");

            Store.Game game = new Store.Game();
            game.RowId = store.games.stream().mapToInt(g -> g.RowId).max().orElse(0) + 1;
            game.GameDate = date;
            game.MarketId = marketId;
            game.CustomerId = customerId;
            game.GameTypeId = gameTypeId;
            game.GameText = call.getString("GameText");
            game.Bet = bet;
            game.IsOTC = isOTC;
            game.EntryUserName = call.user.UserName;
            game.EntryTime = Store.now();
            store.games.add(game);
            return Reply.json(history(store, marketId, customerId, date, call.getInt("count")));
        });

        server.on(svc + "DeleteWithoutSlip_GetTopX", true, call -> {
            Store.Game game = store.game(call.getInt("RowId"));
            if (game == null) return Reply.refuse(404, "Unknown game");
            game.IsNew = 0;
            changed(game, call);
            return Reply.json(history(store, game.MarketId, game.CustomerId, game.GameDate, call.getInt("count")));
        });

        server.on(svc + "UpdateOTCWithoutSlip_GetTopX", true, call -> {
            Store.Game game = store.game(call.getInt("RowId"));
            if (game == null) return Reply.refuse(404, "Unknown game");
            game.IsOTC = call.getInt("IsOTC");
            changed(game, call);
            return Reply.json(history(store, game.MarketId, game.CustomerId, game.GameDate, call.getInt("count")));
        });

        server.on(svc + "BulkUpdateBet", true, call -> {
            double betNew = Math.round(call.body.get("BetNew").getAsDouble() * 100) / 100.0;
            if (betNew <= 0) return Reply.refuse(400, "Invalid bet");
            List<Store.Game> games = new ArrayList<>();
            for (JsonElement rowId : call.body.getAsJsonArray("RowId")) {
                Store.Game game = store.game(rowId.getAsInt());
                if (game == null) return Reply.refuse(404, "Unknown game " + rowId);
                games.add(game);
            }
            for (Store.Game game : games) {
                game.Bet = betNew;
                changed(game, call);
            }
            return Reply.text("OK");
        });
    }

    static void changed(Store.Game game, StubServer.Call call) {
        game.ChangeUserName = call.user.UserName;
        game.ChangeTime = Store.now();
    }

    /** The newest count games of a market and customer on a date, newest first. */
    static List<Map<String, Object>> history(Store store, int marketId, int customerId, String date, int count) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = store.games.size() - 1; i >= 0 && rows.size() < count; i--) {
            Store.Game game = store.games.get(i);
            if (game.MarketId == marketId && game.CustomerId == customerId && game.GameDate.equals(date)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("RowID", game.RowId);
                row.put("GameTypeId", game.GameTypeId);
                row.put("GameText", game.GameText);
                row.put("Bet", game.Bet);
                row.put("IsOTC", game.IsOTC);
                row.put("IsNew", game.IsNew);
                rows.add(row);
            }
        }
        return rows;
    }
}
