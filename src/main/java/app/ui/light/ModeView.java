/*
 * Inflates the mode layout and exposes its radio group; the view registers itself as the group's
 * check-change listener, so selection changes in the group are routed to onCheckedChanged.
 */
package app.ui.light;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.R;

public class ModeView extends FrameLayout implements RadioGroup.OnCheckedChangeListener {
    public RadioGroup modeRadioGroup;

    public ModeView(@NonNull Context context) {
        super(context);
        View.inflate(context, R.layout.view_cam_light_mode, this);

        modeRadioGroup = findViewById(R.id.cam_light_mode_rg);
        modeRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
}
