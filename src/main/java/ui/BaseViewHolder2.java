/*
 * RecyclerView view holder that caches child views by id and offers chainable setters for text,
 * visibility, size and images, each finding its view through getView.
 */
package ui;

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

public class BaseViewHolder2 extends RecyclerView.ViewHolder {
	/**
	 * Keyed by view id and filled lazily by getView.
	 */
	public SparseArray<View> views = new SparseArray<>();

	public BaseViewHolder2(View itemView) {
		super(itemView);
	}

	@SuppressWarnings("unchecked")
	public final <T extends View> T getView(@IdRes int resId) {
		// A found view is cached after the first findViewById. A missing id is stored as null, so
		// it is searched again next time. The cast is unchecked, so a wrong target type fails with
		// ClassCastException where the caller uses the result.
		View view = views.get(resId);
		if (view == null) {
			view = itemView.findViewById(resId);
			views.append(resId, view);
		}
		return (T) view;
	}


	public BaseViewHolder2 setText3(@IdRes int resId, String text) {
		TextView tv = getView(resId);
		tv.setText(text);
		return this;
	}

	public BaseViewHolder2 setTextRes(@IdRes int resId, @StringRes int strResId) {
		TextView tv = getView(resId);
		tv.setText(strResId);
		return this;
	}

	public BaseViewHolder2 setVisible(@IdRes int resId, boolean visible) {
		View view = getView(resId);
		// Hidden views use GONE, so they take no layout space.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public BaseViewHolder2 setViewSize(@IdRes int resId, int width, int height) {
		View view = getView(resId);
		// Unlike the other setters, this one skips a missing view or absent layout params instead
		// of throwing.
		if (view != null) {
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			if (layoutParams != null) {
				layoutParams.width = width;
				layoutParams.height = height;
			}
		}
		return this;
	}

	public BaseViewHolder2 setImageResource3(@IdRes int viewId, @DrawableRes int res) {
		ImageView view = getView(viewId);
		view.setImageResource(res);
		return this;
	}

	public BaseViewHolder2 setImageBitmap3(@IdRes int viewId, Bitmap bitmap) {
		ImageView view = getView(viewId);
		view.setImageBitmap(bitmap);
		return this;
	}
}
