package com.appx.core.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigHelper;
import app.courses.ui.PdfNotesAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

import com.appx.core.model.PDFNotesDynamicDataModel;
import com.appx.core.model.PDFNotesDynamicListDataModel;
import com.appx.core.model.PaymentDetailsModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.List;

/** PDF notes by category (get/pdf_notes_categories), or uncategorized the notes (get/pdf_notes); a tapped category opens its notes; a paid note opens the purchase sheet. */
public class PDFDynamicCategoryActivity extends PaymentActivity {
    public EditText couponEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refreshable_list);
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        // with PDF_NOTES_CATEGORIZED off the notes themselves are listed here, a paid one with its purchase sheet
        if (!ConfigHelper.isPdfNotesCategorized()) {
            ApiClient.getInstance().getApi().getPdfNotes(null).enqueue(new ApiCallback<List<PDFNotesDynamicListDataModel>>() {
                @Override
                public void onResult(List<PDFNotesDynamicListDataModel> notes) {
                    list.setAdapter(new PdfNotesAdapter(PDFDynamicCategoryActivity.this, notes));
                }
            });
            return;
        }
        ApiClient.getInstance().getApi().getPdfNotesCategories().enqueue(new ApiCallback<List<PDFNotesDynamicDataModel>>() {
            @Override
            public void onResult(List<PDFNotesDynamicDataModel> categories) {
                list.setAdapter(new PdfNotesAdapter(PDFDynamicCategoryActivity.this, categories));
            }
        });
    }

    /** price is the shown label: a plain price or "EMI - " and the installment amount. */
    public void showPurchaseDialog(int id, int type, String title, String price) {
        PaymentDialogBinding binding = PaymentDialogBinding.inflate(getLayoutInflater());
        couponEditText = binding.couponText;
        PaymentSheet.show(this, binding, id, type, title, price.replace("EMI - ", "").trim(), 0, 0,
                new PaymentDetailsModel("0", ""), 4);
    }
}
