/*
 * Backend stand-in (test server, not part of the app): a failure answer. Throw it from a route;
 * the server answers HTTP 200 with the envelope {code, message, success:false}.
 */
package stub;

public class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;

    public Fail(String message) {
        this(500, message);
    }

    public Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
