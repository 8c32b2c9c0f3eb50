package com.calvofen.daniel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.utils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/**
 * Test support: the stand-in backend (stubs/server, standin.StandInServer) on the ports given by
 * the system properties standin.port and standin.socketport, which the app reaches through
 * charter.host and charter.socket. It runs as a child process (its log in target/standin.log).
 */
public final class StandIn {
    public static final int PORT = Integer.getInteger("standin.port", 18080);
    public static final int SOCKET_PORT = Integer.getInteger("standin.socketport", 18081);
    private static final File LOG = new File("target/standin.log");
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis() % 100000000L);

    private StandIn() {
    }

    /** Starts the stand-in once per test JVM unless it already answers; waits until it does. */
    public static synchronized void start() {
        rearmClicks();
        if (answers(PORT) && answers(SOCKET_PORT)) return;
        try {
            Process process = null;
            if (!answers(PORT)) {
                String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
                LOG.getParentFile().mkdirs();
                process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", cp,
                        "standin.StandInServer", "" + PORT, "" + SOCKET_PORT).redirectErrorStream(true).redirectOutput(LOG).start();
                final Process child = process;
                Runtime.getRuntime().addShutdownHook(new Thread(child::destroy));
            }
            for (long end = System.currentTimeMillis() + 60000; !(answers(PORT) && answers(SOCKET_PORT)); Thread.sleep(100)) {
                if (System.currentTimeMillis() > end || process != null && !process.isAlive())
                    throw new AssertionError("the stand-in server did not start, see " + LOG);
            }
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The last SMS code the stand-in logged for the account (an email or "+86..." number). */
    public static String smsCode(String account) {
        String prefix = "SMS code for " + account + ": ", code = null;
        try {
            for (String line : Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8))
                if (line.startsWith(prefix)) code = line.substring(prefix.length()).trim();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        if (code == null) throw new AssertionError("no SMS code for " + account + " in " + LOG);
        return code;
    }

    /**
     * Signs up a new user through the stand-in's endpoints without storing it. Returns the server's
     * user (token, userId) plus the account's telephone, email and password.
     */
    public static JSONObject signUp() {
        start();
        String number = "139" + String.format("%08d", NEXT.incrementAndGet() % 100000000L);
        JSONObject body = new JSONObject();
        body.put("name", "Test User");
        body.put("telephone_number", number);
        body.put("telephone_country_code", "+86");
        body.put("email", "user" + number + "@example.com");
        body.put("password", "secret1");
        body.put("language", "en-US");
        post("/api/users/signup", body.toJSONString(), null);
        body.put("verification_code", smsCode("+86" + number));
        JSONObject user = JSON.parseObject(post("/api/users/signupWithCode", body.toJSONString(), null));
        user.put("telephone", "+86" + number);
        user.put("email", body.get("email"));
        user.put("password", body.get("password"));
        return user;
    }

    /** A new user, stored as the app stores a signed-in user; returns what signUp() returns. */
    public static JSONObject signIn() {
        JSONObject user = signUp();
        JSONObject stored = new JSONObject();
        stored.put("token", user.get("token"));
        stored.put("userId", user.get("userId"));
        SPUtils.getInstance().setUser(stored.toJSONString());
        BaseApplication.clearUser();
        return user;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; ; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves a booking to a status (1-6, 9) as the backend's operators would. */
    public static void setBookingStatus(int bookingId, int status) {
        post("/standin/bookings/" + bookingId + "/status", "" + status, null);
    }

    /** Posts an agent's message to a conversation; it is also emitted on the socket. */
    public static void agentMessage(int conversationId, String text) {
        post("/standin/conversations/" + conversationId + "/messages", text, null);
    }

    /** POSTs to the stand-in and returns the reply; fails on an error status. */
    public static String post(String path, String body, String token) {
        start();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (token != null) c.setRequestProperty("Authorization", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            try (InputStream in = status < 300 ? c.getInputStream() : c.getErrorStream()) {
                String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (status >= 300) throw new AssertionError("POST " + path + " gave " + status + ": " + reply);
                return reply;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ButterKnife ignores clicks after one until a main-looper post re-enables them; Robolectric
     * drops that post when a test ends, so each test starts with clicks enabled again.
     */
    private static void rearmClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean answers(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
