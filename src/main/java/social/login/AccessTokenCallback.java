/*
 * Turns the outcome of a Graph me request into a login result. On success it reads the user id,
 * stores it in the shared bundle, and passes the result of
 * CameraContract.Companion.createFromBundle to the presenter. A null response, a null or absent
 * id, or a failed request reaches the presenter's onError instead.
 */
package social.login;

import android.os.Bundle;

import graph.GraphUtils;

import com.facebook.AccessTokenSource;
import com.facebook.FacebookException;

import java.util.Date;

import org.json.JSONObject;

import app.annotation.MaybeNull;

public final class AccessTokenCallback implements GraphUtils.MeRequestCallback {

    public final Bundle bundle;

    public final CameraContract.Presenter presenter;

    public final String tokenArgument;

    public AccessTokenCallback(Bundle bundle, CameraContract.Presenter presenter, String tokenArgument) {
        this.bundle = bundle;
        this.presenter = presenter;
        this.tokenArgument = tokenArgument;
    }

    @Override
    public void onSuccess(@MaybeNull JSONObject response) {
        try {
            // getString throws a JSONException when "id" is absent, and the catch below handles
            // it.
            String userId = response == null ? null : response.getString("id");
            if (userId != null) {
                this.bundle.putString("user_id", userId);
                this.presenter.onSuccess(CameraContract.Companion.createFromBundle(null, this.bundle, AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(), this.tokenArgument));
                return;
            }
            // Throwing here sends a null response or null id into the same catch, so every
            // success-path failure reports one missing-user-id error.
            throw new IllegalStateException("Required value was null.");
        } catch (Exception e) {
            this.presenter.onError(new FacebookException("Unable to generate access token due to missing user id"));
        }
    }

    @Override
    public void onFailure(@MaybeNull FacebookException facebookException) {
        this.presenter.onError(facebookException);
    }
}
