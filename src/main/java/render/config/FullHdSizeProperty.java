/*
 * Size parameter starting at 1920 by 1080; the getters read the current Size and throw
 * NullPointerException if it is null.
 */
package render.config;

import android.util.Size;

import media2.BaseParameter;

public class FullHdSizeProperty extends BaseParameter<Size> {

    public FullHdSizeProperty() {
        super(new Size(1920, 1080));
    }

    public int getHeight() {
        return mT.getHeight();
    }

    public int getWidth() {
        return mT.getWidth();
    }
}
