package capturemenu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

// Item-click listener that passes the clicked position back to the adapter.
public final class AdapterItemClickListener implements OnItemChildClickListener {
    public AdapterItemClickListener() {
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
        adapter.removeAt(position);
    }

    /**
     * The int argument is ignored; both constructors create the same stateless listener.
     */
    public AdapterItemClickListener(int i) {
    }
}
