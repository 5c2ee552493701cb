/*
 * Builds filter choices from the ids given by FilterConfig, pairs each id with a name and a
 * preview image, and draws a border around the chosen one. The constructor fills the list through
 * loadFilters, which also selects the first filter. setSelectedFilter changes the choice and
 * rebinds every row so the border moves.
 */
package app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import filters.FilterConfig;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterAdapter.FilterItem, BaseViewHolder> {

    /**
     * Id of the chosen filter, compared by value in convert; a null value hides every border.
     */
    public Integer selectedFilter;

    public FilterAdapter(Context context) {
        super(R.layout.item__dc_filter);
        loadFilters(context);
    }

    @Override
    public void convert(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.name, getContext().getString(item.getNameRes()));
        helper.setImageResource(com.dorratec.map.R.id.image, item.getImageRes());
        // The border shows only on rows whose filter equals the selection; passing true to setGone
        // hides it.
        helper.setGone(R.id.border, !item.getFilter().equals(selectedFilter));
    }

    /**
     * Being final, this method cannot be overridden, so the call from the constructor runs this
     * body. The i-th id is paired with the i-th name and image, so the id list may hold at most
     * twelve entries, the length of both arrays.
     */
    public final void loadFilters(Context context) {
        int[] images = new int[] {
                R.drawable.pic_lvjing_original,
                R.drawable.pic_lvjign_bamboo,
                R.drawable.pic_lvjign_years,
                R.drawable.pic_lvjing_twilight,
                R.drawable.pic_lvjing_lemon,
                R.drawable.pic_lvjign_dawn,
                R.drawable.pic_lvjign_autumn,
                R.drawable.pic_lvjign_feast,
                R.drawable.pic_lvjign_white,
                R.drawable.pic_lvjign_light,
                R.drawable.pic_lvjign_lush,
                R.drawable.pic_lvjign_elapse,
        };

        int[] names = new int[] {
                R.string.filter_original,
                R.string.filter_bamboo,
                R.string.filter_years,
                R.string.filter_twilight,
                R.string.filter_lemon,
                R.string.filter_dawn,
                R.string.filter_autumn,
                R.string.filter_feast,
                R.string.filter_fresh,
                R.string.filter_light,
                R.string.filter_lush,
                R.string.filter_elapse,
        };

        List<Integer> filters = FilterConfig.getFilterIds();
        for(int i = 0; i < filters.size(); i++) {
            addData(new FilterItem(filters.get(i), names[i],images[i]));
        }

        // The first added item's filter becomes the initial selection.
        FilterItem item = getItem(0);
        if(item != null) {
            selectedFilter = item.getFilter();
        }
    }

    public void setSelectedFilter(Integer filter) {
        selectedFilter = filter;
        // Rebinds all rows so the old border is hidden and the new one shown.
        notifyDataSetChanged();
    }

    /**
     * Mutable holder of a filter id and the string and drawable resource ids shown for it.
     */
    public static class FilterItem {

        public Integer filter;
        public int nameRes;
        public int imageRes;

        public FilterItem(Integer filter, int nameRes, int imageRes) {
            this.filter = filter;
            this.nameRes = nameRes;
            this.imageRes = imageRes;
        }

        public Integer getFilter() {
            return filter;
        }

        public int getImageRes() {
            return imageRes;
        }

        public int getNameRes() {
            return nameRes;
        }

        public void setFilter(Integer filter) {
            this.filter = filter;
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public void setNameRes(int nameRes) {
            this.nameRes = nameRes;
        }
    }
}
