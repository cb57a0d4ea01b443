/*
 * Wraps the include_share_bottom_info_layout layout, whose only bound view is its LinearLayout
 * root. bind makes no child lookups, so it checks for null itself and casts the root for both the
 * root and the layoutLogoInfo field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yc.gloryfitpro.R;

/**
 * Binding for R.layout.include_share_bottom_info_layout: the app's footer, shown only while the share image is taken.
 */
public final class IncludeShareBottomInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, so both getRoot and this field give the one LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutLogoInfo;

  private IncludeShareBottomInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLogoInfo) {
    this.rootView = rootView;
    this.layoutLogoInfo = layoutLogoInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShareBottomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShareBottomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_share_bottom_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShareBottomInfoLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root: casting null succeeds silently
    // and the binding would hold nulls. This check makes that failure happen at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LinearLayout layoutLogoInfo = (LinearLayout) rootView;
    return new IncludeShareBottomInfoLayoutBinding((LinearLayout) rootView, layoutLogoInfo);
  }
}
