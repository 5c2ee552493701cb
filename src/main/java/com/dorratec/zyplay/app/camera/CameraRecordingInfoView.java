/*
 * Inflates a recording overlay layout into this LinearLayout and binds its elapsed-time text,
 * free-memory text and resolution icon to public fields. The constructor does the binding, so the
 * setters work only after construction.
 */
package com.dorratec.zyplay.app.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dorratec.zyplay.R;

public class CameraRecordingInfoView extends LinearLayout {

    public TextView videoTimeText;
    public TextView freeMemoryText;
    public ImageView resolutionImage;

    public CameraRecordingInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // Attaches the inflated children to this layout itself, so the findViewById calls below
        // search this view's own subtree.
        View.inflate(context, R.layout.view_recording_text, this);
        videoTimeText = findViewById(R.ViewIds.camera_video_record_time_text);
        freeMemoryText = findViewById(R.ViewIds.camera_free_memory_text);
        resolutionImage = findViewById(R.ViewIds.camera_video_resolution_image);
    }

    public void setInfo(String videoTime, String freeMemory) {
        videoTimeText.setText(videoTime);
        freeMemoryText.setText(freeMemory);
    }

    public void setVideoResolutionImage(@DrawableRes int resourceId) {
        resolutionImage.setImageResource(resourceId);
        // Setting an icon reveals the whole view, text rows included; setInfo never changes
        // visibility.
        setVisibility(View.VISIBLE);
    }

}
