package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;

import app.ui.binding.WidgetDialogCamTitleBarBinding;

/**
 * Binds widget_dialog_cam_title_bar as a WidgetDialogCamTitleBarBinding: a ConstraintLayout root
 * holding an included dialog line binding and six title-bar views. The same layout bound as a
 * TitleBarBinding3 is TitleDialogBindingImpl; the two bases are copies of each other.
 */
public class WidgetDialogCamTitleBarBindingImpl extends WidgetDialogCamTitleBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the included line layout, 2 to 7 the views mapped below.
        // This count must match the 8 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"widget_dialog_line"},
            new int[] {1},
            new int[] {R.layout.widget_dialog_line});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.title_img_leftBtn, 2);
        sViewsWithIds.put(R.ViewIds.title_text, 3);
        sViewsWithIds.put(R.ViewIds.title_rightBtn, 4);
        sViewsWithIds.put(R.ViewIds.title_rightBtnOval, 5);
        sViewsWithIds.put(R.ViewIds.title_img_rightBtn, 6);
        sViewsWithIds.put(R.ViewIds.title_rightText, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetDialogCamTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WidgetDialogCamTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must match the static maps; a wrong index gives a ClassCastException. 1
        // is the local field count, since only line is observed, as field 0.
        super(bindingComponent, root, 1
            , (app.ui.binding.WidgetDialogLineBinding) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.line);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings always runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with the full-rebind flag.
                mDirtyFlags = 0x2L;
        }
        line.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included line also counts as pending here.
        if (line.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        line.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLine((app.ui.binding.WidgetDialogLineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the line as changed; any other id is ignored and returns false.
     */
    public final boolean onChangeLine(app.ui.binding.WidgetDialogLineBinding Line, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared under the lock before rebinding, so changes marked during
            // executeBindingsOn set them again and are not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(line);
    }
    // Dirty flags: 0x1 = line changed, 0x2 = full rebind requested.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
