/*
 * Backend stand-in: a small test server that replaces the app's servers, which can't be had here
 * (the platform at BuildConfig.BASE_URL, the module servers whose uris token/app/list hands out,
 * and the site-photo server at PhotographService.BASE_URL). It is not part of the app.
 *
 * It serves by path whatever the host. The app reaches it through the standard proxy settings
 * (http.proxyHost / http.proxyPort = this server's loopback port, see useAsHttpProxy), so a request
 * arrives as e.g. "GET http://cloud.example/__api/auth/login" and is routed on its path.
 * Every answer is the envelope {code, message, success, data}; code 200 is success.
 * Seed data: stubs/server/seed.json (or -Dstub.seed=FILE); everything else is made by requests.
 *
 * Start: java -cp <test class path> stub.BackendStandIn [port]
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendStandIn {
    /** Header name handed out with every token (the photograph client sends this name as well). */
    public static final String TOKEN_NAME = "yf-token";
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A route's work: returns the envelope's data, or a Reply; throws Fail for a failure envelope. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }
    }

    private final List<Route> mRoutes = new ArrayList<>();
    private final Map<String, String> mTokens = new HashMap<>(); // token -> user id
    private final Store mStore;
    private HttpServer mServer;
    private boolean mLog = Boolean.getBoolean("stub.log"); // one line per request

    public BackendStandIn() {
        mStore = new Store();
        // Each part registers its routes here, one line per part.
        CommonRoutes.register(this);
        OssRoutes.register(this);
        MaterialRoutes.register(this);
        InspectionRoutes.register(this);
        QualityRoutes.register(this);
        StageRoutes.register(this);
        MeasureRoutes.register(this);
        PhotoRoutes.register(this);
        CheckRoutes.register(this);
    }

    public Store store() {
        return mStore;
    }

    // ---- routes -----------------------------------------------------------------------------

    /** Path pattern: the full path, e.g. "/__api/app/raw/{role}/index"; {x} matches one segment. */
    public void get(String pattern, Handler h) {
        route("GET", pattern, false, h);
    }

    public void post(String pattern, Handler h) {
        route("POST", pattern, false, h);
    }

    public void delete(String pattern, Handler h) {
        route("DELETE", pattern, false, h);
    }

    /** open = no token needed. */
    public void route(String method, String pattern, boolean open, Handler h) {
        mRoutes.add(new Route(method, pattern, open, h));
    }

    // ---- tokens -----------------------------------------------------------------------------

    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, Json.str(user, "id"));
        return token;
    }

    /** The user of an issued token, or null. */
    public synchronized JsonObject userOf(String token) {
        String id = token == null ? null : mTokens.get(token.replace("Bearer ", "").trim());
        return id == null ? null : mStore.get("users", id);
    }

    // ---- envelope ---------------------------------------------------------------------------

    public static JsonObject envelope(int code, String message, Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", message);
        env.addProperty("success", code == 200);
        if (data != null) {
            env.add("data", GSON.toJsonTree(data));
        }
        return env;
    }

    public static JsonObject ok(Object data) {
        return envelope(200, "操作成功", data);
    }

    // ---- server -----------------------------------------------------------------------------

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the port. */
    public int start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
        return mServer.getAddress().getPort();
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
    }

    /** Points the JVM's standard proxy settings at the stand-in, so the app's hosts reach it. */
    public static void useAsHttpProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn server = new BackendStandIn();
        server.mLog = true;
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + port
                + " (use it as the HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        String path = ex.getRequestURI().getPath();
        try {
            Req r = match(ex, path);
            if (r == null) {
                status = 404;
                out = envelope(404, "接口不存在: " + path, null);
            } else {
                out = r.handler.handle(r);
                if (!(out instanceof Reply)) {
                    out = ok(out);
                }
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = envelope(500, "服务器错误: " + e, null);
        }
        Reply reply = out instanceof Reply ? (Reply) out : Reply.json(out);
        status = out instanceof Reply ? reply.status : status;
        if (mLog) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    /** Finds the route (fewest {x} captures wins), reads the request and checks the token. */
    private Req match(HttpExchange ex, String path) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String[] segs = path.split("/");
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route route : mRoutes) {
            if (!route.method.equals(ex.getRequestMethod()) || route.segments.length != segs.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            boolean hit = true;
            for (int i = 0; i < segs.length && hit; i++) {
                String p = route.segments[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    params.put(p.substring(1, p.length() - 1), segs[i]);
                } else {
                    hit = p.equals(segs[i]);
                }
            }
            if (hit && (best == null || params.size() < bestParams.size())) {
                best = route;
                bestParams = params;
            }
        }
        if (best == null) {
            return null;
        }
        JsonObject user = null;
        for (List<String> values : ex.getRequestHeaders().values()) {
            for (String v : values) {
                user = user != null ? user : userOf(v);
            }
        }
        if (!best.open && user == null) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = ex.getRequestURI().getHost();
        }
        Req r = new Req(this, best.handler, ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders().getFirst("Content-Type"), body, bestParams, user, host);
        r.headers = ex.getRequestHeaders();
        return r;
    }
}
