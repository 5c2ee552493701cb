package com.dorratec.device;

public final class R {
    private R()  {
    }

    public static final class string {
        /** app名称 */
        public static final int app_name=0x7f1300ac;
        public static final int active_device_activation_area_error = 0x7f13008f;
        public static final int active_device_activation_other_error = 0x7f130090;
        public static final int active_device_activation_repeat_error = 0x7f130091;
        public static final int active_device_activation_version_error = 0x7f130092;
        public static final int device_activation_fail_describe = 0x7f13031d;
        public static final int device_activation_fail_version_error = 0x7f130320;

        private string() {
        }
    }
}
