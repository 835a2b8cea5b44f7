// Stand-in for the app's backend: a small HTTP server (JDK HttpServer + Gson) that answers the calls of base/ApiServer.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台替身: 在 127.0.0.1 上监听, 状态在内存中, 启动和 reset() 时从 seed.json 读入.
 * POST /api/... 为表单 (上传为 multipart, 字段 file); GET /uploads/&lt;id&gt;.jpg 取回上传的图片
 * (id_card_N.jpg 为种子用户的身份证照片, 取 seed.json 旁的 id_card.png).
 */
public class BackendServer {
    private static BackendServer instance;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Store store = new Store();
    private final Api api = new Api(store);
    private HttpServer http;
    private ExecutorService pool;

    /** 启动 (已启动则直接返回同一实例). */
    public static synchronized BackendServer start(int port) {
        if (instance != null) return instance;
        BackendServer s = new BackendServer();
        try {
            s.store.load();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start: " + e, e);
        }
        s.http.createContext("/", s::handle);
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.start();
        instance = s;
        System.out.println("[backend] listening on http://127.0.0.1:" + port + "/ seed=" + Store.seedPath());
        return s;
    }

    public synchronized void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (BackendServer.class) { if (instance == this) instance = null; }
    }

    /** 从 seed.json 重新读入全部状态 (令牌, 验证码, 上传也清空). */
    public void reset() {
        synchronized (store) {
            try { store.load(); } catch (IOException e) { throw new IllegalStateException(e); }
        }
    }

    /** 最近一次为该手机号和类型生成的短信验证码 (代替读短信); 没有则 null. */
    public static String lastCode(String mobile, String type) {
        BackendServer s;
        synchronized (BackendServer.class) { s = instance; }
        if (s == null) return null;
        synchronized (s.store) { return s.store.lastCodes.get(mobile + "|" + type); }
    }

    public static void main(String[] args) throws InterruptedException {
        start(18090);
        Thread.currentThread().join();
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) { serveUpload(ex, path); return; }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> form = new HashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), form);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] file = null;
            if (type.startsWith("multipart/form-data")) {
                file = Multipart.filePart(body, type, "file");
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            }
            String route = path.startsWith("/") ? path.substring(1) : path;
            JsonObject answer;
            synchronized (store) { answer = api.call(route, form, file); }
            if (answer == null) {
                JsonObject nf = new JsonObject();
                nf.addProperty("code", 0);
                nf.addProperty("message", "接口不存在");
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(nf).getBytes(StandardCharsets.UTF_8));
                return;
            }
            System.out.println("[backend] " + route + " -> code " + answer.get("code") + " " + Store.s(answer, "message"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveUpload(HttpExchange ex, String path) throws IOException {
        byte[] data = null;
        String name = path.substring("/uploads/".length());
        if (name.matches("id_card_\\d+\\.jpg")) { // 种子用户的身份证照片: seed.json 旁的占位图
            data = Files.readAllBytes(Paths.get(Store.seedPath()).resolveSibling("id_card.png"));
        }
        try {
            int id = Integer.parseInt(name.replace(".jpg", ""));
            synchronized (store) { data = store.files.get(id); }
        } catch (NumberFormatException ignored) { }
        if (data == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        boolean png = data.length > 4 && data[0] == (byte) 0x89 && data[1] == 'P';
        send(ex, 200, png ? "image/png" : "image/jpeg", data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
