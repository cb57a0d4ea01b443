/*
 * Edits the profile shown from the SPDao store: each row opens a dialog, the chosen value goes to
 * PersonagePresenter, and the matching success callback writes the value echoed in the request
 * back to SPDao and redraws every row. Avatars come from the album or camera launchers and are
 * copied into one file in internal storage. They are stored and shown at once, then sent to the
 * server. Every stored change calls setResult, so the caller sees the change code whenever the
 * screen closes.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityPersonageBinding;
import com.yc.gloryfitpro.databinding.CustomSetHeadDialogBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.PersonageModelImpl;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.presenter.main.mime.PersonagePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.fragment.MineFragment;
import com.yc.gloryfitpro.ui.view.main.mime.PersonageView;
import com.yc.gloryfitpro.utils.BitmapUtil;
import com.yc.nadalsdk.bean.UserPhysicalInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The profile: avatar (from the album or the camera), nickname, sex, age, height and weight, each
 * sent to the server through the presenter and stored when the server took it. Returns result code
 * MineFragment.PERSONAGE_DATA_CHANGE once something changed.
 */
public class PersonageActivity extends BaseActivity<ActivityPersonageBinding, PersonagePresenter> implements PersonageView {
    /**
     * Both launchers are registered in init, because AndroidX requires registration before the
     * activity is started; they can't be created inside a click handler.
     */
    private ActivityResultLauncher<String> albumLauncher;
    private ActivityResultLauncher<Void> cameraLauncher;
    /**
     * Holds the latest avatar chooser; each tap on the avatar row builds a new one.
     */
    private Dialog headDialog;

