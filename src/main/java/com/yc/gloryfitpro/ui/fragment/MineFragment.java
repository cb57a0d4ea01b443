/*
 * Builds the profile tab: it fills the header with the stored nickname, ID and head portrait,
 * sends each row tap to a settings or feature screen, and shrinks the header as the app bar
 * scrolls. init wires the scroll and click listeners, registers the activity-result launcher and
 * fills the header, and onResume refills the header and the new-version badge. When the profile
 * screen returns PERSONAGE_DATA_CHANGE, the header is refilled and, while connected, the presenter
 * syncs body data. A workout event of type 1 asks the presenter for sport history, and the three
 * summary values arrive through updateSportSummaryData.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.appbar.AppBarLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentMineBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainMineModelImpl;
import com.yc.gloryfitpro.presenter.main.MainMinePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.device.UnitSetActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.FeedbackActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.GoldSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.HelpActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PersonageActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.SystemSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.ThirdPartyProgramActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.TrainingGoalActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.TrainingPlanActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.WeekReportActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.main.MainMineView;
import com.yc.gloryfitpro.utils.BitmapUtil;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding, MainMinePresenter>
        implements MainMineView, AppBarLayout.OnOffsetChangedListener {
    protected static final String TAG = "FragmentMine";

    /**
     * Each call pairs a new model with a new presenter that reports back to this fragment as its
     * view.
     */
    @Override
    public MainMinePresenter getPresenter() {
        return new MainMinePresenter(new MainMineModelImpl(), this);
    }

    @Override
    public void init() {
        initScrollView();
        // All these ids go to the single onClick below, which picks the action by view id.
        addClickListener(R.id.rl_person_head, R.id.vTopLeft, R.id.tv_to_set_sport_goal,
                R.id.rl_unit_settings, R.id.rl_weekly,
                R.id.rl_training_plan,
                R.id.rl_third_party_program,
                R.id.rl_feedback, R.id.rl_permissions, R.id.rl_settings, R.id.rl_help_center);
        // resultLauncher stays null until this runs, and both profile taps in onClick launch
        // through it, so this must happen before any click can arrive.
        initActivityResult();
        upDateHeadPortrait();
        // Weekly-report visibility is decided once here and is not re-checked on resume.
        isWWeeklyVisible();
    }

    /**
     * Has the same value as Activity.RESULT_FIRST_USER, so it cannot be confused with RESULT_OK
     * (-1) or RESULT_CANCELED (0).
     */
    public static final int PERSONAGE_DATA_CHANGE = 1;
    ActivityResultLauncher<Intent> resultLauncher = null;

    /**
     * 获取回调
     */
    private void initActivityResult() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            UteLog.e("MineFragment result.getResultCode = " + result.getResultCode());
            // Any other code, including a back press that cancels, leaves the header and the
            // device untouched.
            if (result.getResultCode() == PERSONAGE_DATA_CHANGE) {
                // Body data is pushed only while connected, but the header below is refreshed
                // either way.
                if (isConnected()) {
                    mPresenter.syncUserPhysicalInfo();
                }
                upDateHeadPortrait();
            }
        });
    }

    /**
     * Reads everything from SPDao on each call; when logged out, the two text fields show login
     * prompts instead of the name and ID.
     */
    private void upDateHeadPortrait() {
        if (SPDao.getInstance().isLogin()) {
            //显示昵称和ID
            String personageNicks = SPDao.getInstance().getPersonageNicks();
            binding.bottomUi.personName.setText(String.valueOf(personageNicks));
            String id = SPDao.getInstance().getUserId();
            binding.bottomUi.personId.setText("ID: " + id);
        } else {
            binding.bottomUi.personName.setText(getString(R.string.login_your_account));
            binding.bottomUi.personId.setText(getString(R.string.please_login));
        }

        // The portrait is loaded whether or not the user is logged in; the stored value goes
        // straight to BitmapUtil.
        String urlString = SPDao.getInstance().getPersonageHeadPortrait();
        UteLog.i("用户头像 = " + urlString);
        BitmapUtil.loadUserHeadPortrait(getContext(), binding.bottomUi.personHead, urlString);
    }


    private void initScrollView() {
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // The top-left area opens the profile through the launcher only when logged in, so a
        // result comes back; otherwise it opens the login screen, which returns nothing here.
        if (v.getId() == R.id.vTopLeft) {
            if (SPDao.getInstance().isLogin()) {
                resultLauncher.launch(new Intent(mContext, PersonageActivity.class));
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (v.getId() == R.id.rl_person_head) {
            // Unlike the top-left area, the head row opens the profile without checking the login
            // state.
            resultLauncher.launch(new Intent(mContext, PersonageActivity.class));
        } else if (v.getId() == R.id.tv_to_set_sport_goal) {
            startActivity(new Intent(mContext, GoldSettingActivity.class));
        } else if (v.getId() == R.id.rl_unit_settings) {
            startActivity(new Intent(mContext, UnitSetActivity.class));
        } else if (v.getId() == R.id.rl_weekly) {
            startActivity(new Intent(mContext, WeekReportActivity.class));
        } else if (v.getId() == R.id.rl_training_plan) {
            // Until a training setting is stored, the goal screen opens in place of the plan.
            if (!SPDao.getInstance().hasSetTrainingSetting()) {
                startActivity(new Intent(mContext, TrainingGoalActivity.class));
            } else {
                startActivity(new Intent(mContext, TrainingPlanActivity.class));
            }
        } else if (v.getId() == R.id.rl_third_party_program) {
            startActivity(new Intent(mContext, ThirdPartyProgramActivity.class));
        } else if (v.getId() == R.id.rl_feedback) {
            startActivity(new Intent(mContext, FeedbackActivity.class));
        } else if (v.getId() == R.id.rl_permissions) {
            startActivity(new Intent(mContext, PermissionSettingsActivity.class));
        } else if (v.getId() == R.id.rl_settings) {
            startActivity(new Intent(mContext, SystemSettingsActivity.class));
        } else if (v.getId() == R.id.rl_help_center) {
            if (NetworkUtils.getInstance().isNetworkAvailable()) {//有网络再弹出网页
                accessHelpDocumentWeb();
            } else {
                // State 2 selects the no-network message.
                showAlphaDismissDialog(2);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so the badge follows the stored flag after the user returns
        // from another screen.
        binding.bottomUi.ivHasNewVersionApk.setVisibility(SPDao.getInstance().getIsAppHadNewVersion() ? View.VISIBLE : View.GONE);
        upDateHeadPortrait();
    }

    /**
     * Shows an auto-closing dialog whose text depends on state: 1, 2, 4, 18 and 42 each pick a
     * message, and any other value sets none.
     */
    private void showAlphaDismissDialog(int state) {
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(mContext);
        builder.create().show();
        switch (state) {
            case 1:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_connecting));
                break;
            case 2:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 4:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 18:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.please_install) + " " + StringUtil.getInstance().getStringResources(R.string.settings_wechat_remind));
                break;
            case 42:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.please_login));
                break;
        }

    }

    /**
     * 帮助中心访问web
     */
    private void accessHelpDocumentWeb() {
        startActivity(new Intent(mContext, HelpActivity.class));
    }

    /**
     * Last offset handled; it starts at 0, the fully expanded position, so a first callback at 0
     * does no work.
     */
    private int verticalOffset;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        offsetChangeView(totalScrollRange, verticalOffset);
    }

    private void offsetChangeView(int totalScrollRange, int verticalOffset) {
        // Skips repeated callbacks with an unchanged offset, which would otherwise redo every
        // layout change below.
        if (this.verticalOffset == verticalOffset)
            return;
        this.verticalOffset = verticalOffset;
        // verticalOffset runs from 0 down to -totalScrollRange, so alpha goes from 0 (expanded) to
        // 1 (collapsed); with a range of 200 and an offset of -50, alpha is 0.25 and imagealpha is
        // 0.75.
        float alpha = Math.abs(verticalOffset) * 1.0f / totalScrollRange;//计算滚动的比例
        float imagealpha = 1 - alpha;//头像动画布/滑动占比
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.mNestedScrollView.getLayoutParams();
        // The scroll view's top margin grows from 0 to 10dp as the bar collapses.
        lp.topMargin = (int) (dp2px(10) * alpha);
        binding.mNestedScrollView.setLayoutParams(lp);

        // The head row's top padding shrinks from 10dp to 0, the opposite of the margin above.
        int top = (int) (dp2px(10) * imagealpha);
        binding.bottomUi.rlPersonHead.setPadding(0, top, 0, 0);
        binding.ivMineTopBg.setAlpha(imagealpha);//设置透明度
        // The toolbar goes from clear to opaque white; at alpha 0.25 the alpha channel is (int)
        // 63.75 = 63.
        binding.toolbarLayout.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));//滑动改变状态栏颜色
        // The head goes from 60dp expanded to 50dp collapsed; with imagealpha 0.75 at density 2,
        // that is 100 + (int) (20 * 0.75) = 115 px.
        int imageWidthHeight = dp2px(50) + (int) (dp2px(10) * imagealpha);
        ViewGroup.LayoutParams imgaeLP = binding.bottomUi.personHead.getLayoutParams();
        imgaeLP.height = imageWidthHeight;
        imgaeLP.width = imageWidthHeight;
        binding.bottomUi.personHead.setLayoutParams(imgaeLP);
        // The size is worked out in pixels and set with COMPLEX_UNIT_PX: 17dp expanded down to
        // 15dp collapsed.
        int textSiez = dp2px(15) + (int) (dp2px(2) * imagealpha);
        binding.bottomUi.personName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSiez);

    }

    /**
     * The float result is truncated, and 0 is returned without a context, which would make the
     * scroll sizes above zero.
     */
    private int dp2px(int dp) {
        if (mContext != null)
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
        return 0;
    }


    /**
     * 根据语言显示/隐藏周报
     */
    private void isWWeeklyVisible() {
        String language = Locale.getDefault().stripExtensions().toString();
        // Locale.toString() gives forms like "zh_CN" or "en_US" (here without the locale's
        // extensions, such as a temperature unit), and each check is a substring match. It runs
        // only from init, so a language change shows up only after the fragment is rebuilt.
        if (language.contains("zh_CN") || language.contains("zh_TW") || language.contains("zh_MO") || language.contains("zh_HK")
                || language.contains("en")
                || language.contains("de")
                || language.contains("fr")
                || language.contains("it")
                || language.contains("es")
                || language.contains("hi")
                || language.contains("ar")
        ) {
            binding.bottomUi.rlWeekly.setVisibility(View.VISIBLE);
        } else {
            binding.bottomUi.rlWeekly.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * EventBus刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWorkout(EventBusWorkout eventBusWorkout) {
        UteLog.i(TAG, " onWatchEventBusWorkout eventType = " + eventBusWorkout.getEventType());
        // Only type 1 refreshes the sport summary; other types are logged and ignored.
        if (eventBusWorkout.getEventType() == 1) {//更新界面
            mPresenter.getAllSportHistoryData();
        }
    }

    /**
     * The three values arrive already formatted and are shown as given.
     */
    @Override
    public void updateSportSummaryData(String sportTimes, String sportCal, String sportDuration) {
        binding.bottomUi.tvMineSportTimesValue.setText(sportTimes);
        binding.bottomUi.tvMineSportCalValue.setText(sportCal);
        binding.bottomUi.tvMineSportDurationValue.setText(sportDuration);
    }
}
