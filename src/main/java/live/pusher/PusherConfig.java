/*
 * Settings for a push session: video size, bitrate, frame rate, key frame interval, rotation,
 * audio bitrate, sample rate and channels, and whether hardware encoding is used. A Builder
 * collects the values through chained setters, and build copies every builder field into a new
 * PusherConfig. After that, frameRate is the only config value with a setter.
 */
package live.pusher;

public class PusherConfig
{
  public int rotationDegrees;
  public int width;
  public int height;
  public int bitrate;
  public int frameRate;
  public int keyFrameInterval;
  public int audioBitrate;
  public int audioSampleRate;
  public int audioChannels;
  /**
   * The constructor overwrites this false with the builder's value, which is true by default.
   */
  public boolean hardwareEncode = false;

  /**
   * Copies each builder field once, so later changes to the builder do not affect this config.
   */
  public PusherConfig(Builder builder)
  {
    this.width = builder.width;
    this.height = builder.height;
    this.bitrate = builder.bitrate;
    this.frameRate = builder.frameRate;
    this.keyFrameInterval = builder.keyFrameInterval;
    this.audioBitrate = builder.audioBitrate;
    this.audioSampleRate = builder.audioSampleRate;
    this.audioChannels = builder.audioChannels;
    this.rotationDegrees = builder.rotationDegrees;

    this.hardwareEncode = builder.hardwareEncode;
  }

  public boolean isHardwareEncode() {
    return this.hardwareEncode;
  }

  /**
   * Returns rotationDegrees, which is set through Builder.setRotation.
   */
  public int getRotation() {
    return this.rotationDegrees;
  }

  public int getAudioChannels() {
    return this.audioChannels;
  }

  public int getAudioBitrate() {
    return this.audioBitrate;
  }

  public int getAudioSampleRate() {
    return this.audioSampleRate;
  }

  public int getKeyFrameInterval() {
    return this.keyFrameInterval;
  }

  public int getBitrate() {
    return this.bitrate;
  }

  public int getHeight() {
    return this.height;
  }

  public int getFrameRate() {
    return this.frameRate;
  }

  public int getWidth() {
    return this.width;
  }

  /**
   * The only setter on a built config; it changes the frame rate after build.
   */
  public void setFrameRate(int frameRate) {
    this.frameRate = frameRate;
  }

  /**
   * Fields left unset stay 0, except keyFrameInterval, which defaults to 5, and hardwareEncode,
   * which defaults to true.
   */
  public static class Builder {
    public int width;
    public int height;
    public int bitrate;
    public int frameRate;
    public int keyFrameInterval = 5;
    public int audioBitrate;
    public int audioSampleRate;
    public int audioChannels;
    public int rotationDegrees;
    public boolean hardwareEncode = true;

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder setHeight(int height) {
      this.height = height;
      return this;
    }

    public Builder setFrameRate(int frameRate) {
      this.frameRate = frameRate;
      return this;
    }


    public Builder setKeyFrameInterval(int keyFrameInterval) {
      this.keyFrameInterval = keyFrameInterval;
      return this;
    }

    public Builder setAudioBitrate(int audioBitrate) {
      this.audioBitrate = audioBitrate;
      return this;
    }

    public Builder setAudioSampleRate(int audioSampleRate) {
      this.audioSampleRate = audioSampleRate;
      return this;
    }

    public Builder setAudioChannels(int audioChannels) {
      this.audioChannels = audioChannels;
      return this;
    }

    public Builder setHardwareEncode(boolean hardwareEncode) {
      this.hardwareEncode = hardwareEncode;
      return this;
    }

    public Builder setBitrate(int bitrate) {
      this.bitrate = bitrate;
      return this;
    }

    public Builder setRotation(int rotationDegrees) {
      this.rotationDegrees = rotationDegrees;
      return this;
    }

    /**
     * Each call creates a new config from the current builder values, so one builder can produce
     * several configs.
     */
    public PusherConfig build() {
      return new PusherConfig(this);
    }
  }
}
