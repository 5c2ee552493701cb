/*
 * Singleton that posts a caller-supplied statistics string to the app API and ignores the outcome.
 * Success and error handlers are empty, so nothing is reported back to the caller.
 */
package app.repository2;

import com.dorratec.net.BaseEntity;
import com.dorratec.zyplay.app.api.AppApi;

import app.errors.BaseNetCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StatisticsManager {

    public static final String TAG = "StatisticsManager";
    public static volatile StatisticsManager instance;

    public StatisticsManager(){}

    public static StatisticsManager getInstance(){
        // Double-checked locking over the volatile instance, so concurrent first calls share a
        // single object.
        if(instance==null){
            synchronized (StatisticsManager.class){
                if(instance==null){
                    instance=new StatisticsManager();
                }
            }
        }
        return instance;
    }
    public void sendInfo(String info){
        // The string is sent unchanged as the request body with the application/json media type,
        // so the caller must pass already serialized JSON text.
        AppApi.INSTANCE.sendInfo(RequestBody.create(MediaType.parse("application/json"), info)).enqueue(new BaseNetCallback<BaseEntity>(0) {
            public void onResponse(BaseEntity models) {
            }

            @Override
            public void onError(Throwable t, int httpCode, String errorMsg) {

            }
            @Override
            public void onSuccess(BaseEntity models) {

            }
        });
    }

}
