/*
 * Size parameter that starts at 1280 by 720; the getters read the current Size and throw if it has
 * been set to null.
 */
package camera.parameter;

import android.util.Size;

import media.BaseParameter;

public class SizeParameter extends BaseParameter<Size> {
    {
        value = new Size(1280, 720);
    }

    public int getHeight() {
        return value.getHeight();
    }

    public int getWidth() {
        return value.getWidth();
    }
}
