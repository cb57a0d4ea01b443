/*
 * Shows a titleless dialog that fades its content in and closes itself two seconds after show().
 * The constructor inflates the layout at once and keeps the image and message views so the Builder
 * can reach them. create() must run before setMessage, setMessageVisible or setImageRes, because
 * they write through the dialog that create() stores. Since these setters touch the live views,
 * they also work after show(). The fade-in length is fixed when the dialog is constructed.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * A short message that closes by itself, like a toast: an optional image above the text. The
 * builder's setters also change a dialog it has already created.
 */
public class CustomAutoQuitDialog extends Dialog {
    /**
     * How long, in milliseconds, the dialog stays up after show() before it closes itself.
     */
    private static final long SHOW_TIME = 2000;
    private final int animDuration;
    private ImageView ivImage;
    private TextView tvMessage;

    public CustomAutoQuitDialog(Context context, int animDuration) {
        super(context);
        this.animDuration = animDuration;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_auto_quit);
        ivImage = findViewById(R.id.iv_auto_quit_image);
        tvMessage = findViewById(R.id.tv_auto_quit_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog calls onCreate when the dialog is first shown, so the fade from alpha 0 to 1 over
        // animDuration ms starts with the first show().
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(animDuration);
        findViewById(R.id.ll_auto_quit).startAnimation(fadeIn);
    }

    @Override
    public void show() {
        super.show();
        // The close is posted on the main looper. The isShowing check leaves alone a dialog that
        // has already been closed by then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isShowing()) {
                dismiss();
            }
        }, SHOW_TIME);
    }

    public static class Builder {
        private final Context context;
        /**
         * The fade-in defaults to 200 ms. Only create() reads this value, so a later
         * setAnimDuration does not change a dialog already made.
         */
        private int animDuration = 200;
        private CustomAutoQuitDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        /* before create() */
        public Builder setAnimDuration(int animDuration) {
            this.animDuration = animDuration;
            return this;
        }

        public CustomAutoQuitDialog create() {
            dialog = new CustomAutoQuitDialog(context, animDuration);
            return dialog;
        }

        public Builder setMessage(String message) {
            dialog.tvMessage.setText(message);
            return this;
        }

        public Builder setMessageVisible(boolean visible) {
            dialog.tvMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setImageRes(int imageRes) {
            // Setting an image also makes the image view visible, so a caller only has to call
            // this one method to show a picture above the text.
            dialog.ivImage.setImageResource(imageRes);
            dialog.ivImage.setVisibility(View.VISIBLE);
            return this;
        }
    }
}
