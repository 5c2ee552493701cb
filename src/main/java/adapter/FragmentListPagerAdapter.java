/*
 * Feeds a list of fragments, with optional page titles, to a ViewPager through
 * FragmentPagerAdapter. The constructors copy the given list into a new ArrayList, so later
 * changes to the caller's list are not seen. replaceFragments swaps the contents and notifies the
 * pager.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public String[] titles;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = new ArrayList<>();
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    public void replaceFragments(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = new ArrayList<>();
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles = titles;
    }

    public final boolean isNull(Object object) {
        return object == null;
    }

    @Override
    public int getCount() {
        return isNull(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return isNull(fragments) ? null : fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = isNull(fragments) ? -1 : fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return isNull(fragments) || isNull(titles) ? null : titles[position];
    }
}
