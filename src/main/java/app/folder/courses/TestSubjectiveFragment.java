/*
 * onViewCreated does the wiring. It takes the host activity and the optional testId argument,
 * creates both view models and passes itself to getSelectedTestSeries. It then builds the
 * subjective, title and subject adapters and requests the series' subjects from the API. Finally
 * it shows the subjective list held by TestSeriesViewModel. A tap on a test goes through
 * handleTestClick, which picks a test mode from the attempt state before launchTest chooses the
 * activity to start. The progress dialog is dismissed on pause, on stop and on destroy, so none
 * outlives the visible screen.
 */
package app.folder.courses;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ActionHandler;
import app.callback.MessageBuilder;
import app.util.Checks;
import app.courses.ui.TestSubjectAdapter;
import app.courses.ui.TestSubjectiveAdapter;
import app.courses.ui.TestTitleAdapter;
import app.listener.TestSeriesDataListener;
import app.listener.TestSeriesHost;
import app.listener.TestSubjectiveView;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.binding.ViewPagerLayoutBinding;
import app.ui.click.TestTitleClickListener;
import app.ui.dialog.DialogTestTitleBinding;
import app.ui.view.ViewBinder;
import app.util.AppUtils;
import app.util.UserSession;

import com.appx.core.activity.TestActivity;
import com.appx.core.activity.TestSectionActivity;
import com.appx.core.activity.TestSubjectiveActivity;
import com.appx.core.activity.WebViewActivity;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.QuizTestSeriesDataModel;
import com.appx.core.model.TestPaperModel;
import com.appx.core.model.TestPdfModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.model.TestSeriesSubjectDataModel;
import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.model.TestTitleModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.appx.core.viewmodel.TestSeriesViewModel;

import com.speedycurrent.speedycurrentaffairs2019.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Lists the subjects, tests and subjective tests of one test series and handles the test-title
 * callbacks, choosing which activity a test opens in.
 */
