package listener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/** A child view (a button) of a row of a BaseQuickAdapter list was clicked. */
public interface DialogListener extends OnItemChildClickListener {
}
