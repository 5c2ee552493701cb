/*
 * Abstract base for item lists that must implement ItemSelectionController. It also reports a
 * child's horizontal edges by position, using the view that getItemView returns.
 */
package ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import list.BaseListView;

public abstract class BaseItemLayout extends BaseListView implements ItemSelectionController {

    public BaseItemLayout(@NonNull Context context) {
        super(context);
    }

    public BaseItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns 0 when getItemView gives null, the same value as a child at the left edge.
     */
    public int getChildLeft(int position) {
        View child = getItemView(position);
        return child == null ? 0 : child.getLeft();
    }

    public int getChildRight(int position) {
        View child = getItemView(position);
        return child == null ? 0 : child.getRight();
    }

}
