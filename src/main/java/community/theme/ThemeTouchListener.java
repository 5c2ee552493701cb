/*
 * Forwards every touch on the attached view to ThemeDialogFragment's static onDragTouch with the
 * held dialog. It always returns true, so the event is consumed and the view's own touch handling
 * never runs.
 */
package community.theme;

import android.view.MotionEvent;
import android.view.View;

import com.dorratec.community.social.nearsocial.theme.ThemeDialogFragment;

public final class ThemeTouchListener implements View.OnTouchListener {
    public final ThemeDialogFragment themeDialog;

    public ThemeTouchListener(ThemeDialogFragment themeDialogFragment) {
        this.themeDialog = themeDialogFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ThemeDialogFragment.onDragTouch(this.themeDialog, view, motionEvent);
        return true;
    }
}
