/*
 * Drives a MediaRecorder from touch. A press starts recording to the file set by setSavePath, and
 * a release or cancel stops it. The recorder field doubles as the recording flag: it is non-null
 * only between a successful start and the following stop. The save path must be set before the
 * first press, because it is read when recording starts.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.log.UteLog;

import java.io.File;
import java.io.IOException;

/**
 * Hold to talk: records the microphone into {@link #setSavePath} while pressed, and on release
 * hands the finished file to the listener (a press of under half a second is dropped). Without
 * the microphone permission a press asks for it.
 */
public class RecordButton extends AppCompatButton {
    /**
     * Compared with the time from press to release, measured in uptime milliseconds.
     */
    private static final long MIN_RECORD_MS = 500;
    private OnFinishedRecordListener listener;
    private File file;
    private MediaRecorder recorder;
    private long startTime;

    public interface OnFinishedRecordListener {
        void onFinishedRecord(File audioFile);
    }

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSavePath(File file) {
        this.file = file;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Press, release and cancel are consumed here, so the button receives the whole gesture.
        // Other actions, such as moves, go to the default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a release at least 500 ms after the press keeps the file. A cancel always
                // discards it, and so does a release after 300 ms.
                stopRecording(event.getAction() == MotionEvent.ACTION_UP
                        && event.getEventTime() - startTime >= MIN_RECORD_MS);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        // the microphone is asked for first; the user holds again once it is given
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // This cast needs the context to be an Activity. subscribe() ignores the answer, so
            // this press records nothing.
            new RxPermissions((Activity) getContext()).request(Manifest.permission.RECORD_AUDIO).subscribe();
            return;
        }
        // Taken from the same uptime clock as MotionEvent times, so the two can be subtracted.
        startTime = android.os.SystemClock.uptimeMillis();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // Writes AMR wideband output; 16000 Hz is the sampling rate that format uses.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            recorder.setAudioSamplingRate(16000);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            UteLog.e("RecordButton", "record failed " + e);
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecording(boolean keep) {
        // A null recorder means the press started nothing, for example because the permission was
        // missing or setup failed.
        if (recorder == null) {
            return;
        }
        try {
            // stop() throws when no valid audio was captured. The file is then not handed on.
            recorder.stop();
        } catch (RuntimeException e) {
            keep = false;
        }
        // Released in every case, so the microphone is free for the next press.
        recorder.release();
        recorder = null;
        // The file is handed on only if the press was long enough and the file also exists on
        // disk.
        if (keep && listener != null && file.exists()) {
            listener.onFinishedRecord(file);
        }
    }
}