public final class TestSubjectiveFragment extends CouponCheckoutFragment implements TestSubjectiveView,
        TestSeriesDataListener, TestSubjectAdapter.SubjectSelectionListener
{

    public static final int INITIAL_VALUE = 0;

    /**
     * Emptied each time the fragment's view is destroyed.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public ViewPagerLayoutBinding binding;

    public TestSeriesViewModel testSeriesViewModel;

    /**
     * The activity, cast in onViewCreated; a host that does not implement TestSeriesHost makes
     * that cast throw ClassCastException.
     */
    public TestSeriesHost hostActivity;

    /**
     * A separate copy of the latest subjective list. When it has 15 or fewer entries, the adapter
     * holds this copy itself as its items.
     */
    public List<TestSubjectiveModel> recyclerList;

    /**
     * Set to this fragment in onViewCreated.
     */
    public TestSubjectiveFragment currentFragment;

    /**
     * Set only through setTestSeries. onViewCreated reads it right after getSelectedTestSeries; if
     * it is still null there, the subjects request is skipped and the adapter receives null.
     */
    public TestSeriesModel testSeriesModel;

    public TestSubjectiveAdapter recyclerAdapter;

    /** The series' tests (their PDFs open on a tap) and its subjects, a tapped one narrowing the tests to it. */
    public TestTitleAdapter testTitleAdapter;

    /**
     * Shown as a three-column grid and filled from the subjects API response; a tapped subject
     * comes back through onSubjectClick.
     */
    public TestSubjectAdapter subjectAdapter;

    /**
     * Passed to the subjective adapter as the purchase status when the user has no study pass.
     */
    public String defaultPurchaseStatus;

    public boolean isLoading;

    public String selectedSectionName;

    /** The one test this screen was opened for (argument "testId"); null lists every test. */
    public String testId;

    @Override
    public void onQuizDataLoaded(@NotNull QuizTestSeriesDataModel quizData)
    {

    }

    /**
     * The titles go to the tests list and the subjective tests to theirs; the PDF list is only
     * checked for null. An empty subjective list hides its RecyclerView and shows the contentRoot
     * layout.
     */
    @Override
    public void showTestData(
            @NotNull List<? extends TestTitleModel> testTitleModel,
            @NotNull List<? extends TestPdfModel> testPdfModelList,
            @NotNull List<TestSubjectiveModel> testSubjectiveModelList) {
        Checks.checkNotNullParameter(testTitleModel, "testTitleModel");
        Checks.checkNotNullParameter(testPdfModelList, "testPdfModelList");
        Checks.checkNotNullParameter(testSubjectiveModelList, "testSubjectiveModelList");
        testTitleAdapter.setItems(testTitleModel);
        if (!AppUtils.isListEmpty(testSubjectiveModelList)) {
            ((RecyclerView) binding.viewPager).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.button).setVisibility(View.GONE);
            ((SwipeRefreshLayout) binding.pageIndicator).setRefreshing(false);

            // The copy matters because the next call clears the adapter's items. Without it, that
            // clear would empty the caller's list, which in onViewCreated is the one the view
            // model hands out.
            recyclerList = copySubjectiveList(testSubjectiveModelList);

            recyclerAdapter.items.clear();

            // Long lists start with only their first 15 entries
            if (recyclerList.size() > 15) {
                // The adapter gets a subList view backed by recyclerList. For example, 40 entries
                // put indices 0 to 14 on screen, and the other 25 stay only in recyclerList.
                recyclerAdapter.setItems(recyclerList.subList(0, 15));
            } else {
                recyclerAdapter.items = recyclerList;
                recyclerAdapter.notifyDataSetChanged();
            }
        } else {
            ((SwipeRefreshLayout) binding.pageIndicator).setRefreshing(false);
            ((RecyclerView) binding.viewPager).setVisibility(View.GONE);
            ((RelativeLayout) binding.contentRoot).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes a shallow copy in the same order, so the entries themselves are shared with the input.
     * An empty list gives an empty copy, and a null list throws NullPointerException at the loop.
     */
    public List<TestSubjectiveModel> copySubjectiveList(List<TestSubjectiveModel> list) {
        List<TestSubjectiveModel> newList = new ArrayList<>();
        for (TestSubjectiveModel item : list) {
            newList.add(item);
        }
        return newList;
    }

    @Override
    public void onDiscountFetched(@Nullable DiscountModel discountModel) {
        // The progress dialog is dismissed before the exception is raised, so it does not stay on
        // screen.
        hideLoader();
        // The payments binding is never set up in this fragment, so every result ends here
        Checks.throwUninitializedPropertyAccessException("paymentsBinding");
    }

    @Override
    public void onSubjectClick(@NotNull TestSeriesSubjectDataModel subject) {
        // Only the subject's name is passed on, with the current series and this fragment, to
        // fetch the tests limited to that subject.
        testSeriesViewModel.fetchSubjectTestTitle(this, testSeriesModel, subject.getSubjectName());
    }

    @Override
    public void hideLoader() {
        dismissProgress();
    }

    /**
     * Unlike the empty branch of showTestData, this shows the button layout, and it leaves
     * contentRoot untouched.
     */
    @Override
    public void showEmptyState() {
        ((SwipeRefreshLayout) binding.pageIndicator).setRefreshing(false);
        ((RecyclerView) binding.viewPager).setVisibility(View.GONE);
        ((RecyclerView) binding.viewPager).setVisibility(View.GONE);
        ((LinearLayout) binding.button).setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoader() {
        showProgress();
    }

    @Override
    public void setProgressVisible(boolean show) {
        if (show) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void setTestSeries(@NotNull TestSeriesModel testSeriesModel) {
        Checks.checkNotNullParameter(testSeriesModel, "testSeriesModel");
        this.testSeriesModel = testSeriesModel;
    }

    @Override
    public void showInstructionsDialog(@NotNull TestTitleModel testTitleModel) {
        Checks.checkNotNullParameter(testTitleModel, "testTitleModel");

        // The dialog has no title bar and a transparent window background, so only the inflated
        // DialogTestTitleBinding layout is visible.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        Checks.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DialogTestTitleBinding dialogBinding = DialogTestTitleBinding.inflate(getLayoutInflater());
        dialog.setContentView((RelativeLayout) dialogBinding.root);

        ((TextView) dialogBinding.instructionsButton).setOnClickListener(new TestTitleClickListener(testTitleModel, this, dialog, 19));

        // The instructions button's listener gets the test, this fragment and the dialog itself.
        dialog.show();
    }

    @Override
    public boolean isTestAttempted(@NotNull TestTitleModel testTitleModel) {
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel);
    }

    @Override
    public void updateTestMode(int mode) {
        testSeriesViewModel.setTestMode(mode);
    }

    @Override
    public void launchTest(@NotNull TestTitleModel testTitleModel) {
        Checks.checkNotNullParameter(testTitleModel, "testTitleModel");
        // The chosen test is recorded in the view model before any activity is started, on every
        // branch below.
        testSeriesViewModel.setSelectedTestTitle(testTitleModel);
        hideLoader();

        Intent intent;
        // Any uiType other than exactly "DEFAULT" opens a web page. Its URL carries the series id,
        // test id, uiType, user id and session token as query parameters, and the extras hide the
        // toolbar and turn off rotation.
        if (!Checks.areEqual("DEFAULT", testTitleModel.getUiType())) {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", MessageBuilder.begin("https://testseries.example/test-attempt?testSeriesId=")
                    .append(testSeriesModel.getId())
                    .append("&testId=")
                    .append(testTitleModel.getId())
                    .append("&uiType=")
                    .append(testTitleModel.getUiType())
                    .append("&userId=")
                    .append(UserSession.getInstance().getUserId())
                    .append("&token=")
                    .append(UserSession.getInstance().getToken())
                    .append("&baseUrl=https://api.example/")
                    .toString());
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", false);
            intent.putExtra("hideToolbar", true);
            intent.putExtra("goBack", true);
        } else {
            // The section picker is used only when showSectionSelector is "1" and the mode is 1,
            // the value handleTestClick sets for a test never attempted; a repeat attempt in mode
            // 2 or 3 goes to TestActivity.
            if (Checks.areEqual("1", testTitleModel.getShowSectionSelector())
                    && testSeriesViewModel.getTestMode() == 1) {
                intent = new Intent(context, TestSectionActivity.class);
                context.startActivity(intent);
                // Returning here keeps the shared startActivity below from starting a second
                // activity, and no deep-link extra is added on this path.
                return;
            } else {
                intent = new Intent(context, TestActivity.class);
                // Mode 0 is Context.MODE_PRIVATE. A missing "isdeeplink" entry reads as "false",
                // and only the exact string "true" adds the extra.
                SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("IS_DEEP_LINK", 0);
                if (Checks.areEqual(sharedPreferences.getString("isdeeplink", "false"), "true")) {
                    intent.putExtra("isdeeplink", true);
                }
            }
        }
        context.startActivity(intent);
    }

    @Override
    public void handleTestClick(@NotNull TestTitleModel testTitleModel, boolean isRepeating) {
        Checks.checkNotNullParameter(testTitleModel, "testTitleModel");
        // A repeat attempt leaves the progress dialog showing while reattemptTest runs with this
        // fragment; hideLoader, onPause or onStop removes it later.
        if (isRepeating) {
            showProgress();
            testSeriesViewModel.reattemptTest(testTitleModel, this);
        } else {
            // Without a network connection a first attempt does nothing at all, and no message is
            // shown.
            if (AppUtils.isNetworkAvailable(context)) {
                showProgress();

                // Modes: 3 = attempted and completed, 2 = attempted but not completed, 1 = never
                // attempted. For example, an attempt whose paper is not completed fails the first
                // test at isCompleted and matches the second, giving mode 2. The && also keeps
                // getTestAttemptPaper from running for a test with no attempt.
                if (isTestAttempted(testTitleModel) && getTestAttemptPaper(testTitleModel).isCompleted()) {
                    updateTestMode(3);
                } else if (isTestAttempted(testTitleModel)) {
                    updateTestMode(2);
                } else {
                    updateTestMode(1);
                }
                dismissProgress();

                launchTest(testTitleModel);
            }
        }
    }

    @Override
    public TestPaperModel getTestAttemptPaper(@NotNull TestTitleModel testTitleModel) {
        // Throws if the view model returns null. Callers must first confirm an attempt exists with
        // isTestAttempted, as handleTestClick does.
        TestPaperModel testPaper = testSeriesViewModel.getTestAttemptPresent(testTitleModel);
        Checks.checkNotNullExpressionValue(testPaper, "testSeriesViewModel.getT\u2026ptPresent(testTitleModel)");
        return testPaper;
    }

    @Override
    public void fetchAttemptsCount(@NotNull TestTitleModel testTitleModel, boolean isFromGroup) {
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, isFromGroup);
    }

    @Override
    public void openSubjectiveTest(@NotNull TestSubjectiveModel testSubjective) {
        // The subjective test is stored in the view model before TestSubjectiveActivity starts.
        testSeriesViewModel.setSelectedTestSubjective(testSubjective);
        startActivity(new Intent(getActivity(), TestSubjectiveActivity.class));
    }

    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_new_test_subjective_layout, null, false);
        // id always names the view being looked up, so the exception below reports the first
        // required view that was absent.
        int id = R.id.nested_scroll;

        NestedScrollView nestedScroll = (NestedScrollView) ViewBinder.findChildView(root, R.id.nested_scroll);
        if (nestedScroll != null) {
            id = R.id.no_data_image;
            ImageView noDataImage = (ImageView) ViewBinder.findChildView(root, R.id.no_data_image);
            if (noDataImage != null) {
                id = R.id.no_data_layout;
                RelativeLayout noDataLayout = (RelativeLayout) ViewBinder.findChildView(root, R.id.no_data_layout);
                if (noDataLayout != null) {
                    id = R.id.no_data_text;
                    TextView noDataText = (TextView) ViewBinder.findChildView(root, R.id.no_data_text);
                    if (noDataText != null) {
                        id = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = (LinearLayout) ViewBinder.findChildView(root, R.id.no_network_layout);
                        if (noNetworkLayout != null) {
                            id = R.id.swipe_refresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBinder.findChildView(root, R.id.swipe_refresh);
                            if (swipeRefresh != null) {
                                id = R.id.test_subjective_list;
                                RecyclerView testSubjectiveList = (RecyclerView) ViewBinder.findChildView(root, R.id.test_subjective_list);
                                if (testSubjectiveList != null) {
                                    ViewPagerLayoutBinding binding = new ViewPagerLayoutBinding((RelativeLayout) root, nestedScroll, noDataImage, noDataLayout, noDataText, noNetworkLayout, swipeRefresh, testSubjectiveList);
                                    this.binding = binding;
                                    RelativeLayout root2 = binding.getRelativeRoot();
                                    Checks.checkNotNullExpressionValue(root2, "binding.root");
                                    return root2;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Checks.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The discount held in the payment view model is reset each time the screen comes back to
        // the front. paymentViewModel is assigned in onViewCreated, which runs before the first
        // onResume.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgress();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TestSeriesHost hostActivity = (TestSeriesHost) getActivity();
        Checks.checkNotNull(hostActivity);
        this.hostActivity = hostActivity;
        this.currentFragment = this;
        // Null when the fragment has no arguments or no "testId" key.
        this.testId = getArguments() != null ? getArguments().getString("testId") : null;
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // This must run before the adapters are built, because they read testSeriesModel just
        // below.
        testSeriesViewModel.getSelectedTestSeries(this);
        ((SwipeRefreshLayout) binding.pageIndicator).setOnRefreshListener(new ActionHandler(this, 29));
        // With a study pass, the status comes from the stored "STACK_PURCHASE_STATUS" value,
        // defaulting to "0"; otherwise defaultPurchaseStatus is used.
        recyclerAdapter = new TestSubjectiveAdapter(this.getActivity(),
                this,
                testSeriesModel,
                AppUtils.hasStudyPass()
                        ? sharedPrefs.getString("STACK_PURCHASE_STATUS", "0")
                        : defaultPurchaseStatus);

        recyclerAdapter.init();
        // purchaseFlag is read right after init(), so the title adapter starts empty with the
        // subjective adapter's flag as it stands after init.
        testTitleAdapter = new TestTitleAdapter(getActivity(), new ArrayList<>(), recyclerAdapter.purchaseFlag);
        RecyclerView titles = view.findViewById(R.id.test_title_list);
        titles.setLayoutManager(new LinearLayoutManager(getContext()));
        titles.setAdapter(testTitleAdapter);
        subjectAdapter = new TestSubjectAdapter(this);
        RecyclerView subjects = view.findViewById(R.id.subject_list);
        subjects.setLayoutManager(new GridLayoutManager(getContext(), 3));
        subjects.setAdapter(subjectAdapter);
        // The subjects request needs the series id, so it is sent only when setTestSeries has
        // supplied a series. The response list is passed to the subject adapter's differ.
        if (testSeriesModel != null) {
            ApiClient.getInstance().getApi().getTestSeriesSubjects(testSeriesModel.getId())
                    .enqueue(ApiCallback.handing(subjectAdapter.differ::submitList, new ArrayList<>()));
        }

        ((RecyclerView) binding.viewPager).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ((RecyclerView) binding.viewPager).setAdapter(recyclerAdapter);

        // The empty title list here clears any titles, and the PDF list is unused. Only the view
        // model's subjective list is shown, and a null one from the view model fails the null
        // check in showTestData.
        showTestData(
                new ArrayList<>(), new ArrayList<>(),
                testSeriesViewModel.getTestSubjective());
        NestedScrollView nestedScrollView = (NestedScrollView) binding.frameOne;
        ViewTreeObserver viewTreeObserver = nestedScrollView.getViewTreeObserver();
        // The listener receives this fragment and is notified each time the nested scroll view
        // scrolls.
        viewTreeObserver.addOnScrollChangedListener(new ScrollChangeListener(this));
    }
}
