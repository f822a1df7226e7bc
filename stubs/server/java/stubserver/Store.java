// Part of the stand-in server (stubs/server) for the srv*.svc HTTP/JSON services the app calls:
// everything the server holds, in memory, seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public static final int CUTTING = 10000;

    public static class User {
        public int UserId;
        public String UserName;
        public String MobileNumber;
        public String Pwd;
        public int UserType = 2;
        public int AgentId;
        public boolean Approved = true;
        public boolean Active = true;
    }

    public static class IdName {
        public int Id;
        public String Name;

        public IdName(int id, String name) {
            Id = id;
            Name = name;
        }
    }

    /** An agent or a customer (AgentId > 0), or CUTTING: one id space for all of them. */
    public static class Party {
        public int Id;
        public String Name;
        public int AgentId;
        public boolean Active = true;
    }

    public static class Game {
        public int RowId;
        public String GameDate;
        public int MarketId;
        public int CustomerId;
        public int GameTypeId;
        public String GameText;
        public double Bet;
        public int IsOTC;
        public int IsNew = 1;
        public String EntryUserName;
        public String EntryTime;
        public String ChangeUserName = "";
        public String ChangeTime = "";
        public int CuttingSent;
    }

    public List<User> users = new ArrayList<>();
    public List<IdName> markets = new ArrayList<>();
    public List<IdName> gameTypes = new ArrayList<>();
    public List<IdName> userTypes = new ArrayList<>();
    public List<Party> parties = new ArrayList<>();
    public final List<Game> games = new ArrayList<>();
    /** "date|marketId" to the result pana. */
    public final Map<String, String> khabar = new HashMap<>();
    public final Map<String, Boolean> blockedBazar = new HashMap<>();
    /** "date|petiNumber" to the peti's khabar. */
    public final Map<String, String> petiKhabar = new HashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<Integer, String> otps = new HashMap<>();

    public static Store load(Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Store.class);
        }
    }

    /** The current game date: before 02:00 the day before, as the app's date lists count it. */
    public static String today() {
        return LocalDateTime.now().minusHours(2).toLocalDate().toString();
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"));
    }

    public synchronized User findUser(String userText) {
        for (User user : users) {
            if (user.UserName.equalsIgnoreCase(userText) || user.MobileNumber.equals(userText)) return user;
        }
        return null;
    }

    public synchronized Party party(int id) {
        for (Party party : parties) {
            if (party.Id == id) return party;
        }
        return null;
    }

    public synchronized IdName market(int id) {
        for (IdName market : markets) {
            if (market.Id == id) return market;
        }
        return null;
    }

    public synchronized String gameTypeName(int id) {
        for (IdName type : gameTypes) {
            if (type.Id == id) return type.Name;
        }
        return "";
    }

    public synchronized Game game(int rowId) {
        for (Game game : games) {
            if (game.RowId == rowId) return game;
        }
        return null;
    }

    /** Types 0 and 1 (admins) and 5 (billing) see every party; others their own agent's. */
    public static boolean seesAll(User user) {
        return user.UserType == 0 || user.UserType == 1 || user.UserType == 5;
    }

    /** The active agents (mode AGENT) or customers (CUSTOMER) that the user may see. */
    public synchronized List<IdName> parties(User user, String mode) {
        List<IdName> list = new ArrayList<>();
        for (Party party : parties) {
            boolean isAgent = party.AgentId == 0 && party.Id != CUTTING;
            boolean inMode = mode.equals("AGENT") ? isAgent : mode.equals("CUSTOMER") && party.AgentId > 0;
            if (inMode && party.Active && (seesAll(user) || agentOf(party) == user.AgentId)) {
                list.add(new IdName(party.Id, party.Name));
            }
        }
        return list;
    }

    /** The agent a party bets under: an agent is its own, a customer has one. */
    public static int agentOf(Party party) {
        return party.AgentId > 0 ? party.AgentId : party.Id;
    }
}
