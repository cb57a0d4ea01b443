package com.yc.gloryfitpro.ui.activity.base;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.AppToolbarBinding;
import com.yc.gloryfitpro.presenter.base.BasePresenter;

/* A screen that is its app_toolbar: the title it names and a back button that finishes */
public abstract class ToolbarActivity extends BaseActivity<AppToolbarBinding, BasePresenter> {

    protected abstract int getTitleRes();

    @Override
    public void init() {
        binding.tvTitle.setText(getTitleRes());
        addClickListener(R.id.ivLeft);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            finish();
        }
    }
}
