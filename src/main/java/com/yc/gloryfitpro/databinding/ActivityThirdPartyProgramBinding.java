/*
 * Gives typed access to a screen with a title bar and four Strava text rows, all found in one
 * pass. The inflate methods create the view tree from the layout and pass its root to bind. bind
 * looks up the children in a fixed order (toolbar, connect, export, refresh, state) and either
 * returns a binding holding every one of them or throws for the first ID it could not find. The
 * fields are final and set once in the private constructor, so a binding stays tied to the one
 * tree it was built from.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds the views of activity_third_party_program: the title bar, the Strava state and its
 * connect, refresh and export rows.
 */
public final class ActivityThirdPartyProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvStravaConnect;

  @NonNull
  public final TextView tvStravaExport;

  @NonNull
  public final TextView tvStravaRefresh;

  @NonNull
  public final TextView tvStravaState;

  private ActivityThirdPartyProgramBinding(@NonNull LinearLayout rootView, @NonNull AppToolbarBinding toolbar, @NonNull TextView tvStravaConnect, @NonNull TextView tvStravaExport, @NonNull TextView tvStravaRefresh, @NonNull TextView tvStravaState) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvStravaConnect = tvStravaConnect;
    this.tvStravaExport = tvStravaExport;
    this.tvStravaRefresh = tvStravaRefresh;
    this.tvStravaState = tvStravaState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and false, so the parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_third_party_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // ViewBindings.findChildViewById searches below the root, not the root view itself, and
      // returns null when no descendant has the ID.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.tv_strava_connect;
      TextView tvStravaConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvStravaConnect == null) {
        break missingId;
      }

      id = R.id.tv_strava_export;
      TextView tvStravaExport = ViewBindings.findChildViewById(rootView, id);
      if (tvStravaExport == null) {
        break missingId;
      }

      id = R.id.tv_strava_refresh;
      TextView tvStravaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvStravaRefresh == null) {
        break missingId;
      }

      id = R.id.tv_strava_state;
      TextView tvStravaState = ViewBindings.findChildViewById(rootView, id);
      if (tvStravaState == null) {
        break missingId;
      }

      // All five views are known non-null here; only the root's type is still unchecked, and a
      // root that is not a LinearLayout fails at the cast.
      return new ActivityThirdPartyProgramBinding((LinearLayout) rootView, binding_toolbar, tvStravaConnect, tvStravaExport, tvStravaRefresh, tvStravaState);
    }
    // When several rows are missing, only the first in lookup order is reported, because the block
    // is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
