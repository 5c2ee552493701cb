/*
 * Pages through a list of already-built views: instantiateItem adds the listed view itself to the
 * ViewPager and destroyItem removes it, so the view is the page object. Every list change calls
 * notifyDataSetChanged, and getItemPosition returns POSITION_NONE for all pages, so ViewPager
 * rebuilds each one.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ViewListPagerAdapter extends PagerAdapter {
    public ArrayList<View> views;
    public float pageWidth = 1f;

    public ViewListPagerAdapter() {
        views = new ArrayList<>(0);
    }

    public ViewListPagerAdapter(List<? extends View> views) {
        this.views = new ArrayList<>(views);
    }

    public ViewListPagerAdapter(List<? extends View> views, float pageWidth) {
        this.views = new ArrayList<>(views);
        // Only widths strictly between 0 and 1 are kept, as a fraction of the pager width;
        // anything else leaves 1, a full page. With 0.5, two pages show side by side.
        if (pageWidth > 0 && pageWidth < 1) {
            this.pageWidth = pageWidth;
        }
    }

    public void insertView(int index, View view) {
        views.add(index, view);
        notifyDataSetChanged();
    }

    public void addView(View view) {
        views.add(view);
        notifyDataSetChanged();
    }

    public void insertViews(int index, List<View> collection) {
        views.addAll(index, collection);
        notifyDataSetChanged();
    }

    public void addViews(List<View> collection) {
        views.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so a listed view must not be attached elsewhere when
        // its page is created.
        container.addView(view);
        return view;
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void clearViews() {
        views.clear();
        notifyDataSetChanged();
    }

    public int indexOfView(View view) {
        return views.indexOf(view);
    }

    public View getViewAt(int position) {
        if (position >= 0 && position < views.size()) {
            return views.get(position);
        }
        return null;
    }

    public void removeViewAt(int index) {
        // Unlike getViewAt, an out-of-range index throws IndexOutOfBoundsException here.
        views.remove(index);
        notifyDataSetChanged();
    }
}
