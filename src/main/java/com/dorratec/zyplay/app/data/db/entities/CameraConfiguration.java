/*
 * Holds one camera setup in memory: a camera id, the integer settings ae, af, sec, iso and wb, a
 * capture mode, and three nested settings objects for photo, video and panoramic capture. It is a
 * plain mutable object with no Room annotations, filled entirely through setters. Each nested
 * class turns some of its own fields into a short pipe-separated text tag through getTag, and each
 * tag leaves out other fields of its class.
 */
package com.dorratec.zyplay.app.data.db.entities;

public class CameraConfiguration {
    private String cameraId;
    private int ae;
    private int af;
    private int sec;
    private int iso;
    private int wb;
    private int captureMode;

    /**
     * All three start as null and are set only through their setters, because this class never
     * creates them, so callers must null-check getPhoto, getVideo and getPanoramic before reading
     * through them.
     */
    private Photo photo;
    private Video video;
    private Panoramic panoramic;

    /**
     * Public with no getter or setter, unlike every other field, and false until a caller assigns
     * it.
     */
    public boolean selected;

    public int getAe() {
        return ae;
    }

    public void setAe(int ae) {
        this.ae = ae;
    }

    public int getAf() {
        return af;
    }

    public void setAf(int af) {
        this.af = af;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    public int getIso() {
        return iso;
    }

    public void setIso(int iso) {
        this.iso = iso;
    }

    public Panoramic getPanoramic() {
        return panoramic;
    }

    public void setPanoramic(Panoramic panoramic) {
        this.panoramic = panoramic;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public int getSec() {
        return sec;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public int getWb() {
        return wb;
    }

    public void setWb(int wb) {
        this.wb = wb;
    }

    /**
     * Carries a single integer quality for panoramic capture.
     */
    public static class Panoramic {
        private int quality;

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        /**
         * Example: quality 2 gives "panoramic|2", and a quality that was never set gives
         * "panoramic|0".
         */
        public String getTag() {
            return "panoramic|" + quality;
        }
    }

    public static class Photo {
        private int width;
        private int height;
        private int format;
        private int photoMode;
        private int capture;


        public int getCapture() {
            return capture;
        }

        public void setCapture(int capture) {
            this.capture = capture;
        }

        public int getFormat() {
            return format;
        }

        public void setFormat(int format) {
            this.format = format;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getPhotoMode() {
            return photoMode;
        }

        public void setPhotoMode(int photoMode) {
            this.photoMode = photoMode;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }


        /**
         * Only width and height go into the tag, so 1920 by 1080 gives "photo|1920x1080", and two
         * Photo objects that differ only in format, photoMode or capture produce the same tag.
         */
        public String getTag() {
            return "photo|" + width + "x" + height;
        }
    }

    public static class Video {
        private int width;
        private int height;
        /**
         * Text, unlike the integer quality in Panoramic, and not part of this class's tag.
         */
        private String quality;
        private int format;
        private int fps;
        private int bitrate;
        private int videoMode;

        public int getBitrate() {
            return bitrate;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getFormat() {
            return format;
        }

        public void setFormat(int format) {
            this.format = format;
        }

        public int getFps() {
            return fps;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }


        public int getVideoMode() {
            return videoMode;
        }

        public void setVideoMode(int videoMode) {
            this.videoMode = videoMode;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getTag() {
            // Example: 1280 by 720 at 30 fps gives "video|1280x720|30", and an unset object gives
            // "video|0x0|0". Quality, format, bitrate and videoMode are left out, so settings that
            // differ only in those share one tag.
            return "video|" + width + "x" + height + "|" + fps;
        }
    }
}
