// Stand-in for the app's backends on this machine: the player-account backends. SSO login
// (password, one-time password, forced password reset, PIN-signed), sessions, balance, bonus
// banners and restrictions under /sso/ (a player's dailyLimitMinutes ends his session with the
// daily login limit error when it is refreshed that long after the login, his balanceErrorCode
// answers his balance calls); player details (gateway TempAccount); player info, active
// bonuses and the week's top wins (gateway BIGeneral); self-exclusions (gateway ElroRo). Players come from
// data/players.json; sessions, password changes and exclusions live until reset().
// (password, one-time password, forced password reset, signed with an activated device's PIN or
// biometry), sessions, balance, bonus banners and restrictions under /sso/; device activations
// for PIN and biometric login under /privevik/ (created for a live session, each with its
// possession, knowledge and biometry keys and a count of wrong PINs); player details (gateway
// TempAccount); player info and active bonuses (gateway BIGeneral); self-exclusions (gateway
// ElroRo). Players come from data/players.json; sessions, activations, password changes and
// exclusions live until reset().
package standin;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Json.*;

final class Players implements StandInServer.Handler {
    private final StandInServer s;
    private final Map<String, String[]> sessions = new HashMap<>(); // token -> {playerId, last use millis, login millis}
    private final Map<String, Long> otpSent = new HashMap<>();       // "login:"/"elroro:" + playerId -> millis
    private final Map<String, Map<String, Object>> activations = new HashMap<>(); // activation id -> keys, player, failures, state

    private static final int ACTIVE = 3, BLOCKED = 4;

    Players(StandInServer s) { this.s = s; }

    private Map<String, Object> cfg() { return s.data("players"); }

