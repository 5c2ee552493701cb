/*
 * Turns each cached works page into a query for at most three neighbouring works around the
 * owner's worksId, and asks the repository for the next page when the window reaches the end of
 * the list. The id list seen last is kept between calls, so a work that dropped out of the new
 * list can still be placed.
 */
package com.dorratec.community.data.community;

import androidx.lifecycle.LiveData;

import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

    public class WorksWindowFunction implements Function1<WorksResult, LiveData<List<Works>>> {

        public final WorksByIdResource owner;
        /**
         * Holds the id list from the previous non-empty result; the fallback search below walks
         * it.
         */
        public List<Integer> lastWorksIds;

        public WorksWindowFunction(final WorksByIdResource owner) {
            this.owner = owner;
            lastWorksIds = new ArrayList<>();
        }

        @Override
        public LiveData<List<Works>> invoke(WorksResult worksResult) {
            final List<Integer> ids;

            // With no ids to window, only the owner's own work is queried.
            if (worksResult == null || worksResult.getWorksIdList() == null || worksResult.getWorksIdList().isEmpty()) {
                ids = new ArrayList<>();
                ids.add(owner.worksId);

            } else {
                List<Integer> worksIdList = worksResult.getWorksIdList();
                int tag = worksIdList.indexOf(owner.worksId);

                if (owner.worksId != 0) {
                    // 没找到,取上次遍历存储的id
                    if (tag == -1 && lastWorksIds != null && !lastWorksIds.isEmpty()) {

                        // Starting from -1, counts earlier ids still present in the new list, plus
                        // one on reaching the missing owner id; e.g. last [10,20,30], new [10,20]
                        // and worksId 30 give tag 2, which then selects the last window.
                        for (Integer integer : lastWorksIds) {
                            boolean isFind = false;

                            for (Integer worksId : worksIdList) {
                                if (integer.intValue() == worksId.intValue()) {
                                    tag++;
                                    isFind = true;
                                    break;
                                }
                            }

                            if (!isFind && integer.intValue() == owner.worksId) {
                                tag++;
                                break;
                            }
                        }
                    }
                    // 最后还是没找到, 区间变成[0...2]
                    if (tag == -1) {
                        tag = 0;
                    }
                } else {
                    // 未指定作品, 从第一个开始
                    tag = 0;
                }

                int size = worksIdList.size();
                // 第一个作品存储Id[0...2]
                if (tag == 0) {
                    // Example: ids [10,20,30,40,50] with worksId 10 give [10,20,30].
                    int endIndex = 3 > size ? size : 3;

                    ids = worksIdList.subList(0, endIndex);

                } else if (tag >= size - 1) {
                    // 最后一个作品存储Id[...size]
                    int startIndex = size - 2 < 0 ? 0 : size - 2;
                    // With the same ids, worksId 50 gives tag 4, so the window is [40,50] and the
                    // next page is fetched.
                    ids = worksIdList.subList(startIndex, size);
                    // 请求更多数据
                    owner.repository.fetchNextWorksPage(owner.pageType, owner.param);

                } else if (tag > 0 && tag < size - 1) {
                    // 中间作品[tag-1...tag+1]
                    int startIndex = tag - 1;
                    int endIndex = tag + 2;
                    // With the same ids, worksId 30 gives tag 2 and subList(1, 4), that is
                    // [20,30,40].
                    ids = worksIdList.subList(startIndex, endIndex);
                } else {
                    // 位置值异常, 返回空列表
                    ids = new ArrayList<>();
                }

                lastWorksIds = worksIdList;
            }

            return CommunityRepositoryImpl.getWorksLocalDataSource(owner.repository).observeWorksByIds(ids);
        }
    }
