/*
 * Binds the view-driver layout to typed references. inflate expands R.layout.activity_view_driver
 * and calls bind. bind resolves eight children by id, then either constructs the binding with a
 * LinearLayout root or throws, naming the first missing id.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The constructor is private, so instances are created only through bind.
 */
public final class ActivityViewDriverBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot. bind fills it by casting the supplied view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etMobile;

  /**
   * This field is a TextView, not an ImageView, so image calls do not apply to it.
   */
  @NonNull
  public final TextView imgBack;

  @NonNull
  public final RecyclerView rvAssignStudentList;

  @NonNull
  public final TextView txtOption;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the references unchecked. bind ensures none is null before calling this.
   */
  private ActivityViewDriverBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CardView cardView,
      @NonNull EditText etFirstName, @NonNull EditText etMobile, @NonNull TextView imgBack,
      @NonNull RecyclerView rvAssignStudentList, @NonNull TextView txtOption,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cardView = cardView;
    this.etFirstName = etFirstName;
    this.etMobile = etMobile;
    this.imgBack = imgBack;
    this.rvAssignStudentList = rvAssignStudentList;
    this.txtOption = txtOption;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller receives an unattached root.
   */
  @NonNull
  public static ActivityViewDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives the root layout params from parent, while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.activity_view_driver, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each of the eight ids, in order. Every field is set on
   * return, or an exception is thrown at the first miss.
   */
  @NonNull
  public static ActivityViewDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup exits this labeled block with id unchanged. The code after the block
    // therefore always reports the lookup that failed.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.imgBack;
      TextView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvAssignStudentList;
      RecyclerView rvAssignStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignStudentList == null) {
        break missingId;
      }

      id = R.id.txtOption;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException at this
      // cast.
      return new ActivityViewDriverBinding((LinearLayout) rootView, animationView, cardView,
          etFirstName, etMobile, imgBack, rvAssignStudentList, txtOption, txtTitle);
    }
    // For example, if etMobile were the first absent id, the message would end with id/etMobile,
    // even if later ids such as txtOption were also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
