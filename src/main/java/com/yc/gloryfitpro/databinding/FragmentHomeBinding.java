/*
 * Gives typed access to the views of the home fragment layout. inflate builds
 * R.layout.fragment_home and passes it to bind, which checks each required id beneath the root.
 * bind then uses the ConstraintLayout root itself as clHomeRoot and wraps the included top section
 * in TodayFoldHeadBinding before constructing the binding. The first absent id stops bind with a
 * NullPointerException naming that id, so a returned binding always has every field set.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.smart.CircleClassicsHeader;
import com.yc.gloryfitpro.ui.customview.smart.FySmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Same object as clHomeRoot; kept private and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button butHomeIconSwitch;

    @NonNull
    public final CircleClassicsHeader cclhMainCircle;

    @NonNull
    public final ConstraintLayout clHomeRoot;

    @NonNull
    public final ConstraintLayout clHomeTitleP;

    @NonNull
    public final ImageView iconConnectHelp;

    @NonNull
    public final ImageView iconWeather;

    @NonNull
    public final ImageView ivChatGpt;

    @NonNull
    public final ImageView ivMineTopBg;

    @NonNull
    public final LinearLayout llWeather;

    @NonNull
    public final NestedScrollView mNestedScrollView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final RelativeLayout rlConnectHelp;

    @NonNull
    public final FySmartRefreshLayout srlMainLayout;

    /**
     * A nested binding for the included top section; its inner views are reached through it rather
     * than by separate lookups here.
     */
    @NonNull
    public final TodayFoldHeadBinding topUi;

    @NonNull
    public final TextView tvRefreshConnectStatus;

    /**
     * Only bind calls this, after all lookups have succeeded.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
                                @NonNull Button butHomeIconSwitch, @NonNull CircleClassicsHeader cclhMainCircle,
                                @NonNull ConstraintLayout clHomeRoot, @NonNull ConstraintLayout clHomeTitleP,
                                @NonNull ImageView iconConnectHelp, @NonNull ImageView iconWeather,
                                @NonNull ImageView ivChatGpt, @NonNull ImageView ivMineTopBg,
                                @NonNull LinearLayout llWeather, @NonNull NestedScrollView mNestedScrollView,
                                @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rlConnectHelp,
                                @NonNull FySmartRefreshLayout srlMainLayout, @NonNull TodayFoldHeadBinding topUi,
                                @NonNull TextView tvRefreshConnectStatus) {
        this.rootView = rootView;
        this.butHomeIconSwitch = butHomeIconSwitch;
        this.cclhMainCircle = cclhMainCircle;
        this.clHomeRoot = clHomeRoot;
        this.clHomeTitleP = clHomeTitleP;
        this.iconConnectHelp = iconConnectHelp;
        this.iconWeather = iconWeather;
        this.ivChatGpt = ivChatGpt;
        this.ivMineTopBg = ivMineTopBg;
        this.llWeather = llWeather;
        this.mNestedScrollView = mNestedScrollView;
        this.mRecyclerView = mRecyclerView;
        this.rlConnectHelp = rlConnectHelp;
        this.srlMainLayout = srlMainLayout;
        this.topUi = topUi;
        this.tvRefreshConnectStatus = tvRefreshConnectStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is returned detached, without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false because with true the inflater would return the parent, and
        // bind would then cast and search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // A true attachToParent requires a non-null parent; otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each lookup, so a break leaves the failing id for the message
        // after the block. Checks run in the order listed, so only the first missing view is
        // reported.
        missingId:
        {
            id = R.id.but_home_icon_switch;
            // findChildViewById returns null when no descendant of the root carries the id.
            Button butHomeIconSwitch = ViewBindings.findChildViewById(rootView, id);
            if (butHomeIconSwitch == null) {
                break missingId;
            }

            id = R.id.cclh_main_circle;
            CircleClassicsHeader cclhMainCircle = ViewBindings.findChildViewById(rootView, id);
            if (cclhMainCircle == null) {
                break missingId;
            }

            // clHomeRoot is the root view itself, so it is cast rather than searched for, since
            // lookups cover only descendants. A root that is not a ConstraintLayout throws
            // ClassCastException here, before the remaining ids are checked.
            ConstraintLayout clHomeRoot = (ConstraintLayout) rootView;

            id = R.id.cl_home_title_p;
            ConstraintLayout clHomeTitleP = ViewBindings.findChildViewById(rootView, id);
            if (clHomeTitleP == null) {
                break missingId;
            }

            id = R.id.icon_connect_help;
            ImageView iconConnectHelp = ViewBindings.findChildViewById(rootView, id);
            if (iconConnectHelp == null) {
                break missingId;
            }

            id = R.id.icon_weather;
            ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
            if (iconWeather == null) {
                break missingId;
            }

            id = R.id.ivChatGpt;
            ImageView ivChatGpt = ViewBindings.findChildViewById(rootView, id);
            if (ivChatGpt == null) {
                break missingId;
            }

            id = R.id.iv_mine_top_bg;
            ImageView ivMineTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivMineTopBg == null) {
                break missingId;
            }

            id = R.id.ll_weather;
            LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
            if (llWeather == null) {
                break missingId;
            }

            id = R.id.mNestedScrollView;
            NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mNestedScrollView == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.rl_connect_help;
            RelativeLayout rlConnectHelp = ViewBindings.findChildViewById(rootView, id);
            if (rlConnectHelp == null) {
                break missingId;
            }

            id = R.id.srl_main_layout;
            FySmartRefreshLayout srlMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (srlMainLayout == null) {
                break missingId;
            }

            id = R.id.top_ui;
            // The included layout is found as a plain View and then handed to
            // TodayFoldHeadBinding.bind, which resolves its own children.
            View topUi = ViewBindings.findChildViewById(rootView, id);
            if (topUi == null) {
                break missingId;
            }
            // Only reached with a non-null include root.
            TodayFoldHeadBinding binding_topUi = TodayFoldHeadBinding.bind(topUi);

            id = R.id.tv_refresh_connect_status;
            TextView tvRefreshConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRefreshConnectStatus == null) {
                break missingId;
            }

            // rootView and clHomeRoot both receive the same root instance.
            return new FragmentHomeBinding((ConstraintLayout) rootView, butHomeIconSwitch,
                    cclhMainCircle, clHomeRoot, clHomeTitleP, iconConnectHelp, iconWeather,
                    ivChatGpt, ivMineTopBg, llWeather, mNestedScrollView, mRecyclerView,
                    rlConnectHelp, srlMainLayout, binding_topUi, tvRefreshConnectStatus);
        }
        // getResourceName converts the int id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
