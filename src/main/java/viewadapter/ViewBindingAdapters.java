package viewadapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

/** Binding adapters for plain views. */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /** Shown when true, gone when false. */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
