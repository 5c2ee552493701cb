package listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/** A row of a BaseQuickAdapter list was clicked. */
public interface ItemClickListener extends OnItemClickListener {
}
