// Stand-in for the app's backend, written for tests and local runs.
// A handler returns a Raw to answer with bytes of its own (HTML page, image) instead of
// the JSON envelope.
package stubserver;

import java.nio.charset.StandardCharsets;

public final class Raw {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public Raw(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Raw html(String html) {
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
