/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, and takes each tab
 * title from the titles array at the same index.
 */
package album.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class AlbumPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public String[] titles;

    public AlbumPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] s) {
        super(fm);
        this.fragments = fragmentList;
        this.titles = s;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public @Nullable CharSequence getPageTitle(int position) {
        // The titles array needs at least as many entries as the fragment list, or this index
        // throws.
        return titles[position];
    }
}
