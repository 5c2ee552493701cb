/*
 * Binds a name TextView and a value TextView that a merge-style layout places directly into a
 * caller's container. The binding's root is therefore that container, not a view of its own.
 * inflate requires a parent, inflates into it, and binds over it. bind looks up both ids under
 * whatever view it is given and throws a NullPointerException naming the first one that is
 * missing.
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

public final class SettingItemBinding implements ViewBinding
{

    /**
     * Either the parent container passed to inflate or whatever view was passed to bind; the
     * layout does not create it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView value;

    public SettingItemBinding(
            @NonNull View rootView,
            @NonNull TextView name,
            @NonNull TextView value)
    {
        this.rootView = rootView;
        this.name = name;
        this.value = value;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootView;
    }

    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent)
    {
        // With no container, this throws a NullPointerException with the message parent before
        // anything is inflated.
        if (parent == null)
        {
            throw new NullPointerException("parent");
        }
        // Merge layout: the views are added straight into the parent.
        inflater.inflate(R.layout.widget_spc_setting_item, parent);
        // Binds over the parent, because a merge layout leaves no single inflated view to bind.
        return bind(parent);
    }

    @NonNull
    public static SettingItemBinding bind(@NonNull View rootView)
    {
        // Holds the id being searched, so a break leaves it naming the missing view.
        int id;
        missingId:
        {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null)
            {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null)
            {
                break missingId;
            }

            // No cast is applied to the root, so any View type is accepted here.
            return new SettingItemBinding(rootView, name, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
