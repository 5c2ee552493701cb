/*
 * PagerAdapter that shows a fixed list of fragments, tagging each one in the FragmentManager by
 * its class simple name. The ViewPager brackets each update with startUpdate and finishUpdate. In
 * between, instantiateItem and destroyItem share one lazily begun transaction that attaches, adds
 * or detaches fragments, and finishUpdate commits it at once. setPrimaryItem and instantiateItem
 * keep the menu and the user-visible hint on for the current page only.
 */
package adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends PagerAdapter {

    public final FragmentManager fragmentManager;
    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles;

    /**
     * Null between updates; the first instantiate or destroy call in an update opens it.
     */
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimaryItem = null;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        fragmentManager = fm;
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        fragmentManager = fm;
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    public final boolean isNull(Object o) {
        return o == null;
    }

    @Override
    public int getCount() {
        return isNull(fragments) ? 0 : fragments.size();
    }

    public Fragment getItem(int position) {
        return isNull(fragments) ? null : fragments.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public int getItemPosition(Object object) {
        // Fragments no longer in the list return POSITION_NONE, so after setFragments the pager
        // removes their pages.
        return (isNull(fragments) || !fragments.contains(object)) ? POSITION_NONE : fragments.indexOf(object);
    }

    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as there are pages, or indexing throws.
        return (isNull(fragments) || isNull(titles)) ? null : titles[position];
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        // Detaching keeps the fragment in the manager under its tag, so instantiateItem can attach
        // it again later instead of adding a new one.
        this.currentTransaction.detach((Fragment) object);
    }

    /** @noinspection deprecation*/
    public void finishUpdate(@NonNull ViewGroup container) {
        if (this.currentTransaction != null) {
            // Commits synchronously, even after state was saved. The field is then cleared so the
            // next update starts a new transaction.
            this.currentTransaction.commitNowAllowingStateLoss();
            this.currentTransaction = null;
        }
    }

    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        this.getItemId(position);
        // The tag is the class simple name, so list entries need distinct classes. With two
        // fragments of the same class, the second position finds and reattaches the first one's
        // fragment.
        String tn = getItem(position).getClass().getSimpleName();
        Fragment fragment = this.fragmentManager.findFragmentByTag(tn);
        if (fragment != null) {
            this.currentTransaction.attach(fragment);
        } else {
            fragment = this.getItem(position);
            this.currentTransaction.add(container.getId(), fragment, tn);
        }

        // Pages created off screen start with the menu and user hint off until setPrimaryItem
        // picks them.
        if (fragment != this.currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != this.currentPrimaryItem) {
            if (this.currentPrimaryItem != null) {
                this.currentPrimaryItem.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }

            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimaryItem = fragment;
        }

    }

    public void startUpdate(@NonNull ViewGroup container) {
        // -1 is View.NO_ID; a container without an id cannot be the target of add in
        // instantiateItem.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
