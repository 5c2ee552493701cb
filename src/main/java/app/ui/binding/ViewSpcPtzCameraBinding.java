/*
 * Binds the view_spc_ptz_camera layout by inflating it directly into a caller's parent. Its
 * children are then found by searching that parent, so the parent becomes the binding's root. bind
 * looks up three ProSettingItem views in order and throws a NullPointerException naming the first
 * missing id. The only inflate method is inflateInto, and there is no form that inflates without a
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

/**
 * Binding for {@link R.layout#view_spc_ptz_camera}.
 */
public final class ViewSpcPtzCameraBinding implements ViewBinding {
    /**
     * A plain View, not a layout subclass. With inflateInto this is the parent that received the
     * layout's views.
     */
    @NonNull
    public final View rootView;

    /**
     * Found under R.id.battery_volume; the other two items come from R.id.remain_photos and
     * R.id.remain_video_time.
     */
    @NonNull
    public final ProSettingItem batteryVolumeItem;

    @NonNull
    public final ProSettingItem remainPhotosItem;

    @NonNull
    public final ProSettingItem remainVideoTimeItem;

    public ViewSpcPtzCameraBinding(
            @NonNull View rootView,
            @NonNull ProSettingItem batteryVolumeItem,
            @NonNull ProSettingItem remainPhotosItem,
            @NonNull ProSettingItem remainVideoTimeItem
    ) {
        this.rootView = rootView;
        this.batteryVolumeItem = batteryVolumeItem;
        this.remainPhotosItem = remainPhotosItem;
        this.remainVideoTimeItem = remainVideoTimeItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings, view is never cast, so any View whose descendants carry the three
     * ids is accepted as the root.
     */
    @NonNull
    public static ViewSpcPtzCameraBinding bind(@NonNull View view) {
        // Holds the id being tried; after a failure it names the missing view in the exception.
        int id;
        missingId:
        {
            id = R.id.battery_volume;
            ProSettingItem batteryVolumeItem = ViewBindings.findChildViewById(view, id);
            if (batteryVolumeItem == null) {
                break missingId;
            }

            id = R.id.remain_photos;
            ProSettingItem remainPhotosItem = ViewBindings.findChildViewById(view, id);
            if (remainPhotosItem == null) {
                break missingId;
            }

            id = R.id.remain_video_time;
            ProSettingItem remainVideoTimeItem = ViewBindings.findChildViewById(view, id);
            // Inverted final check: success returns, and a null result leaves the block for the
            // throw.
            if (remainVideoTimeItem != null) {
                return new ViewSpcPtzCameraBinding(
                        view, batteryVolumeItem, remainPhotosItem, remainVideoTimeItem);
            }
        }
        // For example, if remain_photos is absent, id stays R.id.remain_photos and the message
        // ends with that name.
        String missingResourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    @NonNull
    public static ViewSpcPtzCameraBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // Explicit null check despite the NonNull annotation. A null parent fails here with the
        // message parent, before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null. Its return value is ignored.
        inflater.inflate(R.layout.view_spc_ptz_camera, parent);
        // Binds the parent rather than an inflated child, so getRoot returns parent. The lookups
        // may also match views with these ids that parent already held.
        return bind(parent);
    }
}
