/*
 * Popup window that lists the values of one SpcParam in a vertical RecyclerView. The constructor
 * inflates the layout and wires up the adapter. bindParam must be called before any tap, because
 * it sets the param that the click handler applies to. Tapping a row applies that value through
 * the param and closes the popup. The selection mark appears only once fetchSelected reports the
 * current value.
 */
package param;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.param.SpcParam;

import app.callback2.ValueCallback2;

import databinding.ViewRecyclerBinding;

public class ParamPopup extends PopupWindow {
    public ParamAdapter adapter;
    public SpcParam param;
    public RecyclerView recyclerView;

    public ParamPopup(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_recycler, null);
        this.recyclerView = ViewRecyclerBinding.bind(inflate).recyclerView;
        setContentView(inflate);
        // A background drawable is set along with outside-touchable so that taps outside the popup
        // can close it.
        setBackgroundDrawable(ResourceUtil.getDrawable(context, R.drawable.shape_spc_param_pop_bg));
        setOutsideTouchable(true);
        setupRecycler(context);
    }

    public static ParamAdapter getAdapter(ParamPopup popup) {
        return popup.adapter;
    }

    public final void setupRecycler(Context context) {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.recyclerView.setHasFixedSize(true);
        this.adapter = new ParamAdapter();
        this.recyclerView.setAdapter(this.adapter);
        // The string at the tapped position is the value handed to applyParam, and the popup is
        // dismissed right after.
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            this.param.applyParam(view.getContext(), this.adapter.getItem(position));
            dismiss();
        });
    }

    public void bindParam(SpcParam spcParam) {
        this.param = spcParam;
        // Clears the old list before adding the new one, so reusing the popup for another param
        // replaces its rows instead of appending to them.
        this.adapter.getData().clear();
        this.adapter.addData(spcParam.getParamList());
        // The mark is applied only when the callback arrives; errors are ignored, which leaves no
        // row marked.
        spcParam.fetchSelected(new ValueCallback2<String>() {
            @Override
            public void call(String selected) {
                ParamPopup.this.adapter.setSelectedParam(selected);
                ParamPopup.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onError2(Throwable throwable) {
            }
        });
    }
}
