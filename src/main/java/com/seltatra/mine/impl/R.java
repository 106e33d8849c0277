package com.seltatra.mine.impl;

public final class R {

    private R() {

    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f0700b6;
        public static int ic_launcher_foreground = 0x7f0700b7;
        public static int img_head = 0x7f0700c2;

        private drawable() {

        }
    }

    public static final class string {
        public static int app_name = 0x7f11001d;
        public static int mine = 0x7f1100c3;
        public static int mine_cancel_account = 0x7f1100c4;
        public static int mine_cancel_account_confirm = 0x7f1100c5;
        public static int mine_cancel_account_hint = 0x7f1100c6;
        public static int mine_cancel_account_success = 0x7f1100c7;
        public static int mine_cancel_account_title = 0x7f1100c8;
        public static int mine_cancel_account_warning = 0x7f1100c9;
        public static int mine_feedback = 0x7f1100ca;
        public static int mine_feedback_empty = 0x7f1100cb;
        public static int mine_feedback_hint = 0x7f1100cc;
        public static int mine_feedback_input_hint = 0x7f1100cd;
        public static int mine_feedback_slogan = 0x7f1100ce;
        public static int mine_feedback_submit = 0x7f1100cf;
        public static int mine_feedback_success = 0x7f1100d0;
        public static int mine_feedback_title = 0x7f1100d1;
        public static int mine_login_out = 0x7f1100d2;
        public static int mine_logout_confirm_message = 0x7f1100d3;
        public static int mine_logout_confirm_title = 0x7f1100d4;
        public static int mine_record_show_type = 0x7f1100d5;
        public static int mine_set = 0x7f1100d6;
        public static int mine_user_info = 0x7f1100d7;
        public static int mine_user_name_input = 0x7f1100d8;
        public static int mine_user_name_title = 0x7f1100d9;

        private string() {

        }
    }

    public static final class style {

        public static int Theme_MyApplication = 0x7f12029f;

        private style() {

        }
    }

    public static final class color {
        public static int black = 0x7f050022;
        public static int purple_200 = 0x7f05030f;
        public static int purple_500 = 0x7f050310;
        public static int purple_700 = 0x7f050311;
        public static int teal_200 = 0x7f0503c2;
        public static int teal_700 = 0x7f0503c3;
        public static int white = 0x7f0503c8;

        private color() {

        }
    }

    public static final class layout {
        public static int mine_activity_cancel_account = 0x7f0b0063;
        public static int mine_activity_feedback = 0x7f0b0064;
        public static int mine_activity_user_info = 0x7f0b0065;
        public static int mine_dialog_flow_daily = 0x7f0b0066;
        public static int mine_dialog_modify_user_name = 0x7f0b0067;
        public static int mine_fragment = 0x7f0b0068;
        public static int mine_item_record_show_type = 0x7f0b0069;
        public static int mine_layout_feedback_image = 0x7f0b006a;
        public static int mine_layout_fragment_item = 0x7f0b006b;
        public static int mine_user_info_item = 0x7f0b006c;
        public static int mine_userinfo_layout = 0x7f0b006d;

        private layout() {

        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;

        private mipmap() {

        }
    }

    public static final class id {
        public static int bt_left = 0x7f080069;
        public static int bt_right = 0x7f08006a;
        public static int btn_cancel_account = 0x7f08006f;
        public static int btn_get_code = 0x7f080073;
        public static int btn_login_out = 0x7f080076;
        public static int btn_submit = 0x7f080079;
        public static int cl_root = 0x7f080093;
        public static int cl_user_info = 0x7f080094;
        public static int custom_toolbar = 0x7f0800bc;
        public static int driver = 0x7f0800dd;
        public static int ed_content = 0x7f0800e4;
        public static int ed_input_code = 0x7f0800e6;
        public static int ed_name = 0x7f0800e8;
        public static int feedback_image_view = 0x7f0800fd;
        public static int img_selected = 0x7f080132;
        public static int iv_arrow = 0x7f080142;
        public static int iv_close = 0x7f080145;
        public static int iv_head = 0x7f080147;
        public static int root = 0x7f080211;
        public static int rootView = 0x7f080212;
        public static int rv = 0x7f080217;
        public static int tv_content = 0x7f080298;
        public static int tv_item_content = 0x7f0802a5;
        public static int tv_item_title = 0x7f0802a6;
        public static int tv_name = 0x7f0802b3;
        public static int tv_phone = 0x7f0802bf;
        public static int tv_title = 0x7f0802d0;
        public static int tv_word_count = 0x7f0802dc;

        private id() {

        }
    }
}
