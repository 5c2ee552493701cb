package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.BR;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.me.help.FeedbackEditAddFragment;

/**
 * Data binding for the feedback detail layout. It shows an Extras' content and creation time, and
 * hides each row when its text is empty after trimming.
 */
public class FeedbackDetailBinding extends FeedbackDetailAddItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the image views, which have ids but no binding expressions, slots 5 to 8 of the
     * bindings array. The bound views take slots 0 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.ll_images, 5);
        sViewsWithIds.put(R.Id.iv_image_one, 6);
        sViewsWithIds.put(R.Id.iv_image_two, 7);
        sViewsWithIds.put(R.Id.iv_image_three, 8);
    }

    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llCreatedAt;
    @NonNull
    public final LinearLayout llOuter;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCreatedAt;
    // status bit flags
    public long dirtyFlags = -1;

    public FeedbackDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: five bound views plus the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FeedbackDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. Slots 6, 8, 7 hold image one, three and two, and slot 5 holds
        // ll_images, so reordering them swaps which view the superclass receives.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[5]
        );

        this.llOuter = (LinearLayout) bindings[0];
        this.llOuter.setTag(null);

        this.llContent = (LinearLayout) bindings[1];
        this.llContent.setTag(null);

        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);

        this.llCreatedAt = (LinearLayout) bindings[3];
        this.llCreatedAt.setTag(null);

        this.tvCreatedAt = (TextView) bindings[4];
        this.tvCreatedAt.setTag(null);

        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 means rebind all and 0x2 means extras changed. Either bit makes executeBindings
            // update the views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((FeedbackEditAddFragment.FeedbackEditAddClickHandler) variable);
        } else if (BR.extras == variableId) {
            setExtras((Feedback.Extras) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable FeedbackEditAddFragment.FeedbackEditAddClickHandler handler) {
        // Only stored. executeBindings never reads the handler, so no dirty bit or rebind is
        // needed.
        this.mHandler = handler;
    }

    @Override
    public void setExtras(@Nullable Feedback.Extras extras) {
        this.mExtras = extras;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.extras);
        super.requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never calls for a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A setExtras that lands during binding sets
        // its bit again and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int extrasContentEmptyViewVISIBLEViewGONE = 0;
        int extrasCreatedAtEmptyViewVISIBLEViewGONE = 0;
        String extrasContent1 = null;
        String extrasCreatedAtText = null;

        Feedback.Extras extras = this.mExtras;

        if ((dirtyFlags & 0x6L) != 0) {
            String extrasCreatedAt3 = null;
            // With null extras both strings stay null, so both rows become GONE and both texts are
            // set to null.
            if (extras != null) {
                extrasContent1 = extras.getContent();
                extrasCreatedAt3 = extras.getCreatedAt();
            }
            // Emptiness is tested on the trimmed text, but the untrimmed content is shown and the
            // untrimmed time is formatted. For example, content "  " hides llContent, while " hi "
            // is shown with its spaces.
            String extrasContentTrim = (extrasContent1 != null) ? extrasContent1.trim() : null;
            String extrasCreatedAtTrim = (extrasCreatedAt3 != null) ? extrasCreatedAt3.trim() : null;
            extrasCreatedAtText = TimeFormatter.formatTime(extrasCreatedAt3);
            boolean extrasContentEmpty6 = TextUtils.isEmpty(extrasContentTrim);
            boolean extrasCreatedAtEmpty9 = TextUtils.isEmpty(extrasCreatedAtTrim);
            // mark which branch of each visibility conditional was taken
            if ((dirtyFlags & 0x6L) != 0) {
                // These branch bits go only into the local copy and are not read again.
                dirtyFlags |= extrasContentEmpty6 ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= extrasCreatedAtEmpty9 ? 0x10L : 0x8L;
            }
            extrasContentEmptyViewVISIBLEViewGONE = extrasContentEmpty6 ? View.GONE : View.VISIBLE;
            extrasCreatedAtEmptyViewVISIBLEViewGONE = extrasCreatedAtEmpty9 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.llContent.setVisibility(extrasContentEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvContent, extrasContent1);
            this.llCreatedAt.setVisibility(extrasCreatedAtEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvCreatedAt, extrasCreatedAtText);
        }
    }
}
