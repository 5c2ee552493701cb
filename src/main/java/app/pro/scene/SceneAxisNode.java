/*
 * Leaf row model for the scene tree: one axis with its display name, angle, head text and a
 * reverse flag. Constructors given resource ids resolve the name and the head text through
 * ResourceUtil; string arguments are stored as given. It reports no children, so it appears as a
 * plain item. The setters return this so a node can be built in one chained expression.
 */
package app.pro.scene;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dorratec.common.util.ResourceUtil;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class SceneAxisNode extends BaseNode {
    public String axisName;
    public float angle;
    public String head;
    public boolean reverse;

    public SceneAxisNode() {
    }

    public SceneAxisNode(String name) {
        this.axisName = name;
    }

    public SceneAxisNode(String name, float angle) {
        this.axisName = name;
        this.angle = angle;
    }

    /**
     * Both ids are resolved here, the head through the context's Resources; reverse keeps its
     * default of false.
     */
    public SceneAxisNode(@NonNull Context context, @StringRes int name, float angle, @StringRes int head) {
        this.axisName = ResourceUtil.getString(context, name);
        this.angle = angle;
        this.head = ResourceUtil.getStringFromResources(context.getResources(), head);
    }

    public SceneAxisNode(@NonNull Context context, @StringRes int name, float angle, String head) {
        this.axisName = ResourceUtil.getString(context, name);
        this.angle = angle;
        this.head = head;
    }

    /**
     * Same lookups as the resource constructor above, but this one also sets the reverse flag.
     */
    public SceneAxisNode(@NonNull Context context, @StringRes int name, float angle, boolean isReverse, @StringRes int head) {
        this.axisName = ResourceUtil.getString(context, name);
        this.angle = angle;
        this.reverse = isReverse;
        this.head = ResourceUtil.getStringFromResources(context.getResources(), head);
    }

    public SceneAxisNode(@NonNull Context context, @StringRes int name, float angle, boolean isReverse, String head) {
        this.axisName = ResourceUtil.getString(context, name);
        this.angle = angle;
        this.reverse = isReverse;
        this.head = head;
    }

    /**
     * null marks this node as having no children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public float getAngle() {
        return angle;
    }

    public String getName() {
        return axisName;
    }

    public String getHead() {
        return head;
    }

    public boolean isReverse() {
        return reverse;
    }

    /**
     * Each setter returns this, for example new
     * SceneAxisNode(name).setAngle(30f).setReverse(true).
     */
    public SceneAxisNode setAngle(float angle) {
        this.angle = angle;
        return this;
    }

    public SceneAxisNode setNameResource(@NonNull Context context, @StringRes int name) {
        this.axisName = ResourceUtil.getString(context, name);
        return this;
    }

    public SceneAxisNode setName(String name) {
        this.axisName = name;
        return this;
    }

    public SceneAxisNode setHead(String head) {
        this.head = head;
        return this;
    }

    public SceneAxisNode setReverse(boolean reverse) {
        this.reverse = reverse;
        return this;
    }
}
