/*
 * Runs the AI watch-face screen with three presenters. mPresenter reads the watch's current image
 * face, the style list, the history and the screen parameters; watchFacePresenter fetches those
 * parameters and the default backgrounds with their time positions; bgPresenter saves history
 * entries and sends the face. Generation goes from prompt and style to GptApiBaiDuUtils, then a
 * base64 PNG, then a file and history entry, then the shown picture. Sending needs a shown
 * picture, a chosen position and screen parameters, and the fields picture, words, widgetPosition
 * and selectedStyle carry these choices between the steps.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.artillery.ctc.base.ChatPictureRequestBody;
import com.artillery.ctc.interfaces.IChatPictureCallback;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.databinding.ActivityAiWatchBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.gptapi.GptApiBaiDuUtils;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.model.AIWatchBgModelImpl;
import com.yc.gloryfitpro.watchface.model.AIWatchModelImpl;
import com.yc.gloryfitpro.watchface.model.WatchFaceModelImpl;
import com.yc.gloryfitpro.watchface.presenter.AIWatchBgPresenter;
import com.yc.gloryfitpro.watchface.presenter.AIWatchPresenter;
import com.yc.gloryfitpro.watchface.presenter.WatchFacePresenter;
import com.yc.gloryfitpro.watchface.ui.ImageWatchFacePositionRecyclerAdapter;
import com.yc.gloryfitpro.watchface.util.ImageClippingUtils;
import com.yc.gloryfitpro.watchface.view.AIWatchView;
import com.yc.gloryfitpro.watchface.view.WatchFaceView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * AI watch face: shows the watch's image face, the pictures made before and the styles; a
 * picture is generated from the words and style at the AI size that suits the watch's screen,
 * kept in the history, and once a time-widget position is chosen it goes to the watch, scaled to
 * its screen, as its image face, and its AI face is switched on with the words.
 */
public class AIWatchActivity extends BaseActivity<ActivityAiWatchBinding, AIWatchPresenter> implements AIWatchView, WatchFaceView {
    private AIWatchBgPresenter bgPresenter;
    private WatchFacePresenter watchFacePresenter;
    private final List<AIWatchStyleInfo> styles = new ArrayList<>();
    /**
     * Not final: it is replaced with a fresh list from the presenter, and historyAdapter reads the
     * field on each bind, so reassigning and then notifying is enough.
     */
    private List<AIWatchHistoryInfo> history = new ArrayList<>();
    private final ImageWatchFacePositionRecyclerAdapter positionAdapter = new ImageWatchFacePositionRecyclerAdapter();
    /**
     * Index into styles, used by generate and by the style row highlight; 0 picks the first style.
     */
    private int selectedStyle;
    private Bitmap picture;
    /* the words the shown picture was made from; none for one from the history */
    private String words = "";
    /**
     * -1 means no time position has been chosen yet, and send refuses in that case.
     */
    private int widgetPosition = -1;

    @Override
    public AIWatchPresenter getPresenter() {
        return new AIWatchPresenter(new AIWatchModelImpl(), this);
    }

