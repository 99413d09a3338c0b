/*
 * Holds typed references to the views of the fragment_driver layout and builds them in one pass.
 * Both inflate overloads end in bind. bind looks up an animation view, a floating action button, a
 * RecyclerView and a TextView by id under the root, casts the root to FrameLayout and hands
 * everything to the private constructor. Instances come only from bind, so each public field is
 * set once and is never null.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDriverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FloatingActionButton floatbtnAdd;

  @NonNull
  public final RecyclerView rvDriverList;

  @NonNull
  public final TextView txtNoDriver;

  private FragmentDriverBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FloatingActionButton floatbtnAdd,
      @NonNull RecyclerView rvDriverList, @NonNull TextView txtNoDriver) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.floatbtnAdd = floatbtnAdd;
    this.rvDriverList = rvDriverList;
    this.txtNoDriver = txtNoDriver;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received and cast, typed as FrameLayout rather than
    // View.
    return rootView;
  }

  @NonNull
  public static FragmentDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When a parent is given, it only supplies layout parameters,
    // and attaching is done explicitly below, so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_driver, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.floatbtnAdd;
      FloatingActionButton floatbtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (floatbtnAdd == null) {
        break missingId;
      }

      id = R.id.rvDriverList;
      RecyclerView rvDriverList = ViewBindings.findChildViewById(rootView, id);
      if (rvDriverList == null) {
        break missingId;
      }

      id = R.id.txtNoDriver;
      TextView txtNoDriver = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDriver == null) {
        break missingId;
      }

      // The root is cast without a check, so calling bind on a view that is not a FrameLayout
      // fails with ClassCastException.
      return new FragmentDriverBinding((FrameLayout) rootView, animationView, floatbtnAdd,
          rvDriverList, txtNoDriver);
    }
    // id still holds the lookup that failed. For example, if animationView is found but
    // floatbtnAdd is not, the message carries the floatbtnAdd resource name as getResourceName
    // returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
