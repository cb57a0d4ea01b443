package standin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

/**
 * STAND-IN for the sign-in page of another platform (the QQ, WeChat, Facebook, Google and Twitter
 * apps or web pages), which cannot be reached here. The stand-in SDKs in stubs/ open it with the
 * platform's name; it asks the user and answers as that platform does: "allow" makes up a user id,
 * a token and a secret for this sign-in, "cancel" and "fail" report those outcomes. Its buttons
 * carry the tags allow, cancel and fail. The SDK that opened it reads the answer from the extras.
 */
public class PlatformSignInActivity extends Activity {
    public static final String EXTRA_PLATFORM = "standin.platform";
    /* for the WeChat app: the package whose wxapi.WXEntryActivity gets the answer */
    public static final String EXTRA_REPLY_PACKAGE = "standin.reply_package";
    public static final String EXTRA_OUTCOME = "standin.outcome";
    public static final String EXTRA_USER_ID = "standin.user_id";
    public static final String EXTRA_TOKEN = "standin.token";
    public static final String EXTRA_SECRET = "standin.secret";
    public static final String EXTRA_NAME = "standin.name";
    public static final String EXTRA_STATE = "standin.state";
    public static final int OUTCOME_OK = 0;
    public static final int OUTCOME_CANCEL = 1;
    public static final int OUTCOME_FAIL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Sign in with " + getIntent().getStringExtra(EXTRA_PLATFORM));
        page.addView(title);
        page.addView(button("allow", OUTCOME_OK));
        page.addView(button("cancel", OUTCOME_CANCEL));
        page.addView(button("fail", OUTCOME_FAIL));
        setContentView(page);
    }

    private Button button(String tag, int outcome) {
        Button button = new Button(this);
        button.setText(tag);
        button.setTag(tag);
        button.setOnClickListener(v -> answer(outcome));
        return button;
    }

    private void answer(int outcome) {
        // the answer carries the request's extras back, as the platforms return what the app asked
        Intent answer = new Intent().putExtras(getIntent());
        answer.putExtra(EXTRA_OUTCOME, outcome);
        if (outcome == OUTCOME_OK) {
            String id = UUID.randomUUID().toString().replace("-", "");
            answer.putExtra(EXTRA_USER_ID, id);
            answer.putExtra(EXTRA_TOKEN, UUID.randomUUID().toString());
            answer.putExtra(EXTRA_SECRET, UUID.randomUUID().toString());
            answer.putExtra(EXTRA_NAME, "user" + id.substring(0, 6));
        }
        String replyPackage = getIntent().getStringExtra(EXTRA_REPLY_PACKAGE);
        if (replyPackage != null) {
            // the WeChat app answers by opening the caller's wxapi.WXEntryActivity
            answer.setComponent(new ComponentName(replyPackage, replyPackage + ".wxapi.WXEntryActivity"));
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(answer);
        } else {
            setResult(outcome == OUTCOME_CANCEL ? RESULT_CANCELED : RESULT_OK, answer);
        }
        finish();
    }

    /* the intent an SDK stand-in starts for its platform */
    public static Intent request(Activity from, String platform) {
        return new Intent(from, PlatformSignInActivity.class).putExtra(EXTRA_PLATFORM, platform);
    }
}
