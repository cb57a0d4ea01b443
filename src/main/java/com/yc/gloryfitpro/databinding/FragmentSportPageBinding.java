/*
 * Binds the fragment_sport_page layout to two text views and a recycler view under a FrameLayout
 * root. inflate creates the tree and passes its root to bind. bind looks the three up by ID and
 * throws a NullPointerException naming the first one absent.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;

/**
 * Binding for R.layout.fragment_sport_page: one sport's workouts, newest first, and the start of a phone-recorded one.
 */
public final class FragmentSportPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btStartSport;

  /**
   * This class sets nothing on the recycler view; any adapter comes from the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  private FragmentSportPageBinding(@NonNull FrameLayout rootView, @NonNull TextView btStartSport, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btStartSport = btStartSport;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies its layout params without attaching, and makes inflate
    // return this layout's root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_sport_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportPageBinding bind(@NonNull View rootView) {
    int id;
    // The order btStartSport, recyclerView, tvEmpty decides which name is reported when several
    // are missing. For example, with recyclerView and tvEmpty both absent, the message names
    // recyclerView.
    missingId: {
      id = R.id.btStartSport;
      TextView btStartSport = ViewBindings.findChildViewById(rootView, id);
      if (btStartSport == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentSportPageBinding((FrameLayout) rootView, btStartSport, recyclerView, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
