// Stand-in for the platform's server, which can't be had here: a JDK HttpServer on a free localhost port that answers
// POST api/web/execute by its "service" key (and the area files) from state kept in memory, seeded from seed.json,
// with the regions of the app's own area list (src/main/assets/province.json), and serves the uploaded pictures back
// at the URLs that their uploads answered; the seeded pictures are plain placeholders served the same way.
// The public port is PushSocket's: it serves the push WebSocket and pipes the HTTP calls to the HttpServer, which
// answers one call at a time, so that a change of state and a read don't overlap.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    /** A refused request: answered as {code, msg} with the server's message. */
    public static class Fail extends RuntimeException {
        final int code;
        public Fail(String msg) { this(500, msg); }
        public Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One call: its form fields, its uploaded files by field name and the merchant that its token names (null when none). */
    public static class Req {
        public final Map<String, String> form;
        public final Map<String, byte[]> files;
        public final JsonObject merchant;
        Req(Map<String, String> form, Map<String, byte[]> files, JsonObject merchant) { this.form = form; this.files = files; this.merchant = merchant; }
        public String get(String key) { return form.getOrDefault(key, ""); }
        public String need(String key, String msg) {
            String v = form.get(key);
            if (v == null || v.trim().isEmpty()) throw new Fail(msg);
            return v.trim();
        }
        public JsonObject login() {
            if (merchant == null) throw new Fail(401, "登录已失效，请重新登录");
            return merchant;
        }
    }

    public interface Service { Object call(Req req); }

    static final Gson GSON = new Gson();
    public final JsonObject state;
    final Map<String, Service> services = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** The last SMS or voice code "sent" to each phone, where a test can read it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Each picture captcha's id and the code it shows, where a test can read it. */
    public final Map<String, String> captchas = new HashMap<>();
    /** The uploaded files by their path ("upload/..."), served back by GET at base + path. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** The base URL that start() answered, ending in "/". */
    public String base;
    private HttpServer http;
    private PushSocket port;

    public StubServer() throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty(
                "huadaxia.server.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!state.has("regions"))   // the area list that the app's picker offers, so that each of its districts is known here
            state.add("regions", JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/province.json")), StandardCharsets.UTF_8)));
        AccountServices.register(this);
        HomeServices.register(this);
        OrderServices.register(this);
        StoreServices.register(this);
        UserServices.register(this);
        DeviceServices.register(this);
    }

    public void on(String service, Service s) { services.put(service, s); }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, ending in "/". */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.createContext("/", ex -> { synchronized (this) { handle(ex); } });
        http.start();
        port = new PushSocket(this, http.getAddress().getPort());
        base = "http://127.0.0.1:" + port.port() + "/";
        for (JsonElement e : list("merchants"))
            if (e.getAsJsonObject().has("application"))
                for (String k : new String[]{"cardPositive", "cardNegative", "businessLicense"}) seedPicture(e.getAsJsonObject().getAsJsonObject("application"), k);
        for (JsonElement e : list("orders")) seedPicture(e.getAsJsonObject(), "returnFlowerPicture");
        return base;
    }

    /** A seeded picture ("upload/..."): kept as an upload, a plain grey placeholder, and named by its URL here. */
    private void seedPicture(JsonObject o, String key) throws IOException {
        String path = o.has(key) ? o.get(key).getAsString() : "";
        if (!path.startsWith("upload/")) return;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        synchronized (uploads) { uploads.put(path, out.toByteArray()); }
        o.addProperty(key, base + path);
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (port != null) port.close();
    }

    /** Pushes a message to the push sockets that the merchant with this phone has open. */
    public void push(String phone, Object message) { if (port != null) port.push(phone, message); }

    public JsonArray list(String name) { return state.getAsJsonArray(name); }

    public JsonObject merchantByPhone(String phone) {
        for (JsonElement e : list("merchants"))
            if (phone.equals(e.getAsJsonObject().get("mobileNumber").getAsString())) return e.getAsJsonObject();
        return null;
    }

    String newToken(JsonObject merchant) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        synchronized (tokens) { tokens.put(token, merchant.get("mobileNumber").getAsString()); }
        return token;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] file;
        synchronized (uploads) { file = uploads.get(path.substring(1)); }
        if (file != null) {
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(file); }
            return;
        }
        Object body;
        try {
            if (path.endsWith("hdx/files/system/timestampFile.txt")) body = state.get("areaVersion");
            else if (path.endsWith("hdx/files/system/regionFile.json")) body = state.get("regions");
            else if (services.containsKey(path.substring(1))) body = execute(ex, path.substring(1));
            else body = execute(ex, null);   // api/web/execute and the other paths that post a "service" key
        } catch (Fail f) {
            body = result(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            body = result(500, "服务器错误：" + e, null);
        }
        send(ex, 200, GSON.toJson(body));
    }

    /** Calls the service that the form's "service" key names, or the one registered under the path when pathKey is given. */
    private Object execute(HttpExchange ex, String pathKey) throws IOException {
        Map<String, String> form = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), form);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = readAll(ex.getRequestBody());
        if (type == null || !type.startsWith("multipart/")) parse(new String(raw, StandardCharsets.UTF_8), form);
        else parts(raw, type.substring(type.indexOf("boundary=") + 9), form, files);
        Service s = services.get(pathKey != null ? pathKey : form.get("service"));
        if (s == null) throw new Fail(404, "未知的服务：" + form.get("service"));
        String token = ex.getRequestHeaders().getFirst("token");
        String phone;
        synchronized (tokens) { phone = token == null ? null : tokens.get(token); }
        Object data = s.call(new Req(form, files, phone == null ? null : merchantByPhone(phone)));
        return result(200, "操作成功", data);
    }

    static JsonObject result(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", GSON.toJsonTree(data));
        return o;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** A multipart body: the parts with a file name into files, the others into the form, by their field names. */
    private static void parts(byte[] raw, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(part);
            if (head < 0 || !m.find() || m.start() > head) continue;
            byte[] value = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) files.put(m.group(1), value);
            else form.put(m.group(1), new String(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
