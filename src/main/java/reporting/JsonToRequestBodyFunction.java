/*
 * Mapping step in sendEvents that wraps the JSON string in an application/json OkHttp request
 * body.
 */
package reporting;

import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public final class JsonToRequestBodyFunction implements io.reactivex.functions.Function<String, okhttp3.RequestBody> {
    public JsonToRequestBodyFunction() {
    }

    @Override
    public final RequestBody apply(String it) {
        return EventReporter.toRequestBody(it);
    }
}
