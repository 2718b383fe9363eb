// Stand-in for the app's backends on this machine: the loyalty-points SignalR service under
// /signalr/. POST login trades a live SSO session ({id, sessionToken}) for a signed JWT; the hub
// (/signalr/hub) speaks SignalR's JSON hub protocol over its long-polling transport: negotiate
// (version 1, bearer JWT), the handshake, pings, close, and the server's CalverioPointsChange
// invocations, which it sends to a player's connections when his points change (addPoints).
// Records end with the record separator 0x1e.
package standin;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Json.*;

final class Hub {
    private static final String RS = "\u001e";
    /**
     * A poll waits at most 5 seconds here for something to send, while ASP.NET Core SignalR's
     * long-polling poll timeout defaults to 90 seconds.
     */
    private static final long POLL_MILLIS = 5_000;

    private static final class Connection {
        final String id = UUID.randomUUID().toString(), token = UUID.randomUUID().toString(), playerId;
        final StringBuilder outbox = new StringBuilder();
        boolean polled, handshaken, closed;

        Connection(String playerId) { this.playerId = playerId; }
    }

    private final StandInServer s;
    private final Map<String, Connection> connections = new HashMap<>(); // connection token -> connection

    Hub(StandInServer s) { this.s = s; }

    private Map<String, Object> cfg() { return map(s.config().get("signalr")); }

    /** Not synchronized on the server: a poll waits here for what the hub has to send. */
    Reply handle(Req r) throws Exception {
        if (r.is("POST", "login")) {
            Map<String, Object> req = r.obj();
            Map<String, Object> p;
            synchronized (s) { p = s.players.session(str(req.get("sessionToken")), str(req.get("id"))); }
            if (p == null) return Reply.error(401, "No valid session");
            long exp = System.currentTimeMillis() / 1000 + (long) num(cfg().get("tokenMinutes")) * 60;
            return Reply.json(obj("token", jwt(obj("sub", p.get("playerId"), "exp", exp))));
        }
        String player = bearer(r.h("Authorization"));
        if (player == null) return Reply.text(401, "text/plain", "");
        if (r.is("POST", "hub/negotiate")) {
            Connection c = new Connection(player);
            synchronized (this) { connections.put(c.token, c); }
            // Version 1 with a connectionToken is given whatever negotiateVersion the request asks
            // for. ASP.NET Core SignalR answers a request for version 0, or one that names no
            // version, with version 0 and no connectionToken, and the client then polls by
            // connectionId.
            return Reply.json(obj("negotiateVersion", 1, "connectionId", c.id, "connectionToken", c.token,
                "availableTransports", List.of(obj("transport", "LongPolling", "transferFormats", List.of("Text")))));
        }
        if (!r.path.equals("hub")) return Reply.error(404, "Resource not found");
        synchronized (this) {
            Connection c = connections.get(r.q("id"));
            if (c == null) return Reply.error(404, "No connection with that id");
            if (!c.playerId.equals(player)) return Reply.text(403, "text/plain", "");
            switch (r.method) {
                case "POST":
                    for (String record : r.body.split(RS)) if (!record.isBlank()) receive(c, map(Json.parse(record)));
                    notifyAll();
                    return Reply.empty(200);
                case "DELETE":
                    c.closed = true;
                    notifyAll();
                    return Reply.empty(202);
                case "GET":
                    if (!c.polled) {
                        c.polled = true;
                        return Reply.empty(200);
                    }
                    long until = System.currentTimeMillis() + POLL_MILLIS;
                    while (!c.closed && c.outbox.length() == 0 && System.currentTimeMillis() < until)
                        wait(Math.max(1, until - System.currentTimeMillis()));
                    if (c.outbox.length() == 0 && c.closed) {
                        connections.remove(c.token);
                        return Reply.empty(204);
                    }
                    if (c.outbox.length() == 0 && c.handshaken) send(c, obj("type", 6));
                    String out = c.outbox.toString();
                    c.outbox.setLength(0);
                    return Reply.text(200, "text/plain", out);
                default:
                    return Reply.error(405, "Method not allowed");
            }
        }
    }

    private void receive(Connection c, Map<String, Object> m) {
        if (!c.handshaken) {
            boolean ok = "json".equals(m.get("protocol")) && num(m.get("version")) == 1;
            send(c, ok ? obj() : obj("error", "Unsupported protocol " + m.get("protocol") + " " + m.get("version")));
            c.handshaken = ok;
            c.closed = !ok;
        } else if (num(m.get("type")) == 7) {
            c.closed = true;
        } else if (num(m.get("type")) == 1 && m.get("invocationId") != null) {
            send(c, obj("type", 3, "invocationId", m.get("invocationId"), "error", "Unknown hub method " + m.get("target")));
        }
    }

    private static void send(Connection c, Map<String, Object> message) { c.outbox.append(Json.write(message)).append(RS); }

    /** Tells PLAYER_ID's open connections that his points changed by CHANGE to TOTAL. */
    synchronized void pointsChanged(String playerId, int change, int total) {
        for (Connection c : connections.values())
            if (c.handshaken && !c.closed && c.playerId.equals(playerId))
                send(c, obj("type", 1, "target", "CalverioPointsChange", "arguments", List.of(obj("pointsChange", change, "totalPoints", total))));
        notifyAll();
    }

    /** Ends every connection (the server's data were reset): waiting polls answer 204. */
    synchronized void closeAll() {
        for (Connection c : connections.values()) c.closed = true;
        notifyAll();
    }

    private String jwt(Map<String, Object> claims) throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String body = b64.encodeToString(Json.write(obj("alg", "HS256", "typ", "JWT")).getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(Json.write(claims).getBytes(StandardCharsets.UTF_8));
        return body + "." + b64.encodeToString(sign(body));
    }

    /** The player of a valid, unexpired bearer JWT, or null. */
    private String bearer(String header) throws Exception {
        if (header == null || !header.startsWith("Bearer ")) return null;
        String[] part = header.substring(7).split("\\.");
        if (part.length != 3) return null;
        if (!MessageDigest.isEqual(sign(part[0] + "." + part[1]), Base64.getUrlDecoder().decode(part[2]))) return null;
        Map<String, Object> claims = map(Json.parse(new String(Base64.getUrlDecoder().decode(part[1]), StandardCharsets.UTF_8)));
        if (claims == null || num(claims.get("exp")) < System.currentTimeMillis() / 1000) return null;
        return str(claims.get("sub"));
    }

    private byte[] sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(str(cfg().get("jwtSecret")).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }
}
