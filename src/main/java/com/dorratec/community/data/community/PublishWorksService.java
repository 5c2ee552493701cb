package com.dorratec.community.data.community;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.PublishWorks;

/**
 * Publishes a work in the background, so that leaving the publish screen does not stop the upload:
 * each start runs PublishWorksTask.publish for the work it carries off the main thread, then the
 * service stops itself for that start.
 */
public class PublishWorksService extends Service {
    public static final String EXTRA_WORKS = "publish_works";

    public static void publish(Context context, PublishWorks works) {
        Intent intent = new Intent(context, PublishWorksService.class);
        intent.putExtra(EXTRA_WORKS, works);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final PublishWorks works = intent == null ? null : intent.getParcelableExtra(EXTRA_WORKS);
        if (works == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        AppExecutors.getInstance().networkIO().execute(() -> {
            try {
                PublishWorksTask.publish(works);
            } finally {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
