/*
 * Binds a dialog layout with fourteen children under a ConstraintLayout root: a top frame, a
 * vertical center guideline, a close icon and eleven text views. Most of the text ids come in
 * pairs such as tv_bit_rate and tv_display_bit_rate, covering bit rate, buffer queue, current
 * network, frame rate and sample rate, plus one stop-live text. inflate creates the tree and hands
 * it to bind. bind checks every child in turn and throws on the first absent one, so a returned
 * binding has all fifteen fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class LiveStateDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A Guideline is bound like any other child, so the layout must contain one with this id even
     * though it draws nothing.
     */
    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView bitRateText;

    @NonNull
    public final TextView bufferQueueText;

    @NonNull
    public final TextView currentNetworkText;

    @NonNull
    public final TextView displayBitRateText;

    @NonNull
    public final TextView displayBufferQueueText;

    @NonNull
    public final TextView displayCurrentNetworkText;

    @NonNull
    public final TextView displayFrameRateText;

    @NonNull
    public final TextView displaySampleRateText;

    @NonNull
    public final TextView frameRateText;

    /**
     * Although topLayout is declared late among the fields, it is the second constructor parameter
     * and the first child that bind looks up.
     */
    @NonNull
    public final FrameLayout topLayout;

    @NonNull
    public final TextView sampleRateText;

    @NonNull
    public final TextView stopLiveText;

    /**
     * Parameters follow the alphabetical order of the layout ids, not the field declaration order.
     * Eleven of them are TextView, so swapping any two of those still compiles but binds the wrong
     * views. Each parameter is stored once in the field with the matching longer name.
     */
    public LiveStateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTop,
            @NonNull Guideline guideLineCenterVertical, @NonNull ImageView ivClose,
            @NonNull TextView tvBitRate, @NonNull TextView tvBufferQueue,
            @NonNull TextView tvCurrentNetwork, @NonNull TextView tvDisplayBitRate,
            @NonNull TextView tvDisplayBufferQueue, @NonNull TextView tvDisplayCurrentNetwork,
            @NonNull TextView tvDisplayFrameRate, @NonNull TextView tvDisplaySampleRate,
            @NonNull TextView tvFrameRate, @NonNull TextView tvSampleRate,
            @NonNull TextView tvStopLive) {
        this.root = rootView;
        this.topLayout = flTop;
        this.centerGuideline = guideLineCenterVertical;
        this.closeImage = ivClose;
        this.bitRateText = tvBitRate;
        this.bufferQueueText = tvBufferQueue;
        this.currentNetworkText = tvCurrentNetwork;
        this.displayBitRateText = tvDisplayBitRate;
        this.displayBufferQueueText = tvDisplayBufferQueue;
        this.displayCurrentNetworkText = tvDisplayCurrentNetwork;
        this.displayFrameRateText = tvDisplayFrameRate;
        this.displaySampleRateText = tvDisplaySampleRate;
        this.frameRateText = tvFrameRate;
        this.sampleRateText = tvSampleRate;
        this.stopLiveText = tvStopLive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static LiveStateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveStateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the root passed to bind is the dialog layout itself. When
        // attachToParent is set, addView attaches it afterwards.
        View view = inflater.inflate(R.layout.dialog_live_state, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveStateDialogBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through a break means the view with the current id is missing.
        missingId:
        {
            // Lookups run in the same alphabetical order as the constructor parameters.
            // findChildViewById searches descendants, not only direct children.
            id = R.ViewIds.fl_top;
            FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The assignment casts the found view to Guideline. A different view class with this
            // id throws ClassCastException instead of taking the missing-id path.
            id = R.ViewIds.guide_line_center_vertical;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.ViewIds.iv_close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.ViewIds.tv_bit_rate;
            TextView bitRateText = ViewBindings.findChildViewById(rootView, id);
            if (bitRateText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_buffer_queue;
            TextView bufferQueueText = ViewBindings.findChildViewById(rootView, id);
            if (bufferQueueText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_current_network;
            TextView currentNetworkText = ViewBindings.findChildViewById(rootView, id);
            if (currentNetworkText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_display_bit_rate;
            TextView displayBitRateText = ViewBindings.findChildViewById(rootView, id);
            if (displayBitRateText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_display_buffer_queue;
            TextView displayBufferQueueText = ViewBindings.findChildViewById(rootView, id);
            if (displayBufferQueueText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_display_current_network;
            TextView displayCurrentNetworkText = ViewBindings.findChildViewById(rootView, id);
            if (displayCurrentNetworkText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_display_frame_rate;
            TextView displayFrameRateText = ViewBindings.findChildViewById(rootView, id);
            if (displayFrameRateText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_display_sample_rate;
            TextView displaySampleRateText = ViewBindings.findChildViewById(rootView, id);
            if (displaySampleRateText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_frame_rate;
            TextView frameRateText = ViewBindings.findChildViewById(rootView, id);
            if (frameRateText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_sample_rate;
            TextView sampleRateText = ViewBindings.findChildViewById(rootView, id);
            if (sampleRateText == null) {
                break missingId;
            }

            // This is the last of the fourteen lookups. Only after it succeeds is the constructor
            // reached.
            id = R.ViewIds.tv_stop_live;
            TextView stopLiveText = ViewBindings.findChildViewById(rootView, id);
            if (stopLiveText == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout. The arguments
            // are passed in the constructor's alphabetical order.
            return new LiveStateDialogBinding((ConstraintLayout) rootView, topLayout, centerGuideline,
                    closeImage, bitRateText, bufferQueueText, currentNetworkText, displayBitRateText,
                    displayBufferQueueText, displayCurrentNetworkText, displayFrameRateText,
                    displaySampleRateText, frameRateText, sampleRateText, stopLiveText);
        }
        // Example: if all children except tv_stop_live are found, thirteen lookups succeed, id is
        // left at R.ViewIds.tv_stop_live, and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
