/*
 * Activity screen for managing up to three custom SMS reply texts, plus a switch that turns SMS
 * reply on or off on a connected device. Stored replies are loaded through the presenter into a
 * swipe-menu list that can be reordered by long-press drag, and an edit dialog adds or changes
 * entries. Every add, edit, delete or finished drag saves the list through the presenter,
 * refreshes the add button and, when connected, pushes the whole list to the device. The switch
 * first checks the SEND_SMS permission, and only the presenter's success callback,
 * setSmsReplyEnableResult, stores the new switch state.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.databinding.ActivitySmsReplyBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.SmsReplyModelImpl;
import com.yc.gloryfitpro.presenter.main.device.SmsReplyPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.SmsReplyRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.CustomizeSMSDialog;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.SmsReplyDeleteDialog;
import com.yc.gloryfitpro.ui.view.main.device.SmsReplyView;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.PermissoinUploadUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;
import com.yc.nadalsdk.listener.SmsReplySyncListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmsReplyActivity extends BaseActivity<ActivitySmsReplyBinding, SmsReplyPresenter> implements SmsReplyView {
    /**
     * Working list of replies shared by the adapter, the drag swaps and every save; the delete
     * path reassigns it from the adapter's list before removing an entry.
     */
    private List<SmsReplyInfoDao> mSmsReplyInfoList = new ArrayList<>();
    private Context mContext;
    private SmsReplyRecyclerAdapter mAdapter;
    /**
     * Cap checked in onClick: once the list holds 3 replies, the add button shows the upper-limit
     * dialog instead of the edit dialog.
     */
    private final int MAX_COUNT = 3;

    /**
     * Text read by the edit dialog's confirm button; seeded with the initial content when the
     * dialog opens, then overwritten by mTextWatcher on each change.
     */
    private String smsContent = "";
    /**
     * Blocks a second edit dialog from opening. It is cleared only by cancel or by confirm with
     * non-empty text, so an empty confirm leaves it true while the dialog stays open.
     */
    private boolean isDialogShow = false;
    /**
     * Type codes passed to showSmsReplyDeleteDialog to choose between the limit notice and the
     * delete confirmation.
     */
    private final int DIALOG_UPPER_LIMIT = 0x01;
    private final int DIALOG_DELETE_SMS = 0x02;

    @Override
    public void init() {
        // Application context, used later to start PermissionSettingsActivity from a dialog
        // callback.
        mContext = getApplicationContext();
        addClickListener(new int[]{R.id.back, R.id.rl_add_sms_reply, R.id.sms_reply_switch});

        // The list is loaded before the adapter is built so that both the adapter and
        // updateAddButton start from the stored replies.
        mSmsReplyInfoList = mPresenter.querySmsReplyInfoDao();
        mAdapter = new SmsReplyRecyclerAdapter(mSmsReplyInfoList);
        updateAddButton(mSmsReplyInfoList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager); // 布局管理器。
        binding.mRecyclerView.setLongPressDragEnabled(true); // 长按拖拽。
        binding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        binding.mRecyclerView.setOnItemMoveListener(mItemMoveListener);
        binding.mRecyclerView.setOnItemStateChangedListener(mStateChangedListener);
        binding.mRecyclerView.setOnItemClickListener(mOnItemClickListener);
        binding.mRecyclerView.setAdapter(mAdapter);

        // The initial switch icon and list visibility come from the stored flag, which only
        // setSmsReplyEnableResult changes.
        binding.smsReplySwitch.setBackgroundResource(SPDao.getInstance().getSmsReplySwitch() ? R.drawable.switch_on : R.drawable.switch_off);
        binding.mNestedScrollView.setVisibility(SPDao.getInstance().getSmsReplySwitch() ? View.VISIBLE : View.GONE);
    }

    @Override
    public SmsReplyPresenter getPresenter() {
        return new SmsReplyPresenter(new SmsReplyModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rl_add_sms_reply) {
            UteLog.i("mSmsReplyInfoList =" + mSmsReplyInfoList.size());
            // Example: with 3 saved replies, 3 >= 3, so the limit dialog opens; its position
            // argument 0 is ignored for that type.
            if (mSmsReplyInfoList.size() >= MAX_COUNT) {
                showSmsReplyDeleteDialog(DIALOG_UPPER_LIMIT, 0);
            } else {
                if (!isDialogShow) {
                    // Position -1 is never used as an index, because the new-content flag takes
                    // the add branch in the confirm handler.
                    showContentDialog(-1, true, StringUtil.getInstance().getStringResources(R.string.please_enter_a_custom_reply));
                }
            }
        } else if (id == R.id.sms_reply_switch) {
            // Toggling needs a connected device; otherwise ShowAlphaDialog is shown and nothing
            // changes.
            if (isConnected()) {
                boolean granted = UtePermissionsUtils.getInstance().checkPermissionSendSMS(this);
                UteLog.i("发短信权限 granted =" + granted);
                if (!granted) {
                    String content = StringUtil.getInstance().getStringResources(R.string.custom_permission_send_sms);
                    // Type 68 is the code that showNormalDialog checks to request SEND_SMS on
                    // confirm or open permission settings on cancel.
                    showNormalDialog(content, 68);
                } else {
                    // Permission is already held, so smsSwitchStatus requests the opposite of the
                    // stored switch value.
                    smsSwitchStatus(granted);
                }
            } else {
                ShowAlphaDialog.show(1, this);
            }
        }
    }

    /**
     * Opens the add or edit dialog. Position is used only when bIsNewContent is false, and confirm
     * saves, refreshes and syncs in the same order as the delete and drag paths.
     */
    private void showContentDialog(int position, boolean bIsNewContent, String content) {
        CustomizeSMSDialog.Builder builder = new CustomizeSMSDialog.Builder(this, mTextWatcher);
        builder.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty text shows a toast and keeps the dialog open; non-empty text
                        // always closes it, whether or not it was saved.
                        if (!TextUtils.isEmpty(smsContent)) {
                            boolean bAlreadyExists = false;
                            // Exact string comparison against every stored entry; a match shows a
                            // toast and the dialog closes without saving.
                            for (int i = 0; i < mSmsReplyInfoList.size(); i++) {
                                if (smsContent.equals(mSmsReplyInfoList.get(i).getContent())) {
                                    bAlreadyExists = true;
                                    ToastUtils.showShort(SmsReplyActivity.this, StringUtil.getInstance().getStringResources(R.string.content_already_exists));
                                    break;
                                }
                            }
                            if (!bAlreadyExists) {
                                // A new entry is appended and saved on its own, while an edit
                                // changes the entry in place and saves the whole list.
                                if (bIsNewContent) {
                                    SmsReplyInfoDao smsReplyInfoDao = new SmsReplyInfoDao();
                                    smsReplyInfoDao.setContent(smsContent);
                                    mSmsReplyInfoList.add(smsReplyInfoDao);
                                    mPresenter.saveSmsReplyInfoDao(smsReplyInfoDao);
                                } else {
                                    SmsReplyInfoDao smsReplyInfoDao = mSmsReplyInfoList.get(position);
                                    smsReplyInfoDao.setContent(smsContent);
                                    mPresenter.saveSmsReplyInfoDao(mSmsReplyInfoList);
                                }
                                mAdapter.notifyData(mSmsReplyInfoList);
                                updateAddButton(mSmsReplyInfoList);
                                syncSmsReplyContentToBle(mSmsReplyInfoList);
                            }
                            isDialogShow = false;
                            dialog.dismiss();
                        } else {
                            ToastUtils.showShort(SmsReplyActivity.this, StringUtil.getInstance().getStringResources(R.string.reply_sms_content_null));
                        }
                    }
                });
        builder.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isDialogShow = false;
                        dialog.dismiss();
                    }
                });
        // The flag is set before showing so that a tap arriving during creation cannot open a
        // second dialog.
        isDialogShow = true;
        builder.create().show();
        // smsContent is seeded after the dialog is shown, so confirming without typing uses the
        // passed content.
        this.smsContent = content;
        builder.setNewName(content, bIsNewContent);
    }

    /**
     * Generic two-button dialog. Only type 68 gives the buttons extra actions; for any other type,
     * both buttons just dismiss.
     */
    private void showNormalDialog(String content, int type) {
        NoTitleDoubleDialog countDoubleDialog = new NoTitleDoubleDialog(this);
        countDoubleDialog.show();
        countDoubleDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 68) {
                            String[] permissions = new String[]{Manifest.permission.SEND_SMS}; //短信权限
                            // The SEND_SMS request result goes to smsSwitchStatus, so a denial
                            // sends a disable request to the device.
                            PermissoinUploadUtil.getInstance().requestPermission("6,7", SmsReplyActivity.this, permissions, new PermissoinUploadUtil.PermissionCallback() {
                                @Override
                                public void OnPermissionCallback(boolean granted) {
                                    UteLog.i("发短信权限 granted =" + granted);
                                    smsSwitchStatus(granted);
                                }
                            });
                        }
                        dialog.dismiss();
                    }
                });
        countDoubleDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 68) {
                            // Cancel opens the in-app permission settings screen instead of
                            // requesting the permission directly.
                            startActivity(new Intent(mContext, PermissionSettingsActivity.class));
                        }
                        dialog.dismiss();
                    }
                });

        countDoubleDialog.setComment1(content);
        // For type 68 the button labels are replaced with the permission-specific texts.
        if (type == 68) {
            countDoubleDialog.updateMessage(
                    StringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm),
                    StringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel),
                    content);
        }
    }

    /**
     * Sends a toggle request without changing the stored value. Example: stored on with permission
     * granted requests false, while permission denied always requests false.
     */
    private void smsSwitchStatus(boolean granted) {
        if (granted) {
            boolean smsReplySwitch = SPDao.getInstance().getSmsReplySwitch();
            setSmsReplyToBle(!smsReplySwitch);
        } else {
            setSmsReplyToBle(false);
        }
    }


    /**
     * The description and divider are shown only when at least one reply exists, and the button's
     * label and background change between the first-add and add-more forms.
     */
    private void updateAddButton(List<SmsReplyInfoDao> smsReplyInfoList) {
        if (smsReplyInfoList.size() > 0) {//隐藏显示的提示
            binding.tvCustomReplySmsDes.setVisibility(View.VISIBLE);
            binding.viewCustomReplySmsLine.setVisibility(View.VISIBLE);

            binding.tvAddButton.setText(StringUtil.getInstance().getStringResources(R.string.alarm_add));
            binding.rlAddSmsReply.setBackgroundResource(R.drawable.but_selector_bottom_r16);
        } else {
            binding.tvCustomReplySmsDes.setVisibility(View.GONE);
            binding.viewCustomReplySmsLine.setVisibility(View.GONE);

            binding.tvAddButton.setText(StringUtil.getInstance().getStringResources(R.string.add_a_custom_reply));
            binding.rlAddSmsReply.setBackgroundResource(R.drawable.but_selector_normal_r16);
        }
    }

    /**
     * Shared dialog for the limit notice and for delete confirmation. Only DIALOG_DELETE_SMS makes
     * confirm change data; position must be a valid index into the adapter's list.
     */
    private void showSmsReplyDeleteDialog(int type, int position) {
        SmsReplyDeleteDialog smsReplyDeleteDialog = new SmsReplyDeleteDialog(this);
        smsReplyDeleteDialog.show();
        smsReplyDeleteDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm),
                (dialog, which) -> {
                    if (type == DIALOG_DELETE_SMS) {
                        mSmsReplyInfoList = mAdapter.getList();
                        // Removal happens on the adapter's list, so the saved list, the displayed
                        // rows and the synced list are the same after the delete.
                        mSmsReplyInfoList.remove(position);
                        mPresenter.saveSmsReplyInfoDao(mSmsReplyInfoList);
                        mAdapter.notifyData(mSmsReplyInfoList);
                        updateAddButton(mSmsReplyInfoList);
                        syncSmsReplyContentToBle(mSmsReplyInfoList);
                    }
                    dialog.dismiss();
                });

        smsReplyDeleteDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel),
                (dialog, which) -> dialog.dismiss());

        String comment = "";
        String title = "";
        if (type == DIALOG_UPPER_LIMIT) {
            comment = StringUtil.getInstance().getStringResources(R.string.custom_reply_upper_limit);
            title = StringUtil.getInstance().getStringResources(R.string.txt_tip);
            // For the limit notice, the confirm button is hidden and the cancel button is
            // relabelled, so the only action is a plain dismiss.
            smsReplyDeleteDialog.setCancelButton(View.VISIBLE, StringUtil.getInstance().getStringResources(R.string.txt_confirm));
            smsReplyDeleteDialog.setConfirmButton(View.GONE, StringUtil.getInstance().getStringResources(R.string.txt_confirm));
        } else if (type == DIALOG_DELETE_SMS) {
            comment = StringUtil.getInstance().getStringResources(R.string.confirm_to_delete_this_reply);
            title = StringUtil.getInstance().getStringResources(R.string.train_delete);
        }
        smsReplyDeleteDialog.setTitle(title);
        smsReplyDeleteDialog.setComment1(comment);
    }

    private void setSmsReplyToBle(boolean enable) {
        mPresenter.setSmsReplyEnable(enable);
    }

    /**
     * Sync runs only when connected; the local save has already happened, so storage and device
     * can differ until the next sync.
     */
    private void syncSmsReplyContentToBle(List<SmsReplyInfoDao> smsReplyInfoList) {
        if (isConnected()) {
            mPresenter.syncSmsReplyContent(smsReplyInfoList, mSmsReplySyncListener);
        } else {
            ShowAlphaDialog.show(1, this);
        }
    }

    /**
     * Menu 创建器。
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // The delete item's width comes from the titleHeight dimension, and it fills the row's
        // height.
        int width = getResources().getDimensionPixelSize(R.dimen.titleHeight);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackgroundColorResource(R.color.transparent)
                .setImage(R.drawable.icon_sos_call_delete)
                .setWidth(width)
                .setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // In right-to-left layouts the delete item goes in the left menu, so it is revealed by
        // swiping toward the reading direction's end.
        if (LanguageUtils.getInstance().isRtl(getApplicationContext())) {
            leftMenu.addMenuItem(deleteItem);
        } else {
            rightMenu.addMenuItem(deleteItem);
        }
    };


    private final OnItemMenuClickListener mMenuItemClickListener = (menuBridge, position) -> {
        // The menu is closed first so the row does not stay swiped open behind the confirmation
        // dialog.
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
        UteLog.e("点击删除 position =" + position + ", menuPosition =" + menuPosition + ",sss =" + Thread.currentThread().getId());
        // Both direction values lead to the delete dialog, so the item works on whichever side the
        // creator placed it; the adapter position, not menuPosition, selects the entry.
        if (direction == -1 || direction == 1) {
            showSmsReplyDeleteDialog(DIALOG_DELETE_SMS, position);
        }
    };

    private OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Moves across different view types are refused, so rows only swap with rows of the
            // same type.
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                return false;
            }
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            // Only the in-memory order changes here; saving and syncing wait until the drag ends.
            // Dragging from 0 to 2 arrives as swaps 0↔1 then 1↔2.
            Collections.swap(mSmsReplyInfoList, fromPosition, toPosition);
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        // Left empty, so swipe-to-dismiss removes nothing; deletion goes only through the swipe
        // menu and its confirmation.
        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

        }
    };

    /**
     * Remembers whether the last gesture was a drag, so that the idle state saves the order only
     * after a reorder.
     */
    private int lastActionState = -1;
    private OnItemStateChangedListener mStateChangedListener = (viewHolder, actionState) -> {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            UteLog.i("状态：正在拖拽");
            lastActionState = ItemTouchHelper.ACTION_STATE_DRAG;
            // Nested scrolling is turned off while an item is dragged or swiped, so the outer
            // scroll view does not move with the touch.
            binding.mNestedScrollView.setNestedScrollingEnabled(false);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            UteLog.i("状态：滑动删除");
            lastActionState = ItemTouchHelper.ACTION_STATE_SWIPE;
            binding.mNestedScrollView.setNestedScrollingEnabled(false);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            //拖动结束后
            UteLog.i("状态：手指松开");
            // After a drag, the reordered list is saved, redrawn and synced to the device.
            if (lastActionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                mAdapter.notifyData(mSmsReplyInfoList);
                mPresenter.saveSmsReplyInfoDao(mSmsReplyInfoList);
                updateAddButton(mSmsReplyInfoList);
                syncSmsReplyContentToBle(mSmsReplyInfoList);
            }
            // Nested scrolling is restored on every release, whatever the gesture was.
            binding.mNestedScrollView.setNestedScrollingEnabled(true);
        }
    };

    private OnItemClickListener mOnItemClickListener = (view, position) -> {
        if (!isDialogShow) {
            // Tapping a row opens the edit dialog prefilled with that row's text, unless an edit
            // dialog is already open.
            showContentDialog(position, false, mSmsReplyInfoList.get(position).getContent());
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps smsContent equal to the field's current text, which the confirm button then
            // validates and saves.
            smsContent = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Loading dialog builder, created on first use and reused afterward.
     */
    private CustomCardProgressDialog.Builder mLoadingDialog;

    @Override
    public void showLoading() {
        // The loading dialog is shown only while the activity is resumed, which avoids showing a
        // dialog on a paused screen.
        if (isActivityResume) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new CustomCardProgressDialog.Builder(this);
            }
            mLoadingDialog.create().show();
            mLoadingDialog.setMessage("");
        }
    }

    @Override
    public void dismissLoading() {
        // Does nothing if showLoading never created the builder.
        if (null != mLoadingDialog) {
            mLoadingDialog.dismissDialog();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Used for success messages as well as errors; empty or null text is ignored.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(this, errorMsg);
        }
    }

    @Override
    public void setSmsReplyEnableResult(boolean result, boolean enable) {
        // Only a confirmed result updates the icon, the list visibility and the stored flag; a
        // failure leaves all three unchanged and shows the failure text.
        if (result) {
            binding.smsReplySwitch.setBackgroundResource(enable ? R.drawable.switch_on : R.drawable.switch_off);
            binding.mNestedScrollView.setVisibility(enable ? View.VISIBLE : View.GONE);
            SPDao.getInstance().setSmsReplySwitch(enable);
            //设置成功
            showError(StringUtil.getInstance().getStringResources(R.string.setting_success));
        } else {
            //设置失败
            showError(StringUtil.getInstance().getStringResources(R.string.setting_fail));
        }
    }

    private SmsReplySyncListener mSmsReplySyncListener = new SmsReplySyncListener() {
        @Override
        public void onSmsReplySyncState(int state) {
            UteLog.i("onSmsReplySyncState state = " + state);
            // Only state value 2 is acted on; it is handed to mHandler rather than touching the UI
            // from the callback.
            if (state == 2) {
                mHandler.sendEmptyMessage(UPDATE_FINISH_MSG);
            }
        }

        @Override
        public void onSmsReplySyncProgress(int progress) {
            // Progress is only logged; the UI shows no progress.
            UteLog.i("onSmsReplySyncProgress progress = " + progress);
        }
    };

    /**
     * Message code for the finished sync, handled by mHandler.
     */
    private final int UPDATE_FINISH_MSG = 0x02;
    //UI线程需要更新UI
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A finished sync closes the loading dialog and reports success; other message codes
            // are ignored.
            if (msg.what == UPDATE_FINISH_MSG) {
                dismissLoading();
                showError(StringUtil.getInstance().getStringResources(R.string.setting_success));
            }
        }
    };
}
