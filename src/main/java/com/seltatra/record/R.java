package com.seltatra.record;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 2131034146;
        public static int bottom_nav_item_color = 2131034148;
        public static int color_eb4e4e = 2131034167;
        public static int purple_200 = 2131034895;
        public static int purple_500 = 2131034896;
        public static int purple_700 = 2131034897;
        public static int teal_200 = 2131035074;
        public static int teal_700 = 2131035075;
        public static int white = 2131035080;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099730;
        public static int activity_vertical_margin = 2131099731;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_dashboard_black_24dp = 2131165362;
        public static int ic_home_black_24dp = 2131165363;
        public static int ic_launcher_background = 2131165366;
        public static int ic_launcher_foreground = 2131165367;
        public static int ic_notifications_black_24dp = 2131165376;
        public static int tab_home = 2131165530;
        public static int tab_home_mine = 2131165531;
        public static int tab_home_project = 2131165532;
        public static int tab_home_stati = 2131165533;

        private drawable() {
        }
    }

    public static final class id {
        public static int container = 2131230880;
        public static int ll = 2131231085;
        public static int mobile_navigation = 2131231124;
        public static int nav_item_text = 2131231159;
        public static int navigation_add = 2131231163;
        public static int navigation_flow = 2131231170;
        public static int navigation_home = 2131231172;
        public static int navigation_mine = 2131231173;
        public static int navigation_project = 2131231174;
        public static int tabLayout = 2131231324;
        public static int text_dashboard = 2131231346;
        public static int tv_title = 2131231440;
        public static int vp = 2131231497;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427357;
        public static int custom_bottom_nav_item = 2131427360;
        public static int fragment_add = 2131427377;
        public static int fragment_dashboard = 2131427378;
        public static int fragment_flow = 2131427379;
        public static int layout_item_main_tab = 2131427393;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int app_icon = 2131623936;
        public static int ic_launcher = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 2131820573;
        public static int title_add = 2131820936;
        public static int title_flow = 2131820937;
        public static int title_home = 2131820938;
        public static int title_mine = 2131820939;
        public static int title_project = 2131820941;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int CustomBottomNavigationTextAppearanceActive = 2131886372;
        public static int CustomBottomNavigationTextAppearanceInactive = 2131886373;
        public static int CustomBottomNavigationView = 2131886374;
        public static int HiddenTextAppearance = 2131886380;
        public static int Theme_MyApplication = 2131886751;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_provider_paths = 2132017154;
        public static int network_security_configs = 2132017155;

        private xml() {
        }
    }
}
