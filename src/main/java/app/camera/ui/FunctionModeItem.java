/*
 * Holds the icon and description for one function-mode cell. FunctionModeAdapter reads both fields
 * each time a cell binds, so any change shows on the next rebind.
 */
package app.camera.ui;

import android.graphics.drawable.Drawable;

public class FunctionModeItem {

    public Drawable icon;
    public String description;

    public FunctionModeItem(Drawable icon, String description) {
        this.icon = icon;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
