// Stand-in for the app's backend, written for tests and local runs.
// The H5 pages the WebView opens: user_agreement, privacy_agreement and about.
// Plain HTML, no sign needed.
package stubserver;

import stubserver.Router.Access;

final class PageApi {
    private PageApi() {
    }

    static void register(Router r) {
        page(r, "user_agreement", "用户协议",
                "欢迎使用记工记账。使用本应用即表示您同意本协议：请如实记录工时与账目，妥善保管账号，"
                        + "不得利用本应用从事违法活动。");
        page(r, "privacy_agreement", "隐私政策",
                "我们仅收集提供服务所必需的信息（手机号、昵称、头像及您录入的记工数据），"
                        + "不会向第三方出售您的个人信息。您可以随时在设置中注销账号，注销后数据将被删除。");
        page(r, "about", "关于我们",
                "记工记账是一款帮助工人和班组长记录工时、工钱与项目账目的工具。");
    }

    private static void page(Router r, String path, String title, String text) {
        String html = "<!DOCTYPE html>\n<html lang=\"zh-CN\">\n<head>\n<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "<title>" + title + "</title>\n</head>\n<body>\n<h1>" + title + "</h1>\n<p>" + text
                + "</p>\n</body>\n</html>\n";
        r.get(path, Access.OPEN, req -> Raw.html(html));
    }
}
