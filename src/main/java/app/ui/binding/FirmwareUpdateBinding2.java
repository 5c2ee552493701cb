/*
 * Binds the firmware update screen's views to a FirmwareUpdateViewModel, a status string, a click
 * listener and a click handler. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, re-reads only the view-model LiveData whose bit (or the view-model bit 0x8000, or
 * the full-rebind bit 0x10000) is set, re-registers observers and writes the results into the
 * views. Taps on the close image, the no-remind text and the bottom button reach onViewClick
 * through three ClickWrapper ids, and onViewClick forwards them to whichever ClickHandler is
 * current.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import binding.BindingAdapters;
import app.binding.listener.ClickWrapper;
import app.firmwareupgrade.FirmwareUpdateViewModel;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.ui.R;
import com.dorratec.zyplay.app.device.firmware.FirmwareUpdateFragment;

/**
 * Extends FirmwareUpdateBinding, which supplies the view fields and the m-prefixed variables used
 * here, and receives ClickWrapper callbacks through onViewClick.
 */
public class FirmwareUpdateBinding2 extends FirmwareUpdateBinding implements ClickWrapper.Listener {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Places the views with ids tv_title and view_line at slots 13 and 14 of the bindings
        // array. The constructor passes them to the base class and binds nothing to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(com.dorratec.zyplay.R.id.view_line, 14);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    /**
     * These are the close, no-remind and primary callbacks, built with ids 1, 2 and 3. Each one
     * reaches onViewClick with its own id.
     */
    @Nullable
    public final View.OnClickListener clickCallback1;
    @Nullable
    public final View.OnClickListener clickCallback2;
    @Nullable
    public final View.OnClickListener clickCallback3;

    // Bits 0x1-0x800: observed LiveData fields; 0x1000-0x8000: variables; 0x10000: rebind everything
    public long mDirtyFlags = -1L;

