/*
 * Backend stand-in (test server, not part of the app): an answer sent as is, not wrapped in the
 * envelope, e.g. a stored file, or an envelope with extra fields.
 */
package stub;

import java.nio.charset.StandardCharsets;

public class Reply {
    final byte[] body;
    final String contentType;
    final int status;

    public Reply(byte[] body, String contentType) {
        this(200, body, contentType);
    }

    /** An answer with its own HTTP status, for servers that speak by status (OSS). */
    public Reply(int status, byte[] body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    public static Reply json(Object value) {
        return new Reply(BackendStandIn.GSON.toJson(value).getBytes(StandardCharsets.UTF_8),
                "application/json;charset=utf-8");
    }
}
