/*
 * Holds references to a layout with a ConstraintLayout root and two text views, so callers can set
 * both texts directly. The constructor also receives an image and a label view, which the binding
 * does not expose.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView labelText, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored ConstraintLayout root, which is the view to attach or display.
    return rootView;
  }
}
