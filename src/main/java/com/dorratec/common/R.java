package com.dorratec.common;

/**
 * common R 资源类
 */
public final class R {
    private R() {
    }

    public static final class anim {
        public static final int shake_error = 2130772046;
        public static final int anim_center_pop_in = 2130771980;
        public static final int cycle_2 = 2130771995;
        public static final int anim_center_pop_out = 2130771981;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int shape_rectangle_toast = 2131233269;
        public static final int shape_rectangle_dark_gray_16_corner = 2131233212;

        private drawable() {
        }
    }

    public static final class id {
        public static final int toast_iv = 2131364154;
        public static final int toast_tv = 2131364155;

        private id() {
        }
    }

    public static final class layout {
        public static final int toast_layout = 2131559040;

        private layout() {
        }
    }

    public static final class string {
        public static final int date_by_lang = 2132017915;
        public static final int channelID = 2132017680;
        public static final int hour_ago = 2132018379;
        public static final int yesterday = 2132019392;
        public static final int hour = 2132018378;
        public static final int minute_ago = 2132018712;
        public static final int day = 2132017916;
        public static final int minute = 2132018711;
        public static final int today = 2132019266;

        private string() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132213762;

        private xml() {
        }
    }


}
