package scene;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dorratec.common.util.ResourceUtils;

import node.ExpandableNode;
import node.TreeNode;

import java.util.List;

/**
 * Expandable header node holding the three axis items of one setting; its localized title is what
 * buildConfigMap matches on.
 */
public class PtzAxisGroup extends ExpandableNode {

    public final String title;
    public final List<TreeNode> subItem;

    public PtzAxisGroup(@NonNull Context context, @StringRes int title, List<TreeNode> subItem) {
        this.title = ResourceUtils.getString(context, title);
        this.subItem = subItem;
    }

    @Nullable
    @Override
    public List<TreeNode> getChildNodes() {
        return subItem;
    }

    public String getTitle() {
        return title;
    }
}
