/*
 * Gives typed access to the views of the activity_picks layout, whose root is a LinearLayout. Both
 * inflate overloads end in bind. bind checks that every required child ID exists under the root
 * and packs the views into one immutable instance. If any ID is missing, no instance is made and a
 * NullPointerException names the missing resource.
 */
package dalvilin.sportslib.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sportslib.R;

public final class ActivityPicksBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final MaterialButton creditsButton;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton termsButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNoToutPicks;

  @NonNull
  public final TextView tvProgressMessage;

  private ActivityPicksBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnSubscribe,
      @NonNull MaterialButton creditsButton, @NonNull CircularProgressIndicator progressBar,
      @NonNull LinearLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton termsButton, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvNoToutPicks, @NonNull TextView tvProgressMessage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomLayout = bottomLayout;
    this.btnSubscribe = btnSubscribe;
    this.creditsButton = creditsButton;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.termsButton = termsButton;
    this.toolbar = toolbar;
    this.tvNoToutPicks = tvNoToutPicks;
    this.tvProgressMessage = tvProgressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicksBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for activities that call setContentView themselves; the layout is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, because attach is false here.
    // attachToParent then adds the view itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicksBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so it always identifies the lookup that failed when control
    // leaves the block early.
    int id;
    // Lookups run in the same order as the fields. If several IDs are missing, for example both
    // toolbar and termsButton, the exception names termsButton, because it is checked first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      // Bound as a TextView, so the layout only needs a TextView or a subclass at this ID.
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.creditsButton;
      MaterialButton creditsButton = ViewBindings.findChildViewById(rootView, id);
      if (creditsButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.termsButton;
      MaterialButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoToutPicks;
      TextView tvNoToutPicks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoToutPicks == null) {
        break missingId;
      }

      id = R.id.tvProgressMessage;
      TextView tvProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast to LinearLayout, and
      // another root type would throw ClassCastException here.
      return new ActivityPicksBinding((LinearLayout) rootView, appbar, bottomLayout, btnSubscribe,
          creditsButton, progressBar, progressLayout, recyclerView, termsButton, toolbar,
          tvNoToutPicks, tvProgressMessage);
    }
    // Only the first missing ID is reported, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
