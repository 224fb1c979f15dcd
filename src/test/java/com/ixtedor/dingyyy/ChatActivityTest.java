/*
 * Drives ChatActivity under Robolectric against a local chat model server started on the port of
 * chat_base_url, with LitePal holding the history. Each test opens the screen with a JSON extra,
 * types into the input and clicks send, then waits for the background reply by idling the main
 * looper.
 */
package com.ixtedor.dingyyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixtedor.dingyyy.activity.ChatActivity;
import com.ixtedor.dingyyy.model.ChatListData;
import com.ixtedor.dingyyy.model.ChatMsg;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.List;
import java.util.function.BooleanSupplier;

import chatmodel.ChatModelServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Its title is the roleName the test rows are saved under, and its showMsg and detailsPrompt
     * make up the system message.
     */
    private static final ChatListData CHEERFUL = new ChatListData("元气女友", "", "你是夏悠悠，我的元气女友。",
            "", 1, "我是夏悠悠。", 1, "");

    private HttpServer server;

    @After
    public void stopServer() {
        // Tests that never start the server leave it null.
        if (server != null) {
            server.stop(0);
        }
    }

    private void startServer() throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.chat_base_url);
        // The server listens on the same port the activity's requests go to, so no URL needs
        // changing.
        server = ChatModelServer.start(URI.create(base).getPort());
    }

    private ChatActivity open(String data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("DATA", data);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void send(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_input)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
    }

    private static List<ChatMsg> stored() {
        return LitePal.where("roleName = ?", "元气女友").order("time").find(ChatMsg.class);
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of a 25 ms sleep. Each round runs the tasks posted with runOnUiThread,
        // which under Robolectric run only when the main looper is idled.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String row(ChatActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_chat);
        // Laid out again so that rows added since the last pass have holders.
        TestSupport.layOut(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void sendStoresAndShowsTheModelsReplyToTheWholeConversation() throws Exception {
        startServer();
        new ChatMsg("元气女友", "早上好", 1000L).save();
        new ChatMsg("元气女友", "早呀(AI生成)", 2000L).save();
        // A row for another character, which must not show up in this chat.
        new ChatMsg("控制欲男友", "别走", 3000L).save();
        ChatActivity activity = open(new Gson().toJson(CHEERFUL));
        assertEquals("元气女友", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("早上好", row(activity, 0));
        assertEquals("早呀(AI生成)", row(activity, 1));

        send(activity, "你好");
        // The user's message is shown at once, before any reply.
        assertEquals("你好", row(activity, 2));
        // Four rows means the user's message and the reply have both been saved.
        await(() -> stored().size() == 4);
        List<ChatMsg> rows = stored();
        assertEquals(4, rows.size());
        assertEquals("你好", rows.get(2).getContent());
        // The reply is expected with the suffix ChatActivity appends, and the other character's
        // row stays out of this conversation.
        assertEquals("我是夏悠悠。这是你对我说的第2句话：你好(AI生成)", rows.get(3).getContent());
        assertTrue(rows.get(3).getTime() >= rows.get(2).getTime());
        assertEquals(rows.get(3).getContent(), row(activity, 3));
    }

    @Test
    public void blankInputSendsNothing() {
        ChatActivity activity = open(new Gson().toJson(CHEERFUL));
        // Only spaces, which trim turns into empty input.
        send(activity, "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().size());
    }

    @Test
    public void failedRequestShowsAToastAndStoresOnlyTheUsersMessage() throws Exception {
        // No server is started here, so the request is expected to fail.
        ChatActivity activity = open(new Gson().toJson(CHEERFUL));
        send(activity, "你好");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("回复失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        // The user's message was saved before the request, so it stays after the failure.
        assertEquals(1, stored().size());
        assertEquals("你好", stored().get(0).getContent());
    }

    @Test
    public void unknownRoleClosesTheScreen() {
        // Gson reads the text null as a null object, so onCreate finishes before setting any
        // content.
        assertTrue(open("null").isFinishing());
    }
}
