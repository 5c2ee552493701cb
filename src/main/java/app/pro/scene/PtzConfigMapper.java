/*
 * Converts per-axis settings between a map of named ThreeAxis records and the two-level node tree
 * shown by the settings list. buildNodeList turns each recognised key into a titled PtzGroupNode
 * holding pitch, roll and yaw rows. toConfigMap walks the tree back, identifying groups by their
 * localized title and reading the rows by position through toThreeAxis. The two directions only
 * round-trip when both use the same resources, because titles rather than keys are compared.
 */
package app.pro.scene;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 云台参数封装
 */
public class PtzConfigMapper {

    /**
     * 构建树形列表节点
     * @param context 上下文
     * @param config 云台参数
     * @return 树形列表节点
     */
    public static List<BaseNode> buildNodeList(@NonNull Context context, Map<String, ThreeAxis> config) {
        // Groups appear in the map's iteration order. Keys other than the five handled below add
        // nothing, and an empty map gives an empty list. config must not be null.
        List<BaseNode> nodeList = new ArrayList<>();

        for (Map.Entry<String, ThreeAxis> entry : config.entrySet()) {
            List<BaseNode> nodes;

            switch (entry.getKey()) {
                case "follow":
                    nodes = new ArrayList<>();
                    // Each branch adds its rows as pitch, roll, yaw, and toThreeAxis reads them
                    // back by index 0, 1 and 2, so this order must not change. The key passed as
                    // the last argument becomes the row's head, which PtzSettingProvider uses to
                    // pick the option range.
                    nodes.add(new SceneAxisNode(context, R.string.ptz_tilt, entry.getValue().getPitch(), "follow"));
                    nodes.add(new SceneAxisNode(context, R.string.ptz_roll, entry.getValue().getRoll(), "follow"));
                    nodes.add(new SceneAxisNode(context, R.string.ptz_pan, entry.getValue().getYaw(), "follow"));
                    nodeList.add(new PtzGroupNode(context, R.string.ptz_foll_rate, nodes));
                    break;
                case "control":
                    nodes = new ArrayList<>();
                    nodes.add(new SceneAxisNode(context, R.string.ptz_tilt, entry.getValue().getPitch(), "control"));
                    nodes.add(new SceneAxisNode(context, R.string.ptz_roll, entry.getValue().getRoll(), "control"));
                    nodes.add(new SceneAxisNode(context, R.string.ptz_pan, entry.getValue().getYaw(), "control"));
                    nodeList.add(new PtzGroupNode(context, R.string.ptz_control_rate, nodes));
                    break;
                case "smoothness":
                    nodes = new ArrayList<>();
                    nodes.add(new SceneAxisNode(context, R.string.ptz_tilt, entry.getValue().getPitch(), "smoothness"));
                    nodes.add(new SceneAxisNode(context, R.string.ptz_roll, entry.getValue().getRoll(), "smoothness"));
                    nodes.add(new SceneAxisNode(context, R.string.ptz_pan, entry.getValue().getYaw(), "smoothness"));
                    nodeList.add(new PtzGroupNode(context, R.string.ptz_smooth_deg, nodes));
                    break;
                case "dead":
                    nodes = new ArrayList<>();
                    nodes.add(new SceneAxisNode(context, R.string.ptz_tilt, entry.getValue().getPitch(), "dead"));
                    nodes.add(new SceneAxisNode(context, R.string.ptz_roll, entry.getValue().getRoll(), "dead"));
                    nodes.add(new SceneAxisNode(context, R.string.ptz_pan, entry.getValue().getYaw(), "dead"));
                    nodeList.add(new PtzGroupNode(context, R.string.ptz_dead_zone, nodes));
                    break;
                case "reverse":
                    nodes = new ArrayList<>();
                    // Only the reverse rows pass the extra true argument. PtzSettingProvider
                    // renders rows whose isReverse() is set as switches that store 1 or 0.
                    nodes.add(new SceneAxisNode(context, R.string.ptz_tilt, entry.getValue().getPitch(), true, "reverse"));
                    nodes.add(new SceneAxisNode(context, R.string.ptz_roll, entry.getValue().getRoll(), true, "reverse"));
                    nodes.add(new SceneAxisNode(context, R.string.ptz_pan, entry.getValue().getYaw(), true, "reverse"));
                    nodeList.add(new PtzGroupNode(context, R.string.setup_reverse_ctrl, nodes));
                    break;
            }
        }

        return nodeList;
    }

    /**
     * 构建云台参数表
     * @param context 上下文
     * @param data 树形列表
     * @return 云台参数表
     */
    public static Map<String, ThreeAxis> toConfigMap(@NonNull Context context, List<BaseNode> data) {
        // Each group's title is compared with the resource strings, so a title from another locale
        // or an unknown title is skipped. Non-group nodes are ignored, and when two groups share a
        // title the later one overwrites the earlier.
        Map<String, ThreeAxis> nodeMap = new HashMap<>();
        String title;

        for (BaseNode node : data) {
            if (node instanceof PtzGroupNode) {
                title = ((PtzGroupNode) node).getTitle();

                if (ResourceUtil.getString(context, R.string.ptz_foll_rate).equals(title)) {
                    nodeMap.put("follow", toThreeAxis(node));
                } else if (ResourceUtil.getStringFromResources(context.getResources(), R.string.ptz_control_rate).equals(title)) {
                    nodeMap.put("control", toThreeAxis(node));
                } else if (ResourceUtil.getStringFromResources(context.getResources(), R.string.ptz_smooth_deg).equals(title)) {
                    nodeMap.put("smoothness", toThreeAxis(node));
                } else if (ResourceUtil.getStringFromResources(context.getResources(), R.string.ptz_dead_zone).equals(title)) {
                    nodeMap.put("dead", toThreeAxis(node));
                } else if (ResourceUtil.getStringFromResources(context.getResources(), R.string.setup_reverse_ctrl).equals(title)) {
                    nodeMap.put("reverse", toThreeAxis(node));
                }
            }
        }

        return nodeMap;
    }

    /**
     * Precondition: the node has at least three SceneAxisNode children in pitch, roll, yaw order;
     * otherwise the casts or get calls throw. The int cast truncates angles toward zero, so 2.7
     * becomes 2 and -2.7 becomes -2.
     */
    public static ThreeAxis toThreeAxis(BaseNode node) {
        List<BaseNode> nodes = node.getChildNode();

        ThreeAxis axis = new ThreeAxis();
        axis.setPitch((int) ((SceneAxisNode) nodes.get(0)).getAngle());
        axis.setRoll((int) ((SceneAxisNode) nodes.get(1)).getAngle());
        axis.setYaw((int) ((SceneAxisNode) nodes.get(2)).getAngle());

        return axis;
    }
}
