// Stand-in for the app's backend, written for tests and local runs.
// Sign-in endpoints: SMS code, login, logout and account deletion ("loginoff").
// The SMS service is not rebuilt: the code is printed to stdout and readable in-process
// through StubServer.lastCode(phone).
package stubserver;

import stubserver.Router.Access;

import java.util.regex.Pattern;

final class AuthApi {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private AuthApi() {
    }

    static void register(Router r, Store store) {
        // {"phone", "code_type"?} -> {"status":1}
        r.post("api/auth/code", Access.SIGNED, req -> {
            String phone = phone(req);
            String type = req.param("code_type");
            String code = store.issueCode(phone, type);
            System.out.println("[stub-server] SMS code for " + phone + ": " + code);
            return StubServer.statusOk();
        });

        // {"phone", "code"} -> user info with a new token
        r.post("api/auth/login", Access.SIGNED, req -> {
            String phone = phone(req);
            String code = req.require("code", "请输入验证码");
            store.useCode(phone, code, false);
            Store.User user = store.loginOrCreate(phone);
            return user.info(store.issueToken(user.uid));
        });

        r.post("api/auth/logout", Access.USER, req -> {
            store.dropToken(req.token());
            return StubServer.statusOk();
        });

        // {"phone", "code"}: the code comes from api/auth/code with code_type "loginoff"
        r.post("api/auth/loginoff", Access.USER, req -> {
            Store.User user = req.user();
            String phone = req.require("phone", "请输入手机号");
            String code = req.require("code", "请输入验证码");
            if (!phone.equals(user.phone)) {
                throw ApiError.fail("手机号与当前登录账号不一致");
            }
            store.useCode(phone, code, true);
            store.deleteUser(user.uid);
            return StubServer.statusOk();
        });
    }

    private static String phone(Req req) {
        String phone = req.param("phone");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw ApiError.fail("手机号格式错误");
        }
        return phone;
    }
}
