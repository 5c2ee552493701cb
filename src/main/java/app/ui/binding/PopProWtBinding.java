/*
 * Binds the pop_pro_wt layout, a RelativeLayout root holding a top and bottom image, a
 * VerticalSeekBar and a value text. bind looks the four children up in order and returns a binding
 * only if all exist. Otherwise it throws a NullPointerException naming the first missing id.
 * inflate and inflateWithParent inflate the layout without attaching through the inflater,
 * optionally add it to a parent, and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.VerticalSeekBar;
import com.dorratec.zyplay.R;

/**
 * Binding for {@link R.layout#pop_pro_wt}.
 */
public final class PopProWtBinding implements ViewBinding {
    /**
     * Root passed to bind. getRoot and getRootLayout both return it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Found under R.id.bottomImg; topImage comes from R.id.topImg.
     */
    @NonNull
    public final ImageView bottomImage;

    /**
     * Found under R.id.seekbar and typed as the library VerticalSeekBar, so the layout must use
     * that class at this id.
     */
    @NonNull
    public final VerticalSeekBar seekBar;

    @NonNull
    public final ImageView topImage;

    /**
     * Found under R.id.value.
     */
    @NonNull
    public final TextView valueText;

    public PopProWtBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView bottomImage,
            @NonNull VerticalSeekBar seekBar,
            @NonNull ImageView topImage,
            @NonNull TextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.bottomImage = bottomImage;
        this.seekBar = seekBar;
        this.topImage = topImage;
        this.valueText = valueText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Lookup order is bottomImg, seekbar, topImg, value, and any lookup after a failure is
     * skipped. The root is cast to RelativeLayout only when all four succeed.
     */
    @NonNull
    public static PopProWtBinding bind(@NonNull View view) {
        // Keeps the id of the current lookup for the error message after the block.
        int id;
        missingId:
        {
            id = R.id.bottomImg;
            ImageView bottomImage = ViewBindings.findChildViewById(view, id);
            if (bottomImage == null) {
                break missingId;
            }

            id = R.id.seekbar;
            VerticalSeekBar seekBar = ViewBindings.findChildViewById(view, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.topImg;
            ImageView topImage = ViewBindings.findChildViewById(view, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.value;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            // Inverted final check: a found value view returns, and a missing one leaves the block
            // to reach the throw.
            if (valueText != null) {
                return new PopProWtBinding(
                        (RelativeLayout) view, bottomImage, seekBar, topImage, valueText);
            }
        }
        // Reached either by a break or by falling out of the block when the value view is null; in
        // both cases id names the missing view.
        String missingResourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    @NonNull
    public static PopProWtBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and no parent-derived LayoutParams are built.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PopProWtBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.pop_pro_wt, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
