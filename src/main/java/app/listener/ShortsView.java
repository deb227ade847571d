package app.listener;

import com.appx.core.model.ShortsDataModel;

import java.util.List;

/** Receives each loaded batch of shorts. */
public interface ShortsView {
    void showShorts(List<ShortsDataModel> shorts);
}
