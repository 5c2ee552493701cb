/*
 * Implements the data binding for the device list screen. It maps the layout's views into the
 * parent binding's fields, observes two LiveData values held by a DeviceBindViewModel, and sends
 * clicks to a DeviceListActions object. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, then
 * updates only the views whose bits are set. Five ClickWrapper instances carry source numbers that
 * select a case in onViewClick, and each case reads the current actions object at the moment of
 * the click.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingAdapters;
import com.dorratec.community.list.StatusView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.me.mydevice.DeviceBindViewModel;
import com.dorratec.zyplay.app.me.mydevice.DeviceListFragment;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfo;
import app.binding.listener.ClickWrapper;

public class MyDeviceBinding extends FragmentDeviceListBinding implements ClickWrapper.Listener {

    /**
     * There are no included layouts. sViewsWithIds places the three views found by ID rather than
     * by binding tag at slots 10, 11 and 12 of the array that mapBindings fills; slots 0 to 9 come
     * from tagged views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_device_list_title, 10);
        sViewsWithIds.put(R.id.tv_my_device, 11);
        sViewsWithIds.put(R.id.rc_my_device_list, 12);
    }
    @NonNull
    public final TextView tvAction;

    public MyDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 must exceed the highest slot index in use, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MyDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching registration slots 0 and 1 in
        // executeBindings. Slot 2 is not passed to the parent; this class keeps it in tvAction.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[12]
            , (Button) bindings[9]
            , (StatusView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            );
        // The binding tags that mapBindings used to locate these views are cleared, now that the
        // views are held in fields.
        this.clDeviceListRoot.setTag(null);
        this.ctlConnectedDevice.setTag(null);
        this.ivConnected.setTag(null);
        this.ivTitleLeft.setTag(null);
        this.tvAction = (TextView) bindings[2];
        this.tvAction.setTag(null);
        this.reset.setTag(null);
        this.statusView.setTag(null);
        this.tvConnectDeviceModel.setTag(null);
        this.tvConnectDeviceName.setTag(null);
        this.tvRecentConnected.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickWrapper(this, 4);
        mCallback1 = new ClickWrapper(this, 2);
        mCallback2 = new ClickWrapper(this, 5);
        mCallback4 = new ClickWrapper(this, 3);
        mCallback0 = new ClickWrapper(this, 1);
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 the connected value changed, 0x2 the recent-device value changed,
     * 0x4 the view model was replaced, 0x8 the actions object was replaced, 0x10 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x10 falls inside every mask
                // that executeBindings tests. That makes the next pass recompute the icon and the
                // device text, and also attach the listeners and statusView setup that only 0x10
                // triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 5 and 7 are the binding variable IDs for viewModel and item. Any other ID returns false,
     * telling the caller this layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((DeviceBindViewModel) variable);
        }
        else if (7 == variableId) {
            setItem((DeviceListFragment.DeviceListActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceBindViewModel ViewModel) {
        // Sets 0x4, which lies inside both the 0x15 and 0x16 masks, so a new view model refreshes
        // the icon and the device text and re-registers both LiveData observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable DeviceListFragment.DeviceListActions Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is in none of the masks tested by executeBindings, so a new actions object
            // changes no view. onViewClick simply picks it up on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the connected state
        // and 1 is the recent device. Any other slot returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onIsDeviceConnectedChange((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onRecentDeviceChange((MutableLiveData<BindDeviceInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onIsDeviceConnectedChange(MutableLiveData<Boolean> IsDeviceConnected, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Setting the bit and returning true
        // asks for a rebind that refreshes only the icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRecentDeviceChange(MutableLiveData<BindDeviceInfo> RecentDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter that runs after
            // this point sets fresh bits and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceBindViewModel viewModel = this.mViewModel;
        Drawable connectedIconDrawable = null;
        boolean recentUsedDevicesNull = false;
        boolean viewModelIsDeviceConnected = false;
        String deviceInfoModel = null;
        String deviceInfoName = null;
        LiveData<Boolean> viewModelIsDeviceConnected1 = null;
        String tvDeviceModelText = null;
        LiveData<BindDeviceInfo> viewModelRecentDevice = null;
        String tvDeviceNameText = null;
        BindDeviceInfo recentUsedDevices = null;

        // 0x17 is any of 0x1, 0x2, 0x4 or 0x10. For example, when only the recent device changed
        // the flags are 0x2: this test passes, the 0x15 test fails so the icon is left alone, and
        // the 0x16 test passes so the device text is rebuilt.
        if ((dirtyFlags & 0x17L) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDeviceConnected
                    viewModelIsDeviceConnected1 = viewModel.mIsDeviceConnected;
                }
                // Registration runs on every pass, so the binding keeps observing whichever
                // LiveData the current view model holds. When viewModel is null, null is
                // registered and the earlier observer is dropped.
                updateLiveDataRegistration(0, viewModelIsDeviceConnected1);

                    // read safeUnbox(viewModel.isDeviceConnected.getValue())
                    viewModelIsDeviceConnected = ViewDataBinding.safeUnbox(viewModelIsDeviceConnected1 != null ? viewModelIsDeviceConnected1.getValue() : null);
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelIsDeviceConnected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                connectedIconDrawable = ((viewModelIsDeviceConnected) ? (AppCompatResources.getDrawable(ivConnected.getContext(), R.drawable.ic_zf_sq_home_me_connected)) : (AppCompatResources.getDrawable(ivConnected.getContext(), R.drawable.ic_zf_sq_home_me_disconnected)));
                }
                if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recentDevice
                    viewModelRecentDevice = viewModel.mRecentConnectedDeviceInfo;
                }
                updateLiveDataRegistration(1, viewModelRecentDevice);

                if (viewModelRecentDevice != null) {
                    // read viewModel.recentDevice.getValue()
                    recentUsedDevices = viewModelRecentDevice.getValue();
                }

                // With no recent device, name and model stay null but are still formatted into the
                // two strings, while the visibility value computed next is false.
                if (recentUsedDevices != null) {
                    deviceInfoName = recentUsedDevices.getDeviceName();
                    deviceInfoModel = recentUsedDevices.getDeviceModel();
                }
                    // read (recentUsedDevices) != (null)
                    recentUsedDevicesNull = (recentUsedDevices) != (null);

                    tvDeviceNameText = tvConnectDeviceName.getResources().getString(R.string.bind_device_name, deviceInfoName);
                    tvDeviceModelText = tvConnectDeviceModel.getResources().getString(R.string.bind_device_model, deviceInfoModel);
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.setVisible(this.ctlConnectedDevice, recentUsedDevicesNull);
            TextViewBindingAdapter.setText(this.tvConnectDeviceModel, tvDeviceModelText);
            TextViewBindingAdapter.setText(this.tvConnectDeviceName, tvDeviceNameText);
            BindingAdapters.setVisible(this.tvRecentConnected, recentUsedDevicesNull);
        }
        // Runs only on a full rebind. Listeners and the statusView empty-state image, text and
        // background are set here and are not touched again by later partial passes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ctlConnectedDevice.setOnClickListener(mCallback4);
            this.ivTitleLeft.setOnClickListener(mCallback0);
            this.tvAction.setOnClickListener(mCallback1);
            this.reset.setOnClickListener(mCallback2);
            // The background color is read from a resource in another module's R class, not from
            // the app's own.
            this.statusView.setBackgroundColor(getColorFromResource(this.statusView, com.dorratec.editor.R.color.com_gray_background));
            this.statusView.setEmptyImage(AppCompatResources.getDrawable(this.statusView.getContext(), R.drawable.no_device_bind));
            this.statusView.setEmptyText(this.statusView.getResources().getString(R.string.device_empty));
            this.statusView.setOnClickErrorListener(mCallback3);
        }
        // Uses the 0x15 mask, so the icon changes only when the connected value, the view model or
        // a full rebind is involved.
        if ((dirtyFlags & 0x15L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivConnected, connectedIconDrawable);
        }
    }
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // Each case reads mItem when the click happens and does nothing while it is null, so
        // clicks that arrive before setItem has been called are dropped.
        switch(sourceId) {
            case 1: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                DeviceListFragment.DeviceListActions item = this.mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // Back is the only action that receives the clicked view; the other four
                    // actions take no arguments.
                    item.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                DeviceListFragment.DeviceListActions item = this.mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onPrimaryAction();
                }
                break;
            }
            case 3: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                DeviceListFragment.DeviceListActions item = this.mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.openDeviceDetail();
                }
                break;
            }
            case 4: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                DeviceListFragment.DeviceListActions item = this.mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onRefresh();
                }
                break;
            }
            case 5: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                DeviceListFragment.DeviceListActions item = this.mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.openBluetoothSettings();
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
