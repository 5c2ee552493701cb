/*
 * Wraps the brightness seek bar layout in a FrameLayout built from code, exposing the bar so
 * callers can read it or listen to it.
 */
package ui.light;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.R;

public class BrightnessView extends FrameLayout {

    public SeekBar seekBar;

    public BrightnessView(@NonNull Context context) {
        super(context);
        // inflate
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as root attaches the layout to this view and returns this view.
        View view = inflater.inflate(R.layout.view_cam_light_brightness, this);
        seekBar = view.findViewById(R.id.cam_light_bright_sb);
    }
}
