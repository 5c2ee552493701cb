/*
 * Binds a DeviceBindViewModel and a DeviceDetailFragment.DeviceActions handler to the device
 * detail layout. It fills the model, name, serial, firmware and time texts and chooses the text,
 * color and visibility of the action view mboundView2. Setters and the LiveData callback only set
 * bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears
 * those bits, reads the current deviceInfo value and writes the views. The deviceInfo LiveData is
 * observed under local field id 0, and its updates come back through onFieldChange. Clicks go
 * through three ClickWrapper listeners whose numbers select a case in
 * _internalCallbackOnViewClick, which reads the handler and view model when the click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.me.mydevice.DeviceBindViewModel;
import com.dorratec.zyplay.app.me.mydevice.DeviceDetailFragment;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfo;

import binding.BindingAdapters;
import app.binding.listener.ClickWrapper;
import app.device.rx.FirmwareVersion;

public class DeviceDetailFragmentBindingImpl extends DeviceDetailFragBinding implements ClickWrapper.Listener {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots 13 to 23 in the
     * bindings array. Slots 0 to 12 are the tagged views that the binding writes to or wires up.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final Button mboundView12;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView8;
    /**
     * A ConstraintLayout Group, so the single visibility call in executeBindings applies to every
     * view it references.
     */
    @NonNull
    public final Group mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;

    public DeviceDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 24-slot array, one slot for each index 0 to 23 that the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public DeviceDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Only deviceInfo is observed, under local field
        // id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing the tags removes the binding markers the layout used to locate these
        // expression-bound views.
        this.divider3.setTag(null);
        this.titleLeftIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDeviceActiveAt.setTag(null);
        this.tvDeviceBindAt.setTag(null);
        this.tvFrimware.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickWrapper(this, 2);
        // The number passed to each ClickWrapper matches a case in _internalCallbackOnViewClick:
        // mCallback6 is case 2, mCallback5 is case 3 and mCallback4 is case 1. The field suffixes
        // and the case numbers therefore differ.
        mCallback5 = new ClickWrapper(this, 3);
        mCallback4 = new ClickWrapper(this, 1);
        // mDirtyFlags starts with every bit set. This call replaces that value with 0x8, so the
        // first executeBindings fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces all pending bits rather than being OR-ed in. executeBindings treats
                // it as "recompute every view and rewire the listeners", so no other bit is
                // needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do. This layout has no
            // child bindings to query.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 5 and 7 are the same ids these setters pass to notifyPropertyChanged. Any
        // other id returns false, so the caller knows this layout does not declare that variable.
        if (5 == variableId) {
            setViewModel((DeviceBindViewModel) variable);
        }
        else if (7 == variableId) {
            setHandler((DeviceDetailFragment.DeviceActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceBindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of the 0xb mask, so the next pass rereads deviceInfo and hasBound from
            // the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable DeviceDetailFragment.DeviceActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x4 is not in the 0xb mask, so a new handler alone rewrites no views. Clicks read
            // mHandler at the moment they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the deviceInfo LiveData registered in executeBindings. No other field
        // is observed, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceInfo((MutableLiveData<BindDeviceInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDeviceInfo(MutableLiveData<BindDeviceInfo> ViewModelDeviceInfo, int fieldId) {
        // fieldId 0 stands for a change of the whole value. Setting 0x1 and returning true lets
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceBindViewModel viewModel = mViewModel;
        String firmwareText = null;
        MutableLiveData<BindDeviceInfo> viewModelDeviceInfo = null;
        // 0 is View.VISIBLE. The value changes only when hideAction turns out true.
        int actionVisibility = 0;
        boolean viewModelHasBound;
        BindDeviceInfo viewModelDeviceInfoValue;
        String viewModelDeviceInfoBindAt;
        int actionTextColor;
        String viewModelDeviceModel;
        boolean bindAtNotNull;
        String viewModelDeviceInfoDeviceName;
        String viewModelTextBindTime;
        String viewModelDeviceInfoSn;
        String viewModelActiveTime;
        String actionText;
        boolean viewModelDeviceInfoNotDefaultVersion;

        // 0xb covers a deviceInfo change (0x1), a new view model (0x2) and invalidateAll (0x8). A
        // handler change alone skips all reading and view writing.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.deviceInfo
                viewModelDeviceInfo = viewModel.deviceInfo;
                // read viewModel.hasBound
                viewModelHasBound = viewModel.hasBound();
            } else {
                viewModelDeviceInfo = null;
                viewModelHasBound = false;
            }
            // Subscribes field 0 to the current LiveData, or drops the subscription when it is
            // null. Later value changes then return through onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, viewModelDeviceInfo);

            // Bits from 0x10 upward are local branch markers in dirtyFlags, not pending work. Here
            // 0x200 records hasBound true and 0x100 records false, and 0x200 gates the fetch check
            // below.
            if (viewModelHasBound) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if (viewModelDeviceInfo != null) {
                // read viewModel.deviceInfo.getValue()
                viewModelDeviceInfoValue = viewModelDeviceInfo.getValue();
            } else {
                viewModelDeviceInfoValue = null;
            }

            FirmwareVersion viewModelDeviceInfoFirmware;
            if (viewModelDeviceInfoValue != null) {
                // read viewModel.deviceInfo.value.deviceModel
                viewModelDeviceModel = viewModelDeviceInfoValue.getDeviceModel();
                // read viewModel.deviceInfo.value.firmware
                viewModelDeviceInfoFirmware = viewModelDeviceInfoValue.getFirmwareVersion();
                // read viewModel.deviceInfo.value.isNotDefaultVersion
                viewModelDeviceInfoNotDefaultVersion = viewModelDeviceInfoValue.isNotDefaultVersion();
                // read viewModel.deviceInfo.value.deviceName
                viewModelDeviceInfoDeviceName = viewModelDeviceInfoValue.getDeviceName();
                // read viewModel.deviceInfo.value.bindAt
                viewModelDeviceInfoBindAt = viewModelDeviceInfoValue.getBindAt();
                // read viewModel.deviceInfo.value.bindTime
                viewModelTextBindTime = viewModelDeviceInfoValue.getBindTime();
                // read viewModel.deviceInfo.value.sn
                viewModelDeviceInfoSn = viewModelDeviceInfoValue.getSn();
                // read viewModel.deviceInfo.value.activeTime
                viewModelActiveTime = viewModelDeviceInfoValue.getActiveTime();
            } else {
                // With no view model, LiveData or value, every text becomes null and
                // isNotDefaultVersion becomes false. This hides the firmware views and the Group.
                viewModelDeviceModel = null;
                viewModelDeviceInfoFirmware = null;
                viewModelDeviceInfoDeviceName = null;
                viewModelDeviceInfoBindAt = null;
                viewModelTextBindTime = null;
                viewModelDeviceInfoSn = null;
                viewModelActiveTime = null;
                viewModelDeviceInfoNotDefaultVersion = false;
            }

            // firmwareText stays null when there is no firmware version, which leaves mboundView6
            // empty.
            if (viewModelDeviceInfoFirmware != null) {
                // read viewModel.deviceInfo.value.firmware.toString()
                firmwareText = viewModelDeviceInfoFirmware.toString();
            }

            // read viewModel.deviceInfo.value.bindAt != null
            bindAtNotNull = viewModelDeviceInfoBindAt != null;
            // 0x20/0x8000 and 0x10/0x4000 record which side of bindAt != null was taken. With a
            // bindAt, the action reads unlink in title_right_blue; without one, it reads link in
            // community_red. Both resources are resolved through mboundView2, the view they are
            // applied to.
            if (bindAtNotNull) {
                    dirtyFlags |= 0x20L | 0x8000L;
            }
            else {
                    dirtyFlags |= 0x10L | 0x4000L;
            }
            // read (viewModel.deviceInfo.value.bindAt != null) ? @string/unlink : @string/link
            actionText = mboundView2.getResources().getString(bindAtNotNull ? R.string.unlink : R.string.link);
            // read (viewModel.deviceInfo.value.bindAt != null) ? @color/title_right_blue : @color/community_red
            actionTextColor = ViewDataBinding.getColorFromResource(mboundView2,
                    bindAtNotNull ? R.color.title_right_blue : com.dorratec.editor.R.color.community_red);
        } else {
            // Without a 0xb bit no view is written below, so these defaults are never displayed.
            actionText = null;
            viewModelDeviceModel = null;
            viewModelDeviceInfoValue = null;
            viewModelDeviceInfoBindAt = null;
            viewModelDeviceInfoDeviceName = null;
            viewModelTextBindTime = null;
            viewModelDeviceInfoSn = null;
            viewModelActiveTime = null;
            actionTextColor = 0;
            viewModelHasBound = false;
            bindAtNotNull = false;
            viewModelDeviceInfoNotDefaultVersion = false;
        }

        // bound but fetching the device info failed
        boolean fetchFailed;
        // This runs only when hasBound was true. A missing value counts as a failed fetch, so
        // fetchFailed is true unless isFetchSuccess returns true.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                // read viewModel.deviceInfo
                viewModelDeviceInfo = viewModel.deviceInfo;
            }
            // Registers the same LiveData under field 0 again, keeping the observation in place on
            // this path.
            updateLiveDataRegistration(0, viewModelDeviceInfo);
            if (viewModelDeviceInfo != null) {
                // read viewModel.deviceInfo.getValue()
                viewModelDeviceInfoValue = viewModelDeviceInfo.getValue();
            }
            // read viewModel.deviceInfo.value.isFetchSuccess
            fetchFailed = !(viewModelDeviceInfoValue != null ? viewModelDeviceInfoValue.isFetchSuccess() : false);
        } else {
            fetchFailed = false;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Not being bound overrides fetchFailed, so a failed fetch can hide the action only
            // for a bound device.
            if (!viewModelHasBound) {
                fetchFailed = false;
            }
            // 0x80 marks a failed fetch. 0x40 means the fetch did not fail, and it is the gate for
            // the not-bound check that follows.
            if (fetchFailed) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        } else {
            fetchFailed = false;
        }

        boolean notBound;
        // Reached only when the fetch did not fail. 0x800 marks not bound and 0x400 marks bound.
        if ((dirtyFlags & 0x40L) != 0) {
            notBound = !viewModelHasBound;
            if (notBound) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        } else {
            notBound = false;
        }

        // not bound and no bind time known
        boolean bindAtMissing;
        // On the not-bound path, a null bindAt makes bindAtMissing true. A null value does too,
        // because the fallback bindAt is then null as well.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                // read viewModel.deviceInfo
                viewModelDeviceInfo = viewModel.deviceInfo;
            }
            updateLiveDataRegistration(0, viewModelDeviceInfo);
            if (viewModelDeviceInfo != null) {
                // read viewModel.deviceInfo.getValue()
                viewModelDeviceInfoValue = viewModelDeviceInfo.getValue();
            }
            // read viewModel.deviceInfo.value.bindAt == null
            bindAtMissing = (viewModelDeviceInfoValue != null
                    ? viewModelDeviceInfoValue.getBindAt() : viewModelDeviceInfoBindAt) == null;
        } else {
            bindAtMissing = false;
        }
        // bindAtMissing counts only on the not-bound path. This line clears it on every other
        // path.
        if ((dirtyFlags & 0x40L) == 0 || !notBound) {
            bindAtMissing = false;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: bound with isFetchSuccess false gives fetchFailed true, which hides the
            // action. Not bound with a null bindAt gives bindAtMissing true, which also hides it.
            // Bound with a successful fetch leaves the action visible as unlink or link, depending
            // on bindAt.
            boolean hideAction = fetchFailed || bindAtMissing;
            if (hideAction) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            if (hideAction) {
                // INVISIBLE rather than GONE, so the action keeps its space in the layout.
                actionVisibility = View.INVISIBLE;
            }
        }
            if ((dirtyFlags & 0xbL) != 0) {
                // isNotDefaultVersion drives four views together: divider3, the button
                // mboundView12, the firmware text mboundView6 and tvFrimware.
                BindingAdapters.setVisible(this.divider3, viewModelDeviceInfoNotDefaultVersion);
                BindingAdapters.setVisible(this.mboundView12, viewModelDeviceInfoNotDefaultVersion);
                this.mboundView2.setTextColor(actionTextColor);
                this.mboundView2.setVisibility(actionVisibility);
                this.mboundView2.setText(actionText);
                this.mboundView3.setText(viewModelDeviceModel);
                this.mboundView4.setText(viewModelDeviceInfoDeviceName);
                BindingAdapters.setVisible(this.mboundView6, viewModelDeviceInfoNotDefaultVersion);
                this.mboundView6.setText(firmwareText);
                this.mboundView8.setText(viewModelDeviceInfoSn);
                // The Group's visibility follows bindAt != null, the same test that picks the
                // unlink label.
                BindingAdapters.setVisible(this.mboundView9, bindAtNotNull);
                this.tvDeviceActiveAt.setText(viewModelActiveTime);
                this.tvDeviceBindAt.setText(viewModelTextBindTime);
                BindingAdapters.setVisible(this.tvFrimware, viewModelDeviceInfoNotDefaultVersion);
            }
            // Only invalidateAll sets 0x8. Listeners are therefore attached on each invalidateAll,
            // including the one in the constructor, and are not replaced when the view model or
            // handler changes.
            if ((dirtyFlags & 0x8L) != 0) {
                this.titleLeftIcon.setOnClickListener(mCallback4);
                this.mboundView12.setOnClickListener(mCallback5);
                this.mboundView2.setOnClickListener(mCallback6);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnViewClick(int callbackArg1, View callbackArg_0) {
        // callbackArg1 is the number given to each ClickWrapper in the constructor: 1 is the title
        // icon, 2 the action text and 3 the button mboundView12.
        switch(callbackArg1) {
            case 1: {
                // localize variables for thread safety
                // handler
                DeviceDetailFragment.DeviceActions handler = mHandler;
                // A null handler makes the click do nothing.
                if (handler != null) {
                    // handler.onDeviceListClick(...)
                    handler.onDeviceListClick(callbackArg_0);
                }

                break;
            }
            // Reads deviceInfo at click time, so the action follows the current bindAt even if the
            // views have not been rebound yet.
            case 2: {
                // localize variables for thread safety
                // viewModel
                DeviceBindViewModel viewModel = mViewModel;
                // handler
                DeviceDetailFragment.DeviceActions handler = mHandler;
                // A null view model, LiveData or value makes this click do nothing, even if a
                // handler is set.
                if (viewModel != null) {
                    // read viewModel.deviceInfo
                    LiveData<BindDeviceInfo> viewModelDeviceInfo = viewModel.deviceInfo;
                    if (viewModelDeviceInfo != null) {
                        // read viewModel.deviceInfo.value
                        BindDeviceInfo viewModelDeviceInfoValue = viewModelDeviceInfo.getValue();
                        // With a value present, a non-null bindAt sends the click to
                        // onUnbindClick, matching the unlink label. A null bindAt sends it to
                        // onRefreshClick.
                        if (viewModelDeviceInfoValue != null) {
                            // read viewModel.deviceInfo.value.bindAt
                            if (viewModelDeviceInfoValue.getBindAt() != null) {
                                if (handler != null) {
                                    // handler.onUnbindClick()
                                    handler.onUnbindClick();
                                }
                            }
                            else if (handler != null) {
                                // handler.onRefreshClick()
                                handler.onRefreshClick();
                            }
                        }
                    }
                }

                break;
            }
            // The button mboundView12, visible only when isNotDefaultVersion is true, calls
            // onBindClick.
            case 3: {
                // localize variables for thread safety
                // handler
                DeviceDetailFragment.DeviceActions handler = mHandler;
                if (handler != null) {
                    // handler.onBindClick()
                    handler.onBindClick();
                }

                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