    public FirmwareUpdateBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 15 views from the inflated tree into an array indexed by binding slot, and the
        // second constructor casts them into the typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FirmwareUpdateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of LiveData observer slots, matching localFieldIds 0 to 11 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 12
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (View) bindings[14]
        );
        // Resets each bound view's tag to null now that the view is held in a field.
        this.stateImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.bottomText.setTag(null);
        this.deviceNameText.setTag(null);
        this.contentText.setTag(null);
        this.stateText.setTag(null);
        this.versionText.setTag(null);
        this.noRemindText.setTag(null);
        this.progressText.setTag(null);
        this.progressDescribeText.setTag(null);
        this.progressValueText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickCallback1 = new ClickWrapper(this, 1);
        clickCallback2 = new ClickWrapper(this, 2);
        clickCallback3 = new ClickWrapper(this, 3);
        // Marks everything dirty so that the first executeBindings runs every block, including the
        // one-time listener wiring guarded by 0x10000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10000 alone selects every block in
            // executeBindings: each block's mask contains it, so other pending bits would add
            // nothing.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or LiveData change that executeBindings has not
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the layout's variable id. False tells the caller that no variable has that
        // id, and a value of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setUpdateState((FirmwareUpdateFragment.ClickHandler) variable);
        } else if (37 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (12 == variableId) {
            setStatusText((String) variable);
        } else if (41 == variableId) {
            setFirmwareInfo((FirmwareUpdateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUpdateState(@Nullable FirmwareUpdateFragment.ClickHandler ClickProxy) {
        this.mUpdateState = ClickProxy;
        synchronized (this) {
            // No block in executeBindings tests 0x1000. The click handlers read mUpdateState when
            // they fire, so a new proxy takes effect without any view update.
            mDirtyFlags |= 0x1000L;
        }
        // notifyPropertyChanged reports the variable change to observers of this binding, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setStatusText(@Nullable String StatusText) {
        this.mStatusText = StatusText;
        synchronized (this) {
            // 0x4000 is tested only by the deviceNameText block (mask 0x14000), so a new status
            // text updates that view alone.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // 0x2000 is in the contentText block's mask (0x1a080) only, because the listener is
            // passed into setHighlightText.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setFirmwareInfo(@Nullable FirmwareUpdateViewModel ViewModel) {
        this.mFirmwareInfo = ViewModel;
        synchronized (this) {
            // 0x8000 is in the mask of every block that reads the view model. A new view model
            // therefore re-fetches all twelve LiveData and moves each observer to the new
            // instances.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // these cases must stay in step with those calls. A true result makes the base class
        // schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderImgResId((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeVersionInfo((MutableLiveData<Pair<String, String>>) object, fieldId);
            case 2:
                return onChangeShowNoReminders((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeButtonClickable((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeUpdatingProcessDescribe((LiveData<String>) object, fieldId);
            case 5:
                return onChangeUpdateProgressDescribe((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeButtonVisible((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeBottomAreaText((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeUpgrading((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeHeaderTextDescribe((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeButtonTextDescribe((MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeOperateProgress((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeHeaderImgResId(LiveData<Integer> HeaderImgResId, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, is handled. Each handler sets bit
        // 1 << localFieldId, so slot 0 gives 0x1 here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBottomAreaText(MutableLiveData<String> BottomAreaText, int fieldId) {
        // Slot 7 gives 0x80, which is read by the contentText block.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeOperateProgress(LiveData<Integer> OperateProgress, int fieldId) {
        // Slot 11 gives 0x800, which drives the progress bar and progressValueText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeaderTextDescribe(MutableLiveData<String> HeaderTextDescribe, int fieldId) {
        // Slot 9 gives 0x200, which feeds stateText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeButtonClickable(LiveData<Boolean> ButtonClickable, int fieldId) {
        // Slot 3 gives 0x8, which controls whether bottomText is enabled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUpgrading(MutableLiveData<Boolean> Upgrading, int fieldId) {
        // Slot 8 gives 0x100, which drives the whole upgrading group: the close image plus the
        // four progress views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeShowNoReminders(LiveData<Boolean> ShowNoReminders, int fieldId) {
        // Slot 2 gives 0x4, which sets noRemindText's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeButtonTextDescribe(MutableLiveData<String> ButtonTextDescribe, int fieldId) {
        // Slot 10 gives 0x400, which sets bottomText's label.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUpdateProgressDescribe(MutableLiveData<String> UpdateProgressDescribe, int fieldId) {
        // Slot 5 gives 0x20, which feeds progressText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVersionInfo(MutableLiveData<Pair<String, String>> VersionInfo, int fieldId) {
        // Slot 1 gives 0x2, which rebuilds versionText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUpdatingProcessDescribe(LiveData<String> UpdatingProcessDescribe, int fieldId) {
        // Slot 4 gives 0x10, which feeds progressDescribeText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeButtonVisible(MutableLiveData<Boolean> ButtonVisible, int fieldId) {
        // Slot 6 gives 0x40, which sets bottomText's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the pending bits and zeroes the field in one locked step. A change that arrives
        // while views are being updated then sets fresh bits and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so that every block in this pass works from the
        // same values.
        View.OnClickListener clickListener = mClickListener;
        String statusText = mStatusText;
        FirmwareUpdateViewModel firmwareInfo = mFirmwareInfo;
        LiveData<Integer> viewModelHeaderImgResId = null;
        int viewModelHeaderImgResIdGetValueUnboxed = 0;
        Drawable stateImageValue = null;
        LiveData<Pair<String, String>> viewModelVersionInfo = null;
        Pair<String, String> viewModelVersionInfoGetValue = null;
        String viewModelVersionInfoFirst = null;
        String viewModelVersionInfoSecond = null;
        String versionTextValue = null;
        LiveData<Boolean> viewModelShowNoReminders = null;
        boolean viewModelShowNoRemindersGetValue = false;
        int viewModelShowNoRemindersViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelButtonClickable = null;
        boolean viewModelButtonClickableGetValue = false;
        LiveData<String> viewModelUpdatingProcessDescribe = null;
        String viewModelUpdatingProcessDescribeGetValue = null;
        LiveData<String> viewModelUpdateProgressDescribe = null;
        String viewModelUpdateProgressDescribeGetValue = null;
        LiveData<Boolean> viewModelButtonVisible = null;
        boolean viewModelButtonVisibleGetValue = false;
        LiveData<String> viewModelBottomAreaText = null;
        String viewModelBottomAreaTextGetValue = null;
        LiveData<Boolean> viewModelUpgrading = null;
        boolean viewModelUpgradingGetValue = false;
        int viewModelUpgradingViewVISIBLEViewGONE = 0;
        float viewModelUpgradingAlpha = 0.0F;
        boolean viewModelUpgradingNotClickable = false;
        LiveData<String> viewModelHeaderTextDescribe = null;
        String viewModelHeaderTextDescribeGetValue = null;
        LiveData<String> viewModelButtonTextDescribe = null;
        String viewModelButtonTextDescribeGetValue = null;
        LiveData<Integer> viewModelOperateProgress = null;
        Integer viewModelOperateProgressGetValue = null;
        String progressValueTextValue = null;
        int viewModelOperateProgressGetValueUnboxed = 0;

        // Each mask combines one LiveData bit with the view-model bit 0x8000 and the full-rebind
        // bit 0x10000. For example, a new icon id alone sets 0x1, and 0x1 & 0x18001 is nonzero, so
        // only this block and its write step run.
        if ((dirtyFlags & 0x18001L) != 0) {
            viewModelHeaderImgResId = ((firmwareInfo) != (null)) ? firmwareInfo.getIconResId() : null;

            // Points slot 0's observer at the current LiveData, or drops it when there is no view
            // model, so later icon changes reach onChangeHeaderImgResId.
            updateLiveDataRegistration(0, viewModelHeaderImgResId);

            // safeUnbox turns a missing view model, a missing LiveData or a null value into 0, and
            // that 0 is then handed to ResourceUtils.getDrawable.
            viewModelHeaderImgResIdGetValueUnboxed = ViewDataBinding.safeUnbox(((viewModelHeaderImgResId) != (null)) ? viewModelHeaderImgResId.getValue() : null);
            stateImageValue = ResourceUtils.getDrawable(getRoot().getContext(), viewModelHeaderImgResIdGetValueUnboxed);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            viewModelVersionInfo = ((firmwareInfo) != (null)) ? firmwareInfo.getVersionInfo() : null;

            updateLiveDataRegistration(1, viewModelVersionInfo);

            viewModelVersionInfoGetValue = ((viewModelVersionInfo) != (null)) ? viewModelVersionInfo.getValue() : null;

            // With no pair, first and second stay null and are still passed as format arguments to
            // firmware_version_str.
            if (viewModelVersionInfoGetValue != null) {
                viewModelVersionInfoSecond = viewModelVersionInfoGetValue.second;
                viewModelVersionInfoFirst = viewModelVersionInfoGetValue.first;
            }

            versionTextValue = versionText.getResources().getString(com.dorratec.zyplay.R.string.firmware_version_str, viewModelVersionInfoFirst, viewModelVersionInfoSecond);
        }

        if ((dirtyFlags & 0x18004L) != 0) {
            viewModelShowNoReminders = ((firmwareInfo) != (null)) ? firmwareInfo.showRemind : null;

            updateLiveDataRegistration(2, viewModelShowNoReminders);

            viewModelShowNoRemindersGetValue = ViewDataBinding.safeUnbox(((viewModelShowNoReminders) != (null)) ? viewModelShowNoReminders.getValue() : null);
            if ((dirtyFlags & 0x18004L) != 0) {
                if (viewModelShowNoRemindersGetValue) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }

            // A null or false value hides noRemindText with GONE, and true shows it.
            viewModelShowNoRemindersViewVISIBLEViewGONE = ((viewModelShowNoRemindersGetValue) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x18008L) != 0) {
            viewModelButtonClickable = ((firmwareInfo) != (null)) ? firmwareInfo.getActionEnabled() : null;

            updateLiveDataRegistration(3, viewModelButtonClickable);

            // A null value becomes false, so bottomText stays disabled until the LiveData holds
            // true.
            viewModelButtonClickableGetValue = ViewDataBinding.safeUnbox(((viewModelButtonClickable) != (null)) ? viewModelButtonClickable.getValue() : null);
        }

        if ((dirtyFlags & 0x18010L) != 0) {
            viewModelUpdatingProcessDescribe = ((firmwareInfo) != (null)) ? firmwareInfo.getProgressText() : null;

            updateLiveDataRegistration(4, viewModelUpdatingProcessDescribe);

            viewModelUpdatingProcessDescribeGetValue = ((viewModelUpdatingProcessDescribe) != (null)) ? viewModelUpdatingProcessDescribe.getValue() : null;
        }

        if ((dirtyFlags & 0x18020L) != 0) {
            viewModelUpdateProgressDescribe = ((firmwareInfo) != (null)) ? firmwareInfo.getProgressDetail() : null;

            updateLiveDataRegistration(5, viewModelUpdateProgressDescribe);

            viewModelUpdateProgressDescribeGetValue = ((viewModelUpdateProgressDescribe) != (null)) ? viewModelUpdateProgressDescribe.getValue() : null;
        }

        if ((dirtyFlags & 0x18040L) != 0) {
            viewModelButtonVisible = ((firmwareInfo) != (null)) ? firmwareInfo.getCanDownload() : null;

            updateLiveDataRegistration(6, viewModelButtonVisible);

            // A missing canDownload value becomes false before it is passed to
            // BindingAdapters.setVisible for bottomText.
            viewModelButtonVisibleGetValue = ViewDataBinding.safeUnbox(((viewModelButtonVisible) != (null)) ? viewModelButtonVisible.getValue() : null);
        }

        // This block also runs on 0x2000, the click listener bit, because the contentText write
        // needs the tip text whenever the listener changes, even if the text itself did not.
        if ((dirtyFlags & 0x1a080L) != 0) {
            viewModelBottomAreaText = ((firmwareInfo) != (null)) ? firmwareInfo.getTipText() : null;

            updateLiveDataRegistration(7, viewModelBottomAreaText);

            viewModelBottomAreaTextGetValue = ((viewModelBottomAreaText) != (null)) ? viewModelBottomAreaText.getValue() : null;
        }

        if ((dirtyFlags & 0x18100L) != 0) {
            viewModelUpgrading = ((firmwareInfo) != (null)) ? firmwareInfo.getUploading() : null;

            updateLiveDataRegistration(8, viewModelUpgrading);

            // Upgrading drives four derived values. True gives VISIBLE progress views, 0.4 alpha
            // and a non-clickable close image; false or null gives GONE, 1.0 alpha and a clickable
            // one.
            viewModelUpgradingGetValue = ViewDataBinding.safeUnbox(((viewModelUpgrading) != (null)) ? viewModelUpgrading.getValue() : null);
            if ((dirtyFlags & 0x18100L) != 0) {
                if (viewModelUpgradingGetValue) {
                    dirtyFlags |= 0x40000L | 0x100000L;
                }
                else {
                    dirtyFlags |= 0x20000L | 0x80000L;
                }
            }

            viewModelUpgradingViewVISIBLEViewGONE = ((viewModelUpgradingGetValue) ? (View.VISIBLE) : (View.GONE));
            viewModelUpgradingAlpha = ((viewModelUpgradingGetValue) ? (0.4F) : (1.0F));
            viewModelUpgradingNotClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelUpgradingGetValue));
        }

        if ((dirtyFlags & 0x18200L) != 0) {
            viewModelHeaderTextDescribe = ((firmwareInfo) != (null)) ? firmwareInfo.getHintMessage() : null;

            updateLiveDataRegistration(9, viewModelHeaderTextDescribe);

            viewModelHeaderTextDescribeGetValue = ((viewModelHeaderTextDescribe) != (null)) ? viewModelHeaderTextDescribe.getValue() : null;
        }

        if ((dirtyFlags & 0x18400L) != 0) {
            viewModelButtonTextDescribe = ((firmwareInfo) != (null)) ? firmwareInfo.getButtonText() : null;

            updateLiveDataRegistration(10, viewModelButtonTextDescribe);

            viewModelButtonTextDescribeGetValue = ((viewModelButtonTextDescribe) != (null)) ? viewModelButtonTextDescribe.getValue() : null;
        }

        if ((dirtyFlags & 0x18800L) != 0) {
            viewModelOperateProgress = ((firmwareInfo) != (null)) ? firmwareInfo.progressValue : null;

            updateLiveDataRegistration(11, viewModelOperateProgress);

            // The raw Integer, possibly null, is the format argument for firmware_progress_str.
            // The progress bar gets the unboxed value, with null becoming 0.
            viewModelOperateProgressGetValue = ((viewModelOperateProgress) != (null)) ? viewModelOperateProgress.getValue() : null;

            progressValueTextValue = progressValueText.getResources().getString(com.dorratec.zyplay.R.string.firmware_progress_str, viewModelOperateProgressGetValue);
            viewModelOperateProgressGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelOperateProgressGetValue);
        }
        // The write steps reuse the masks of the read blocks above, so a view is written only when
        // the values it depends on were recomputed in this pass.
        if ((dirtyFlags & 0x18001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.stateImage, stateImageValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // setAlpha is skipped below API level 11.
            if (getBuildSdkInt() >= 11) {
                this.imageView.setAlpha(viewModelUpgradingAlpha);
            }
            // The close image keeps clickCallback1 but is made clickable only when no upgrade is
            // running, so it cannot be tapped during an upgrade.
            ViewBindingAdapter.setOnClick(this.imageView, clickCallback1, viewModelUpgradingNotClickable);
            this.progressBar.setVisibility(viewModelUpgradingViewVISIBLEViewGONE);
            this.progressText.setVisibility(viewModelUpgradingViewVISIBLEViewGONE);
            // progressDescribeText takes the boolean through BindingAdapters.setVisible, while the
            // other three progress views take the VISIBLE or GONE value directly.
            BindingAdapters.setVisible(this.progressDescribeText, viewModelUpgradingGetValue);
            this.progressValueText.setVisibility(viewModelUpgradingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            this.progressBar.setProgress(viewModelOperateProgressGetValueUnboxed);
            TextViewBindingAdapter.setText(this.progressValueText, progressValueTextValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            this.bottomText.setEnabled(viewModelButtonClickableGetValue);
        }
        // The callbacks are final and never replaced, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.bottomText.setOnClickListener(clickCallback3);
            this.noRemindText.setOnClickListener(clickCallback2);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            BindingAdapters.setVisible(this.bottomText, viewModelButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            this.bottomText.setText(viewModelButtonTextDescribeGetValue);
        }
        // 0x14000 is the status-text bit plus the full-rebind bit, so a new view model does not
        // touch this view.
        if ((dirtyFlags & 0x14000L) != 0) {
            this.deviceNameText.setText(statusText);
        }
        if ((dirtyFlags & 0x1a080L) != 0) {
            // The highlighted phrase comes from upgrade_firmware_warm_tips_hight_light and its
            // color from dialog_color_positive. The click listener variable is passed in with
            // them.
            BindingAdapters.setHighlightText(this.contentText, viewModelBottomAreaTextGetValue, this.contentText.getResources().getString(com.dorratec.zyplay.R.string.upgrade_firmware_warm_tips_hight_light), getColorFromResource(this.contentText, com.dorratec.zyplay.R.color.dialog_color_positive), clickListener);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            this.stateText.setText(viewModelHeaderTextDescribeGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.versionText, versionTextValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            this.noRemindText.setVisibility(viewModelShowNoRemindersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            TextViewBindingAdapter.setText(this.progressText, viewModelUpdateProgressDescribeGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.progressDescribeText, viewModelUpdatingProcessDescribeGetValue);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 2:
            {
                FirmwareUpdateFragment.ClickHandler clickProxy = mUpdateState;
                if (clickProxy != null) {
                    clickProxy.onNotRemindClick();
                }
                break;
            }
            case 3:
            {
                FirmwareUpdateFragment.ClickHandler clickProxy = mUpdateState;
                if (clickProxy != null) {
                    clickProxy.onPrimaryClick();
                }
                break;
            }
            case 1:
            {
                FirmwareUpdateFragment.ClickHandler clickProxy = mUpdateState;
                if (clickProxy != null) {
                    clickProxy.onCloseClick();
                }
                break;
            }
        }
    }
}
