/*
 * Inflates the light mode radio group into this FrameLayout and registers the view itself as the
 * group's check-change listener.
 */
package ui.light;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.R;

public class ModeView extends FrameLayout implements RadioGroup.OnCheckedChangeListener {

    public RadioGroup modeGroup;

    public ModeView(@NonNull Context context) {
        super(context);
        // inflate
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_cam_light_mode, this);
        modeGroup = view.findViewById(R.id.cam_light_mode_rg);
        // The listener is set right after findViewById, so the group must exist in the layout or
        // this line throws NullPointerException.
        modeGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

}
