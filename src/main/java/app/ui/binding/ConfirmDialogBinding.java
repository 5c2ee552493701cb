/*
 * Data-binding class for the bind-confirm dialog, built on BindDeviceDialogBinding. The
 * constructor resolves eleven view slots through mapBindings and hands most of them to the
 * superclass. It also wraps itself in three ClickWrapper instances whose ids route clicks back to
 * onViewClick. Bindings run lazily: setters and invalidateAll set bits in mDirtyFlags and request
 * a rebind, and executeBindings later takes and clears those bits, attaching the click listeners
 * when bit 0x4 is set. Clicks forward to whatever ClickHandler is set at that moment, and do
 * nothing when none is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.listener.ClickWrapper;
import com.dorratec.ui.R;
import com.dorratec.zyplay.app.me.mydevice.BindConfirmDialog;
import app.device.rx.DeviceInfo2;

public class ConfirmDialogBinding extends BindDeviceDialogBinding implements
        ClickWrapper.Listener {

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Slots 4 to 10 come from viewIdMap; slots 0 to 3 are read by the second constructor even
        // though viewIdMap lists no ids for them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts,
                viewIdMap));
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // Indexes here must match viewIdMap and the slot numbers used below; a wrong index hands a
        // view of another type to the superclass and fails the cast.
        super(bindingComponent, root, 0
                , (View) bindings[9]
                , (View) bindings[5]
                , (LinearLayout) bindings[10]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags on rootLayout, backImage and the two buttons are cleared once their views are
        // resolved.
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);

        setRootTag(root);

        // The number given to each wrapper is the viewId that onViewClick receives: 1 for the back
        // image, 2 for the negative button, 3 for the positive button, as wired in
        // executeBindings.
        clickListener3 = new ClickWrapper(this, 3);
        clickListener1 = new ClickWrapper(this, 1);
        clickListener2 = new ClickWrapper(this, 2);

        // Runs last so the first bind pass sees every view and listener in place; after this call
        // mDirtyFlags is 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, so any pending 0x2 is dropped; the
            // listener pass under 0x4 does not read that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 11 takes a DeviceInfo2 and id 8 a ClickHandler; any other id returns false. A
     * value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setDeviceInfo((DeviceInfo2) variable);
        } else if (8 == variableId) {
            setBindConfirm((BindConfirmDialog.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeviceInfo(@Nullable DeviceInfo2 DeviceInfo) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mDeviceInfo = DeviceInfo;
    }

    @Override
    public void setBindConfirm(@Nullable BindConfirmDialog.ClickHandler BindConfirm) {
        this.mBindConfirm = BindConfirm;
        synchronized (this) {
            // Bit 0x2 marks the handler as changed; clicks read mBindConfirm directly, so the new
            // handler takes effect at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means bits set while listeners are being attached
        // wait for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the 0x4 bit from invalidateAll attaches listeners; a pass with just 0x2 set does
        // nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImage.setOnClickListener(clickListener1);
            this.negativeButton.setOnClickListener(clickListener2);
            this.positiveButton.setOnClickListener(clickListener3);
        }
    }

    @Override
    public final void onViewClick(int viewId, View view) {
        // Each case re-reads mBindConfirm at click time and skips the call when it is null, so a
        // click before setBindConfirm is ignored.
        switch (viewId) {
            case 1: {
                BindConfirmDialog.ClickHandler bindConfirm = this.mBindConfirm;
                boolean javaLangObjectBindConfirmJavaLangNull;
                javaLangObjectBindConfirmJavaLangNull = (bindConfirm) != (null);
                if (javaLangObjectBindConfirmJavaLangNull) {
                    bindConfirm.onCancel();
                }
                break;
            }
            case 2: {
                BindConfirmDialog.ClickHandler bindConfirm = this.mBindConfirm;
                boolean javaLangObjectBindConfirmJavaLangNull;
                javaLangObjectBindConfirmJavaLangNull = (bindConfirm) != (null);
                if (javaLangObjectBindConfirmJavaLangNull) {
                    bindConfirm.onChangeClicked();
                }
                break;
            }
            case 3: {
                BindConfirmDialog.ClickHandler bindConfirm = this.mBindConfirm;
                boolean javaLangObjectBindConfirmJavaLangNull;
                javaLangObjectBindConfirmJavaLangNull = (bindConfirm) != (null);
                if (javaLangObjectBindConfirmJavaLangNull) {
                    bindConfirm.onBindClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backImage;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps view ids, taken from both the ui and the app R classes, to the binding slots 4 to
        // 10 read in the constructor.
        viewIdMap.put(R.UiViewIds.tv_title, 4);
        viewIdMap.put(com.dorratec.zyplay.R.ViewIds.divider_top, 5);
        viewIdMap.put(com.dorratec.zyplay.R.ViewIds.tv_device_model, 6);
        viewIdMap.put(com.dorratec.zyplay.R.ViewIds.tv_device_name, 7);
        viewIdMap.put(com.dorratec.zyplay.R.ViewIds.tv_device_sn, 8);
        viewIdMap.put(R.UiViewIds.divider, 9);
        viewIdMap.put(com.dorratec.zyplay.R.ViewIds.ll_btn, 10);
    }

    /**
     * Wraps this binding with id 3 and is set on positiveButton, so its clicks reach
     * onBindClicked.
     */
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;
}
