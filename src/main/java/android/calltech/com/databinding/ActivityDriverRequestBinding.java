/*
 * Binds the activity_driver_request layout: a RelativeLayout root holding a Lottie animation view,
 * a text view and a RecyclerView. inflate builds the tree without attaching, optionally adds it to
 * a parent, and passes the root to bind. bind searches for the three ids in order and throws a
 * NullPointerException naming the first one that finds no view; otherwise it casts the root and
 * builds the binding.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding class for activity_driver_request.xml layout
 */
public final class ActivityDriverRequestBinding implements ViewBinding {

    /**
     * Outermost view of the layout, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Must be a TextView under R.id.noKids, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView noKids;

    @NonNull
    public final RecyclerView rvDriverRequest;

    private ActivityDriverRequestBinding(@NonNull RelativeLayout rootView,
                                          @NonNull LottieAnimationView animationView,
                                          @NonNull TextView noKids,
                                          @NonNull RecyclerView rvDriverRequest) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.noKids = noKids;
        this.rvDriverRequest = rvDriverRequest;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriverRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriverRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_driver_request, parent, false);
        // Callers asking to attach must pass a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriverRequestBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw can report the id that was being
        // searched for.
        int id;
        // With no view under R.id.noKids, the animation view found first is dropped, id holds
        // R.id.noKids at the break, and rvDriverRequest is never searched.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.noKids;
            TextView noKids = ViewBindings.findChildViewById(rootView, id);
            if (noKids == null) {
                break missingId;
            }

            id = R.id.rvDriverRequest;
            RecyclerView rvDriverRequest = ViewBindings.findChildViewById(rootView, id);
            if (rvDriverRequest == null) {
                break missingId;
            }

            // Reached only when all three views were found; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new ActivityDriverRequestBinding((RelativeLayout) rootView, animationView, noKids,
                    rvDriverRequest);
        }
        // getResourceName turns the failing id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
