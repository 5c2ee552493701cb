package com.dorratec.android;

public final class R {
    public static final class Id{
        public static final int aeSun = 2131361935;  //AE太阳
        public static final int one_one = 2131363493;
        public static final int four_three = 2131362770;
        public static final int six_nine = 2131363941;
        public static final int auto = 2131361982;
        public static final int full = 2131362779;


        public static final int focusContainer = 2131362762;
        public static final int focusImg = 2131362763;
        public static final int focusLayout = 2131362764;

        public static final int camera1 = 2131362236;
        public static final int camera2 = 2131362237;
        public static final int cameraHua = 2131362238;

        private Id(){}
    }

    public static final class drawable {
        public static final int ae_sun = 2131230905; //AE太阳
        public static final int ae_sun_tran = 2131230906; //AE太阳 半透明
        public static final int ic_sun = 2132370 + 2131230000;

        public static final int ic_focus = 2131231893;
        public static final int ic_focus_inner = 2131231894; //焦点的圆
        public static final int ic_fouce_outer = 2131231898; //焦点的外圈
        public static final int shape_rectangle_yellow_16_corner = 2131233295;
        public static final int shape_black_toast = 2131233042;


        public static final int ic_camera_photography_centel = 2131231620;

        public static final int focus_marker_fill = 2131231268;
        public static final int focus_marker_outline = 2131231269;

        private drawable(){}
    }

    public static final class raw {
        public static final int shutter_click = 2131951626;
        public static final int video_start = 2131951628;
        public static final int video_stop = 2131951629;

        private raw(){}
    }

    public static final class string {
        public static final int video_reach_size_limit = 2132019363;
        public static final int spaceIsLow_content = 2132019196;

        public static final int ae_af_lock = 2132017307;

        private string(){}
    }

    public static final class anim {
        public static final int focus_inner_circle = 2130772004;
        public static final int focus_outer_circle = 2130772005;

        private anim(){}
    }

    public static final class layout{
        public static final int layout_focus_marker = 2131558894;

        private layout(){}
    }

    public static final class attr {
        public static final int aspect_ratio = 2130968668;
        public static final int beauty_mode = 2130968735;
        public static final int camera_api = 2130968799;

        private attr(){}
    }

    public static final class styleable {
        public static final int[] CameraView = {attr.aspect_ratio, attr.beauty_mode, attr.camera_api};

        public static final int CameraView_aspect_ratio = 0;
        public static final int CameraView_beauty_mode = 1;
        public static final int CameraView_camera_api = 2;

        private styleable(){}
    }


    private R(){}
}
