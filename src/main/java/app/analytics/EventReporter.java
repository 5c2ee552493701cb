/*
 * Uploads analytics events to a remote API and keeps failed batches in a local database for later
 * retry. reportEvent and reportEvents send a batch once through sendEventsAsync, and only when
 * that yields false do they insert the batch with saveEvents. flushPendingEvents reads the stored
 * events, uploads them as one batch and deletes exactly that list after a successful upload, so a
 * failed flush leaves the rows in place for the next call.
 */
package app.analytics;

import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;

import com.dorratec.statistics.api.CommonApi;
import com.dorratec.statistics.entity.EventEntity;

import statsdao.EventDao;

import statsdb.DatabaseHelper;

import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EventReporter {
    public static void reportEvent(EventEntity event) {
        if (event == null) {
            return;
        }
        reportEvents(Collections.singletonList(event));
    }

    /**
     * Does nothing for a null or empty list; otherwise the whole list goes out as one request and,
     * if that fails, is inserted as one batch.
     */
    public static void reportEvents(List<EventEntity> events) {
        if (events == null || events.isEmpty()) {
            return;
        }

        // Events that fail to upload are stored for a later retry
        sendEventsAsync(events)
                .filter(success -> !success)
                .subscribe(
                        flag -> saveEvents(events),
                        error -> error.printStackTrace()
                );
    }

    /**
     * Reads the store on the io scheduler and stops early when no events are stored; on a failed
     * upload sendAndCollect completes empty, so nothing is deleted.
     */
    public static void flushPendingEvents() {
        getStore().getEvents()
                .subscribeOn(Schedulers.io())
                .filter(EventReporter::hasEvents)
                .flatMap(EventReporter::sendAndCollect)
                .subscribe(
                        successfulEvents -> getStore().deleteEvents(successfulEvents),
                        error -> error.printStackTrace()
                );
    }

    private static boolean hasEvents(List<EventEntity> events) {
        return !events.isEmpty();
    }

    /**
     * Emits pendingEvents only when the upload succeeded and otherwise completes empty, which lets
     * the caller delete exactly the events that were sent.
     */
    public static MaybeSource<List<EventEntity>> sendAndCollect(List<EventEntity> pendingEvents) {
        return sendEventsAsync(pendingEvents)
                .filter(success -> success.booleanValue())
                .map(new ReturnListFunction(pendingEvents));
    }

    /**
     * Serializes the whole list into one JSON request body and sends it after switching to the io
     * scheduler; any response maps to true and any error to false, so the returned Single never
     * fails.
     */
    public static Single<Boolean> sendEventsAsync(@NonNull List<EventEntity> events) {
        return Single.just(events)
                .observeOn(Schedulers.io())
                .map(EventEntity::toJson)
                .map(json -> RequestBody.create(MediaType.get("application/json"), json))
                .flatMap(CommonApi.DEFAULT::sendEventInfo)
                .map(new TrueMapper())
                .onErrorReturnItem(Boolean.FALSE);
    }

    public static void saveEvents(List<EventEntity> events) {
        try {
            // Only SQLiteException is caught, and the events of a failed insert are not kept
            // anywhere else.
            getStore().insertEvents(events);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    public static EventDao getStore() {
        return DatabaseHelper.Holder.getInstance().getDatabase().eventDao();
    }

}
