/*
 * Holds typed references to the views of the fragment_clip_media layout, which has a LinearLayout
 * root. Under the root are a single-media view, a DragView, delete and rotate buttons, a
 * RadioGroup with five radio buttons, an included time strip and a RecyclerView. inflate builds
 * the layout and passes its root to bind; bind can also be called directly on a view that is
 * already inflated. bind resolves every id in a fixed order and either returns a complete binding
 * or throws an exception naming the first missing id. The fields are final, so a binding keeps
 * pointing at the same views for its whole life.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.choosen.next.thumb.CustomerSingleMediaView;
import com.dorratec.editor.choosen.next.thumb.DragView;

/**
 * {@link ViewBinding}
 *
 * @type layout/fragment_clip_media
 * @id R.layout.fragment_clip_media
 * Views:
 * {@link LinearLayout}
 * |-- {@link CustomerSingleMediaView} &#64;id/customer_single_media，</br>
 * |-- {@link DragView} &#64;id/drug_view，</br>
 * |-- {@link ImageButton} &#64;id/edit_deleteBtn，</br>
 * |-- {@link ImageButton} &#64;id/edit_rotateBtn，</br>
 * |-- {@link RadioGroup} &#64;id/edit_single_timeRg，</br>
 * |-- {@link RadioButton} &#64;id/edit_tab_time_all_rb，</br>
 * |-- {@link RadioButton} &#64;id/edit_tab_time_one_rb，</br>
 * |-- {@link RadioButton} &#64;id/edit_tab_time_ten_rb，</br>
 * |-- {@link RadioButton} &#64;id/edit_tab_time_three_rb，</br>
 * |-- {@link RadioButton} &#64;id/edit_tab_time_two_rb，</br>
 * |-- {@link ItemTimeHorizontalBinding} &#64;id/item_time_horizontal，</br>
 * |-- {@link RecyclerView} &#64;id/rv_clip_media</br>
 */
@SuppressWarnings("unused")
public final class FragmentClipMediaBinding implements ViewBinding {
    /**
     * The layout's root, which getRoot also returns; it is the same object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomerSingleMediaView singleMediaView;

    /**
     * Found at the id drug_view, spelled exactly as bind uses it; the field name and the id must
     * be kept in step separately.
     */
    @NonNull
    public final DragView dragView;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ImageButton rotateButton;

    /**
     * The RadioGroup and its five RadioButton fields are each looked up from the root on their
     * own, so bind only checks that each one exists somewhere under the root, not that the buttons
     * sit inside the group.
     */
    @NonNull
    public final RadioGroup singleTimeGroup;

    /**
     * The five time radio fields come from the edit_tab_time_*_rb ids; for example, timeAllRadio
     * is the view at edit_tab_time_all_rb.
     */
    @NonNull
    public final RadioButton timeAllRadio;

    @NonNull
    public final RadioButton timeOneRadio;

    @NonNull
    public final RadioButton timeTenRadio;

    @NonNull
    public final RadioButton timeThreeRadio;

    @NonNull
    public final RadioButton timeTwoRadio;

    /**
     * A binding object for the included layout at item_time_horizontal, created by
     * ItemTimeHorizontalBinding.bind rather than stored as a raw view.
     */
    @NonNull
    public final ItemTimeHorizontalBinding timeHorizontalBinding;

    @NonNull
    public final RecyclerView mediaRecyclerView;

    /**
     * Assigns the views as given, with no checks of its own; bind is the path that verifies each
     * one exists first.
     */
    public FragmentClipMediaBinding(@NonNull LinearLayout rootLayout,
                                     @NonNull CustomerSingleMediaView singleMediaView,
                                     @NonNull DragView dragView,
                                     @NonNull ImageButton deleteButton,
                                     @NonNull ImageButton rotateButton,
                                     @NonNull RadioGroup singleTimeGroup,
                                     @NonNull RadioButton timeAllRadio,
                                     @NonNull RadioButton timeOneRadio,
                                     @NonNull RadioButton timeTenRadio,
                                     @NonNull RadioButton timeThreeRadio,
                                     @NonNull RadioButton timeTwoRadio,
                                     @NonNull ItemTimeHorizontalBinding timeHorizontalBinding,
                                     @NonNull RecyclerView mediaRecyclerView) {
        this.rootLayout = rootLayout;
        this.singleMediaView = singleMediaView;
        this.dragView = dragView;
        this.deleteButton = deleteButton;
        this.rotateButton = rotateButton;
        this.singleTimeGroup = singleTimeGroup;
        this.timeAllRadio = timeAllRadio;
        this.timeOneRadio = timeOneRadio;
        this.timeTenRadio = timeTenRadio;
        this.timeThreeRadio = timeThreeRadio;
        this.timeTwoRadio = timeTwoRadio;
        this.timeHorizontalBinding = timeHorizontalBinding;
        this.mediaRecyclerView = mediaRecyclerView;
    }

