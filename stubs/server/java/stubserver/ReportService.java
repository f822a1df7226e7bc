// Part of the stand-in server (stubs/server): srvKhabar.svc (results), srvShowAllGame.svc,
// srvChart.svc and srvCutting.svc, all computed from the games, khabar and cutting marks held.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;

class ReportService {

    static void register(StubServer server) {
        Store store = server.store;
        for (String svc : new String[]{"srvKhabar.svc/GetMarket", "srvChart.svc/GetMarket", "srvCutting.svc/GetMarket"}) {
            server.on(svc, false, call -> Reply.json(store.markets));
        }

        // action 1 enters the day's khabar (pana) of a market, 2 updates it, 3 blocks the bazar
        server.on("srvKhabar.svc/InsertUpdateKhabar", true, call -> {
            String key = call.getDate("GameDate") + "|" + call.getInt("MarketId");
            String pana = call.getString("Khabar");
            int action = call.getInt("action");
            if (action == 3) {
                store.blockedBazar.put(key, true);
                return Reply.text("Bazar blocked");
            }
            if (!pana.matches("[0-9]{3}") || Chart.rank(pana.charAt(0)) > Chart.rank(pana.charAt(1))
                    || Chart.rank(pana.charAt(1)) > Chart.rank(pana.charAt(2))) {
                return Reply.refuse(400, "Khabar must be a pana of three ascending digits");
            }
            if (action == 1 && store.khabar.containsKey(key)) return Reply.refuse(409, "Khabar already entered");
            if (action == 2 && !store.khabar.containsKey(key)) return Reply.refuse(404, "No khabar to update");
            store.khabar.put(key, pana);
            return Reply.text((action == 1 ? "Khabar entered : " : "Khabar updated : ") + pana + "-" + Chart.single(pana));
        });

        String all = "srvShowAllGame.svc/";
        server.on(all + "GetMarketList", true, call -> Reply.json(store.markets));
        server.on(all + "GetAgentList", true, call -> Reply.json(store.parties(call.user, "AGENT")));
        server.on(all + "GetCustomerListofAgent", true, call -> {
            List<Store.IdName> customers = new ArrayList<>();
            for (Store.IdName customer : store.parties(call.user, "CUSTOMER")) {
                if (store.party(customer.Id).AgentId == call.getInt("AgentId")) customers.add(customer);
            }
            return Reply.json(customers);
        });
        // CustomerId -1: every customer of the agent, and the agent's own games
        server.on(all + "GetAllGame", true, call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Game game : store.games) {
                Store.Party party = store.party(game.CustomerId);
                if (!game.GameDate.equals(call.getString("GameDate")) || game.MarketId != call.getInt("MarketId")
                        || Store.agentOf(party) != call.getInt("AgentId")
                        || (call.getInt("CustomerId") != -1 && game.CustomerId != call.getInt("CustomerId"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("RowId", game.RowId);
                row.put("GameTypeName", store.gameTypeName(game.GameTypeId));
                row.put("GameText", game.GameText);
                row.put("Bet", game.Bet);
                row.put("IsNew", game.IsNew);
                row.put("IsOTC", game.IsOTC);
                row.put("RowVyapar", game.IsNew == 1 ? game.Bet : 0);
                rows.add(row);
            }
            return Reply.json(rows);
        });

        server.on("srvChart.svc/GetAgent_WithAll", false, call -> {
            List<Store.IdName> agents = new ArrayList<>();
            agents.add(new Store.IdName(0, "ALL"));
            for (Store.Party party : store.parties) {
                if (party.AgentId == 0 && party.Id != Store.CUTTING && party.Active) agents.add(new Store.IdName(party.Id, party.Name));
            }
            return Reply.json(agents);
        });

        server.on("srvChart.svc/GetFullChart", false, call -> {
            Chart chart = new Chart(store, call.getDate("DDate"), call.getInt("MarketId"), call.getInt("AgentId"));
            List<Map<String, Object>> data = new ArrayList<>();
            for (Chart.Item item : chart.items.values()) {
                Map<String, Object> pana = new LinkedHashMap<>();
                pana.put("ItemText", item.ItemText);
                pana.put("TotalBetAmount", item.TotalBetAmount);
                pana.put("CuttingAmount", item.CuttingAmount);
                pana.put("Hits", item.Hits);
                List<Map<String, Object>> agents = new ArrayList<>();
                for (Map.Entry<String, Double> agent : item.agents.entrySet()) {
                    Map<String, Object> levelAgent = new LinkedHashMap<>();
                    levelAgent.put("AgentName", agent.getKey());
                    levelAgent.put("AgentBetAmount", Chart.round(agent.getValue()));
                    agents.add(levelAgent);
                }
                pana.put("levelAgentList", agents);
                data.add(pana);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("ChartData", StubServer.GSON.toJson(data));
            reply.put("Vyapar", String.valueOf(Chart.round(chart.vyapar)));
            return Reply.json(reply);
        });

        server.on("srvChart.svc/GetCuttingList", false, call -> {
            List<Map<String, Object>> cutting = new ArrayList<>();
            for (Chart.Item item : new Chart(store, call.getDate("DDate"), call.getInt("MarketId"), 0).items.values()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ItemText", item.ItemText);
                row.put("CuttingAmount", item.CuttingAmount);
                cutting.add(row);
            }
            return Reply.json(cutting);
        });

        // each list holds the items with bets, the largest first
        server.on("srvChart.svc/GetBadaPanaList", false, call -> {
            Chart chart = new Chart(store, call.getDate("DDate"), call.getInt("MarketId"), call.getInt("AgentId"));
            Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();
            for (String name : new String[]{"Single", "SP", "DP", "TP", "Jodi"}) lists.put(name, new ArrayList<>());
            for (Chart.Item item : chart.items.values()) {
                if (item.TotalBetAmount == 0) continue;
                String text = item.ItemText;
                String list = text.length() == 1 ? "Single" : text.length() == 2 ? "Jodi"
                        : new String[]{"", "TP", "DP", "SP"}[Chart.distinctDigits(text)];
                Map<String, Object> pana = new LinkedHashMap<>();
                pana.put("PanaText", text);
                pana.put("Bet", item.TotalBetAmount);
                pana.put("Cutting", item.CuttingAmount);
                pana.put("tentativeCutting", item.CuttingAmount);
                lists.get(list).add(pana);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            for (Map.Entry<String, List<Map<String, Object>>> list : lists.entrySet()) {
                list.getValue().sort((a, b) -> Double.compare((Double) b.get("Bet"), (Double) a.get("Bet")));
                reply.put(list.getKey(), StubServer.GSON.toJson(list.getValue()));
            }
            reply.put("Vyapar", String.valueOf(Chart.round(chart.vyapar)));
            return Reply.json(reply);
        });

        server.on("srvChart.svc/GetRowItemDetails", true, call -> {
            Store.Game game = store.game(call.getInt("RowId"));
            if (game == null) return Reply.refuse(404, "Unknown game");
            Map<String, String> details = new LinkedHashMap<>();
            details.put("EntryUserName", game.EntryUserName);
            details.put("EntryTime", game.EntryTime);
            details.put("ChangeUserName", game.ChangeUserName);
            details.put("ChangeTime", game.ChangeTime);
            return Reply.json(details);
        });

        server.on("srvCutting.svc/GetCuttingListWithStatus", true, call -> Reply.json(cuttingGames(store, call)));
        server.on("srvCutting.svc/MarkCuttingSent", true, call -> {
            int start = Math.min(call.getInt("RowIdStart"), call.getInt("RowIdEnd"));
            int end = Math.max(call.getInt("RowIdStart"), call.getInt("RowIdEnd"));
            for (Store.Game game : store.games) {
                if (game.RowId >= start && game.RowId <= end && game.CustomerId == Store.CUTTING && game.MarketId == call.getInt("MarketId")
                        && game.GameDate.equals(call.getDate("GameDate"))) game.CuttingSent = call.getInt("SentUnSent");
            }
            return Reply.json(cuttingGames(store, call));
        });
    }

    /** The day's live games of customer CUTTING in the market, with their sent mark. */
    static List<Map<String, Object>> cuttingGames(Store store, StubServer.Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Game game : store.games) {
            if (game.CustomerId != Store.CUTTING || game.IsNew == 0 || !game.GameDate.equals(call.getDate("GameDate"))
                    || game.MarketId != call.getInt("MarketId")) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("RowId", game.RowId);
            row.put("GameTextString", store.gameTypeName(game.GameTypeId) + " " + game.GameText + " \u20b9 "
                    + Math.round(game.Bet) + (game.CuttingSent == 1 ? "  SENT" : "  UNSENT"));
            rows.add(row);
        }
        return rows;
    }
}
