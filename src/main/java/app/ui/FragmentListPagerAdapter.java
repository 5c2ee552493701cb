/*
 * Shows a list of fragments as ViewPager pages through FragmentPagerAdapter, with optional page
 * titles taken from a parallel array. replaceFragments swaps the list and calls
 * notifyDataSetChanged. getItemPosition then keeps fragments still in the list at their new index
 * and returns POSITION_NONE for the rest, so ViewPager drops those pages.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles;

    public FragmentListPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments.clear();
        // The given list is copied, so later changes to it do not reach the adapter; a null list
        // throws NullPointerException.
        this.fragments.addAll(fragments);
    }

    public FragmentListPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles = titles;
    }

    public final boolean isNull(Object object) {
        return object == null;
    }

    public void replaceFragments(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (isNull(fragments)) return 0;
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (isNull(fragments)) return null;
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as item id, which FragmentPagerAdapter uses to tag and find the
        // fragment for a page.
        return position;
    }

    @Override
    public int getItemPosition(Object object) {
        if (isNull(fragments)) return POSITION_UNCHANGED;
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (isNull(fragments)) return null;
        if (isNull(titles)) return null;
        // titles is indexed by page position, so it needs at least as many entries as there are
        // fragments.
        return titles[position];
    }
}
