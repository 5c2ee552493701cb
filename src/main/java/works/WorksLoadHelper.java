/*
 * Holds one static method taking a works callback and a raw Resource; its body is empty, so
 * calling it has no effect.
 */
package works;

import data.resource.Resource;

/**
 * 加载作品回调
 */
public final class WorksLoadHelper{


    public static void onDataLoaded(WorksContract.WorksListCallback callback, Resource resource) {
    }


}
