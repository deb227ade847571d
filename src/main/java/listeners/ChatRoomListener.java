package listeners;

import com.appx.core.model.FolderCourseChatRoomModel;

import java.util.List;

/** Screen of a folder-course chat room: receives the loaded messages. */
public interface ChatRoomListener {
    void onMessagesLoaded(List<FolderCourseChatRoomModel> messages);
}
