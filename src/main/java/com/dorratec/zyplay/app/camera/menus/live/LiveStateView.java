/*
 * Compound view for the live connection state: a connect icon, a pulsing ring while connecting, a
 * voice icon, the elapsed time and a state line. showConnecting starts the pulse, disables the
 * icon and resets the time to zero. showConnected stops the pulse, enables the icon, and shows the
 * elapsed time and frame rate. Click listeners set on this view go to the connect icon.
 */
package com.dorratec.zyplay.app.camera.menus.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import databinding.LiveStateViewBinding;

public class LiveStateView extends FrameLayout {

    public final LiveStateViewBinding binding;

    public LiveStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with attachToRoot set, so the layout's views become children of this
        // FrameLayout.
        binding = LiveStateViewBinding.inflate(inflater, this, true);
    }

    /**
     * Builds a fresh pulse on each call: it scales from 1x to 2.5x about the view's center over
     * 1000 ms and restarts from 1x forever until cleared.
     */
    private Animation getConnectingAnimation() {
        final int duration = 1000;
        ScaleAnimation animation = new ScaleAnimation(1.0f, 2.5f, 1.0f,
                2.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        return animation;
    }

    public void showConnecting() {
        binding.imageConnect.setImageResource(R.drawable.icon_connect_white);
        // A disabled view does not run its click listener, so the icon cannot be clicked until
        // showConnected enables it.
        binding.imageConnect.setEnabled(false);
        binding.viewConnecting.setVisibility(View.VISIBLE);
        binding.viewConnecting.startAnimation(getConnectingAnimation());
        binding.imageVoice.setImageResource(R.drawable.ic_camera_time_voice_a);
        binding.textTime.setText(TimeUtil.formatDuration(0));
        binding.textState.setText(ResourceUtil.getString(getContext(), R.string.connecting));
    }

    public void showConnected(int fps, long liveTime, int volume) {
        binding.imageConnect.setImageResource(R.drawable.icon_connect_yellow);
        binding.imageConnect.setEnabled(true);
        binding.viewConnecting.setVisibility(View.GONE);
        // clearAnimation ends the endlessly repeating pulse that showConnecting started.
        binding.viewConnecting.clearAnimation();
        binding.imageVoice.setImageResource(R.drawable.ic_camera_time_voice_c);
        binding.textTime.setText(TimeUtil.formatDuration(liveTime));
        binding.textState.setText(ResourceUtil.getFormattedString(getContext(), R.string.live_state_fps, new Object[]{fps}));
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        binding.imageConnect.setOnClickListener(l);
    }

}
