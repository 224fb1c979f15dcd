/*
 * Stand-in for the chat model host, which can't be had here: a plain OpenAI-style
 * POST /chat/completions endpoint on this machine. Its reply is computed from the request: the
 * persona's name from the system message ("你是<name>，..."), the number of user turns and the
 * user's last text. Start: java -cp "target/classes:$(cat target/classpath.txt)" chatmodel.ChatModelServer PORT
 */
package chatmodel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ChatModelServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        start(port);
        System.out.println("chat model stand-in on http://127.0.0.1:" + port + "/chat/completions");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/chat/completions", ChatModelServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new IllegalArgumentException("POST only");
            }
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject message = new JsonObject();
            message.addProperty("role", "assistant");
            message.addProperty("content", reply(request.getAsJsonArray("messages")));
            JsonObject choice = new JsonObject();
            choice.addProperty("index", 0);
            choice.add("message", message);
            JsonArray choices = new JsonArray();
            choices.add(choice);
            // Unlike the OpenAI chat completions API, the answer here holds only model and
            // choices, with no id, usage or finish_reason. Errors come back as a plain string
            // instead of an error object.
            answer.addProperty("model", request.get("model").getAsString());
            answer.add("choices", choices);
        } catch (RuntimeException e) {
            status = 400;
            answer.addProperty("error", "bad request: " + e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** "我是<name>。这是你对我说的第<n>句话：<last user text>" */
    static String reply(JsonArray messages) {
        String name = "你的AI恋人";
        String lastUserText = "";
        int userTurns = 0;
        for (JsonElement element : messages) {
            JsonObject message = element.getAsJsonObject();
            String role = message.get("role").getAsString();
            String content = message.get("content").getAsString();
            if ("system".equals(role) && content.startsWith("你是")) {
                name = content.substring(2).split("[，,。.]", 2)[0];
            } else if ("user".equals(role)) {
                userTurns++;
                lastUserText = content;
            }
        }
        // The reply is a fixed template filled from the request, not generated text.
        return "我是" + name + "。这是你对我说的第" + userTurns + "句话：" + lastUserText;
    }
}
