package app.camera.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.IPreset;

import java.util.List;

import y0.c_2;
import y0.f_2;

public class PresetAdapter extends c_2<IPreset, f_2> {

    /**
     * Starts at 0, so the first preset is marked before any choice is made.
     */
    public int selectedPosition = 0;

    public PresetAdapter(@Nullable List<IPreset> data) {
        super(R.layout.item_default_plan, data);
    }

    @Override
    public void C(f_2 helper, IPreset item) {
        int position = helper.getLayoutPosition();
        helper.O(R.id.tv_plan_name, item.getName());
        helper.S(R.id.iv_selected, position == selectedPosition);
        helper.c(R.id.tv_plan_edit);
        helper.c(R.id.tv_plan_delete);
        helper.c(R.id.content_layout);

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // This does not call notifyDataSetChanged, unlike StrengthAdapter and ManufacturerAdapter.
        // Callers must refresh the list themselves for the mark to move.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void f1(View emptyView) {
        super.f1(emptyView);
    }
}
