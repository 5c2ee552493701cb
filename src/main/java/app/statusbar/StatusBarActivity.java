/*
 * Sets up the status and navigation bars when the activity is created. Where status bar tinting is
 * supported, it applies colours chosen by the account theme. Otherwise it turns the status bar off
 * for the window.
 */
package app.statusbar;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountui.R;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.DensityUtil;

import app.base.SkinActivity;
import com.dorratec.common.util.ResourceUtils;

public class StatusBarActivity extends SkinActivity {

  public final void applyStatusBarStyle() {
    // Dark theme picks the gray colour and any other theme white; the flag on the next line asks
    // for a light status bar only outside dark theme.
    StatusBarUtil.setStatusBarColor(getWindow(), ResourceUtils.resolveColor(this, AccountConfig.isDarkTheme() ? R.color.color_set_gray : R.color.com_color_white));
    StatusBarUtil.setLightStatusBar(getWindow(), !AccountConfig.isDarkTheme());
    // The navigation bar is black in both themes.
    StatusBarUtil.setNavigationBarColor(getWindow(), ResourceUtils.resolveColor(this, R.color.com_color_black));
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    // super runs first so the window exists before its bars are styled.
    super.onCreate(savedInstanceState);
    if (DensityUtil.isStatusBarTintSupported(this)) {
      applyStatusBarStyle();
    } else {
      StatusBarUtil.setStatusBarEnabled(getWindow(), false);
    }
  }
}
