/*
 * Binds and edits the per-axis rows under each group header. Reverse rows show a switch that a
 * click flips, storing 1 or 0 as the row's angle. Other rows show their angle, and a click opens
 * an options dialog listing the allowed values for the row's head key, with the current value
 * preselected. A chosen value is written back into the node and the row is rebound, so the edited
 * tree can later be read by PtzConfigMapper.toConfigMap.
 */
package app.pro.scene;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.settings.ProSettingItemOptionsDialog;

import com.chad.library.adapter.base.entity.node.BaseNode;
import renvidex.ProOptionListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PtzSettingProvider extends BaseNodeProvider {
    public PtzSettingProvider() {
        super();
    }

    public PtzSettingProvider(int ignored) {
        super();
    }

    // 条目视图类型
    @Override
    public int getItemViewType() {
        return 2;
    }

    // 条目布局
    @Override
    public int getLayoutId() {
        return R.layout.item_pro_scene_detail_sub;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        SceneAxisNode data = (SceneAxisNode) item;

        helper.setText(androidx.media.R.id.text, data.getName());

        if (data.isReverse()) {
            helper.setVisible(R.id.angle, false).setVisible(R.id.switcher, true);
            SwitchCompat switcher = helper.getView(R.id.switcher);
            switcher.setChecked(data.getAngle() == 1);
        } else {
            helper.setVisible(R.id.angle, true).setVisible(R.id.switcher, false);
            helper.setText(R.id.angle, String.valueOf(data.getAngle()));
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        com.chad.library.adapter.base.BaseNodeAdapter adapter = getAdapter();

        if (adapter != null) {
            SceneAxisNode node = (SceneAxisNode) adapter.getItem(position);

            // Reverse rows never open the dialog. They store 1 or 0 as the angle, matching the
            // check in convert().
            if (node.isReverse()) {
                SwitchCompat switcher = view.findViewById(R.id.switcher);
                boolean isChecked = !switcher.isChecked();
                switcher.setChecked(isChecked);
                node.setAngle(isChecked ? 1f : 0f);
                return;
            }

            Context context = view.getContext();

            // With any context other than a FragmentActivity nothing is shown, because the dialog
            // is opened through its support fragment manager.
            if (context instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();

                List<CharSequence> nameList = new ArrayList<>();
                // Starts empty, so a head outside the four cases below gives a dialog with no
                // options and selectedIndex 0.
                List<?> optionList = new ArrayList<>();
                LinkedHashMap<CharSequence, Object> options = new LinkedHashMap<>();
                String name = "";

                switch (node.getHead()) {
                    case "smoothness":
                        name = ResourceUtil.getString(view.getContext(), R.string.ptz_smooth_deg);
                        // Ranges are inclusive. Smoothness offers 50 to 200 (151 values), follow 0
                        // to 120, and control 0 to 100. Dead zone offers 0.0 to 30.0 in steps of
                        // 0.1 (301 values).
                        optionList = buildIntRange(50, 200);
                        break;
                    case "follow":
                        name = ResourceUtil.getString(view.getContext(), R.string.ptz_foll_rate);
                        optionList = buildIntRange(0, 120);
                        break;
                    case "dead":
                        name = ResourceUtil.getString(view.getContext(), R.string.ptz_dead_zone);
                        optionList = buildFloatRange(0, 300, 0.1f);
                        break;
                    case "control":
                        name = ResourceUtil.getString(view.getContext(), R.string.ptz_control_rate);
                        optionList = buildIntRange(0, 100);
                        break;
                }

                // Labels are each value's String.valueOf text, such as 50 or 0.3, so they can be
                // parsed back as floats below.
                nameList = toStringList(optionList);

                float angle = node.getAngle();
                int selectedIndex = 0;

                // Fills options in list order, which LinkedHashMap keeps, so dialog index i holds
                // value i. The preselected index is the one whose label equals the current angle;
                // for example, smoothness angle 75 matches label 75 at index 25. If nothing
                // matches, index 0 stays selected.
                for (int i = 0; i < nameList.size(); i++) {
                    options.put(nameList.get(i), optionList.get(i));

                    if (angle == Float.parseFloat(nameList.get(i).toString())) {
                        selectedIndex = i;
                    }
                }

                ProSettingItemOptionsDialog dlg = new ProSettingItemOptionsDialog();
                dlg.name = node.getName() + name;
                dlg.showDialog(fm);
                dlg.options = options;
                dlg.selectedIndex = selectedIndex;
                dlg.showOptions();
                dlg.listener = new ProOptionListener() {
                    @Override
                    public void onOptionChosen(String option, String value, Object data) {
                    }

                    @Override
                    public void onOptionValueChanged(String option, String value, Object data) {
                        // Integer values from the integer ranges and Float values from the
                        // dead-zone range become the angle. Any other data type leaves the node
                        // unchanged.
                        if (data instanceof Integer) {
                            node.setAngle((int) data);
                        } else if (data instanceof Float) {
                            node.setAngle((float) data);
                        }

                        // Rebinding the row through convert() shows the new value, and focus
                        // returns to the clicked view after 500 ms.
                        adapter.notifyItemChanged(position);
                        view.postDelayed(() -> view.requestFocus(), 500);
                    }

                    @Override
                    public void onOptionReset(String name) {
                        view.postDelayed(() -> view.requestFocus(), 500);
                    }
                };
            }
        }
    }

    public final List<CharSequence> toStringList(List<?> data) {
        List<CharSequence> nodeList = new ArrayList<>();

        for (Object object : data) {
            nodeList.add(String.valueOf(object));
        }

        return nodeList;
    }

    /**
     * Inclusive at both ends: (50, 200) yields 151 values, and a start greater than end yields an
     * empty list.
     */
    public final List<Integer> buildIntRange(int start, int end) {
        List<Integer> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * Produces end + 1 values. Each value is start plus i * step, rounded to one decimal. For (0,
     * 300, 0.1f), i = 3 gives 3 * 0.1f * 10, which rounds to 3 and then becomes 0.3. The last
     * value, i = 300, is 30.0.
     */
    public final List<Float> buildFloatRange(int start, int end, float step) {
        List<Float> list = new ArrayList<>();
        for (int i = 0; i <= end; i++) {
            list.add(start + Math.round(i * step * 10) / 10f); // 防止精度误差
        }
        return list;
    }
}
