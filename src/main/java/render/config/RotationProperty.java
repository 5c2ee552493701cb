/*
 * Integer rotation parameter that starts at 0 and logs every set. isSideways covers 90 and 270 and
 * isUpright covers 0 and 180, so any other value, such as 45, makes both false.
 */
package render.config;

import app.camera.base.LogUtil;
import media2.BaseParameter;

public class RotationProperty extends BaseParameter<Integer> {
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 90;
    public static final int ROTATION_180 = 180;
    public static final int ROTATION_270 = 270;

    @Override
    public void set(Integer newValue) {
        LogUtil.log("set TextureOrientation integer=", newValue);
        super.set(newValue);
    }

    public RotationProperty() {
        super(0);
    }

    public boolean isSideways() {
        return mT == ROTATION_90 || mT == ROTATION_270;
    }

    public boolean isUpright() {
        return mT == ROTATION_0 || mT == ROTATION_180;
    }

}
