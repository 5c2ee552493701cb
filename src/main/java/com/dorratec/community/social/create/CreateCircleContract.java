/*
 * Defines the create-or-edit circle screen as a view and presenter pair that call each other. The
 * presenter validates what the view returns from getName, getDescription and getTags, then asks
 * the view to upload an avatar and send the create or update request. Results flow back through
 * callbacks that the view's request methods accept. Location comes in as coordinates through a
 * LocationManager2 callback made by the presenter, and is reverse-geocoded with the view's
 * Geocoder.
 */
package com.dorratec.community.social.create;

import android.location.Geocoder;
import android.net.Uri;
import android.widget.CompoundButton;

import androidx.core.util.Pair;

import app.callback.MessageCallback;
import app.callback.RequestCallback;

import com.dorratec.community.data.database.model.Circle;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import map.location.LocationManager2;

import data.resource.Resource;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class CreateCircleContract {
    public interface CreateView extends MvpView<CreatePresenter>, ContextProvider {

        void setAvatarPath(String path);

        void setCircleName(String name);

        void setDescription(String description);

        void setLocation(String location);

        void setLocationHintVisible(boolean visible);

        void setLocationSwitchText(String text);

        void showLocationPicker();

        void showLocationLoading();

        void showLocationHint();

        void hideLocationHint();

        void hideLocationPicker();

        boolean isLocationHidden();

        /**
         * The presenter calls this with false before a submit starts and with true when an upload
         * or request fails.
         */
        void setLoading(boolean isLoading);

        void showDuplicateName();

        void setLocationText(String text);

        void showMessage(String text);

        void clearInput();

        void showCreated();

        /**
         * The presenter reads only the String half of each emitted pair and proceeds once the
         * observer completes.
         */
        void uploadAvatar(String path, DisposableObserver<Pair<Float, String>> observer);

        void showCircleCreated(String avatar, String name, String circleId);

        /** Upload progress of the avatar, in percent. */
        void onProgress(int progress);

        /**
         * The presenter passes 0 for both coordinates when isLocationHidden returns true.
         */
        void requestUpdateCircle(String avatar, String name, String description,
                                 double longitude, double latitude,
                                 final MessageCallback callback);

        /**
         * On success the callback receives the String that the presenter passes on as the circle
         * code.
         */
        void requestCreateCircle(String avatar, String name, String description,
                                 double longitude, double latitude, List<String> tags,
                                 RequestCallback<String> callback);

        /**
         * The presenter calls trim on the result, so this must not return null.
         */
        String getName();

        String getDescription();

        List<String> getTags();

        /**
         * The presenter calls this from a background executor and catches any failure it causes.
         */
        Geocoder getGeocoder();
    }

    public interface CreatePresenter extends Playable {

        void submitUpdate();

        LocationManager2.LocationCallback createLocationCallback();

        void onAvatarSelected(Uri uri);

        void onLocationSwitched(CompoundButton buttonView, boolean isChecked);

        void onCircleLoaded(Resource<Circle> resource);

        void submitCreate();
    }
}
