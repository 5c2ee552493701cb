package com.google.android.gms.maps;

public final class R {

    public static final class attr {
        public static final int ambientEnabled = 2130968637;
        public static final int backgroundColor = 2130968675;
        public static final int cameraBearing = 2130968765;
        public static final int cameraMaxZoomPreference = 2130968766;
        public static final int cameraMinZoomPreference = 2130968767;
        public static final int cameraTargetLat = 2130968768;
        public static final int cameraTargetLng = 2130968769;
        public static final int cameraTilt = 2130968770;
        public static final int cameraZoom = 2130968771;
        public static final int latLngBoundsNorthEastLatitude = 2130969287;
        public static final int latLngBoundsNorthEastLongitude = 2130969288;
        public static final int latLngBoundsSouthWestLatitude = 2130969289;
        public static final int latLngBoundsSouthWestLongitude = 2130969290;
        public static final int liteMode = 2130969390;
        public static final int mapId = 2130969414;
        public static final int mapType = 2130969415;
        public static final int uiCompass = 2130970082;
        public static final int uiMapToolbar = 2130970083;
        public static final int uiRotateGestures = 2130970084;
        public static final int uiScrollGestures = 2130970085;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130970086;
        public static final int uiTiltGestures = 2130970087;
        public static final int uiZoomControls = 2130970088;
        public static final int uiZoomGestures = 2130970089;
        public static final int useViewLifecycle = 2130970095;
        public static final int zOrderOnTop = 2130970130;

        private attr() {
        }
    }

    public static final class id_2 {
        public static final int hybrid = 2131362855;
        public static final int none = 2131363452;
        public static final int normal = 2131363453;
        public static final int satellite = 2131363772;
        public static final int terrain = 2131364003;

        private id_2() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = new int[]{
                2130968637, 2130968675, 2130968765, 2130968766, 2130968767,
                2130968768, 2130968769, 2130968770, 2130968771,
                2130969287, 2130969288, 2130969289, 2130969290,
                2130969390, 2130969414, 2130969415,
                2130970082, 2130970083, 2130970084, 2130970085, 2130970086,
                2130970087, 2130970088, 2130970089,
                2130970095, 2130970130
        };
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapId = 14;
        public static final int MapAttrs_mapType = 15;
        public static final int MapAttrs_uiCompass = 16;
        public static final int MapAttrs_uiMapToolbar = 17;
        public static final int MapAttrs_uiRotateGestures = 18;
        public static final int MapAttrs_uiScrollGestures = 19;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static final int MapAttrs_uiTiltGestures = 21;
        public static final int MapAttrs_uiZoomControls = 22;
        public static final int MapAttrs_uiZoomGestures = 23;
        public static final int MapAttrs_useViewLifecycle = 24;
        public static final int MapAttrs_zOrderOnTop = 25;

        private styleable() {
        }
    }

    private R() {
    }
}
