/*
 * Popup listing a parameter's options in a vertical list, marking the current value and reporting
 * a tap back to the parameter. The constructor inflates the layout and calls init, which wires the
 * adapter and click handling; bind must then run before any tap, since the click handler calls
 * select on the bound parameter and then closes the popup. Each bind replaces the rows and
 * registers a value observer that moves the mark.
 */
package param.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ValueCallback2;

import app.ui.binding.RecyclerViewBinding;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.param.SpcParam;

import adapter.BaseQuickAdapter;

public class ParamPopup extends PopupWindow {
    public RecyclerView recyclerView;
    public ParamAdapter adapter;
    public SpcParam paramSource;

    public ParamPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_recycler, null);
        RecyclerView recycler = RecyclerViewBinding.bind(view).recycler;
        this.recyclerView = recycler;
        setContentView(view);
        setBackgroundDrawable(ResourceUtils.getDrawable(context,R.drawable.shape_spc_param_pop_bg));
        setOutsideTouchable(true);
        init(context);
    }

    /**
     * Being final, it can't be overridden, which matters because the constructor calls it.
     */
    public final void init(Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size lets the list skip relayout of the RecyclerView itself when rows change.
        recyclerView.setHasFixedSize(true);
        adapter = new ParamAdapter();
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped string from the popup's adapter field rather than the
                // listener's parameter, and throws if bind has not yet set paramSource.
                paramSource.select(view.getContext(),ParamPopup.this.adapter.getItem(position));
                dismiss();
            }
        });
    }

    public void bind(SpcParam param) {
        this.paramSource = param;
        // Clearing first means a rebind shows only the new parameter's options, never a mix.
        adapter.getData().clear();
        adapter.addData(param.getOptions());
        param.observeValue(new ValueCallback2<String>() {
            @Override
            public void call(String newValue) {
                // Observers from earlier binds are not removed here; this check makes them return
                // without touching the adapter once another parameter is bound.
                if (paramSource != param) {
                    return;
                }
                adapter.setSelectedParam(newValue);
                // A full refresh, since both the newly marked and the previously marked rows
                // change.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError4(Throwable error) {
            }
        });
    }
}
