package androidx.recyclerview;

public final class R {
    private R() {
    }

    public final static class attr {

        public static int fastScrollEnabled = 2130903520;
        public static int fastScrollHorizontalThumbDrawable = 2130903521;
        public static int fastScrollHorizontalTrackDrawable = 2130903522;
        public static int fastScrollVerticalThumbDrawable = 2130903523;
        public static int fastScrollVerticalTrackDrawable = 2130903524;
        public static int layoutManager = 2130903678;
        public static int recyclerViewStyle = 2130903985;
        public static int spanCount = 2130904162;
        public static int stackFromEnd = 2130904177;
        public static int reverseLayout = 2130903992;

        private attr() {
        }
    }
    public final static class dimen {

        public static int fastscroll_default_thickness = 2131099796;
        public static int fastscroll_margin = 2131099797;
        public static int fastscroll_minimum_range = 2131099798;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131099807;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131099808;
        public static int item_touch_helper_swipe_escape_velocity = 2131099809;

        private dimen() {
        }
    }

    public final static class id {
        public static int item_touch_helper_previous_elevation = 2131231041;

        private id() {
        }
    }

    public final static class styleable {
        private styleable() {
        }

        public static int RecyclerView_android_clipToPadding = 0x00000001;
        public static int RecyclerView_android_descendantFocusability = 0x00000002;
        public static int RecyclerView_android_orientation = 0x00000000;
        public static int RecyclerView_fastScrollEnabled = 0x00000003;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;
        public static int RecyclerView_layoutManager = 0x00000008;
        public static int RecyclerView_reverseLayout = 0x00000009;
        public static int RecyclerView_spanCount = 0x0000000a;
        public static int RecyclerView_stackFromEnd = 0x0000000b;
        public static int[] RecyclerView = {
                android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability,
                R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable,
                R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable,
                R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount,
                R.attr.stackFromEnd};
    }
}
