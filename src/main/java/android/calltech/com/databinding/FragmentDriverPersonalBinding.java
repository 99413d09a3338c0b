/*
 * Collects the seven child views of the fragment_driver_personal layout, whose root is a
 * ScrollView: six TextViews and one RecyclerView. inflate inflates without attaching, optionally
 * adds the root to the parent, then calls bind. bind looks each view up in field order and stops
 * at the first absent id. Only when all seven are found does it call the private constructor. Two
 * fields map to snake_case ids, tv_identity and tv_mobile, while the rest use ids matching their
 * field names.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDriverPersonalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView assignChild;

  @NonNull
  public final RecyclerView rvAssignedStudents;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvEmergencyNum;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvVehicleNum;

  private FragmentDriverPersonalBinding(@NonNull ScrollView rootView,
      @NonNull TextView assignChild, @NonNull RecyclerView rvAssignedStudents,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvEmergencyNum,
      @NonNull TextView tvIdentity, @NonNull TextView tvMobile, @NonNull TextView tvVehicleNum) {
    this.rootView = rootView;
    this.assignChild = assignChild;
    this.rvAssignedStudents = rvAssignedStudents;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvEmergencyNum = tvEmergencyNum;
    this.tvIdentity = tvIdentity;
    this.tvMobile = tvMobile;
    this.tvVehicleNum = tvVehicleNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView, the type that the cast in bind fixes.
    return rootView;
  }

  @NonNull
  public static FragmentDriverPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching, if wanted, happens
    // through addView below.
    View root = inflater.inflate(R.layout.fragment_driver_personal, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverPersonalBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.assignChild;
      TextView assignChild = ViewBindings.findChildViewById(rootView, id);
      if (assignChild == null) {
        break missingId;
      }

      id = R.id.rvAssignedStudents;
      RecyclerView rvAssignedStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignedStudents == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvEmergencyNum;
      TextView tvEmergencyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyNum == null) {
        break missingId;
      }

      // The field tvIdentity is filled from the id tv_identity; the field name and the id name
      // differ in form.
      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      // Likewise, tvMobile comes from the id tv_mobile.
      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvVehicleNum;
      TextView tvVehicleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ScrollView, even when all
      // seven views were found.
      return new FragmentDriverPersonalBinding((ScrollView) rootView, assignChild,
          rvAssignedStudents, tvCurrentLocation, tvEmergencyNum, tvIdentity, tvMobile,
          tvVehicleNum);
    }
    // Only the first missing view is reported. If both tvEmergencyNum and tvVehicleNum are absent,
    // the message names tvEmergencyNum because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
