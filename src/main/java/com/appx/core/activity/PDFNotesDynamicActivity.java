/*
 * Lists the PDF notes of one category, given by the "id" extra, with the "title" extra as the
 * screen title. The notes come from getPdfNotes and go into a PdfNotesAdapter once they arrive.
 * showPurchaseDialog turns a shown price label into a plain amount and opens PaymentSheet with a
 * fresh PaymentDialogBinding.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.PdfNotesAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

import com.appx.core.model.PDFNotesDynamicListDataModel;
import com.appx.core.model.PaymentDetailsModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.List;

/** The PDF notes of one category (extras "id", "title"); a paid note opens the purchase sheet. */
public class PDFNotesDynamicActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refreshable_list);
        setTitle(getIntent().getStringExtra("title"));
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The "id" extra is passed as the category; the list stays empty until onResult sets the
        // adapter.
        ApiClient.getInstance().getApi().getPdfNotes(getIntent().getStringExtra("id")).enqueue(new ApiCallback<List<PDFNotesDynamicListDataModel>>() {
            @Override
            public void onResult(List<PDFNotesDynamicListDataModel> notes) {
                list.setAdapter(new PdfNotesAdapter(PDFNotesDynamicActivity.this, notes));
            }
        });
    }

    /** price is the shown label: a plain price or "EMI - " and the installment amount. */
    public void showPurchaseDialog(int id, int type, String title, String price) {
        PaymentDialogBinding binding = PaymentDialogBinding.inflate(getLayoutInflater());
        // Removes the EMI prefix and trims, so "EMI - 499 " becomes "499" and a plain "499" stays
        // "499". The details model is fixed at "0" and an empty string.
        PaymentSheet.show(this, binding, id, type, title, price.replace("EMI - ", "").trim(), 0, 0,
                new PaymentDetailsModel("0", ""), -1);
    }
}
