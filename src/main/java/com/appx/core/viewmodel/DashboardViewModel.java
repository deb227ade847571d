package com.appx.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.QuickLinksActivity;
import com.appx.core.model.QuickLinkDataModel;
import com.appx.core.model.PopUpModel;
import com.appx.core.model.SliderModel;
import com.appx.core.model.TestimonialsDataModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.ConfigHelper;
import app.listener.SliderDataListener;
import app.listeners.CourseDetailView;
import com.appx.core.model.FeaturedDiscountDataModel;
import app.listener.TestimonialsListener;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.util.AppUtils;
import popup.PopUpRunnable;
import retrofit2.Call;

/**
 * Home-screen data: banner slider, testimonials, pop-ups and sales leads. Slider and pop-ups are
 * cached in the app preferences so they can be shown before the next fetch answers.
 */
public class DashboardViewModel extends AndroidViewModel {

    private static final String SLIDER_KEY = "SLIDER_DATA";
    private static final String POPUPS_KEY = "POPUP_DATA";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private final List<Call<?>> pending = new ArrayList<>();
    private List<PopUpModel> popUps;

    public DashboardViewModel(@NonNull Application application) {
        super(application);
        prefs = AppUtils.getAppPreferences(application);
    }

    private <T> void enqueue(Call<T> call, ApiCallback<T> callback) {
        pending.add(call);
        call.enqueue(callback);
    }

    private <T> List<T> readList(String key, Type type) {
        List<T> list = gson.fromJson(prefs.getString(key, null), type);
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Fetches the home tiles and keeps them as TILES_CONFIG; the listener gets their theme and the
     * tiles of known types, none while the set is not active.
     */
    public void fetchTiles(java.util.function.BiConsumer<Integer, List<com.appx.core.model.Tile>> listener) {
        enqueue(ApiClient.getInstance().getApi().getTiles(), new ApiCallback<com.appx.core.model.TilesModel>() {
            @Override
            public void onResult(com.appx.core.model.TilesModel tiles) {
                AppUtils.getTilesPreferences(getApplication()).edit().putString("TILES_CONFIG", gson.toJson(tiles)).apply();
                listener.accept(tiles.getTheme(), tiles.isActive() == 1 && tiles.getTiles() != null
                        ? AppUtils.filterKnownTiles(tiles.getTiles()) : new ArrayList<>());
            }
        });
    }

    /** The slider banners as last fetched; empty before the first fetch. */
    public List<SliderModel> getSliderData() {
        return readList(SLIDER_KEY, new TypeToken<List<SliderModel>>() {
        }.getType());
    }

    /**
     * Fetches the banners and stores them, then asks the listener to set the slider up again.
     * Unless forceReload is set, an answer equal to the cached banners changes nothing. A failed
     * fetch asks the listener to reload.
     */
    public void fetchSliderData(SliderDataListener listener, boolean forceReload) {
        enqueue(ApiClient.getInstance().getApi().getSlider(), new ApiCallback<List<SliderModel>>() {
            @Override
            public void onResult(List<SliderModel> banners) {
                String json = gson.toJson(banners);
                if (!forceReload && json.equals(prefs.getString(SLIDER_KEY, null))) {
                    return;
                }
                prefs.edit().putString(SLIDER_KEY, json).apply();
                listener.setupSlider();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                listener.reloadData();
            }
        });
    }

    /** Loads the testimonials; a failed load shows none. */
    public void getTestimonials(TestimonialsListener listener) {
        enqueue(ApiClient.getInstance().getApi().getTestimonials(), new ApiCallback<List<TestimonialsDataModel>>() {
            @Override
            public void onResult(List<TestimonialsDataModel> testimonials) {
                listener.onTestimonialsLoaded(testimonials);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                listener.onTestimonialsLoaded(Collections.emptyList());
            }
        });
    }

    /**
     * Fetches the pop-ups and stores them for getPopUps. Without continuous pop-ups the first one
     * is shown at once; with them, the caller shows the whole stored list.
     */
    public void fetchPopUps(MainActivity activity) {
        enqueue(ApiClient.getInstance().getApi().getPopUps(), new ApiCallback<List<PopUpModel>>() {
            @Override
            public void onResult(List<PopUpModel> fetched) {
                prefs.edit().putString(POPUPS_KEY, gson.toJson(fetched)).apply();
                // the list handed out by getPopUps is filled in place
                List<PopUpModel> popUps = getPopUps();
                popUps.clear();
                popUps.addAll(fetched);
                if (!popUps.isEmpty() && !ConfigHelper.isContinuousPopUps()) {
                    new PopUpRunnable(activity, popUps.subList(0, 1), 1).run();
                }
            }
        });
    }

    /**
     * The pop-ups as last fetched (empty before the first fetch): one list, which a fetch fills when its answer
     * comes, so a caller that holds it sees the new pop-ups.
     */
    public List<PopUpModel> getPopUps() {
        if (popUps == null) {
            popUps = readList(POPUPS_KEY, new TypeToken<List<PopUpModel>>() {
            }.getType());
        }
        return popUps;
    }

    /**
     * Loads the app's configuration and stores it under CONFIGURATION_MODEL, where ConfigHelper reads it; then
     * runs next, also when the server can't be reached (the stored or default configuration stays).
     */
    public void fetchConfiguration(Runnable next) {
        enqueue(ApiClient.getInstance().getApi().getConfiguration(), new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject configuration) {
                prefs.edit().putString("CONFIGURATION_MODEL", gson.toJson(configuration)).apply();
                next.run();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                next.run();
            }
        });
    }

    /** Records a sales lead: who looked at which item. */
    public void insertLeads(String mobile, int itemId, int itemType) {
        enqueue(ApiClient.getInstance().getApi().insertLeads(mobile, itemId, itemType), new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject body) {
            }
        });
    }

    /** Forgets the cached home-screen data (on sign-out). */
    public void clearData() {
        prefs.edit().remove(SLIDER_KEY).remove(POPUPS_KEY).apply();
    }

    /** Fetches the featured offers of a course for its detail screen; a failed fetch shows none. */
    public void getFeaturedDiscountsByCourseId(CourseDetailView screen, String courseId, boolean isFolderCourse) {
        enqueue(ApiClient.getInstance().getApi().getFeaturedDiscountsByCourseId(courseId, isFolderCourse ? 1 : 0),
                new ApiCallback<List<FeaturedDiscountDataModel>>() {
                    @Override
                    public void onResult(List<FeaturedDiscountDataModel> discounts) {
                        screen.showFeaturedDiscounts(discounts);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        screen.showFeaturedDiscounts(null);
                    }
                });
    }

    /** The featured offer picked last (saved as SELECTED_DISCOUNT_MODEL), or null. */
    public FeaturedDiscountDataModel getSelectedDiscountModel() {
        return gson.fromJson(prefs.getString("SELECTED_DISCOUNT_MODEL", null), FeaturedDiscountDataModel.class);
    }

    /** Stops delivering the answers still on their way to the signed-out user's screens. */
    public void removeUserListeners() {
        for (Call<?> call : pending) {
            call.cancel();
        }
        pending.clear();
    }

    /** Loads the quick links from start on and adds them to the screen's list. */
    public void getQuickLinks(QuickLinksActivity activity, int start) {
        enqueue(ApiClient.getInstance().getApi().getQuickLinks(start), new ApiCallback<List<QuickLinkDataModel>>() {
            @Override
            public void onResult(List<QuickLinkDataModel> links) {
                activity.adapter.items.addAll(links);
                activity.adapter.notifyDataSetChanged();
            }
        });
    }
}
