/*
 * Float opacity parameter built with 0f, 0f, 1f; set compares with Float.equals, so -0f counts as
 * a change from 0f.
 */
package app.settings;

import media2.BaseParameter;

import logger.AppLogger;

/**
 * 透明度设置
 */
public class OpacitySetting extends BaseParameter<Float> {

    public OpacitySetting() {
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
