/*
 * Lists filter choices, each tying a filter id to a name and a preview image, and draws a border
 * on the item whose id matches selectedFilter. The constructor starts with no data and fills it
 * through initFilters, which also makes the first item the selection. setSelectedFilter changes
 * the selection later and redraws every row.
 */
package app.camera.adapter2;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.List;

/**
 * 滤镜列表
 */
public class FilterAdapter extends BaseQuickAdapter<FilterAdapter.FilterItem, BaseViewHolder> {


    /**
     * Compared with equals against each item's id; while it is null, no row shows the border.
     */
    public Integer selectedFilter;

    public FilterAdapter(Context context) {
        super(R.layout.item__dc_filter, null);
        initFilters(context);
    }

    @Override
    public void convert(BaseViewHolder helper, FilterItem item) {

        helper
                .setText(R.id.name, getContext().getString(item.getNameRes()))
                .setImageResource(com.dorratec.ui.R.id.image, item.getImageRes())
                .setVisible(R.id.border, item.getFilterId().equals(selectedFilter));
    }

    public final void initFilters(Context context) {

        // These images and the names below are matched by index: entry i of each array describes
        // the i-th id returned by getFilterIds, so all three orders must agree.
        final int[] imageRes = {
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

        final int[] nameRes = {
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

        List<Integer> filterTypes = filters.FilterConfig.getFilterIds();

        // addData appends in list order, so adapter position i holds filterTypes.get(i) together
        // with nameRes[i] and imageRes[i].
        for (int i = 0; i < filterTypes.size(); i++) {
            addData(new FilterItem(filterTypes.get(i), nameRes[i], imageRes[i]));
        }

        // The first item's id becomes the initial selection; if getItem returns null,
        // selectedFilter stays null and no border is drawn.
        FilterItem item = getItem(0);
        if (item != null) {
            selectedFilter = item.getFilterId();
        }
    }

    /**
     * Refreshes all rows because both the previous and the new bordered item must redraw.
     */
    public void setSelectedFilter(Integer filterId) {
        this.selectedFilter = filterId;
        notifyDataSetChanged();
    }

    /**
     * Mutable holder for one entry; nameRes and imageRes are resource ids that are resolved only
     * when a row is bound.
     */
    public static class FilterItem {

        public Integer filterId;
        public int nameRes;
        public int imageRes;

        public FilterItem(Integer filterId, int nameRes, int imageRes) {
            this.filterId = filterId;
            this.nameRes = nameRes;
            this.imageRes = imageRes;
        }

        public Integer getFilterId() {
            return filterId;
        }

        public void setFilterId(Integer filterId) {
            this.filterId = filterId;
        }

        public int getImageRes() {
            return imageRes;
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public int getNameRes() {
            return nameRes;
        }

        public void setNameRes(int nameRes) {
            this.nameRes = nameRes;
        }
    }

}
