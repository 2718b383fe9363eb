// Stand-in for the app's backends on this machine: the web under /web/ that the app opens in
// WebViews or the browser. Plain HTML pages from data/cms.json (pages), the same texts as PDF
// (/web/<page>.pdf), placeholder PNG and GIF images (/web/img/<name>.png|gif), the game and widget host page (/web/host),
// the deposit widget (/web/widget), which adds a deposit to the player's balance, and the loyalty
// club page (/web/loyalty) for the player its headers name. Also the IP geoblocking check
// (/geoblocking): 403 for an address listed in data/config.json (geo), and the registration site
// (/registrace) with the session handover of a temporary account, and the plain pages at the site root (data/cms.json site). The update's APK (/web/<name>.apk) is a
// placeholder archive with an empty manifest.
package standin;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static standin.Json.*;

final class Web implements StandInServer.Handler {
    private final StandInServer s;

    Web(StandInServer s) { this.s = s; }

    private static String esc(Object t) {
        return String.valueOf(t).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply page(int status, String title, String body) {
        return Reply.text(status, "text/html; charset=utf-8", "<!DOCTYPE html><html lang=\"cs\"><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title></head><body><h1>"
            + esc(title) + "</h1>" + body + "</body></html>");
    }

    @Override
    public Reply handle(Req r) throws Exception {
        Map<String, Object> pages = map(s.data("cms").get("pages"));
        if (r.is("GET", "img/([\\w.-]+)\\.(png|gif)")) return new Reply(200, "image/" + r.g(2), image(r.g(1), r.g(2)));
        if (r.is("GET", "host")) return host(r);
        if (r.is("GET", "[\\w-]+\\.apk")) return new Reply(200, "application/vnd.android.package-archive", apk());
        if (r.is("GET", "widget") || r.is("POST", "widget")) return widget(r);
        if (r.is("GET", "loyalty")) return loyalty(r, map(pages.get("loyalty")));
        if (r.is("GET", "([\\w-]+)\\.pdf") && pages.containsKey(r.g(1))) {
            Map<String, Object> p = map(pages.get(r.g(1)));
            return new Reply(200, "application/pdf", pdf(str(p.get("title")), str(p.get("body")).replaceAll("<[^>]+>", " ")));
        }
        if (r.is("GET", "([\\w/-]*)")) {
            Map<String, Object> p = map(pages.get(r.g(1).replaceAll("/$", "")));
            if (p != null) return page(200, str(p.get("title")), str(p.get("body")));
        }
        return page(404, "Stránka nenalezena", "<p>" + esc(r.path) + "</p>");
    }

    /**
     * The page that hosts a game or widget; it talks to the app through NativeAppInterface. The
     * game or widget and the player come in the preferences the app injects (URLParams: neodl,
     * playerid, sessiontoken, paymentid); the buttons send the events a game or widget sends.
     */
    private Reply host(Req r) {
        String script = "<script>function send(n,s,k){var e=JSON.stringify({eventName:n,eventData:{State:s||'',Key:k||'',CustomInfo:''}});"
            + "if(window.NativeAppInterface)NativeAppInterface.sendEvent(e);document.getElementById('log').textContent+=e+'\\n';}"
            + "window.onload=function(){var p=window.getFrameworkPreferences?window.getFrameworkPreferences():'';"
            + "document.getElementById('prefs').textContent=typeof p==='string'?p:JSON.stringify(p);};</script>";
        String buttons = "";
        for (String[] b : new String[][]{{"mwc.instantGame.goToLobby", "Do lobby"}, {"mwc.instantGame.goToCashier", "Pokladna"},
            {"mwc.instantGame.switchToMoneyMode", "Hrát o peníze"}, {"nghs.onShowChat", "Chat"}, {"mwc.depositSucceeded", "Vklad proveden"},
            {"mwc.onDepositAborted", "Vklad zrušen"}, {"mwc.depositTimeout", "Vklad vypršel"}})
            buttons += "<button onclick=\"send('" + b[0] + "')\">" + b[1] + "</button> ";
        for (String[] b : new String[][]{{"GamesLobby", "Hry"}, {"TransactionsHistory", "Historie transakcí"}})
            buttons += "<button onclick=\"send('mwc.openPage','','" + b[0] + "')\">" + b[1] + "</button> ";
        buttons += "<button onclick=\"send('mwc.onStateChange','idle')\">Zavřít</button>";
        return page(200, "Hra", script + "<p>Parametry: <code>" + esc(r.query) + "</code></p><pre id=\"prefs\"></pre>" + buttons + "<pre id=\"log\"></pre>");
    }

    /** The deposit widget: GET shows the form for a live session, POST adds the amount to the balance. */
    private Reply widget(Req r) {
        Map<String, List<String>> f = r.method.equals("POST") ? Req.form(r.body) : r.query;
        String token = f.containsKey("SessionToken") ? f.get("SessionToken").get(0) : null;
        String player = f.containsKey("playerid") ? f.get("playerid").get(0) : null;
        Map<String, Object> p = s.players.session(token, player);
        if (p == null) return page(401, "Přihlášení vypršelo", "<p>Přihlaste se prosím znovu.</p>");
        if (r.method.equals("GET")) {
            String hidden = "";
            for (String k : new String[]{"SessionToken", "playerid", "paymentid"})
                if (f.containsKey(k)) hidden += "<input type=\"hidden\" name=\"" + k + "\" value=\"" + esc(f.get(k).get(0)) + "\">";
            return page(200, "Vklad", "<p>Zůstatek: " + p.get("balance") + " " + p.get("currency") + "</p><form method=\"post\">" + hidden
                + "<input name=\"amount\" type=\"number\" min=\"1\" value=\"500\"> <button type=\"submit\">Vložit</button></form>");
        }
        double amount = f.containsKey("amount") ? Double.parseDouble(f.get("amount").get(0)) : 0;
        if (amount <= 0) return page(400, "Vklad", "<p>Zadejte kladnou částku.</p>");
        p.put("balance", num(p.get("balance")) + amount);
        return page(200, "Vklad proveden", "<p>Zůstatek: " + p.get("balance") + " " + p.get("currency") + "</p>");
    }

    /**
     * The loyalty club page for the player its S-PlayerID/S-SessionToken headers name: his points, the
     * filter the app passed, and buttons for the app's bannerIntegration bridge.
     */
    private Reply loyalty(Req r, Map<String, Object> page) {
        Map<String, Object> p = s.players.session(r.h("S-SessionToken"), r.h("S-PlayerID"));
        if (p == null || p.get("calverio") == null) return page(401, "Přihlášení vypršelo", "<p>Přihlaste se prosím znovu.</p>");
        String buttons = "";
        for (String[] b : new String[][]{{"changeCalverioFilter('casino')", "Jen kasino"}, {"openLinkBrowser('" + s.url("/web/promo") + "')", "Akce"},
            {"openNgDeposit()", "Vklad"}, {"openNgWithdrawal()", "Výběr"}, {"openPdf('" + s.url("/web/loyalty.pdf") + "')", "Pravidla"},
            {"startCalverioGame('103')", "Hrát"}})
            buttons += "<button onclick=\"window.bannerIntegration." + b[0] + "\">" + b[1] + "</button> ";
        return page(200, str(page.get("title")), str(page.get("body")) + "<p>Body: " + map(p.get("calverio")).get("points")
            + "</p><p>Filtr: " + esc(r.q("filter") == null ? "" : r.q("filter")) + "</p>" + buttons);
    }

    /**
     * The registration site (/registrace, at the site root): a new player's sign-up, or, for the
     * session its S-PlayerID/S-SessionToken headers hand over (a temporary account the login sent
     * here), the completion of that player's registration. neodl=login is the site's login step.
     */
    Reply registration(Req r) {
        Map<String, Object> page = map(map(s.data("cms").get("pages")).get("registrace"));
        Map<String, Object> p = s.players.session(r.h("S-SessionToken"), r.h("S-PlayerID"));
        String link = "<button onclick=\"window.generalIntegration.openDeepLink('exampleapp://home/login')\">Přihlásit se</button>";
        if (p != null) return page(200, "Dokončení registrace", "<p>Dokončete registraci účtu " + esc(p.get("email")) + ".</p>");
        return page(200, str(page.get("title")), str(page.get("body")) + ("login".equals(r.q("neodl")) ? "" : link));
    }

    /** The pages at the site root, by path (data/cms.json site: the home page, the warning banner's page, My Account's web view). */
    Reply site(Req r, String path) {
        Map<String, Object> p = map(map(s.data("cms").get("site")).get(path));
        if (p == null || !r.method.equals("GET")) return Reply.error(404, "Resource not found");
        return page(200, str(p.get("title")), str(p.get("body")));
    }

    Reply geoblocking(Req r) {
        if (!r.path.isEmpty()) return Reply.error(404, "Resource not found");
        List<Object> blocked = list(map(s.config().get("geo")).get("blockedAddresses"));
        if (blocked != null && blocked.contains(r.remote)) return Reply.json(403, obj("blocked", true, "address", r.remote));
        return Reply.json(obj("blocked", false, "address", r.remote));
    }

    private static byte[] apk() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) { zip.putNextEntry(new ZipEntry("AndroidManifest.xml")); }
        return out.toByteArray();
    }

    private static byte[] image(String name, String format) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** A one-page PDF with the title and text (accents dropped: the built-in font is Latin-1). */
    private static byte[] pdf(String title, String text) {
        String t = Normalizer.normalize(title + " - " + text.trim(), Normalizer.Form.NFD).replaceAll("[^\\x20-\\x7e]", "").replaceAll("[()\\\\]", "");
        String stream = "BT /F1 12 Tf 40 800 Td (" + t + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objects.length; k++) {
            offsets.add(b.length());
            b.append(k + 1).append(" 0 obj\n").append(objects[k]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
