/*
 * Binds the activity_driver layout, rooted in a MotionLayout, exposing four child views and the
 * root itself. inflate builds the tree without attaching, optionally adds it to a parent, then
 * calls bind. bind looks up four child ids in order and stops at the first missing one with a
 * NullPointerException that names it. mainMotionLayout is taken straight from the root instead of
 * being searched for.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for activity_driver.xml layout
 */
public final class ActivityDriverBinding implements ViewBinding {

    @NonNull
    private final MotionLayout rootView;

    /**
     * Found through R.id.bottom_container; the field uses the camel-case form of that id.
     */
    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final Button btnNavigate;

    /**
     * The same object as rootView, not a separate child.
     */
    @NonNull
    public final MotionLayout mainMotionLayout;

    @NonNull
    public final RelativeLayout rootll;

    @NonNull
    public final RecyclerView rvList;

    private ActivityDriverBinding(@NonNull MotionLayout rootView,
                                   @NonNull FrameLayout bottomContainer,
                                   @NonNull Button btnNavigate,
                                   @NonNull MotionLayout mainMotionLayout,
                                   @NonNull RelativeLayout rootll,
                                   @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.btnNavigate = btnNavigate;
        this.mainMotionLayout = mainMotionLayout;
        this.rootll = rootll;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false makes inflate return the layout root itself, which bind needs; attaching
        // happens below.
        View root = inflater.inflate(R.layout.activity_driver, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup stores its id first so that, on a null result, the throw reports the id
            // that failed.
            id = R.id.bottom_container;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.btnNavigate;
            Button btnNavigate = ViewBindings.findChildViewById(rootView, id);
            if (btnNavigate == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root is cast directly. This
            // step sets no id and cannot break to the throw; a root that is not a MotionLayout
            // throws ClassCastException here, before rootll and rvList are searched.
            MotionLayout mainMotionLayout = (MotionLayout) rootView;

            id = R.id.rootll;
            RelativeLayout rootll = ViewBindings.findChildViewById(rootView, id);
            if (rootll == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // Reached only when all four lookups found views.
            return new ActivityDriverBinding((MotionLayout) rootView, bottomContainer, btnNavigate,
                    mainMotionLayout, rootll, rvList);
        }
        // The message names the id through getResourceName; if rvList is missing, for example, it
        // reports R.id.rvList.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
