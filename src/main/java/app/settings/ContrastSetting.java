/*
 * Float contrast parameter built with 0f, 0f, 1f; set logs and skips an unchanged value and
 * forwards only changes to BaseParameter.
 */
package app.settings;

import media2.BaseParameter;

import logger.AppLogger;

/**
 * 对比度
 */
public class ContrastSetting extends BaseParameter<Float> {

    public ContrastSetting() {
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
