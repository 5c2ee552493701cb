/*
 * Leaf node for one axis row in the PTZ settings tree. angle holds either a numeric setting or,
 * when reverse is true, a 0/1 switch state. head carries a key such as "follow" or "dead" that
 * PtzSubItemProvider uses to choose the value picker. Setters return this so calls can be chained.
 */
package scene;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dorratec.common.util.ResourceUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class PtzAxisItem extends BaseNode {
    /**
     * Resolved display text, not a resource id; it also prefixes the picker dialog title.
     */
    public String axisName;
    // 角度或状态值
    public float angle;
    // 标记是跟随, 还是平滑角度等
    public String head;
    // true, 则显示reverse切换控件
    public boolean reverse;

    public PtzAxisItem() {
    }

    public PtzAxisItem(String axisName) {
        this.axisName = axisName;
    }

    /**
     * Constructors taking a String head store it as a key; the ones taking a resource id store the
     * resolved text instead.
     */
    public PtzAxisItem(@NonNull Context context, @StringRes int axisNameResId, float rotation, String head) {
        this.axisName = ResourceUtils.getString(context, axisNameResId);
        this.angle = rotation;
        this.head = head;
    }

    public PtzAxisItem(@NonNull Context context, @StringRes int axisNameResId, float rotation, @StringRes int headResId) {
        this.axisName = ResourceUtils.getString(context, axisNameResId);
        this.angle = rotation;
        this.head = ResourceUtils.getString(context, headResId);
    }

    /**
     * With isReverse true the row shows a switch, and angle 1 means on and 0 means off.
     */
    public PtzAxisItem(@NonNull Context context, @StringRes int axisNameResId, float rotation, boolean isReverse, String head) {
        this.axisName = ResourceUtils.getString(context, axisNameResId);
        this.angle = rotation;
        this.reverse = isReverse;
        this.head = head;
    }

    public PtzAxisItem(@NonNull Context context, @StringRes int axisNameResId, float rotation, boolean isReverse, @StringRes int headResId) {
        this.axisName = ResourceUtils.getString(context, axisNameResId);
        this.angle = rotation;
        this.reverse = isReverse;
        this.head = ResourceUtils.getString(context, headResId);
    }

    public PtzAxisItem(String axisName, float angle) {
        this.axisName = axisName;
        this.angle = angle;
    }

    /**
     * Always null, so the adapter treats this node as a leaf.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public float getAngle() {
        return angle;
    }

    public String getAxisName() {
        return axisName;
    }

    public String getHead() {
        return head;
    }

    public boolean isReverse() {
        return reverse;
    }

    /**
     * Called by the row click handlers; integer picker values are widened to float here.
     */
    public PtzAxisItem setAngle(float angle) {
        this.angle = angle;
        return this;
    }

    public PtzAxisItem setAxisNameRes(@NonNull Context context, @StringRes int axisName) {
        this.axisName = ResourceUtils.getString(context, axisName);
        return this;
    }

    public PtzAxisItem setAxisName(String axisName) {
        this.axisName = axisName;
        return this;
    }

    public PtzAxisItem setHead(String head) {
        this.head = head;
        return this;
    }

    public PtzAxisItem setReverse(boolean reverse) {
        this.reverse = reverse;
        return this;
    }
}
