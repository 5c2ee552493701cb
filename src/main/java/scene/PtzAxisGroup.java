/*
 * Expandable header node for the PTZ settings tree. It resolves its title string once at
 * construction and hands back its children list unchanged.
 */
package scene;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dorratec.common.util.ResourceUtils;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class PtzAxisGroup extends BaseExpandNode {

    public final String title;
    public final List<BaseNode> subItem;

    public PtzAxisGroup(@NonNull Context context, @StringRes int title, List<BaseNode> subItem) {
        // The title is stored as resolved text; ThreeAxisMapper later matches groups back to
        // config keys by comparing this text with the same string resources.
        this.title = ResourceUtils.getString(context, title);
        this.subItem = subItem;
    }

    /**
     * Returns the list passed in, so edits to child items are visible through the group.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return subItem;
    }

    public String getTitle() {
        return title;
    }
}
