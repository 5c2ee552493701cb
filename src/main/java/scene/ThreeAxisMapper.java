/*
 * Converts between the stored per-setting three-axis configs and the tree nodes shown in the scene
 * editor. buildNodes turns each known key into a group of three axis items, in pitch, roll, yaw
 * order. buildConfigMap reverses this by matching each group's title text to the same string
 * resources and reading its three children back in that order.
 */
package scene;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeAxisMapper {

    /**
     * Children 0, 1 and 2 are read as pitch, roll and yaw, which is the order buildNodes creates
     * them in. The group must have at least three PtzAxisItem children.
     */
    public static ThreeAxis toThreeAxis(BaseNode group) {
        List<BaseNode> children = group.getChildNode();
        ThreeAxis ta = new ThreeAxis();
        // The cast truncates, so an angle of 2.7 is stored as 2.
        ta.setPitch((int) ((PtzAxisItem) children.get(0)).getAngle());
        ta.setRoll((int) ((PtzAxisItem) children.get(1)).getAngle());
        ta.setYaw((int) ((PtzAxisItem) children.get(2)).getAngle());
        return ta;
    }

    /**
     * Groups appear in the map's iteration order; keys other than the five handled here produce no
     * group.
     */
    public static List<BaseNode> buildNodes(@NonNull Context context, Map<String, ThreeAxis> configs) {
        List<BaseNode> entityList = new ArrayList<>();
        // Each case builds tilt, roll and pan items from pitch, roll and yaw, tagged with the key
        // as head so the row picker knows which range to offer.
        for (Map.Entry<String, ThreeAxis> entry : configs.entrySet()) {
            switch (entry.getKey()) {
                case "smoothness":
                    List<BaseNode> smoothness = new ArrayList<>();
                    smoothness.add(new PtzAxisItem(context, R.string.ptz_tilt, entry.getValue().getPitch(), "smoothness"));
                    smoothness.add(new PtzAxisItem(context, R.string.ptz_roll, entry.getValue().getRoll(), "smoothness"));
                    smoothness.add(new PtzAxisItem(context, R.string.ptz_pan, entry.getValue().getYaw(), "smoothness"));
                    entityList.add(new PtzAxisGroup(context, R.string.ptz_smooth_deg, smoothness));
                    break;
                case "follow":
                    List<BaseNode> follow = new ArrayList<>();
                    follow.add(new PtzAxisItem(context, R.string.ptz_tilt, entry.getValue().getPitch(), "follow"));
                    follow.add(new PtzAxisItem(context, R.string.ptz_roll, entry.getValue().getRoll(), "follow"));
                    follow.add(new PtzAxisItem(context, R.string.ptz_pan, entry.getValue().getYaw(), "follow"));
                    entityList.add(new PtzAxisGroup(context, R.string.ptz_foll_rate, follow));
                    break;
                case "dead":
                    List<BaseNode> dead = new ArrayList<>();
                    dead.add(new PtzAxisItem(context, R.string.ptz_tilt, entry.getValue().getPitch(), "dead"));
                    dead.add(new PtzAxisItem(context, R.string.ptz_roll, entry.getValue().getRoll(), "dead"));
                    dead.add(new PtzAxisItem(context, R.string.ptz_pan, entry.getValue().getYaw(), "dead"));
                    entityList.add(new PtzAxisGroup(context, R.string.ptz_dead_zone, dead));
                    break;
                case "control":
                    List<BaseNode> control = new ArrayList<>();
                    control.add(new PtzAxisItem(context, R.string.ptz_tilt, entry.getValue().getPitch(), "control"));
                    control.add(new PtzAxisItem(context, R.string.ptz_roll, entry.getValue().getRoll(), "control"));
                    control.add(new PtzAxisItem(context, R.string.ptz_pan, entry.getValue().getYaw(), "control"));
                    entityList.add(new PtzAxisGroup(context, R.string.ptz_control_rate, control));
                    break;
                // Reverse items get isReverse true, so each is shown as a switch with 1 meaning
                // on.
                case "reverse":
                    List<BaseNode> reverse = new ArrayList<>();
                    reverse.add(new PtzAxisItem(context, R.string.ptz_tilt, entry.getValue().getPitch(), true, "reverse"));
                    reverse.add(new PtzAxisItem(context, R.string.ptz_roll, entry.getValue().getRoll(), true, "reverse"));
                    reverse.add(new PtzAxisItem(context, R.string.ptz_pan, entry.getValue().getYaw(), true, "reverse"));
                    entityList.add(new PtzAxisGroup(context, R.string.setup_reverse_ctrl, reverse));
                    break;
            }
        }
        return entityList;
    }

    /**
     * Only PtzAxisGroup nodes are used, so expanded child rows in the list are skipped. A group
     * whose title matches none of the five strings is dropped, and groups with equal titles
     * overwrite each other.
     */
    public static Map<String, ThreeAxis> buildConfigMap(@NonNull Context context, List<BaseNode> entities) {
        Map<String, ThreeAxis> map = new HashMap<>();
        for (BaseNode temp : entities) {
            if (temp instanceof PtzAxisGroup) {
                PtzAxisGroup group = (PtzAxisGroup) temp;
                // Titles are compared as resolved text, so this must use the same resources and
                // locale as buildNodes.
                if (ResourceUtils.getString(context, R.string.ptz_foll_rate).equals(group.getTitle())) {
                    map.put("follow", ThreeAxisMapper.toThreeAxis(temp));
                } else if (ResourceUtils.getString(context, R.string.ptz_control_rate).equals(group.getTitle())) {
                    map.put("control", ThreeAxisMapper.toThreeAxis(temp));
                } else if (ResourceUtils.getString(context, R.string.ptz_smooth_deg).equals(group.getTitle())) {
                    map.put("smoothness", ThreeAxisMapper.toThreeAxis(temp));
                } else if (ResourceUtils.getString(context, R.string.ptz_dead_zone).equals(group.getTitle())) {
                    map.put("dead", ThreeAxisMapper.toThreeAxis(temp));
                } else if (ResourceUtils.getString(context, R.string.setup_reverse_ctrl).equals(group.getTitle())) {
                    map.put("reverse", ThreeAxisMapper.toThreeAxis(temp));
                }
            }
        }
        return map;
    }
}
