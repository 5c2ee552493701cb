/*
 * Holds typed references to the views of the fragment_clip_frame layout. Its root is a
 * LinearLayout, and under it sit five FrameEffectView panels, five ImageButtons, a CustomerLine
 * and an included title layout. Callers get an instance in one of two ways: from inflate, which
 * builds the layout and hands its root to bind, or from bind called directly on a view that is
 * already inflated. bind looks up each required id in a fixed order and either returns a fully
 * populated binding or throws an exception naming the first id it could not find. Every field is
 * final and set once in the constructor, so an instance never changes which views it points at.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.clip.frame.FrameEffectView;
import com.dorratec.editor.widget.CustomerLine;

/**
 * {@link ViewBinding}
 *
 * @type layout/fragment_clip_frame
 * @id R.layout.fragment_clip_frame
 * Views:
 * {@link LinearLayout}
 * |-- {@link FrameEffectView} &#64;id/clip_ad_brightness_ad，</br>
 * |-- {@link FrameEffectView} &#64;id/clip_ad_color_temperature_ad，</br>
 * |-- {@link FrameEffectView} &#64;id/clip_ad_contrast_ad，</br>
 * |-- {@link FrameEffectView} &#64;id/clip_ad_saturationp_ad，</br>
 * |-- {@link FrameEffectView} &#64;id/clip_ad_tonal_ad，</br>
 * |-- {@link CustomerLine} &#64;id/customer_line，</br>
 * |-- {@link ImageButton} &#64;id/img_clip_ad_brightness，</br>
 * |-- {@link ImageButton} &#64;id/img_clip_ad_color_temperature，</br>
 * |-- {@link ImageButton} &#64;id/img_clip_ad_contrast，</br>
 * |-- {@link ImageButton} &#64;id/img_clip_ad_saturation，</br>
 * |-- {@link ImageButton} &#64;id/img_clip_ad_tonal，</br>
 * |-- {@link ItemClipChildTitleBinding} &#64;id/item_clip_child_title</br>
 */
@SuppressWarnings("unused")
public final class FragmentClipFrameBinding implements ViewBinding {
    /**
     * The layout's root, which getRoot also returns. bind fills it by casting the view it was
     * given, so it is the very object the caller passed to bind.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The five FrameEffectView fields come from the clip_ad_*_ad ids in bind; for example,
     * brightnessView is the view found at clip_ad_brightness_ad.
     */
    @NonNull
    public final FrameEffectView brightnessView;

    @NonNull
    public final FrameEffectView colorTemperatureView;

    @NonNull
    public final FrameEffectView contrastView;

    /**
     * Bound to the id clip_ad_saturationp_ad, spelled exactly as bind uses it. Renaming that id in
     * the layout needs the same change in bind, or every bind call will throw.
     */
    @NonNull
    public final FrameEffectView saturationView;

    @NonNull
    public final FrameEffectView tonalView;

    @NonNull
    public final CustomerLine customerLine;

    /**
     * The five ImageButton fields come from the img_clip_ad_* ids and use the same effect names as
     * the FrameEffectView fields; for example, brightnessButton is found at
     * img_clip_ad_brightness.
     */
    @NonNull
    public final ImageButton brightnessButton;

    @NonNull
    public final ImageButton colorTemperatureButton;

    @NonNull
    public final ImageButton contrastButton;

    @NonNull
    public final ImageButton saturationButton;

    @NonNull
    public final ImageButton tonalButton;

    /**
     * A binding object for the included title layout rather than a raw view. bind finds the view
     * at item_clip_child_title and wraps it with ItemClipChildTitleBinding.bind.
     */
    @NonNull
    public final ItemClipChildTitleBinding itemClipChildTitle;

    public FragmentClipFrameBinding(@NonNull LinearLayout rootLayout,
                                     @NonNull FrameEffectView brightnessView,
                                     @NonNull FrameEffectView colorTemperatureView,
                                     @NonNull FrameEffectView contrastView,
                                     @NonNull FrameEffectView saturationView,
                                     @NonNull FrameEffectView tonalView,
                                     @NonNull CustomerLine customerLine,
                                     @NonNull ImageButton brightnessButton,
                                     @NonNull ImageButton colorTemperatureButton,
                                     @NonNull ImageButton contrastButton,
                                     @NonNull ImageButton saturationButton,
                                     @NonNull ImageButton tonalButton,
                                     @NonNull ItemClipChildTitleBinding itemClipChildTitle) {
        this.rootLayout = rootLayout;
        this.brightnessView = brightnessView;
        this.colorTemperatureView = colorTemperatureView;
        this.contrastView = contrastView;
        this.saturationView = saturationView;
        this.tonalView = tonalView;
        this.customerLine = customerLine;
        this.brightnessButton = brightnessButton;
        this.colorTemperatureButton = colorTemperatureButton;
        this.contrastButton = contrastButton;
        this.saturationButton = saturationButton;
        this.tonalButton = tonalButton;
        this.itemClipChildTitle = itemClipChildTitle;
    }

