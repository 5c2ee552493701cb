/*
 * Float skin parameter built with 0f, 0f, 1f; set logs every incoming value, even an unchanged
 * one, before skipping values equal to the current one.
 */
package app.settings;

import media2.BaseParameter;

import logger.AppLogger;

/**
 * 美颜设置
 */
public class SkinSetting extends BaseParameter<Float> {

    public SkinSetting() {
        super(0f, 0f, 1f);
    }

    @Override
    public void set(Float newValue) {
        AppLogger.log("skin set aFloat="+newValue);
        if(newValue.equals(mT)) {
            AppLogger.log("current is not change , return");
            return;
        }
        super.set(newValue);
    }

}
