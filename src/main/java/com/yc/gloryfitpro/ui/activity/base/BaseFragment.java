/*
 * Base for the app's fragments and the counterpart of BaseActivity. onCreateView inflates the
 * binding from the generic type argument. onViewCreated then fills in the context, the saved state
 * and the activity-scoped shared view model, makes the presenter, optionally registers with
 * EventBus and calls init(). Unregistering and presenter teardown happen in onDestroyView, so they
 * follow the view's lifetime rather than the fragment's.
 */
package com.yc.gloryfitpro.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.base.AppCommonViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * A tab or part of a screen: builds the binding named by its type argument, makes its presenter,
 * then calls init() once from onViewCreated.
 */
public abstract class BaseFragment<VB extends ViewBinding, P extends BasePresenter> extends Fragment implements View.OnClickListener {
    protected VB binding;
    protected P mPresenter;
    protected Context mContext;
    /* shared by the fragments of one activity */
    protected AppCommonViewModel appCommonViewModel;
    /* the state onViewCreated was given, for views that restore their own (maps) */
    protected Bundle savedInstanceState;

    public abstract void init();

    public abstract P getPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the three-argument inflate overload with attachToParent false, because the fragment
        // manager adds the returned root to the container itself.
        binding = BaseActivity.inflateBinding(getClass(), new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        this.savedInstanceState = savedInstanceState;
        // Scoped to the host activity, so every fragment of that activity receives the same
        // instance.
        appCommonViewModel = new ViewModelProvider(requireActivity()).get(AppCommonViewModel.class);
        mPresenter = getPresenter();
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onViewCreated; a re-created view registers again, so
        // registerEventBus() must keep giving the same answer.
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    public void onClick(View v) {
    }

    protected void addClickListener(int... ids) {
        for (int id : ids) {
            // Searches only this fragment's own view, so it works only after onCreateView and
            // cannot reach views of the host activity.
            View view = binding.getRoot().findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /* a fragment with @Subscribe methods returns true */
    protected boolean registerEventBus() {
        return false;
    }

    protected boolean isConnected() {
        return GlobalVariable.CONNECTION_STATUS == 2;
    }

    /* 0 unconnected, 1 connecting, 2 connected, 3 bluetooth off */
    protected int getConnectState() {
        return GlobalVariable.CONNECTION_STATUS;
    }
}
