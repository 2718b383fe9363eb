// Stand-in for the app's backends on this machine: the content API on the gateway (scapi) with
// games, vendors, banners, bonuses, tournaments, settings, app-config flags, info messages, panic-button CMS
// texts, server time, recent wins, Calverio points and the total jackpot, plus the map reverse geocoder
// (gateway mapycz). Answers come from data/games.json, promotions.json, cms.json and config.json.
package standin;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import java.text.Normalizer;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static standin.Json.*;

final class Scapi implements StandInServer.Handler {
    private static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");
    private static final DateTimeFormatter CONTEST_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final StandInServer s;

    Scapi(StandInServer s) { this.s = s; }

    private List<Object> games() { return list(s.data("games").get("games")); }

    /** A game as the app reads it: the data without the stand-in's own fields. */
    private static Map<String, Object> game(Object g) {
        Map<String, Object> m = map(copy(g));
        m.remove("vendor");
        m.remove("categories");
        return m;
    }

    private List<Object> gamesWhere(Predicate<Map<String, Object>> test) {
        List<Object> out = new ArrayList<>();
        for (Object g : games()) if (test.test(map(g))) out.add(game(g));
        return out;
    }

    private List<Object> gamesById(List<Object> ids) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids) for (Object g : games()) if (num(map(g).get("id")) == num(id)) out.add(game(g));
        return out;
    }

    private static boolean inCategory(Map<String, Object> g, String category) {
        List<Object> c = list(g.get("categories"));
        return c != null && c.contains(category);
    }

    private static String fold(String t) { return Normalizer.normalize(t, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(); }

    @Override
    public Reply handle(Req r) {
        Map<String, Object> promo = s.data("promotions");
        if (r.is("GET", "game-vendors")) return Reply.json(s.data("games").get("vendors"));
        if (r.is("GET", "banners/primary")) return Reply.json(obj("banners", map(promo.get("banners")).get("primary")));
        if (r.is("GET", "banners/secondary")) return Reply.json(map(promo.get("banners")).get("secondary"));
        if (r.is("GET", "games/new")) return Reply.json(gamesWhere(g -> inCategory(g, "new")));
        if (r.is("GET", "games/(\\d+)")) {
            List<Object> g = gamesById(List.of(Long.parseLong(r.g(1))));
            return g.isEmpty() ? Reply.error(404, "Game " + r.g(1) + " not found") : Reply.json(g.get(0));
        }
        if (r.is("POST", "games/most-played")) return personal(r, "mostPlayed", "top");
        if (r.is("POST", "games/recommended/v2")) return personal(r, "recommended", "recommended");
        if (r.is("POST", "games/games")) return Reply.json(gamesById(list(r.json())));
        if (r.is("POST", "games/all")) return allGames(r.obj());
        if (r.is("GET", "bonuses")) {
            String registered = r.q("forRegistered");
            if (registered == null) return Reply.error(400, "forRegistered is required");
            List<Object> out = new ArrayList<>();
            for (Object o : list(promo.get("bonuses"))) {
                Map<String, Object> b = map(o);
                Object audience = b.get("forRegistered");
                if (audience == null || audience.toString().equals(registered))
                    out.add(obj("id", b.get("id"), "imageUrl", b.get("imageUrl"), "isActive", b.get("isActive"), "link", b.get("link"), "name", b.get("name")));
            }
            return Reply.json(out);
        }
        if (r.is("GET", "bonuses/(\\d+)")) {
            for (Object o : list(promo.get("bonuses"))) {
                Map<String, Object> b = map(copy(o));
                if (num(b.get("id")) != Long.parseLong(r.g(1))) continue;
                b.put("relatedGames", gamesById(list(b.remove("relatedGameIds"))));
                b.remove("forRegistered");
                b.remove("imageUrl");
                b.remove("isActive");
                b.remove("link");
                return Reply.json(b);
            }
            return Reply.error(404, "Bonus " + r.g(1) + " not found");
        }
        if (r.is("GET", "tournaments/?")) return tournaments(r.q("playerId"), true);
        if (r.is("GET", "tournaments/upcoming")) return tournaments(r.q("playerId"), false);
        if (r.is("GET", "recent-wins")) return recentWins(map(promo.get("recentWins")));
        if (r.is("GET", "settings")) {
            List<Object> out = new ArrayList<>();
            map(s.config().get("settings")).forEach((k, v) -> {
                if (r.q("key") == null || r.q("key").equals(k)) out.add(obj("key", k, "value", v));
            });
            return Reply.json(obj("settings", out));
        }
        if (r.is("GET", "appconfig/([^/]+)")) {
            Object entry = map(s.config().get("appconfig")).get(r.g(1));
            if (entry != null && r.q("name") != null) entry = map(entry).get(r.q("name"));
            return entry == null ? Reply.error(404, "No app config " + r.g(1)) : Reply.json(entry);
        }
        if (r.is("GET", "info-messages")) return Reply.json(s.data("cms").get("infoMessages"));
        if (r.is("GET", "panic-button/(login|popups)")) return Reply.json(map(s.data("cms").get("panicButton")).get(r.g(1)));
        if (r.is("GET", "time")) return Reply.json(StandInServer.pragueNow().format(SERVER_TIME));
        if (r.is("GET", "jackpots/total")) return Reply.json(obj("sum", map(promo.get("jackpots")).get("total")));
        if (r.is("GET", "calverio/([^/]+)/info")) {
            Map<String, Object> p = s.players.byId(r.g(1));
            if (p == null || p.get("calverio") == null) return Reply.error(404, "Player " + r.g(1) + " not found");
            Map<String, Object> c = map(p.get("calverio"));
            return Reply.json(obj("points", c.get("points"), "access", obj("denied", c.get("denied"))));
        }
        return Reply.error(404, "Resource not found");
    }

    /** The player's own list when the body names a live session, else the games of the category. */
    private Reply personal(Req r, String field, String category) {
        Map<String, Object> auth = r.obj();
        if (auth.get("playerId") == null && auth.get("sessionToken") == null) return Reply.json(gamesWhere(g -> inCategory(g, category)));
        Map<String, Object> p = s.players.session(str(auth.get("sessionToken")), str(auth.get("playerId")));
        if (p == null) return Reply.error(401, "Invalid session");
        return Reply.json(gamesById(list(p.getOrDefault(field, List.of()))));
    }

    private Reply allGames(Map<String, Object> req) {
        String text = req.get("searchText") == null ? "" : fold(str(req.get("searchText")).trim());
        List<Object> vendors = list(req.get("vendors"));
        List<Object> hits = gamesWhere(g -> fold(str(g.get("name"))).contains(text)
            && (vendors == null || vendors.isEmpty() || vendors.stream().anyMatch(v -> num(v) == num(g.get("vendor")))));
        int offset = (int) Math.min(num(req.get("offset")), hits.size());
        int limit = req.get("limit") == null ? hits.size() : (int) num(req.get("limit"));
        return Reply.json(hits.subList(offset, Math.min(hits.size(), offset + limit)));
    }

    /** Open (started, not ended) or upcoming tournaments, dates counted in hours from now. */
    private Reply tournaments(String playerId, boolean open) {
        LocalDateTime now = StandInServer.pragueNow().truncatedTo(ChronoUnit.SECONDS);
        List<Object> out = new ArrayList<>();
        for (Object o : list(s.data("promotions").get("tournaments"))) {
            Map<String, Object> t = map(copy(o));
            LocalDateTime start = now.plusHours((long) num(t.remove("startInHours")));
            LocalDateTime end = now.plusHours((long) num(t.remove("endInHours")));
            if (open ? (start.isAfter(now) || !end.isAfter(now)) : !start.isAfter(now)) continue;
            t.put("scheduledStart", start.format(CONTEST_TIME));
            t.put("scheduledEnd", end.format(CONTEST_TIME));
            List<Object> board = list(t.remove("leaderboard"));
            if (open) {
                board.sort(Comparator.comparingDouble(e -> -num(map(e).get("points"))));
                List<Object> top = new ArrayList<>(), mine = new ArrayList<>();
                for (int k = 0; k < board.size(); k++) {
                    Map<String, Object> e = map(board.get(k));
                    boolean me = playerId != null && playerId.equals(e.get("playerId"));
                    Map<String, Object> row = obj("logedPlayer", me, "name", e.get("name"), "points", e.get("points"), "rank", k + 1);
                    if (k < 10) top.add(row);
                    if (me) mine.add(row);
                }
                t.put("leaderboard", obj("player", mine, "top", top));
            } else {
                t.remove("contestId");
                t.remove("gamesIds");
                t.put("winningCriterion", t.remove("tournamentWinningCriterion"));
            }
            out.add(t);
        }
        return Reply.json(obj("tournaments", out));
    }

    /** The latest wins in groups that the app shows at their showTime, with the games they were won in; timeTo is the next fetch (times in UTC). */
    private Reply recentWins(Map<String, Object> recent) {
        LocalDateTime now = LocalDateTime.ofInstant(StandInServer.now(), ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
        List<Object> groups = new ArrayList<>(), gameIds = new ArrayList<>();
        for (Object o : list(recent.get("groups"))) {
            Map<String, Object> g = map(o);
            for (Object w : list(g.get("winners"))) if (!gameIds.contains(map(w).get("game"))) gameIds.add(map(w).get("game"));
            groups.add(obj("showTime", now.plusSeconds((long) num(g.get("showInSeconds"))).format(CONTEST_TIME), "winners", g.get("winners")));
        }
        List<Object> games = new ArrayList<>();
        for (Object g : gamesById(gameIds)) games.add(obj("id", map(g).get("id"), "imageUrl", map(g).get("imageUrl"), "name", map(g).get("name")));
        return Reply.json(obj("games", games, "groups", groups, "timeTo", now.plusSeconds((long) num(recent.get("nextFetchInSeconds"))).format(CONTEST_TIME)));
    }

    /** gateway mapycz: reverse geocoding; 403 outside the allowed area, which the app reads as blocked. */
    Reply mapy(Req r) {
        if (!r.is("GET", "rgeocode")) return Reply.error(404, "Resource not found");
        double lat = Double.parseDouble(r.q("lat")), lon = Double.parseDouble(r.q("lon"));
        Map<String, Object> area = map(map(s.config().get("geo")).get("allowedArea"));
        boolean inside = lat >= num(area.get("minLat")) && lat <= num(area.get("maxLat"))
            && lon >= num(area.get("minLon")) && lon <= num(area.get("maxLon"));
        if (!inside) return Reply.error(403, "Location outside " + area.get("name"));
        return Reply.json(obj("items", List.of(obj("name", area.get("name"), "type", "regional.country", "position", obj("lat", lat, "lon", lon)))));
    }
}
