/*
 * Adapts data binding's after-text-changed callback to a Listener, passing along the sourceId
 * given at construction so one handler can tell which text field changed.
 */
package app.binding.listener;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChangedWrapper implements TextViewBindingAdapter.AfterTextChanged {

    public final Listener handler;
    public final int sourceId;

    public AfterTextChangedWrapper(Listener handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable s) {
        handler.onTextChanged(sourceId, s);
    }


    public interface Listener {
        void onTextChanged(int sourceId, Editable editable);
    }
}
