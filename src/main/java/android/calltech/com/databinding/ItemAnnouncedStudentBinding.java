/*
 * Binds the item_announced_student layout, a LinearLayout holding one CircleImageView and four
 * TextViews, to public final fields. inflate creates the view tree from the layout and passes the
 * root to bind. bind looks up imgUserPic, tvAnnouncePill, tvAnnounceTime, tvSchoolName and
 * tvStudentName in that order, and builds the binding only when all five exist.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAnnouncedStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgUserPic;

  @NonNull
  public final TextView tvAnnouncePill;

  @NonNull
  public final TextView tvAnnounceTime;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStudentName;

  /**
   * All five child references are set once here and never reassigned, so a binding stays tied to
   * one set of views.
   */
  private ItemAnnouncedStudentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgUserPic, @NonNull TextView tvAnnouncePill,
      @NonNull TextView tvAnnounceTime, @NonNull TextView tvSchoolName,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.imgUserPic = imgUserPic;
    this.tvAnnouncePill = tvAnnouncePill;
    this.tvAnnounceTime = tvAnnounceTime;
    this.tvSchoolName = tvSchoolName;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncedStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncedStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_announced_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncedStudentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return. For instance, an absent tvAnnounceTime leaves id
    // at R.id.tvAnnounceTime; tvSchoolName and tvStudentName are not searched, and the exception
    // names tvAnnounceTime.
    missingId: {
      id = R.id.imgUserPic;
      CircleImageView imgUserPic = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPic == null) {
        break missingId;
      }

      id = R.id.tvAnnouncePill;
      TextView tvAnnouncePill = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncePill == null) {
        break missingId;
      }

      id = R.id.tvAnnounceTime;
      TextView tvAnnounceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTime == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ItemAnnouncedStudentBinding((LinearLayout) rootView, imgUserPic, tvAnnouncePill,
          tvAnnounceTime, tvSchoolName, tvStudentName);
    }
    // getResourceName yields the full name, as package:id/entry, which the message appends after
    // its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
