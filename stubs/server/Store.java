// Stand-in for the app's backend, written for tests and local runs.
// All server state, in memory: users, login tokens, SMS codes, feedback and uploaded files.
// Every method is synchronized on the store. Later modules (projects, records) keep their
// own per-user data here too and clean it up through onUserRemoved.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongConsumer;

public class Store {
    /** code_type of the code that confirms deleting an account. Every other type is for login. */
    public static final String CODE_TYPE_LOGINOFF = "loginoff";
    public static final String CODE_TYPE_LOGIN = "login";
    /** How long an SMS code stays valid. */
    public static final long CODE_TTL_MS = 10 * 60 * 1000L;

    public static final class User {
        public final long uid;
        public final String phone;
        public String nickName;
        public String avatar;

        User(long uid, String phone) {
            this.uid = uid;
            this.phone = phone;
            this.nickName = "用户" + phone.substring(phone.length() - 4);
            this.avatar = "";
        }

        /** The user-info object the client reads as UserInfoBean. */
        public Map<String, Object> info(String token) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("token", token == null ? "" : token);
            m.put("phone", phone);
            m.put("nickName", nickName);
            m.put("avatar", avatar);
            return m;
        }
    }

    public static final class Feedback {
        public final long uid;
        public final String content;
        public final List<String> imgs;
        public final long createdAt;

        Feedback(long uid, String content, List<String> imgs, long createdAt) {
            this.uid = uid;
            this.content = content;
            this.imgs = Collections.unmodifiableList(new ArrayList<>(imgs));
            this.createdAt = createdAt;
        }
    }

    public static final class StoredFile {
        /** Name with extension, as in the URL ".../images/{name}". */
        public final String name;
        /** The upload's "type" field, e.g. "user_images". */
        public final String type;
        public final long ownerUid;
        public final byte[] bytes;

        StoredFile(String name, String type, long ownerUid, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.ownerUid = ownerUid;
            this.bytes = bytes;
        }
    }

    private static final class Code {
        final String code;
        final long issuedAt;

        Code(String code, long issuedAt) {
            this.code = code;
            this.issuedAt = issuedAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private long nextUid = 1;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> uidByPhone = new HashMap<>();
    private final Map<String, Long> uidByToken = new HashMap<>();
    /** phone -> code_type -> code. */
    private final Map<String, Map<String, Code>> codes = new HashMap<>();
    private final Map<String, String> lastCodeByPhone = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<LongConsumer> userRemovedHooks = new ArrayList<>();
    private RecordStore recordStore;

    // ---- SMS codes ----

    /** Issues a new random 4-digit code for (phone, codeType), replacing an older one. */
    public synchronized String issueCode(String phone, String codeType) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.computeIfAbsent(phone, k -> new HashMap<>())
                .put(normalizeType(codeType), new Code(code, System.currentTimeMillis()));
        lastCodeByPhone.put(phone, code);
        return code;
    }

    /** The code issued last for the phone (any code_type), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodeByPhone.get(phone);
    }

    /** The unused code issued for (phone, codeType), or null. */
    public synchronized String lastCode(String phone, String codeType) {
        Map<String, Code> byType = codes.get(phone);
        Code c = byType == null ? null : byType.get(normalizeType(codeType));
        return c == null ? null : c.code;
    }

    /**
     * Checks a code and uses it up. For account deletion only a "loginoff" code counts; for
     * login any other code_type counts. Throws code 1 on a wrong or expired code.
     */
    public synchronized void useCode(String phone, String code, boolean forLoginoff) {
        Map<String, Code> byType = codes.get(phone);
        if (byType != null) {
            for (Iterator<Map.Entry<String, Code>> it = byType.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Code> e = it.next();
                boolean loginoff = e.getKey().equals(CODE_TYPE_LOGINOFF);
                if (loginoff != forLoginoff || !e.getValue().code.equals(code)) {
                    continue;
                }
                it.remove();
                if (System.currentTimeMillis() - e.getValue().issuedAt > CODE_TTL_MS) {
                    throw ApiError.fail("验证码已过期，请重新获取");
                }
                return;
            }
        }
        throw ApiError.fail("验证码错误");
    }

    private static String normalizeType(String codeType) {
        return codeType == null || codeType.isBlank() ? CODE_TYPE_LOGIN : codeType.trim();
    }

    // ---- users and tokens ----

    /** The user with this phone, created on first login (uids count up from 1). */
    public synchronized User loginOrCreate(String phone) {
        Long uid = uidByPhone.get(phone);
        if (uid != null) {
            return users.get(uid);
        }
        User u = new User(nextUid++, phone);
        users.put(u.uid, u);
        uidByPhone.put(phone, u.uid);
        return u;
    }

    /** A new random token for the user; older tokens stay valid until logout. */
    public synchronized String issueToken(long uid) {
        String token = randomHex(16);
        uidByToken.put(token, uid);
        return token;
    }

    /** The user owning a token, or null. */
    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Long uid = uidByToken.get(token);
        return uid == null ? null : users.get(uid);
    }

    public synchronized User user(long uid) {
        return users.get(uid);
    }

    public synchronized User userByPhone(String phone) {
        Long uid = uidByPhone.get(phone);
        return uid == null ? null : users.get(uid);
    }

    public synchronized void dropToken(String token) {
        uidByToken.remove(token);
    }

    /** Updates the fields that are non-null and returns the user. */
    public synchronized User updateUser(long uid, String nickName, String avatar) {
        User u = users.get(uid);
        if (u == null) {
            throw new ApiError(ApiError.UNAUTHORIZED, StubServer.MSG_UNAUTHORIZED);
        }
        if (nickName != null) {
            u.nickName = nickName;
        }
        if (avatar != null) {
            u.avatar = avatar;
        }
        return u;
    }

    /** Removes the user with its tokens, codes, feedback, files and all data of later modules. */
    public synchronized void deleteUser(long uid) {
        User u = users.remove(uid);
        if (u == null) {
            return;
        }
        uidByPhone.remove(u.phone);
        uidByToken.values().removeIf(v -> v == uid);
        codes.remove(u.phone);
        lastCodeByPhone.remove(u.phone);
        feedback.removeIf(f -> f.uid == uid);
        files.values().removeIf(f -> f.ownerUid == uid);
        for (LongConsumer hook : userRemovedHooks) {
            hook.accept(uid);
        }
    }

    /** Registers cleanup for per-user data kept by later modules; runs inside the store lock. */
    public synchronized void onUserRemoved(LongConsumer hook) {
        userRemovedHooks.add(hook);
    }

    // ---- projects and records ----

    /** Projects, wage templates and work records of all users (created on first use). */
    public synchronized RecordStore records() {
        if (recordStore == null) {
            recordStore = new RecordStore(this);
        }
        return recordStore;
    }

    // ---- feedback ----

    public synchronized Feedback addFeedback(long uid, String content, List<String> imgs) {
        Feedback f = new Feedback(uid, content, imgs, System.currentTimeMillis());
        feedback.add(f);
        return f;
    }

    /** Feedback of one user, oldest first. */
    public synchronized List<Feedback> feedback(long uid) {
        List<Feedback> out = new ArrayList<>();
        for (Feedback f : feedback) {
            if (f.uid == uid) {
                out.add(f);
            }
        }
        return out;
    }

    public synchronized List<Feedback> allFeedback() {
        return new ArrayList<>(feedback);
    }

    // ---- files ----

    /** Stores bytes under a new random name with the extension; returns the stored file. */
    public synchronized StoredFile putFile(String ext, String type, long ownerUid, byte[] bytes) {
        String name;
        do {
            name = randomHex(12) + "." + ext;
        } while (files.containsKey(name));
        StoredFile f = new StoredFile(name, type, ownerUid, bytes);
        files.put(name, f);
        return f;
    }

    /** A stored file by its name with extension, or null. */
    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
