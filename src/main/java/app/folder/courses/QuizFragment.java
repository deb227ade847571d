package app.folder.courses;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.courses.ui.QuizTestSeriesAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;

import com.appx.core.model.QuizTestSeriesDataModel;

import com.appx.core.viewmodel.QuizViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;

/**
 * Quiz screen: the quiz test series to pick from, the picked one being the response (ItemClickListener 1); submitting
 * is open only for a series that is paid for. "submit now" hands the pending response to the host
 * (QuizSubmitClickListener 0); "submit" asks first (QuizSubmitClickListener 1, then SubmitYesListener).
 */
public final class QuizFragment extends Fragment implements QuizTestSeriesAdapter.Listener, QuizTestSeriesAdapter.PurchaseListener {
    /** Request code the quiz screen is started with. */
    public static final int requestCode = 1001;

    /** The host that takes a finished response. */
    public interface ResponseHandler {
        void submitResponse(int status, Object response);
    }

    public QuizViewModel quizViewModel;
    public ResponseHandler responseHandler;
    public Object pendingResponse;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ResponseHandler) {
            responseHandler = (ResponseHandler) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quizViewModel = new ViewModelProvider(requireActivity()).get(QuizViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quiz, container, false);
        ViewBindings.findChildViewById(root, R.id.submit_now).setOnClickListener(new QuizSubmitClickListener(this, 0));
        ViewBindings.findChildViewById(root, R.id.submit).setOnClickListener(new QuizSubmitClickListener(this, 1));
        RecyclerView series = ViewBindings.findChildViewById(root, R.id.quiz_test_series);
        series.setLayoutManager(new LinearLayoutManager(getContext()));
        QuizTestSeriesAdapter adapter = new QuizTestSeriesAdapter(new ArrayList<>(), this, this);
        series.setAdapter(adapter);
        ApiClient.getInstance().getApi().getQuizTestSeries().enqueue(ApiCallback.handing(adapter::setItems, new ArrayList<>()));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A submission the view model made goes to the host as a finished response (status 1).
        quizViewModel.getSubmitted().observe(getViewLifecycleOwner(), answer -> {
            if (responseHandler != null) {
                responseHandler.submitResponse(1, answer);
            }
        });
    }

    @Override
    public void resetSelection() {
        setPendingResponse(null);
    }

    @Override
    public void selectQuizTestSeries(QuizTestSeriesDataModel quizTestSeries) {
        setPendingResponse(quizTestSeries);
    }

    @Override
    public void setPaid(String isPaid) {
        requireView().findViewById(R.id.submit_now).setEnabled("1".equals(isPaid));
        requireView().findViewById(R.id.submit).setEnabled("1".equals(isPaid));
    }

    /** The answers given so far: handed to the host by "submit now", sent by quizViewModel.submitQuiz. */
    public void setPendingResponse(Object response) {
        pendingResponse = response;
        quizViewModel.setAnswers(response);
    }
}
