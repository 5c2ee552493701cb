/*
 * Binds a device detail screen to a DeviceBindViewModel and a click handler. It shows model, name,
 * serial number, firmware version, activation time and bind time, plus a link/unlink status text
 * whose wording, color and visibility depend on whether the device has a bind time and whether the
 * view model is connecting. Setters and changes in the observed LiveData OR bits into dirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits, reads the view model's
 * mOperationDeviceInfo, and pushes the derived values into the views. Clicks come back through
 * handleCallback, which reads the current handler and device info at click time rather than what
 * the last bind saw.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ViewClickListener;
import app.device.rx.FirmwareVersion;
import app.ui3.TextBindingAdapters;
import viewadapter.ViewBindingAdapters;

import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.me.mydevice.DeviceBindViewModel;
import com.dorratec.zyplay.app.me.mydevice.DeviceDetailFragment;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfo;

/**
 * Implements ClickCallback so it can be handed to each ViewClickListener together with a source
 * id; handleCallback switches on those same ids.
 */
public class DeviceDetailBinding2 extends DeviceDetailBinding implements ViewClickListener.ClickCallback {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to their slots in the 24-entry bindings array; it is filled once by the
     * static block below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0x1: device info, 0x2: view model, 0x4: click handler, 0x8: full rebind
    public long dirtyFlags = -1L;
    /**
     * Attached to statusText; it is source id 2, which picks bind or unbind from the device's bind
     * time.
     */
    @Nullable
    public final View.OnClickListener statusClickListener;
    /**
     * Attached to actionButton; it is source id 3, which calls onActionClick.
     */
    @Nullable
    public final View.OnClickListener actionClickListener;
    /**
     * Attached to statusIcon; it is source id 1, which calls onDeviceListClick.
     */
    @Nullable
    public final View.OnClickListener refreshClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView modelText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView snText;
    /**
     * Its visibility follows whether the device has a bind time.
     */
    @NonNull
    public final Group bindGroup;