    /**
     * Same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static FragmentClipMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false lets parent supply layout params without adding the view.
     * The view is then added explicitly when attachToParent is true, which requires a non-null
     * parent.
     */
    @NonNull
    public static FragmentClipMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_clip_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because the cast in the return statement throws
     * ClassCastException for any other root type.
     */
    @NonNull
    public static FragmentClipMediaBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved, so that after a break it identifies which view was
        // missing.
        int id;
        // Only a break out of this labelled block reaches the exception below; a full pass through
        // the block returns a binding.
        missingId:
        {
            // The first null in this sequence stops the search, so only that id is reported even
            // if later ids are missing too.
            id = R.id.customer_single_media;
            CustomerSingleMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.drug_view;
            DragView dragView = ViewBindings.findChildViewById(rootView, id);
            if (dragView == null) {
                break missingId;
            }

            id = R.id.edit_deleteBtn;
            ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.edit_rotateBtn;
            ImageButton rotateBtn = ViewBindings.findChildViewById(rootView, id);
            if (rotateBtn == null) {
                break missingId;
            }

            id = R.id.edit_single_timeRg;
            RadioGroup timeRg = ViewBindings.findChildViewById(rootView, id);
            if (timeRg == null) {
                break missingId;
            }

            id = R.id.edit_tab_time_all_rb;
            RadioButton allRb = ViewBindings.findChildViewById(rootView, id);
            if (allRb == null) {
                break missingId;
            }

            id = R.id.edit_tab_time_one_rb;
            RadioButton oneRb = ViewBindings.findChildViewById(rootView, id);
            if (oneRb == null) {
                break missingId;
            }

            id = R.id.edit_tab_time_ten_rb;
            RadioButton tenRb = ViewBindings.findChildViewById(rootView, id);
            if (tenRb == null) {
                break missingId;
            }

            id = R.id.edit_tab_time_three_rb;
            RadioButton threeRb = ViewBindings.findChildViewById(rootView, id);
            if (threeRb == null) {
                break missingId;
            }

            id = R.id.edit_tab_time_two_rb;
            RadioButton twoRb = ViewBindings.findChildViewById(rootView, id);
            if (twoRb == null) {
                break missingId;
            }

            id = R.id.item_time_horizontal;
            // Looked up as a plain View; its children are resolved by the nested binding class on
            // the next step.
            View itemTimeHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (itemTimeHorizontal == null) {
                break missingId;
            }
            // The nested binding is built before rv_clip_media is checked. If the RecyclerView is
            // missing, this binding is discarded and the error names rv_clip_media.
            ItemTimeHorizontalBinding binding = ItemTimeHorizontalBinding.bind(itemTimeHorizontal);

            id = R.id.rv_clip_media;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Constructor arguments follow the field order, which differs from the local variable
            // names used above, such as mediaView for singleMediaView and binding for
            // timeHorizontalBinding.
            return new FragmentClipMediaBinding((LinearLayout) rootView,
                    mediaView,
                    dragView,
                    deleteBtn,
                    rotateBtn,
                    timeRg,
                    allRb,
                    oneRb,
                    tenRb,
                    threeRb,
                    twoRb,
                    binding,
                    recyclerView);
        }
        // Converts the failed id into its full resource name for the message; for example, a
        // missing RecyclerView yields a name ending in id/rv_clip_media.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view surfaces as this NullPointerException; no partially filled binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
