/*
 * Binds the travel-permission layout to typed view references. inflate expands
 * R.layout.activity_travel_permission and passes the root to bind. bind looks up twenty child
 * views by id, stops at the first one that is absent, and otherwise passes them with the root to
 * the private constructor. The root and the twenty children are then held in final fields, so each
 * reference is fixed once the object is created.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one inflated tree's root and its required children. Because the constructor is private,
 * instances come only from bind, directly or through inflate.
 */
public final class ActivityTravelPermissionBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot. bind fills it by casting the supplied view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final CircleImageView imgUserPic;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final LinearLayout linABus;

  @NonNull
  public final LinearLayout linACar;

  @NonNull
  public final LinearLayout linAWalk;

  @NonNull
  public final LinearLayout linBBus;

  @NonNull
  public final LinearLayout linBCar;

  @NonNull
  public final LinearLayout linBWalk;

  @NonNull
  public final ProgressBar pbfollowUser;

  @NonNull
  public final RecyclerView rvPermittedDriver;

  /**
   * This field is held as a plain View rather than a scrolling type, so any scroll-specific call
   * needs a cast by the caller.
   */
  @NonNull
  public final View scrollView;

  @NonNull
  public final TextView tvAttendanceCount;

  @NonNull
  public final TextView tvDriverCount;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvScoreCount;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvpermitDriver;

  /**
   * Stores the references as given, with no checks. bind only calls this after confirming that
   * every lookup returned non-null.
   */
  private ActivityTravelPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnCall,
      @NonNull ImageView imgEdit, @NonNull CircleImageView imgUserPic, @NonNull ImageView imgback,
      @NonNull LinearLayout linABus, @NonNull LinearLayout linACar, @NonNull LinearLayout linAWalk,
      @NonNull LinearLayout linBBus, @NonNull LinearLayout linBCar, @NonNull LinearLayout linBWalk,
      @NonNull ProgressBar pbfollowUser, @NonNull RecyclerView rvPermittedDriver,
      @NonNull View scrollView, @NonNull TextView tvAttendanceCount,
      @NonNull TextView tvDriverCount, @NonNull TextView tvSchoolName,
      @NonNull TextView tvScoreCount, @NonNull TextView tvStudentName,
      @NonNull TextView tvpermitDriver) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnCall = btnCall;
    this.imgEdit = imgEdit;
    this.imgUserPic = imgUserPic;
    this.imgback = imgback;
    this.linABus = linABus;
    this.linACar = linACar;
    this.linAWalk = linAWalk;
    this.linBBus = linBBus;
    this.linBCar = linBCar;
    this.linBWalk = linBWalk;
    this.pbfollowUser = pbfollowUser;
    this.rvPermittedDriver = rvPermittedDriver;
    this.scrollView = scrollView;
    this.tvAttendanceCount = tvAttendanceCount;
    this.tvDriverCount = tvDriverCount;
    this.tvSchoolName = tvSchoolName;
    this.tvScoreCount = tvScoreCount;
    this.tvStudentName = tvStudentName;
    this.tvpermitDriver = tvpermitDriver;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller then decides where the returned root
   * goes.
   */
  @NonNull
  public static ActivityTravelPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets the inflater build the root's layout
    // params from parent, while adding the view is left to the step below.
    View root = inflater.inflate(R.layout.activity_travel_permission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Finds each required id among rootView's descendants, in the order below. A non-null return
   * therefore means every field is set, and a single absent id ends the method with an exception.
   */
  @NonNull
  public static ActivityTravelPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's id. The
    // code after the block is reached only that way, because the success path returns from inside
    // it.
    missingId: {
      // The resource id is animation_view, while the upload and driver layouts in this document
      // use animationView. The field name does not track the id spelling here.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgUserPic;
      CircleImageView imgUserPic = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPic == null) {
        break missingId;
      }

      id = R.id.imgback;
      ImageView imgback = ViewBindings.findChildViewById(rootView, id);
      if (imgback == null) {
        break missingId;
      }

      id = R.id.linABus;
      LinearLayout linABus = ViewBindings.findChildViewById(rootView, id);
      if (linABus == null) {
        break missingId;
      }

      id = R.id.linACar;
      LinearLayout linACar = ViewBindings.findChildViewById(rootView, id);
      if (linACar == null) {
        break missingId;
      }

      id = R.id.linAWalk;
      LinearLayout linAWalk = ViewBindings.findChildViewById(rootView, id);
      if (linAWalk == null) {
        break missingId;
      }

      id = R.id.linBBus;
      LinearLayout linBBus = ViewBindings.findChildViewById(rootView, id);
      if (linBBus == null) {
        break missingId;
      }

      id = R.id.linBCar;
      LinearLayout linBCar = ViewBindings.findChildViewById(rootView, id);
      if (linBCar == null) {
        break missingId;
      }

      id = R.id.linBWalk;
      LinearLayout linBWalk = ViewBindings.findChildViewById(rootView, id);
      if (linBWalk == null) {
        break missingId;
      }

      id = R.id.pbfollowUser;
      ProgressBar pbfollowUser = ViewBindings.findChildViewById(rootView, id);
      if (pbfollowUser == null) {
        break missingId;
      }

      id = R.id.rvPermittedDriver;
      RecyclerView rvPermittedDriver = ViewBindings.findChildViewById(rootView, id);
      if (rvPermittedDriver == null) {
        break missingId;
      }

      id = R.id.scrollView;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAttendanceCount;
      TextView tvAttendanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceCount == null) {
        break missingId;
      }

      id = R.id.tvDriverCount;
      TextView tvDriverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCount == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvScoreCount;
      TextView tvScoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCount == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvpermitDriver;
      TextView tvpermitDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvpermitDriver == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type makes this
      // line throw ClassCastException.
      return new ActivityTravelPermissionBinding((RelativeLayout) rootView, animationView, btnCall,
          imgEdit, imgUserPic, imgback, linABus, linACar, linAWalk, linBBus, linBCar, linBWalk,
          pbfollowUser, rvPermittedDriver, scrollView, tvAttendanceCount, tvDriverCount,
          tvSchoolName, tvScoreCount, tvStudentName, tvpermitDriver);
    }
    // Only the first missing id is reported. For example, if btnCall and imgEdit were both absent,
    // id would hold R.id.btnCall at the break, and getResourceName would return the
    // package:type/entry form ending in id/btnCall.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout child is signalled as a NullPointerException whose message carries the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
