// Stand-in for the app's backends on this machine: the support chat under /chat/. Sessions hold
// the messages sent to them; a bot answers each message by the keyword rules in data/cms.json
// (chat), can hand the chat to an agent, who then answers by the same rules, or end it.
package standin;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Json.*;

final class Chat implements StandInServer.Handler {
    private static final int BOT = -1, AGENT = 1, INACTIVE = 2;             // ChatStatus codes
    private static final int CLIENT = 0, AGENT_USER = 1, BOT_USER = 2;       // UserType ids

    private static final class Session {
        final int id;
        final String hash = UUID.randomUUID().toString().replace("-", "");
        int status = BOT;
        final List<Map<String, Object>> activities = new ArrayList<>();

        Session(int id) { this.id = id; }
    }

    private final StandInServer s;
    private final Map<Integer, Session> sessions = new HashMap<>();
    private int nextActivity = 1;

    Chat(StandInServer s) { this.s = s; }

    private Map<String, Object> cfg() { return map(s.data("cms").get("chat")); }

    @Override
    public Reply handle(Req r) {
        if (r.is("POST", "sessions")) {
            Map<String, Object> wrapped = r.obj(), req = map(wrapped.get("Session"));
            if (req == null || !s.config().get("chatAppId").equals(req.get("AppId"))) return Reply.error(400, "Unknown AppId");
            if (req.get("PlayerId") != null && s.players.session(str(wrapped.get("SessionKey")), str(req.get("PlayerId"))) == null)
                return Reply.error(401, "SessionKey is not a session of player " + req.get("PlayerId"));
            Session c = new Session(sessions.size() + 1);
            sessions.put(c.id, c);
            say(c, BOT_USER, str(cfg().get("greeting")));
            return details(c, 0);
        }
        if (!r.is("GET", "sessions/(\\d+)") && !r.is("GET", "sessions/(\\d+)/activities") && !r.is("POST", "sessions/(\\d+)/activities"))
            return Reply.error(404, "Resource not found");
        Session c = sessions.get(Integer.parseInt(r.g(1)));
        if (c == null || !c.hash.equals(r.q("chatHash"))) return Reply.error(404, "Chat session not found");
        if (r.method.equals("GET") && !r.path.endsWith("activities")) return Reply.json(obj("Session", session(c), "Activities", null));
        if (r.method.equals("GET")) {
            long from = r.q("from") == null ? 0 : Long.parseLong(r.q("from"));
            return details(c, "ms".equals(r.q("timestampFormat")) ? from : from * 1000);
        }
        if (c.status == INACTIVE) return Reply.error(409, "Chat session has ended");
        Map<String, Object> activity = map(r.obj().get("Activity"));
        String type = activity.get("Type") == null ? "Message" : str(activity.get("Type"));
        String message = str(activity.get("Message"));
        if (message == null) return Reply.error(400, "Message is required");
        if (type.equals("Typing")) return Reply.empty(204);
        Map<String, Object> mine = say(c, CLIENT, message);
        mine.put("Type", type);
        if (type.equals("Message")) answer(c, message);
        return Reply.empty(204);
    }

    private void answer(Session c, String message) {
        String text = message.toLowerCase();
        for (Object o : list(cfg().get("rules"))) {
            Map<String, Object> rule = map(o);
            if (list(rule.get("keywords")).stream().noneMatch(k -> text.contains(str(k)))) continue;
            say(c, c.status == AGENT ? AGENT_USER : BOT_USER, str(rule.get("reply")));
            if ("agent".equals(rule.get("then")) && c.status == BOT) {
                c.status = AGENT;
                say(c, AGENT_USER, str(cfg().get("agentGreeting")));
            } else if ("end".equals(rule.get("then"))) c.status = INACTIVE;
            return;
        }
        say(c, c.status == AGENT ? AGENT_USER : BOT_USER, str(cfg().get("fallback")));
    }

    private Map<String, Object> say(Session c, int userType, String message) {
        boolean client = userType == CLIENT;
        Map<String, Object> a = obj("Id", nextActivity++, "Message", message, "TimeStamp", System.currentTimeMillis(), "Type", "Message",
            "User", client ? null : cfg().get(userType == AGENT_USER ? "agentName" : "botName"), "UserType", userType,
            "Gender", client ? cfg().get("clientGender") : cfg().get("staffGender"));
        c.activities.add(a);
        return a;
    }

    private static Map<String, Object> session(Session c) { return obj("ChatHash", c.hash, "Id", c.id, "Status", c.status); }

    private static Reply details(Session c, long fromMillis) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : c.activities) if ((long) a.get("TimeStamp") > fromMillis) out.add(a);
        return Reply.json(obj("Session", session(c), "Activities", out));
    }
}
