package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.appx.core.model.MarketingNotification;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.AppUtils;

/**
 * Keeps the marketing notifications queued for later, the ids of items bought, and clears the
 * referral credits held for an order. Everything is stored in the "MARKETING_TRACKER" SharedPreferences, credits in
 * the app preferences.
 */
public class ReferralTracker {

    private final Context context;
    private final SharedPreferences prefs;

    public ReferralTracker(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("MARKETING_TRACKER", Context.MODE_PRIVATE);
    }

    /** Adds the notification to the stored queue. */
    public void saveNotification(MarketingNotification notification) {
        Gson gson = new Gson();
        List<MarketingNotification> queue = gson.fromJson(prefs.getString("NOTIFICATIONS", "[]"),
                new TypeToken<List<MarketingNotification>>() {
                }.getType());
        if (queue == null) {
            queue = new ArrayList<>();
        }
        queue.add(notification);
        prefs.edit().putString("NOTIFICATIONS", gson.toJson(queue)).apply();
    }

    /** The current time in milliseconds, moved by offsetMillis. */
    public long getTimestamp(long offsetMillis) {
        return System.currentTimeMillis() + offsetMillis;
    }

    /** Records that the item with this id was bought. */
    public void trackPurchase(String itemId) {
        Set<String> ids = new HashSet<>(prefs.getStringSet("PURCHASED_IDS", new HashSet<>()));
        ids.add(itemId);
        prefs.edit().putStringSet("PURCHASED_IDS", ids).apply();
    }

    /**
     * Releases the referral credits held for the order being paid (CURRENT_REFERRAL_CREDITS, set by the "Use Credits"
     * box). The user's balance, AVAILABLE_REFERRAL_CREDITS, is kept: only a paid answer lowers it
     * (PaymentActivity.updateReferralCredits).
     */
    public void resetCredits() {
        AppUtils.getAppPreferences(context).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
    }
}
