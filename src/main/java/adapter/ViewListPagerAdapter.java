/*
 * Shows a list of ready-made views as ViewPager pages, adding each view to the pager when it is
 * instantiated and removing it when destroyed. Each view is its own page key, so isViewFromObject
 * compares by identity. Every mutator edits the list and calls notifyDataSetChanged. Because
 * getItemPosition always answers POSITION_NONE, each notify makes the pager drop and re-create its
 * current pages.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ViewListPagerAdapter extends PagerAdapter {

    public float pageWidth = 1;    //page宽度比例
    public ArrayList<View> views;  //view的列表

    public ViewListPagerAdapter() {
        this.views = new ArrayList<>(0);
    }

    public ViewListPagerAdapter(List<? extends View> views) {
        this.views = new ArrayList<>(views);
    }

    /**
     * Only a ratio strictly between 0 and 1 is kept; anything else leaves the full width of 1. For
     * example, 0.8 makes each page 80 percent of the pager's width, so part of the next page
     * shows.
     */
    public ViewListPagerAdapter(List<? extends View> views, float pageWidth) {
        this.views = new ArrayList<>(views);
        if (pageWidth > 0 && pageWidth < 1) {
            this.pageWidth = pageWidth;
        }
    }

    public void insertView(int index, View view) {
        this.views.add(index, view);
        notifyDataSetChanged();
    }

    public void addView(View view) {
        this.views.add(view);
        notifyDataSetChanged();
    }

    public void insertViews(int index, List<View> views) {
        this.views.addAll(index, views);
        notifyDataSetChanged();
    }

    public void addViews(List<View> views) {
        this.views.addAll(views);
        notifyDataSetChanged();
    }

    public View getView(int index) {
        return (index >= 0 && index < views.size()) ? views.get(index) : null;
    }

    public int indexOfView(View view) {
        return this.views.indexOf(view);
    }

    public void removeViewAt(int index) {
        this.views.remove(index);
        notifyDataSetChanged();
    }

    public void clearViews() {
        this.views.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so this relies on destroyItem having removed it before
        // the pager instantiates the same position again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }
}
