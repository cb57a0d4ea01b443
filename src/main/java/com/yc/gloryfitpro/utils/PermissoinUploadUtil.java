package com.yc.gloryfitpro.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yc.gloryfitpro.log.UteLog;

import java.util.Map;

/**
 * Asks the user for runtime permissions through the system dialog and tells whether all were
 * granted. The request runs in a fragment without a view that it adds to the activity and removes
 * when the answer came.
 */
public class PermissoinUploadUtil {
    private static final String TAG = "PermissoinUploadUtil";
    private static PermissoinUploadUtil instance;

    public interface PermissionCallback {
        void OnPermissionCallback(boolean granted);
    }

    public static synchronized PermissoinUploadUtil getInstance() {
        if (instance == null) {
            instance = new PermissoinUploadUtil();
        }
        return instance;
    }

    /**
     * codes names the permission groups asked for (e.g. "6,7" for SMS); the activity must be a
     * FragmentActivity. The callback runs on the main thread.
     */
    public void requestPermission(String codes, Activity activity, String[] permissions, PermissionCallback callback) {
        UteLog.i(TAG, "requestPermission codes = " + codes);
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class PermissionRequestFragment extends Fragment {
        private String[] permissions;
        private PermissionCallback callback;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // recreated by the system after the request: no one is waiting for the answer
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            boolean granted = !result.isEmpty() && !result.containsValue(false);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                callback.OnPermissionCallback(granted);
            }
        }
    }
}
