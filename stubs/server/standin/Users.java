package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static standin.StandInServer.*;

/** Stand-in backend (see StandInServer): users and sign-in, conversations, file uploads. */
final class Users {
    static final Map<Integer, JSONObject> USERS = new LinkedHashMap<>();
    static final Map<String, Integer> TOKENS = new HashMap<>();
    static final Map<Integer, JSONObject> CONVERSATIONS = new LinkedHashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, JSONObject> SIGNUPS = new HashMap<>();
    private static final Map<Integer, JSONObject> FILES = new HashMap<>();
    private static final int TTL = 1209600;

    static void routes() {
        route("POST /users/requestCode", r -> {
            JSONObject b = r.json();
            signIn(b);
            sendCode(account(b));
            return o("sent", true);
        });
        route("POST /users/loginWithCode", r -> {
            JSONObject b = r.json();
            JSONObject u = signIn(b);
            checkCode(account(b), b);
            return login(u);
        });
        route("POST /users/signup", r -> {
            JSONObject b = r.json();
            String phone = phone(b);
            if (blank(b.getString("name"))) throw fail(400, "Please enter your name|请输入姓名");
            if (!phone.matches("\\+\\d{6,16}")) throw fail(400, "Please enter a valid telephone number|请输入有效的手机号");
            if (b.getString("email") == null || !b.getString("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                throw fail(400, "Please enter a valid email|请输入有效的邮箱");
            if (b.getString("password") == null || b.getString("password").length() < 6)
                throw fail(400, "The password needs at least 6 characters|密码至少6位");
            unused(phone, b.getString("email"));
            SIGNUPS.put(phone, b);
            sendCode(phone);
            return o("sent", true);
        });
        route("POST /users/signupWithCode", r -> {
            JSONObject b = r.json();
            String phone = phone(b);
            JSONObject s = SIGNUPS.get(phone);
            if (s == null) throw fail(400, "Please request a verification code first|请先获取验证码");
            checkCode(phone, b);
            unused(phone, s.getString("email"));
            SIGNUPS.remove(phone);
            int id = id();
            USERS.put(id, o("userId", id, "name", s.getString("name").trim(), "email", s.getString("email").trim(), "telephone", phone,
                    "password", s.getString("password"), "language", s.getString("language"), "createdOn", now()));
            return login(USERS.get(id));
        });
        route("POST /users/check", r -> o("valid", true, "userId", r.me().get("userId"), "ttl", TTL));
        route("GET /users/info", r -> info(r.me()));
        route("PUT /users/*", r -> {
            JSONObject u = r.me();
            if (r.argInt(0) != u.getIntValue("userId")) throw fail(404, "No such user|未找到该用户");
            String name = r.json().getString("name");
            if (blank(name)) throw fail(400, "Please enter your name|请输入姓名");
            u.put("name", name.trim());
            return info(u);
        });
        route("POST /users/userpassword", Users::password);
        route("POST /users/updatePassword", Users::password);
        route("POST /users/language", r -> {
            JSONObject u = r.me();
            Object v = r.value();
            if (!"en-US".equals(v) && !"zh-CN".equals(v)) throw fail(400, "Unsupported language|不支持的语言");
            u.put("language", v);
            return o("language", v);
        });
        route("POST /users/logout", r -> {
            r.me();
            TOKENS.remove(r.token);
            return o();
        });
        route("POST /users/reset", r -> {
            String email = r.json().getString("email");
            JSONObject u = USERS.values().stream().filter(x -> x.getString("email").equalsIgnoreCase(String.valueOf(email).trim()))
                    .findFirst().orElseThrow(() -> fail(404, "No account with this email|该邮箱未注册"));
            String pw = String.format("%08d", RND.nextInt(100_000_000));
            u.put("password", pw);
            log("Password reset for " + u.getString("email") + ": new password " + pw);
            return o();
        });
        route("POST /users/app", r -> {
            if (!(r.value() instanceof String key) || key.isBlank()) throw fail(400, "Unknown app|未知应用");
            return o("verified", true);
        });

        route("GET /Conversations/list", r -> {
            int me = r.me().getIntValue("userId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : CONVERSATIONS.values())
                if (c.getIntValue("userId") == me && !c.getBooleanValue("removed")) list.add(c);
            list.sort(Comparator.comparing((JSONObject c) -> c.getString("modifiedOn")).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject c : page(list, r)) {
                JSONArray msgs = c.getJSONArray("messages");
                out.add(o("id", c.get("id"), "title", c.get("title"), "modifiedOn", c.get("modifiedOn"),
                        "latestMessage", o("text", msgs.getJSONObject(msgs.size() - 1).get("text")),
                        "thumbnail", o("url", c.get("thumbnail")), "unread", unread(c).size(),
                        "subject", o("area", c.get("area"), "areaId", c.get("areaId"), "link", c.get("link"))));
            }
            return o("conversations", out);
        });
        route("GET /Conversations/unreadMessages", r -> {
            JSONObject all = unreadMessages(r.me().getIntValue("userId"), r.q.get("conversationIdArray"));
            return "true".equals(r.q.get("countOnly")) ? o("count", all.get("count")) : all;
        });
        route("GET /Conversations/*/messages", r -> conversation(r).getJSONArray("messages"));
        route("GET /Conversations/*/unreadMessages", r -> o("messages", unread(conversation(r))));
        route("POST /Conversations/*/send", r -> {
            JSONObject c = conversation(r);
            String text = r.form().get("message");
            if (blank(text)) throw fail(400, "The message is empty|消息不能为空");
            return o("messages", a(post(c, c.getIntValue("userId"), text)));
        });
        route("POST /Conversations/*/setAsRead", r -> {
            JSONObject c = conversation(r);
            String idsParam = r.form().get("messageIds");
            JSONArray ids = JSON.parseArray(blank(idsParam) ? "[]" : idsParam);
            int count = 0;
            for (Object m : unread(c)) {
                if (ids.contains(((JSONObject) m).get("id"))) {
                    ((JSONObject) m).put("read", true);
                    count++;
                }
            }
            // Pushed a moment after the reply: the app subtracts what it read on the reply, then takes the new total.
            CompletableFuture.delayedExecutor(300, TimeUnit.MILLISECONDS).execute(() -> {
                synchronized (LOCK) {
                    pushUnread(c.getIntValue("userId"));
                }
            });
            return o("count", count);
        });
        route("POST /Conversations/*/remove", r -> {
            JSONObject c = conversation(r);
            c.put("removed", true);
            return o("id", c.get("id"), "conversationId", c.get("id"), "removed", true);
        });

        route("POST /Files/upload", r -> {
            JSONObject u = r.me();
            String type = String.valueOf(r.headers.getFirst("Content-Type"));
            int at = type.indexOf("boundary=");
            if (at < 0) throw fail(400, "A multipart upload was expected|上传格式错误");
            String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
            for (String part : new String(r.raw, ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
                String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (content.isEmpty()) throw fail(400, "The file is empty|文件为空");
                if (content.length() > 8 << 20) throw fail(413, "The file is too large|文件过大");
                String ctype = part.substring(0, head).replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                int id = id();
                FILES.put(id, o("id", id, "userId", u.get("userId"), "type", ctype.contains("/") ? ctype.trim() : "image/png",
                        "bytes", content.getBytes(ISO_8859_1)));
                return o("id", id, "url", base + "/api/Files/" + id);
            }
            throw fail(400, "No file in the upload|未找到上传的文件");
        });
        route("GET /Files/*", r -> {
            JSONObject f = FILES.get(r.argInt(0));
            if (f == null) throw fail(404, "File not found|文件不存在");
            return new Raw(f.getString("type"), (byte[]) f.get("bytes"));
        });
    }

    /** An uploaded file's URL if it belongs to the user, else null. */
    static String fileUrl(int id, JSONObject user) {
        JSONObject f = FILES.get(id);
        return f != null && f.getIntValue("userId") == user.getIntValue("userId") ? base + "/api/Files/" + id : null;
    }

    private static String account(JSONObject b) {
        String a = !blank(b.getString("email")) ? b.getString("email") : b.getString("telephone");
        if (blank(a)) throw fail(400, "Please enter your email or telephone number|请输入邮箱或手机号");
        return a.trim().replaceAll("[\\s-]", "");
    }

    private static String phone(JSONObject b) {
        return (String.valueOf(b.getString("telephone_country_code")) + b.getString("telephone_number")).replaceAll("[\\s-]", "");
    }

    /** The user named by email or telephone in the body, with the right password. */
    private static JSONObject signIn(JSONObject b) {
        String a = account(b);
        JSONObject u = USERS.values().stream().filter(x -> a.equalsIgnoreCase(x.getString("email")) || a.equals(x.getString("telephone")))
                .findFirst().orElseThrow(() -> fail(404, "No account with this email or telephone number|该账号不存在"));
        if (!u.getString("password").equals(b.getString("password"))) throw fail(401, "Wrong password|密码错误");
        return u;
    }

    private static void unused(String phone, String email) {
        for (JSONObject u : USERS.values()) {
            if (u.getString("telephone").equals(phone)) throw fail(409, "This telephone number is already registered|该手机号已注册");
            if (u.getString("email").equalsIgnoreCase(email.trim())) throw fail(409, "This email is already registered|该邮箱已注册");
        }
    }

    private static void sendCode(String account) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        CODES.put(account, code);
        log("SMS code for " + account + ": " + code);
    }

    private static void checkCode(String account, JSONObject b) {
        String code = CODES.get(account);
        if (code == null || !code.equals(String.valueOf(b.getString("verification_code")).trim()))
            throw fail(400, "Wrong verification code|验证码错误");
        CODES.remove(account);
    }

    private static JSONObject login(JSONObject u) {
        byte[] bytes = new byte[24];
        RND.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte x : bytes) token.append(String.format("%02x", x));
        TOKENS.put(token.toString(), u.getIntValue("userId"));
        return o("token", token.toString(), "userId", u.get("userId"), "ttl", TTL, "created", now());
    }

    private static Object password(Req r) {
        JSONObject u = r.me(), b = r.json();
        if (!u.getString("password").equals(b.getString("old_password"))) throw fail(400, "The old password is wrong|原密码错误");
        if (b.getString("password") == null || b.getString("password").length() < 6)
            throw fail(400, "The password needs at least 6 characters|密码至少6位");
        u.put("password", b.getString("password"));
        return o("success", true);
    }

    /**
     * Opens a conversation for what the user asked: the request as the user's message, then the
     * agent's acknowledgement.
     */
    static JSONObject open(Req r, JSONObject user, String title, String area, int areaId, String thumbnail, String request) {
        int id = id();
        JSONObject c = o("id", id, "userId", user.get("userId"), "title", title, "area", area, "areaId", areaId,
                "link", area.equals("booking") ? null : base + "/standin/subject/" + id, "thumbnail", img(thumbnail),
                "createdOn", now(), "modifiedOn", now(), "removed", false, "messages", new JSONArray());
        CONVERSATIONS.put(id, c);
        post(c, user.getIntValue("userId"), request);
        post(c, 0, r.t("Thank you, we have received your request. An agent will reply here shortly."
                + "|感谢您的申请，我们已收到，客服会尽快在此回复您。"));
        return c;
    }

    /** Adds a message (by the user, or by the agent when by is 0) and emits it to the user's sockets. */
    static JSONObject post(JSONObject c, int by, String text) {
        if (c == null) throw fail(404, "Conversation not found|会话不存在");
        int user = c.getIntValue("userId");
        JSONObject m = o("id", id(), "conversationId", c.get("id"), "text", text, "createdOn", now(), "createdBy", by, "read", by == user);
        c.getJSONArray("messages").add(m);
        c.put("modifiedOn", m.get("createdOn"));
        c.put("removed", false);
        if (io != null) io.getRoomOperations("user/" + user).sendEvent("Conversations/" + c.get("id") + "/messages", map(m));
        if (by != user) pushUnread(user);
        return m;
    }

    /** The user's profile as GET /users/info answers it. */
    private static JSONObject info(JSONObject u) {
        return o("userId", u.get("userId"), "name", u.get("name"), "email", u.get("email"), "telephone", u.get("telephone"));
    }

    /** The unread messages of the user's conversations (of all, or of those in the JSON id array). */
    private static JSONObject unreadMessages(int user, String idsParam) {
        JSONArray out = new JSONArray();
        int count = 0;
        for (JSONObject c : CONVERSATIONS.values()) {
            if (c.getIntValue("userId") != user || idsParam != null && !JSON.parseArray(idsParam).contains(c.get("id"))) continue;
            JSONArray unread = unread(c);
            count += unread.size();
            out.add(o("id", c.get("id"), "messages", unread));
        }
        return o("count", count, "conversations", out);
    }

    /** Emits to the user's sockets what GET /Conversations/unreadMessages answers. */
    private static void pushUnread(int user) {
        if (io != null) io.getRoomOperations("user/" + user).sendEvent("Conversations/unreadMessages", map(unreadMessages(user, null)));
    }

    static String lastText(int conversationId) {
        JSONArray m = CONVERSATIONS.get(conversationId).getJSONArray("messages");
        return m.getJSONObject(m.size() - 1).getString("text");
    }

    private static JSONObject conversation(Req r) {
        JSONObject c = CONVERSATIONS.get(r.argInt(0));
        if (c == null || c.getIntValue("userId") != r.me().getIntValue("userId")) throw fail(404, "Conversation not found|会话不存在");
        return c;
    }

    private static JSONArray unread(JSONObject c) {
        JSONArray out = new JSONArray();
        for (Object m : c.getJSONArray("messages")) if (!((JSONObject) m).getBooleanValue("read")) out.add(m);
        return out;
    }

    /** The page a non-booking conversation's subject link opens: what was asked. */
    static String subjectPage(Req r) {
        JSONObject c = CONVERSATIONS.get(r.argInt(0));
        if (c == null) throw fail(404, "Conversation not found|会话不存在");
        String text = c.getJSONArray("messages").getJSONObject(0).getString("text");
        return "<html><body><h3>" + esc(c.getString("title")) + "</h3><p>" + esc(text).replace("\n", "<br>") + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Users() {
    }
}
