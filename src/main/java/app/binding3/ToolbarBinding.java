/*
 * Binds six Integer values onto a toolbar layout made of a constraint root, a frame container and
 * four image views. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock and asks for a rebind. executeBindings later takes and clears those bits and only touches
 * the views whose inputs changed. Bit 0x40 means everything is stale, so invalidateAll forces a
 * full pass, which the constructor requests once after wiring the views. visibilityMode picks the
 * single view that is shown, stateValue tints all four, and the other values are drawable resource
 * ids used as backgrounds.
 */
package app.binding3;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui2.BindingIds;

import com.dorratec.ui.R;

public class ToolbarBinding extends BaseBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the frame container is looked up by id, and it lands in slot 5; the constructor's
        // casts expect the root in slot 0 and the image views in slots 1 to 4.
        sViewsWithIds.put(R.id.fl_container, 5);
    }

    public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, matching the highest index, 5, that the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order: slot 5 becomes the FrameLayout argument and slot 1 the
        // last ImageView argument, so changing a slot index means changing the matching cast.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
        );
        this.rootView.setTag(null);
        this.startIconView.setTag(null);
        this.iconView.setTag(null);
        this.endIconView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Marks everything stale, so the first executeBindings applies all six values, including
        // null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x40 is part of every mask tested in
            // executeBindings and on its own makes each block run.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any setter bit or the 0x40 refresh bit has not yet been consumed by
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // bind. Each value is cast to Integer, so another type throws ClassCastException, while
        // null passes through.
        boolean variableSet = true;
        if (BindingIds.stateValue == variableId) {
            setStateValue((Integer) variable);
        } else if (BindingIds.labelValue == variableId) {
            setLabelValue((Integer) variable);
        } else if (BindingIds.iconDrawable == variableId) {
            setIconDrawable((Integer) variable);
        } else if (BindingIds.visibilityMode == variableId) {
            setVisibilityMode((Integer) variable);
        } else if (BindingIds.startIcon == variableId) {
            setStartIcon((Integer) variable);
        } else if (BindingIds.endIcon == variableId) {
            setEndIcon((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same pattern: store the field, OR in its own bit under the lock
     * shared with executeBindings, then notify and schedule a rebind. The bits are stateValue 0x1,
     * labelValue 0x2, iconDrawable 0x4, visibilityMode 0x8, startIcon 0x10 and endIcon 0x20.
     */
    @Override
    public void setStartIcon(@Nullable Integer startIcon) {
        this.startIcon = startIcon;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.startIcon);
        super.requestRebind();
    }

    @Override
    public void setIconDrawable(@Nullable Integer iconDrawable) {
        this.iconDrawable = iconDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.iconDrawable);
        super.requestRebind();
    }

    @Override
    public void setEndIcon(@Nullable Integer endIcon) {
        this.endIcon = endIcon;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.endIcon);
        super.requestRebind();
    }

    @Override
    public void setLabelValue(@Nullable Integer labelValue) {
        this.labelValue = labelValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.labelValue);
        super.requestRebind();
    }

    @Override
    public void setVisibilityMode(@Nullable Integer visibilityMode) {
        this.visibilityMode = visibilityMode;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.visibilityMode);
        super.requestRebind();
    }

    @Override
    public void setStateValue(@Nullable Integer stateValue) {
        this.stateValue = stateValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.stateValue);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step; a setter that runs during the rest of
        // this pass sets its bit again and gets a later pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer stateValue = this.stateValue;
        Integer labelValue = this.labelValue;
        Integer iconDrawable = this.iconDrawable;
        Integer visibilityMode = this.visibilityMode;
        Integer startIcon = this.startIcon;
        Integer endIcon = this.endIcon;

        int stateValueVisibility1 = 0;
        ColorStateList stateValueVisibility = null;
        ColorStateList stateValueTint = null;
        Drawable labelValueVisibility = null;
        Drawable iconDrawableVisibility = null;
        boolean stateValueVisibility2 = false;
        boolean visibilityModeValue1 = false;
        boolean visibilityModeValue2 = false;
        boolean visibilityModeValue3 = false;
        boolean visibilityModeValue4 = false;
        int visibilityModeVisibility2 = 0;
        int visibilityModeVisibility1 = 0;
        int visibilityModeVisibility = 0;
        Drawable startIconVisibility = null;
        Drawable endIconVisibility = null;
        // stateValue -1 means no tint, while null unboxes to 0 and therefore counts as a color.
        // When a tint is needed, local bit 0x200 is set here and read further down to build the
        // ColorStateList.
        if ((dirtyFlags & 0x41L) != 0) {


            if ((dirtyFlags & 0x41L) != 0) {
                // read stateValue == -1
                stateValueVisibility2 = (ViewDataBinding.safeUnbox(stateValue)) == (-1);
                if((dirtyFlags & 0x41L) != 0) {
                    if(stateValueVisibility2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // labelValue is a drawable resource id resolved against the root view's context; null
        // unboxes to 0.
        if ((dirtyFlags & 0x42L) != 0) {

                // read AppCompatResources.getDrawable(getRoot().getContext(),ViewDataBinding.safeUnbox(labelValue))
                labelValueVisibility = AppCompatResources.getDrawable(getRoot().getContext(), ViewDataBinding.safeUnbox(labelValue));
        }
        if ((dirtyFlags & 0x44L) != 0) {

                // read AppCompatResources.getDrawable(getRoot().getContext(),ViewDataBinding.safeUnbox(iconDrawable))
                iconDrawableVisibility = AppCompatResources.getDrawable(getRoot().getContext(), ViewDataBinding.safeUnbox(iconDrawable));
        }
        // Each view is shown for exactly one visibilityMode: 0 shows the label, 1 the end icon, 2
        // the start icon and 3 the icon. Any other value, say 5, hides all four, and a null mode
        // unboxes to 0 and so shows the label.
        if ((dirtyFlags & 0x48L) != 0) {


            if ((dirtyFlags & 0x48L) != 0) {
                // read visibilityMode == 0
                visibilityModeValue1 = (ViewDataBinding.safeUnbox(visibilityMode)) == (0);
            }
            if ((dirtyFlags & 0x48L) != 0) {
                // read visibilityMode == 2
                visibilityModeValue2 = (ViewDataBinding.safeUnbox(visibilityMode)) == (2);
            }
            if ((dirtyFlags & 0x48L) != 0) {
                // read visibilityMode == 3
                visibilityModeValue3 = (ViewDataBinding.safeUnbox(visibilityMode)) == (3);
            }
            if ((dirtyFlags & 0x48L) != 0) {
                // read visibilityMode == 1
                visibilityModeValue4 = (ViewDataBinding.safeUnbox(visibilityMode)) == (1);
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(visibilityModeValue1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(visibilityModeValue2) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(visibilityModeValue3) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(visibilityModeValue4) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // Example: mode 2 makes only startIconView VISIBLE and leaves the other three
                // GONE.
                stateValueVisibility1 = visibilityModeValue2 ? View.VISIBLE : View.GONE;
                visibilityModeVisibility1 = visibilityModeValue1 ? View.VISIBLE : View.GONE;
                visibilityModeVisibility = visibilityModeValue3 ? View.VISIBLE : View.GONE;
                visibilityModeVisibility2 = visibilityModeValue4 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // read AppCompatResources.getDrawable(getRoot().getContext(),ViewDataBinding.safeUnbox(startIcon))
                startIconVisibility = AppCompatResources.getDrawable(getRoot().getContext(), ViewDataBinding.safeUnbox(startIcon));
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // read AppCompatResources.getDrawable(getRoot().getContext(),ViewDataBinding.safeUnbox(endIcon))
                endIconVisibility = AppCompatResources.getDrawable(getRoot().getContext(), ViewDataBinding.safeUnbox(endIcon));
        }
        // This is only reached when stateValue is not -1 in this pass; for example, 0xFFFF0000
        // becomes a one-color red list.
        if ((dirtyFlags & 0x200L) != 0) {

                // read ColorStateList.valueOf(ViewDataBinding.safeUnbox(stateValue))
                stateValueVisibility = ColorStateList.valueOf(ViewDataBinding.safeUnbox(stateValue));
        }
        // -1 yields null, which removes any background tint. Because -1 is also opaque white as an
        // ARGB int, white itself can never be applied.
        if ((dirtyFlags & 0x41L) != 0) {

                // read (ViewDataBinding.safeUnbox(stateValue) == -1) ? null : ColorStateList.valueOf(ViewDataBinding.safeUnbox(stateValue))
                stateValueTint = ((stateValueVisibility2) ? (null) : (stateValueVisibility));
        }
        // Writes are grouped by view property, and each is guarded by the same mask as the value
        // it uses. A pass where only endIcon changed therefore sets endIconView's background and
        // nothing else.
        if ((dirtyFlags & 0x50L) != 0) {
                ViewBindingAdapter.setBackground(this.startIconView, startIconVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                this.startIconView.setVisibility(stateValueVisibility1);
                this.iconView.setVisibility(visibilityModeVisibility);
                this.endIconView.setVisibility(visibilityModeVisibility2);
                this.labelView.setVisibility(visibilityModeVisibility1);
        }
        // Background tint lists exist only from API 21, so older builds keep the drawables
        // untinted.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                    this.startIconView.setBackgroundTintList(stateValueTint);
                    this.iconView.setBackgroundTintList(stateValueTint);
                    this.endIconView.setBackgroundTintList(stateValueTint);
                    this.labelView.setBackgroundTintList(stateValueTint);
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
                ViewBindingAdapter.setBackground(this.iconView, iconDrawableVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                ViewBindingAdapter.setBackground(this.endIconView, endIconVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                ViewBindingAdapter.setBackground(this.labelView, labelValueVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
