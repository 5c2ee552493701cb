/*
 * Wraps the production fragment layout: a card with a product image, a RecyclerView, a status icon
 * and text, a tip text, and a ConstraintLayout Group. The inflate overloads create the tree and
 * pass it to bind. bind finds all seven children by ID in order, returning the binding only if
 * every one exists, and otherwise throwing with the name of the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.fragment_production that ProductionFragment uses.
 */
public final class ProductionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type must match the layout's root, because
   * bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding it hides
   * those views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tipText;

  private ProductionBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ImageView productImage, @NonNull RecyclerView recyclerView, @NonNull Group group, @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.productImage = productImage;
    this.recyclerView = recyclerView;
    this.group = group;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no layout params until something adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params but not attached. Attaching,
    // when asked, is done separately, and then the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductionBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Every lookup either succeeds or breaks to the throw after this block. There is no binding
    // with a partly null set of views.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A Group is a view in the tree, so it is found by ID like the other children.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Fails with a cast error if the given root is not a ConstraintLayout.
      return new ProductionBinding((ConstraintLayout) rootView, cardView, productImage, recyclerView, group, statusIcon, statusText, tipText);
    }
    // The name comes from the ID that was last assigned, which is the first one the lookup failed
    // to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
