/*
 * Lists one checkbox per entry of SportUtil.ALL_TYPES, checked when the presenter's selected list
 * holds that type, and forwards every toggle to SportManagePresenter.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivitySportManageBinding;
import com.yc.gloryfitpro.model.main.MainSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.SportManagePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.sport.SportManageView;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.List;

/* One switch per sport: a checked sport has a page in the Sport tab */
public class SportManageActivity extends BaseActivity<ActivitySportManageBinding, SportManagePresenter> implements SportManageView {

    @Override
    public SportManagePresenter getPresenter() {
        return new SportManagePresenter(new MainSportModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.back);
        // Selected types are kept as strings, so each int type is compared through String.valueOf.
        List<String> selected = mPresenter.getSelectedSports();
        for (int type : SportUtil.ALL_TYPES) {
            CheckBox box = new CheckBox(this);
            box.setText(SportUtil.getInstance().getSportTypeName(type));
            box.setTag(type);
            // The listener is attached only after the initial state is set, so building the list
            // sends no setSportSelected calls.
            box.setChecked(selected.contains(String.valueOf(type)));
            box.setOnCheckedChangeListener((button, checked) -> mPresenter.setSportSelected(type, checked));
            // Each box fills the list's width and is as tall as its text.
            binding.llSportList.addView(box, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
