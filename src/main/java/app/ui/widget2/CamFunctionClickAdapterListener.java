/*
 * Passes each long press from the adapter to CamFunctionBar.dispatchLongClick for the bar given at
 * construction.
 */
package app.ui.widget2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public final class CamFunctionClickAdapterListener implements OnItemLongClickListener {
    public final CamFunctionBar bar;

    public CamFunctionClickAdapterListener(CamFunctionBar camFunctionBar) {
        this.bar = camFunctionBar;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        CamFunctionBar.dispatchLongClick(this.bar, adapter, view, position);
        // true is returned regardless, so the adapter treats every long press as consumed.
        return true;
    }
}