    @Override
    public void init() {
        binding.toolbar.tvTitle.setText(R.string.mine_personal_info);
        addClickListener(R.id.ivLeft, R.id.rl_head, R.id.rl_nickname, R.id.rl_sex, R.id.rl_age, R.id.rl_height, R.id.rl_weight);
        albumLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onAlbumImage);
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::onCameraImage);
        // The stored profile appears at once, before the presenter's user info request answers.
        showProfile();
        mPresenter.getUserInfo();
    }

    @Override
    public PersonagePresenter getPresenter() {
        return new PersonagePresenter(new PersonageModelImpl(), this);
    }

    /**
     * Reads every row from SPDao; any sex value other than GENDER_FEMALE shows as male.
     */
    private void showProfile() {
        SPDao sp = SPDao.getInstance();
        binding.tvNickname.setText(sp.getPersonageNicks());
        binding.tvSex.setText(sp.getPersonageSex() == UserPhysicalInfo.GENDER_FEMALE ? R.string.mine_female : R.string.mine_male);
        binding.tvAge.setText(String.valueOf(sp.getPersonageAge()));
        binding.tvHeight.setText(String.valueOf(sp.getPersonageHeight()));
        binding.tvWeight.setText(String.valueOf(sp.getPersonageWeight()));
        BitmapUtil.loadUserHeadPortrait(this, binding.ivHead, sp.getPersonageHeadPortrait());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.rl_head) {
            showHeadDialog();
        } else if (id == R.id.rl_nickname) {
            edit(R.string.mine_nickname, InputType.TYPE_CLASS_TEXT, binding.tvNickname, text -> mPresenter.updateNickname(text));
        } else if (id == R.id.rl_sex) {
            // Item index 0 is male and 1 is female; the presenter gets the gender constant as a
            // string, which updateSexSuccess parses back.
            new AlertDialog.Builder(this).setTitle(R.string.mine_sex)
                    .setItems(new String[]{getString(R.string.mine_male), getString(R.string.mine_female)},
                            (dialog, which) -> mPresenter.updateSex(String.valueOf(which == 0 ? UserPhysicalInfo.GENDER_MALE : UserPhysicalInfo.GENDER_FEMALE)))
                    .show();
        } else if (id == R.id.rl_age) {
            // Parsing can't overflow, because the length filter in edit caps the value at
            // 999,999,999.
            edit(R.string.mine_age, InputType.TYPE_CLASS_NUMBER, binding.tvAge, text -> mPresenter.updateAge(Integer.parseInt(text)));
        } else if (id == R.id.rl_height) {
            edit(R.string.mine_height, InputType.TYPE_CLASS_NUMBER, binding.tvHeight, text -> mPresenter.updateHeight(Integer.parseInt(text)));
        } else if (id == R.id.rl_weight) {
            edit(R.string.mine_weight, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, binding.tvWeight,
                    text -> {
                        float weight;
                        try {
                            // Decimal input still admits text such as "." alone, which
                            // Float.parseFloat rejects.
                            weight = Float.parseFloat(text);
                        } catch (NumberFormatException notANumber) {
                            return; // like an empty entry
                        }
                        mPresenter.updateWeight(weight);
                    });
        }
    }

    /**
     * Receives the trimmed, non-empty text from the edit dialog's confirm button.
     */
    private interface OnValue {
        void onValue(String text);
    }

    /* a dialog with the current value; an empty entry sends nothing */
    private void edit(int title, int inputType, android.widget.TextView current, OnValue onValue) {
        View view = getLayoutInflater().inflate(R.layout.dialog_personage_edit, null);
        EditText input = view.findViewById(R.id.et_personage_value);
        input.setInputType(inputType);
        // Every numeric row, weight with its decimal flag included, differs from plain text and so
        // gets the length limit.
        if (inputType != InputType.TYPE_CLASS_TEXT) {
            // nine digits: what an int holds
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        }
        // Pre-filled from the row's current text, so confirming without an edit resends the same
        // value.
        input.setText(current.getText());
        new AlertDialog.Builder(this).setTitle(title).setView(view)
                .setPositiveButton(R.string.txt_confirm, (dialog, which) -> {
                    // Trimming first makes an entry of only spaces count as empty.
                    String text = input.getText().toString().trim();
                    if (!text.isEmpty()) {
                        onValue.onValue(text);
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Each choice dismisses the chooser before launching, so it is gone when the picker or camera
     * returns; the ok button only dismisses.
     */
    private void showHeadDialog() {
        CustomSetHeadDialogBinding head = CustomSetHeadDialogBinding.inflate(getLayoutInflater());
        headDialog = new Dialog(this);
        headDialog.setContentView(head.getRoot());
        head.albumon.setOnClickListener(v -> {
            headDialog.dismiss();
            albumLauncher.launch("image/*");
        });
        head.photo.setOnClickListener(v -> {
            headDialog.dismiss();
            cameraLauncher.launch(null);
        });
        head.ok.setOnClickListener(v -> headDialog.dismiss());
        headDialog.show();
    }

    private void onAlbumImage(Uri uri) {
        // GetContent delivers null when the user backs out of the picker; nothing changes then.
        if (uri == null) {
            return;
        }
        File file = headFile();
        // Copies the picked content into the avatar file in 8 KB chunks until read returns -1. On
        // any failure the error is logged and useHead is not reached, so nothing is stored or
        // sent.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            UteLog.e("PersonageActivity", "album image " + e);
            return;
        }
        useHead(file);
    }

    private void onCameraImage(Bitmap bitmap) {
        // TakePicturePreview delivers null when no picture was taken.
        if (bitmap == null) {
            return;
        }
        File file = headFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // The preview bitmap is written as JPEG at quality 90 over the same avatar file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            UteLog.e("PersonageActivity", "camera image " + e);
            return;
        }
        useHead(file);
    }

    private File headFile() {
        // One fixed name in internal storage, so each new avatar replaces the file of the previous
        // one.
        return new File(getFilesDir(), "head_portrait.jpg");
    }

    /* the avatar is shown from its local copy and sent to the server */
    private void useHead(File file) {
        // The path is stored and shown before the server answers, so the new avatar appears at
        // once.
        SPDao.getInstance().setPersonageHeadPortrait(file.getAbsolutePath());
        BitmapUtil.loadUserHeadPortrait(this, binding.ivHead, file.getAbsolutePath());
        mPresenter.updateHead(file.getAbsolutePath());
        changed();
    }

    private void changed() {
        // The result code stays set for any later finish, so one change anywhere in the session is
        // reported.
        setResult(MineFragment.PERSONAGE_DATA_CHANGE);
    }

    @Override
    public void updateNicknameSuccess(UpdateUserInfoRequest request) {
        // The request carries what was sent, so the store receives the value the server accepted.
        SPDao.getInstance().setPersonageNicks(request.getNick());
        changed();
        showProfile();
    }

    @Override
    public void updateSexSuccess(UpdateUserInfoRequest request) {
        // Sex, age, height and weight travel as strings in the request and are parsed back to
        // numbers for SPDao.
        SPDao.getInstance().setPersonageSex(Integer.parseInt(request.getSex()));
        changed();
        showProfile();
    }

    @Override
    public void updateAgeSuccess(UpdateUserInfoRequest request) {
        SPDao.getInstance().setPersonageAge(Integer.parseInt(request.getAge()));
        changed();
        showProfile();
    }

    @Override
    public void updateHeightSuccess(UpdateUserInfoRequest request) {
        SPDao.getInstance().setPersonageHeight(Integer.parseInt(request.getStature()));
        changed();
        showProfile();
    }

    @Override
    public void updateWeightSuccess(UpdateUserInfoRequest request) {
        // Weight is kept as a float, so a value such as 72.5 keeps its decimal.
        SPDao.getInstance().setPersonageWeight(Float.parseFloat(request.getWeight()));
        changed();
        showProfile();
    }

    @Override
    public void updateHeadSculptureSuccess() {
        // useHead already stored the path and set the result, so success only redraws the rows.
        showProfile();
    }
}
