// Part of the stand-in server (stubs/server): srvUserAccounts.svc, approving registered users,
// (de)activating agents, customers and users, and updating user profiles.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;

class UserAccountsService {

    static void register(StubServer server) {
        Store store = server.store;
        String svc = "srvUserAccounts.svc/";

        server.on(svc + "GetUserNameMobileNumberList", true, call -> Reply.json(profiles(store, true)));
        server.on(svc + "GetUnapprovedUserList", true, call -> Reply.json(profiles(store, false)));

        server.on(svc + "UpdateUserProfile", true, call -> {
            for (Store.User user : store.users) {
                if (user.UserId == call.getInt("UserId")) {
                    user.UserName = call.getString("UserName");
                    user.MobileNumber = call.getString("MobileNumber");
                    return Reply.text("OK");
                }
            }
            return Reply.refuse(404, "Unknown user");
        });

        server.on(svc + "GetUserTypeList", true, call -> Reply.json(store.userTypes));

        server.on(svc + "GetAgentList", true, call -> Reply.json(store.parties(call.user, "AGENT")));

        // ApproveReject 1 approves with the user type and agent; 0 rejects: the user is removed
        server.on(svc + "ApproveUser", true, call -> {
            Store.User user = null;
            for (Store.User candidate : store.users) {
                if (candidate.UserId == call.getInt("UserId") && !candidate.Approved) user = candidate;
            }
            if (user == null) return Reply.refuse(404, "No such user waiting for approval");
            if (call.getInt("ApproveReject") == 0) {
                store.users.remove(user);
                return Reply.text("User rejected");
            }
            user.UserType = call.getInt("UserTypeId");
            user.AgentId = call.getInt("AgentId");
            user.Approved = true;
            return Reply.text("User approved");
        });

        // mode AGENT, CUSTOMER or USER; IsActive 0 or 1
        server.on(svc + "GetAgentCustomerUserList", true, call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String mode = call.getString("mode");
            if (mode.equals("USER")) {
                for (Store.User user : store.users) {
                    if (user.Approved) rows.add(idNameStatus(user.UserId, user.UserName, user.Active));
                }
            }
            for (Store.Party party : store.parties) {
                boolean isAgent = party.AgentId == 0 && party.Id != Store.CUTTING;
                if ((mode.equals("AGENT") && isAgent) || (mode.equals("CUSTOMER") && party.AgentId > 0)) {
                    rows.add(idNameStatus(party.Id, party.Name, party.Active));
                }
            }
            return Reply.json(rows);
        });

        server.on(svc + "DeactivateAgentCustomerUser", true, call -> {
            boolean active = call.getInt("IsActive") == 1;
            if (call.getString("mode").equals("USER")) {
                for (Store.User user : store.users) {
                    if (user.UserId == call.getInt("Id")) {
                        user.Active = active;
                        if (!active) store.tokens.values().removeIf(tokenUser -> tokenUser == user);
                        return Reply.text(active ? "Activated" : "Deactivated");
                    }
                }
                return Reply.refuse(404, "Unknown user");
            }
            Store.Party party = store.party(call.getInt("Id"));
            if (party == null) return Reply.refuse(404, "Unknown agent or customer");
            party.Active = active;
            return Reply.text(active ? "Activated" : "Deactivated");
        });
    }

    static List<Map<String, Object>> profiles(Store store, boolean approved) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User user : store.users) {
            if (user.Approved != approved) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserId", user.UserId);
            row.put("UserName", user.UserName);
            row.put("MobileNumber", user.MobileNumber);
            rows.add(row);
        }
        return rows;
    }

    static Map<String, Object> idNameStatus(int id, String name, boolean active) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Id", id);
        row.put("Name", name);
        row.put("IsActive", active ? 1 : 0);
        return row;
    }
}
