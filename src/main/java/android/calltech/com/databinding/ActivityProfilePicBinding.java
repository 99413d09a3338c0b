/*
 * Binds the activity_profile_pic layout, whose root is a RelativeLayout holding six required
 * children. inflate creates the tree and delegates to bind. bind looks up each child by id and
 * stops at the first one that is absent, reporting it by resource name; otherwise it wraps all six
 * in a new instance. Callers then reach the views through the final public fields and the root
 * through getRoot.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityProfilePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id animation_view, not animationView, so renaming the id in the layout
   * also means changing the constant in bind.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtEdit;

  private ActivityProfilePicBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgPic, @NonNull ProgressBar progressBar, @NonNull TextView txtBack,
      @NonNull TextView txtEdit) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imgDelete = imgDelete;
    this.imgPic = imgPic;
    this.progressBar = progressBar;
    this.txtBack = txtBack;
    this.txtEdit = txtEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps bind working on the inflated layout root, not on
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_profile_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilePicBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The field type is the platform ProgressBar; a view of an unrelated class under this id
      // fails the assignment with ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtBack;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      // All six lookups returned non-null. The root is cast without a check, which assumes the
      // layout's top element is a RelativeLayout.
      return new ActivityProfilePicBinding((RelativeLayout) rootView, animationView, imgDelete,
          imgPic, progressBar, txtBack, txtEdit);
    }
    // Example: if only txtEdit is absent, five lookups pass, id ends as R.id.txtEdit, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
