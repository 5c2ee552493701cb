/*
 * Binds a fixed list position to an after-text-changed listener, so one shared callback learns
 * which item's text was edited: it receives the position captured at construction along with the
 * Editable.
 */
package app.binding4;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChangedListener implements TextViewBindingAdapter.AfterTextChanged {
    public final TextChangedCallback callback;
    public final int position;

    public AfterTextChangedListener(TextChangedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.onItemTextChanged(position, s);
    }

    public interface TextChangedCallback {
        void onItemTextChanged(int position, Editable s);
    }
}
