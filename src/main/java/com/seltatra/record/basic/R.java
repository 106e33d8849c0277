package com.seltatra.record.basic;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int cornerRadius = 2130903384;
        public static int toolBarColor = 2130904361;
        public static int toolBarSize = 2130904362;
        public static int toolBarTitle = 2130904363;

        private attr() {
        }
    }

    public static final class color {
        public static int basic_color_default_status_bar = 2131034145;
        public static int colorPrimary = 2131034163;
        public static int colorPrimary_50 = 2131034164;
        public static int colorPrimary_70 = 2131034165;
        public static int color_f7f8f9 = 2131034168;
        public static int scaffold_primary_40 = 2131035042;

        private color() {
        }
    }

    public static final class dimen {
        public static int actionBarSize = 2131099729;
        public static int button_size = 2131099733;
        public static int margin_10dp = 2131100191;
        public static int margin_12dp = 2131100192;
        public static int margin_14dp = 2131100193;
        public static int margin_15dp = 2131100194;
        public static int margin_20dp = 2131100195;
        public static int margin_25dp = 2131100196;
        public static int margin_30dp = 2131100197;
        public static int margin_3dp = 2131100198;
        public static int margin_5dp = 2131100199;
        public static int margin_8dp = 2131100200;
        public static int margin_page_bottom = 2131100201;
        public static int margin_page_lr = 2131100202;
        public static int margin_page_tb = 2131100203;
        public static int margin_page_top = 2131100204;
        public static int padding_page_lr = 2131100454;
        public static int padding_page_tb = 2131100455;
        public static int record_icon_list_wd = 2131100461;
        public static int text_drawable_padding = 2131100503;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int basic_add_pic = 2131165307;
        public static int basic_bg_color_primary_dark_r4 = 2131165308;
        public static int basic_bg_color_primary_dark_r4s = 2131165309;
        public static int basic_bg_color_primary_r4 = 2131165310;
        public static int basic_draw_gray_5r = 2131165311;
        public static int basic_draw_primary_5r = 2131165312;
        public static int basic_draw_white_5r = 2131165313;
        public static int basic_draw_white_border_primary_5r = 2131165314;
        public static int basic_drivier = 2131165315;
        public static int basic_icon_close = 2131165316;
        public static int bg_f7f8f9_r5 = 2131165323;
        public static int ic_launcher = 2131165365;
        public static int ic_launcher_background = 2131165366;
        public static int ic_launcher_foreground = 2131165367;
        public static int ic_launcher_round = 2131165368;
        public static int record_icon_pic_remove = 2131165489;
        public static int tool_back = 2131165535;

        private drawable() {
        }
    }

    public static final class id {
        public static int basic_view_offset_utils = 2131230812;
        public static int basic_view_tag_not_proxy_click = 2131230813;
        public static int basic_view_tag_proxy_click = 2131230814;
        public static int iv_image = 2131231048;
        public static int ll_add = 2131231086;
        public static int rl_remove = 2131231248;
        public static int toolbar_back = 2131231363;
        public static int tv_toolbar_title = 2131231443;

        private id() {
        }
    }

    public static final class layout {
        public static int layout_add_image = 2131427390;
        public static int layout_image_show = 2131427392;
        public static int layout_toolbar_default = 2131427403;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int add_pic = 2131820571;
        public static int app_name = 2131820573;
        public static int back = 2131820575;
        public static int basic_cancel = 2131820576;
        public static int basic_not_proxy_click = 2131820577;
        public static int basic_sure = 2131820578;
        public static int permission_cancel = 2131820840;
        public static int permission_hint = 2131820841;
        public static int permission_msg = 2131820842;
        public static int permission_ok = 2131820843;
        public static int permission_title = 2131820844;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_MyApplication = 2131886751;

        private style() {
        }
    }

    public static final class styleable {
        public static int Custom_ToolBar_toolBarColor = 0;
        public static int Custom_ToolBar_toolBarSize = 1;
        public static int Custom_ToolBar_toolBarTitle = 2;
        public static int RoundedImageView_cornerRadius = 0;
        public static int[] Custom_ToolBar = {2130904361, 2130904362, 2130904363};
        public static int[] RoundedImageView = {2130903384};

        private styleable() {
        }
    }
}
