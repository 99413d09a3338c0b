/*
 * Binds the item_leave_permission row layout: two buttons, a plain View, a circular image, an
 * inner LinearLayout, a ProgressBar and six text views, all required. inflate builds the tree and
 * hands it to bind, which resolves the twelve children in field order and constructs the binding
 * only once each one is found. The private constructor sets every public final field once, and
 * getRoot returns the LinearLayout root.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLeavePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific method on it.
   */
  @NonNull
  public final View busAccent;

  /**
   * The lookup result is assigned to CircleImageView, so a view of another class under this id
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView imgUserPic;

  @NonNull
  public final LinearLayout relAction;

  @NonNull
  public final ProgressBar rowProgress;

  @NonNull
  public final TextView tvLeaveDate;

  @NonNull
  public final TextView tvModeBadge;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatusBadge;

  @NonNull
  public final TextView tvStudentName;

  /**
   * The constructor call in bind must keep this order: six parameters are TextViews and two are
   * Buttons, so a swap would still compile but wire the wrong views.
   */
  private ItemLeavePermissionBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnDecline, @NonNull View busAccent, @NonNull CircleImageView imgUserPic,
      @NonNull LinearLayout relAction, @NonNull ProgressBar rowProgress,
      @NonNull TextView tvLeaveDate, @NonNull TextView tvModeBadge, @NonNull TextView tvNote,
      @NonNull TextView tvReason, @NonNull TextView tvStatusBadge, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.busAccent = busAccent;
    this.imgUserPic = imgUserPic;
    this.relAction = relAction;
    this.rowProgress = rowProgress;
    this.tvLeaveDate = tvLeaveDate;
    this.tvModeBadge = tvModeBadge;
    this.tvNote = tvNote;
    this.tvReason = tvReason;
    this.tvStatusBadge = tvStatusBadge;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeavePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeavePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_leave_permission, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeavePermissionBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if tvNote is absent, the eight earlier lookups succeed, id becomes R.id.tvNote,
    // the null check breaks out, and the throw below reports that id; tvReason, tvStatusBadge and
    // tvStudentName are then not checked.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.busAccent;
      View busAccent = ViewBindings.findChildViewById(rootView, id);
      if (busAccent == null) {
        break missingId;
      }

      id = R.id.imgUserPic;
      CircleImageView imgUserPic = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPic == null) {
        break missingId;
      }

      id = R.id.relAction;
      LinearLayout relAction = ViewBindings.findChildViewById(rootView, id);
      if (relAction == null) {
        break missingId;
      }

      id = R.id.rowProgress;
      ProgressBar rowProgress = ViewBindings.findChildViewById(rootView, id);
      if (rowProgress == null) {
        break missingId;
      }

      id = R.id.tvLeaveDate;
      TextView tvLeaveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveDate == null) {
        break missingId;
      }

      id = R.id.tvModeBadge;
      TextView tvModeBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvModeBadge == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvStatusBadge;
      TextView tvStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBadge == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires a LinearLayout root.
      return new ItemLeavePermissionBinding((LinearLayout) rootView, btnAccept, btnDecline,
          busAccent, imgUserPic, relAction, rowProgress, tvLeaveDate, tvModeBadge, tvNote,
          tvReason, tvStatusBadge, tvStudentName);
    }
    // The view's own resources turn the missing id into a name, which the thrown
    // NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
