/*
 * Binds the item_main row layout: an inner LinearLayout, three image views, a circular image and
 * three text views, each looked up by bind. inflate produces the tree and defers to bind, which
 * throws for the first missing child. Otherwise the private constructor stores every child in a
 * public final field, and getRoot returns the LinearLayout root.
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

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by id, separate from rootView.
   */
  @NonNull
  public final LinearLayout cvSchool;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgDriverDetails;

  @NonNull
  public final ImageView imgReport;

  /**
   * Looked up with the same id constant, R.id.imgUserPic, as in ItemLeavePermissionBinding; each
   * binding searches only under its own root.
   */
  @NonNull
  public final CircleImageView imgUserPic;

  @NonNull
  public final TextView tvLevels;

  @NonNull
  public final TextView tvSchoolLeaveTime;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Eight children follow rootView; the three ImageView and three TextView parameters share types,
   * so the call in bind must keep this order.
   */
  private ItemMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvSchool,
      @NonNull ImageView imgCall, @NonNull ImageView imgDriverDetails,
      @NonNull ImageView imgReport, @NonNull CircleImageView imgUserPic,
      @NonNull TextView tvLevels, @NonNull TextView tvSchoolLeaveTime,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.cvSchool = cvSchool;
    this.imgCall = imgCall;
    this.imgDriverDetails = imgDriverDetails;
    this.imgReport = imgReport;
    this.imgUserPic = imgUserPic;
    this.tvLevels = tvLevels;
    this.tvSchoolLeaveTime = tvSchoolLeaveTime;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cvSchool, imgCall, imgDriverDetails, imgReport, imgUserPic, tvLevels,
    // tvSchoolLeaveTime, tvStudentName; with both imgReport and tvLevels missing, the break comes
    // at imgReport, so only that id is reported.
    missingId: {
      id = R.id.cvSchool;
      LinearLayout cvSchool = ViewBindings.findChildViewById(rootView, id);
      if (cvSchool == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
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

      id = R.id.tvLevels;
      TextView tvLevels = ViewBindings.findChildViewById(rootView, id);
      if (tvLevels == null) {
        break missingId;
      }

      id = R.id.tvSchoolLeaveTime;
      TextView tvSchoolLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolLeaveTime == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else ClassCastException.
      return new ItemMainBinding((LinearLayout) rootView, cvSchool, imgCall, imgDriverDetails,
          imgReport, imgUserPic, tvLevels, tvSchoolLeaveTime, tvStudentName);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
