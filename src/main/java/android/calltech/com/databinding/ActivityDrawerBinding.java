/*
 * Binds the activity_drawer layout, whose root is a DrawerLayout and whose only exposed view is
 * that root. inflate builds and optionally attaches the tree as usual, but bind does no child
 * lookups: it checks its argument for null, casts it, and stores the same object in both fields.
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

/**
 * View binding class for activity_drawer.xml layout
 */
public final class ActivityDrawerBinding implements ViewBinding {

    @NonNull
    private final DrawerLayout rootView;

    /**
     * Refers to the same object as rootView; bind assigns both from one cast.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    private ActivityDrawerBinding(@NonNull DrawerLayout rootView,
                                   @NonNull DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrawerBinding bind(@NonNull View rootView) {
        // No findChildViewById call follows, so this explicit check is the only null guard on the
        // argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        return new ActivityDrawerBinding((DrawerLayout) rootView, drawerLayout);
    }
}
