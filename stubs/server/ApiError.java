// Stand-in for the app's backend, written for tests and local runs.
// A business failure: the server answers HTTP 200 (unless httpStatus says otherwise)
// with {"code": code, "message": message, "result": null}.
package stubserver;

public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public static final int FAIL = 1;
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int BAD_SIGN = 403;
    public static final int NOT_FOUND = 404;
    public static final int BAD_METHOD = 405;

    public final int code;
    public final int httpStatus;

    public ApiError(int code, String message) {
        this(code, message, 200);
    }

    public ApiError(int code, String message, int httpStatus) {
        super(message);
        this.code = code;
        this.httpStatus = httpStatus;
    }

    /** Plain failure, code 1, with a message the app shows as a tip. */
    public static ApiError fail(String message) {
        return new ApiError(FAIL, message);
    }
}
