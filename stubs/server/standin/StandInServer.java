package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * STAND-IN FOR THE APP'S BACKEND, for development runs and tests only (the real backend is not
 * available). It answers every request the app's controllers make, under the path prefix /api,
 * from in-memory data: the fixed set in Seed plus whatever the requests create. Socket.IO runs on
 * a second port. Both bind to 127.0.0.1.
 *
 * Usage: java standin.StandInServer [httpPort] [socketPort] (defaults: the system properties
 * standin.port and standin.socketport, else 18080 and 18081). SMS codes and password
 * resets are written to stdout ("SMS code for <account>: 123456"). Stand-in-only paths for tests
 * (never called by the app): POST /standin/bookings/{id}/status (body: the status number) and
 * POST /standin/conversations/{id}/messages (body: text, posted by the agent).
 */
public final class StandInServer {
    static final Object LOCK = new Object();
    static final SecureRandom RND = new SecureRandom();
    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    static String base = "http://127.0.0.1:18080";
    static SocketIOServer io;
    private static int ids = 1000;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply that is not JSON (PDF, image, HTML). */
    record Raw(String type, byte[] bytes) {
    }

    /** Ends a request with {"error":{"message":...}}; the message is "English|中文". */
    static final class Fail extends RuntimeException {
        final int status;
        final boolean msgKey;

        Fail(int status, String message, boolean msgKey) {
            super(message);
            this.status = status;
            this.msgKey = msgKey;
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 18080);
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("standin.socketport", 18081);
        base = "http://127.0.0.1:" + port;
        Users.routes();
        Trips.routes();
        Offers.routes();
        route("GET /img/*", r -> new Raw("image/png", png(r.arg(0))));
        route("GET /standin/subject/*", r -> new Raw("text/html; charset=utf-8", Users.subjectPage(r).getBytes(UTF_8)));
        route("POST /standin/bookings/*/status", r -> Trips.setStatus(Trips.BOOKINGS.get(r.argInt(0)), Integer.parseInt(r.body.trim()), r));
        route("POST /standin/conversations/*/messages", r -> Users.post(Users.CONVERSATIONS.get(r.argInt(0)), 0, r.body));

        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort);
        config.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(config);
        io.addEventListener("authentication", String.class, (client, token, ack) -> {
            Integer user;
            synchronized (LOCK) {
                user = Users.TOKENS.get(token);
            }
            if (user == null) {
                client.sendEvent("unauthorized", map(o("message", "Invalid token")));
            } else {
                client.joinRoom("user/" + user);
                client.sendEvent("authenticated", map(o("userId", user)));
            }
        });
        io.start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        http.createContext("/", StandInServer::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        log("Stand-in server: REST " + base + "/api, Socket.IO http://127.0.0.1:" + socketPort);
    }

