/*
 * Binds the fragment_change_speed layout, whose root is a LinearLayout, to typed fields for two
 * custom views, a RecyclerView, a TextView and one included title layout. inflate creates the tree
 * and passes it to bind. bind checks five ids in a fixed order and stops at the first one it
 * cannot find. The constructor only stores references, so a caller that builds the object directly
 * must supply every view itself.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.clip.change.CustomerChangeSpeed;
import com.dorratec.editor.widget.CustomerLine;

public final class FragmentChangeSpeedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Typed by the shown import only. The lookup in bind hands back whatever view carries
     * customer_change_speed, cast to this type at the assignment.
     */
    @NonNull
    public final CustomerChangeSpeed customerChangeSpeed;

    @NonNull
    public final CustomerLine customerLine;

    @NonNull
    public final ItemClipChildTitleBinding itemClipChildTitle;

    @NonNull
    public final RecyclerView rvChangeVideo;

    @NonNull
    public final TextView tvSpeed;

    public FragmentChangeSpeedBinding(@NonNull LinearLayout rootView,
                                      @NonNull CustomerChangeSpeed customerChangeSpeed,
                                      @NonNull CustomerLine customerLine,
                                      @NonNull ItemClipChildTitleBinding itemClipChildTitle,
                                      @NonNull RecyclerView rvChangeVideo,
                                      @NonNull TextView tvSpeed) {
        this.root = rootView;
        this.customerChangeSpeed = customerChangeSpeed;
        this.customerLine = customerLine;
        this.itemClipChildTitle = itemClipChildTitle;
        this.rvChangeVideo = rvChangeVideo;
        this.tvSpeed = tvSpeed;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChangeSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentChangeSpeedBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here, so the parent is used only for layout params.
        // Attaching happens on the next line, which calls addView on parent and so needs it
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_change_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeSpeedBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id left at the missing view's
        // id, and the code after the block turns it into the error message.
        missingId: {
            id = R.id.customer_change_speed;
            // findChildViewById is generic, so a view with this id but of another class fails with
            // ClassCastException at this assignment rather than returning null.
            CustomerChangeSpeed customerChangeSpeed = ViewBindings.findChildViewById(rootView, id);
            if (customerChangeSpeed == null) {
                break missingId;
            }

            id = R.id.customer_line;
            CustomerLine customerLine = ViewBindings.findChildViewById(rootView, id);
            if (customerLine == null) {
                break missingId;
            }

            id = R.id.item_clip_child_title;
            View itemClipChildTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemClipChildTitle == null) {
                break missingId;
            }
            // The included title's root view is wrapped in its own binding, and that binding's
            // fields give access to the views inside it.
            ItemClipChildTitleBinding itemClipChildTitleBinding = ItemClipChildTitleBinding.bind(itemClipChildTitle);

            id = R.id.rv_change_video;
            RecyclerView rvChangeVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvChangeVideo == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed. The cast needs the layout root to be a
            // LinearLayout.
            return new FragmentChangeSpeedBinding((LinearLayout) rootView, customerChangeSpeed, customerLine,
                    itemClipChildTitleBinding, rvChangeVideo, tvSpeed);
        }
        // If both customer_line and tv_speed are missing, only customer_line is named, because
        // lookups stop at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
