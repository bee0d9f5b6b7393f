// Stand-in for the app's three backends (main studio API, Zype video API, xpass API): one HTTP server on 127.0.0.1
// with in-memory state seeded from stubserver/seed.json. Base URLs (PORT = port()):
//   main API  http://127.0.0.1:PORT/api/        xpass     http://127.0.0.1:PORT/api/ (ApiEndpoint prefix; also mock.example)
//   Zype API  http://127.0.0.1:PORT/zype/       googleplay receipts http://127.0.0.1:PORT/zype-mkt/v1/googleplay
//   HLS       http://127.0.0.1:PORT/player/manifest/[live/]{id}.m3u8   xpass studios http://127.0.0.1:PORT/content/xpass/aggregated_locations.json
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A route handler: returns a Res, a JSON body (200), or null (204). */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown anywhere in a handler to answer with an error body. */
    static final class HttpError extends RuntimeException {
        final Res res;

        HttpError(Res res) {
            super(String.valueOf(res.status));
            this.res = res;
        }
    }

    static final class Res {
        final int status;
        final Object body;
        final String contentType;

        Res(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Res json(int status, Object body) {
            return new Res(status, body, "application/json; charset=utf-8");
        }

        static Res text(String contentType, Object body) {
            return new Res(200, body, contentType);
        }
    }

    /** ErrorResponse of the app: error_messages[0] / message / error. */
    static HttpError error(int status, String message) {
        JsonObject o = Store.o("status", status, "error", message, "message", message);
        JsonArray msgs = new JsonArray();
        msgs.add(message);
        o.add("error_messages", msgs);
        return new HttpError(Res.json(status, o));
    }

    static HttpError error(int status, JsonObject body) {
        return new HttpError(Res.json(status, body));
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        new MainApi(store).register(this);
        new XpassApi(store).register(this);
        new ZypeApi(store).register(this);
        http.createContext("/", this::serve);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        String p = args.length > 0 ? args[0] : System.getenv("STUB_SERVER_PORT");
        StubServer s = start(p == null || p.isEmpty() ? 8080 : Integer.parseInt(p));
        System.out.println("stub server listening on " + s.baseUrl() + " (main API " + s.baseUrl() + "api/, Zype "
                + s.baseUrl() + "zype/)");
    }

    /** Registers METHOD + path pattern; {name} matches one path segment; a trailing slash is optional. */
    void route(String method, String path, Handler h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last))).append("/?");
        routes.add(new Route(method, Pattern.compile(re.toString()), names, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Res res;
        try {
            res = dispatch(ex, method, rawPath, body);
        } catch (HttpError e) {
            res = e.res;
        } catch (Exception e) {
            e.printStackTrace();
            res = error(500, "Internal error: " + e).res;
        }
        if (System.getenv("STUB_SERVER_LOG") != null) {
            System.err.println("[stub-server] " + method + " " + ex.getRequestURI() + " -> " + res.status);
        }
        byte[] bytes = res.body == null ? new byte[0]
                : res.body instanceof byte[] b ? b
                : (res.body instanceof String s ? s : GSON.toJson(res.body)).getBytes(StandardCharsets.UTF_8);
        if (res.body != null) ex.getResponseHeaders().set("Content-Type", res.contentType);
        if (bytes.length == 0 && res.status == 204) {
            ex.sendResponseHeaders(204, -1);
        } else {
            ex.sendResponseHeaders(res.status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Res dispatch(HttpExchange ex, String method, String rawPath, String body) throws Exception {
        for (Route rt : routes) {
            if (!rt.method.equals(method)) continue;
            Matcher m = rt.pattern.matcher(rawPath);
            if (!m.matches()) continue;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < rt.names.size(); i++) params.put(rt.names.get(i), decode(m.group(i + 1)));
            Req r = new Req(method, rawPath, params, parseQuery(ex.getRequestURI().getRawQuery()), parseBody(body),
                    ex.getRequestHeaders().getFirst("Authorization"), ex);
            Object out;
            synchronized (store) {
                out = rt.handler.handle(r);
            }
            if (out == null) return new Res(204, null, null);
            if (out instanceof Res res) return res;
            return Res.json(200, out);
        }
        System.err.println("[stub-server] no route: " + method + " " + ex.getRequestURI() + (body.isEmpty() ? "" : " " + body));
        throw error(404, "No route for " + method + " " + rawPath);
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // Retrofit's @QueryMap writes a List value as "[a, b]": split it back into values
            List<String> vals = q.computeIfAbsent(k, x -> new ArrayList<>());
            if (v.startsWith("[") && v.endsWith("]") && k.endsWith("[]")) {
                for (String part : v.substring(1, v.length() - 1).split(",\\s*")) if (!part.isEmpty()) vals.add(part);
            } else {
                vals.add(v);
            }
        }
        return q;
    }

    private static JsonObject parseBody(String body) {
        String t = body.trim();
        if (t.startsWith("{")) {
            try {
                return JsonParser.parseString(t).getAsJsonObject();
            } catch (RuntimeException e) {
                throw error(400, "Malformed JSON body");
            }
        }
        JsonObject o = new JsonObject();
        if (!t.isEmpty() && t.contains("=")) {
            parseQuery(t).forEach((k, v) -> o.addProperty(k, v.get(0)));
        }
        return o;
    }

    /** One request: path params, query, JSON body (flat or wrapped in one object), auth header. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params;
        final Map<String, List<String>> query;
        final JsonObject body;
        final String authorization;
        final HttpExchange exchange;

        Req(String method, String path, Map<String, String> params, Map<String, List<String>> query, JsonObject body,
                String authorization, HttpExchange exchange) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.body = body;
            this.authorization = authorization;
            this.exchange = exchange;
        }

        String p(String name) {
            return params.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        List<String> queryAll(String key) {
            return query.getOrDefault(key, List.of());
        }

        /** First non-empty value of any of the keys: query, then body, then one object level inside the body. */
        String arg(String... keys) {
            for (String k : keys) {
                List<String> v = query.get(k);
                if (v != null && !v.isEmpty() && !v.get(0).isEmpty()) return v.get(0);
            }
            JsonElement e = bodyPrimitive(keys);
            if (e == null) e = bodyValue(keys);
            if (e == null) return null;
            if (e.isJsonPrimitive()) {
                JsonPrimitive p = e.getAsJsonPrimitive();
                if (p.isNumber()) {
                    double d = p.getAsDouble();
                    return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : p.getAsString();
                }
                return p.getAsString();
            }
            if (e.isJsonObject() && e.getAsJsonObject().has("formatted")) return e.getAsJsonObject().get("formatted").getAsString();
            return e.toString();
        }

        /** A string/number/boolean under one of the keys, at the top level or one object level down. */
        private JsonElement bodyPrimitive(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && e.isJsonPrimitive()) return e;
            }
            for (Map.Entry<String, JsonElement> en : body.entrySet()) {
                if (!en.getValue().isJsonObject()) continue;
                for (String k : keys) {
                    JsonElement e = en.getValue().getAsJsonObject().get(k);
                    if (e != null && e.isJsonPrimitive()) return e;
                }
            }
            return null;
        }

        JsonElement bodyValue(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && !e.isJsonNull()) return e;
            }
            for (Map.Entry<String, JsonElement> en : body.entrySet()) {
                if (!en.getValue().isJsonObject()) continue;
                JsonObject in = en.getValue().getAsJsonObject();
                for (String k : keys) {
                    JsonElement e = in.get(k);
                    if (e != null && !e.isJsonNull()) return e;
                }
            }
            return null;
        }

        Boolean bool(String... keys) {
            String v = arg(keys);
            if (v == null) return null;
            return v.equalsIgnoreCase("true") || v.equals("1");
        }

        Integer intArg(String... keys) {
            String v = arg(keys);
            if (v == null) return null;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw error(400, "Invalid number: " + v);
            }
        }

        /** Session token: "Bearer t", "Token token=t", a bare header value, an access-token header, or ?access_token=. */
        String token() {
            String a = authorization;
            if (a == null) a = header("X-Access-Token");
            if (a == null) a = header("Access-Token");
            if (a != null) {
                a = a.trim();
                if (a.regionMatches(true, 0, "Bearer ", 0, 7)) a = a.substring(7).trim();
                else if (a.regionMatches(true, 0, "Token ", 0, 6)) a = a.substring(6).trim();
                if (a.startsWith("token=")) a = a.substring(6);
                a = a.replace("\"", "");
                if (!a.isEmpty()) return a;
            }
            List<String> q = query.get("access_token");
            return q == null || q.isEmpty() ? null : q.get(0);
        }
    }
}
