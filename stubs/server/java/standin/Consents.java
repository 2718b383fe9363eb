// Stand-in for the app's backends on this machine: the consent preference centre under
// /bravovel/. It checks the signed Auth-keys header, keeps the app keys registered to a player's
// uid, and keeps consents per uid (or per app key before login), seeded from the players' consents
// in data/players.json; purposes and their required purposes come from data/config.json.
package standin;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Json.*;

final class Consents implements StandInServer.Handler {
    private final StandInServer s;
    private final Map<String, Map<String, String>> managedKeys = new HashMap<>();      // uid -> key type -> value
    private final Map<String, Map<String, Map<String, Object>>> consents = new HashMap<>(); // subject -> purpose -> record

    Consents(StandInServer s) { this.s = s; }

    private Map<String, Object> cfg() { return map(s.config().get("consents")); }

    private String sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(str(cfg().get("sharedSecretValue")).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return HexFormat.of().formatHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8))).substring(0, 32);
    }

    private static Reply error(int status, String name, String message) {
        return Reply.json(status, obj("status", status, "name", name, "message", message, "detail", message));
    }

    @Override
    public Reply handle(Req r) throws Exception {
        String division = r.h("Key");
        Object fullSystemCode = division == null ? null : map(cfg().get("systems")).get(division);
        if (fullSystemCode == null) return error(401, "Unauthorized", "Unknown or missing Key header");
        // Auth-keys: a JSON array of "type:value|timestamp|secretKey|hmac" strings.
        Map<String, String> keys = new LinkedHashMap<>();
        String header = r.h("Auth-keys");
        if (header == null) return error(401, "Unauthorized", "Auth-keys header is missing");
        for (Object o : list(Json.parse(header))) {
            String[] kv = str(o).split(":", 2);
            String[] parts = kv.length < 2 ? new String[0] : kv[1].split("\\|", 4);
            if (parts.length < 4 || !parts[2].equals(cfg().get("sharedSecretKey"))
                || !sign(kv[0] + ":" + parts[0] + "|" + parts[1] + "|" + parts[2]).equals(parts[3])
                || Math.abs(StandInServer.now().getEpochSecond() - Long.parseLong(parts[1])) > num(cfg().get("authKeyMaxAgeSeconds")))
                return error(401, "Unauthorized", "Invalid auth key " + kv[0]);
            keys.put(kv[0], parts[0]);
        }
        String uid = keys.get("uid");

        if (r.is("GET", "user/uid:([^/]+)/managedAuthKeys") || r.is("PUT", "user/uid:([^/]+)/managedAuthKey/([^/:]+):([^/]+)")
            || r.is("PUT", "user/uid:([^/]+)/validate/([^/]+)")) {
            if (!r.g(1).equals(uid)) return error(403, "Forbidden", "Auth-keys do not carry uid " + r.g(1));
            Map<String, String> registered = managedKeys.computeIfAbsent(uid, k -> new LinkedHashMap<>());
            if (r.method.equals("GET")) {
                List<Object> out = new ArrayList<>();
                String ts = Long.toString(StandInServer.now().getEpochSecond()), secret = str(cfg().get("sharedSecretKey"));
                for (Map.Entry<String, String> e : registered.entrySet()) {
                    String data = e.getKey() + ":" + e.getValue() + "|" + ts + "|" + secret;
                    out.add(data + "|" + sign(data));
                }
                return Reply.json(out);
            }
            if (r.path.contains("/managedAuthKey/")) {
                registered.put(r.g(2), r.g(3));
                return Reply.empty(204);
            }
            String value = registered.get(r.g(2));
            if (value == null) return error(404, "Not Found", "No " + r.g(2) + " key registered for this uid");
            return value.equals(keys.get(r.g(2))) ? Reply.empty(204) : error(403, "Forbidden", "The " + r.g(2) + " key does not match");
        }
        if (r.is("PUT", "purpose/([^/]+)/consent/([^/:]+):([^/]+)")) {
            if (!r.g(3).equals(keys.get(r.g(2)))) return error(403, "Forbidden", "Auth-keys do not carry " + r.g(2) + ":" + r.g(3));
            String subject = uid != null ? uid : r.g(2) + ":" + r.g(3);
            String status = str(r.obj().get("status"));
            status = status == null ? "" : status.toUpperCase();
            if (!status.equals("CONSENTED") && !status.equals("REVOKED")) return error(422, "Unprocessable", "status must be consented or revoked");
            if (!purposes().containsKey(r.g(1))) return error(404, "Not Found", "Unknown purpose " + r.g(1));
            return change(subject, String.valueOf(fullSystemCode), division, r.g(1), status,
                "true".equals(r.q("AddRequired")), "true".equals(r.q("RevokeDependents")));
        }
        if (r.is("GET", "consents")) {
            String type = r.q("AuthKeyTypes");
            String subject = uid != null ? uid : keys.containsKey(type) ? type + ":" + keys.get(type) : null;
            if (subject == null) return error(403, "Forbidden", "Auth-keys carry no " + type + " key");
            Map<String, Map<String, Object>> held = held(subject, String.valueOf(fullSystemCode), division);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : held.entrySet())
                if (r.qs("Codes").isEmpty() || r.qs("Codes").contains(e.getKey())) out.add(e.getValue());
            return Reply.json(out);
        }
        return error(404, "Not Found", "Resource not found");
    }

    private Map<String, Object> purposes() { return map(cfg().get("purposes")); }

    private List<Object> requires(String purpose) {
        Map<String, Object> p = map(purposes().get(purpose));
        List<Object> l = p == null ? null : list(p.get("requires"));
        return l == null ? List.of() : l;
    }

    /** A subject's consents; a player's uid starts with the consents data/players.json gives the player. */
    private Map<String, Map<String, Object>> held(String subject, String fullSystemCode, String division) {
        return consents.computeIfAbsent(subject, k -> {
            Map<String, Map<String, Object>> m = new LinkedHashMap<>();
            for (Map<String, Object> p : s.players.all()) {
                if (!subject.equals(Players.uid(division, fullSystemCode, str(p.get("playerId"))))) continue;
                Map<String, Object> given = map(p.get("consents"));
                if (given != null) given.forEach((purpose, st) -> m.put(purpose, record(purpose, str(st))));
            }
            return m;
        });
    }

    private static Map<String, Object> record(String purpose, String status) {
        return obj("status", status, "purposeCode", purpose, "statusChangedAt", StandInServer.now().truncatedTo(ChronoUnit.MILLIS).toString());
    }

    private Reply change(String subject, String fullSystemCode, String division, String purpose, String status,
                         boolean addRequired, boolean revokeDependents) {
        Map<String, Map<String, Object>> held = held(subject, fullSystemCode, division);
        List<String> also = new ArrayList<>();
        if (status.equals("CONSENTED")) {
            List<Object> todo = new ArrayList<>(requires(purpose));
            while (!todo.isEmpty()) {
                String q = str(todo.remove(0));
                Map<String, Object> rec = held.get(q);
                if (!also.contains(q) && (rec == null || !"CONSENTED".equals(rec.get("status")))) also.add(q);
                todo.addAll(requires(q));
            }
        } else {
            for (boolean grew = true; grew; ) {
                grew = false;
                for (String q : purposes().keySet()) {
                    Map<String, Object> rec = held.get(q);
                    boolean dependent = requires(q).contains(purpose) || requires(q).stream().anyMatch(also::contains);
                    if (dependent && !also.contains(q) && rec != null && "CONSENTED".equals(rec.get("status"))) {
                        also.add(q);
                        grew = true;
                    }
                }
            }
        }
        boolean allowed = also.isEmpty() || (status.equals("CONSENTED") ? addRequired : revokeDependents);
        if (!allowed) {
            List<Object> detail = new ArrayList<>();
            for (String q : also) detail.add(obj("purpose", q));
            return Reply.json(400, obj("status", status.equals("CONSENTED") ? "REQUIRED_MISSING" : "DEPENDENT_EXISTING", "detail", detail));
        }
        List<Object> changed = new ArrayList<>();
        also.add(0, purpose);
        for (String q : also) {
            held.put(q, record(q, status));
            changed.add(held.get(q));
        }
        return Reply.json(changed);
    }
}
