/*
 * Extends the base activity to switch to full screen on first creation only. When the activity is
 * recreated with saved state, no full-screen call is made.
 */
package ui.scan;

import android.os.Bundle;

import com.dorratec.common.util.Windows;

public class BaseActivity
    extends base.BaseActivity {

    @Override
    public void onCreateContent(
        Bundle savedInstanceState
    ) {
        if (savedInstanceState == null) {
            Windows.setFullScreen(this, true);
        }
    }
}
