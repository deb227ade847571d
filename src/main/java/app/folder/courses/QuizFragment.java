package app.folder.courses;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.appx.core.viewmodel.QuizViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Quiz screen: "submit now" hands the pending response to the host (QuizSubmitClickListener 0);
 * "submit" asks first (QuizSubmitClickListener 1, then SubmitYesListener).
 */
public final class QuizFragment extends Fragment {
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

    /** The answers given so far: handed to the host by "submit now", sent by quizViewModel.submitQuiz. */
    public void setPendingResponse(Object response) {
        pendingResponse = response;
        quizViewModel.setAnswers(response);
    }
}
