/*
 * Gives typed access to the views of the bs_attendance_scan_result layout, which has a FrameLayout
 * root. inflate builds the tree from R.layout.bs_attendance_scan_result and hands its root to
 * bind. bind resolves eleven children by id, among them buttons, a circular image, a progress bar
 * and several text views, and only then constructs the binding. Because the constructor is private
 * and bind stops at the first absent view, every public field of an instance is non-null. The
 * instance holds no state beyond these final references.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BsAttendanceScanResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAnnounce;

  @NonNull
  public final Button btnCloseSheet;

  @NonNull
  public final MaterialButton btnMarkPresent;

  @NonNull
  public final CircleImageView imgStudentPhoto;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final ProgressBar progressBarActions;

  @NonNull
  public final TextView tvAnnouncedTag;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvStatusPill;

  @NonNull
  public final TextView tvStudentClass;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Private and reached only from bind, so the non-null annotations on each field hold for every
   * instance.
   */
  private BsAttendanceScanResultBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAnnounce, @NonNull Button btnCloseSheet,
      @NonNull MaterialButton btnMarkPresent, @NonNull CircleImageView imgStudentPhoto,
      @NonNull LinearLayout llActions, @NonNull ProgressBar progressBarActions,
      @NonNull TextView tvAnnouncedTag, @NonNull TextView tvHistory, @NonNull TextView tvStatusPill,
      @NonNull TextView tvStudentClass, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.btnAnnounce = btnAnnounce;
    this.btnCloseSheet = btnCloseSheet;
    this.btnMarkPresent = btnMarkPresent;
    this.imgStudentPhoto = imgStudentPhoto;
    this.llActions = llActions;
    this.progressBarActions = progressBarActions;
    this.tvAnnouncedTag = tvAnnouncedTag;
    this.tvHistory = tvHistory;
    this.tvStatusPill = tvStatusPill;
    this.tvStudentClass = tvStudentClass;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind received, the same object on every call.
    return rootView;
  }

  @NonNull
  public static BsAttendanceScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation does not attach, and the root's layout attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsAttendanceScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; adding happens below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bs_attendance_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsAttendanceScanResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break id holds the first missing view's
    // id. Checks go in a fixed order: with both tvHistory and tvStudentName absent, the break
    // comes right after tvHistory, id is R.id.tvHistory, and the remaining three lookups never
    // run.
    missingId: {
      id = R.id.btnAnnounce;
      MaterialButton btnAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnounce == null) {
        break missingId;
      }

      id = R.id.btnCloseSheet;
      Button btnCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSheet == null) {
        break missingId;
      }

      id = R.id.btnMarkPresent;
      MaterialButton btnMarkPresent = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkPresent == null) {
        break missingId;
      }

      id = R.id.imgStudentPhoto;
      CircleImageView imgStudentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgStudentPhoto == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.progressBarActions;
      ProgressBar progressBarActions = ViewBindings.findChildViewById(rootView, id);
      if (progressBarActions == null) {
        break missingId;
      }

      id = R.id.tvAnnouncedTag;
      TextView tvAnnouncedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncedTag == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvStatusPill;
      TextView tvStatusPill = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPill == null) {
        break missingId;
      }

      id = R.id.tvStudentClass;
      TextView tvStudentClass = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentClass == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The cast happens only here, so a root that is not a FrameLayout passes all lookups and
      // then fails with ClassCastException.
      return new BsAttendanceScanResultBinding((FrameLayout) rootView, btnAnnounce, btnCloseSheet,
          btnMarkPresent, imgStudentPhoto, llActions, progressBarActions, tvAnnouncedTag, tvHistory,
          tvStatusPill, tvStudentClass, tvStudentName);
    }
    // getResourceName gives a package:type/name string, so the exception names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
