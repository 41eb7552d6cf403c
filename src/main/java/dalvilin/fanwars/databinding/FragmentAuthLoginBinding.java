/*
 * Gives typed access to the Apple, e-mail and Google sign-in buttons of fragment_auth_login.
 * inflate builds the layout and passes its root to bind. bind resolves the three buttons by id in
 * that order and either returns the binding or throws a NullPointerException naming the first
 * missing one.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dalvilin.fanwars.R;

/**
 * Binding for fragment_auth_login: one button per sign-in provider.
 */
public final class FragmentAuthLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLoginWithApple;

  @NonNull
  public final MaterialButton btnLoginWithEmail;

  @NonNull
  public final MaterialButton btnLoginWithGoogle;

  private FragmentAuthLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLoginWithApple,
      @NonNull MaterialButton btnLoginWithEmail,
      @NonNull MaterialButton btnLoginWithGoogle) {
    this.rootView = rootView;
    this.btnLoginWithApple = btnLoginWithApple;
    this.btnLoginWithEmail = btnLoginWithEmail;
    this.btnLoginWithGoogle = btnLoginWithGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_login, parent, false);
    // addView on a null parent would throw, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Each failed lookup breaks out with id still set to the id that failed; only when all three
    // buttons are found does control reach the return.
    missingId: {
      id = R.id.btnLoginWithApple;
      MaterialButton btnLoginWithApple = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithApple == null) {
        break missingId;
      }

      id = R.id.btnLoginWithEmail;
      MaterialButton btnLoginWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithEmail == null) {
        break missingId;
      }

      id = R.id.btnLoginWithGoogle;
      MaterialButton btnLoginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithGoogle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentAuthLoginBinding((LinearLayout) rootView,
          btnLoginWithApple,
          btnLoginWithEmail,
          btnLoginWithGoogle);
    }
    // For example, if only the Google button were absent, the message would end with the resource
    // name btnLoginWithGoogle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
