/*
 * Activity that calls Windows.configure only on a fresh onInit and skips it when restoring saved
 * state; its constructors do nothing.
 */
package video.picker;

import android.os.Bundle;

import com.dorratec.common.util.Windows;

import ui.BaseActivity;

public class WindowSetupActivity extends BaseActivity {

    public WindowSetupActivity() {
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Windows.configure(this, true);
        }
    }

    public WindowSetupActivity(int i) {
    }
}
