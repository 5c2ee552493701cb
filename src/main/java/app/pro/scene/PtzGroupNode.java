/*
 * Expandable header node of the settings tree. Its title is resolved once from a string resource
 * with the given context. Its children are the list passed in, which getChildNode returns as is,
 * so the adapter expands exactly those rows.
 */
package app.pro.scene;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dorratec.common.util.ResourceUtil;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 场景设置云台分组节点
 */
public class PtzGroupNode extends BaseExpandNode {

    public final String title;

    public final List<BaseNode> childNodes;

    public PtzGroupNode(@NonNull Context context, @StringRes int title, List<BaseNode> childNode) {
        this.title = ResourceUtil.getString(context, title);
        this.childNodes = childNode;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNodes;
    }
}
