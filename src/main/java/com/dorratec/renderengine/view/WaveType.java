package com.dorratec.renderengine.view;

/**
 * 波形类型
 */
public enum WaveType {
    Gray(0),                    // 亮度
    Red(1),                     // 红色
    Green(2),                   // 绿色
    Blue(3),                    // 蓝色
    RGB(4),                     // RGB一起展示
    RGBGray(5),                 // 亮度 和 RGB一起展示
    RGBPacked(6),               // RGB合并展示
    RGBGrayPacked(7);           // 亮度 和 RGB合并展示

    private final int value;

    WaveType(int value) {
      this.value = value;
    }

    /**
     * The numeric code is set per constant, not taken from ordinal(). Keep the codes unique.
     */
    public int value() {
      return value;
    }

    /**
     * Builds a new array on every call, in declaration order. Add any new constant here as well.
     */
    public static WaveType[] all() {
      return new WaveType[] {Gray, Red, Green, Blue, RGB, RGBGray, RGBPacked, RGBGrayPacked};
    }
}
