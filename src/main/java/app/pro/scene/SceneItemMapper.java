/*
 * Converts scene settings between two forms. One is a map from setting keys ("reverse", "follow",
 * "control", "smoothness", "dead") to ThreeAxis values. The other is a list of detail rows, where
 * each setting is a SceneNameItem with three SceneAxisItem children in tilt (pitch), roll and pan
 * (yaw) order. buildSceneItems produces rows and toAxisMap turns edited rows back into a map,
 * matching groups by their localized titles. toThreeAxis reads children by position, so the child
 * order set in buildSceneItems is what keeps the round trip correct.
 */
package app.pro.scene;

import android.content.Context;

import androidx.annotation.NonNull;

import jr.c_2;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;
import com.dorratec.zyplay.app.pro.ui.settings.scene.SceneAxisItem;
import com.dorratec.zyplay.app.pro.ui.settings.scene.SceneNameItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneItemMapper {

    /**
     * The item must be a SceneNameItem with at least three children, or the cast or get call
     * throws. Child 0 becomes pitch, child 1 roll and child 2 yaw.
     */
    public static ThreeAxis toThreeAxis(c_2 item) {
        SceneNameItem nameItem = (SceneNameItem) item;
        List<SceneAxisItem> children = nameItem.getChildren();

        ThreeAxis entity = new ThreeAxis();
        // If getAngle returns a fractional value, the int cast truncates toward zero, so 12.7 is
        // stored as 12.
        entity.setPitch(((int) children.get(0).getAngle()));
        entity.setRoll(((int) children.get(1).getAngle()));
        entity.setYaw(((int) children.get(2).getAngle()));
        return entity;
    }

    /**
     * Rows appear in the map's iteration order. Keys outside the five handled cases produce no
     * row, and an empty map yields an empty list.
     */
    public static List<c_2> buildSceneItems(@NonNull Context context, Map<String, ThreeAxis> map) {
        List<c_2> list = new ArrayList<>();
        for (Map.Entry<String, ThreeAxis> entry : map.entrySet()) {
            switch (entry.getKey()) {
                case "reverse":
                    // Reverse rows use the SceneAxisItem constructor overload with the extra
                    // boolean argument. The other groups use the shorter one.
                    SceneNameItem nameItem1 = new SceneNameItem(context, R.string.setup_reverse_ctrl);
                    // Each group adds tilt, roll and pan in this order, which is the order
                    // toThreeAxis reads back.
                    nameItem1.d(new SceneAxisItem(context, R.string.ptz_tilt, entry.getValue().getPitch(), true, "reverse"));
                    nameItem1.d(new SceneAxisItem(context, R.string.ptz_roll, entry.getValue().getRoll(), true, "reverse"));
                    nameItem1.d(new SceneAxisItem(context, R.string.ptz_pan, entry.getValue().getYaw(), true, "reverse"));
                    list.add(nameItem1);
                    break;

                case "follow":
                    SceneNameItem nameItem2 = new SceneNameItem(context, R.string.ptz_foll_rate);
                    nameItem2.d(new SceneAxisItem(context, R.string.ptz_tilt, entry.getValue().getPitch(), "follow"));
                    nameItem2.d(new SceneAxisItem(context, R.string.ptz_roll, entry.getValue().getRoll(), "follow"));
                    nameItem2.d(new SceneAxisItem(context, R.string.ptz_pan, entry.getValue().getYaw(), "follow"));
                    list.add(nameItem2);
                    break;

                case "control":
                    SceneNameItem nameItem3 = new SceneNameItem(context, R.string.ptz_control_rate);
                    nameItem3.d(new SceneAxisItem(context, R.string.ptz_tilt, entry.getValue().getPitch(), "control"));
                    nameItem3.d(new SceneAxisItem(context, R.string.ptz_roll, entry.getValue().getRoll(), "control"));
                    nameItem3.d(new SceneAxisItem(context, R.string.ptz_pan, entry.getValue().getYaw(), "control"));
                    list.add(nameItem3);
                    break;

                case "smoothness":
                    SceneNameItem nameItem4 = new SceneNameItem(context, R.string.ptz_smooth_deg);
                    nameItem4.d(new SceneAxisItem(context, R.string.ptz_tilt, entry.getValue().getPitch(), "smoothness"));
                    nameItem4.d(new SceneAxisItem(context, R.string.ptz_roll, entry.getValue().getRoll(), "smoothness"));
                    nameItem4.d(new SceneAxisItem(context, R.string.ptz_pan, entry.getValue().getYaw(), "smoothness"));
                    list.add(nameItem4);
                    break;

                case "dead":
                    SceneNameItem nameItem5 = new SceneNameItem(context, R.string.ptz_dead_zone);
                    nameItem5.d(new SceneAxisItem(context, R.string.ptz_tilt, entry.getValue().getPitch(), "dead"));
                    nameItem5.d(new SceneAxisItem(context, R.string.ptz_roll, entry.getValue().getRoll(), "dead"));
                    nameItem5.d(new SceneAxisItem(context, R.string.ptz_pan, entry.getValue().getYaw(), "dead"));
                    list.add(nameItem5);
                    break;
            }
        }
        return list;
    }

    /**
     * Only items whose a() returns 1 are converted. Their titles are compared with the same string
     * resources used by buildSceneItems, so both calls need contexts resolving the same locale.
     */
    public static Map<String, ThreeAxis> toAxisMap(@NonNull Context context, List<c_2> data) {
        Map<String, ThreeAxis> map = new HashMap<>();
        for (c_2 item : data) {
            if (item.a() == 1) {
                String name = ((SceneNameItem) item).getName();
                // For example, a group titled with the follow-rate string is stored under
                // "follow". Titles that match none of these strings are left out of the map.
                if (ResourceUtils.getString(context, R.string.ptz_foll_rate).equals(name)) {
                    map.put("follow", toThreeAxis(item));
                } else if (ResourceUtils.getString(context, R.string.ptz_control_rate).equals(name)) {
                    map.put("control", toThreeAxis(item));
                } else if (ResourceUtils.getString(context, R.string.ptz_smooth_deg).equals(name)) {
                    map.put("smoothness", toThreeAxis(item));
                } else if (ResourceUtils.getString(context, R.string.ptz_dead_zone).equals(name)) {
                    map.put("dead", toThreeAxis(item));
                } else if (ResourceUtils.getString(context, R.string.setup_reverse_ctrl).equals(name)) {
                    // If two groups share a title, the later one overwrites the earlier key.
                    map.put("reverse", toThreeAxis(item));
                }
            }
        }
        return map;
    }

}
