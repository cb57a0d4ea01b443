/*
 * Base for the app's screens. onCreate inflates the view binding named by the subclass's generic
 * type argument and sets it as content. It then gets the subclass's presenter, optionally
 * registers with the default EventBus, and calls init() last, so init() can use binding and
 * mPresenter. onDestroy undoes the registration and unsubscribes the presenter. Views wired with
 * addClickListener all report to the one onClick that subclasses override.
 */
package com.yc.gloryfitpro.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.presenter.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen: builds the binding named by its type argument, makes its presenter, then calls init()
 * once from onCreate.
 */
public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    protected VB binding;
    protected P mPresenter;
    protected Context mContext;
    /* true between onResume and onPause */
    protected boolean isActivityResume;

    public abstract void init();

    public abstract P getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = inflateBinding(getClass(), new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        setContentView(binding.getRoot());
        // May be null, as in ToolbarActivity; onDestroy checks for null before unsubscribing.
        mPresenter = getPresenter();
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // registerEventBus() is asked again here, so it must give the same answer as in onCreate
        // or the unregister will not match the register.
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
            // Ids missing from the current layout are skipped instead of failing.
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /* a screen with @Subscribe methods returns true */
    protected boolean registerEventBus() {
        return false;
    }

    protected boolean isConnected() {
        // 2 is the connected value, as listed in BaseFragment.getConnectState.
        return GlobalVariable.CONNECTION_STATUS == 2;
    }

    /*
     * Calls the static inflate(...) of the first ViewBinding type argument found on the class or
     * its superclasses, so a generic subclass such as LoginOtherActivity<T> works too.
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflateBinding(Class<?> screen, Class<?>[] parameterTypes, Object... args) {
        // A subclass of ToolbarActivity has a plain, unparameterized superclass, so the loop moves
        // up to ToolbarActivity, whose BaseActivity<AppToolbarBinding, BasePresenter> supplies
        // AppToolbarBinding.
        for (Class<?> type = screen; type != null; type = type.getSuperclass()) {
            Type superclass = type.getGenericSuperclass();
            if (!(superclass instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superclass).getActualTypeArguments()) {
                // Type variables such as an unbound T are not Class objects, so they are skipped.
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        // inflate is static, hence the null receiver; parameterTypes must match
                        // one overload exactly, or getMethod throws and this surfaces as
                        // IllegalStateException.
                        return (VB) ((Class<?>) argument).getMethod("inflate", parameterTypes).invoke(null, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + argument, e);
                    }
                }
            }
        }
        throw new IllegalStateException(screen + " names no ViewBinding type");
    }
}
