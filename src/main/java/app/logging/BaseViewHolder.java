/*
 * RecyclerView holder that caches child views by id and offers setters for visibility, text,
 * images and size that return the holder so calls can be chained. Each setter resolves its view
 * through findView, so the first use of an id searches the item view and later uses come from the
 * cache.
 */
package app.logging;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; findView fills it lazily and nothing here ever removes entries.
     */
    public SparseArray<View> views;

    public BaseViewHolder(final View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }


    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(@IdRes int viewId) {
        // A missing id caches null, and get returns null for it as well, so each later call
        // searches again.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.append(viewId, view);
        }
        // Unchecked: asking for a TextView on an id that holds another view type fails with
        // ClassCastException where the result is assigned.
        return (T) view;
    }

    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = findView(viewId);
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder setTextRes(@IdRes int viewId, @StringRes int textId) {
        TextView textView = findView(viewId);
        textView.setText(textId);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * Writes into the existing LayoutParams object; a missing view or missing params leaves
     * everything unchanged.
     */
    public BaseViewHolder setSize(@IdRes int viewId, int width, int height) {
        View view = findView(viewId);
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                lp.width = width;
                lp.height = height;
            }
        }
        return this;
    }

}
