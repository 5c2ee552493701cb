/*
 * Binds the cloud-parameters dialog layout: a root LinearLayout, a back ImageView and a
 * RecyclerView. The root is exposed twice, as rootView and as cloudParamLayout. inflate creates
 * the tree and defers to bind. bind finds the two real children and throws NullPointerException
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class SettingCloudParamsDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView cpBackImage;

    /**
     * Same instance as rootView; bind never searches for a separate child for it.
     */
    @NonNull
    public final LinearLayout cloudParamLayout;

    @NonNull
    public final RecyclerView sceneList;

    public SettingCloudParamsDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCpBack, @NonNull LinearLayout llCloudParamLayout,
            @NonNull RecyclerView rvScene) {
        this.rootView = rootView;
        this.cpBackImage = ivCpBack;
        this.cloudParamLayout = llCloudParamLayout;
        this.sceneList = rvScene;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingCloudParamsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps its own layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingCloudParamsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of inflation and done below only on request; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.setting_cloud_params_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingCloudParamsDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_cp_back is checked first; if it is absent, rv_scene is never searched and the
            // message names iv_cp_back.
            id = R.id.iv_cp_back;
            ImageView ivCpBack = ViewBindings.findChildViewById(rootView, R.id.iv_cp_back);
            if (ivCpBack != null) {
                // The root view itself is the cloud param layout.
                LinearLayout llCloudParamLayout = (LinearLayout) rootView;

                // id is updated before the RecyclerView lookup so a missing rv_scene is the ID
                // reported.
                id = R.id.rv_scene;
                RecyclerView rvScene = ViewBindings.findChildViewById(rootView, R.id.rv_scene);
                if (rvScene != null) {
                    // A root that is not a LinearLayout already fails at the earlier cast, before
                    // this constructor runs.
                    return new SettingCloudParamsDialogLayoutBinding((LinearLayout) rootView, ivCpBack,
                            llCloudParamLayout, rvScene);
                }
            }
            break missingId;
        }
        // Only reached after a failed lookup; the message names the resource the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
