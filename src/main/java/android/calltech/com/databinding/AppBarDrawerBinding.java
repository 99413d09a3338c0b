/*
 * Gives typed access to the views of the app_bar_drawer layout, whose root must be a LinearLayout.
 * Both inflate overloads build the tree from R.layout.app_bar_drawer and pass its root to bind.
 * bind looks up nine child views by id and only then calls the private constructor, so every
 * public field of a returned instance is non-null. The instance keeps no other state, and its
 * final fields never change after construction.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout relRightToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarFilterIcon;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final ImageView toolbarRefreshIcon;

  @NonNull
  public final ImageView toolbarSchoolIcon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView userImage;

  /**
   * Private, so the only way to get an instance is through bind, after every view reference has
   * been checked.
   */
  private AppBarDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout relRightToolbar,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarFilterIcon,
      @NonNull ImageView toolbarIcon, @NonNull ImageView toolbarRefreshIcon,
      @NonNull ImageView toolbarSchoolIcon, @NonNull TextView toolbarTitle,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.relRightToolbar = relRightToolbar;
    this.toolbar = toolbar;
    this.toolbarFilterIcon = toolbarFilterIcon;
    this.toolbarIcon = toolbarIcon;
    this.toolbarRefreshIcon = toolbarRefreshIcon;
    this.toolbarSchoolIcon = toolbarSchoolIcon;
    this.toolbarTitle = toolbarTitle;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below, so the parent, when
    // given, only supplies layout parameters for the root. If attachToParent is true the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.app_bar_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the id of the
    // first absent view. Lookups run in a fixed order: if toolbar and userImage were both absent,
    // the break after the toolbar check leaves id at R.id.toolbar, the error names toolbar, and
    // userImage is never searched.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.relRightToolbar;
      RelativeLayout relRightToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relRightToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarFilterIcon;
      ImageView toolbarFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterIcon == null) {
        break missingId;
      }

      id = R.id.toolbarIcon;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbarRefreshIcon;
      ImageView toolbarRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRefreshIcon == null) {
        break missingId;
      }

      id = R.id.toolbarSchoolIcon;
      ImageView toolbarSchoolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSchoolIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // all children were found.
      return new AppBarDrawerBinding((LinearLayout) rootView, fragmentContainer, relRightToolbar,
          toolbar, toolbarFilterIcon, toolbarIcon, toolbarRefreshIcon, toolbarSchoolIcon,
          toolbarTitle, userImage);
    }
    // Reached only through a break; getResourceName turns the stored id into a package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
