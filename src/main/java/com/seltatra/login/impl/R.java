package com.seltatra.login.impl;

public final class R {
    private R() {
    }

    public static final class color {

        public static int black = 2131034146;
        public static int purple_200 = 2131034895;
        public static int purple_500 = 2131034896;
        public static int purple_700 = 2131034897;
        public static int teal_200 = 2131035074;
        public static int teal_700 = 2131035075;
        public static int white = 2131035080;

        private color() {
        }
    }

    public static final class drawable {

        public static int app_icon = 2131165304;
        public static int ic_launcher_background = 2131165366;
        public static int ic_launcher_foreground = 2131165367;
        public static int login_bg_inout_phone_focused = 2131165379;
        public static int login_bg_inout_phone_unfocused = 2131165380;
        public static int login_bg_input_phone_selector = 2131165381;
        public static int login_bg_login_btn = 2131165382;
        public static int login_checkbox_view = 2131165383;
        public static int login_vector_icon_danx_wx = 2131165384;
        public static int login_vector_icon_danx_yx = 2131165385;
        public static int page_back = 2131165459;
        public static int record_draw_select_account_type_name_textcolor = 2131165472;
        public static int user_bg_01add6_radius_8dp = 2131165538;
        public static int user_bg_tan_01add6_radius_8dp = 2131165539;

        private drawable() {
        }
    }

    public static final class id {

        public static int btn_get_code = 2131230835;
        public static int btn_login = 2131230837;
        public static int cb_privacy = 2131230848;
        public static int custom_toolbar = 2131230908;
        public static int ed_input_code = 2131230950;
        public static int ed_input_phone = 2131230951;
        public static int img_back = 2131231023;
        public static int lin_bottom = 2131231068;
        public static int tv_logo = 2131231406;
        public static int tv_privacy = 2131231426;
        public static int webView = 2131231498;

        private id() {
        }
    }

    public static final class layout {

        public static int login_activity_h5 = 2131427405;
        public static int login_activity_user_login = 2131427406;
        public static int login_activity_welcome = 2131427407;

        private layout() {
        }
    }

    public static final class string {

        public static int app_name = 2131820573;
        public static int login_agree_privacy = 2131820619;
        public static int login_get_code = 2131820620;
        public static int login_in = 2131820621;
        public static int login_input_code = 2131820622;
        public static int login_input_correct_code = 2131820623;
        public static int login_input_correct_phone = 2131820624;
        public static int login_input_phone = 2131820625;
        public static int login_loading = 2131820626;
        public static int login_please_agree_privacy = 2131820627;
        public static int login_privacy_dialog_cancel = 2131820628;
        public static int login_privacy_dialog_confirm = 2131820629;
        public static int login_privacy_dialog_message = 2131820630;
        public static int login_privacy_dialog_title = 2131820631;
        public static int login_title = 2131820632;
        public static int login_title_hint = 2131820633;

        private string() {
        }
    }

    public static final class style {

        public static int Theme_MyApplication = 2131886751;
        public static int login_input_text = 2131887246;

        private style() {
        }
    }
}
