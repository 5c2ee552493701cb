/*
 * Load-more footer for a list adapter: createItemView inflates custom_load_more_view, and each
 * state getter returns a view from it by id. The end and complete states both map to load_mo_data,
 * while the fail and loading states use ids from the editor module's R class. All three ids are
 * looked up in the one inflated layout.
 */
package ui.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import adapter.LoadMoreViewBase;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

/**
 * <pre>
 *     desc   : index页播放上拉加载更多样式
 * </pre>
 */

public class LoadMoreView2 extends LoadMoreViewBase {
    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_mo_data);
    }

    @NonNull
    @Override
    public View getLoadCompleteView(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_mo_data);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(com.dorratec.editor.R.id.load_more_load_fail_view);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(com.dorratec.editor.R.id.load_more_loading_view);
    }

    @NonNull
    @Override
    public View createItemView(@NonNull ViewGroup parent) {
        // attachToRoot is false: parent only supplies the layout params, and the view is not added
        // to it here.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_load_more_view, parent, false);
    }
}
