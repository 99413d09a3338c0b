/*
 * Binds the activity_profile_student layout to typed fields, so callers reach its back TextView,
 * two profile images and two text views without searching by id. Construction always goes through
 * bind, either directly on an existing tree or through inflate. bind checks the five children in
 * order and throws on the first missing one.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityProfileStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView imgProfilePicture;

  /**
   * Both imgProfilePicture and imgProfilePlaceholder are required; binding fails if either is
   * absent from the layout.
   */
  @NonNull
  public final ImageView imgProfilePlaceholder;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSchoolName;

  private ActivityProfileStudentBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull ImageView imgProfilePicture, @NonNull ImageView imgProfilePlaceholder,
      @NonNull TextView txtName, @NonNull TextView txtSchoolName) {
    this.rootView = rootView;
    this.back = back;
    this.imgProfilePicture = imgProfilePicture;
    this.imgProfilePlaceholder = imgProfilePlaceholder;
    this.txtName = txtName;
    this.txtSchoolName = txtSchoolName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached tree and is responsible for
    // placing getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_student, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileStudentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps past the constructor call to the error path with id still set
    // to the failing lookup. For example, it holds R.id.txtName when back and both images exist
    // but txtName does not.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imgProfilePicture;
      ImageView imgProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePicture == null) {
        break missingId;
      }

      id = R.id.imgProfilePlaceholder;
      ImageView imgProfilePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePlaceholder == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSchoolName;
      TextView txtSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (txtSchoolName == null) {
        break missingId;
      }

      return new ActivityProfileStudentBinding((RelativeLayout) rootView, back, imgProfilePicture,
          imgProfilePlaceholder, txtName, txtSchoolName);
    }
    // The name is resolved only for the message; the exception type is NullPointerException
    // whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
