/*
 * Shows a list of fragments as ViewPager pages through FragmentStatePagerAdapter, which destroys
 * fragments away from the current page and saves their state. Optional titles come from a parallel
 * array indexed by position.
 */
package app.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentStateListPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles;

    public FragmentStateListPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments.clear();
        // The list is copied, so the caller's list can change without affecting the pages; a null
        // list throws NullPointerException.
        this.fragments.addAll(fragments);
    }

    public FragmentStateListPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        super(fragmentManager);
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles = titles;
    }

    private boolean isNull(Object object) {
        return object == null;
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
    public int getItemPosition(Object object) {
        if (isNull(fragments)) return POSITION_UNCHANGED;
        // Returns the fragment's current index in the list, which ViewPager reads after
        // notifyDataSetChanged to place its page.
        return fragments.indexOf(object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (isNull(fragments)) return null;
        if (isNull(titles)) return null;
        // As in the other pager adapters, titles needs an entry for every page position.
        return titles[position];
    }
}
