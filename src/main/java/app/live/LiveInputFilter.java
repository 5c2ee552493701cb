/*
 * Stateless InputFilter that delegates every edit to LiveStartDialog.limitInputLength, so the
 * length rule lives in that dialog and this class only adapts it.
 */
package app.live;

import android.text.InputFilter;
import android.text.Spanned;

import com.dorratec.zyplay.app.camera.menus.live.LiveStartDialog;

public final class LiveInputFilter implements InputFilter {
    public LiveInputFilter() {
    }

    public LiveInputFilter(int i) {
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return LiveStartDialog.limitInputLength(source, start, end, dest, dstart, dend);
    }
}
