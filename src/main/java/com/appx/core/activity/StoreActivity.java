/*
 * Builds a vertical image, title and price layout in code, hides it, and then asks the API for the
 * store item whose id comes from the intent extra "id". ApiCallback.handing delivers the response
 * to showItem. showItem fills the three views from the first item of the list and then passes
 * contentLayout to a ScreenClickListener. The views are created before the request is enqueued, so
 * they are already set when showItem runs.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.util.AppUtils;

import com.amplifyframework.devmenu.ScreenClickListener;
import com.appx.core.model.BookModel;

import java.util.List;

/** The store item of extra "id": its image, title and price; contentLayout is shown (ScreenClickListener's default) once it is loaded. */
public class StoreActivity extends AppCompatActivity {
    public View contentLayout;
    public TextView titleText;
    public TextView priceText;
    public ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        image = new ImageView(this);
        titleText = new TextView(this);
        priceText = new TextView(this);
        content.addView(image);
        content.addView(titleText);
        content.addView(priceText);
        contentLayout = content;
        // The layout stays hidden until showItem gets a non-empty list. A null or empty response
        // leaves the screen blank.
        contentLayout.setVisibility(View.GONE);
        setContentView(contentLayout);
        ApiClient.getInstance().getApi().getStoreItem(getIntent().getStringExtra("id")).enqueue(ApiCallback.handing(this::showItem, null));
    }

    public void showItem(List<BookModel> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        BookModel item = items.get(0);
        titleText.setText(item.getTitle());
        // With a discount price of 499 and a price of 999, the text reads "₹ 499  (MRP ₹ 999)".
        priceText.setText("\u20b9 " + item.getDiscountPrice() + "  (MRP \u20b9 " + item.getPrice() + ")");
        AppUtils.loadImage(this, image, item.getImage());
        new ScreenClickListener(this, -1).onClick(contentLayout);
    }
}
