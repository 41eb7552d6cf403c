/*
 * Binds the favorite players layout's seven child views to public fields for the screens that edit
 * such a team. inflate builds the layout detached, adds it to the parent only when asked, and
 * hands it to bind. bind checks each id in the order btnSearch, etSearch, layoutSearch,
 * progressBar, recyclerView, toolbar, tvNoContent. It stops at the first that is absent and throws
 * NullPointerException with that view's resource name. Since nothing is returned until every
 * lookup succeeds, each public field is set on any binding a caller gets.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

/**
 * Binding for R.layout.activity_favorite_players, the screens that add players to a favorite
 * players team or remove them: the toolbar, the name search (shown when adding), the players list
 * and the progress and empty texts.
 */
public final class ActivityFavoritePlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * Found by its own id, separately from etSearch and btnSearch, so the layout must contain all
   * three ids even when the search is not shown.
   */
  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * A CircularProgressIndicator, not a plain ProgressBar; if the layout's view has another type,
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Also required by bind, though a screen may keep it hidden.
   */
  @NonNull
  public final TextView tvNoContent;

  /**
   * Private; bind is the only caller, after all seven lookups have succeeded.
   */
  private ActivityFavoritePlayersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSearch, @NonNull EditText etSearch,
      @NonNull LinearLayout layoutSearch, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritePlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritePlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached whatever attachToParent says, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_favorite_players, parent, false);
    // parent must be non-null here; the one-argument overload never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritePlayersBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      return new ActivityFavoritePlayersBinding((LinearLayout) rootView, btnSearch, etSearch,
          layoutSearch, progressBar, recyclerView, toolbar, tvNoContent);
    }
    // Reports only the first missing id, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
