/*
 * Pairs an icon with its label for one function mode. FunctionModeAdapter reads both and calls
 * setBounds on the icon, so the icon must not be null.
 */
package app.camera.adapter;

import android.graphics.drawable.Drawable;

public class FunctionModeItem {

    public Drawable icon;
    public String describe;

    public FunctionModeItem(Drawable icon, String describe) {
        this.icon = icon;
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
