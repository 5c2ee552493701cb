/*
 * Binds the capture-mode dialog layout: three radio buttons, a radio group, an option RecyclerView
 * and an included title bar. inflate builds the tree and passes it to bind. bind resolves each
 * child by id, wraps the title bar view in WidgetTitleBarBinding, and then calls the constructor.
 * Unlike the other children, the title bar is kept as a nested binding rather than a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/** 촬영 모드 선택 dialog (단일/파노라마/장노출 + 옵션 리스트). */
public final class CameraCaptureBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RadioButton captureLongExpButton;

    @NonNull
    public final RadioButton capturePanoramicButton;

    /**
     * The group and the three buttons are stored as separate references. This class neither links
     * them nor reads or sets any checked state.
     */
    @NonNull
    public final RadioGroup capturePhotoCbg;

    @NonNull
    public final RadioButton captureSingleButton;

    @NonNull
    public final RecyclerView optionRecycler;

    /**
     * Nested binding for the included title bar. Its inner children are resolved by
     * WidgetTitleBarBinding.bind, not by this class.
     */
    @NonNull
    public final WidgetTitleBarBinding widgetTitleBar;

    /**
     * Parameters follow the alphabetical order of the layout ids, the same order bind looks them
     * up in.
     */
    public CameraCaptureBinding(@NonNull LinearLayout rootView,
                                @NonNull RadioButton captureLongExpButton,
                                @NonNull RadioButton capturePanoramicButton,
                                @NonNull RadioGroup capturePhotoCbg,
                                @NonNull RadioButton captureSingleButton,
                                @NonNull RecyclerView optionRecycler,
                                @NonNull WidgetTitleBarBinding widgetTitleBar) {
        this.rootView = rootView;
        this.captureLongExpButton = captureLongExpButton;
        this.capturePanoramicButton = capturePanoramicButton;
        this.capturePhotoCbg = capturePhotoCbg;
        this.captureSingleButton = captureSingleButton;
        this.optionRecycler = optionRecycler;
        this.widgetTitleBar = widgetTitleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates without attaching so that bind receives the dialog root itself. A given parent
        // is used only for the root's layout parameters unless attachToParent is set.
        View view = inflater.inflate(R.layout.dialog_camera_capture, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CameraCaptureBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when the block is left it names the first missing view
        // in alphabetical order. For example, if option_recycler and widget_title_bar are both
        // absent, the message names option_recycler.
        missingId: {
            id = R.ViewIds.capture_long_exp_button;
            RadioButton captureLongExpButton = ViewBindings.findChildViewById(rootView, id);
            if (captureLongExpButton == null) {
                break missingId;
            }

            id = R.ViewIds.capture_panoramic_button;
            RadioButton capturePanoramicButton = ViewBindings.findChildViewById(rootView, id);
            if (capturePanoramicButton == null) {
                break missingId;
            }

            id = R.ViewIds.capture_photo_cbg;
            RadioGroup capturePhotoCbg = ViewBindings.findChildViewById(rootView, id);
            if (capturePhotoCbg == null) {
                break missingId;
            }

            id = R.ViewIds.capture_single_button;
            RadioButton captureSingleButton = ViewBindings.findChildViewById(rootView, id);
            if (captureSingleButton == null) {
                break missingId;
            }

            id = R.ViewIds.option_recycler;
            RecyclerView optionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (optionRecycler == null) {
                break missingId;
            }

            id = R.ViewIds.widget_title_bar;
            // The include is found as a plain View and handed to WidgetTitleBarBinding.bind. An
            // exception thrown there passes straight out and is not turned into the missing-id
            // message below.
            View widgetTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (widgetTitleBar == null) {
                break missingId;
            }
            WidgetTitleBarBinding binding = WidgetTitleBarBinding.bind(widgetTitleBar);

            // The cast throws ClassCastException if the dialog root is not a LinearLayout.
            return new CameraCaptureBinding((LinearLayout) rootView, captureLongExpButton,
                    capturePanoramicButton, capturePhotoCbg, captureSingleButton, optionRecycler, binding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
