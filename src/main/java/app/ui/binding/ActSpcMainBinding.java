/*
 * Holds typed references to the views of the act_spc_main layout so callers reach them through
 * fields instead of repeated lookups. inflate and inflateWithParent inflate the layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order, casts the root to
 * ConstraintLayout and builds the binding. The first id that cannot be found stops the lookups
 * with a NullPointerException naming that resource. All fields are final and set once by the
 * constructor, and getRoot and getRootLayout return the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.playcommon.widget.view.RockerView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CamSeekBar;
import com.dorratec.zyplay.app.sport.widget.AdvancedSetupLayout;
import com.dorratec.zyplay.app.sport.widget.SpcModeLayout;
import com.dorratec.zyplay.app.sport.widget.SpcModeParamText;
import com.dorratec.zyplay.app.sport.widget.SpcMovingVideoProgressLayout;
import com.dorratec.zyplay.app.sport.widget.SpcRecordingText;
import com.dorratec.zyplay.app.sport.widget.SpcShutterBtn;

/**
 * Binding for {@link R.layout#act_spc_main}.
 */
public final class ActSpcMainBinding implements ViewBinding {
    /**
     * The root view handed to bind. Each field below is filled by bind from a child with a fixed
     * id and is never reassigned. Field names do not always match the ids: horiPicker comes from
     * R.id.picker, modeLayout from R.id.spcModeLayout and paramTextView from R.id.paramText.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under R.id.advance_layout and typed to the custom AdvancedSetupLayout class, so the
     * layout must declare that class at this id.
     */
    @NonNull
    public final AdvancedSetupLayout advanceLayout;

    @NonNull
    public final ImageView advancedButton;

    @NonNull
    public final ImageView bleButton;

    @NonNull
    public final SpcShutterBtn captureButton;

    /**
     * bind sets this to the same object as rootLayout, so both fields refer to one view and
     * changes through either affect it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView deviceBatteryText;

    @NonNull
    public final ImageView goproBatteryIcon;

    /**
     * Looked up with an id from the com.dorratec.ui R class rather than this app's R, unlike every
     * other field here.
     */
    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final ImageView modeIcon;

    @NonNull
    public final ImageView movePhotoIcon;

    @NonNull
    public final SpcMovingVideoProgressLayout movingProgressLayout;

    @NonNull
    public final SpcModeParamText paramTextView;

    @NonNull
    public final HoriPicker horiPicker;

    @NonNull
    public final ImageView ptzDeviceIcon;

    @NonNull
    public final ImageView ptzModeIcon;

    @NonNull
    public final SpcRecordingText recordingText;

    /**
     * Found under R.id.rocker; rollSeekBar, just below, comes from R.id.roll_seek.
     */
    @NonNull
    public final RockerView rockerView;

    @NonNull
    public final CamSeekBar rollSeekBar;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final SpcModeLayout modeLayout;

    @NonNull
    public final ImageView wifiIcon;

