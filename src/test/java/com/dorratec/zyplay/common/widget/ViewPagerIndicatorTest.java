package com.dorratec.zyplay.common.widget;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The indicator shows one item a page of the pager it is bound to. */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerIndicatorTest {

    @Test
    public void aPagerWithNoAdapterYetShowsNoItems() {
        ViewPagerIndicator indicator = new ViewPagerIndicator(RuntimeEnvironment.getApplication());

        indicator.setupWithViewPager(new ViewPager(RuntimeEnvironment.getApplication()));

        assertEquals(0, indicator.container.getChildCount());
    }
}
