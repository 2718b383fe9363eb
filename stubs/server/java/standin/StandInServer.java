// Stand-in for the app's backends on this machine: one in-process HTTP server on 127.0.0.1 (port
// from the system property standin.port, default 8089) that answers the app's API gateway, SSO,
// consent, chat, API-log, jackpot, SignalR and web calls from the JSON files in stubs/server/data and from
// PriveVik (device activation), consent, chat, API-log, jackpot and web calls from the JSON files in stubs/server/data and from
// what the app sent before. Tests call StandInServer.start(); requests() lists what it received.
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** One request as the server received it. */
    public static final class Request {
        public final String method, path, query, body;
        public final Map<String, List<String>> headers;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = Collections.unmodifiableMap(headers);
            this.body = body;
        }

        /** The first value of a header, its name matched without regard to case. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet())
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return null;
        }

        @Override
        public String toString() { return method + " " + path + (query == null ? "" : "?" + query); }
    }

    static final ZoneId PRAGUE = ZoneId.of("Europe/Prague");

    private static StandInServer running;

    private static final String JVM_KEY = "standin.jvm";
    private final HttpServer http;
    private volatile boolean stopped;
    private final Path dataDir;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Object> data = new ConcurrentHashMap<>();
    Players players;
    private Scapi scapi;
    private Consents consents;
    private Chat chat;
    private ApiLogs apiLogs;
    private Jackpots jackpots;
    private Web web;
    private volatile Hub hub;

    /**
     * Starts the server once per JVM; later calls return the running one. A server another class
     * loader of this JVM started (each Robolectric sandbox loads this class anew) is asked to stop
     * and this one takes the port over.
     */
    public static StandInServer start() {
        synchronized (StandInServer.class) {
            if (running != null && !running.stopped) return running;
            int port = Integer.getInteger("standin.port", 8089);
            System.getProperties().putIfAbsent(JVM_KEY, UUID.randomUUID().toString());
            for (int attempt = 0; ; attempt++) {
                try {
                    return running = new StandInServer(port);
                } catch (UncheckedIOException busy) {
                    if (attempt == 50) throw busy;
                    try {
                        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/standin/stop").openConnection();
                        c.setRequestMethod("POST");
                        c.setRequestProperty(JVM_KEY, System.getProperty(JVM_KEY));
                        c.getResponseCode();
                        Thread.sleep(100);
                    } catch (IOException | InterruptedException ignored) {
                        // Not ours or already gone: try to bind again.
                    }
                }
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Stand-in server on " + start().url("/"));
        Thread.currentThread().join();
    }

    private StandInServer(int port) {
        dataDir = findDataDir();
        reset();
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public void stop() {
        synchronized (StandInServer.class) {
            stopped = true;
            http.stop(0);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url(String path) { return "http://127.0.0.1:" + port() + path; }

    public List<Request> requests() {
        synchronized (requests) { return new ArrayList<>(requests); }
    }

    /** Forgets the requests, sessions and every change the app made, and reads the data files again. */
    public synchronized void reset() {
        requests.clear();
        data.clear();
        try (var files = Files.list(dataDir)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String name = f.getFileName().toString();
                if (name.endsWith(".json"))
                    data.put(name.substring(0, name.length() - 5), Json.parse(Files.readString(f)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        players = new Players(this);
        scapi = new Scapi(this);
        consents = new Consents(this);
        chat = new Chat(this);
        apiLogs = new ApiLogs(this);
        jackpots = new Jackpots(this);
        web = new Web(this);
        if (hub != null) hub.closeAll();
        hub = new Hub(this);
    }

    /** Opens a session of the player PLAYER_ID as his login does and returns its token. */
    public synchronized String openSession(String playerId) { return players.open(playerId); }

    /** Adds CHANGE to the player's loyalty points and tells his hub connections. */
    public void addCalverioPoints(String playerId, int change) {
        int total;
        synchronized (this) {
            Map<String, Object> calverio = Json.map(players.byId(playerId).get("calverio"));
            total = (int) Json.num(calverio.get("points")) + change;
            calverio.put("points", total);
        }
        hub.pointsChanged(playerId, change, total);
    }

    /** The live content of data file NAME.json; a test may change it (reset() reads it again). */
    public synchronized Map<String, Object> data(String name) { return Json.map(data.get(name)); }

    Map<String, Object> config() { return data("config"); }

    /**
     * The Firebase Remote Config values (config.json remoteConfig) as JSON, {base} filled in, for the
     * test shadow that stands in for that backend. Read without this server's lock: Firebase's backend
     * is not this server, so a test that holds the server to slow it leaves the remote config prompt.
     */
    public String remoteConfig() { return Json.write(Json.map(data.get("config")).get("remoteConfig")).replace("{base}", url("")); }

    /** The server's clock: System.currentTimeMillis, so that under Robolectric it keeps the app's shadowed time. */
    static Instant now() { return Instant.ofEpochMilli(System.currentTimeMillis()); }

    static LocalDateTime pragueNow() { return LocalDateTime.ofInstant(now(), PRAGUE); }

    private static Path findDataDir() {
        String set = System.getProperty("standin.data");
        if (set != null) return Paths.get(set);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent())
            if (Files.isDirectory(p.resolve("stubs/server/data"))) return p.resolve("stubs/server/data");
        throw new IllegalStateException("stubs/server/data not found; set -Dstandin.data");
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, List<String>> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k, new ArrayList<>(v)));
        requests.add(new Request(ex.getRequestMethod(), path, query, headers, body));
        String remote = ex.getRemoteAddress().getAddress().getHostAddress();
        Reply reply;
        try {
            if (path.startsWith("/signalr/")) reply = hub.handle(new Req(ex.getRequestMethod(), path.substring(9), query, ex.getRequestHeaders(), body, remote));
            else synchronized (this) { reply = route(new Req(ex.getRequestMethod(), path, query, ex.getRequestHeaders(), body, remote)); }
        } catch (IllegalArgumentException | ClassCastException | NullPointerException e) {
            reply = Reply.error(400, "Bad request: " + e.getMessage());
        } catch (Exception e) {
            reply = Reply.error(500, e.toString());
        }
        byte[] out = reply.body;
        if (reply.type.startsWith("text/") || reply.type.startsWith("application/json"))
            out = new String(out, StandardCharsets.UTF_8).replace("{base}", url("")).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach(ex.getResponseHeaders()::set);
        boolean empty = out.length == 0 || reply.status == 204 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(reply.status, empty ? -1 : out.length);
        if (!empty) try (OutputStream o = ex.getResponseBody()) { o.write(out); }
        ex.close();
    }

    private Reply route(Req r) throws Exception {
        String site = r.path.substring(1);
        String[] seg = site.split("/", 2);
        r.path = seg.length > 1 ? seg[1] : "";
        switch (seg[0]) {
            case "gateway": {
                String[] g = r.path.split("/", 3);
                if (g.length < 3 || !g[1].equals(config().get("environment"))) return Reply.error(404, "Resource not found");
                Reply denied = subscription(r);
                if (denied != null) return denied;
                r.path = g[2];
                switch (g[0]) {
                    case "scapi": return scapi.handle(r);
                    case "mapycz": return scapi.mapy(r);
                    case "BIGeneral": return players.biGeneral(r);
                    case "TempAccount": return players.tempAccount(r);
                    case "ElroRo": return players.elroRo(r);
                    default: return Reply.error(404, "Resource not found");
                }
            }
            case "sso": return orElse(subscription(r), players, r);
            case "privevik": return players.priveVik(r);
            case "bravovel": return orElse(subscription(r), consents, r);
            case "chat": return orElse(subscription(r), chat, r);
            case "apilogs": return apiLogs.handle(r);
            case "jackpots": return jackpots.handle(r);
            case "web": return web.handle(r);
            case "geoblocking": return web.geoblocking(r);
            case "registrace": return web.registration(r);
            case "standin":
                if (!r.is("POST", "stop") || !String.valueOf(r.h(JVM_KEY)).equals(System.getProperty(JVM_KEY))) break;
                stopped = true;
                new Thread(() -> http.stop(0)).start();
                return Reply.empty(204);
        }
        return web.site(r, site);
    }

    private static Reply orElse(Reply denied, Handler h, Req r) throws Exception { return denied != null ? denied : h.handle(r); }

    /** The gateway's answer to a missing or wrong subscription key, or null when the key is right. */
    private Reply subscription(Req r) {
        String key = r.h("Ocp-Apim-Subscription-Key");
        if (key == null)
            return Reply.error(401, "Access denied due to missing subscription key. Make sure to include subscription key when making requests to an API.");
        if (!key.equals(config().get("subscriptionKey")))
            return Reply.error(401, "Access denied due to invalid subscription key. Make sure to provide a valid key for an active subscription.");
        return null;
    }

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** A request as the handlers see it: path relative to the backend's base, parsed query. */
    static final class Req {
        final String method, body, remote;
        final Headers headers;
        final Map<String, List<String>> query;
        String path;
        private String[] groups = {};

        Req(String method, String path, String rawQuery, Headers headers, String body, String remote) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.remote = remote;
            this.query = form(rawQuery);
        }

        static Map<String, List<String>> form(String raw) {
            Map<String, List<String>> m = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return m;
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                m.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return m;
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        List<String> qs(String name) { return query.getOrDefault(name, List.of()); }

        String h(String name) { return headers.getFirst(name); }

        Object json() { return body.isBlank() ? null : Json.parse(body); }

        Map<String, Object> obj() {
            Map<String, Object> m = Json.map(json());
            if (m == null) throw new IllegalArgumentException("a JSON object body is required");
            return m;
        }

        /** True when the method is M and the whole path matches REGEX; g(n) then gives its groups. */
        boolean is(String m, String regex) {
            if (!method.equals(m)) return false;
            Matcher x = Pattern.compile(regex).matcher(path);
            if (!x.matches()) return false;
            groups = new String[x.groupCount() + 1];
            for (int k = 0; k <= x.groupCount(); k++) groups[k] = x.group(k);
            return true;
        }

        String g(int n) { return groups[n]; }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, Object v) { return text(status, "application/json; charset=utf-8", Json.write(v)); }

        static Reply json(Object v) { return json(200, v); }

        static Reply text(int status, String type, String s) { return new Reply(status, type, s.getBytes(StandardCharsets.UTF_8)); }

        static Reply empty(int status) { return new Reply(status, "text/plain", new byte[0]); }

        /** The gateway's error body. */
        static Reply error(int status, String message) { return json(status, Json.obj("statusCode", status, "message", message)); }
    }
}