    static {
        // The three-argument constructor casts slots 13 to 23 from these entries; for example,
        // fl_title lands in slot 13 and becomes the FrameLayout passed to the superclass.
        sViewsWithIds.put(R.id.fl_title, 13);
        sViewsWithIds.put(R.id.tv_device_model, 14);
        sViewsWithIds.put(R.id.divider_1, 15);
        sViewsWithIds.put(R.id.tv_device_name, 16);
        sViewsWithIds.put(R.id.divider_2, 17);
        sViewsWithIds.put(R.id.tv_device_sn, 18);
        sViewsWithIds.put(R.id.divider_4, 19);
        sViewsWithIds.put(R.id.tv_device_active_at, 20);
        sViewsWithIds.put(R.id.divider_5, 21);
        sViewsWithIds.put(R.id.tv_device_bind_at, 22);
        sViewsWithIds.put(R.id.divider_6, 23);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field: the mOperationDeviceInfo LiveData registered
        // in executeBindings. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onDeviceInfoChanged((MutableLiveData<BindDeviceInfo>) object, fieldId);
        }
        return false;
    }

    public final boolean onDeviceInfoChanged(MutableLiveData<BindDeviceInfo> deviceInfo, int fieldId) {
        // Only field id 0 sets bit 0x1. Returning true lets the base class schedule a rebind.
        switch (fieldId) {
            case 0:
                // dirtyFlags is shared with executeBindings, which swaps it out under the same
                // lock.
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DeviceBindViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Uses the same variable id (5) that setVariable routes to this setter.
        notifyPropertyChanged(5);
        // No view is touched here; the scheduled executeBindings reads the new viewModel.
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable DeviceDetailFragment.DeviceDetailClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x4 lies outside the 0xb mask, so executeBindings updates no view for it. The
            // handler matters only at click time, when handleCallback reads this.clickHandler.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x4 from setClick.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 alone already makes executeBindings refresh every view
            // and attach the listeners, so any earlier bits add nothing.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public DeviceDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 24-slot array, using sViewsWithIds for the id
        // lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public DeviceDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single LiveData registered
        // as field 0.
        super(bindingComponent, root, 1
            , (View) bindings[15]
            , (View) bindings[17]
            , (View) bindings[7]
            , (View) bindings[19]
            , (View) bindings[21]
            , (View) bindings[23]
            , (FrameLayout) bindings[13]
            , (ImageView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            );
        // Each view taken from the array has its tag cleared; setRootTag afterwards associates
        // this binding with the root view.
        this.divider3.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[12];
        this.actionButton.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.modelText = (TextView) bindings[3];
        this.modelText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.versionText = (TextView) bindings[6];
        this.versionText.setTag(null);
        this.snText = (TextView) bindings[8];
        this.snText.setTag(null);
        this.bindGroup = (Group) bindings[9];
        this.bindGroup.setTag(null);
        this.activeAtText.setTag(null);
        this.bindAtText.setTag(null);
        this.versionLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.statusClickListener = new ViewClickListener(this, 2);
        // The ids 1, 2 and 3 given to the listeners are the cases handled in handleCallback.
        this.actionClickListener = new ViewClickListener(this, 3);
        this.refreshClickListener = new ViewClickListener(this, 1);
        // This runs last, after every final field is assigned, so the first executeBindings binds
        // all views and attaches all listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 5 is the view model and id 7 the click handler. Any other id returns false so the
        // caller knows the variable does not belong here. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((DeviceBindViewModel) variable);
        }
        else if (7 == variableId) {
            setClick((DeviceDetailFragment.DeviceDetailClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleCallback(int sourceId, View callbackArg_0) {
        // Each case copies the field into a local and skips the call when it is null, so a click
        // before setClick does nothing.
        switch(sourceId) {
            case 1: {
                DeviceDetailFragment.DeviceDetailClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onDeviceListClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                DeviceBindViewModel viewModel = this.viewModel;
                DeviceDetailFragment.DeviceDetailClickHandler clickHandler = this.clickHandler;
                if (viewModel != null) {
                    // The device info is read now, not taken from the last bind. A null view
                    // model, LiveData or value makes the click a no-op; a non-null getBindAt leads
                    // to onUnbindClick, and null leads to onBindClick.
                    LiveData<BindDeviceInfo> deviceInfo = viewModel.mOperationDeviceInfo;
                    if (deviceInfo != null) {
                        BindDeviceInfo value = deviceInfo.getValue();
                        if (value != null) {
                            // a bound device offers unlinking, otherwise linking
                            if (value.getBindAt() != null) {
                                if (clickHandler != null) {
                                    clickHandler.onUnbindClick();
                                }
                            }
                            else if (clickHandler != null) {
                                clickHandler.onBindClick();
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                DeviceDetailFragment.DeviceDetailClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onActionClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means bits set while binding runs
            // are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceBindViewModel viewModel = this.viewModel;
        int statusVisibility = 0;
        // 0xb combines device info, view model and full rebind, so every view update below waits
        // on one of those three.
        long infoDirty = dirtyFlags & 0xbL;
        LiveData<BindDeviceInfo> deviceInfo;
        boolean connecting;
        BindDeviceInfo value;
        String bindAt;
        String linkText;
        int linkColor;
        String firmwareVersionText;
        boolean notDefaultVersion;
        String bindTime;
        String sn;
        String activeTime;
        boolean bound;
        String modelName;
        String deviceName;
        if (infoDirty != 0L) {
            if (viewModel != null) {
                deviceInfo = viewModel.mOperationDeviceInfo;
                connecting = viewModel.isConnecting();
            }
            else {
                deviceInfo = null;
                connecting = false;
            }
            // Registers the current LiveData, or none when it is null, as local field 0, so later
            // value changes reach onDeviceInfoChanged.
            updateLiveDataRegistration(0, deviceInfo);
            if (infoDirty != 0L) {
                // Bit 0x200 marks the connecting branch, which is tested below to decide whether
                // the fetch result is checked.
                if (connecting) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (deviceInfo != null) {
                value = deviceInfo.getValue();
            }
            else {
                value = null;
            }
            FirmwareVersion firmwareVersion;
            Model model;
            // With no value, every text becomes null and notDefaultVersion false. The version
            // views and actionButton then get false.
            if (value != null) {
                firmwareVersion = value.getFirmwareVersion();
                notDefaultVersion = value.isNotDefaultVersion();
                model = value.getModel();
                deviceName = value.getDeviceName();
                bindAt = value.getBindAt();
                bindTime = value.getBindTime();
                sn = value.getSn();
                activeTime = value.getActiveTime();
            }
            else {
                firmwareVersion = null;
                model = null;
                deviceName = null;
                bindAt = null;
                bindTime = null;
                sn = null;
                activeTime = null;
                notDefaultVersion = false;
            }
            firmwareVersionText = firmwareVersion != null ? firmwareVersion.toString() : null;
            modelName = model != null ? model.getName() : null;
            // Whether the device is bound depends only on bindAt; bindTime is only displayed.
            // Example: bindAt null selects R.string.link in the editor module's community_red, and
            // bindGroup gets false.
            bound = bindAt != null;
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= bound ? 32800L : 16400L;
            }
            linkText = this.statusText.getResources().getString(bound ? R.string.unlink : R.string.link);
            linkColor = ViewDataBinding.getColorFromResource(this.statusText,
                    bound ? R.color.title_right_blue : com.dorratec.editor.R.color.community_red);
        }
        else {
            linkText = null;
            firmwareVersionText = null;
            deviceInfo = null;
            modelName = null;
            deviceName = null;
            value = null;
            bindAt = null;
            bindTime = null;
            sn = null;
            activeTime = null;
            linkColor = 0;
            notDefaultVersion = false;
            connecting = false;
            bound = false;
        }
        // while connecting, the link text is hidden until the device info was fetched
        boolean hideForFetch;
        // Only the connecting branch checks the fetch result. For example, connecting with
        // isFetchSuccess false, or with no value, gives hideForFetch true.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                deviceInfo = viewModel.mOperationDeviceInfo;
            }
            updateLiveDataRegistration(0, deviceInfo);
            if (deviceInfo != null) {
                value = deviceInfo.getValue();
            }
            hideForFetch = !(value != null ? value.isFetchSuccess() : false);
        }
        else {
            hideForFetch = false;
        }
        long fetchDirty = dirtyFlags & 0xbL;
        if (fetchDirty != 0L) {
            // When not connecting, hideForFetch is forced to false, which sets bit 0x40 and leads
            // to the bind-time check below.
            if (!connecting) {
                hideForFetch = false;
            }
            if (fetchDirty != 0L) {
                if (hideForFetch) {
                    // Connecting with a successful fetch also reaches 0x40 here, but notConnecting
                    // is then false, so the bind-time check has no effect.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            hideForFetch = false;
        }
        long notConnectingDirty = dirtyFlags & 0x40L;
        boolean notConnecting;
        if (notConnectingDirty != 0L) {
            // With connecting true, notConnecting is false and bit 0x800 stays clear, so
            // hideStatus is not taken from the bind time.
            notConnecting = !connecting;
            if (notConnectingDirty != 0L) {
                if (!connecting) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            notConnecting = false;
        }
        // when not connecting, the link text is hidden for an unbound device
        boolean hideStatus;
        if ((dirtyFlags & 0x800L) != 0L) {
            if (viewModel != null) {
                deviceInfo = viewModel.mOperationDeviceInfo;
            }
            updateLiveDataRegistration(0, deviceInfo);
            if (deviceInfo != null) {
                value = deviceInfo.getValue();
            }
            // Uses the re-read value's bindAt, falling back to the bindAt read above when that
            // value is null.
            hideStatus = (value != null ? value.getBindAt() : bindAt) == null;
        }
        else {
            hideStatus = false;
        }
        // The bind-time result survives only when bit 0x40 is set and the view model is not
        // connecting.
        if ((dirtyFlags & 0x40L) == 0L || !notConnecting) {
            hideStatus = false;
        }
        long statusDirty = dirtyFlags & 0xbL;
        if (statusDirty != 0L) {
            // Trace: connecting and not fetched gives INVISIBLE; connecting and fetched stays
            // VISIBLE (statusVisibility 0); not connecting and unbound gives INVISIBLE; not
            // connecting and bound stays VISIBLE.
            if (hideForFetch) {
                hideStatus = true;
            }
            if (statusDirty != 0L) {
                dirtyFlags |= hideStatus ? 8192L : 4096L;
            }
            if (hideStatus) {
                // INVISIBLE keeps the text's space in the layout, so neighbouring constraints do
                // not shift.
                statusVisibility = View.INVISIBLE;
            }
        }
        // Every view update shares the 0xb mask, so any one changed input refreshes all fields.
        // With a null view model they receive null or false, and the status text shows the link
        // string.
        if ((dirtyFlags & 0xbL) != 0L) {
            ViewBindingAdapters.setVisible(this.divider3, notDefaultVersion);
            ViewBindingAdapters.setVisible(this.actionButton, notDefaultVersion);
            this.statusText.setTextColor(linkColor);
            this.statusText.setVisibility(statusVisibility);
            TextBindingAdapters.setTextFromString(this.statusText, linkText, true, null);
            TextBindingAdapters.setTextFromString(this.modelText, modelName, true, null);
            TextBindingAdapters.setTextFromString(this.nameText, deviceName, true, null);
            ViewBindingAdapters.setVisible(this.versionText, notDefaultVersion);
            TextBindingAdapters.setTextFromString(this.versionText, firmwareVersionText, true, null);
            TextBindingAdapters.setTextFromString(this.snText, sn, true, null);
            ViewBindingAdapters.setVisible(this.bindGroup, bound);
            TextBindingAdapters.setTextFromString(this.activeAtText, activeTime, true, null);
            TextBindingAdapters.setTextFromString(this.bindAtText, bindTime, true, null);
            ViewBindingAdapters.setVisible(this.versionLabel, notDefaultVersion);
        }
        // The listeners are final objects, so they are attached only on the full rebind that the
        // constructor's invalidateAll requests.
        if ((dirtyFlags & 0x8L) != 0) {
            this.statusIcon.setOnClickListener(refreshClickListener);
            this.actionButton.setOnClickListener(actionClickListener);
            this.statusText.setOnClickListener(statusClickListener);
        }
    }
}
