package po;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class KeyGroupNode extends com.chad.library.adapter.base.entity.node.BaseExpandNode {
    /**
     * The list is stored as given, not copied, so later changes to the caller's list show up in
     * getChildNode().
     */
    public final List<BaseNode> childNodes;
    public final int keyValue;

    public int getKeyValue() {
        return this.keyValue;
    }

    public KeyGroupNode(int key, List<BaseNode> childNodes) {
        this.keyValue = key;
        this.childNodes = childNodes;
    }

    @Override
    @Nullable
    public List<BaseNode> getChildNode() {
        return this.childNodes;
    }
}
