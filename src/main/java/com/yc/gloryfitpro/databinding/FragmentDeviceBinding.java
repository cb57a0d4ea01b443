/*
 * Inflates or wraps the fragment_device layout and resolves its two required children once, so
 * callers read fields instead of searching the tree. Both inflate overloads end in bind. bind
 * looks each child up by ID, builds a FragmentSmartplayBinding over the included layout, and
 * throws if any ID is absent.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds direct references to the views of fragment_device: the unbound page and the included bound page.
 */
public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding, not a View. Its own bind runs during this class's bind, so a child
   * missing inside the included layout also fails here.
   */
  @NonNull
  public final FragmentSmartplayBinding includeFragmentSmartplay;

  @NonNull
  public final View layoutUnbind;

  private FragmentDeviceBinding(@NonNull FrameLayout rootView, @NonNull FragmentSmartplayBinding includeFragmentSmartplay, @NonNull View layoutUnbind) {
    this.rootView = rootView;
    this.includeFragmentSmartplay = includeFragmentSmartplay;
    this.layoutUnbind = layoutUnbind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout params without
    // attaching the view. Attaching happens below only when asked, and asking with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // view, which the message below names.
    missingId: {
      id = R.id.include_fragment_smartplay;
      View includeFragmentSmartplay = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentSmartplay == null) {
        break missingId;
      }
      FragmentSmartplayBinding binding_includeFragmentSmartplay = FragmentSmartplayBinding.bind(includeFragmentSmartplay);

      id = R.id.layout_unbind;
      View layoutUnbind = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnbind == null) {
        break missingId;
      }

      return new FragmentDeviceBinding((FrameLayout) rootView, binding_includeFragmentSmartplay, layoutUnbind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