    @Override
    public void init() {
        bgPresenter = new AIWatchBgPresenter(new AIWatchBgModelImpl(), this);
        watchFacePresenter = new WatchFacePresenter(new WatchFaceModelImpl(), this);
        addClickListener(R.id.back, R.id.bt_generate, R.id.bt_send);
        binding.rvStyle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvStyle.setAdapter(styleAdapter);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvHistory.setAdapter(historyAdapter);
        binding.rvPosition.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvPosition.setAdapter(positionAdapter);
        // Only the chosen position is recorded here; send uses it later.
        positionAdapter.setOnclickItemListener(positionBean -> {
            widgetPosition = positionBean.getWidgetPosition();
            return true;
        });
        history = mPresenter.getAIWatchHistoryInfoList();
        historyAdapter.notifyDataSetChanged();
        // Screen parameters are fetched from the watch only when none are available; both generate
        // and send need them for sizes.
        if (mPresenter.queryWatchFaceParamsDao() == null) {
            watchFacePresenter.getWatchFaceParams();
        }
        mPresenter.getImageWatchFace();
        mPresenter.getAIWatchStyleOverseas();
        watchFacePresenter.getImageWatchFaceDefaultBg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // BaseActivity.onDestroy unsubscribes only mPresenter, so the other two presenters made in
        // init are released here.
        bgPresenter.unSubscribe();
        watchFacePresenter.unSubscribe();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.bt_generate) {
            generate();
        } else if (id == R.id.bt_send) {
            send();
        }
    }

    @Override
    public void getImageWatchFaceResult(Response<?> response) {
        if (response.isSuccess() && response.getData() != null) {
            ImageWatchFaceConfig config = (ImageWatchFaceConfig) response.getData();
            // The position is zero-based and shown one-based: a widget at position 0 is announced
            // as 1.
            binding.tvCurrentFace.setText(config.isHasImage()
                    ? getString(R.string.ai_watch_current_face, config.getWidgetPosition() + 1)
                    : getString(R.string.ai_watch_no_face));
        }
    }

    @Override
    public void getAIWatchStyleOverseasResult(boolean isSuccess, List<AIWatchStyleInfo> list) {
        // Cleared even on failure, so a failed load leaves no styles, and generate then refuses
        // with the prompt-empty message.
        styles.clear();
        if (isSuccess && list != null) {
            styles.addAll(list);
        }
        styleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getImageWatchFaceDefaultBgResult(boolean isSuccess, GetImageWatchFaceDefaultBgResult result) {
        // Only the first background of the result is used. Its positions are offered with the
        // current choice marked, and a screen corner of 0 is passed when no parameters exist yet.
        if (isSuccess && result.getList() != null && !result.getList().isEmpty()) {
            GetImageWatchFaceDefaultBgResult.ListBean background = result.getList().get(0);
            WatchFaceParamsDao params = mPresenter.queryWatchFaceParamsDao();
            positionAdapter.notifyData(background.getPosition(), background.getDefaultBg(), widgetPosition,
                    params == null ? 0 : params.getScreenCorner());
        }
    }

    private void generate() {
        String prompt = binding.etPrompt.getText().toString().trim();
        // The prompt is trimmed, so whitespace alone counts as empty. An empty style list also
        // blocks generation, since styles.get(selectedStyle) needs an entry.
        if (TextUtils.isEmpty(prompt) || styles.isEmpty()) {
            ToastUtils.showShort(this, getString(R.string.ai_watch_prompt_empty));
            return;
        }
        WatchFaceParamsDao params = mPresenter.queryWatchFaceParamsDao();
        if (params != null) {
            // Must run before getAIWidth/getAIHeight so the requested size follows this watch's
            // screen; without parameters, those getters return whatever ImageClippingUtils already
            // holds.
            ImageClippingUtils.getInstance().calculateAIPictureParam(params);
        }
        ChatPictureRequestBody body = new ChatPictureRequestBody();
        body.prompt = prompt;
        body.style = styles.get(selectedStyle).getName();
        body.width = ImageClippingUtils.getInstance().getAIWidth();
        body.height = ImageClippingUtils.getInstance().getAIHeight();
        binding.tvStatus.setText(R.string.ai_watch_generating);
        // The callbacks touch views only through runOnUiThread, so they can be delivered on any
        // thread.
        GptApiBaiDuUtils.getInstance().aiImageWithBodyV3Overseas(body, new IChatPictureCallback() {
            @Override
            public void onFail(int code, String message) {
                UteLog.e("AI picture failed " + code + " " + message);
                runOnUiThread(() -> binding.tvStatus.setText(R.string.ai_watch_generate_fail));
            }

            @Override
            public void onSuccess(String pictureBase64) {
                // Decoding happens on the callback's thread; only the bytes cross to the UI
                // thread, together with the prompt captured when the request was made.
                byte[] png = Base64.getDecoder().decode(pictureBase64);
                runOnUiThread(() -> keepPicture(png, prompt));
            }
        });
    }

    /* the new picture goes to a file and into the history */
    private void keepPicture(byte[] png, String prompt) {
        File dir = new File(getFilesDir(), "aiwatch");
        // A millisecond timestamp gives each picture its own file, so earlier history entries are
        // not overwritten.
        String fileName = "ai_" + System.currentTimeMillis() + ".png";
        try {
            // If the directory cannot be made, the FileOutputStream constructor throws
            // FileNotFoundException, an IOException, so the catch reports the failure and nothing
            // is added to the history.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
                out.write(png);
            }
        } catch (IOException e) {
            binding.tvStatus.setText(R.string.ai_watch_generate_fail);
            return;
        }
        AIWatchHistoryDao dao = new AIWatchHistoryDao();
        dao.setFileName(fileName);
        dao.setFilePath(dir.getPath());
        bgPresenter.saveAIWatchHistoryDao(dao);
        // The list is reloaded from the presenter rather than appended to, so it shows the saved
        // entries as they now are.
        history = mPresenter.getAIWatchHistoryInfoList();
        historyAdapter.notifyDataSetChanged();
        showPicture(BitmapFactory.decodeByteArray(png, 0, png.length));
        // Set after showPicture, which clears words; in the other order the generated picture
        // would be sent without its prompt.
        words = prompt;
        binding.tvStatus.setText("");
    }

    private void showPicture(Bitmap bitmap) {
        picture = bitmap;
        // A picture picked from the history carries no words, so sending it passes an empty
        // string.
        words = "";
        binding.ivGenerated.setImageBitmap(bitmap);
    }

    private void send() {
        WatchFaceParamsDao params = mPresenter.queryWatchFaceParamsDao();
        if (picture == null || widgetPosition < 0 || params == null) {
            ToastUtils.showShort(this, getString(R.string.ai_watch_choose_first));
            return;
        }
        // Stretched with filtering to exactly the screen's width and height, without keeping the
        // aspect ratio: a 512×768 picture sent to a 466×466 screen becomes 466×466.
        Bitmap face = Bitmap.createScaledBitmap(picture, params.getWidth(), params.getHeight(), true);
        // A single fixed cache file, overwritten by each send.
        File file = new File(getCacheDir(), "ai_watch_face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure nothing is sent and the button stays enabled.
            return;
        }
        // Stays disabled until sendImageWatchFaceResult, so a second tap cannot start another send
        // in the meantime.
        binding.btSend.setEnabled(false);
        bgPresenter.sendImageWatchFace(file, widgetPosition, words);
    }

    @Override
    public void sendImageWatchFaceProgress(int percent) {
        // percent fills the placeholder in ai_watch_sending.
        binding.tvStatus.setText(getString(R.string.ai_watch_sending, percent));
    }

    @Override
    public void sendImageWatchFaceResult(boolean isSuccess) {
        binding.btSend.setEnabled(true);
        binding.tvStatus.setText("");
        ToastUtils.showShort(this, getString(isSuccess ? R.string.setting_success : R.string.watch_face_sync_fail));
        // Reloads the watch's image face so the current-face line reflects the outcome.
        mPresenter.getImageWatchFace();
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> styleAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_ai_watch_style, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            view.setText(styles.get(position).getName());
            view.setSelected(position == selectedStyle);
            view.setOnClickListener(v -> {
                // Reads the holder's position at click time rather than the bound position;
                // notifyDataSetChanged then rebinds every row so the highlight moves.
                selectedStyle = holder.getAdapterPosition();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return styles.size();
        }
    };

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> historyAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = (ImageView) getLayoutInflater().inflate(R.layout.item_ai_watch_history, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AIWatchHistoryInfo info = history.get(position);
            ((ImageView) holder.itemView).setImageBitmap(info.getBitmap());
            // Looks the entry up again at click time for the same reason; showing it replaces
            // picture and clears words.
            holder.itemView.setOnClickListener(v -> showPicture(history.get(holder.getAdapterPosition()).getBitmap()));
        }

        @Override
        public int getItemCount() {
            return history.size();
        }
    };
}
