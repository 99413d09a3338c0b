/*
 * Holds direct references to the views of the activity_my_account layout, so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands an already inflated tree to bind. bind resolves every required
 * child by id in a fixed order and fails on the first absent one, so a returned instance always
 * has all eleven view fields set. The instance keeps no state beyond these final references, and
 * getRoot exposes the top RelativeLayout.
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

/**
 * My account screen
 */
public final class ActivityMyAccountBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView iconNID;

  @NonNull
  public final ImageView iconNextMobile;

  @NonNull
  public final ImageView iconNextName;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtNID;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final RelativeLayout viewMobile;

  @NonNull
  public final RelativeLayout viewNID;

  @NonNull
  public final RelativeLayout viewName;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked for null.
   */
  private ActivityMyAccountBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull ImageView iconNID, @NonNull ImageView iconNextMobile,
      @NonNull ImageView iconNextName, @NonNull TextView txtMobile, @NonNull TextView txtNID,
      @NonNull TextView txtTitle, @NonNull TextView txtUserName, @NonNull RelativeLayout viewMobile,
      @NonNull RelativeLayout viewNID, @NonNull RelativeLayout viewName) {
    this.rootView = rootView;
    this.back = back;
    this.iconNID = iconNID;
    this.iconNextMobile = iconNextMobile;
    this.iconNextName = iconNextName;
    this.txtMobile = txtMobile;
    this.txtNID = txtNID;
    this.txtTitle = txtTitle;
    this.txtUserName = txtUserName;
    this.viewMobile = viewMobile;
    this.viewNID = viewNID;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the XML root's layout parameters cannot be resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. The parent is still passed so matching layout params can be built. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if back and iconNID
      // exist but iconNextMobile does not, id is R.id.iconNextMobile when the break fires, and
      // only that name is reported.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iconNID;
      ImageView iconNID = ViewBindings.findChildViewById(rootView, id);
      if (iconNID == null) {
        break missingId;
      }

      id = R.id.iconNextMobile;
      ImageView iconNextMobile = ViewBindings.findChildViewById(rootView, id);
      if (iconNextMobile == null) {
        break missingId;
      }

      id = R.id.iconNextName;
      ImageView iconNextName = ViewBindings.findChildViewById(rootView, id);
      if (iconNextName == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtNID;
      TextView txtNID = ViewBindings.findChildViewById(rootView, id);
      if (txtNID == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      RelativeLayout viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.viewNID;
      RelativeLayout viewNID = ViewBindings.findChildViewById(rootView, id);
      if (viewNID == null) {
        break missingId;
      }

      id = R.id.viewName;
      RelativeLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout; any other root type throws ClassCastException.
      return new ActivityMyAccountBinding((RelativeLayout) rootView, back, iconNID, iconNextMobile,
          iconNextName, txtMobile, txtNID, txtTitle, txtUserName, viewMobile, viewNID, viewName);
    }
    // Turns the numeric id into its resource name for a readable error; an id unknown to the
    // resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
