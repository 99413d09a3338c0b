/*
 * Binds the fragment_announced layout to seven typed view fields, held with its FrameLayout root.
 * inflate creates the view tree and passes the root to bind. bind resolves the SearchView, the
 * HorizontalScrollView, the chip views, the RelativeLayout stored as progressBar, the RecyclerView
 * and the TextView txtNoAnnounced by id, and only then builds the instance. Callers use the public
 * final fields directly, so every field is non-null once an instance exists.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentAnnouncedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchView announceSearchView;

  @NonNull
  public final HorizontalScrollView channelsScroll;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final ChipGroup chipGroupChannels;

  /**
   * Holds a RelativeLayout, not a ProgressBar widget, so only View and layout methods apply to it.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView rvAnnounced;

  @NonNull
  public final TextView txtNoAnnounced;

  /**
   * Private: only bind builds instances, after each of the seven lookups has succeeded.
   */
  private FragmentAnnouncedBinding(@NonNull FrameLayout rootView,
      @NonNull SearchView announceSearchView, @NonNull HorizontalScrollView channelsScroll,
      @NonNull Chip chipAll, @NonNull ChipGroup chipGroupChannels,
      @NonNull RelativeLayout progressBar, @NonNull RecyclerView rvAnnounced,
      @NonNull TextView txtNoAnnounced) {
    this.rootView = rootView;
    this.announceSearchView = announceSearchView;
    this.channelsScroll = channelsScroll;
    this.chipAll = chipAll;
    this.chipGroupChannels = chipGroupChannels;
    this.progressBar = progressBar;
    this.rvAnnounced = rvAnnounced;
    this.txtNoAnnounced = txtNoAnnounced;
  }

  @Override
  @NonNull

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static FragmentAnnouncedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull

  public static FragmentAnnouncedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is done by the explicit
    // addView below; a true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_announced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull

  public static FragmentAnnouncedBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    // Lookups run in field order, and id is reassigned before each one so that after a break it
    // still holds the id that failed. If both chipAll and rvAnnounced are absent, the report names
    // chipAll.
    missingId: {
      id = R.id.announceSearchView;
      SearchView announceSearchView = ViewBindings.findChildViewById(rootView, id);
      if (announceSearchView == null) {
        break missingId;
      }

      id = R.id.channelsScroll;
      HorizontalScrollView channelsScroll = ViewBindings.findChildViewById(rootView, id);
      if (channelsScroll == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipGroupChannels;
      ChipGroup chipGroupChannels = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupChannels == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAnnounced;
      RecyclerView rvAnnounced = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnounced == null) {
        break missingId;
      }

      id = R.id.txtNoAnnounced;
      TextView txtNoAnnounced = ViewBindings.findChildViewById(rootView, id);
      if (txtNoAnnounced == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new FragmentAnnouncedBinding((FrameLayout) rootView, announceSearchView,
          channelsScroll, chipAll, chipGroupChannels, progressBar, rvAnnounced,
          txtNoAnnounced);
    }
    // For example, a missing chip group yields android.calltech.com:id/chipGroupChannels in the
    // message, provided the earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
