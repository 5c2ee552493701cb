package listener;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

/** A row of a BaseQuickAdapter list was long-pressed. */
public interface ItemLongClickListener extends OnItemLongClickListener {
}
