/*
 * Consumer that hands each permission result, together with the stored presenter and context, to
 * SplashPresenter.updateReadyState. The Boolean is passed through unchanged, so a null result
 * reaches updateReadyState as null.
 */
package splash.listeners;

import android.content.Context;

import com.dorratec.zyplay.app.splash.SplashPresenter;

import java.util.function.Consumer;

public final class SplashPermissionConsumer implements Consumer<Boolean> {
    public final SplashPresenter splashActivity;
    public final Context context;

    public SplashPermissionConsumer(SplashPresenter splashActivity, Context context){
        this.splashActivity = splashActivity;
        this.context = context;
    }

    @Override
    public final void accept(Boolean granted) {
        SplashPresenter.updateReadyState(splashActivity, context, granted);
    }
}
