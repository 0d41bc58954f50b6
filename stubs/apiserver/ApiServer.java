// Stand-in for the app's API server (api.commodity.example / api.exchange.example, port 18889): state in memory, seeded from seed.json.
//
// Run from the project root after a build, as README.md shows:
//   mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
//   java -cp target/classes:$(cat target/cp.txt) apiserver.ApiServer
// Options: -Dapiserver.seed=<file> (default stubs/apiserver/seed.json; images are read from img/ beside it).
// From a test: ApiServer.start() (idempotent), .reset() back to the seed.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ApiServer {
    public static final String HOST = System.getProperty("apiserver.host", "127.0.0.1");
    public static final int PORT = 18889;
    /** The base URL the app uses; image and page URLs in the seed start with it. */
    public static final String BASE = "http://api.commodity.example:18889";

    /** One action: `/api` with method=X, or a path such as `/api/getBanner` or `/img`. */
    public interface Handler {
        /** Returns a JsonObject (sent as JSON) or a Reply (sent as is). */
        Object handle(Call call) throws Exception;
    }

    /** A reply that is not JSON: an HTML page, an image, or a 404. */
    public static final class Reply {
        public final int code;
        public final String type;
        public final byte[] body;

        public Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        public static Reply html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply notFound() {
            return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static ApiServer running;

    private final Map<String, Handler> methods = new HashMap<>();
    private final Map<String, Handler> paths = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private State state;
    boolean verbose;

    private ApiServer() {
        // One line per area; each area registers its own methods and paths.
        GeneralApi.register(this);
        MallApi.register(this);
        MeApi.register(this);
        SpotApi.register(this);
    }

    /** Starts the server on 127.0.0.1:18889, or returns the one already running in this JVM. */
    public static synchronized ApiServer start() {
        if (running != null) {
            return running;
        }
        ApiServer server = new ApiServer();
        server.reset();
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on " + HOST + ":" + PORT + " (already in use?)", e);
        }
        http.createContext("/", server::serve);
        http.setExecutor(null);
        http.start();
        running = server;
        return server;
    }

    /** Drops every change and session: the state is the seed file again. */
    public synchronized void reset() {
        state = State.load(seedFile());
    }

    public synchronized State state() {
        return state;
    }

    public static File seedFile() {
        return new File(System.getProperty("apiserver.seed", "stubs/apiserver/seed.json"));
    }

    /** Registers a handler for `/api` with form or query parameter method=name. */
    public void method(String name, Handler handler) {
        methods.put(name, handler);
    }

    /** Registers a handler for a path and everything under it, e.g. "/api/getinfolist" or "/img". */
    public void path(String prefix, Handler handler) {
        paths.put(prefix, handler);
    }

    public static void main(String[] args) {
        ApiServer server = start();
        server.verbose = true;
        System.out.println("API server stand-in listening on http://" + HOST + ":" + PORT
                + " (seed " + seedFile().getAbsolutePath() + "); map api.commodity.example and"
                + " api.exchange.example to 127.0.0.1 (stubs/hosts). Ctrl-C stops it.");
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            readBody(ex, params);
            Call call = new Call(path, params);
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " " + path + " " + params);
            }
            Object result;
            synchronized (this) {
                call.state = state;
                result = dispatch(call);
            }
            reply = result instanceof Reply ? (Reply) result : json((JsonElement) result);
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(error(0, "服务器内部错误：" + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private Object dispatch(Call call) throws Exception {
        Handler handler;
        if (call.path.equals("/api") || call.path.equals("/api/")) {
            String name = call.param("method");
            if (name.isEmpty()) {
                return error(0, "缺少 method 参数");
            }
            handler = methods.get(name);
            if (handler == null) {
                return error(0, "未知的 method：" + name);
            }
        } else {
            // The longest registered prefix wins; what follows it is split into call.rest.
            String prefix = call.path.endsWith("/") ? call.path.substring(0, call.path.length() - 1) : call.path;
            handler = null;
            while (!prefix.isEmpty() && (handler = paths.get(prefix)) == null) {
                prefix = prefix.substring(0, prefix.lastIndexOf('/'));
            }
            if (handler == null) {
                return Reply.notFound();
            }
            String rest = call.path.substring(prefix.length()).replaceAll("^/+|/+$", "");
            call.rest = rest.isEmpty() ? new String[0] : rest.split("/");
        }
        try {
            return handler.handle(call);
        } catch (ApiError e) {
            return error(e.status, e.getMessage());
        }
    }

    private Reply json(JsonElement body) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void readBody(HttpExchange ex, Map<String, String> params) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        parseForm(new String(buf.toByteArray(), StandardCharsets.UTF_8), params);
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!key.isEmpty()) {
                params.put(key, value);
            }
        }
    }

    // ---- JSON helpers for the area classes ----

    /** {status: 1, info}. */
    public static JsonObject ok(String info) {
        return obj("status", 1, "info", info);
    }

    public static JsonObject error(int status, String info) {
        return obj("status", status, "info", info);
    }

    /** An object from key, value pairs; null values are left out, Strings/Numbers/Booleans/JsonElements are kept. */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) keyValues[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.add((String) keyValues[i], new JsonPrimitive((Number) v));
            } else if (v instanceof Boolean) {
                o.add((String) keyValues[i], new JsonPrimitive((Boolean) v));
            } else if (v != null) {
                o.add((String) keyValues[i], new JsonPrimitive(v.toString()));
            }
        }
        return o;
    }

    public static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement row : rows) {
            a.add(row);
        }
        return a;
    }

    /** {status 1, info "", count = rows.size(), data: page pageno of rows, 10 a page}; pageno <= 0: all rows. */
    public static JsonObject page(List<? extends JsonElement> rows, int pageno) {
        List<? extends JsonElement> slice = rows;
        if (pageno > 0) {
            int from = Math.min((pageno - 1) * 10, rows.size());
            slice = rows.subList(from, Math.min(from + 10, rows.size()));
        }
        JsonObject reply = ok("");
        reply.addProperty("count", rows.size());
        reply.add("data", array(slice));
        return reply;
    }

    /** Two decimals, as the app shows money and prices. */
    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
