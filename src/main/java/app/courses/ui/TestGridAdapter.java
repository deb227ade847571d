/*
 * Draws a test's question palette, with one numbered cell per navigation entry styled from that
 * entry's state. Tapping a cell hands its position to a PositionClickListener with code 9, built
 * with this adapter. State 2 shows an attempted cell. State 3 shows an attempted cell with the
 * review mark. State 1 shows an unattempted cell with grey text.
 */
package app.courses.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.MessageBuilder;
import app.ui.click.PositionClickListener;

import com.appx.core.activity.TestActivity;
import com.appx.core.model.TestNavModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.List;

public final class TestGridAdapter extends RecyclerView.Adapter {

    /**
     * Positions in this list are question positions, so entry i becomes the cell labelled i + 1.
     */
    public List<TestNavModel> navigationList;
    public TestActivity activity;

    public TestGridAdapter(List<TestNavModel> navigationList, TestActivity activity) {
        this.navigationList = navigationList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = MessageBuilder.inflate(parent, R.layout.element_test_grid_size, parent, false);
        return new TestGridViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        TestGridViewHolder nholder = (TestGridViewHolder) holder;
        // The labels are 1-based. For example, position 0 shows "1" and position 9 shows "10".
        nholder.questionNumber.setText((position + 1) + "");
        // The unattempted background is set before the state checks. A state other than 1, 2 or 3
        // therefore still resets any attempted background left in a recycled cell.
        nholder.questionNumber.setBackgroundResource(R.drawable.unattempted_drawable);
        // The position is captured at bind time, so the listener reports the position this cell
        // had when it was last bound.
        nholder.layout.setOnClickListener(new PositionClickListener(this, position, 9));
        if (navigationList.get(position).getState() == 2) {
            nholder.questionNumber.setBackgroundResource(R.drawable.attempted_drawable);
            nholder.questionNumber.setTextColor(Color.WHITE);
            nholder.markReviewImage.setVisibility(View.GONE);
        } else if (navigationList.get(position).getState() == 3) {
            nholder.questionNumber.setBackgroundResource(R.drawable.attempted_drawable);
            nholder.questionNumber.setTextColor(Color.WHITE);
            nholder.markReviewImage.setVisibility(View.VISIBLE);
        } else if (navigationList.get(position).getState() == 1) {
            nholder.questionNumber.setBackgroundResource(R.drawable.unattempted_drawable);
            // Unattempted cells get grey text. This undoes the white text that an attempted
            // question may have left in a recycled cell.
            nholder.questionNumber.setTextColor(Color.parseColor("#818080"));
            nholder.markReviewImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return navigationList.size();
    }

    public final class TestGridViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNumber;
        public ImageView markReviewImage;
        public RelativeLayout layout;

        public TestGridViewHolder(@NonNull View itemView) {
            super(itemView);
            questionNumber = itemView.findViewById(R.id.test_grid_question_number);
            layout = itemView.findViewById(R.id.test_grid_layout);
            markReviewImage = itemView.findViewById(R.id.test_grid_mark_review_image);
        }
    }
}
