/*
 * Base activity that styles the system bars once, during creation. On a phone it sets the
 * status-bar colour, the status text mode and the navigation-bar colour. On other devices it only
 * turns translucent status off.
 */
package accountui;

import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;

import activity.SimpleActivity;
import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;

/**
 * 用于Activity基类的状态栏颜色设置
 */

public class StatusBarActivity extends SimpleActivity {
    public StatusBarActivity() {
        super(0);
    }

    /**
     * The int argument is ignored, and both constructors pass 0 to SimpleActivity.
     */
    public StatusBarActivity(int i) {
        super(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DensityUtil.isPhone(this)) {
            //修改状态栏颜色
            applyStatusBarColors();
        } else {
            StatusBarUtil.setTranslucentStatus(getWindow(), false);
        }
    }

    //修改状态栏的颜色
    private void applyStatusBarColors() {
        // Gray mode uses the gray status colour and turns light mode off, so the text is white.
        // Otherwise the bar is white with light mode on.
        StatusBarUtil.setStatusBarColor(getWindow(), ResourceUtil.getColor(getResources(),
                AccountConfig.isGrayMode() ? R.color.color_set_gray : R.color.com_color_white, null));
        //灰色模式下需要将字体颜色修改为白色
        StatusBarUtil.setStatusBarLightMode(getWindow(), !AccountConfig.isGrayMode());
        // The navigation bar is black whatever the gray-mode setting.
        StatusBarUtil.setNavigationBarColor(getWindow(), ResourceUtil.getColor(getResources(),R.color.com_color_black, null));
    }
}
