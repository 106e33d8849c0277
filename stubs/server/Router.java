// Stand-in for the app's backend, written for tests and local runs.
// The route table: (HTTP method, path pattern) -> handler. Paths are normalised first
// (leading/trailing slashes dropped, so "/api/user/info/" == "api/user/info"; an empty segment
// as in "api//user/info" matches no route).
// A pattern segment "{name}" matches any one segment and is read with Req.pathParam(name),
// e.g. "api/bookkeep/builder/pro/{pro_id}". When several routes match, the one with more
// literal segments wins, so "pro/last" beats "pro/{pro_id}".
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Router {

    /** Who may call a route. */
    public enum Access {
        /** No sign needed (H5 pages, images). */
        OPEN,
        /** Valid sign needed; the token may be empty (login, SMS code). */
        SIGNED,
        /** Valid sign and a token of a logged-in user. */
        USER
    }

    @FunctionalInterface
    public interface Handler {
        /** Returns the envelope's result (any Gson-serialisable object, may be null) or a Raw. */
        Object handle(Req req) throws Exception;
    }

    public static final class Route {
        public final String method;
        public final String[] segments;
        public final Access access;
        public final Handler handler;
        final int literals;

        Route(String method, String pattern, Access access, Handler handler) {
            this.method = method;
            this.segments = split(normalize(pattern));
            this.access = access;
            this.handler = handler;
            int n = 0;
            for (String s : segments) {
                if (!isParam(s)) {
                    n++;
                }
            }
            this.literals = n;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (isParam(s)) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** Result of a lookup. route == null: pathKnown tells 405 from 404. */
    public static final class Match {
        public final Route route;
        public final Map<String, String> params;
        public final boolean pathKnown;

        Match(Route route, Map<String, String> params, boolean pathKnown) {
            this.route = route;
            this.params = params;
            this.pathKnown = pathKnown;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public synchronized Router add(String method, String pattern, Access access, Handler handler) {
        routes.add(new Route(method.toUpperCase(), pattern, access, handler));
        return this;
    }

    public Router get(String pattern, Access access, Handler h) {
        return add("GET", pattern, access, h);
    }

    public Router post(String pattern, Access access, Handler h) {
        return add("POST", pattern, access, h);
    }

    public Router put(String pattern, Access access, Handler h) {
        return add("PUT", pattern, access, h);
    }

    public Router delete(String pattern, Access access, Handler h) {
        return add("DELETE", pattern, access, h);
    }

    public synchronized Match find(String method, String rawPath) {
        String[] path = split(normalize(rawPath));
        Route best = null;
        Map<String, String> bestParams = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> p = r.match(path);
            if (p == null) {
                continue;
            }
            pathKnown = true;
            if (r.method.equals(method) && (best == null || r.literals > best.literals)) {
                best = r;
                bestParams = p;
            }
        }
        return new Match(best, bestParams, pathKnown);
    }

    /** "/api/user/info/" -> "api/user/info". */
    public static String normalize(String path) {
        if (path == null) {
            return "";
        }
        String p = path;
        if (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static String[] split(String normalized) {
        return normalized.isEmpty() ? new String[0] : normalized.split("/");
    }

    private static boolean isParam(String s) {
        return s.length() > 2 && s.startsWith("{") && s.endsWith("}");
    }
}
