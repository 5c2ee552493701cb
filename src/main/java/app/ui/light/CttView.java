/*
 * Inflates the ctt layout into this FrameLayout and exposes its seek bar as a public field for
 * callers to configure and listen to.
 */
package app.ui.light;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.R;

public class CttView extends FrameLayout {
    public SeekBar cttSeekBar;
    public CttView(@NonNull Context context) {
        super(context);
        View.inflate(context, R.layout.view_cam_light_ctt, this);
        cttSeekBar = findViewById(R.id.cam_light_ctt_sb);
    }
}
