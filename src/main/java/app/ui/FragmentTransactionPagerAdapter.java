/*
 * Puts fragments into ViewPager pages by hand, batching each update into one FragmentTransaction.
 * ViewPager calls startUpdate, then instantiateItem and destroyItem, which lazily open the shared
 * transaction and add, attach or detach fragments. It then calls setPrimaryItem, and finally
 * finishUpdate, which commits the transaction and clears it. primaryFragment tracks the page whose
 * menu and user-visible hint are on, and every other fragment instantiated gets both turned off.
 * saveState returns null and restoreState does nothing.
 */
package app.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * Pager adapter that attaches and detaches fragments, tagged by their class name.
 */
public class FragmentTransactionPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    public List<Fragment> fragments = new ArrayList<>();

    public String[] titles;
    /**
     * Open only between the first add, attach or detach of an update and finishUpdate; null
     * otherwise.
     */
    public FragmentTransaction transaction = null;
    public Fragment primaryFragment = null;

    public FragmentTransactionPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this.fragmentManager = fm;
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    public FragmentTransactionPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        this.fragmentManager = fm;
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles = titles;
    }

    private boolean isNull(Object object) {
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
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            // The container id is required because transaction.add places fragments into that
            // view.
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        Fragment fragment;
        // The tag is the simple class name of the list's fragment at this position. If the
        // FragmentManager already holds a fragment with that tag, that one is reattached and the
        // list's instance is not used.
        String tag = getItem(position).getClass().getSimpleName();
        Fragment existedFragment = fragmentManager.findFragmentByTag(tag);
        if (existedFragment != null) {
            fragment = existedFragment;
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }

        // Pages other than the current primary start hidden from menus and the user;
        // setPrimaryItem turns both on when the page becomes current.
        if (fragment != primaryFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Detaching destroys the view but keeps the fragment in the FragmentManager, so a later
        // instantiateItem finds it by tag and reattaches it.
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // Commits synchronously without a state-loss check, then clears the field so the next
            // update opens a new transaction.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    public Fragment getItem(int position) {
        if (isNull(fragments)) return null;
        return fragments.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemPosition(Object object) {
        if (isNull(fragments)) return POSITION_UNCHANGED;
        int index = fragments.indexOf(object);
        // Fragments no longer in the list return POSITION_NONE, so after replaceFragments
        // ViewPager destroys their pages.
        return index < 0 ? POSITION_NONE : index;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (isNull(fragments)) return null;
        if (isNull(titles)) return null;
        return titles[position];
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Only a change of primary page does anything: the old primary is hidden, and the new one
        // is shown and remembered.
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primaryFragment = fragment;
        }
    }
}
