/*
 * Holds encoder settings for a pusher: size, bitrate, rotation, GOP, frame rate, quality, H.264
 * profile and level, and an enabled flag. The only constructor copies every field from a
 * PusherConfigBuilder, so changing the builder later does not touch a config already built. The
 * builder's setters return the builder for chaining, and build() makes a new config on each call,
 * so one builder can produce several configs. Builder fields left unset keep their defaults: GOP
 * 5, enabled true, and 0 for the other numbers.
 */
package app.pusher;

/**
 * 推流器配置
 */
public class PusherConfig {

    public int width;
    public int height;
    public int bitrate;
    public int rotation;
    public int gop;
    public int fps;
    public int quality;
    /**
     * Profile and level are plain ints handed to whoever reads the config; nothing here checks
     * their range.
     */
    public int profile;//h264 profile
    public int level;
    /**
     * This false is always replaced in the constructor by the builder's value, which defaults to
     * true.
     */
    public boolean enabled = false;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * The only setter on the built config, so rotation is the one value that can change after
     * build().
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getGop() {
        return gop;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }

    public int getProfile() {
        return profile;
    }

    public int getFps() {
        return fps;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * Copies values rather than keeping the builder, so the config and the builder stay
     * independent; a null builder throws NullPointerException.
     */
    public PusherConfig(PusherConfigBuilder builder) {
        width = builder.width;
        height = builder.height;
        bitrate = builder.bitrate;
        rotation = builder.rotation;
        gop = builder.gop;
        fps = builder.fps;
        quality = builder.quality;
        profile = builder.profile;
        level = builder.level;
        enabled = builder.enabled;
    }

    public static class PusherConfigBuilder {
        public int width;
        public int height;
        public int bitrate;
        public int rotation;
        /**
         * GOP defaults to 5 when setGop is never called; width, height, bitrate, rotation, fps,
         * quality, profile and level default to 0.
         */
        public int gop = 5;
        public int fps;
        public int quality;
        public int profile;//h264 profile
        public int level;
        /**
         * The builder defaults to enabled, unlike the config's own field initializer.
         */
        public boolean enabled = true;

        public PusherConfigBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public PusherConfigBuilder setProfile(int profile) {
            this.profile = profile;
            return this;
        }

        public PusherConfigBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public PusherConfigBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public PusherConfigBuilder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public PusherConfigBuilder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public PusherConfigBuilder setGop(int gop) {
            this.gop = gop;
            return this;
        }

        public PusherConfigBuilder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public PusherConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public PusherConfigBuilder setQuality(int quality){
            this.quality = quality;
            return this;
        }

        /**
         * Each call returns a fresh PusherConfig holding a snapshot of the builder's current
         * values.
         */
        public PusherConfig build() {
            return new PusherConfig(this);
        }
    }


    /** The builder under the shorter name the pushers use. */
    public static class Builder extends PusherConfigBuilder {
    }
}
