/*
 * Builds each request from the character's profile and the whole shown history, sends it on a
 * background thread and posts the outcome back to the UI thread. The adapter's list is both what
 * the screen shows and the history that is sent, so every message goes through show(), which saves
 * it and then appends it. A reply is saved and shown like the user's text. A failure only shows a
 * toast, and the user's message stays stored.
 */
package com.ixtedor.dingyyy.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtedor.dingyyy.R;
import com.ixtedor.dingyyy.adapter.RecentMessageAdapter;
import com.ixtedor.dingyyy.model.ChatListData;
import com.ixtedor.dingyyy.model.ChatMsg;

import org.litepal.LitePal;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat with one character, given as Gson JSON of its ChatListData under "DATA". Messages are
 * stored as ChatMsg under the character's title; the model's replies carry the suffix "(AI生成)".
 */
public class ChatActivity extends FragmentActivity {

    private static final String AI_SUFFIX = "(AI生成)";

    private final Gson gson = new Gson();
    private ChatListData chatData;
    private BaseQuickAdapter<ChatMsg, BaseViewHolder> adapter;
    private RecyclerView rvChat;
    private EditText etInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatData = gson.fromJson(getIntent().getStringExtra("DATA"), ChatListData.class);
        // The text "null" stands for an unknown role.
        if (chatData == null) {
            // Returning before setContentView keeps onCreate from touching views or chatData when
            // the extra is missing or parses to null.
            finish();
            return;
        }
        setContentView(R.layout.activity_chat);
        ((TextView) findViewById(R.id.tv_title)).setText(chatData.getTitle());
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        etInput = findViewById(R.id.et_input);
        rvChat = findViewById(R.id.rv_chat);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        // The list starts from the rows whose roleName equals the title, ordered by time, so
        // history is per character and oldest first; later messages are appended to this same
        // list.
        adapter = new BaseQuickAdapter<ChatMsg, BaseViewHolder>(R.layout.item_chat_msg,
                LitePal.where("roleName = ?", chatData.getTitle()).order("time").find(ChatMsg.class)) {
            @Override
            protected void convert(BaseViewHolder holder, ChatMsg item) {
                TextView tvMsg = holder.getView(R.id.tv_msg);
                tvMsg.setText(item.getContent());
                // Model replies sit at the start of the row and the user's own messages at the
                // end.
                tvMsg.setGravity(item.getContent().endsWith(AI_SUFFIX) ? Gravity.START : Gravity.END);
            }
        };
        rvChat.setAdapter(adapter);
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    private void send() {
        // Trimmed, so input of only spaces counts as empty, and nothing is saved or sent.
        String text = etInput.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request list is built before show() adds the new message to the adapter. Done the
        // other way round, the new text would go out twice: once from the adapter and once from
        // the line after the loop. For a history of one user message and one reply, the list is
        // system, user, assistant, user.
        List<Map<String, String>> messages = new ArrayList<>();
        // showMsg and detailsPrompt are joined with no separator between them.
        messages.add(message("system", chatData.getShowMsg() + chatData.getDetailsPrompt()));
        for (ChatMsg msg : adapter.getData()) {
            boolean fromModel = msg.getContent().endsWith(AI_SUFFIX);
            messages.add(message(fromModel ? "assistant" : "user", RecentMessageAdapter.removeAiSuffix(msg.getContent())));
        }
        messages.add(message("user", text));
        show(new ChatMsg(chatData.getTitle(), text, System.currentTimeMillis()));
        etInput.setText("");
        // Android does not allow network calls on the main thread, so the request runs on its own
        // thread and posts results back.
        new Thread(() -> {
            try {
                String reply = requestReply(messages);
                // The reply is timestamped when it arrives, so it sorts after the user's message
                // when the history is reloaded.
                runOnUiThread(() -> show(new ChatMsg(chatData.getTitle(), reply + AI_SUFFIX, System.currentTimeMillis())));
            } catch (Exception e) {
                // Any failure ends here, a non-200 status or an unreadable reply included; the
                // user's message was already saved by show.
                runOnUiThread(() -> Toast.makeText(this, "回复失败，请稍后再试", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    /** Stores msg and adds it to the conversation. */
    private void show(ChatMsg msg) {
        // Saving before adding keeps the stored rows and the list in step; scrolling to itemCount
        // minus one shows the newest row.
        msg.save();
        adapter.addData(msg);
        rvChat.scrollToPosition(adapter.getItemCount() - 1);
    }

    private static Map<String, String> message(String role, String content) {
        // A LinkedHashMap keeps role ahead of content in the JSON that Gson writes.
        Map<String, String> message = new LinkedHashMap<>();
        message.put("role", role);
        message.put("content", content);
        return message;
    }

    /** Asks the chat model (OpenAI-style chat completions) for the next reply to messages. */
    private String requestReply(List<Map<String, String>> messages) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("model", getString(R.string.chat_model));
        body.put("messages", messages);
        // chat_base_url is joined directly to the path, so it must end with a slash.
        URL url = new URL(getString(R.string.chat_base_url) + "chat/completions");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(60_000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Authorization", "Bearer " + getString(R.string.chat_api_key));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("chat model answered HTTP " + connection.getResponseCode());
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
                // Takes the first choice's message content; a missing field throws, and send
                // reports that as a failure too.
                return reply.getAsJsonArray("choices").get(0).getAsJsonObject()
                        .getAsJsonObject("message").get("content").getAsString();
            }
        } finally {
            connection.disconnect();
        }
    }
}