    List<Map<String, Object>> all() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object o : list(cfg().get("players"))) l.add(map(o));
        return l;
    }

    Map<String, Object> byId(String id) {
        for (Map<String, Object> p : all()) if (p.get("playerId").equals(id)) return p;
        return null;
    }

    /** The player of a live session with this token (and this player id, when given); null if none. */
    Map<String, Object> session(String token, String playerId) {
        String[] x = token == null ? null : sessions.get(token);
        long now = System.currentTimeMillis();
        if (x == null) return null;
        if (now - Long.parseLong(x[1]) > num(cfg().get("sessionTimeoutSeconds")) * 1000) {
            sessions.remove(token);
            return null;
        }
        if (playerId != null && !playerId.equals(x[0])) return null;
        x[1] = Long.toString(now);
        return byId(x[0]);
    }

    /** Opens a session of PLAYER_ID as a login does and returns its token. */
    String open(String playerId) {
        String token = UUID.randomUUID().toString();
        String now = Long.toString(System.currentTimeMillis());
        sessions.put(token, new String[]{playerId, now, now});
        return token;
    }

    /** The consent service's uid of a player: division code + md5(full system code + player id). */
    static String uid(String division, String fullSystemCode, String playerId) {
        try {
            return division + HexFormat.of().formatHex(MessageDigest.getInstance("MD5")
                .digest((fullSystemCode + playerId).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply noSession() { return Reply.json(401, obj("ErrorCode", 150000, "ErrorMessage", "No valid session")); }

    // ---- SSO (/sso/) ----

    @Override
    public Reply handle(Req r) throws Exception {
        if (r.is("POST", "login")) return login(r.obj(), null);
        if (r.is("POST", "pa/login")) return signedLogin(r);
        if (r.is("POST", "session/(refresh|close)") || r.is("GET", "balance")) {
            String token = r.h("X-Session-Token");
            Map<String, Object> p = session(token, r.q("playerID"));
            if (p == null) return noSession();
            Object limit = p.get("dailyLimitMinutes");
            if (limit != null && r.path.equals("session/refresh") && System.currentTimeMillis() - Long.parseLong(sessions.get(token)[2]) >= num(limit) * 60_000) {
                sessions.remove(token);
                return loginError(150052, "Daily login limit reached", null, null);
            }
            if (r.path.equals("balance") && p.get("balanceErrorCode") != null)
                return Reply.json(503, obj("ErrorCode", (int) num(p.get("balanceErrorCode")), "ErrorMessage", "Balance unavailable"));
            if (r.path.equals("balance"))
                return Reply.json(obj("ErrorCode", 0, "Balance", num(p.get("balance")), "CurrencyCode", p.get("currency")));
            if (r.path.equals("session/close")) sessions.remove(token);
            return Reply.json(obj("ErrorCode", 0));
        }
        if (r.is("POST", "restrictions")) {
            Map<String, Object> req = r.obj();
            Map<String, Object> p = session(str(req.get("SessionToken")), str(req.get("PlayerID")));
            if (p == null) return noSession();
            return Reply.json(obj("ErrorCode", 0, "PlayerRestrictions", p.getOrDefault("restrictions", List.of())));
        }
        if (r.is("GET", "bonuses/(\\d+)/banner-types")) {
            Object types = map(s.data("promotions").get("ssoBannerTypes")).get(r.g(1));
            if (types == null) return Reply.json(404, obj("ErrorCode", 100000, "ErrorMessage", "Unknown bonus policy " + r.g(1)));
            return Reply.json(obj("ErrorCode", 0, "BannerTypes", types));
        }
        return Reply.error(404, "Resource not found");
    }

    private static Reply loginError(int code, String message, Map<String, Object> info, Integer remaining) {
        Map<String, Object> m = obj("ErrorCode", code, "ErrorMessage", message);
        if (info != null) m.put("ErrorAdditionalInfo", info);
        if (remaining != null) m.put("RemainingAttempts", remaining);
        return Reply.json(m);
    }

    /** A signed login: the player is the one whose activated device signed the request. */
    private Reply signedLogin(Req r) throws Exception {
        Map<String, Object> a = activations.get(signatureFields(r).get("activation_id"));
        String error = verifySignature(r, "/pa/login");
        if (error != null) return loginError(151000, error, null, a == null ? null : remaining(a));
        return login(r.obj(), byId(str(a.get("playerId"))));
    }

    private int remaining(Map<String, Object> activation) {
        int max = (int) num(map(s.config().get("priveVik")).get("maxFailCount"));
        return Math.max(0, max - (int) num(activation.get("failCount")));
    }

    private static Map<String, String> signatureFields(Req r) {
        String auth = r.h("X-PriveVik-Authorization");
        Map<String, String> fields = new HashMap<>();
        if (auth != null && auth.startsWith("PriveVik "))
            for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(auth); m.find(); )
                fields.put(m.group(1), m.group(2));
        return fields;
    }

    /**
     * Null when the keys of the activation named in the request's X-PriveVik-Authorization header
     * verify its signature over the method, URI_ID and body, else the reason. A wrong signature
     * counts as a wrong PIN (or biometry) and blocks the activation at the limit; a right one
     * clears the count.
     */
    private String verifySignature(Req r, String uriId) throws Exception {
        Map<String, String> fields = signatureFields(r);
        Map<String, Object> a = activations.get(fields.get("activation_id"));
        if (a == null || fields.get("signature") == null) return "Missing request signature";
        if (!map(s.config().get("priveVik")).get("appKey").equals(fields.get("application_key"))) return "Unknown application";
        if (num(a.get("state")) != ACTIVE) return "Activation blocked";
        String factor = "possession_biometry".equals(fields.get("signature_type")) ? "biometryKey" : "knowledgeKey";
        Base64.Decoder d64 = Base64.getDecoder();
        Base64.Encoder b64 = Base64.getEncoder();
        byte[] possession = d64.decode(str(a.get("possessionKey"))), second = d64.decode(str(a.get(factor)));
        byte[] key = java.util.Arrays.copyOf(possession, possession.length + second.length);
        System.arraycopy(second, 0, key, possession.length, second.length);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        String signed = r.method + "&" + b64.encodeToString(uriId.getBytes(StandardCharsets.UTF_8)) + "&"
            + b64.encodeToString(r.body.getBytes(StandardCharsets.UTF_8));
        if (b64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))).equals(fields.get("signature"))) {
            a.put("failCount", 0);
            return null;
        }
        a.put("failCount", num(a.get("failCount")) + 1);
        if (remaining(a) == 0) a.put("state", BLOCKED);
        return "Access denied";
    }

    // ---- PriveVik (/privevik/): device activations ----

    Reply priveVik(Req r) throws Exception {
        if (!map(s.config().get("priveVik")).get("appKey").equals(r.h("X-PriveVik-Application-Key")))
            return Reply.json(401, obj("ErrorCode", 151000, "ErrorMessage", "Unknown application"));
        if (r.is("POST", "pa/activation/create")) {
            Map<String, Object> identity = map(r.obj().get("identityAttributes"));
            Map<String, Object> p = identity == null ? null : session(str(identity.get("SessionToken")), str(identity.get("PlayerId")));
            if (p == null) return noSession();
            String id = UUID.randomUUID().toString();
            Map<String, Object> a = obj("activationId", id, "playerId", p.get("playerId"), "possessionKey", randomKey(),
                "knowledgeKey", randomKey(), "biometryKey", randomKey(), "failCount", 0, "state", ACTIVE);
            activations.put(id, a);
            return Reply.json(obj("activationId", id, "possessionKey", a.get("possessionKey"),
                "knowledgeKey", a.get("knowledgeKey"), "biometryKey", a.get("biometryKey")));
        }
        if (r.is("POST", "pa/activation/status")) {
            Map<String, Object> a = activations.get(str(r.obj().get("activationId")));
            if (a == null) return Reply.json(404, obj("ErrorCode", 151000, "ErrorMessage", "Unknown activation"));
            return Reply.json(obj("state", a.get("state"), "failCount", a.get("failCount"),
                "maxFailCount", map(s.config().get("priveVik")).get("maxFailCount")));
        }
        if (r.is("POST", "pa/(signature/validate|vault/unlock)")) {
            Map<String, Object> a = activations.get(signatureFields(r).get("activation_id"));
            String error = verifySignature(r, "/" + r.path);
            if (error != null) return Reply.json(401, obj("ErrorCode", 151000, "ErrorMessage", error));
            return Reply.json(r.path.equals("pa/vault/unlock") ? obj("biometryKey", a.get("biometryKey")) : obj());
        }
        return Reply.error(404, "Resource not found");
    }

    private static String randomKey() {
        byte[] key = new byte[16];
        new java.security.SecureRandom().nextBytes(key);
        return Base64.getEncoder().encodeToString(key);
    }

    private Reply login(Map<String, Object> req, Map<String, Object> signedBy) {
        List<Object> verticals = list(req.get("GameVerticalTypeList"));
        if (verticals == null || !verticals.contains(cfg().get("gameVertical")))
            return loginError(151002, "Wrong platform", null, null);
        Map<String, Object> p = signedBy;
        if (p == null) {
            String email = str(req.get("Username"));
            for (Map<String, Object> x : all()) if (str(x.get("email")).equalsIgnoreCase(email)) p = x;
            if (p == null) return loginError(151000, "Access denied", null, null);
        }
        String id = str(p.get("playerId")), state = str(p.get("state"));
        Object blocked = map(cfg().get("stateErrors")).get(state);
        if (blocked != null && !state.equals("resetPassword")) return loginError((int) num(blocked), "Account " + state, null, null);
        if (signedBy != null && state.equals("resetPassword")) return loginError(150099, "Password reset required", null, null);
        if (signedBy == null) {
            if (!p.get("password").equals(req.get("Password"))) {
                int failed = (int) num(p.get("failedLogins")) + 1;
                p.put("failedLogins", failed);
                int left = (int) num(cfg().get("loginAttempts")) - failed;
                if (left > 0) return loginError(151000, "Access denied", null, left);
                p.put("state", "locked");
                return loginError(151001, "Account locked", null, 0);
            }
            p.put("failedLogins", 0);
            boolean reset = state.equals("resetPassword");
            if (reset || Boolean.TRUE.equals(p.get("twoFactor"))) {
                Map<String, Object> ch = map(req.get("Challenges"));
                if (ch == null) {
                    otpSent.put("login:" + id, System.currentTimeMillis());
                    Map<String, Object> info = obj("MissingData", reset ? null : "OneTimePassword",
                        "OneTimePasswordMessageProvider", "SMS", "PhoneNumber", p.get("phone"));
                    return loginError(150099, reset ? "Password reset required" : "One-time password required", info, null);
                }
                Reply otp = checkOtp("login:" + id, p, str(ch.get("oneTimePassword")));
                if (otp != null) return otp;
                if (reset) {
                    String fresh = str(ch.get("newPassword"));
                    if (fresh == null || fresh.isBlank()) return loginError(150099, "New password required", null, null);
                    if (fresh.equals(p.get("password"))) return loginError(100004, "New password is the same as the old one", null, null);
                    p.put("password", fresh);
                    p.put("state", "active");
                }
                otpSent.remove("login:" + id);
            }
        }
        String token = open(id);
        Object last = p.get("lastLogin");
        p.put("lastLogin", StandInServer.pragueNow().truncatedTo(ChronoUnit.SECONDS).toString());
        Map<String, Object> details = obj("FirstName", p.get("firstName"), "LastName", p.get("lastName"), "PlayerID", id,
            "CurrencyCode", p.get("currency"), "Balance", num(p.get("balance")), "LanguageCode", p.get("language"),
            "LastLoginDate", last, "BonusPolicyID", p.get("bonusPolicyId"));
        if (p.get("limitedAccess") != null) details.put("PlayerLimitedAccess", p.get("limitedAccess"));
        return Reply.json(obj("ErrorCode", 0, "SessionToken", token, "PersonalDetails", details));
    }

    /** Null when OTP is the code last sent under KEY and still valid, else the login error for it. */
    private Reply checkOtp(String key, Map<String, Object> p, String otp) {
        int code = otpError(key, p, otp);
        return code == 0 ? null : loginError(code, code == 150101 ? "Incorrect one-time password" : "One-time password expired", null, null);
    }

    private int otpError(String key, Map<String, Object> p, String otp) {
        Long sent = otpSent.get(key);
        if (sent == null || System.currentTimeMillis() - sent > num(cfg().get("otpValidSeconds")) * 1000) return 150102;
        return p.get("otp").equals(otp) ? 0 : 150101;
    }

    // ---- gateway TempAccount: player details ----

    Reply tempAccount(Req r) {
        if (!r.is("GET", "GetPlayerDetails")) return Reply.error(404, "Resource not found");
        Map<String, Object> p = session(r.h("X-Session-Token"), r.q("playerID"));
        if (p == null) return noSession();
        return Reply.json(obj("PlayerID", p.get("playerId"), "IsTemporaryAccount", Boolean.TRUE.equals(p.get("temporary"))));
    }

    // ---- gateway BIGeneral: player info, status, active bonuses ----

    Reply biGeneral(Req r) {
        Map<String, Object> p = byId(r.q("id"));
        String part = r.q("r");
        List<Object> out = new ArrayList<>();
        if (r.is("GET", "PLAYERINFO") && "playerinfo".equals(part)) {
            if (p != null) {
                Map<String, Object> info = map(copy(p.get("info")));
                info.put("id", p.get("playerId"));
                info.putIfAbsent("uid", uid("SG", "GARRIMEX_HRY", str(p.get("playerId"))));
                out.add(obj("data", info));
            }
        } else if (r.is("GET", "PLAYERINFO") && "playerstatus".equals(part)) {
            if (p != null) {
                Map<String, Object> st = map(copy(p.get("playerStatus")));
                st.put("playerid", p.get("playerId"));
                out.add(obj("data", st));
            }
        } else if (r.is("GET", "NGBonuses") && "active_bonuses".equals(part)) {
            if (p != null) out.add(obj("data", obj("bonuses", p.getOrDefault("activeBonuses", List.of()), "player_id", p.get("playerId"))));
        } else if (r.is("GET", "TOPWINS") && "weekly".equals(part)) {
            out.add(obj("rowKey", "top", "data", obj("data", s.data("promotions").get("weeklyTopWins"))));
        } else return Reply.error(404, "Resource not found");
        return Reply.json(out);
    }

    // ---- gateway ElroRo: self-exclusion ----

    Reply elroRo(Req r) {
        if (!r.is("GET", "player/([^/]+)/getplayerselfexclusion") && !r.is("POST", "player/([^/]+)/setplayerselfexclusion"))
            return Reply.error(404, "Resource not found");
        Map<String, Object> p = session(r.h("X-Session-Token"), r.g(1));
        if (p == null) return noSession();
        if (!"A".equals(r.h("X-PLATFORM-TYPE"))) return Reply.json(400, obj("ErrorCode", 151002, "ErrorMessage", "Unknown platform"));
        List<Object> limits = list(p.computeIfAbsent("selfExclusions", k -> new ArrayList<>()));
        limits.removeIf(l -> map(l).get("EndDate") != null && Instant.parse(str(map(l).get("EndDate"))).isBefore(StandInServer.now()));
        String version = "v" + (long) num(p.get("exclusionVersion"));
        if (r.method.equals("GET"))
            return Reply.json(obj("DataVersions", version, "ErrorCode", 0, "ErrorMessage", "", "Limits", limits));

        Map<String, Object> req = r.obj();
        if (!version.equals(req.get("DataVersions"))) return Reply.json(412, obj("ErrorCode", 100000, "ErrorMessage", "Data changed, read again"));
        int type = (int) num(req.get("ElroRoTypeID"));
        String unit = str(req.get("DurationUnit"));
        Object duration = req.get("Duration");
        ChronoUnit step = switch (unit) {
            case "Hours" -> ChronoUnit.HOURS;
            case "Days" -> ChronoUnit.DAYS;
            case "Weeks" -> ChronoUnit.WEEKS;
            case "Months" -> ChronoUnit.MONTHS;
            case "Years" -> ChronoUnit.YEARS;
            default -> null;
        };
        boolean permanent = unit.equals("Permanent");
        if ((type != 2405 && type != 2401 && type != 2402) || (permanent != (type == 2402)) || (!permanent && (step == null || duration == null)))
            return Reply.json(400, obj("ErrorCode", 100000, "ErrorMessage", "Invalid exclusion"));
        if (type == 2401 && limits.isEmpty()) return Reply.json(400, obj("ErrorCode", 100000, "ErrorMessage", "No exclusion to prolong"));
        String id = str(p.get("playerId"));
        Map<String, Object> challenges = map(req.get("Challenges"));
        String otp = challenges == null ? null : str(challenges.get("OneTimePassword"));
        if (otp == null) {
            otpSent.put("elroro:" + id, System.currentTimeMillis());
            return Reply.json(409, obj("ErrorCode", 150099, "ErrorMessage", "One-time password sent to " + p.get("email")));
        }
        int otpError = otpError("elroro:" + id, p, otp);
        if (otpError != 0) return Reply.json(409, obj("ErrorCode", otpError));
        otpSent.remove("elroro:" + id);
        Object end = permanent ? null : StandInServer.pragueNow().plus((long) num(duration), step).atZone(StandInServer.PRAGUE)
            .toInstant().truncatedTo(ChronoUnit.SECONDS).toString();
        Object elroRoId = type == 2401 ? map(limits.get(0)).get("ElroRoID") : (long) num(p.get("exclusionVersion")) + 1;
        limits.clear();
        limits.add(obj("Duration", permanent ? null : duration, "DurationUnit", unit, "EndDate", end,
            "IsReinstatementRequired", permanent, "ElroRoID", elroRoId, "ElroRoTypeID", type));
        p.put("exclusionVersion", num(p.get("exclusionVersion")) + 1);
        return Reply.json(obj("ErrorCode", 0));
    }
}
