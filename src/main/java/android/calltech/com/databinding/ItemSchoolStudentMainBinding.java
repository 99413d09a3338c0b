/*
 * Binds the item_school_student_main layout: a circular user picture, four action icons (call,
 * card, driver details, report), an inner lnStudent container, and text for school name, student
 * name and a status pill. Either inflate overload inflates the layout detached, attaches it to
 * parent only when asked, and passes the root to bind. bind finds the nine children in declaration
 * order and stops at the first missing one with a NullPointerException naming its ID. Otherwise it
 * casts the root to LinearLayout and returns the holder.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSchoolStudentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgDriverDetails;

  @NonNull
  public final ImageView imgReport;

  /**
   * The view with this ID must be a CircleImageView from the circleimageview library, or the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUserPic;

  /**
   * A separate LinearLayout found inside the root, not the root itself, which getRoot returns.
   */
  @NonNull
  public final LinearLayout lnStudent;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStatusPill;

  @NonNull
  public final TextView tvStudentName;

  private ItemSchoolStudentMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgCard, @NonNull ImageView imgDriverDetails,
      @NonNull ImageView imgReport, @NonNull CircleImageView imgUserPic,
      @NonNull LinearLayout lnStudent, @NonNull TextView tvSchoolName,
      @NonNull TextView tvStatusPill, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgCard = imgCard;
    this.imgDriverDetails = imgDriverDetails;
    this.imgReport = imgReport;
    this.imgUserPic = imgUserPic;
    this.lnStudent = lnStudent;
    this.tvSchoolName = tvSchoolName;
    this.tvStatusPill = tvStatusPill;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolStudentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the result is detached and its root layout params are not computed
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolStudentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_school_student_main, parent, false);
    // When attachToParent is true, parent must be non-null; addView places the row after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolStudentMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, so the reported ID is the first missing one in that order. For
    // example, a layout without imgReport fails there, after imgCall, imgCard and imgDriverDetails
    // were found.
    missingId: {
      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgDriverDetails;
      ImageView imgDriverDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverDetails == null) {
        break missingId;
      }

      id = R.id.imgReport;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.imgUserPic;
      CircleImageView imgUserPic = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPic == null) {
        break missingId;
      }

      id = R.id.lnStudent;
      LinearLayout lnStudent = ViewBindings.findChildViewById(rootView, id);
      if (lnStudent == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvStatusPill;
      TextView tvStatusPill = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPill == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // All nine views are non-null here, matching the @NonNull fields; the LinearLayout cast is
      // the last check.
      return new ItemSchoolStudentMainBinding((LinearLayout) rootView, imgCall, imgCard,
          imgDriverDetails, imgReport, imgUserPic, lnStudent, tvSchoolName, tvStatusPill,
          tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
