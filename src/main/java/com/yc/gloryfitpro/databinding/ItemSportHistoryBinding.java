/*
 * Binds the item_sport_history layout: four text views under a LinearLayout root. The inflate
 * overloads inflate the resource and pass the root to bind. bind resolves tvCalories, tvDate,
 * tvDistance and tvDuration in that order and throws a NullPointerException naming the first
 * missing one.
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
 * Binding for R.layout.item_sport_history: one workout in a sport page.
 */
public final class ItemSportHistoryBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  private ItemSportHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCalories, @NonNull TextView tvDate, @NonNull TextView tvDistance, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.tvCalories = tvCalories;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the parent's layout params without attaching the view,
    // and returns this layout's own root. Attaching is left to the caller or to a true flag, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sport_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportHistoryBinding bind(@NonNull View rootView) {
    int id;
    // With tvDistance and tvDuration both missing, the break at tvDistance leaves id at
    // R.id.tvDistance, so only that name appears in the message.
    missingId: {
      id = R.id.tvCalories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemSportHistoryBinding((LinearLayout) rootView, tvCalories, tvDate, tvDistance, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
