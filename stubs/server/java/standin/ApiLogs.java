// Stand-in for the app's backends on this machine: the API-log (error report) service under
// /apilogs/. A login with the credentials in data/config.json (apiLogs) gives a bearer token; an
// upload with that token is kept and answered with its report id.
package standin;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.Json.*;

final class ApiLogs implements StandInServer.Handler {
    private final StandInServer s;
    private final Set<String> tokens = new HashSet<>();
    /** The uploads received, in order; a report's id is its position plus one. */
    final List<Map<String, Object>> uploads = new ArrayList<>();

    ApiLogs(StandInServer s) { this.s = s; }

    @Override
    public Reply handle(Req r) {
        Map<String, Object> cfg = map(s.config().get("apiLogs"));
        if (r.is("POST", "login")) {
            Map<String, Object> req = r.obj();
            if (!cfg.get("userName").equals(req.get("UserName")) || !cfg.get("password").equals(req.get("Password")))
                return Reply.error(401, "Wrong user name or password");
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            return Reply.json(obj("user", req.get("UserName"), "token", token));
        }
        if (r.is("POST", "logs/([^/]+)")) {
            String auth = r.h("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) return Reply.error(401, "Invalid bearer token");
            if (!list(cfg.get("apps")).contains(r.g(1))) return Reply.error(404, "Unknown app " + r.g(1));
            Map<String, Object> req = r.obj();
            if (list(req.get("Logs")) == null || req.get("Reason") == null) return Reply.error(400, "Reason and Logs are required");
            req.put("app", r.g(1));
            uploads.add(req);
            return Reply.json(obj("crashLogId", uploads.size()));
        }
        return Reply.error(404, "Resource not found");
    }
}
