/*
 * Holds a root view and one child view named amounts, both typed only as View, so callers cast
 * them if they need anything more specific.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPairBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewPairBinding(@NonNull View rootView, @NonNull View amounts) {
    this.rootView = rootView;
    this.amounts = amounts;
  }

  @NonNull
  public final View amounts;

  @NonNull
  @Override
  public View getRoot() {
    // Returns the view passed in as rootView.
    return rootView;
  }
}