    static void route(String key, Handler handler) {
        ROUTES.put(key, handler);
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String lang = lang(ex.getRequestHeaders());
        byte[] out;
        try {
            Req r = new Req(ex, lang);
            Object result;
            synchronized (LOCK) {
                result = dispatch(r);
            }
            if (result instanceof Raw raw) {
                type = raw.type();
                out = raw.bytes();
            } else {
                out = json(result).getBytes(UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            String[] m = f.getMessage().split("\\|", 2);
            String text = lang.equals("zh") && m.length > 1 ? m[1] : m[0];
            out = json(o("error", f.msgKey ? o("message", text, "msg", text) : o("message", text))).getBytes(UTF_8);
        } catch (Exception e) {
            status = e instanceof RuntimeException ? 400 : 500;
            out = json(o("error", o("message", "Bad request: " + e))).getBytes(UTF_8);
            if (status == 500) e.printStackTrace(System.out);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object dispatch(Req r) throws Exception {
        for (Map.Entry<String, Handler> e : ROUTES.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            String[] p = key[1].split("/");
            if (!key[0].equals(r.method) || p.length != r.seg.length) continue;
            List<String> args = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < p.length && match; i++) {
                if (p[i].equals("*")) args.add(r.seg[i]);
                else match = p[i].equals(r.seg[i]);
            }
            if (match) {
                r.args = args;
                return e.getValue().handle(r);
            }
        }
        throw fail(404, "Unknown request " + r.method + " " + String.join("/", r.seg));
    }

    /** One request: path segments (after /api), decoded query, body, language and token. */
    static final class Req {
        final String method, body, lang, token;
        final String[] seg;
        final byte[] raw;
        final Headers headers;
        final Map<String, String> q = new HashMap<>();
        List<String> args;

        Req(HttpExchange ex, String lang) throws IOException {
            method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            seg = (path.startsWith("/api/") ? path.substring(4) : path).split("/");
            for (int i = 0; i < seg.length; i++) seg[i] = decode(seg[i]);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String kv : query.split("&")) {
                    int i = kv.indexOf('=');
                    q.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
                }
            }
            raw = ex.getRequestBody().readAllBytes();
            body = new String(raw, UTF_8);
            headers = ex.getRequestHeaders();
            this.lang = lang;
            String auth = headers.getFirst("Authorization");
            token = auth != null && !auth.isBlank() ? auth.trim() : q.get("access_token");
        }

        String arg(int i) {
            return args.get(i);
        }

        int argInt(int i) {
            return Integer.parseInt(args.get(i));
        }

        int qi(String key, int def) {
            String v = q.get(key);
            return v == null || v.isBlank() ? def : Integer.parseInt(v.trim());
        }

        /** The body as any JSON value (object, array, number, string). */
        Object value() {
            if (body.isBlank()) throw fail(400, "The request is empty|请求内容为空");
            return JSON.parse(body);
        }

        JSONObject json() {
            if (value() instanceof JSONObject o) return o;
            throw fail(400, "A JSON object was expected|请求格式错误");
        }

        /** A bare number body (or a string or {"id":n}) as an int. */
        int number() {
            Object v = value();
            if (v instanceof JSONObject o) v = o.get("id");
            if (v == null) throw fail(400, "An id was expected|缺少编号");
            return Integer.parseInt(v.toString().trim());
        }

        Map<String, String> form() {
            Map<String, String> m = new HashMap<>();
            for (String kv : body.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
            return m;
        }

        JSONObject user() {
            Integer id = token == null ? null : Users.TOKENS.get(token);
            return id == null ? null : Users.USERS.get(id);
        }

        JSONObject me() {
            JSONObject u = user();
            if (u == null) throw fail(401, "Please sign in again|请重新登录");
            return u;
        }

        /** Picks the request's language from "English|中文". */
        String t(String text) {
            String[] m = text.split("\\|", 2);
            return lang.equals("zh") && m.length > 1 ? m[1] : m[0];
        }

        /** Picks en or zh from a seed row. */
        String name(JSONObject row) {
            return row.getString(lang.equals("zh") && row.containsKey("zh") ? "zh" : "en");
        }
    }

    static String lang(Headers h) {
        String l = h.getFirst("accepts-language");
        return l != null && l.toLowerCase().startsWith("zh") ? "zh" : "en";
    }

    private static String decode(String s) {
        // The app puts raw text into query strings, so a "+" is a plus sign, not a space.
        return URLDecoder.decode(s.replace("+", "%2B"), UTF_8);
    }

    static Fail fail(int status, String message) {
        return new Fail(status, message, false);
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONArray a(Object... items) {
        return new JSONArray(new ArrayList<>(List.of(items)));
    }

    static String json(Object value) {
        return JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect);
    }

    static Map<String, Object> map(JSONObject o) {
        return new LinkedHashMap<>(JSON.parseObject(json(o)));
    }

    static <T> List<T> page(List<T> list, Req r) {
        int skip = Math.max(0, r.qi("skip", 0)), limit = Math.max(0, r.qi("limit", 1000));
        return new ArrayList<>(list.subList(Math.min(skip, list.size()), Math.min(list.size(), skip + limit)));
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static int id() {
        return ++ids;
    }

    static String now() {
        return UTC.format(Instant.now());
    }

    static ZoneId zone(JSONObject airport) {
        return ZoneId.of(Seed.CITIES.get(airport.getIntValue("cityId")).getString("zone"));
    }

    static void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    /** URL of a generated placeholder picture. */
    static String img(String name) {
        return base + "/img/" + name.toLowerCase().replaceAll("[^a-z0-9]+", "-") + ".png";
    }

    /** EmptyLegPhoto list: each photo with LARGE, MEDIUM and SMALL copies. */
    static JSONArray photoCopies(String... names) {
        JSONArray list = new JSONArray();
        for (String n : names) {
            JSONArray copies = new JSONArray();
            for (String size : new String[]{"LARGE", "MEDIUM", "SMALL"}) copies.add(o("size", size, "url", img(n)));
            list.add(o("copies", copies));
        }
        return list;
    }

    /** Photos bean: one URL per size key. */
    static JSONObject photoSizes(String name) {
        return o("SMALL", img(name), "MEDIUM", img(name), "LARGE", img(name), "THUMBNAIL", img(name));
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        g.setColor(c);
        g.fillRect(0, 0, 160, 100);
        g.setColor(c.darker());
        g.fillRect(0, 70, 160, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF (Helvetica) holding the given lines of ASCII text. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 790 Td\n");
        for (String l : lines) {
            text.append('(').append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(")
                    .replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(ISO_8859_1);
    }

    private StandInServer() {
    }
}
