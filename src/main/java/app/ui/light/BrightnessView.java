/*
 * Inflates the brightness layout into this FrameLayout and exposes its seek bar as a public field;
 * no listener is attached here, so callers wire it up.
 */
package app.ui.light;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.R;

public class BrightnessView extends FrameLayout {
    public SeekBar brightnessSeekBar;

    public BrightnessView(@NonNull Context context) {
        super(context);

        View.inflate(context, R.layout.view_cam_light_brightness, this);
        brightnessSeekBar = findViewById(R.id.cam_light_bright_sb);
    }
}
