// Stand-in for Twitter Kit for Android (not on Maven Central), written from the app's callers:
// the tweet composer screen. It cannot post here: it reports a cancelled tweet (the broadcast the app's
// ShareFakeActivity listens for) and closes. Needs an <activity> entry in the manifest to be started.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.twitter.sdk.android.core.TwitterSession;

public class ComposerActivity extends Activity {
    public static final String ACTION_TWEET_COMPOSE_CANCEL = "com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL";
    static final String EXTRA_TEXT = "EXTRA_TEXT";
    static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
    static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent cancel = new Intent(ACTION_TWEET_COMPOSE_CANCEL);
        cancel.setPackage(getPackageName());
        sendBroadcast(cancel);
        finish();
    }

    public static class Builder {
        private final Context context;
        private String text;
        private Uri image;
        private TwitterSession session;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder image(Uri image) {
            this.image = image;
            return this;
        }

        public Builder session(TwitterSession session) {
            this.session = session;
            return this;
        }

        public Intent createIntent() {
            Intent intent = new Intent(context, ComposerActivity.class);
            intent.putExtra(EXTRA_TEXT, text);
            intent.putExtra(EXTRA_IMAGE_URI, image);
            if (session != null) intent.putExtra(EXTRA_USER_ID, session.getUserId());
            return intent;
        }
    }
}
