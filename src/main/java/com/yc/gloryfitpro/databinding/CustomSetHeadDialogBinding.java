/*
 * Binds the custom_set_head_dialog layout, exposing the albumon and photo text views and the ok
 * button over a RelativeLayout root. inflate builds the tree, and bind resolves the three ids in
 * order. If an id cannot be found, bind throws with the resource name of the first missing one.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class CustomSetHeadDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView albumon;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView photo;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private CustomSetHeadDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView albumon,
      @NonNull Button ok, @NonNull TextView photo) {
    this.rootView = rootView;
    this.albumon = albumon;
    this.ok = ok;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSetHeadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are generated and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSetHeadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's own RelativeLayout, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.custom_set_head_dialog, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSetHeadDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each branch records its id before searching, so after a break id identifies the missing view
    // for the message below.
    missingId: {
      id = R.id.albumon;
      TextView albumon = ViewBindings.findChildViewById(rootView, id);
      if (albumon == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new CustomSetHeadDialogBinding((RelativeLayout) rootView, albumon, ok, photo);
    }
    // The numeric id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
