/*
 * Binds the dialog_loader layout: inflate builds it, and bind finds the single LottieAnimationView
 * by id and pairs it with the FrameLayout root. With only one required view, bind checks it
 * directly instead of using a labeled block.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private DialogLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull

  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so a true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull

  public static DialogLoaderBinding bind(@NonNull View rootView) {
    LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, R.id.lottieAnimationView);
    if (lottieAnimationView == null) {
      // The exception names the view by its resource name, for example
      // android.calltech.com:id/lottieAnimationView, which is easier to trace than the raw integer
      // id.
      String missingId = rootView.getResources().getResourceName(R.id.lottieAnimationView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogLoaderBinding((FrameLayout) rootView, lottieAnimationView);
  }
}
