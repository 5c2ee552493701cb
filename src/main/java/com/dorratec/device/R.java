package com.dorratec.device;

public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public final static int active_device_activation_repeat_error;

        public final static int active_device_activation_other_error;

        public final static int active_device_activation_version_error;

        public final static int active_device_activation_area_error;

        /**
         * APP 名称
         */
        public final static int app_name = 2132017327;

        public final static int device_activation_fail_describe = 2132017965;

        public final static int device_activation_fail_version_error = 2132017968;

        static {
            active_device_activation_area_error = 2132017295;
            active_device_activation_other_error = 2132017296;
            active_device_activation_repeat_error = 2132017297;
            active_device_activation_version_error = 2132017298;
        }
    }
}
