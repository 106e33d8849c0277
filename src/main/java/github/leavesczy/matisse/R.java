package github.leavesczy.matisse;

public final class R {
    private R() {
    }

    public static final class bool {
        private bool() {
        }

        public static int matisse_navigation_bar_dark_icons = 2130968578;
        public static int matisse_status_bar_dark_icons = 2130968579;
    }

    public static final class color {
        private color() {
        }

        public static int matisse_bottom_navigation_bar_background_color = 2131034786;
        public static int matisse_capture_item_background_color = 2131034787;
        public static int matisse_capture_item_icon_color = 2131034788;
        public static int matisse_check_box_circle_color = 2131034789;
        public static int matisse_check_box_circle_color_if_disable = 2131034790;
        public static int matisse_check_box_circle_fill_color = 2131034791;
        public static int matisse_check_box_text_color = 2131034792;
        public static int matisse_circular_loading_color = 2131034793;
        public static int matisse_dropdown_menu_background_color = 2131034794;
        public static int matisse_dropdown_menu_text_color = 2131034795;
        public static int matisse_main_page_background_color = 2131034796;
        public static int matisse_media_item_background_color = 2131034797;
        public static int matisse_media_item_scrim_color_when_selected = 2131034798;
        public static int matisse_media_item_scrim_color_when_unselected = 2131034799;
        public static int matisse_navigation_bar_color = 2131034800;
        public static int matisse_preview_page_back_text_color = 2131034801;
        public static int matisse_preview_page_background_color = 2131034802;
        public static int matisse_preview_page_bottom_navigation_bar_background_color = 2131034803;
        public static int matisse_preview_page_sure_text_color = 2131034804;
        public static int matisse_preview_page_sure_text_color_if_disable = 2131034805;
        public static int matisse_preview_text_color = 2131034806;
        public static int matisse_preview_text_color_if_disable = 2131034807;
        public static int matisse_status_bar_color = 2131034808;
        public static int matisse_sure_text_color = 2131034809;
        public static int matisse_sure_text_color_if_disable = 2131034810;
        public static int matisse_top_bar_background_color = 2131034811;
        public static int matisse_top_bar_icon_color = 2131034812;
        public static int matisse_top_bar_text_color = 2131034813;
        public static int matisse_video_icon_color = 2131034814;
        public static int matisse_video_view_page_background_color = 2131034815;
    }

    public static final class id {
        private id() {
        }

        public static int videoView = 2131231476;
    }

    public static final class integer {
        private integer() {
        }

        public static int matisse_image_span_count = 2131296304;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_matisse_video_view = 2131427358;
    }

    public static final class string {
        private string() {
        }

        public static int matisse_back = 2131820729;
        public static int matisse_camera_permission_denied = 2131820730;
        public static int matisse_cannot_select_both_picture_and_video_at_the_same_time = 2131820731;
        public static int matisse_default_bucket_name = 2131820732;
        public static int matisse_limit_the_number_of_media = 2131820733;
        public static int matisse_no_apps_support_take_picture = 2131820734;
        public static int matisse_preview = 2131820735;
        public static int matisse_read_media_permission_denied = 2131820736;
        public static int matisse_sure = 2131820737;
        public static int matisse_write_external_storage_permission_denied = 2131820738;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_Matisse = 2131886748;
        public static int Theme_Matisse_Capture = 2131886749;
        public static int Theme_Matisse_VideoView = 2131886750;
    }
}