    /**
     * Typed form of getRoot; it returns the same LinearLayout, so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentClipFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build the root's layout params, because false is passed to the
     * inflater. The root is then added by hand when attachToParent is true, so parent must be
     * non-null in that case. The new tree then goes through bind like any other view.
     */
    @NonNull
    public static FragmentClipFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_clip_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of fragment_clip_frame, because the final constructor
     * call casts it and any other root type throws ClassCastException.
     */
    @NonNull
    public static FragmentClipFrameBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up at that moment. When a lookup fails and control
        // breaks out of the block, id still names the missing view for the error message below.
        int id;
        // Breaking out of this labelled block is the only way to reach the throw; the return
        // inside the block is the success path.
        missingId:
        {
            // Lookups run in this order and stop at the first null. If both clip_ad_brightness_ad
            // and customer_line were missing, the message would name only clip_ad_brightness_ad.
            id = R.id.clip_ad_brightness_ad;
            FrameEffectView brightnessView = ViewBindings.findChildViewById(rootView, id);
            if (brightnessView == null) {
                break missingId;
            }

            id = R.id.clip_ad_color_temperature_ad;
            FrameEffectView colorTemperatureView = ViewBindings.findChildViewById(rootView, id);
            if (colorTemperatureView == null) {
                break missingId;
            }

            id = R.id.clip_ad_contrast_ad;
            FrameEffectView contrastView = ViewBindings.findChildViewById(rootView, id);
            if (contrastView == null) {
                break missingId;
            }

            id = R.id.clip_ad_saturationp_ad;
            FrameEffectView saturationView = ViewBindings.findChildViewById(rootView, id);
            if (saturationView == null) {
                break missingId;
            }

            id = R.id.clip_ad_tonal_ad;
            FrameEffectView tonalView = ViewBindings.findChildViewById(rootView, id);
            if (tonalView == null) {
                break missingId;
            }

            id = R.id.customer_line;
            CustomerLine customerLine = ViewBindings.findChildViewById(rootView, id);
            if (customerLine == null) {
                break missingId;
            }

            id = R.id.img_clip_ad_brightness;
            ImageButton brightnessButton = ViewBindings.findChildViewById(rootView, id);
            if (brightnessButton == null) {
                break missingId;
            }

            id = R.id.img_clip_ad_color_temperature;
            ImageButton colorTemperatureButton = ViewBindings.findChildViewById(rootView, id);
            if (colorTemperatureButton == null) {
                break missingId;
            }

            id = R.id.img_clip_ad_contrast;
            ImageButton contrastButton = ViewBindings.findChildViewById(rootView, id);
            if (contrastButton == null) {
                break missingId;
            }

            id = R.id.img_clip_ad_saturation;
            ImageButton saturationButton = ViewBindings.findChildViewById(rootView, id);
            if (saturationButton == null) {
                break missingId;
            }

            id = R.id.img_clip_ad_tonal;
            ImageButton tonalButton = ViewBindings.findChildViewById(rootView, id);
            if (tonalButton == null) {
                break missingId;
            }

            id = R.id.item_clip_child_title;
            // Looked up as a plain View, because only the included layout's own binding class
            // resolves the children inside it.
            View itemClipChildTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemClipChildTitle == null) {
                break missingId;
            }
            // Runs only after the item_clip_child_title lookup succeeds, so a missing include is
            // reported with this layout's id before the nested binding is ever built.
            ItemClipChildTitleBinding binding = ItemClipChildTitleBinding.bind(itemClipChildTitle);

            return new FragmentClipFrameBinding((LinearLayout) rootView,
                    brightnessView,
                    colorTemperatureView,
                    contrastView,
                    saturationView,
                    tonalView,
                    customerLine,
                    brightnessButton,
                    colorTemperatureButton,
                    contrastButton,
                    saturationButton,
                    tonalButton,
                    binding);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, such as one
        // ending in id/customer_line, so the exception text names the view rather than showing a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Any missing required view ends in this NullPointerException, so bind never returns a
        // partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
