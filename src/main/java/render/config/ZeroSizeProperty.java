/*
 * Size parameter starting at 0 by 0; its getters return 0 for a null Size, and clear drops the
 * listeners while keeping the value.
 */
package render.config;

import android.util.Size;

import media2.BaseParameter;

public class ZeroSizeProperty extends BaseParameter<Size> {
    public int getHeight2() {
        if (mT == null) return 0;
        return mT.getHeight();
    }
    public int getWidth3() {
        if (mT == null) return 0;
        return mT.getWidth();
    }
    public ZeroSizeProperty() {
        super(new Size(0, 0));
    }

    public void clear() {
        super.clearListeners();
    }
}
