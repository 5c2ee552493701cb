/*
 * Float saturation parameter built with 0f, 0f, 1f; set returns early after logging when the value
 * equals the current one.
 */
package app.settings;

import media2.BaseParameter;

import logger.AppLogger;

/**
 * 饱和度
 */
public class SaturationSetting extends BaseParameter<Float> {

    public SaturationSetting() {
        super(0f, 0f, 1f);
    }

    @Override
    public void set(Float currentValue) {
        if (currentValue.equals(mT)) {
            AppLogger.log("current is not change , return");
            return;
        }

        super.set(currentValue);
    }
}
