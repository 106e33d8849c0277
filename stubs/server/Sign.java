// Stand-in for the app's backend, written for tests and local runs.
// The request signature, the same as the client's SignUtil.getSign(token, time):
// lowercase hex SHA-1 of UTF-8 (SALT + token + time), time in epoch milliseconds.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sign {
    public static final String SALT = "YOUR_SIGN_SALT";
    /** Largest accepted difference between the request time and the server clock. */
    public static final long MAX_SKEW_MS = 5 * 60 * 1000L;

    private Sign() {
    }

    public static String sign(String token, String time) {
        return sha1(SALT + (token == null ? "" : token) + time);
    }

    /** True when sign matches and time is within MAX_SKEW_MS of nowMs. */
    public static boolean check(String token, String time, String sign, long nowMs) {
        if (time == null || sign == null || time.isEmpty() || sign.isEmpty()) {
            return false;
        }
        long t;
        try {
            t = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        if (Math.abs(nowMs - t) > MAX_SKEW_MS) {
            return false;
        }
        return MessageDigest.isEqual(
                sign(token, time).getBytes(StandardCharsets.US_ASCII),
                sign.trim().toLowerCase().getBytes(StandardCharsets.US_ASCII));
    }

    public static String sha1(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(40);
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
