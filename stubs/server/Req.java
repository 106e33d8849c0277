// Stand-in for the app's backend, written for tests and local runs.
// One incoming request with helpers for handlers: system params (header first, else query),
// query values, the JSON body (a form-urlencoded body is read into the same JsonObject),
// path params and the logged-in user.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    public static final int MAX_BODY_BYTES = 20 * 1024 * 1024;

    public final String method;
    /** Normalised path, e.g. "api/user/info". */
    public final String path;
    public final Headers headers;
    public final byte[] body;
    private final Map<String, String> query;
    Map<String, String> pathParams = Collections.emptyMap();
    Store.User user;
    private JsonObject json;

    Req(HttpExchange ex) throws IOException {
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = Router.normalize(ex.getRequestURI().getRawPath());
        this.headers = ex.getRequestHeaders();
        this.query = parseUrlEncoded(ex.getRequestURI().getRawQuery());
        this.body = readAll(ex.getRequestBody());
    }

    /** First value of a request header, or null. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    /** First value of a query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    /** System params token/uid/time/sign: the header first, else the query parameter. */
    public String sysParam(String name) {
        String v = header(name);
        return v != null ? v : query(name);
    }

    public String contentType() {
        String ct = header("Content-Type");
        return ct == null ? "" : ct;
    }

    /** The Host header, e.g. "10.0.2.2:8080" (used to build file URLs). */
    public String host() {
        return header("Host");
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** The logged-in user on Access.USER routes (never null there). */
    public Store.User user() {
        if (user == null) {
            throw new ApiError(ApiError.UNAUTHORIZED, StubServer.MSG_UNAUTHORIZED);
        }
        return user;
    }

    public long uid() {
        return user().uid;
    }

    public String token() {
        String t = sysParam("token");
        return t == null ? "" : t.trim();
    }

    /** The body as a JSON object; an empty body gives {}. Form bodies are read as string fields. */
    public JsonObject json() {
        if (json != null) {
            return json;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (contentType().toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            JsonObject o = new JsonObject();
            parseUrlEncoded(text).forEach(o::addProperty);
            return json = o;
        }
        if (text.isEmpty()) {
            return json = new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                throw new ApiError(ApiError.BAD_REQUEST, "请求参数错误");
            }
            return json = e.getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof ApiError) {
                throw e;
            }
            throw new ApiError(ApiError.BAD_REQUEST, "请求参数错误");
        }
    }

    /** A body field as a string (numbers and booleans as text), or null when absent or null. */
    public String str(String key) {
        JsonElement e = json().get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A body field, else the query parameter, trimmed; null when absent. */
    public String param(String key) {
        String v = str(key);
        if (v == null) {
            v = query(key);
        }
        return v == null ? null : v.trim();
    }

    /** A non-blank body/query field, else code 1 with the given message. */
    public String require(String key, String message) {
        String v = param(key);
        if (v == null || v.isEmpty()) {
            throw ApiError.fail(message);
        }
        return v;
    }

    /** An integer body/query field; def when absent; code 400 when not a number. */
    public int intParam(String key, int def) {
        String v = param(key);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数格式错误: " + key);
        }
    }

    public long longParam(String key, long def) {
        String v = param(key);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return new java.math.BigDecimal(v).longValue();
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数格式错误: " + key);
        }
    }

    static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new ApiError(ApiError.BAD_REQUEST, "请求参数错误");
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16 * 1024];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY_BYTES) {
                throw new ApiError(413, "上传内容过大", 413);
            }
        }
        return out.toByteArray();
    }
}
