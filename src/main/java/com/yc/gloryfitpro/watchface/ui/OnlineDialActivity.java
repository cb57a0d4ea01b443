package com.yc.gloryfitpro.watchface.ui;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityOnlineDialBinding;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;

/* The online watch faces: a title bar over the watch-face centre, which does the work with its own presenter */
public class OnlineDialActivity extends BaseActivity<ActivityOnlineDialBinding, BasePresenter<?, ?>> {
    @Override
    public BasePresenter<?, ?> getPresenter() {
        return null;
    }

    @Override
    public void init() {
        addClickListener(R.id.back);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_watch_center) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_watch_center, new WatchCenterFragment()).commitNow();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
