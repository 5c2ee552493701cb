/*
 * Collects typed references to the twenty child views of a screen layout with a ConstraintLayout
 * root: a CameraView, a FaceDetectView and a TrackView, a ProCameraParametersView, a
 * CircleFrameLayout, a PointProgressBar, a ProRecordingText, several TextViews and a set of
 * ImageViews. inflate creates the layout and passes its root to bind. bind looks up each child by
 * id in a fixed order and returns a binding only when all twenty are present. The first absent id
 * ends the lookups and is reported by resource name in a NullPointerException, so the ids after it
 * are never checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.android.CameraView;
import com.dorratec.playcommon.widget.view.CircleFrameLayout;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.FaceDetectView;
import com.dorratec.zyplay.app.camera.TrackView;
import com.dorratec.zyplay.app.pro.ui.pop.ProCameraParametersView;
import com.dorratec.zyplay.app.pro.ui.view.ProRecordingText;
import com.dorratec.zyplay.common.widget.PointProgressBar;

public final class ProBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView accessoryImg;

    @NonNull
    public final ImageView bleImg;

    /**
     * Found under the id cameraview, which is all lowercase, unlike the field name.
     */
    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ImageView delayImg;

    /**
     * Comes from the id delay_tv, which is looked up right after delay_img.
     */
    @NonNull
    public final TextView delayText;

    /**
     * Comes from the id face_view.
     */
    @NonNull
    public final FaceDetectView faceDetectView;

    @NonNull
    public final ImageView filterImg;

    /**
     * Found by the id filterLayout, which is checked after filter_img, so when both are absent
     * only filter_img is reported.
     */
    @NonNull
    public final CircleFrameLayout filterLayout;

    @NonNull
    public final ImageView flashImg;

    @NonNull
    public final ImageView galleryImg;

    @NonNull
    public final ImageView hdrImg;

    @NonNull
    public final ImageView homeImg;

    @NonNull
    public final ProCameraParametersView paramsView;

    @NonNull
    public final TextView phoneBattery;

    @NonNull
    public final PointProgressBar pointProgressBar;

    @NonNull
    public final TextView ptzBattery;

    @NonNull
    public final ProRecordingText recordingText;

    @NonNull
    public final ImageView takenImg;

    @NonNull
    public final ImageView trackImg;

    /**
     * trackView and trackImg come from the distinct ids trackView and track_img and have different
     * types, TrackView and ImageView.
     */
    @NonNull
    public final TrackView trackView;

    /**
     * Each argument is stored unchanged. Many parameters share the type ImageView, so an argument
     * swapped here or in the call in bind still compiles and puts the wrong view into a field.
     */
    public ProBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView accessoryImg,
                      @NonNull ImageView bleImg, @NonNull CameraView cameraView,
                      @NonNull ImageView delayImg, @NonNull TextView delayText,
                      @NonNull FaceDetectView faceDetectView, @NonNull ImageView filterImg,
                      @NonNull CircleFrameLayout filterLayout, @NonNull ImageView flashImg,
                      @NonNull ImageView galleryImg, @NonNull ImageView hdrImg,
                      @NonNull ImageView homeImg, @NonNull ProCameraParametersView paramsView,
                      @NonNull TextView phoneBattery, @NonNull PointProgressBar pointProgressBar,
                      @NonNull TextView ptzBattery, @NonNull ProRecordingText recordingText,
                      @NonNull ImageView takenImg, @NonNull ImageView trackImg,
                      @NonNull TrackView trackView) {
        this.rootView = rootView;
        this.accessoryImg = accessoryImg;
        this.bleImg = bleImg;
        this.cameraView = cameraView;
        this.delayImg = delayImg;
        this.delayText = delayText;
        this.faceDetectView = faceDetectView;
        this.filterImg = filterImg;
        this.filterLayout = filterLayout;
        this.flashImg = flashImg;
        this.galleryImg = galleryImg;
        this.hdrImg = hdrImg;
        this.homeImg = homeImg;
        this.paramsView = paramsView;
        this.phoneBattery = phoneBattery;
        this.pointProgressBar = pointProgressBar;
        this.ptzBattery = ptzBattery;
        this.recordingText = recordingText;
        this.takenImg = takenImg;
        this.trackImg = trackImg;
        this.trackView = trackView;
    }

    /**
     * getRootView gives the root with its ConstraintLayout type, while getRoot returns the same
     * object as a View.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // attachToRoot is false, so this returns the layout root; returning the parent would make
        // bind search the wrong view.
        View root = inflater.inflate(R.layout.activity_pro, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; the one-argument inflate passes null
            // with false and skips this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Each lookup below assigns id before searching, so when the block is left early, id
        // equals the id that failed.
        missingId:
        {
            id = R.id.accessory_img;
            ImageView accessoryImg = ViewBindings.findChildViewById(rootView, id);
            if (accessoryImg == null) {
                break missingId;
            }

            id = R.id.ble_img;
            ImageView bleImg = ViewBindings.findChildViewById(rootView, id);
            if (bleImg == null) {
                break missingId;
            }

            id = R.id.cameraview;
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.delay_img;
            ImageView delayImg = ViewBindings.findChildViewById(rootView, id);
            if (delayImg == null) {
                break missingId;
            }

            id = R.id.delay_tv;
            TextView delayText = ViewBindings.findChildViewById(rootView, id);
            if (delayText == null) {
                break missingId;
            }

            id = R.id.face_view;
            FaceDetectView faceDetectView = ViewBindings.findChildViewById(rootView, id);
            if (faceDetectView == null) {
                break missingId;
            }

            id = R.id.filter_img;
            ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
            if (filterImg == null) {
                break missingId;
            }

            id = R.id.filterLayout;
            CircleFrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.flash_img;
            ImageView flashImg = ViewBindings.findChildViewById(rootView, id);
            if (flashImg == null) {
                break missingId;
            }

            id = R.id.gallery_img;
            ImageView galleryImg = ViewBindings.findChildViewById(rootView, id);
            if (galleryImg == null) {
                break missingId;
            }

            id = R.id.hdr_img;
            ImageView hdrImg = ViewBindings.findChildViewById(rootView, id);
            if (hdrImg == null) {
                break missingId;
            }

            id = R.id.home_img;
            ImageView homeImg = ViewBindings.findChildViewById(rootView, id);
            if (homeImg == null) {
                break missingId;
            }

            id = R.id.paramsView;
            ProCameraParametersView paramsView = ViewBindings.findChildViewById(rootView, id);
            if (paramsView == null) {
                break missingId;
            }

            id = R.id.phone_battery;
            TextView phoneBattery = ViewBindings.findChildViewById(rootView, id);
            if (phoneBattery == null) {
                break missingId;
            }

            id = R.id.pointProgressBar;
            PointProgressBar pointProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (pointProgressBar == null) {
                break missingId;
            }

            id = R.id.ptz_battery;
            TextView ptzBattery = ViewBindings.findChildViewById(rootView, id);
            if (ptzBattery == null) {
                break missingId;
            }

            id = R.id.recording_text;
            ProRecordingText recordingText = ViewBindings.findChildViewById(rootView, id);
            if (recordingText == null) {
                break missingId;
            }

            id = R.id.taken_img;
            ImageView takenImg = ViewBindings.findChildViewById(rootView, id);
            if (takenImg == null) {
                break missingId;
            }

            id = R.id.track_img;
            ImageView trackImg = ViewBindings.findChildViewById(rootView, id);
            if (trackImg == null) {
                break missingId;
            }

            id = R.id.trackView;
            TrackView trackView = ViewBindings.findChildViewById(rootView, id);
            if (trackView == null) {
                break missingId;
            }

            // The root is cast only after all twenty lookups succeed, so a missing child is
            // reported before a root of the wrong type would raise ClassCastException.
            return new ProBinding((ConstraintLayout) rootView, accessoryImg, bleImg, cameraView, delayImg,
                    delayText, faceDetectView, filterImg, filterLayout, flashImg, galleryImg, hdrImg,
                    homeImg, paramsView, phoneBattery, pointProgressBar, ptzBattery, recordingText,
                    takenImg, trackImg, trackView);
        }
        // For example, if delay_tv is missing, the four views before it are found, id equals
        // R.id.delay_tv, the message ends with that resource name, and the remaining fifteen ids
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same root as getRootView, typed as View for the ViewBinding interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
