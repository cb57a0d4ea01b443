/*
 * Connects the Strava account through OAuth and drives StravaPresenter. A tap on connect opens the
 * authorize URL in a browser, or asks the presenter to disconnect when a Strava token is stored.
 * The code arriving on the redirect intent, whether at launch or in onNewIntent, goes to the
 * presenter's connect. The screen's state comes only from whether SPDao holds a non-empty Strava
 * token, and onStravaStateChanged redraws it.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityThirdPartyProgramBinding;
import com.yc.gloryfitpro.model.main.mime.StravaModelImpl;
import com.yc.gloryfitpro.presenter.main.mime.StravaPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.mime.StravaView;
import com.yc.gloryfitpro.utils.ToastUtils;

/**
 * Third-party apps: Strava. Connect opens Strava's authorization page, which comes back to this
 * screen through the redirect address (strava_redirect_uri) with a code; while connected, the
 * authorization can be refreshed or revoked and the latest workout with a route exported.
 */
public class ThirdPartyProgramActivity extends BaseActivity<ActivityThirdPartyProgramBinding, StravaPresenter> implements StravaView {

    @Override
    public void init() {
        binding.toolbar.tvTitle.setText(R.string.mine_third_party);
        addClickListener(R.id.ivLeft, R.id.tv_strava_connect, R.id.tv_strava_refresh, R.id.tv_strava_export);
        onStravaStateChanged();
        // The screen may be launched directly by the redirect, so the start intent is checked for
        // a code as well.
        onRedirect(getIntent());
    }

    @Override
    public StravaPresenter getPresenter() {
        return new StravaPresenter(new StravaModelImpl(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A redirect delivered to the running screen arrives here rather than in init.
        super.onNewIntent(intent);
        onRedirect(intent);
    }

    private void onRedirect(Intent intent) {
        Uri data = intent.getData();
        // Intents without data or without a code query parameter, such as a normal opening of the
        // screen, are ignored.
        if (data != null && data.getQueryParameter("code") != null) {
            mPresenter.connect(data.getQueryParameter("code"));
        }
    }

    private boolean isStravaConnected() {
        // The only connection state there is: a non-empty Strava token in SPDao.
        return !SPDao.getInstance().getStravaToken().isEmpty();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            finish();
        } else if (v.getId() == R.id.tv_strava_connect) {
            if (isStravaConnected()) {
                mPresenter.disconnect();
            } else {
                // response_type code makes Strava put a code on the redirect URI, which onRedirect
                // hands to connect; the scope activity:write is the Strava permission for creating
                // activities.
                Uri authorize = Uri.parse(getString(R.string.strava_base_url) + "oauth/authorize").buildUpon()
                        .appendQueryParameter("client_id", "YOUR_STRAVA_CLIENT_ID")
                        .appendQueryParameter("redirect_uri", getString(R.string.strava_redirect_uri))
                        .appendQueryParameter("response_type", "code")
                        .appendQueryParameter("scope", "activity:write").build();
                startActivity(new Intent(Intent.ACTION_VIEW, authorize));
            }
        } else if (v.getId() == R.id.tv_strava_refresh) {
            mPresenter.refresh();
        } else if (v.getId() == R.id.tv_strava_export) {
            mPresenter.exportLatestWorkout();
        }
    }

    @Override
    public void onStravaStateChanged() {
        // Called at init and as a StravaView callback; refresh and export stay hidden while no
        // token is stored.
        boolean connected = isStravaConnected();
        binding.tvStravaState.setText(connected ? R.string.strava_connected : R.string.strava_not_connected);
        binding.tvStravaConnect.setText(connected ? R.string.strava_disconnect : R.string.strava_connect);
        binding.tvStravaRefresh.setVisibility(connected ? View.VISIBLE : View.GONE);
        binding.tvStravaExport.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStravaExported() {
        ToastUtils.showShort(this, getString(R.string.strava_exported));
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, msg);
    }
}
