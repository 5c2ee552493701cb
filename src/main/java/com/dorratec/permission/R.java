package com.dorratec.permission;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int divider = 2131362536;
        public static final int divider1 = 2131362537;
        public static final int tv_description = 2131364287;
        public static final int tv_info = 2131364346;
        public static final int tv_message = 2131364376;
        public static final int tv_title = 2131364510;
        public static final int negative = 2131363461;
        public static final int positive = 2131363588;

        private id() {
        }
    }

    public static final class layout {

        public static final int permission_frag_confirm = 2131558999;
        public static final int dialog_tip_permission = 2131558684;

        private layout() {
        }
    }

    public static final class style {
        public static final int EasyPermissions = 2132083040;
        public static final int EasyPermissions_Transparent = 2132083041;

        private style() {
        }
    }

    public static final class string {
        public static final int cancel = 2132017673;
        public static final int settings = 2132019160;
        public static final int permission_audio_rationale = 2132018839;
        public static final int permission_bluetooth_rationale = 2132018840;
        public static final int permission_camera_rationale = 2132018843;
        public static final int permission_location_rationale = 2132018855;
        public static final int permission_photo_video_rationale = 2132018867;
        public static final int permission_record_rationale = 2132018873;
        public static final int permission_storage_rationale = 2132018876;
        public static final int permission_location_use_explanation = 2132018857;
        public static final int permission_location_use_description = 2132018856;
        public static final int permission_mic_use_explanation = 2132018861;
        public static final int permission_mic_use_description = 2132018860;
        public static final int permission_camera_use_explanation = 2132018845;
        public static final int permission_camera_use_description = 2132018844;
        public static final int permission_near_device_explanation = 2132018865;
        public static final int permission_near_device_description = 2132018864;
        public static final int permission_near_device_denied = 2132018862;
        public static final int permission_near_device_denied_description = 2132018863;
        public static final int permission_storage_use_explanation = 2132018878;
        public static final int permission_storage_use_description = 2132018877;
        public static final int permission_storage_denied = 2132018874;
        public static final int permission_storage_denied_description = 2132018875;
        public static final int permission_location_denied = 2132018852;
        public static final int permission_location_denied_description = 2132018853;
        public static final int permission_mic_denied = 2132018858;
        public static final int permission_mic_denied_description = 2132018859;
        public static final int permission_camera_denied = 2132018841;
        public static final int permission_camera_denied_description = 2132018842;
        public static final int permission_phone_rationale = 2132018866;
        public static final int request_permission = 2132019052;

        private string() {
        }
    }

    public static final class drawable {
        public static final int shape_rectangle_white_14_corner = 2131233280;
        public static final int shape_rectangle_white_10_corner_tip = 2131233278;
        public static final int app_logo_tip = 2131230923;

        private drawable() {
        }
    }

    public static final class color {
        public static final int com_color_white = 2131099796;
        public static final int com_color_white_F2F2F2 = 2131099812;
        public static final int denied_permission_dialog_btn_color_positive = 2131099908;
        public static final int denied_permission_dialog_btn_color_negative = 2131099907;
        public static final int com_color_transparent = 2131099795;
        public static final int colorAccent = 2131099741;
        public static final int colorPrimary = 2131099742;
        public static final int colorPrimaryDark = 2131099743;

        private color() {
        }
    }
}