    /**
     * Stores each view as given without checks. bind is the normal entry point because it only
     * calls this after every lookup has returned non-null.
     */
    public ActSpcMainBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AdvancedSetupLayout advanceLayout,
            @NonNull ImageView advancedButton,
            @NonNull ImageView bleButton,
            @NonNull SpcShutterBtn captureButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView deviceBatteryText,
            @NonNull ImageView goproBatteryIcon,
            @NonNull ImageView homeIcon,
            @NonNull ImageView modeIcon,
            @NonNull ImageView movePhotoIcon,
            @NonNull SpcMovingVideoProgressLayout movingProgressLayout,
            @NonNull SpcModeParamText paramTextView,
            @NonNull HoriPicker horiPicker,
            @NonNull ImageView ptzDeviceIcon,
            @NonNull ImageView ptzModeIcon,
            @NonNull SpcRecordingText recordingText,
            @NonNull RockerView rockerView,
            @NonNull CamSeekBar rollSeekBar,
            @NonNull ImageView settingsIcon,
            @NonNull SpcModeLayout modeLayout,
            @NonNull ImageView wifiIcon
    ) {
        this.rootLayout = rootLayout;
        this.advanceLayout = advanceLayout;
        this.advancedButton = advancedButton;
        this.bleButton = bleButton;
        this.captureButton = captureButton;
        this.contentLayout = contentLayout;
        this.deviceBatteryText = deviceBatteryText;
        this.goproBatteryIcon = goproBatteryIcon;
        this.homeIcon = homeIcon;
        this.modeIcon = modeIcon;
        this.movePhotoIcon = movePhotoIcon;
        this.movingProgressLayout = movingProgressLayout;
        this.paramTextView = paramTextView;
        this.horiPicker = horiPicker;
        this.ptzDeviceIcon = ptzDeviceIcon;
        this.ptzModeIcon = ptzModeIcon;
        this.recordingText = recordingText;
        this.rockerView = rockerView;
        this.rollSeekBar = rollSeekBar;
        this.settingsIcon = settingsIcon;
        this.modeLayout = modeLayout;
        this.wifiIcon = wifiIcon;
    }

    /**
     * Typed alternative to getRoot that returns the same object as a ConstraintLayout, so callers
     * need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Required by ViewBinding; returns rootLayout widened to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Looks up twenty-one children of view in the order written and stops at the first one that is
     * absent. Only when all are present does it wrap view and those children in a new binding.
     * view must be the root of act_spc_main or a view with the same child ids and a
     * ConstraintLayout root.
     */
    @NonNull
    public static ActSpcMainBinding bind(@NonNull View view) {
        // Always holds the id currently being looked up, so after a break it names exactly the
        // view that was missing.
        int id;
        // Labeled block: a break jumps past the return to the throw below, skipping the remaining
        // lookups.
        missingId:
        {
            id = R.id.advance_layout;
            // findChildViewById searches view's descendants and returns null if none has this id.
            // The result is assigned to the declared subtype, so a view of another class at this
            // id throws ClassCastException instead of reaching the null check.
            AdvancedSetupLayout advanceLayout = ViewBindings.findChildViewById(view, id);
            if (advanceLayout == null) {
                break missingId;
            }

            id = R.id.advanced;
            ImageView advancedButton = ViewBindings.findChildViewById(view, id);
            if (advancedButton == null) {
                break missingId;
            }

            id = R.id.ble;
            ImageView bleButton = ViewBindings.findChildViewById(view, id);
            if (bleButton == null) {
                break missingId;
            }

            id = R.id.capture;
            SpcShutterBtn captureButton = ViewBindings.findChildViewById(view, id);
            if (captureButton == null) {
                break missingId;
            }

            // The root cast happens only after four lookups have succeeded. If the root is not a
            // ConstraintLayout, ClassCastException is thrown and the later ids are never checked.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.device_battery;
            TextView deviceBatteryText = ViewBindings.findChildViewById(view, id);
            if (deviceBatteryText == null) {
                break missingId;
            }

            id = R.id.gopro_battery;
            ImageView goproBatteryIcon = ViewBindings.findChildViewById(view, id);
            if (goproBatteryIcon == null) {
                break missingId;
            }

            // The only lookup whose id comes from com.dorratec.ui.R; a missing home view is
            // reported under that package's resource name.
            id = com.dorratec.ui.R.id.home;
            ImageView homeIcon = ViewBindings.findChildViewById(view, id);
            if (homeIcon == null) {
                break missingId;
            }

            id = R.id.mode;
            ImageView modeIcon = ViewBindings.findChildViewById(view, id);
            if (modeIcon == null) {
                break missingId;
            }

            id = R.id.move_photo;
            ImageView movePhotoIcon = ViewBindings.findChildViewById(view, id);
            if (movePhotoIcon == null) {
                break missingId;
            }

            id = R.id.moving_layout;
            SpcMovingVideoProgressLayout movingProgressLayout = ViewBindings.findChildViewById(view, id);
            if (movingProgressLayout == null) {
                break missingId;
            }

            id = R.id.paramText;
            SpcModeParamText paramTextView = ViewBindings.findChildViewById(view, id);
            if (paramTextView == null) {
                break missingId;
            }

            id = R.id.picker;
            HoriPicker horiPicker = ViewBindings.findChildViewById(view, id);
            if (horiPicker == null) {
                break missingId;
            }

            id = R.id.ptz_device;
            ImageView ptzDeviceIcon = ViewBindings.findChildViewById(view, id);
            if (ptzDeviceIcon == null) {
                break missingId;
            }

            id = R.id.ptz_mode;
            ImageView ptzModeIcon = ViewBindings.findChildViewById(view, id);
            if (ptzModeIcon == null) {
                break missingId;
            }

            id = R.id.recording;
            SpcRecordingText recordingText = ViewBindings.findChildViewById(view, id);
            if (recordingText == null) {
                break missingId;
            }

            id = R.id.rocker;
            RockerView rockerView = ViewBindings.findChildViewById(view, id);
            if (rockerView == null) {
                break missingId;
            }

            id = R.id.roll_seek;
            CamSeekBar rollSeekBar = ViewBindings.findChildViewById(view, id);
            if (rollSeekBar == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageView settingsIcon = ViewBindings.findChildViewById(view, id);
            if (settingsIcon == null) {
                break missingId;
            }

            id = R.id.spcModeLayout;
            SpcModeLayout modeLayout = ViewBindings.findChildViewById(view, id);
            if (modeLayout == null) {
                break missingId;
            }

            id = R.id.wifi;
            ImageView wifiIcon = ViewBindings.findChildViewById(view, id);
            if (wifiIcon == null) {
                break missingId;
            }

            // rootLayout is passed twice, once as the root and once in the contentLayout position.
            return new ActSpcMainBinding(
                    rootLayout,
                    advanceLayout,
                    advancedButton,
                    bleButton,
                    captureButton,
                    rootLayout,
                    deviceBatteryText,
                    goproBatteryIcon,
                    homeIcon,
                    modeIcon,
                    movePhotoIcon,
                    movingProgressLayout,
                    paramTextView,
                    horiPicker,
                    ptzDeviceIcon,
                    ptzModeIcon,
                    recordingText,
                    rockerView,
                    rollSeekBar,
                    settingsIcon,
                    modeLayout,
                    wifiIcon
            );
        }
        // Runs only after a break. getResourceName turns the int id into its full name in the form
        // package:id/entry, so a missing wifi view yields a message ending in id/wifi.
        String missingResourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    /**
     * Inflates without a parent, so nothing is attached and the root's layout attributes have no
     * container from which to build LayoutParams.
     */
    @NonNull
    public static ActSpcMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent is optional, but it must be non-null when attachToParent is true, because the method
     * adds the root to it directly.
     */
    @NonNull
    public static ActSpcMainBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
        // from parent, while the attach decision is left to the next line.
        View root = inflater.inflate(R.layout.act_spc_main, parent, false);
        // Attaching here instead of through the inflater keeps root as the value passed to bind.
        // When the inflater attaches, it returns the parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
