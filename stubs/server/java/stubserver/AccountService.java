// Part of the stand-in server (stubs/server): srvHisab.svc, srvBilling.svc, srvPetiAdmin.svc and
// srvUserActivity.svc, computed from the games, khabar and peti khabar held. Hisab winnings follow
// one plain rule of rates: each live game's share on an item (Chart's spreading rule) that the
// day's khabar makes come is paid times the item's rate (single 9, SP 150, DP 300, TP 1000, jodi
// 90). Single and Pana come from the market's khabar; Jodi, only in a close market, from the jodi
// games of its open market (id - 1) on the open and close singles. Before the khabar nothing has
// been won: 0. Jodi in an open market does not apply: -1.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.StubServer.Reply;

class AccountService {

    static void register(StubServer server) {
        Store store = server.store;

        server.on("srvHisab.svc/GetMarketList", false, call -> {
            List<Map<String, Object>> markets = new ArrayList<>();
            for (Store.IdName market : store.markets) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("MarketId", market.Id);
                row.put("MarketName", market.Name);
                markets.add(row);
            }
            return Reply.json(markets);
        });

        server.on("srvHisab.svc/GetAgentList", true, call -> {
            List<Store.IdName> parties = store.parties(call.user, call.getString("mode"));
            if (call.getString("mode").equals("AGENT") && Store.seesAll(call.user)) parties.add(new Store.IdName(Store.CUTTING, "CUTTING"));
            return Reply.json(parties);
        });

        // an agent's hisab has a row for each of its customers and one for its own games
        server.on("srvHisab.svc/GetOneTimeHisab", true, call -> {
            String date = call.getString("GameDate");
            int marketId = call.getInt("MarketId");
            Store.Party party = store.party(call.getInt("AgentId"));
            if (party == null) return Reply.refuse(404, "Unknown agent or customer");
            List<Store.Party> customers = new ArrayList<>();
            customers.add(party);
            for (Store.Party customer : store.parties) {
                if (party.AgentId == 0 && customer.AgentId == party.Id) customers.add(customer);
            }
            String khabar = store.khabar.get(date + "|" + marketId);
            String openKhabar = store.khabar.get(date + "|" + (marketId - 1));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Party customer : customers) {
                double vyapar = 0, single = 0, pana = 0, jodi = 0;
                for (Store.Game game : store.games) {
                    if (game.IsNew == 0 || game.CustomerId != customer.Id || !game.GameDate.equals(date)) continue;
                    List<String> named = Chart.named(game);
                    if (game.MarketId == marketId) {
                        vyapar += game.Bet;
                        if (khabar != null) {
                            single += won(game, named, String.valueOf(Chart.single(khabar)));
                            pana += won(game, named, khabar);
                        }
                    } else if (game.MarketId == marketId - 1 && marketId % 10 == 1 && khabar != null && openKhabar != null) {
                        jodi += won(game, named, "" + Chart.single(openKhabar) + Chart.single(khabar));
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("CustomerId", customer.Id);
                row.put("CustomerName", customer.Name);
                row.put("Vyapar", Chart.round(vyapar));
                row.put("Single", Chart.round(single));
                row.put("Pana", Chart.round(pana));
                row.put("Jodi", marketId % 10 == 0 ? -1 : Chart.round(jodi));
                rows.add(row);
            }
            return Reply.json(rows);
        });

        server.on("srvBilling.svc/GetMarketWithAll", false, call -> {
            List<Store.IdName> markets = new ArrayList<>();
            markets.add(new Store.IdName(0, "ALL"));
            markets.addAll(store.markets);
            return Reply.json(markets);
        });

        server.on("srvBilling.svc/GetAgentOrCustomer", true, call -> {
            List<Store.IdName> parties = new ArrayList<>();
            parties.add(new Store.IdName(0, "ALL"));
            parties.addAll(store.parties(call.user, "AGENT"));
            parties.addAll(store.parties(call.user, "CUSTOMER"));
            return Reply.json(parties);
        });

        // the rows entered per day in the range (either order), market 0 and party 0 meaning all;
        // an agent counts with its customers
        server.on("srvBilling.svc/GetDailyRowCountList", true, call -> {
            String start = call.getString("StartDate");
            String end = call.getString("EndDate");
            if (start.compareTo(end) > 0) {
                String swap = start;
                start = end;
                end = swap;
            }
            int marketId = call.getInt("MarketId");
            int partyId = call.getInt("AgentOrCustomerId");
            Map<String, Integer> counts = new TreeMap<>();
            int total = 0;
            for (Store.Game game : store.games) {
                Store.Party party = store.party(game.CustomerId);
                if (game.GameDate.compareTo(start) < 0 || game.GameDate.compareTo(end) > 0
                        || (marketId != 0 && game.MarketId != marketId)
                        || (partyId != 0 && game.CustomerId != partyId && Store.agentOf(party) != partyId)) continue;
                counts.merge(game.GameDate, 1, Integer::sum);
                total++;
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            counts.put("TOTAL", total);
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("GameDate", count.getKey());
                row.put("RowCount", count.getValue());
                rows.add(row);
            }
            return Reply.json(rows);
        });

        server.on("srvPetiAdmin.svc/GetKhabarByDate", true, call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int peti = 1; peti <= 21; peti++) {
                String khabar = store.petiKhabar.get(call.getString("GameDate") + "|" + peti);
                if (khabar == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("PetiNumber", peti);
                row.put("Khabar", khabar);
                rows.add(row);
            }
            return rows.isEmpty() ? Reply.text("NO RECORDS FOUND") : Reply.json(rows);
        });

        server.on("srvPetiAdmin.svc/EnterUpdateKhabarByDatePetiNumber", true, call -> {
            int peti = call.getInt("PetiNumber");
            if (peti < 1 || peti > 21) return Reply.refuse(400, "Peti number must be 1 to 21");
            store.petiKhabar.put(call.getString("GameDate") + "|" + peti, call.getString("Khabar"));
            return Reply.text("Khabar saved for peti " + peti);
        });

        server.on("srvUserActivity.svc/GetFullGameDataTable", true, call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Game game : store.games) {
                if (!game.GameDate.equals(call.getString("GameDate"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("RowId", game.RowId);
                row.put("IsNew", game.IsNew == 1);
                row.put("Bet", game.Bet);
                row.put("GameTypeName", store.gameTypeName(game.GameTypeId));
                row.put("EntryUserName", game.EntryUserName);
                row.put("EntryTime", game.EntryTime);
                row.put("IsOTC", game.IsOTC == 1);
                row.put("ChangeUserName", game.ChangeUserName);
                row.put("ChangeTime", game.ChangeTime);
                row.put("CustomerName", store.party(game.CustomerId).Name);
                row.put("MarketName", store.market(game.MarketId).Name);
                row.put("GameText", game.GameText);
                rows.add(row);
            }
            return Reply.json(rows);
        });
    }

    /** What a game wins on an item that came: its share on the item times the item's rate. */
    static double won(Store.Game game, List<String> named, String item) {
        return named.contains(item) ? game.Bet / named.size() * Chart.rate(item) : 0;
    }
}
