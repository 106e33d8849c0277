// Stand-in for the app's backend, written for tests and local runs.
// "Mine" endpoints: read and update the user info, submit feedback.
package stubserver;

import com.google.gson.JsonElement;
import stubserver.Router.Access;

import java.util.ArrayList;
import java.util.List;

final class UserApi {
    static final int MAX_NICKNAME = 20;
    static final int MAX_FEEDBACK = 500;

    private UserApi() {
    }

    static void register(Router r, Store store) {
        r.post("api/user/info", Access.USER, req -> req.user().info(req.token()));

        // {"nickname"?, "avatar"?}; keys left out stay unchanged
        r.put("api/user/info", Access.USER, req -> {
            String nick = req.str("nickname");
            if (nick == null) {
                nick = req.str("nickName");
            }
            if (nick != null) {
                nick = nick.trim();
                if (nick.isEmpty()) {
                    throw ApiError.fail("昵称不能为空");
                }
                if (nick.codePointCount(0, nick.length()) > MAX_NICKNAME) {
                    throw ApiError.fail("昵称不能超过" + MAX_NICKNAME + "个字");
                }
            }
            String avatar = req.str("avatar");
            if (avatar != null) {
                avatar = avatar.trim();
            }
            return store.updateUser(req.uid(), nick, avatar).info(req.token());
        });

        // {"content", "imgs": "url1,url2"} (a JSON array of URLs is accepted too)
        r.post("api/user/feedback/submit", Access.USER, req -> {
            String content = req.param("content");
            if (content == null || content.isBlank()) {
                throw ApiError.fail("请输入反馈内容");
            }
            content = content.trim();
            if (content.codePointCount(0, content.length()) > MAX_FEEDBACK) {
                throw ApiError.fail("反馈内容不能超过" + MAX_FEEDBACK + "个字");
            }
            store.addFeedback(req.uid(), content, imgs(req));
            return StubServer.statusOk();
        });
    }

    private static List<String> imgs(Req req) {
        List<String> out = new ArrayList<>();
        JsonElement e = req.json().get("imgs");
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull() && !x.getAsString().isBlank()) {
                    out.add(x.getAsString().trim());
                }
            }
            return out;
        }
        String s = req.param("imgs");
        if (s != null) {
            for (String url : s.split(",")) {
                if (!url.isBlank()) {
                    out.add(url.trim());
                }
            }
        }
        return out;
    }
}
