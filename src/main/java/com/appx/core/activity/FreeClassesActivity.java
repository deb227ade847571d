/*
 * Shows every free class in one plain vertical list; the screen is a bare RecyclerView that stays
 * empty until the getFreeVideos reply arrives and fills it.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.FreeClassAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;

import java.util.ArrayList;

/** The free classes of every exam (home menu "Free classes"); a tapped one plays (ItemClickListener 10). */
public class FreeClassesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        // The request is queued with a null argument and answers later; its lambda sets the
        // adapter, and an empty ArrayList is passed to ApiCallback.handing as its second argument.
        ApiClient.getInstance().getApi().getFreeVideos(null).enqueue(ApiCallback.handing(
                classes -> list.setAdapter(new FreeClassAdapter(this, classes)), new ArrayList<>()));
    }
}
