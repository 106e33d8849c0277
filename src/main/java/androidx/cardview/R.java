package androidx.cardview;

public final class R {
    private R() {
    }

    public final static class attr {

        public static int cardBackgroundColor = 2130903201;
        public static int cardCornerRadius = 2130903202;
        public static int cardElevation = 2130903203;
        public static int cardMaxElevation = 2130903205;
        public static int cardPreventCornerOverlap = 2130903206;
        public static int cardUseCompatPadding = 2130903207;
        public static int cardViewStyle = 2130903208;
        public static int contentPadding = 2130903367;
        public static int contentPaddingBottom = 2130903368;
        public static int contentPaddingLeft = 2130903370;
        public static int contentPaddingRight = 2130903371;
        public static int contentPaddingTop = 2130903373;

        private attr() {
        }
    }

    public final static class color {

        public static int cardview_dark_background = 2131034159;
        public static int cardview_light_background = 2131034160;
        public static int cardview_shadow_end_color = 2131034161;
        public static int cardview_shadow_start_color = 2131034162;

        private color() {
        }
    }

    public final static class dimen {

        public static int cardview_compat_inset_shadow = 2131099734;
        public static int cardview_default_elevation = 2131099735;
        public static int cardview_default_radius = 2131099736;

        private dimen() {
        }
    }

    public final static class style {

        public static int Base_CardView = 2131886097;
        public static int CardView = 2131886369;
        public static int CardView_Dark = 2131886370;
        public static int CardView_Light = 2131886371;

        private style() {
        }
    }

    public final static class styleable {

        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;
        public static int[] CardView = {
            android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius,
            R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding,
            R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight,
            R.attr.contentPaddingTop };

        private styleable() {
        }
    }
}
