/*
 * Data binding class for the feedback image item layout, exposing a delete button and an image
 * view. It is abstract, and every factory method goes through ViewDataBinding. ViewDataBinding
 * inflates or binds the layout and returns the concrete subclass the data binding library pairs
 * with that layout. The overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take it explicitly.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;

public abstract class FeedbackImageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ivDelete;

    @NonNull
    public final ImageView ivImage;

    /**
     * The first three arguments go straight to ViewDataBinding; _localFieldCount is the number of
     * observable local fields the base class tracks.
     */
    public FeedbackImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageButton ivDelete, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
    }

    @NonNull
    public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates me_feedback_image_item against the given parent and attach
        // flag, then creates the binding using the supplied component.
        return ViewDataBinding.<FeedbackImageItemBinding>inflateInternal(inflater, R.layout.me_feedback_image_item, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<FeedbackImageItemBinding>inflateInternal(inflater, R.layout.me_feedback_image_item, null, false, component);
    }

    @Deprecated
    public static FeedbackImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind producing the binding registered for
        // me_feedback_image_item.
        return (FeedbackImageItemBinding) ViewDataBinding.bind(component, view, R.layout.me_feedback_image_item);
    }
}
