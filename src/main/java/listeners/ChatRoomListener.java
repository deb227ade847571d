package listeners;

import com.google.gson.JsonObject;

import java.util.List;

/** Screen of a folder-course chat room: receives the loaded messages ({"message"} each). */
public interface ChatRoomListener {
    void onMessagesLoaded(List<JsonObject> messages);
}
