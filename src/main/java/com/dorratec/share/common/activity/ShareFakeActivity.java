/*
 * Hosts a share through ShareManager in a short-lived activity and relays the outcome to the
 * callback stored in ShareManager. start packs the platform and a type string into extras.
 * onCreate reads them and stops if no callback is stored. For TWITTER it registers a receiver for
 * the three composer broadcast actions, then calls shareWithType. Outcomes arrive through the
 * wrapper callback in share or through TweetResultReceiver broadcasts, and both finish the
 * activity, while onActivityResult forwards results to ShareManager. onDestroy unregisters the
 * receiver if one was registered.
 */
package com.dorratec.share.common.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorratec.share.common.constant.SupportedPlatformEnum;

import callback.ShareCallback;

import log.Logger;

import share2.ShareManager;

/**
 * Host activity for sharing. It starts the share, forwards the outcome to the callback from
 * ShareManager, and closes.
 */
public class ShareFakeActivity extends Activity {
    public ShareCallback listener;
    /**
     * Set only when registerTweetReceiver runs for TWITTER; onDestroy uses the null check to skip
     * unregistering for other platforms.
     */
    public TweetResultReceiver receiver;
    public static final String EXTRA_SHARE_PLATFORM = "SHARE_PLATFORM";
    public static final String EXTRA_SHARE_TYPE = "SHARE_TYPE";
    public static final String ACTION_UPLOAD_SUCCESS = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";
    public static final String ACTION_UPLOAD_FAILURE = "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE";
    public static final String ACTION_TWEET_COMPOSE_CANCEL = "com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL";

    public static void start(Context context, SupportedPlatformEnum platform, String type) {
        Intent intent = new Intent(context, ShareFakeActivity.class);
        Bundle bundle = new Bundle();
        // The platform enum is stored as a Serializable, and onCreate casts it back from the
        // extras bundle.
        bundle.putSerializable(EXTRA_SHARE_PLATFORM, platform);
        bundle.putString(EXTRA_SHARE_TYPE, type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public final void registerTweetReceiver(SupportedPlatformEnum platform) {
        if (SupportedPlatformEnum.TWITTER == platform) {
            receiver = new TweetResultReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_UPLOAD_SUCCESS);
            intentFilter.addAction(ACTION_UPLOAD_FAILURE);
            intentFilter.addAction(ACTION_TWEET_COMPOSE_CANCEL);
            registerReceiver(receiver, intentFilter);
        }
    }

    public class TweetResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the callback again from ShareManager instead of relying on the field, so the
            // broadcast reaches whatever callback is stored when it arrives.
            listener = ShareManager.getCallback();
            String action = intent.getAction();
            // The activity finishes on any received broadcast, even when no callback is stored.
            finish();
            if (listener == null) {
                Logger.e("ShareFakeActivity:" + SupportedPlatformEnum.TWITTER + "分享回调接口为null");
                return;
            }

            if (ACTION_UPLOAD_SUCCESS.equals(action)) {
                listener.onComplete();

            } else if (ACTION_UPLOAD_FAILURE.equals(action)) {
                // Upload failure is reported with error code 5 and a fixed message.
                listener.onError(5, "推特分享失败");

            } else if (ACTION_TWEET_COMPOSE_CANCEL.equals(action)) {
                listener.onCancel();

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are present when the activity is launched through start.
        SupportedPlatformEnum platform = (SupportedPlatformEnum) getIntent().getExtras().get(EXTRA_SHARE_PLATFORM);
        String type = getIntent().getStringExtra(EXTRA_SHARE_TYPE);

        listener = ShareManager.getCallback();
        if (listener == null) {
            Logger.e("ShareFakeActivity:" + platform + "分享回调接口为null");
            finish();
            return;
        }
        // The receiver is registered before the share begins, so composer broadcasts sent during
        // the share can be caught.
        registerTweetReceiver(platform);
        share(platform, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public final void share(SupportedPlatformEnum platform, String type) {
        ShareManager.shareWithType(this, platform, type, new ShareCallback() {
            @Override
            public void onComplete() {
                // Unlike the login host, these calls run on whichever thread ShareManager invokes
                // the wrapper from.
                finish();
                ShareFakeActivity.this.listener.onComplete();
            }

            @Override
            public void onCancel() {
                finish();
                ShareFakeActivity.this.listener.onCancel();
            }

            @Override
            public void onError(int error, String msg) {
                finish();
                ShareFakeActivity.this.listener.onError(error, msg);
            }
        });

    }
}
