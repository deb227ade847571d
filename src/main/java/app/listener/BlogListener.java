package app.listener;

import com.appx.core.model.NewBlogsDataModel;

import java.util.List;

/** Receives the blog list loaded by the current-affairs view model. */
public interface BlogListener {
    void showBlogs(List<NewBlogsDataModel> list);
}
