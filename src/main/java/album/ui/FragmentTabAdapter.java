/*
 * Feeds a fixed list of fragments and their tab titles to a pager, one page per fragment, with
 * titles matched to pages by the same index.
 */
package album.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String[] titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments,String[] title) {
        super(fm);
        this.fragments = fragments;
        this.titles = title;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed by page position, so it needs at least as many entries as fragments,
        // or this throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
