/*
 * Inflates or binds the camera dialog title-bar layout as a TitleBarBinding3. The shorter inflate
 * and bind overloads fill in DataBindingUtil's default component and pass on to the fuller ones,
 * which hand the layout id to the data-binding base. The constructor only forwards the views to
 * the parent binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorratec.zyplay.R;

/**
 * Data-binding base of R.layout.widget_dialog_cam_title_bar as the camera dialogs that name this type
 * include it: the same views as WidgetDialogCamTitleBarBinding, whose fields it keeps, so that one
 * binding (TitleDialogBindingImpl) serves both names.
 */
public abstract class TitleBarBinding3 extends WidgetDialogCamTitleBarBinding {
  public TitleBarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
     WidgetDialogLineBinding line, ImageButton titleImgLeftBtn, ImageButton titleImgRightBtn,
      Button titleRightBtn, Button titleRightBtnOval, TextView titleRightText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount, line, titleImgLeftBtn, titleImgRightBtn,
        titleRightBtn, titleRightBtnOval, titleRightText, titleText);
  }

  @NonNull
  public static TitleBarBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, so the view gets no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.widget_dialog_cam_title_bar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, no parent's layout params are applied, and the
    // caller must add the returned root view itself.
    return inflateInternal(inflater, R.layout.widget_dialog_cam_title_bar, null, false, bindingComponent);
  }

  public static TitleBarBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBinding3 bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind looks up the binding for this view and layout id; the explicit cast throws
    // ClassCastException when that binding is not a TitleBarBinding3.
    return (TitleBarBinding3)bind(bindingComponent, view, R.layout.widget_dialog_cam_title_bar);
  }
}
