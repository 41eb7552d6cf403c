/*
 * Inflates or wraps the videos layout and exposes its RecyclerView and the TextView for the empty
 * case, both found by id under the root LinearLayout. Both inflate overloads end in bind, which
 * throws naming the first id not found. The binding sets no adapter, layout manager or visibility;
 * it only holds the two references.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the videos block of GameVideosView: the horizontal list of videos and the text shown when
 * there is none.
 */
public final class LayoutGameDetailsVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held exactly as found, with no adapter or layout manager attached by the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The binding does not toggle this against recyclerView; both views keep whatever visibility the
   * layout gives them.
   */
  @NonNull
  public final TextView tvNoVideos;

  private LayoutGameDetailsVideosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNoVideos) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNoVideos = tvNoVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailsVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML get no LayoutParams until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailsVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root is added only by the addView below. A null parent is
    // fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.layout_game_details_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailsVideosBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      // recyclerView is looked up before tvNoVideos, so if both are missing, the message names
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoVideos;
      TextView tvNoVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideos == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A top view that is not a
      // LinearLayout then fails with ClassCastException.
      return new LayoutGameDetailsVideosBinding((LinearLayout) rootView, recyclerView, tvNoVideos);
    }
    // Reached only by a break. getResourceName turns the id left from the failed lookup into a
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
