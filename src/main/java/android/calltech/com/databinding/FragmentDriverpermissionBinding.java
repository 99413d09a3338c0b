/*
 * Gives typed access to ten views of the fragment_driverpermission layout under a RelativeLayout
 * root. They are an animation view, a save button, three text inputs, an image, three
 * LinearLayouts and a RecyclerView. Creation runs inflate, then bind, then the private
 * constructor. bind checks the ids one after another and throws on the first that is absent, so a
 * returned binding always has all ten fields set. The three EditText fields come from snake_case
 * ids, and the other fields from ids that match their names.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentDriverpermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imgUserPic;

  @NonNull
  public final LinearLayout linCall;

  @NonNull
  public final LinearLayout linReports;

  @NonNull
  public final LinearLayout linSchoolContact;

  @NonNull
  public final RecyclerView rcStudentList;

  private FragmentDriverpermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnSave,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etMobile,
      @NonNull ImageView imgUserPic, @NonNull LinearLayout linCall,
      @NonNull LinearLayout linReports, @NonNull LinearLayout linSchoolContact,
      @NonNull RecyclerView rcStudentList) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnSave = btnSave;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.imgUserPic = imgUserPic;
    this.linCall = linCall;
    this.linReports = linReports;
    this.linSchoolContact = linSchoolContact;
    this.rcStudentList = rcStudentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static FragmentDriverpermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverpermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater uses parent only for layout parameters; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_driverpermission, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverpermissionBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // etFirstName, etLastName and etMobile are looked up under snake_case ids (et_first_name,
      // et_last_name, et_mobile) that differ from their field names.
      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.imgUserPic;
      ImageView imgUserPic = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPic == null) {
        break missingId;
      }

      id = R.id.linCall;
      LinearLayout linCall = ViewBindings.findChildViewById(rootView, id);
      if (linCall == null) {
        break missingId;
      }

      id = R.id.linReports;
      LinearLayout linReports = ViewBindings.findChildViewById(rootView, id);
      if (linReports == null) {
        break missingId;
      }

      id = R.id.linSchoolContact;
      LinearLayout linSchoolContact = ViewBindings.findChildViewById(rootView, id);
      if (linSchoolContact == null) {
        break missingId;
      }

      id = R.id.rcStudentList;
      RecyclerView rcStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rcStudentList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException after every lookup has succeeded.
      return new FragmentDriverpermissionBinding((RelativeLayout) rootView, animationView, btnSave,
          etFirstName, etLastName, etMobile, imgUserPic, linCall, linReports, linSchoolContact,
          rcStudentList);
    }
    // getResourceName turns the failing int id back into its resource name for the message. For
    // example, a layout lacking linReports but holding every view checked before it reports
    // linReports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
