/*
 * Binds the two text views of view_pro_setting_item, which is inflated straight into a
 * caller-supplied parent. The binding's root is therefore that parent, not a view of the layout's
 * own. bind needs both settings_name and settings_value under the given root and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class SettingsItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView settingsName;

    @NonNull
    public final TextView settingsValue;

    public SettingsItemBinding(@NonNull View rootView, @NonNull TextView settingsName,
                                @NonNull TextView settingsValue) {
        this.rootView = rootView;
        this.settingsName = settingsName;
        this.settingsValue = settingsValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Uses the two-argument inflate, which attaches the layout to parent, then binds parent.
     * Lookups walk parent's children in order, so if parent already holds views with these ids,
     * the earlier ones are returned.
     */
    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail with the message parent before any
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_pro_setting_item, parent);
        return SettingsItemBinding.bind(parent);
    }

    /**
     * A root that is not a ViewGroup has no children to search, so settings_name is reported as
     * missing.
     */
    @NonNull
    public static SettingsItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId:
        {
            id = R.ViewIds.settings_name;
            TextView settingsName = ViewBindings.findChildViewById(rootView, id);
            if (settingsName == null) {
                break missingId;
            }

            id = R.ViewIds.settings_value;
            TextView settingsValue = ViewBindings.findChildViewById(rootView, id);
            if (settingsValue == null) {
                break missingId;
            }

            return new SettingsItemBinding(rootView, settingsName, settingsValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
