/*
 * Binds the widget_shap_top layout, which has no child views with ids. Only the root is kept, so
 * bind just wraps the view it is given after a null check. inflate creates the layout and passes
 * it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.R;

public final class ShapTopBinding
  implements ViewBinding
{
  @NonNull
  public final View rootView;
  
  public ShapTopBinding(@NonNull View rootView)
  {
    this.rootView = rootView;
  }
  
  @NonNull
  public static ShapTopBinding bind(@NonNull View rootView)
  {
    // No child lookups are needed. The only failure is a null root, which throws a
    // NullPointerException whose message is "rootView".
    if (rootView != null) {
      return new ShapTopBinding(rootView);
    }
    throw new NullPointerException("rootView");
  }
  
  @NonNull
  public static ShapTopBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ShapTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflates unattached, then adds the view to parent only if asked. parent must be non-null in
    // that case.
    View view = inflater.inflate(R.layout.widget_shap_top, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public View getRoot()
  {
    return this.rootView;
  }
}
