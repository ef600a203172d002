// Stand-in for the app's backend (not available): JDK HTTP server on 127.0.0.1 with in-memory state.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private volatile Store store;
    private volatile Api api;
    private volatile Pages pages;

    private StubServer(HttpServer http) {
        this.http = http;
        reset();
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
            } finally {
                ex.close();
            }
        });
        http.setExecutor(pool);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Drops all state and starts again from the seed. */
    public void reset() {
        Store s = new Store(baseUrl());
        api = new Api(s);
        pages = new Pages(s);
        store = s;
    }

    /** The last SMS code issued for a phone (what the SMS gateway would have delivered), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Sms sms = store.sms.get(phone);
            return sms == null ? null : sms.code;
        }
    }

    /** Publishes an app version, as the platform's admin would; getVersion answers with it. */
    public void publishVersion(String versionNumber, String versionUrl) {
        synchronized (store) {
            store.versionInfo = Api.obj("versionNumber", versionNumber, "versionUrl", versionUrl);
        }
    }

    /** Customers place n more orders like order orderId, each a minute older (orders come from the customers' app). */
    public void repeatOrder(int orderId, int n) {
        synchronized (store) {
            Store.Order o = Store.find(store.orders, x -> x.orderId == orderId);
            for (int i = 1; i <= n; i++) {
                Store.Order c = Api.G.fromJson(Api.G.toJson(o), Store.Order.class);
                c.orderId = store.next();
                c.orderNo = o.orderNo.substring(0, 8) + c.orderId;
                c.createTime = o.createTime - i * 60000L;
                c.paymentTime = c.createTime + 60000;
                c.merchantId = o.merchantId;
                c.clerkId = o.clerkId;
                c.doneTime = o.doneTime;
                store.orders.add(c);
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("Stand-in server at " + s.baseUrl() + " (app setting: -Dhuhu.server=" + s.baseUrl() + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        if ("POST".equals(method) && path.equals("/api/file/uploadImage")) {
            upload(ex);
        } else if ("POST".equals(method) && path.startsWith("/api/")) {
            api(ex, path);
        } else if ("GET".equals(method)) {
            get(ex, path);
        } else {
            send(ex, 405, "text/plain", new byte[0], null);
        }
    }

    private static byte[] read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String token) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (token != null) ex.getResponseHeaders().set("Authorization", token);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** {"head":{"statusCode","resultMessage"},"data"}, always with HTTP 200. */
    private static void reply(HttpExchange ex, int code, String msg, Object data, String token) throws IOException {
        JsonObject out = Api.obj("head", Api.obj("statusCode", code, "resultMessage", msg), "data", data);
        send(ex, 200, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8), token);
    }

    /** Body {"data": {...}}; an empty body or {} means no parameters. */
    private void api(HttpExchange ex, String path) throws IOException {
        String body = new String(read(ex), StandardCharsets.UTF_8).trim();
        JsonObject data = new JsonObject();
        try {
            JsonElement root = body.isEmpty() ? null : JsonParser.parseString(body);
            JsonElement d = root != null && root.isJsonObject() ? root.getAsJsonObject().get("data") : null;
            if (d != null && d.isJsonObject()) data = d.getAsJsonObject();
        } catch (JsonParseException e) {
            reply(ex, 1002, "请求格式错误", null, null);
            return;
        }
        int code = 1000;
        String msg = "成功", token;
        Object result = null;
        synchronized (store) {
            try {
                result = api.call(path, data, ex.getRequestHeaders().getFirst("Authorization"));
            } catch (Api.Fail f) {
                code = f.code;
                msg = f.getMessage();
            }
            token = api.issued;
            result = result == null ? null : Api.G.toJsonTree(result);
        }
        reply(ex, code, msg, result, token);
    }

    /** Multipart part "imageFile": stored here, answered as Upload{fileName, previewUrl} = its URL. */
    private void upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = read(ex);
        String text = new String(body, StandardCharsets.ISO_8859_1), boundary = "\r\n--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        int part = text.indexOf("name=\"imageFile\""), start = text.indexOf("\r\n\r\n", part) + 4, end = text.indexOf(boundary, start);
        if (part < 0 || start < 4 || end <= start) {
            reply(ex, 1002, "上传失败", null, null);
            return;
        }
        Matcher name = Pattern.compile("filename=\"[^\"]*?(\\.\\w{1,5})?\"").matcher(text.substring(part, start));
        String ext = name.find() && name.group(1) != null ? name.group(1).toLowerCase() : ".jpg";
        String url;
        synchronized (store) {
            url = store.file("upload-" + store.next() + ext, Arrays.copyOfRange(body, start, end));
        }
        reply(ex, 1000, "成功", Api.obj("previewUrl", url, "fileName", url), null);
    }

    private void get(HttpExchange ex, String path) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            String[] p = kv.split("=", 2);
            query.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
        }
        byte[] bytes;
        String type = URLConnection.guessContentTypeFromName(path);
        synchronized (store) {
            if (path.equals("/validateAndCacheCardInfo.json")) {
                bytes = Pages.card(query.get("cardNo")).getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=UTF-8";
            } else if (path.startsWith("/files/")) {
                bytes = store.files.get(path.substring(7));
            } else if (path.startsWith("/qrcode/") && path.endsWith(".png")) {
                bytes = Pages.png(240, 0xFFFFFF, 0x000000); // placeholder for the QR code image
            } else {
                String html = pages.html(path, query);
                bytes = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=UTF-8";
            }
        }
        if (bytes == null) send(ex, 404, "text/plain", new byte[0], null);
        else send(ex, 200, type == null ? "application/octet-stream" : type, bytes, null);
    }
}
