/*
 * Wraps a boolean in BaseParameter; set logs and drops a value equal to the current one, so only
 * real changes reach the base setter.
 */
package app.settings;

import media2.BaseParameter;

import logger.AppLogger;

/**
 * 布尔型参数设置
 */
public class BooleanSetting extends BaseParameter<Boolean> {

    public BooleanSetting(boolean isEnable) {
        super(isEnable);
    }

    public boolean getValue() {
        return mT;
    }

    @Override
    public void set(Boolean isEnable) {
        if (isEnable.equals(mT)) {
            AppLogger.log("current is not change , return");
            return;
        }

        super.set(isEnable);
    }


}
