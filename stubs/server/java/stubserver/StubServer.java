// Stand-in server for the srv*.svc HTTP/JSON services that the app calls (the real ones cannot be
// had here). It listens on 127.0.0.1 at the port it is given, keeps its data in memory (Store,
// seeded from stubs/server/seed.json) and computes every answer from what it holds and what it is
// sent. Run: mvn -q test-compile exec:java -Dexec.classpathScope=test
//            -Dexec.mainClass=stubserver.StubServer -Dstub.port=8085
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** One call as the handlers see it: its JSON body and the user its token names. */
    public static class Call {
        public final JsonObject body;
        public final Store.User user;

        Call(JsonObject body, Store.User user) {
            this.body = body;
            this.user = user;
        }

        public int getInt(String key) {
            return body.get(key).getAsInt();
        }

        public String getString(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        /** A date key: "" means the current game date. */
        public String getDate(String key) {
            String date = getString(key);
            return date.isEmpty() ? Store.today() : date;
        }
    }

    public static class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        /** Plain text, raw (not JSON-quoted), as the app compares it. */
        public static Reply text(String body) {
            return new Reply(200, body);
        }

        public static Reply json(Object value) {
            return new Reply(200, GSON.toJson(value));
        }

        public static Reply refuse(int status, String message) {
            return new Reply(status, message);
        }
    }

    public interface Handler {
        Reply handle(Call call);
    }

    static final Gson GSON = new Gson();

    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();

    public StubServer(Store store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        LoginService.register(this);
        GameService.register(this);
        ReportService.register(this);
        AccountService.register(this);
        UserAccountsService.register(this);
    }

    public static StubServer start(Path seedFile, int port) throws IOException {
        StubServer server = new StubServer(Store.load(seedFile), port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers Service.svc/Method; withToken calls are refused without a known token header. */
    void on(String serviceMethod, boolean withToken, Handler handler) {
        handlers.put(serviceMethod, handler);
        needsToken.put(serviceMethod, withToken);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            // "/srvLogin.svc/Login", also "//srvLogin.svc/Login" from a domain that ends in "/"
            String serviceMethod = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Handler handler = handlers.get(serviceMethod);
            if (handler == null) {
                reply = Reply.refuse(404, "Unknown method " + serviceMethod);
            } else {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                Store.User user = null;
                synchronized (store) {
                    user = store.tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
                }
                if (needsToken.get(serviceMethod) && (user == null || !user.Active)) {
                    reply = Reply.refuse(401, "Invalid token, login again");
                } else {
                    synchronized (store) {
                        reply = handler.handle(new Call(body, user));
                    }
                }
            }
        } catch (RuntimeException e) {
            reply = Reply.refuse(400, "Bad request: " + e.getMessage());
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8085"));
        Path seedFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer server = start(seedFile, port);
        System.out.println("Stand-in server on 127.0.0.1:" + server.port() + " (login menu > Add Server, address 127.0.0.1:" + server.port() + ")");
    }
}
