package app.ui2;

import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps a row of radio buttons (tabs) and a ViewPager in step: child i of the group stands for page
 * i. Checking a tab shows its page, swiping to a page checks its tab. currentIndex is the index last
 * shown by any linked pair. link and bind are the same under the names the callers use.
 */
public final class RadioPagerLinker {

    /** The index of the page (tab) that a linked pager showed last. */
    public static int currentIndex;

    private RadioPagerLinker() {
    }

    public static void link(final RadioGroup tabGroup, final ViewPager viewPager) {
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int index = group.indexOfChild(group.findViewById(checkedId));
            if (index >= 0) {
                currentIndex = index;
                if (viewPager.getCurrentItem() != index) {
                    viewPager.setCurrentItem(index);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                if (position < tabGroup.getChildCount()) {
                    int id = tabGroup.getChildAt(position).getId();
                    if (tabGroup.getCheckedRadioButtonId() != id) {
                        tabGroup.check(id);
                    }
                }
            }
        });
    }

    public static void bind(RadioGroup tabGroup, ViewPager viewPager) {
        link(tabGroup, viewPager);
    }
}
