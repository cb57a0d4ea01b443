/*
 * Binds the activity_details_rate layout, whose root is a RelativeLayout, into typed fields, one
 * of which is a nested binding object for the included layout. The inflate overloads build the
 * view tree and hand its root to bind. bind checks seventeen child ids in field order, binds the
 * include along the way, and finally exposes the root itself as viewRoot. The first id that is not
 * found aborts with a NullPointerException naming that resource, so a returned instance has every
 * field set. getRoot and viewRoot refer to the same root view.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityDetailsRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView calendarAhead;

  @NonNull
  public final ImageView calendarBack;

  @NonNull
  public final Button dynamicTest;

  /**
   * Holds a binding object for the included layout rather than a raw view; bind builds it from the
   * child whose id is include.
   */
  @NonNull
  public final ActivityDetailsRateBottomBinding include;

  @NonNull
  public final RelativeLayout layoutStart;

  @NonNull
  public final LinearLayout layoutTest;

  @NonNull
  public final View line;

  @NonNull
  public final View midLine;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView showDateDialog;

  @NonNull
  public final Button staticTest;

  @NonNull
  public final Button testing;

  @NonNull
  public final TextView titleRate;

  @NonNull
  public final TextView tvCalendar;

  /**
   * The same object as rootView, but public; it comes from casting the root, not from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Private, so bind is the only way in; include arrives as the already-built nested binding, not
   * as a View.
   */
  private ActivityDetailsRateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView calendarAhead, @NonNull ImageView calendarBack,
      @NonNull Button dynamicTest, @NonNull ActivityDetailsRateBottomBinding include,
      @NonNull RelativeLayout layoutStart, @NonNull LinearLayout layoutTest, @NonNull View line,
      @NonNull View midLine, @NonNull RelativeLayout rlCalendar, @NonNull RelativeLayout rlTitle,
      @NonNull ImageView share, @NonNull ImageView showDateDialog, @NonNull Button staticTest,
      @NonNull Button testing, @NonNull TextView titleRate, @NonNull TextView tvCalendar,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.back = back;
    this.calendarAhead = calendarAhead;
    this.calendarBack = calendarBack;
    this.dynamicTest = dynamicTest;
    this.include = include;
    this.layoutStart = layoutStart;
    this.layoutTest = layoutTest;
    this.line = line;
    this.midLine = midLine;
    this.rlCalendar = rlCalendar;
    this.rlTitle = rlTitle;
    this.share = share;
    this.showDateDialog = showDateDialog;
    this.staticTest = staticTest;
    this.testing = testing;
    this.titleRate = titleRate;
    this.tvCalendar = tvCalendar;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind requires; the
    // parent only supplies layout params, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_details_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A miss at any step breaks out of this block with id naming the absent view; falling off the
    // end is impossible because the block ends in a return.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.calendar_ahead;
      ImageView calendarAhead = ViewBindings.findChildViewById(rootView, id);
      if (calendarAhead == null) {
        break missingId;
      }

      id = R.id.calendar_back;
      ImageView calendarBack = ViewBindings.findChildViewById(rootView, id);
      if (calendarBack == null) {
        break missingId;
      }

      id = R.id.dynamic_test;
      Button dynamicTest = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTest == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is fetched as a plain View and wrapped on the next line; that nested bind runs
      // before any later lookup here, so a problem in it surfaces before layout_start is even
      // checked.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ActivityDetailsRateBottomBinding binding_include = ActivityDetailsRateBottomBinding.bind(include);

      id = R.id.layout_start;
      RelativeLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layout_test;
      LinearLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      // line and midLine are kept as plain Views, so only View methods such as setVisibility apply
      // to them.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.midLine;
      View midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = R.id.rl_calendar;
      RelativeLayout rlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.showDateDialog;
      ImageView showDateDialog = ViewBindings.findChildViewById(rootView, id);
      if (showDateDialog == null) {
        break missingId;
      }

      id = R.id.static_test;
      Button staticTest = ViewBindings.findChildViewById(rootView, id);
      if (staticTest == null) {
        break missingId;
      }

      id = R.id.testing;
      Button testing = ViewBindings.findChildViewById(rootView, id);
      if (testing == null) {
        break missingId;
      }

      id = R.id.title_rate;
      TextView titleRate = ViewBindings.findChildViewById(rootView, id);
      if (titleRate == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      // findChildViewById only searches under rootView, so the root cannot be found by id;
      // viewRoot is taken by casting rootView instead, and a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      // Arguments follow the constructor's parameter order, with the nested binding in the include
      // position and the root passed twice, as rootView and as viewRoot.
      return new ActivityDetailsRateBinding((RelativeLayout) rootView, back, calendarAhead,
          calendarBack, dynamicTest, binding_include, layoutStart, layoutTest, line, midLine,
          rlCalendar, rlTitle, share, showDateDialog, staticTest, testing, titleRate, tvCalendar,
          viewRoot);
    }
    // Example: if every lookup through showDateDialog succeeds but static_test is absent, id still
    // holds R.id.static_test and the thrown message ends with com.yc.gloryfitpro:id/static_test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
