/*
 * Holds typed references to the views of fragment_game_plays, and a binding is only built after
 * every required child has been found. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent by hand if asked, and then call bind. The buttons, toggle groups,
 * lists, progress indicator and text are found by searching under the root. The swipe layout is
 * the root itself, so bind takes it by casting rootView instead of searching, which makes getRoot
 * and swipeLayout the same object.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

/**
 * Binds the play-by-play tab: the all/scoring and sort toggles, the period index, the list of
 * drives and plays, the empty text and the progress indicator. The root is the SwipeRefreshLayout,
 * also bound as swipeLayout.
 */
public final class FragmentGamePlaysBinding implements ViewBinding {
  /**
   * The same object as swipeLayout; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnShowAllPlays;

  @NonNull
  public final MaterialButton btnShowScoring;

  @NonNull
  public final MaterialButton btnSortAscending;

  @NonNull
  public final MaterialButton btnSortDescending;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroupScoring;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroupSorting;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rlGameDrives;

  @NonNull
  public final RecyclerView rlGameIndices;

  /**
   * Not found by id: it is rootView cast to SwipeRefreshLayout, so it always equals getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoPlays;

  /**
   * Receives the root twice, once as rootView and once as swipeLayout, and bind passes the same
   * object for both.
   */
  private FragmentGamePlaysBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnShowAllPlays, @NonNull MaterialButton btnShowScoring,
      @NonNull MaterialButton btnSortAscending, @NonNull MaterialButton btnSortDescending,
      @NonNull MaterialButtonToggleGroup buttonGroupScoring,
      @NonNull MaterialButtonToggleGroup buttonGroupSorting,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView rlGameDrives,
      @NonNull RecyclerView rlGameIndices, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvNoPlays) {
    this.rootView = rootView;
    this.btnShowAllPlays = btnShowAllPlays;
    this.btnShowScoring = btnShowScoring;
    this.btnSortAscending = btnSortAscending;
    this.btnSortDescending = btnSortDescending;
    this.buttonGroupScoring = buttonGroupScoring;
    this.buttonGroupSorting = buttonGroupSorting;
    this.progressBar = progressBar;
    this.rlGameDrives = rlGameDrives;
    this.rlGameIndices = rlGameIndices;
    this.swipeLayout = swipeLayout;
    this.tvNoPlays = tvNoPlays;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePlaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePlaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root rather than parent, while
    // parent, if given, still supplies layout params. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_game_plays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePlaysBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.btnShowAllPlays;
      MaterialButton btnShowAllPlays = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllPlays == null) {
        break missingId;
      }

      id = R.id.btnShowScoring;
      MaterialButton btnShowScoring = ViewBindings.findChildViewById(rootView, id);
      if (btnShowScoring == null) {
        break missingId;
      }

      id = R.id.btnSortAscending;
      MaterialButton btnSortAscending = ViewBindings.findChildViewById(rootView, id);
      if (btnSortAscending == null) {
        break missingId;
      }

      id = R.id.btnSortDescending;
      MaterialButton btnSortDescending = ViewBindings.findChildViewById(rootView, id);
      if (btnSortDescending == null) {
        break missingId;
      }

      id = R.id.buttonGroupScoring;
      MaterialButtonToggleGroup buttonGroupScoring = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupScoring == null) {
        break missingId;
      }

      id = R.id.buttonGroupSorting;
      MaterialButtonToggleGroup buttonGroupSorting = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupSorting == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlGameDrives;
      RecyclerView rlGameDrives = ViewBindings.findChildViewById(rootView, id);
      if (rlGameDrives == null) {
        break missingId;
      }

      id = R.id.rlGameIndices;
      RecyclerView rlGameIndices = ViewBindings.findChildViewById(rootView, id);
      if (rlGameIndices == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so a lookup by the root's own id would
      // come back null; the cast is used instead. The cast throws a ClassCastException if the
      // layout's root is some other type, and it can never be the missing id that gets reported.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvNoPlays;
      TextView tvNoPlays = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlays == null) {
        break missingId;
      }

      return new FragmentGamePlaysBinding((SwipeRefreshLayout) rootView, btnShowAllPlays,
          btnShowScoring, btnSortAscending, btnSortDescending, buttonGroupScoring,
          buttonGroupSorting, progressBar, rlGameDrives, rlGameIndices, swipeLayout, tvNoPlays);
    }
    // Reached only by a break, so id holds the first missing id in lookup order. For example, if
    // btnShowScoring and tvNoPlays are both absent, btnShowScoring is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
