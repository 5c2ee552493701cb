/*
 * Turns each emitted page of work IDs into a live query for at most three works around the current
 * one. It locates the current work in the ID list, falling back to an estimate from the previously
 * seen list, then slices a window and, at the list's end, asks the repository for the next page.
 * The last list is kept in seenIds between calls, so results depend on the order of emissions.
 */
package com.dorratec.community.data.community;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;

import java.util.ArrayList;
import java.util.List;

public class WorksIdsMapper implements Function<WorksResult, LiveData<List<Works>>> {
    public final WorksAroundResource resource;
    /**
     * Previous ID list, read only to estimate a position when the current work has dropped out of
     * the new list.
     */
    public List<Integer> seenIds;

    public WorksIdsMapper(final WorksAroundResource resource) {
        this.resource = resource;
        seenIds = new ArrayList<>();
    }

    @Override
    public LiveData<List<Works>> apply(WorksResult compositeResult) {
        List<Integer> list = new ArrayList<>();
        // With no page stored yet, only the current work is observed.
        if (compositeResult == null || compositeResult.getWorksIdList() == null || compositeResult.getWorksIdList().isEmpty()) {
            list.add(resource.worksId);
        } else {
            List<Integer> ids = compositeResult.getWorksIdList();
            int index = ids.indexOf(resource.worksId); // 当前作品在列表里的索引
            if (resource.worksId == 0) {
                index = 0;
            } else if (index == -1 && seenIds != null && !seenIds.isEmpty()) {
                // 当前作品不在新列表中时，按上次的列表推算它的位置
                outer:
                for (Integer seen : seenIds) {
                    // Index starts at -1 and rises once per earlier-seen ID still present, plus
                    // once on reaching the current work; e.g. seenIds [5,7,9], ids [5,9,11],
                    // worksId 7: 5 matches to give 0, then 7 gives 1 and stops.
                    for (Integer id : ids) {
                        if (seen.intValue() == id.intValue()) {
                            index++;
                            continue outer;
                        } else if (seen == resource.worksId) {
                            index++;
                            break outer;
                        }
                    }
                }
            }
            // Nothing found and nothing to estimate from, so the window starts at the list head.
            if (index == -1) {
                index = 0;
            }
            int size = ids.size();
            if (index == 0) {
                list = ids.subList(0, size >= 3 ? 3 : size);
            } else if (index >= size - 1) {
                // An estimate can land past the last ID; either way the window is the last two IDs
                // and the next page is requested so later works become reachable.
                int start = size - 2;
                if (start < 0) {
                    start = 0;
                }
                list = ids.subList(start, size);
                resource.repository.fetchNextWorksPage(resource.pageType, resource.param);
            } else if (index > 0 && index < size - 1) {
                // One ID before and one after; e.g. index 2 of 5 gives begin 1, end 4, positions 1
                // to 3.
                int begin = index - 1;
                int end = index + 2;
                list = ids.subList(begin, end);
            }
            // Updated only after a non-empty page, so an empty emission keeps the earlier list for
            // estimation.
            seenIds = ids;
        }
        return resource.repository.worksLocal.observeWorksByIds(list);
    }
}
