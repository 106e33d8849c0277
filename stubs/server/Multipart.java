// Stand-in for the app's backend, written for tests and local runs.
// A small multipart/form-data parser (RFC 7578): the boundary comes from the Content-Type
// header; each part has its headers (Content-Disposition name/filename, Content-Type) and
// its raw bytes.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Multipart {

    public static final class Part {
        /** The form field name, e.g. "files" or "type". */
        public final String name;
        /** The file name, or null for a plain text field. */
        public final String filename;
        /** The part's Content-Type, or null. */
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public boolean isFile() {
            return filename != null;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private Multipart() {
    }

    /** The boundary parameter of a multipart Content-Type, or null. */
    public static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            return null;
        }
        int semi = contentType.indexOf(';');
        if (semi < 0) {
            return null;
        }
        String b = headerParams(contentType.substring(semi + 1)).get("boundary");
        return b == null || b.isEmpty() ? null : b;
    }

    public static List<Part> parse(byte[] body, String boundary) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf = {'\r', '\n'};
        byte[] headersEnd = {'\r', '\n', '\r', '\n'};

        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            throw malformed();
        }
        pos += first.length;
        while (true) {
            if (startsWith(body, pos, new byte[]{'-', '-'})) {
                return parts; // closing delimiter
            }
            while (pos < body.length && (body[pos] == ' ' || body[pos] == '\t')) {
                pos++; // transport padding
            }
            if (!startsWith(body, pos, crlf)) {
                throw malformed();
            }
            pos += 2;
            String headerText;
            if (startsWith(body, pos, crlf)) {
                headerText = ""; // a part without headers
                pos += 2;
            } else {
                int he = indexOf(body, headersEnd, pos);
                if (he < 0) {
                    throw malformed();
                }
                headerText = new String(body, pos, he - pos, StandardCharsets.UTF_8);
                pos = he + headersEnd.length;
            }
            int end = indexOf(body, next, pos);
            if (end < 0) {
                throw malformed();
            }
            byte[] data = Arrays.copyOfRange(body, pos, end);
            pos = end + next.length;

            String name = null;
            String filename = null;
            String type = null;
            for (String line : headerText.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    int semi = value.indexOf(';');
                    Map<String, String> params = headerParams(semi < 0 ? "" : value.substring(semi + 1));
                    name = params.get("name");
                    filename = params.get("filename");
                } else if (key.equals("content-type")) {
                    type = value;
                }
            }
            parts.add(new Part(name, filename, type, data));
        }
    }

    /** Parses "; a=b; c=\"d;e\"" into a map with lowercase keys and unquoted values. */
    static Map<String, String> headerParams(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        int i = 0;
        int n = s.length();
        while (i < n) {
            while (i < n && (s.charAt(i) == ';' || Character.isWhitespace(s.charAt(i)))) {
                i++;
            }
            int keyStart = i;
            while (i < n && s.charAt(i) != '=' && s.charAt(i) != ';') {
                i++;
            }
            String key = s.substring(keyStart, i).trim().toLowerCase(Locale.ROOT);
            String value = "";
            if (i < n && s.charAt(i) == '=') {
                i++;
                while (i < n && s.charAt(i) == ' ') {
                    i++;
                }
                StringBuilder v = new StringBuilder();
                if (i < n && s.charAt(i) == '"') {
                    i++;
                    while (i < n && s.charAt(i) != '"') {
                        if (s.charAt(i) == '\\' && i + 1 < n) {
                            i++;
                        }
                        v.append(s.charAt(i++));
                    }
                    i++; // closing quote
                    while (i < n && s.charAt(i) != ';') {
                        i++;
                    }
                } else {
                    while (i < n && s.charAt(i) != ';') {
                        v.append(s.charAt(i++));
                    }
                }
                value = v.toString().trim();
            }
            if (!key.isEmpty()) {
                m.putIfAbsent(key, value);
            }
        }
        return m;
    }

    private static ApiError malformed() {
        return new ApiError(ApiError.BAD_REQUEST, "上传内容格式错误");
    }

    private static boolean startsWith(byte[] a, int from, byte[] prefix) {
        if (from < 0 || from + prefix.length > a.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (a[from + i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    private static int indexOf(byte[] a, byte[] needle, int from) {
        for (int i = Math.max(from, 0); i + needle.length <= a.length; i++) {
            if (startsWith(a, i, needle)) {
                return i;
            }
        }
        return -1;
    }
}
