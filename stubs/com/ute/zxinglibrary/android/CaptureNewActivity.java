package com.ute.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the vendor's QR scanner (com.ute.zxinglibrary), a camera screen that cannot run
 * here. The text of the scanned code is typed into its field instead; "scan" reads the MAC the
 * code holds and returns it as RESULT_OK with the extra QRCodeScanBindBandKey, a code without a
 * MAC stays on the screen, "cancel" returns RESULT_CANCELED.
 */
public class CaptureNewActivity extends Activity {
    public static final String BIND_BAND_KEY = "QRCodeScanBindBandKey";
    private static final Pattern MAC = Pattern.compile("(?<![0-9A-Fa-f])([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}(?![:-]?[0-9A-Fa-f])");
    public EditText codeText;
    public Button scanButton;
    public Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        codeText = new EditText(this);
        codeText.setHint("QR code text");
        scanButton = new Button(this);
        scanButton.setText("Scan");
        cancelButton = new Button(this);
        cancelButton.setText("Cancel");
        layout.addView(codeText);
        layout.addView(scanButton);
        layout.addView(cancelButton);
        setContentView(layout);
        scanButton.setOnClickListener(v -> {
            Matcher matcher = MAC.matcher(codeText.getText());
            if (matcher.find()) {
                String mac = matcher.group().replace('-', ':').toUpperCase(Locale.US);
                setResult(RESULT_OK, new Intent().putExtra(BIND_BAND_KEY, mac));
                finish();
            }
        });
        cancelButton.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
