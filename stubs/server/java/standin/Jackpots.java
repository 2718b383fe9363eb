// Stand-in for the app's backends on this machine: the game vendors' jackpot feeds under
// /jackpots/<vendor> (synot, tech4bet, adell, apollo, kajot, egt, egaming) with the values in
// data/promotions.json, and the e-gaming OAuth token endpoint (/jackpots/egaming/token) whose
// bearer token the e-gaming feed requires. Credentials come from data/config.json (egaming).
package standin;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Json.*;

final class Jackpots implements StandInServer.Handler {
    private final StandInServer s;
    private final Map<String, Long> tokens = new HashMap<>(); // token -> expiry millis

    Jackpots(StandInServer s) { this.s = s; }

    @Override
    public Reply handle(Req r) {
        Map<String, Object> vendors = map(map(s.data("promotions").get("jackpots")).get("vendors"));
        Map<String, Object> cfg = map(s.config().get("egaming"));
        if (r.is("POST", "egaming/token")) {
            String basic = "Basic " + Base64.getEncoder().encodeToString((cfg.get("clientId") + ":" + cfg.get("clientSecret")).getBytes(StandardCharsets.UTF_8));
            if (!basic.equals(r.h("Authorization"))) return Reply.json(401, obj("error", "invalid_client"));
            Map<String, List<String>> form = Req.form(r.body);
            if (!"password".equals(first(form, "grant_type"))) return Reply.json(400, obj("error", "unsupported_grant_type"));
            // The form must also carry a client_id equal to the one in the Basic header, or
            // invalid_grant is returned. OAuth 2.0 does not require client_id in the body from a
            // client that authenticates with HTTP Basic.
            if (!cfg.get("username").equals(first(form, "username")) || !cfg.get("password").equals(first(form, "password"))
                || !cfg.get("clientId").equals(first(form, "client_id")))
                return Reply.json(400, obj("error", "invalid_grant"));
            String token = UUID.randomUUID().toString();
            tokens.put(token, System.currentTimeMillis() + 3_600_000);
            return Reply.json(obj("access_token", token, "token_type", "Bearer", "expires_in", 3600, "scope", first(form, "scope")));
        }
        if (r.is("POST", "egaming")) {
            String auth = r.h("Authorization");
            Long expiry = auth == null || !auth.startsWith("Bearer ") ? null : tokens.get(auth.substring(7));
            if (expiry == null || expiry < System.currentTimeMillis()) return Reply.json(401, obj("error", "invalid_token"));
            if (map(r.json()) == null) return Reply.json(400, obj("error", "a JSON filter object is required"));
            return Reply.json(vendors.get("egaming"));
        }
        if (r.is("GET", "([a-z0-9]+)") && !r.g(1).equals("egaming") && vendors.containsKey(r.g(1))) return Reply.json(vendors.get(r.g(1)));
        return Reply.error(404, "Resource not found");
    }

    private static String first(Map<String, List<String>> form, String name) {
        return form.containsKey(name) ? form.get(name).get(0) : null;
    }
}
