/*
 * Binds the device list item layout through data binding, mapping four views by id and the root
 * into slot 0. The layout has no variables, so executeBindings only clears the dirty flags.
 * Construction maps the views, hands them to the superclass, tags the root and marks the binding
 * dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;

public class DeviceUnbindBinding extends DeviceListItemBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Maps view ids to slots in the mapBindings array; slot 0 is left for the root, so the slots
	 * run from 1 to 4.
	 */
	@Nullable
	public static final SparseIntArray idIndexMap = new SparseIntArray();
	static {
        idIndexMap.put(R.id.tv_device_model, 1);
        idIndexMap.put(R.id.tv_device_name, 2);
        idIndexMap.put(R.id.btn_unbind, 3);
        idIndexMap.put(R.id.list_divider, 4);
	}

	public DeviceUnbindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 5 sizes the result array: one slot for the root and four for the mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, idIndexMap));
	}
	public DeviceUnbindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 local field count means no observable fields are tracked. The argument order is
		// bindings[3], [0], [4], [1], [2], which matches the superclass parameters and not the
		// slot order.
		super(bindingComponent, root, 0
			, (TextView) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.view.View) bindings[4]
			, (TextView) bindings[1]
			, (TextView) bindings[2]
            );

		// Clears the tag that clDeviceItemRoot carried when it was inflated.
		this.clDeviceItemRoot.setTag(null);
		// Stores this binding on the root view so it can be looked up from that view.
		setRootTag(root);
		// Sets the dirty flags to 0x1 and requests a rebind, which replaces the all-ones initial
		// value.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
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
	 * Returns true for any id without storing anything, because no variable feeds executeBindings.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// With no bindings to apply, this step only clears the flags, so hasPendingBindings
			// turns false.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): variable default
    flag mapping end*/
}
