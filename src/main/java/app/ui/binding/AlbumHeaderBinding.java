/*
 * Wraps a layout whose root view is a single TextView, and exposes that view both as the root and
 * as the header field, so both fields always point at the same view. The inflate overloads inflate
 * item_album_header and hand the result to bind, which null-checks the root and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

public final class AlbumHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView header;

    public AlbumHeaderBinding(@NonNull TextView rootView, @NonNull TextView header) {
        this.root = rootView;
        this.header = header;
    }

    @NonNull
    public TextView getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AlbumHeaderBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would become a binding
        // with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is the header itself.
        TextView header = (TextView) rootView;

        return new AlbumHeaderBinding((TextView) rootView, header);
    }

    @NonNull
    public static AlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly below.
        View root = inflater.inflate(R.layout.item_album_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
