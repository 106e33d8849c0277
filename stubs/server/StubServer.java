// Stand-in for the app's backend, written for tests and local runs.
// A small HTTP server on the JDK's com.sun.net.httpserver with in-memory state (Store).
// Every JSON answer is HTTP 200 {"code": int, "message": String, "result": ...}, code 0 = OK.
// Requests carry the system params token/uid/time/sign as headers (or query params);
// sign = sha1("YOUR_SIGN_SALT" + token + time), time in epoch ms, at most 5 minutes off.
//
// Use in tests:  StubServer s = new StubServer(); int port = s.start(0); ... s.stop();
// Run locally:   java -cp <classes>:<gson.jar> stubserver.StubServer [port]
// New endpoints: write a class with register(Router, Store) and call it in the constructor.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public class StubServer {
    public static final String MSG_UNAUTHORIZED = "登录已失效，请重新登录";
    public static final String MSG_NOT_LOGGED_IN = "请先登录";
    public static final String MSG_BAD_SIGN = "签名错误";
    public static final String JSON_TYPE = "application/json; charset=utf-8";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final Router router = new Router();
    private HttpServer server;
    private ExecutorService executor;
    private int port = -1;
    private volatile boolean verbose;

    public StubServer() {
        this(new Store());
    }

    public StubServer(Store store) {
        this.store = store;
        AuthApi.register(router, store);
        UserApi.register(router, store);
        Supplier<String> defaultHost = () -> "127.0.0.1:" + port;
        FileApi.register(router, store, defaultHost);
        PageApi.register(router);
        ProjectApi.register(router, store);
        RecordApi.register(router, store, defaultHost);
    }

    /** Starts on the port (0 = any free port) on all interfaces; returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
        return this.port;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public int port() {
        return port;
    }

    /** "http://127.0.0.1:<port>/", the base URL to give the client. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public Store store() {
        return store;
    }

    /** The route table, to add endpoints (e.g. from a test). */
    public Router router() {
        return router;
    }

    /** Logs one line per request to stdout. */
    public StubServer verbose(boolean on) {
        this.verbose = on;
        return this;
    }

    // ---- shortcuts for tests ----

    /** The SMS code issued last for the phone (any code_type), or null. */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    /** The unused SMS code issued for (phone, code_type), or null. */
    public String lastCode(String phone, String codeType) {
        return store.lastCode(phone, codeType);
    }

    /** Feedback stored for the user, oldest first. */
    public List<Store.Feedback> feedback(long uid) {
        return store.feedback(uid);
    }

    /** Feedback stored for the user with this phone (empty if there is no such user). */
    public List<Store.Feedback> feedbackOf(String phone) {
        Store.User u = store.userByPhone(phone);
        return u == null ? List.of() : store.feedback(u.uid);
    }

    /** The user's projects (copies, with templates), newest first. */
    public List<RecordStore.Project> projects(long uid) {
        return store.records().projects(uid);
    }

    /** The user's work records (copies), oldest first. */
    public List<RecordStore.Record> records(long uid) {
        return store.records().records(uid);
    }

    /** Logs in in-process without the SMS round trip: creates the user if needed, returns a token. */
    public String tokenFor(String phone) {
        return store.issueToken(store.loginOrCreate(phone).uid);
    }

    /** The result of a write endpoint: {"status":1}. */
    public static Map<String, Integer> statusOk() {
        return Map.of("status", 1);
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        int code = 0;
        try {
            Req req = new Req(ex);
            Router.Match m = router.find(req.method, req.path);
            if (m.route == null) {
                throw m.pathKnown
                        ? new ApiError(ApiError.BAD_METHOD, "请求方法不支持", 405)
                        : new ApiError(ApiError.NOT_FOUND, "接口不存在", 404);
            }
            req.pathParams = m.params;
            if (m.route.access != Router.Access.OPEN) {
                if (!Sign.check(req.token(), req.sysParam("time"), req.sysParam("sign"),
                        System.currentTimeMillis())) {
                    throw new ApiError(ApiError.BAD_SIGN, MSG_BAD_SIGN);
                }
                if (m.route.access == Router.Access.USER) {
                    req.user = store.userByToken(req.token());
                    if (req.user == null) {
                        // No token is no session: only a token the server no longer knows has expired.
                        throw req.token().isEmpty() ? ApiError.fail(MSG_NOT_LOGGED_IN)
                                : new ApiError(ApiError.UNAUTHORIZED, MSG_UNAUTHORIZED);
                    }
                }
            }
            Object result = m.route.handler.handle(req);
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                send(ex, raw.status, raw.contentType, raw.body);
            } else {
                sendEnvelope(ex, 200, 0, "OK", result);
            }
        } catch (ApiError e) {
            code = e.code;
            sendEnvelope(ex, e.httpStatus, e.code, e.getMessage(), null);
        } catch (Exception e) {
            code = 500;
            e.printStackTrace();
            sendEnvelope(ex, 500, 500, "服务器内部错误", null);
        } finally {
            ex.close();
            if (verbose) {
                System.out.println("[stub-server] " + method + " " + path + " -> " + code);
            }
        }
    }

    private static void sendEnvelope(HttpExchange ex, int httpStatus, int code, String message, Object result)
            throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("message", message);
        env.put("result", result);
        send(ex, httpStatus, JSON_TYPE, GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer().verbose(true);
        int bound = s.start(port);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + bound
                + "/ (from the Android emulator: http://10.0.2.2:" + bound + "/)");
    }
}
