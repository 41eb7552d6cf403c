/*
 * Holds typed references to the views of layout activity_fw_game_picks, which has a FrameLayout
 * root and fifteen named children, so callers reach each one through a final field. The inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind alone calls
 * the private constructor, and only after it has found every child. A layout missing any of the
 * fifteen ids makes bind throw instead of returning a partly filled binding, so every public field
 * is non-null whenever an instance exists.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dalvilin.fanwars.R;

public final class ActivityFwGamePicksBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is exposed only through getRoot, and it is typed FrameLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnIntroCancel;

  @NonNull
  public final MaterialButton btnIntroStart;

  @NonNull
  public final MaterialButton btnReload;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final FrameLayout introHeaderLayout;

  @NonNull
  public final LinearLayout layoutIntro;

  @NonNull
  public final LinearLayout layoutPicks;

  @NonNull
  public final FrameLayout picksViewHeader;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoGames;

  @NonNull
  public final TextView tvPicksHeader;

  /**
   * Takes the root and the fifteen children in the same order as the fields. bind is its only
   * caller, so every argument has already been found.
   */
  private ActivityFwGamePicksBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnIntroCancel,
      @NonNull MaterialButton btnIntroStart, @NonNull MaterialButton btnReload,
      @NonNull MaterialButton btnSubmit, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout errorLayout, @NonNull FrameLayout introHeaderLayout,
      @NonNull LinearLayout layoutIntro, @NonNull LinearLayout layoutPicks,
      @NonNull FrameLayout picksViewHeader, @NonNull FrameLayout progressLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNoGames,
      @NonNull TextView tvPicksHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnIntroCancel = btnIntroCancel;
    this.btnIntroStart = btnIntroStart;
    this.btnReload = btnReload;
    this.btnSubmit = btnSubmit;
    this.buttonLayout = buttonLayout;
    this.errorLayout = errorLayout;
    this.introHeaderLayout = introHeaderLayout;
    this.layoutIntro = layoutIntro;
    this.layoutPicks = layoutPicks;
    this.picksViewHeader = picksViewHeader;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.tvNoGames = tvNoGames;
    this.tvPicksHeader = tvPicksHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFwGamePicksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The caller decides where
    // the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFwGamePicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Attaching happens on the next lines,
    // so bind always gets the inflated root and not the parent. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_fw_game_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children by id in field order and stops at the first absent one, so only one
   * missing id is reported even when several are absent.
   */
  @NonNull
  public static ActivityFwGamePicksBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Trace: if btnCancel through btnReload are found but btnSubmit is not, id holds
      // R.id.btnSubmit when the break runs, and the exception names that id.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnIntroCancel;
      MaterialButton btnIntroCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroCancel == null) {
        break missingId;
      }

      id = R.id.btnIntroStart;
      MaterialButton btnIntroStart = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroStart == null) {
        break missingId;
      }

      id = R.id.btnReload;
      MaterialButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      // The lookup is generic, so the cast to the field's type happens at this assignment. A view
      // with this id but an incompatible class throws ClassCastException instead of the
      // missing-view error.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.introHeaderLayout;
      FrameLayout introHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (introHeaderLayout == null) {
        break missingId;
      }

      id = R.id.layoutIntro;
      LinearLayout layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }

      id = R.id.layoutPicks;
      LinearLayout layoutPicks = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicks == null) {
        break missingId;
      }

      id = R.id.picksViewHeader;
      FrameLayout picksViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (picksViewHeader == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoGames;
      TextView tvNoGames = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGames == null) {
        break missingId;
      }

      id = R.id.tvPicksHeader;
      TextView tvPicksHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPicksHeader == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed. A root that is not a FrameLayout
      // fails here with ClassCastException.
      return new ActivityFwGamePicksBinding((FrameLayout) rootView, btnCancel, btnIntroCancel,
          btnIntroStart, btnReload, btnSubmit, buttonLayout, errorLayout, introHeaderLayout,
          layoutIntro, layoutPicks, picksViewHeader, progressLayout, recyclerView, tvNoGames,
          tvPicksHeader);
    }
    // Reached only by a break, with id still holding the absent view's id. getResourceName turns
    // that id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
