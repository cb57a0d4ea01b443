/*
 * Keeps the conversation as a list of ChatGptDao loaded from ChatGptPresenter at start. send
 * appends the new question, redraws, and passes it to the presenter with a copy of all earlier
 * exchanges. chatResult only redraws; each row reads its answer from its dao's prompt, and a null
 * prompt shows the thinking text. Voice mode swaps the text input for the record button, whose
 * finished file goes to audio2Text and comes back as editable text.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.databinding.ActivityChatGptBinding;
import com.yc.gloryfitpro.model.main.home.ChatGptModelImpl;
import com.yc.gloryfitpro.presenter.main.home.ChatGptPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.home.ChatGptView;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.gptapi.GptApiBaiDuUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The AI assistant: typed questions, each sent with the last three exchanges, and their answers
 * listed under them; in voice mode a held RecordButton's recording is turned into text in the
 * input.
 */
public class ChatGptActivity extends BaseActivity<ActivityChatGptBinding, ChatGptPresenter> implements ChatGptView {
    /**
     * Shared by send and the adapter. init replaces it with the stored list, so the adapter reads
     * the field on each call rather than keeping its own reference.
     */
    private List<ChatGptDao> exchanges = new ArrayList<>();

    @Override
    public ChatGptPresenter getPresenter() {
        return new ChatGptPresenter(new ChatGptModelImpl(), this);
    }

    @Override
    public void init() {
        GptApiBaiDuUtils.getInstance();
        addClickListener(R.id.back, R.id.ivSend, R.id.ivVoice, R.id.ivKeyboard);
        binding.rvChatList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChatList.setAdapter(adapter);
        // Recordings are saved to one fixed file in the cache directory.
        binding.btVoice.setSavePath(new File(getCacheDir(), "chat_voice.amr"));
        binding.btVoice.setOnFinishedRecordListener(audioFile -> mPresenter.audio2Text(audioFile));
        // Loaded after the adapter is attached; showList then notifies the adapter of the stored
        // exchanges.
        exchanges = mPresenter.queryChatGptDao();
        showList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ivSend) {
            send();
        } else if (id == R.id.ivVoice) {
            showVoice(true);
        } else if (id == R.id.ivKeyboard) {
            showVoice(false);
        }
    }

    private void send() {
        String question = binding.etText.getText().toString().trim();
        // An empty or whitespace-only input sends nothing.
        if (question.isEmpty()) {
            return;
        }
        ChatGptDao dao = new ChatGptDao();
        dao.setQid(System.currentTimeMillis());
        dao.setQuestion(question);
        // The copy is taken before the new question is added, so the presenter gets only earlier
        // exchanges and later changes to exchanges do not affect it.
        List<ChatGptDao> earlier = new ArrayList<>(exchanges);
        exchanges.add(dao);
        // The input is cleared and the question shown at once, before any answer arrives.
        binding.etText.setText("");
        showList();
        mPresenter.chat(dao, earlier);
    }

    private void showVoice(boolean voice) {
        binding.btVoice.setVisibility(voice ? View.VISIBLE : View.GONE);
        binding.ivKeyboard.setVisibility(voice ? View.VISIBLE : View.GONE);
        binding.etText.setVisibility(voice ? View.GONE : View.VISIBLE);
        binding.ivVoice.setVisibility(voice ? View.GONE : View.VISIBLE);
    }

    private void showList() {
        binding.tvChatTodo.setVisibility(exchanges.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // The scroll is posted so it runs after the RecyclerView has handled the data change.
        binding.rvChatList.post(() -> binding.mNestedScrollView.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    public void chatResult(ChatGptDao dao) {
        showList();
    }

    @Override
    public void chatFail(ChatGptDao dao, String message) {
        // A failure only shows a toast. The question stays in the list, and with no prompt its row
        // keeps the thinking text.
        ToastUtils.showShort(this, message);
    }

    @Override
    public void audio2TextResult(String text) {
        // The recognized text goes into the keyboard input so it can be edited; nothing is sent
        // automatically.
        showVoice(false);
        binding.etText.setText(text);
        binding.etText.setSelection(text.length());
    }

    @Override
    public void audio2TextFail(String message) {
        // The message argument is not shown; the user sees a fixed voice-failure text.
        ToastUtils.showShort(this, getString(R.string.chat_gpt_voice_fail));
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous holder is enough because onBindViewHolder finds the text views on each
            // bind.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_chat_gpt, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChatGptDao dao = exchanges.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_question)).setText(dao.getQuestion());
            String answer = dao.getPrompt();
            ((TextView) holder.itemView.findViewById(R.id.tv_answer)).setText(answer == null ? getString(R.string.chat_gpt_thinking) : answer);
        }

        @Override
        public int getItemCount() {
            return exchanges.size();
        }
    };
}
