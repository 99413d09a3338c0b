/*
 * Inflates activity_setting and holds typed references to thirteen required children: a CardView,
 * four ImageViews, four RelativeLayouts and four TextViews. Both inflate overloads funnel into
 * bind, which finds each child by id in declaration order and either builds the binding with all
 * thirteen or throws naming the first id it could not find. A returned binding therefore has no
 * null fields, and getRoot gives back the LinearLayout at the top of the layout. Field names such
 * as txtUserNmae match the layout ids exactly, so renaming one side alone breaks the lookup.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is assigned once in the constructor and refers to a view inside
   * rootView's tree.
   */
  @NonNull
  public final CardView cardLogOut;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgArrowPolicy;

  @NonNull
  public final ImageView imgArrowTimings;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout relChangePassword;

  @NonNull
  public final RelativeLayout relPolicy;

  @NonNull
  public final RelativeLayout relProfile;

  @NonNull
  public final RelativeLayout relSchoolTimings;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtSchoolName;

  @NonNull
  public final TextView txtUserNmae;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private, so the only way to get an instance is bind after all thirteen lookups have succeeded;
   * arguments follow the field order.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLogOut,
      @NonNull ImageView imgArrow, @NonNull ImageView imgArrowPolicy,
      @NonNull ImageView imgArrowTimings, @NonNull ImageView imgBack,
      @NonNull RelativeLayout relChangePassword, @NonNull RelativeLayout relPolicy,
      @NonNull RelativeLayout relProfile, @NonNull RelativeLayout relSchoolTimings,
      @NonNull TextView txtMobile, @NonNull TextView txtSchoolName, @NonNull TextView txtUserNmae,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.cardLogOut = cardLogOut;
    this.imgArrow = imgArrow;
    this.imgArrowPolicy = imgArrowPolicy;
    this.imgArrowTimings = imgArrowTimings;
    this.imgBack = imgBack;
    this.relChangePassword = relChangePassword;
    this.relPolicy = relPolicy;
    this.relProfile = relProfile;
    this.relSchoolTimings = relSchoolTimings;
    this.txtMobile = txtMobile;
    this.txtSchoolName = txtSchoolName;
    this.txtUserNmae = txtUserNmae;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; the addView below
    // is the single attach step and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each miss breaks out of this block past the return with id set to that view's id, so the
    // throw below names it; lookups stop at the first miss.
    missingId: {
      id = R.id.cardLogOut;
      CardView cardLogOut = ViewBindings.findChildViewById(rootView, id);
      if (cardLogOut == null) {
        break missingId;
      }

      // The three arrow ImageViews are looked up separately by their own ids; if both
      // imgArrowPolicy and txtVersion were absent, only imgArrowPolicy would be reported because
      // it comes first.
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgArrowPolicy;
      ImageView imgArrowPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPolicy == null) {
        break missingId;
      }

      id = R.id.imgArrowTimings;
      ImageView imgArrowTimings = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowTimings == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The four RelativeLayouts are found the same way, each one required.
      id = R.id.relChangePassword;
      RelativeLayout relChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (relChangePassword == null) {
        break missingId;
      }

      id = R.id.relPolicy;
      RelativeLayout relPolicy = ViewBindings.findChildViewById(rootView, id);
      if (relPolicy == null) {
        break missingId;
      }

      id = R.id.relProfile;
      RelativeLayout relProfile = ViewBindings.findChildViewById(rootView, id);
      if (relProfile == null) {
        break missingId;
      }

      id = R.id.relSchoolTimings;
      RelativeLayout relSchoolTimings = ViewBindings.findChildViewById(rootView, id);
      if (relSchoolTimings == null) {
        break missingId;
      }

      // The last four lookups are TextViews; txtVersion is the final check before the constructor
      // call.
      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtSchoolName;
      TextView txtSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (txtSchoolName == null) {
        break missingId;
      }

      id = R.id.txtUserNmae;
      TextView txtUserNmae = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNmae == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The root element of the layout must be a LinearLayout for this cast.
      return new ActivitySettingBinding((LinearLayout) rootView, cardLogOut, imgArrow,
          imgArrowPolicy, imgArrowTimings, imgBack, relChangePassword, relPolicy, relProfile,
          relSchoolTimings, txtMobile, txtSchoolName, txtUserNmae, txtVersion);
    }
    // getResourceName turns the integer id into package:type/name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
