/*
 * Binds and edits axis rows in the scene tree. Reverse rows show a switch that stores 1 or 0 in
 * the item's angle. Other rows show the number and, on click, open an options dialog whose value
 * list is picked by the item's head key. The chosen value is written back into the item and the
 * row is rebound. The range helpers build those value lists.
 */
package scene;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.settings.ProSettingItemOptionsDialog;

import com.chad.library.adapter.base.entity.node.BaseNode;

import options.SelectedOptionListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PtzSubItemProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return SceneTreeAdapter.TYPE_SUB;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pro_scene_detail_sub;
    }

    /**
     * Each bind sets both views' visibility because recycled holders may come from the other kind
     * of row.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        PtzAxisItem entity = (PtzAxisItem) data;
        helper.setText(androidx.media.R.id.text, entity.getAxisName());
        if (entity.isReverse()) {
            // reverse
            helper.setVisible(R.id.angle, false).setVisible(R.id.switcher, true);
            SwitchCompat switcher = helper.getView(R.id.switcher);
            // The switch is on only when angle is exactly 1.
            switcher.setChecked(entity.getAngle() == 1f);
        } else {
            helper.setVisible(R.id.angle, true).setVisible(R.id.switcher, false);
            helper.setText(R.id.angle, String.valueOf(entity.getAngle()));
        }
    }

    /**
     * The item is read back from the adapter by position instead of using data.
     */
    @Override
    public void onClick(@NonNull BaseViewHolder helper, @androidx.annotation.NonNull View view, BaseNode data, int position) {
        BaseNodeAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        PtzAxisItem entity = (PtzAxisItem) adapter.getItem(position);
        if (entity.isReverse()) {
            // The switch is flipped first, and its new state then decides the stored value.
            SwitchCompat switcher = view.findViewById(R.id.switcher);
            switcher.setChecked(!switcher.isChecked());
            // reverse
            entity.setAngle(switcher.isChecked() ? 1f : 0f);
        } else {
            // show value picker dialog
            Context context = view.getContext();
            // The dialog needs a support FragmentManager, so clicks from a non-FragmentActivity
            // context are ignored.
            if (!(context instanceof FragmentActivity)) {
                return;
            }
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            String title = ""; // like 跟随角度, 平滑角度 etc
            List<CharSequence> options = new ArrayList<>();
            List<?> optionValues = new ArrayList<>();
            LinkedHashMap<CharSequence, Object> optionsMap = new LinkedHashMap<>();
            // An unknown head leaves title empty and both lists empty, so the dialog opens with no
            // options.
            switch (entity.getHead()) {
                case "follow":
                    title = ResourceUtils.getViewString(view, R.string.ptz_foll_rate);
                    optionValues = intRange(0, 120);
                    options = toStringList(optionValues);
                    break;
                case "smoothness":
                    title = ResourceUtils.getViewString(view, R.string.ptz_smooth_deg);
                    optionValues = intRange(50, 200);
                    options = toStringList(optionValues);
                    break;
                case "dead":
                    title = ResourceUtils.getViewString(view, R.string.ptz_dead_zone);
                    // Dead-zone values are floats in 0.1 steps; the other keys use whole-number
                    // ranges.
                    optionValues = floatRange(0, 300, .1f);
                    options = toStringList(optionValues);
                    break;
                case "control":
                    title = ResourceUtils.getViewString(view, R.string.ptz_control_rate);
                    optionValues = intRange(0, 100);
                    options = toStringList(optionValues);
                    break;
            }
            // Defaults to the first option when the stored angle matches none of them.
            int checkedIndex = 0;
            float defaultAng = entity.getAngle();
            for (int i = 0; i < options.size(); i++) {
                optionsMap.put(options.get(i), optionValues.get(i));
                // Integer labels parse too, so angle 45.0 matches the option "45" at index 45 of
                // intRange(0, 120).
                if (defaultAng == Float.parseFloat(options.get(i).toString())) {
                    checkedIndex = i;
                }
            }
            ProSettingItemOptionsDialog dialog = new ProSettingItemOptionsDialog();
            dialog.title = entity.getAxisName() + title;
            dialog.showSafely(fm);
            // Options and checked index are assigned after showSafely, so refreshOptions is called
            // to apply them.
            dialog.options = optionsMap;
            dialog.checkedIndex = checkedIndex;
            dialog.refreshOptions();
            dialog.listener = new SelectedOptionListener() {
                @Override
                public void onOptionChanged(String optionName, String itemName, Object itemValue) {
                }

                @Override
                public void onOptionSelected(String title, String option, Object value) {
                    // Integer values come from intRange lists and Float values from floatRange.
                    if (value instanceof Integer) {
                        entity.setAngle(((Integer) value));
                    } else if (value instanceof Float) {
                        entity.setAngle(((float) value));
                    }
                    // Rebinds the row so it shows the new value.
                    adapter.notifyItemChanged(position);
                    // Focus is requested on the clicked row half a second later, both after a
                    // selection and after a dismiss.
                    view.postDelayed(view::requestFocus, 500);
                }

                @Override
                public void onDismiss(String tag) {
                    view.postDelayed(view::requestFocus, 500);
                }
            };
        }
    }

    /**
     * to is the last index, not the last value: each i from 0 to to adds from + i*factor rounded
     * to one decimal. floatRange(0, 300, .1f) gives 301 values 0.0 to 30.0; for i = 15 the value
     * is 1.5.
     */
    public final List<Float> floatRange(int from, int to, float factor) {
        List<Float> range = new ArrayList<>();
        for (int i = 0; i <= to; i++) {
            // Rounding to tenths removes float drift such as 0.30000001, so the labels stay short
            // and parse back to the same value.
            float source = from + Math.round(i * factor * 10) / 10.f;
            range.add(source);
        }
        return range;
    }

    /**
     * Both ends are included: intRange(50, 200) has 151 values.
     */
    public final List<Integer> intRange(int from, int to) {
        List<Integer> range = new ArrayList<>();
        int i = from;
        while (i <= to) {
            range.add(i);
            i++;
        }
        return range;
    }

    /**
     * Labels come from String.valueOf, so floats are shown with a decimal point, for example "1.5"
     * and "0.0".
     */
    public final List<CharSequence> toStringList(List<?> source) {
        List<CharSequence> ret = new ArrayList<>();
        for (Object o : source) {
            ret.add(String.valueOf(o));
        }
        return ret;
    }
}
