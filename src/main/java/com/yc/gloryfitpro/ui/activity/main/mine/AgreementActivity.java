/*
 * Fetches an HTML page through the presenter and shows it in a WebView under a title; subclasses
 * supply only the page path and the title resource. init sets the title and asks
 * AgreementPresenter for pagePath(), and the presenter answers through showPage with the HTML or
 * showError with a message.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityAgreementBinding;
import com.yc.gloryfitpro.model.main.mime.AgreementModelImpl;
import com.yc.gloryfitpro.presenter.main.mime.AgreementPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.mime.AgreementView;
import com.yc.gloryfitpro.utils.ToastUtils;

/* A page of the app's server under its title: the privacy policy or the user agreement */
public abstract class AgreementActivity extends BaseActivity<ActivityAgreementBinding, AgreementPresenter> implements AgreementView {

    /* the page's path under the server's address */
    protected abstract String pagePath();

    /**
     * String resource id that init puts in the title bar.
     */
    protected abstract int titleRes();

    @Override
    public AgreementPresenter getPresenter() {
        return new AgreementPresenter(new AgreementModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.iv_back);
        binding.tvTitle.setText(titleRes());
        mPresenter.getPage(pagePath());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showPage(String html) {
        // The server base URL is the base for relative links and resources in the HTML, so the
        // page can refer to its files by path.
        binding.webView.loadDataWithBaseURL(getString(R.string.server_base_url), html, "text/html", "utf-8", null);
    }

    @Override
    public void showError(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(this, msg);
        }
    }
}
