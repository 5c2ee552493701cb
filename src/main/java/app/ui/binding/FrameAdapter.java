/*
 * Binds the dialig_camera_ptz layout. Its LinearLayout root holds a RecyclerView, a
 * NestedScrollView, a TextView, seven OptionView children and an included title bar. bind resolves
 * eleven children by id in a fixed order, wraps the title bar view in its own
 * WidgetTitleBarBinding, and throws naming the first missing id. The inflate overloads inflate the
 * layout, optionally attach it and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.zyplay.R;

public final class FrameAdapter implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final OptionView applicationMode;

    @NonNull
    public final OptionView cameraActivateWheel;

    @NonNull
    public final OptionView cameraManufacturer;

    @NonNull
    public final OptionView customOption;

    @NonNull
    public final RecyclerView optionRecycler;

    @NonNull
    public final NestedScrollView mainScrollView;

    @NonNull
    public final TextView moreTitleText;

    @NonNull
    public final OptionView rockerOption;

    @NonNull
    public final OptionView sceneOption;

    @NonNull
    public final OptionView strength;

    /**
     * This is a nested binding for the included title bar rather than a plain view. The title
     * bar's inner views are reached through it, and its root is the view found under
     * widget_title_bar.
     */
    @NonNull
    public final WidgetTitleBarBinding widgetTitleBar;

    /**
     * Stores the views without checking them; bind is the path that guarantees they are non-null.
     * The seven OptionView parameters share a type, so swapping two arguments would compile and
     * silently bind the wrong option.
     */
    public FrameAdapter(@NonNull LinearLayout root, @NonNull RecyclerView optionRecycler,
            @NonNull OptionView ptzApplicationMode, @NonNull OptionView ptzCameraActivateWheel,
            @NonNull OptionView ptzCameraManufacturer, @NonNull OptionView ptzCustomOption,
            @NonNull NestedScrollView ptzMainScrollView, @NonNull TextView ptzMoreTitleText,
            @NonNull OptionView ptzRockerOption, @NonNull OptionView ptzSceneOption,
            @NonNull OptionView ptzStrength, @NonNull WidgetTitleBarBinding widgetTitleBar) {
        this.root = root;
        this.optionRecycler = optionRecycler;
        this.applicationMode = ptzApplicationMode;
        this.cameraActivateWheel = ptzCameraActivateWheel;
        this.cameraManufacturer = ptzCameraManufacturer;
        this.customOption = ptzCustomOption;
        this.mainScrollView = ptzMainScrollView;
        this.moreTitleText = ptzMoreTitleText;
        this.rockerOption = ptzRockerOption;
        this.sceneOption = ptzSceneOption;
        this.strength = ptzStrength;
        this.widgetTitleBar = widgetTitleBar;
    }

    @NonNull
    public LinearLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FrameAdapter bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception message names the first missing view.
        // For example, a missing ptz_strength leaves id at ptz_strength after the nine earlier
        // lookups succeed.
        int id;
        id = R.id.option_recycler_view;
        RecyclerView optionRecycler = ViewBindings.findChildViewById(rootView, R.id.option_recycler_view);
        if (optionRecycler != null) {
            id = R.id.ptz_application_mode;
            OptionView ptzApplicationMode = ViewBindings.findChildViewById(rootView, R.id.ptz_application_mode);
            if (ptzApplicationMode != null) {
                id = R.id.ptz_camera_activate_wheel;
                OptionView ptzCameraActivateWheel = ViewBindings.findChildViewById(rootView, R.id.ptz_camera_activate_wheel);
                if (ptzCameraActivateWheel != null) {
                    id = R.id.ptz_camera_manufacturer;
                    OptionView ptzCameraManufacturer = ViewBindings.findChildViewById(rootView, R.id.ptz_camera_manufacturer);
                    if (ptzCameraManufacturer != null) {
                        id = R.id.ptz_custom_option;
                        OptionView ptzCustomOption = ViewBindings.findChildViewById(rootView, R.id.ptz_custom_option);
                        if (ptzCustomOption != null) {
                            id = R.id.ptz_main_scrollView;
                            NestedScrollView ptzMainScrollView = ViewBindings.findChildViewById(rootView, R.id.ptz_main_scrollView);
                            if (ptzMainScrollView != null) {
                                id = R.id.ptz_more_title_text;
                                TextView ptzMoreTitleText = ViewBindings.findChildViewById(rootView, R.id.ptz_more_title_text);
                                if (ptzMoreTitleText != null) {
                                    id = R.id.ptz_rocker_option;
                                    OptionView ptzRockerOption = ViewBindings.findChildViewById(rootView, R.id.ptz_rocker_option);
                                    if (ptzRockerOption != null) {
                                        id = R.id.ptz_scene_option;
                                        OptionView ptzSceneOption = ViewBindings.findChildViewById(rootView, R.id.ptz_scene_option);
                                        if (ptzSceneOption != null) {
                                            id = R.id.ptz_strength;
                                            OptionView ptzStrength = ViewBindings.findChildViewById(rootView, R.id.ptz_strength);
                                            if (ptzStrength != null) {
                                                id = R.id.widget_title_bar;
                                                // Fetched as a plain View, because the title bar's
                                                // own binding, not this class, knows its inner
                                                // structure.
                                                View widgetTitleBar = ViewBindings.findChildViewById(rootView, R.id.widget_title_bar);
                                                if (widgetTitleBar != null) {
                                                    // The title bar is an included layout with its own binding.
                                                    WidgetTitleBarBinding binding = WidgetTitleBarBinding.bind(widgetTitleBar);
                                                    // The root is cast only once every child is found; a
                                                    // root that is not a LinearLayout throws
                                                    // ClassCastException here.
                                                    return new FrameAdapter((LinearLayout) rootView, optionRecycler, ptzApplicationMode, ptzCameraActivateWheel, ptzCameraManufacturer, ptzCustomOption, ptzMainScrollView, ptzMoreTitleText, ptzRockerOption, ptzSceneOption, ptzStrength, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns id into a package:type/name string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameAdapter inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameAdapter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; a non-null parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.dialig_camera_ptz, parent, false);
        // Attaching by hand requires a non-null parent when attachToParent is true, because
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind validates the tree, so a layout missing a required id fails at inflation time.
        return bind(root);
    }
}
