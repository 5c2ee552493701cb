package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The load-more footer of the list library, with the names the project's footers use for the
 * root view (createItemView) and the "loaded, more to come" view (getLoadCompleteView).
 */
public abstract class LoadMoreViewBase extends BaseLoadMoreView {

    @NonNull
    public abstract View createItemView(@NonNull ViewGroup parent);

    @NonNull
    public abstract View getLoadCompleteView(@NonNull BaseViewHolder holder);

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        return createItemView(parent);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return getLoadCompleteView(holder);
    }
}
