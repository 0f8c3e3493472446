/*
 * Holds references to the views of a list screen that supports pull-to-refresh. The root is a
 * SwipeRefreshLayout, and the binding also keeps a RecyclerView and a TextView for callers to
 * reach directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Has the same type as rootView but is stored as its own field. The constructor receives the two
   * separately, so the code does not require them to be the same object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView text;

  public RefreshListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView text) {
    this.rootView = rootView;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the SwipeRefreshLayout given as rootView.
    return rootView;
  }

}
