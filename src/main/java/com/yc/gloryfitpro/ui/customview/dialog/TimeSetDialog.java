/*
 * Builds a bottom-styled dialog with hour and minute wheels for picking a time of day, and returns
 * the choice as a TimeSetInfo. A caller sets the confirm and cancel listeners on Builder, calls
 * create(), then calls initWheelWiew() to set the title, reveal the minute wheel and load the
 * start time. saveData() later reads the picked values. Wheel change listeners keep selectedHour
 * and selectedMinute current, and both buttons hand the built dialog to the caller's listener.
 */
package com.yc.gloryfitpro.ui.customview.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelChangedListener;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

public class TimeSetDialog extends Dialog implements View.OnClickListener {

    public TimeSetDialog(Context context) {
        super(context);
    }

    public TimeSetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Builder holds the views found in create(), so every method other than the two setters and
     * create() needs create() to have run first, or its view fields are still null.
     */
    public static class Builder {
        private Context mContext;
        private DialogInterface.OnClickListener confirmClickListener;
        private DialogInterface.OnClickListener cancelClickListener;
        private TextView tv_title;
        private WheelView hourWheel, minuteWheel;
        private Button comfire, cancel;
        /**
         * Last values reported by the wheels; they stay 0 until initWheel seeds them from the
         * start time.
         */
        private int selectedHour, selectedMinute;
        /**
         * The hour wheel spans 0–23 and the minute wheel 0–59.
         */
        private final int MAX_HOUR = 23;
        private final int MAX_MINUTE = 59;
        private final int MIN_HOUR = 0;
        private final int MIN_MINUTE = 0;
        private final int scale = 1;
        /**
         * Set by create(); the button callbacks and isShowing() refer to this instance.
         */
        TimeSetDialog dialog;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Must be called before create(), which only wires a button when its listener is already
         * set.
         */
        public Builder setConfirmButton(DialogInterface.OnClickListener onClickListener) {
            this.confirmClickListener = onClickListener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener onClickListener) {
            this.cancelClickListener = onClickListener;
            return this;
        }

        @SuppressLint("InflateParams")
        public TimeSetDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new TimeSetDialog(mContext, R.style.BottomAnimDialogStyle);
            // Inflated with no parent, so its sizing comes from the LayoutParams passed to
            // addContentView below: full width, height wrapped to content.
            View layout = inflater.inflate(R.layout.time_set_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_title = layout.findViewById(R.id.title);
            hourWheel = layout.findViewById(R.id.passw_1);
            minuteWheel = layout.findViewById(R.id.passw_2);
            hourWheel.setWheelBackgroundResource(R.drawable.body_wheel_bg);
            minuteWheel.setWheelBackgroundResource(R.drawable.body_wheel_bg);
            // Stays hidden until initWheelWiew() shows it.
            minuteWheel.setVisibility(View.GONE);
            comfire = layout.findViewById(R.id.comfire);
            cancel = layout.findViewById(R.id.cancel);
            // With no listener set, the button gets no click handler at all.
            if (confirmClickListener != null) {
                comfire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the dialog and BUTTON_POSITIVE so the caller's DialogInterface
                        // listener can dismiss it or tell which button fired.
                        confirmClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if (cancelClickListener != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            initUI();
            // A touch outside the dialog or the back key closes it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Needs create() to have run, since dialog is null before that.
         */
        public boolean isShowing() {
            return dialog.isShowing();
        }

        public void initUI() {
        }

        public void setTitle(String title) {
            tv_title.setText(title);
        }

        /**
         * Both adapters receive the same scale. Because MIN_HOUR and MIN_MINUTE are 0, the
         * position passed to setCurrentItem matches the shown number, so hour 7 selects item 7.
         */
        private void initWheel(int scale, TimeSetInfo info) {
            hourWheel.setAdapter(new NumericWheelAdapter(MIN_HOUR, MAX_HOUR, scale));
            minuteWheel.setAdapter(new NumericWheelAdapter(MIN_MINUTE, MAX_MINUTE, scale));
            hourWheel.setValueTextColor(ContextCompat.getColor(mContext, R.color.setting_bg_color));
            minuteWheel.setValueTextColor(ContextCompat.getColor(mContext, R.color.setting_bg_color));
            // With no TimeSetInfo, the wheels start at 12:00.
            int hour = 12, minute = 0;
            if (info != null) {
                hour = info.getHour();
                minute = info.getMinute();
            }
            hourWheel.setCurrentItem(hour);
            minuteWheel.setCurrentItem(minute);
            // Seeds the selected values so saveData() returns the start time if the user never
            // moves a wheel.
            selectedHour = hour;
            selectedMinute = minute;
            // Registered after the start position is set, so the positioning above cannot reach
            // these listeners; from here each wheel change updates the matching selected field.
            hourWheel.addChangingListener(hourChangedListener);
            hourWheel.setCyclic(true);
            hourWheel.setInterpolator(new AnticipateOvershootInterpolator());
            minuteWheel.addChangingListener(minuteChangedListener);
            minuteWheel.setCyclic(true);
            minuteWheel.setInterpolator(new AnticipateOvershootInterpolator());
        }

        private OnWheelChangedListener hourChangedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectedHour = newValue;
            }
        };

        private OnWheelChangedListener minuteChangedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectedMinute = newValue;
            }
        };

        /**
         * Call after create(): sets the title, makes the minute wheel visible and fills both
         * wheels from info, or from 12:00 when info is null.
         */
        public void initWheelWiew(String title, TimeSetInfo info) {
            this.setTitle(title);
            minuteWheel.setVisibility(View.VISIBLE);
            initWheel(scale, info);
        }


        /**
         * Builds a new TimeSetInfo from the last values the wheels reported; for example, a start
         * of 12:00 with the hour wheel moved to 8 gives 8:00.
         */
        public TimeSetInfo saveData() {
            TimeSetInfo info = new TimeSetInfo();
            info.setHour(selectedHour);
            info.setMinute(selectedMinute);
            return info;
        }
    }


}
