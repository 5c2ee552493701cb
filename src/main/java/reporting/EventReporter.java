/*
 * Sends analytics events to the server and keeps a local database copy of any send that fails.
 * sendEvents serializes a list to JSON, posts it through CommonApi and yields true on a response
 * or false on any error. reportAll writes the list to the database only when that result is false.
 * uploadPending reads the stored events, resends them and deletes them once the resend succeeds.
 * The small function, predicate and consumer classes in this package each delegate back to these
 * static methods.
 */
package reporting;

import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;

import app.device.rx.StackTracePrinter;

import com.dorratec.net.BaseEntity;
import com.dorratec.statistics.api.CommonApi;
import com.dorratec.statistics.entity.EventEntity;

import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import statsdao.EventDao;
import statsdb.DatabaseHelper;

public class EventReporter {

    @NonNull
    public static EventDao getDatabase() {
        return DatabaseHelper.Holder.getInstance().getDatabase().eventDao();
    }

    @NonNull
    public static Single<Boolean> sendEvents(@NonNull List<EventEntity> list) {
        // observeOn moves the JSON, request-body and network steps onto the io scheduler.
        // onErrorReturnItem turns any upstream failure into false, so subscribers never receive an
        // error.
        return Single
                .just(list)
                .observeOn(Schedulers.io())
                .map(new EventToJsonFunction())
                .map(new JsonToRequestBodyFunction())
                .flatMap(CommonApi.INSTANCE::sendEventInfo)
                .map(new ToTrueFunction())
                .onErrorReturnItem(false);
    }


    public static void report(EventEntity entity) {
        if (entity == null) {
            return;
        }
        final List<EventEntity> list = Collections.singletonList(entity);
        reportAll(list);
    }

    public static void reportAll(List<EventEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // IsFalsePredicate lets only a failed result through, so the list is saved only after a
        // failed send. A true result completes without touching the database.
        sendEvents(list).filter(new IsFalsePredicate()).subscribe(new SaveEventsConsumer(list), new StackTracePrinter(0));
    }

    public static void uploadPending() {
        // NonEmptyListPredicate skips the request when nothing is stored. A failed resend leaves
        // the rows in place for the next call.
        getDatabase().getEvents().subscribeOn(Schedulers.io()).filter(new NonEmptyListPredicate()).flatMap(new FetchUnsentFunction()).subscribe(new StoreEventsConsumer(), new StackTracePrinter(0));
    }

    @NonNull
    public static RequestBody toRequestBody(@NonNull String json) {
        return RequestBody.create(MediaType.get("application/json"), json);
    }

    public static void storeLocally(List<EventEntity> list) {
        try {
            getDatabase().insertEvents(list);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public static void storeLocallyOnResult(List<EventEntity> list, Boolean ignored) {
        storeLocally(list);
    }

    public static void storeEvents(List<EventEntity> list) {
        // Deletes the given events rather than inserting them. It is reached only after a
        // successful resend.
        getDatabase().deleteEvents(list);
    }

    public static boolean isNotEmpty(List<EventEntity> list) {
        return !list.isEmpty();
    }

    public static MaybeSource<List<EventEntity>> fetchEvents(List<EventEntity> list) {
        return fetchUnsent(list);
    }

    public static MaybeSource<List<EventEntity>> fetchUnsent(List<EventEntity> list) {
        return sendEvents(list)
                        .filter(new UnboxBooleanPredicate()).map(new ConstantListFunction(list));
    }

    public static List<EventEntity> passThrough(List<EventEntity> list, Boolean ignored) {
        return list;
    }

    public static boolean isFalse(Boolean value) {
        return !value;
    }

    public static boolean isTrue(Boolean value) {
        return value;
    }

    public static Boolean toTrue(@NonNull BaseEntity baseEntity) {
        return true;
    }

    public static Boolean toTrueChecked(BaseEntity baseEntity) throws Exception {
        return true;
    }
}
