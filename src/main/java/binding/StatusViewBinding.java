/*
 * Keeps typed references to the state layout's frame, error, empty and loading views, and mirrors
 * four observable fields onto them. Each setter registers its observable in a numbered slot, so a
 * later value change reaches onFieldChange with that slot number. Both the setters and
 * onFieldChange set a dirty bit and request a rebind. executeBindings then takes the bits under
 * the lock and updates only the views whose own bit, or the invalidate-all bit, is set.
 */
package binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.R;

/**
 * Data binding of R.layout.base_status_view (StatusView's loading, error and empty states), made
 * by DataBindingUtil through the accountui mapper. Its variables are StatusView's observable
 * fields: the error and empty images, whether the state frame takes clicks, and whether the error
 * state shows its retry button. Dirty bits: 0x1 errorImage, 0x2 emptyImage, 0x4 viewClickable,
 * 0x8 showButtonIfError (a field or its value changed), 0x10 all.
 */
public class StatusViewBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the tagged root; these ids fill slots 1 to 8 of the nine-entry array the
        // constructor reads.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.error_view, 2);
        sViewsWithIds.put(R.id.error_image, 3);
        sViewsWithIds.put(R.id.error_text, 4);
        sViewsWithIds.put(R.id.retry_button, 5);
        sViewsWithIds.put(R.id.empty_image, 6);
        sViewsWithIds.put(R.id.empty_text, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View errorView;
    @NonNull
    public final ImageView errorImageView;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ImageView emptyImageView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ProgressBar loadingView;

    /**
     * Null until setErrorImage runs; a null field shows no image.
     */
    @Nullable
    public ObservableField<Drawable> errorImage;
    @Nullable
    public ObservableField<Drawable> emptyImage;
    /**
     * A null field or a null value makes the frame not clickable.
     */
    @Nullable
    public ObservableField<Boolean> viewClickable;
    @Nullable
    public ObservableField<Boolean> showButtonIfError;

    /**
     * Starts with all bits set, but the constructor's invalidateAll leaves only 0x10.
     */
    public long mDirtyFlags = -1L;

    public StatusViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    public StatusViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, numbered 0 to 3 by the updateRegistration calls in the setters.
        super(bindingComponent, root, 4);
        this.container = (FrameLayout) bindings[1];
        this.errorView = (View) bindings[2];
        this.errorImageView = (ImageView) bindings[3];
        this.errorText = (TextView) bindings[4];
        this.retryButton = (Button) bindings[5];
        this.emptyImageView = (ImageView) bindings[6];
        this.emptyText = (TextView) bindings[7];
        this.loadingView = (ProgressBar) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setErrorImage(@Nullable ObservableField<Drawable> errorImage) {
        // Registering first moves the change listener from any earlier observable to this one, or
        // drops it for null.
        updateRegistration(0, errorImage);
        this.errorImage = errorImage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setEmptyImage(@Nullable ObservableField<Drawable> emptyImage) {
        updateRegistration(1, emptyImage);
        this.emptyImage = emptyImage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setViewClickable(@Nullable ObservableField<Boolean> viewClickable) {
        updateRegistration(2, viewClickable);
        this.viewClickable = viewClickable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setShowButtonIfError(@Nullable ObservableField<Boolean> showButtonIfError) {
        updateRegistration(3, showButtonIfError);
        this.showButtonIfError = showButtonIfError;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled; the observables are set only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 3 exist; any other id is ignored and returns false.
        if (localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // The slot number doubles as the bit position; for example, a change in viewClickable,
            // slot 2, sets 1 << 2 = 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true makes ViewDataBinding request a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs its own bit with 0x10; for example, 0x11 runs for an errorImage change
        // or for a full invalidate.
        if ((dirtyFlags & 0x11L) != 0) {
            errorImageView.setImageDrawable(errorImage == null ? null : errorImage.get());
        }
        if ((dirtyFlags & 0x12L) != 0) {
            emptyImageView.setImageDrawable(emptyImage == null ? null : emptyImage.get());
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox maps a null Boolean to false.
            container.setClickable(safeUnbox(viewClickable == null ? null : viewClickable.get()));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            boolean show = safeUnbox(showButtonIfError == null ? null : showButtonIfError.get());
            // For example, a field holding true gives VISIBLE; false, null or no field gives GONE,
            // which also frees the button's space.
            retryButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
