/*
 * Holds direct references to an SMS reply list item: a LinearLayout root, an image view and the
 * text view that shows the content. inflate turns the item layout into views and then calls bind.
 * bind can also be called alone on an existing view. bind checks that both children exist before
 * it builds the holder, and otherwise throws with the resource name of the first one it did not
 * find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class SmsReplyRecycleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alarmTimeSettingsRight;

  @NonNull
  public final TextView tvSmsContent;

  private SmsReplyRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alarmTimeSettingsRight, @NonNull TextView tvSmsContent) {
    this.rootView = rootView;
    this.alarmTimeSettingsRight = alarmTimeSettingsRight;
    this.tvSmsContent = tvSmsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsReplyRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsReplyRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes the layout params. Attaching happens below,
    // so a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.sms_reply_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsReplyRecycleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A found view is kept and the next id is tried. The first null breaks out of the block with
    // id naming that view. When every view is found, the holder is built, and rootView must then
    // be a LinearLayout for the cast.
    missingId: {
      id = R.id.alarm_time_settings_right;
      ImageView alarmTimeSettingsRight = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeSettingsRight == null) {
        break missingId;
      }

      id = R.id.tv_sms_content;
      TextView tvSmsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsContent == null) {
        break missingId;
      }

      return new SmsReplyRecycleItemBinding((LinearLayout) rootView, alarmTimeSettingsRight,
          tvSmsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
