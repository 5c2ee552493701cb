/*
 * Feeds a list of fragments, with optional page titles, to a ViewPager through
 * FragmentStatePagerAdapter. The constructors copy the given list into a new ArrayList. There is
 * no replace method, so pages change only through the public fragments field, and the isNull
 * checks cover that field being set to null.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListStatePagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;
    public String[] titles;

    public FragmentListStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = new ArrayList<>();
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    public FragmentListStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
    public int getItemPosition(@NonNull Object object) {
        // Returns the fragment's list index, or -1 when it is absent or the list is null.
        return isNull(fragments) ? -1 : fragments.indexOf(object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return isNull(fragments) || isNull(titles) ? null : titles[position];
    }
}
