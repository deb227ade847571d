/*
 * Builds a course screen that stacks a promo slider, an optional testimonials carousel and a set
 * of course tabs inside one NestedScrollView created in onCreateView. onViewCreated gets the view
 * models, calls setupSlider, requests testimonials when the config allows it, asks the dashboard
 * view model for slider data, and builds tabList from config and course state before calling
 * setupTabs. onCourseCategoriesLoaded can later append exam categories to tabList and rebuild the
 * tabs. Every method reads binding, so none of them may run before onCreateView has assigned it.
 */
package app.folder.courses;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.config.ConfigHelper;
import app.courses.pager.CourseTabsAdapter;
import app.courses.ui.CardSliderAdapter;
import app.courses.ui.ImageSliderAdapter;
import app.courses.ui.TestimonialsAdapter;
import app.listener.CourseCategoryListener;
import app.listener.SliderDataListener;
import app.listener.TestimonialsListener;
import app.slider.IndicatorAnimation;
import app.slider.anim.SliderTransform;
import app.text.StringMatcher;
import app.ui.binding.CourseWithSliderBinding;
import app.ui.binding.PagerAdapter;
import app.logging.AppLog;
import app.util.AppUtils;
import app.util.Checks;
import app.ui.view.ViewBinder;

import com.appx.core.model.CourseCategoryItem;
import com.appx.core.model.SliderModel;
import com.appx.core.model.TestimonialsDataModel;
import com.appx.core.viewmodel.ComboViewModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class CourseWithSliderFragment extends CouponCheckoutFragment implements CourseCategoryListener, SliderDataListener, TestimonialsListener {
    /**
     * Assigned only in onCreateView. Each read checks it for null first and fails with an
     * exception instead of continuing, which is why the same null-check block comes before every
     * use.
     */
    public CourseWithSliderBinding binding;
    /**
     * Snapshot of the dashboard view model's slider data, taken at the start of setupSlider;
     * nothing else in this class assigns it.
     */
    public List<? extends SliderModel> sliderList;
    public CourseViewModel courseViewModel;
    /**
     * Ordered tab labels. It is created fresh in onViewCreated and then grown by
     * onCourseCategoriesLoaded, and its size decides whether setupTabs shows a tab strip or a
     * single embedded fragment.
     */
    public ArrayList tabList;
    /**
     * Replaced with a new adapter each time setupTabs takes the multi-tab branch.
     */
    public CourseTabsAdapter pagerAdapter;

    public LinkedHashMap cachedViews = new LinkedHashMap();

    /**
     * Reads the slider data currently held by dashboardViewModel and fills whichever slider the
     * config selects. ConfigHelper.isCardTypeSlider drives both visibility and the adapter: true
     * gives cardSliderLayout a CardSliderAdapter, while false configures and starts the
     * SliderView. With an empty list, only the visibility changes and no adapter is set.
     */
    @Override
    public final void setupSlider() {
        List<SliderModel> sliderData = dashboardViewModel.getSliderData();
        // The view model result must not be null; this check throws before sliderList is assigned.
        Checks.checkNotNullExpressionValue(sliderData, "dashboardViewModel.sliderData");
        this.sliderList = sliderData;
        CourseWithSliderBinding binding = this.binding;
        if (binding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View cardBinding = (CardView) binding.homeVideo;
        // With card type on, homeVideo is GONE and the card slider root is VISIBLE; with it off,
        // the two are swapped. Exactly one of the pair is shown.
        cardBinding.setVisibility(ConfigHelper.isCardTypeSlider() ? View.GONE : View.VISIBLE);
        CourseWithSliderBinding binding2 = this.binding;
        if (binding2 == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PagerAdapter pagerAdapter = (PagerAdapter) binding2.cardSliderLayout;
        pagerAdapter.getRoot().setVisibility(ConfigHelper.isCardTypeSlider() ? View.VISIBLE : View.GONE);
        List<? extends SliderModel> list = this.sliderList;
        if (list == null) {
            Checks.throwUninitializedPropertyAccessException("sliderList");
            throw null;
        }
        // On an empty list, adapter setup is skipped, so the chosen slider stays visible but has
        // no adapter.
        if (!AppUtils.isListEmpty(list)) {
            if (ConfigHelper.isCardTypeSlider()) {
                List<? extends SliderModel> list2 = this.sliderList;
                if (list2 == null) {
                    Checks.throwUninitializedPropertyAccessException("sliderList");
                    throw null;
                }
                CardSliderAdapter adapter = new CardSliderAdapter(list2);
                CourseWithSliderBinding binding3 = this.binding;
                if (binding3 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CardSliderViewPager) ((PagerAdapter) binding3.cardSliderLayout).cardSlider).setAdapter(adapter);
            } else {
                FragmentActivity activity = getActivity();
                List<? extends SliderModel> list3 = this.sliderList;
                if (list3 == null) {
                    Checks.throwUninitializedPropertyAccessException("sliderList");
                    throw null;
                }
                ImageSliderAdapter adapter2 = new ImageSliderAdapter(activity, (List) list3, false);
                CourseWithSliderBinding binding4 = this.binding;
                if (binding4 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SliderView) binding4.slider).setSliderAdapter(adapter2);
                CourseWithSliderBinding binding5 = this.binding;
                if (binding5 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SliderView) binding5.slider).setIndicatorAnimation(IndicatorAnimation.WORM);
                CourseWithSliderBinding binding6 = this.binding;
                if (binding6 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SliderView) binding6.slider).setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
                CourseWithSliderBinding binding7 = this.binding;
                if (binding7 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SliderView) binding7.slider).setAutoCycleDirection(2);
                CourseWithSliderBinding binding8 = this.binding;
                if (binding8 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SliderView) binding8.slider).setIndicatorSelectedColor(-1);
                CourseWithSliderBinding binding9 = this.binding;
                if (binding9 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SliderView) binding9.slider).setIndicatorUnselectedColor(-7829368);
                CourseWithSliderBinding binding10 = this.binding;
                if (binding10 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SliderView) binding10.slider).setScrollTimeInSec(10);
                CourseWithSliderBinding binding11 = this.binding;
                if (binding11 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SliderView) binding11.slider).startAutoCycle();
            }
        }
    }

    /**
     * Adds each loaded exam category as a tab label and then rebuilds the tabs if the fragment is
     * attached. It skips categories that StringMatcher.contains matches against "For All" and
     * labels already in tabList. A null list adds nothing but still triggers the rebuild. Example:
     * with tabList [trending, all_courses] and categories SSC, Bank, SSC, the result is [trending,
     * all_courses, SSC, Bank]. New categories always land after all_courses.
     */
    @Override
    public final void onCourseCategoriesLoaded(List<CourseCategoryItem> list) {
        if (list != null) {
            for (CourseCategoryItem item : list) {
                if (!StringMatcher.contains(item.getExamCategory(), "For All")) {
                    ArrayList arrayList = this.tabList;
                    if (arrayList == null) {
                        Checks.throwUninitializedPropertyAccessException("tabList");
                        throw null;
                    } else if (!arrayList.contains(item.getExamCategory())) {
                        ArrayList arrayList2 = this.tabList;
                        if (arrayList2 == null) {
                            Checks.throwUninitializedPropertyAccessException("tabList");
                            throw null;
                        }
                        String examCategory = item.getExamCategory();
                        Checks.checkNotNullExpressionValue(examCategory, "item.examCategory");
                        arrayList2.add(examCategory);
                    }
                }
            }
        }
        // setupTabs uses requireContext or getChildFragmentManager, which need an attached
        // fragment, so the rebuild runs only while isAdded is true.
        if (isAdded()) {
            setupTabs();
        }
    }

    /**
     * Maps a tab label to its content fragment by comparing it with the localized resource
     * strings. The all_courses label and any unrecognized label, such as an exam category added by
     * onCourseCategoriesLoaded, both produce an AllCoursesFragment that receives this fragment's
     * own arguments. The other fragment types get no arguments.
     */
    public final Fragment createTabFragment(String str) {
        Fragment fragment;
        if (Checks.areEqual(str, AppUtils.getResourceString(R.string.combo))) {
            fragment = new ComboFragment();
        } else if (Checks.areEqual(str, AppUtils.getResourceString(R.string.my_courses))) {
            fragment = new MyCoursesFragment();
        } else if (Checks.areEqual(str, AppUtils.getResourceString(R.string.doubts))) {
            fragment = new DoubtsFragment();
        } else if (Checks.areEqual(str, AppUtils.getResourceString(R.string.trending))) {
            fragment = new TrendingFragment();
        } else if (Checks.areEqual(str, AppUtils.getResourceString(R.string.all_courses))) {
            fragment = new AllCoursesFragment();
            fragment.setArguments(getArguments());
        } else {
            fragment = new AllCoursesFragment();
            fragment.setArguments(getArguments());
        }
        return fragment;
    }

    /**
     * Chooses the layout by tabList size. With exactly one label, it hides the tab strip and
     * pager, shows fragmentContainer and adds that label's fragment there. Any other size, empty
     * included, hides the container, shows the tabs and pager, and wires a fresh CourseTabsAdapter
     * to them. Example: [all_courses] takes the first path; [trending, all_courses] takes the
     * second with two tabs.
     */
    public final void setupTabs() {
        ArrayList arrayList = this.tabList;
        if (arrayList == null) {
            Checks.throwUninitializedPropertyAccessException("tabList");
            throw null;
        } else if (arrayList.size() == 1) {
            CourseWithSliderBinding binding = this.binding;
            if (binding == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.fragmentContainer.setVisibility(View.VISIBLE);
            CourseWithSliderBinding binding2 = this.binding;
            if (binding2 == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.courseTabs.setVisibility(View.GONE);
            CourseWithSliderBinding binding3 = this.binding;
            if (binding3 == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.courseTabsViewPager.setVisibility(View.GONE);
            Context context = requireContext();
            CourseWithSliderBinding binding4 = this.binding;
            if (binding4 == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // ConfigHelper.addFragment places the fragment into the container with this view id.
            int id = ((FrameLayout) binding4.fragmentContainer).getId();
            ArrayList arrayList2 = this.tabList;
            if (arrayList2 == null) {
                Checks.throwUninitializedPropertyAccessException("tabList");
                throw null;
            }
            Fragment createTabFragment = createTabFragment((String) arrayList2.get(0));
            ArrayList arrayList3 = this.tabList;
            if (arrayList3 != null) {
                ConfigHelper.addFragment(context, id, createTabFragment, createTabFragment((String) arrayList3.get(0)).getTag());
            } else {
                Checks.throwUninitializedPropertyAccessException("tabList");
                throw null;
            }
        } else {
            CourseWithSliderBinding binding5 = this.binding;
            if (binding5 == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding5.fragmentContainer.setVisibility(View.GONE);
            CourseWithSliderBinding binding6 = this.binding;
            if (binding6 == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding6.courseTabs.setVisibility(View.VISIBLE);
            CourseWithSliderBinding binding7 = this.binding;
            if (binding7 == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding7.courseTabsViewPager.setVisibility(View.VISIBLE);
            FragmentManager childFragmentManager = getChildFragmentManager();
            Checks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            Lifecycle lifecycle = getLifecycle();
            Checks.checkNotNullExpressionValue(lifecycle, "lifecycle");
            // The adapter is bound to the child fragment manager and this fragment's lifecycle, so
            // the page fragments belong to this fragment rather than to the activity.
            CourseTabsAdapter courseTabsAdapter = new CourseTabsAdapter(childFragmentManager, lifecycle);
            this.pagerAdapter = courseTabsAdapter;
            CourseWithSliderBinding binding8 = this.binding;
            if (binding8 == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ViewPager2) binding8.courseTabsViewPager).setAdapter(courseTabsAdapter);
            CourseWithSliderBinding binding9 = this.binding;
            if (binding9 == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TabLayout) binding9.courseTabs).removeAllTabs();
            ArrayList<String> arrayList4 = this.tabList;
            if (arrayList4 != null) {
                // Tabs are added in tabList order, so tab index i carries tabList.get(i), the same
                // list handed to the adapter below.
                for (String str : arrayList4) {
                    CourseWithSliderBinding binding10 = this.binding;
                    if (binding10 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TabLayout tabLayout = (TabLayout) binding10.courseTabs;
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(str);
                    tabLayout.addTab(tab);
                }
                CourseTabsAdapter courseTabsAdapter2 = this.pagerAdapter;
                if (courseTabsAdapter2 != null) {
                    ArrayList arrayList5 = this.tabList;
                    if (arrayList5 != null) {
                        Bundle arguments = getArguments();
                        // This assigns the reference, not a copy, so the adapter and this fragment
                        // hold one shared list.
                        courseTabsAdapter2.tabs = arrayList5;
                        courseTabsAdapter2.arguments = arguments;
                        CourseWithSliderBinding binding11 = this.binding;
                        if (binding11 == null) {
                            Checks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TabLayout) binding11.courseTabs).addOnTabSelectedListener(new CourseTabSelectedListener(this));
                        CourseWithSliderBinding binding12 = this.binding;
                        if (binding12 != null) {
                            ((ViewPager2) binding12.courseTabsViewPager).registerOnPageChangeCallback(new CoursePageChangeCallback(this));
                        } else {
                            Checks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitializedPropertyAccessException("tabList");
                        throw null;
                    }
                } else {
                    Checks.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
            } else {
                Checks.throwUninitializedPropertyAccessException("tabList");
                throw null;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.course_with_slider_fragment_layout, null, false);
        int i2 = R.id.card_slider_layout;
        View cardSliderView = ViewBinder.findChildViewById(inflate, R.id.card_slider_layout);
        if (cardSliderView != null) {
            // card_slider_layout and testimonials_layout are sub-layouts, bound through their own
            // binding classes rather than cast to a widget.
            PagerAdapter cardSliderLayout = PagerAdapter.bind(cardSliderView);
            i2 = R.id.course_tabs;
            TabLayout tabLayout = (TabLayout) ViewBinder.findChildViewById(inflate, R.id.course_tabs);
            if (tabLayout != null) {
                i2 = R.id.course_tabs_viewPager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBinder.findChildViewById(inflate, R.id.course_tabs_viewPager);
                if (viewPager2 != null) {
                    i2 = R.id.fragment_container;
                    FrameLayout frameLayout = (FrameLayout) ViewBinder.findChildViewById(inflate, R.id.fragment_container);
                    if (frameLayout != null) {
                        i2 = R.id.home_video;
                        CardView cardView = (CardView) ViewBinder.findChildViewById(inflate, R.id.home_video);
                        if (cardView != null) {
                            i2 = R.id.home_video_play;
                            ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate, R.id.home_video_play);
                            if (imageView != null) {
                                i2 = R.id.simple_exo_player_view;
                                PlayerView playerView = (PlayerView) ViewBinder.findChildViewById(inflate, R.id.simple_exo_player_view);
                                if (playerView != null) {
                                    i2 = R.id.slider;
                                    SliderView sliderView = (SliderView) ViewBinder.findChildViewById(inflate, R.id.slider);
                                    if (sliderView != null) {
                                        i2 = R.id.testimonials_layout;
                                        View testimonialsView = ViewBinder.findChildViewById(inflate, R.id.testimonials_layout);
                                        if (testimonialsView != null) {
                                            app.ui.binding.SingleListBinding testimonialsLayout = app.ui.binding.SingleListBinding.bind(testimonialsView);
                                            i2 = R.id.volume_control;
                                            ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.volume_control);
                                            if (imageView2 != null) {
                                                // The inflated root is itself the NestedScrollView,
                                                // so it serves as both the binding root and the view
                                                // returned to the fragment manager.
                                                NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                                this.binding = new CourseWithSliderBinding(nestedScrollView, cardSliderLayout, tabLayout, viewPager2, frameLayout, cardView, imageView, playerView, sliderView, testimonialsLayout, imageView2);
                                                Checks.checkNotNullExpressionValue(nestedScrollView, "binding.root");
                                                return nestedScrollView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * The order of steps matters. The view models come first because the Telegram tab check reads
     * courseViewModel. setupSlider shows the slider data already held before fetchSliderData asks
     * for more. tabList must exist before labels are added. Example: with the configuration
     * updated, ENABLE_TRENDING not "1" and the Telegram tab off, tabList ends as [all_courses],
     * and setupTabs shows the single-fragment layout.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        setupSlider();
        // When testimonials are turned off, no request is made and the testimonials root's
        // visibility is set here directly.
        if (ConfigHelper.isShowTestimonials()) {
            this.dashboardViewModel.getTestimonials(this);
        } else {
            CourseWithSliderBinding binding = this.binding;
            if (binding != null) {
                ((app.ui.binding.SingleListBinding) binding.testimonialsLayout).getRoot().setVisibility(8);
            } else {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        this.dashboardViewModel.fetchSliderData(this, false);
        this.tabList = new ArrayList();
        // Before the configuration has been updated, the trending tab is added by default.
        // Afterwards it appears only when ENABLE_TRENDING equals "1".
        if (!ConfigHelper.isConfigurationUpdated() || Checks.areEqual("1", ConfigHelper.getConfigurationModel().getBasic().getENABLE_TRENDING())) {
            ArrayList arrayList = this.tabList;
            if (arrayList != null) {
                String string = AppUtils.getResourceString(R.string.trending);
                Checks.checkNotNullExpressionValue(string, "getString(R.string.trending)");
                arrayList.add(string);
            } else {
                Checks.throwUninitializedPropertyAccessException("tabList");
                throw null;
            }
        }
        // The doubts tab needs both the Telegram tab setting and isMyCoursePresent returning true.
        if (ConfigHelper.isTelegramTab()) {
            CourseViewModel courseViewModel = this.courseViewModel;
            if (courseViewModel != null) {
                if (courseViewModel.isMyCoursePresent()) {
                    ArrayList arrayList2 = this.tabList;
                    if (arrayList2 != null) {
                        String string2 = getResources().getString(R.string.doubts);
                        Checks.checkNotNullExpressionValue(string2, "resources.getString(R.string.doubts)");
                        arrayList2.add(string2);
                    } else {
                        Checks.throwUninitializedPropertyAccessException("tabList");
                        throw null;
                    }
                }
            } else {
                Checks.throwUninitializedPropertyAccessException("courseViewModel");
                throw null;
            }
        }
        // all_courses is added unconditionally and last, so tabList holds at least one label by
        // the time onViewCreated reaches setupTabs.
        ArrayList arrayList3 = this.tabList;
        if (arrayList3 != null) {
            String string3 = getResources().getString(R.string.all_courses);
            Checks.checkNotNullExpressionValue(string3, "resources.getString(R.string.all_courses)");
            arrayList3.add(string3);
            if (isAdded()) {
                setupTabs();
            }
            AppLog.logScreen("CourseWithSliderFragment");
            return;
        }
        Checks.throwUninitializedPropertyAccessException("tabList");
        throw null;
    }

    /**
     * Does nothing, so the slider keeps whatever setupSlider last set.
     */
    @Override
    public final void onNoDataAvailable() {
    }

    /**
     * Only dismisses the progress indicator; no data is requested again.
     */
    @Override
    public final void reloadData() {
        dismissProgress();
    }

    /**
     * A list with items makes the testimonials block visible and gives its CardSliderViewPager a
     * TestimonialsAdapter; the adapter is attached before setTestimonials fills it. An empty
     * result only changes the block's visibility and attaches no adapter.
     */
    @Override
    public final void onTestimonialsLoaded(List<TestimonialsDataModel> list) {
        if (!AppUtils.isListEmpty(list)) {
            CourseWithSliderBinding binding = this.binding;
            if (binding != null) {
                ((app.ui.binding.SingleListBinding) binding.testimonialsLayout).getRoot().setVisibility(0);
                TestimonialsAdapter adapter = new TestimonialsAdapter();
                CourseWithSliderBinding binding2 = this.binding;
                if (binding2 != null) {
                    ((CardSliderViewPager) ((app.ui.binding.SingleListBinding) binding2.testimonialsLayout).list).setAdapter(adapter);
                    Checks.checkNotNull(list);
                    adapter.setTestimonials(list);
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CourseWithSliderBinding binding3 = this.binding;
        if (binding3 != null) {
            ((app.ui.binding.SingleListBinding) binding3.testimonialsLayout).getRoot().setVisibility(8);
        } else {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

}
