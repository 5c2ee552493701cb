/*
 * Float scale parameter built with 0f, 0f, 1f; set forwards to BaseParameter only when the value
 * differs from the current one.
 */
package app.settings;

import media2.BaseParameter;

import logger.AppLogger;

/**
 * 缩放设置
 */
public class ScaleSetting extends BaseParameter<Float> {
    public ScaleSetting() {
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
