package com.dorratec.device;

public final class R {
    private R() {}

    public static final class string {
        public static final int active_device_activation_other_error = 2131951760;
        public static final int active_device_activation_repeat_error = 2131951761;
        public static final int active_device_activation_version_error = 2131951762;
        public static final int active_device_activation_area_error = 2131951759;

        public static final int app_name               = 2131951790;
        public static final int device_activation_fail_describe = 2131952417;
        public static final int device_activation_fail_version_error =  2131952420;

        private string() {}
    }
}
