/*
 * Wraps the activity_school_main layout, whose root is a DrawerLayout that holds an included app
 * bar. bind finds the included view by id, turns it into its own nested AppBarDrawerBinding, and
 * reuses the root as the drawerLayout field. Callers therefore reach both the drawer and the app
 * bar's views through one object. A missing app_bar_drawer view makes bind throw with that id's
 * resource name.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySchoolMainBinding implements ViewBinding {

    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final AppBarDrawerBinding appBarDrawer;
    /**
     * Always the same object as the root returned by getRoot, exposed a second time under its own
     * name.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    private ActivitySchoolMainBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarDrawerBinding appBarDrawer,
            @NonNull DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.appBarDrawer = appBarDrawer;
        this.drawerLayout = drawerLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySchoolMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySchoolMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_school_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySchoolMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar_drawer;
            View appBarDrawer = ViewBindings.findChildViewById(rootView, id);
            if (appBarDrawer == null) {
                break missingId;
            }
            // The included view is bound as a whole through AppBarDrawerBinding.bind, which
            // receives the found child view, not the DrawerLayout root.
            AppBarDrawerBinding binding_appBarDrawer = AppBarDrawerBinding.bind(appBarDrawer);

            // The root itself serves as the drawer, so no lookup is made for it and it cannot be
            // reported missing.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            return new ActivitySchoolMainBinding((DrawerLayout) rootView, binding_appBarDrawer,
                    drawerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
