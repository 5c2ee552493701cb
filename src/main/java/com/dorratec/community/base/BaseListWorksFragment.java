/*
 * Adds scrolling to a work, found by its id, in a list of Works.
 */
package com.dorratec.community.base;

import com.dorratec.community.data.database.model.Works;

/**
 * 支持自动定位到指定作品位置
 */
public abstract class BaseListWorksFragment extends BaseListFragment<Works>  {

    public void scrollToWorkDelayed(int worksId){
        if(rootView != null) {
            // Delayed by 500 ms, and skipped when no view has been created yet.
            postDelayed(() -> scrollToWork(worksId), 500);
        }
    }

    /**
     * Linear search for the first item whose id matches; for example, ids [7, 9, 12] with worksId
     * 9 scroll to position 1, while no match or an empty adapter does nothing.
     */
    public final void scrollToWork(int worksId){
        int index = -1;
        int size = adapter == null? 0 : adapter.getDataSize();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                Works works = adapter.getItem(i);
                if (works.getId() == worksId) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                scrollToPosition(index, 0);
            }
        }
    }
}
