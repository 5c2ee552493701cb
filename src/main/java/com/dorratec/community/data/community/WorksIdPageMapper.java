/*
 * Turns each cached works-list result into the short list of ids to observe around the loader's
 * worksId: the first three, the last two, or one neighbour on each side. loadedIds remembers the
 * previous id list, so that the former position of a worksId that has vanished from the new list
 * can be estimated. Reaching the end of the list also asks the repository for the next works page.
 */
package com.dorratec.community.data.community;

import androidx.lifecycle.LiveData;

import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class WorksIdPageMapper implements Function1<WorksResult, LiveData<List<Works>>> {

    public final WorksIdPageLoader loader;

    public List<Integer> loadedIds;

    public WorksIdPageMapper(WorksIdPageLoader loader) {
        this.loader = loader;
        loadedIds = new ArrayList<>();
    }

    @Override
    public LiveData<List<Works>> invoke(WorksResult result) {
        List<Integer> ids = new ArrayList<>();
        // An empty or missing result falls back to observing just worksId, and loadedIds is left
        // unchanged.
        if (result == null || result.getWorksIdList() == null || result.getWorksIdList().isEmpty()) {
            ids.add(loader.worksId);
        } else {
            List<Integer> worksIds = result.getWorksIdList();

            int curIdx = worksIds.indexOf(loader.worksId); //当前id所在位置
            int cacheIdx = -1; //根据上次加载的id推算的位置
            if (loader.worksId == 0) {
                curIdx = 0;
            } else if (curIdx == -1) { //当前id不在当前数据中，按loadedIds中它之前仍存在的id数推算位置
                if (loadedIds != null && !loadedIds.isEmpty()) {
                    for (Integer loadedId : loadedIds) {
                        boolean deleted = true;
                        for (Integer newId : worksIds) {
                            if (loadedId.intValue() == newId.intValue()) { //loadedId在worksIds中未被删除
                                cacheIdx++;
                                deleted = false;
                                break;
                            }
                        }
                        if (deleted) {
                            // Example: with loadedIds [5,7,9,11], worksId 9 and a new list
                            // [5,7,11], ids 5 and 7 survive (cacheIdx becomes 0, then 1). Id 9 is
                            // gone and is the target, so cacheIdx becomes 2, and curIdx 2 points
                            // at 11, the item that followed 9.
                            if (loadedId == loader.worksId) {
                                cacheIdx++;
                                break;
                            }
                        }
                    }
                }
                if (cacheIdx == -1) {
                    cacheIdx = 0;
                }
                curIdx = cacheIdx;
            }

            // Example for size 10: curIdx 0 gives indices 0 to 2, curIdx 9 gives indices 8 and 9
            // plus a next-page fetch, and curIdx 4 gives indices 3 to 5. With size 1 only the
            // first branch is reached, because it is tested first.
            int size = worksIds.size();
            if (curIdx == 0) { //第一条，加载前3条
                ids = worksIds.subList(0, size >= 3 ? 3 : size);
            } else if (curIdx >= size - 1) { //最后一条，加载最后2条
                ids = worksIds.subList(size - 2 >= 0 ? size - 2 : 0, size);
                loader.repository.fetchNextWorksPage(loader.pageType, loader.param);
            } else if (curIdx > 0 && curIdx < size - 1) { //中间，加载前1条、当前和后1条
                ids = worksIds.subList(curIdx - 1, curIdx + 2);
            }
            loadedIds = worksIds;
        }
        //从本地获取作品item
        return CommunityRepositoryImpl.getWorksLocalDataSource(loader.repository)
                .observeWorksByIds(ids);
    }

}
