/*
 * Shows a paged list of free folder courses, choosing one of two adapters in onViewCreated from
 * Constants.isNewUiInFolderCourses() and checking the same flag again in each later branch.
 * onCreateView binds three required child views. onViewCreated then asks the fragment-scoped view
 * model for the first page from offset 0, and a scroll listener asks for further pages. Pages come
 * back through showCourses, which removes the loading row, clears isLoadingMore and appends the
 * courses. Clicks record the chosen course on the view model before opening another activity.
 */
package app.folder.courses

import app.courses.ui.FolderCourseAdapter
import app.courses.ui.CourseDetailAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.PaymentActivity as CustomAppCompatActivity
import com.appx.core.activity.FolderCourseDetailActivity
import com.appx.core.activity.FolderCourseExploreActivity
import com.appx.core.activity.FolderCourseTabContentsActivity
import com.appx.core.model.CourseModel
import com.appx.core.viewmodel.FolderCourseViewModel
import com.speedycurrent.speedycurrentaffairs2019.R
import app.config.ConfigHelper as Constants
import databinding.ListAdapter
import listener.CourseListCallback
import app.ui.binding.NoDataBinding
import app.util.AppUtils
import app.ui.view.ViewBinder as ViewFinder

class FolderFreeCourseFragment : CouponCheckoutFragment(),
    CourseListCallback,
    CourseDetailAdapter.Listener,
    FolderCourseAdapter.CourseAdapterListener {

    private lateinit var binding: ListAdapter

    /**
     * Must be assigned before onViewCreated runs, since reading an unset lateinit there throws;
     * when isEmpty2 reports it empty, the header shows a fixed text instead.
     */
    lateinit var title: String
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private lateinit var courseAdapter: CourseDetailAdapter
    private lateinit var newUICourseAdapter: FolderCourseAdapter
    /**
     * Set when a loading row is appended and a next page requested, cleared when showCourses
     * receives a page while the adapter has items; while it is set, scroll events request nothing
     * more.
     */
    private var isLoadingMore = false
    private lateinit var activity: CustomAppCompatActivity

    /**
     * An empty or null page ends in the empty state only when the adapter also holds nothing; with
     * items already shown, the page still goes on to remove the loading row and reset
     * isLoadingMore.
     */
    override fun showCourses(courses: List<CourseModel?>?) {
        if (Constants.isNewUiInFolderCourses()) {
            if (AppUtils.isListEmpty(courses)) {
                if (newUICourseAdapter.itemCount == 0) {
                    showEmptyState()
                    return
                }
            }
            (binding.coursesRecycler as RecyclerView).visibility = View.VISIBLE
            (binding.noData as NoDataBinding).root.visibility = View.GONE
            // A non-empty adapter here means a later page, whose request the scroll listener made
            // right after appending a null row; the first page arrives while the adapter is still
            // empty.
            if (newUICourseAdapter.itemCount != 0) {
                // drop the loading row at the end of the list
                newUICourseAdapter.courses.removeAt(newUICourseAdapter.itemCount - 1)
                // With itemCount following the courses list, removeAt lowers it by one, so
                // itemCount is now the index the row left: 10 courses plus the loading row give
                // 11, removeAt(10), then notifyItemRemoved(10).
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.itemCount)
                isLoadingMore = false
            }
            newUICourseAdapter.addCourses(courses!!)
        } else {
            if (AppUtils.isListEmpty(courses)) {
                if (courseAdapter.itemCount == 0) {
                    showEmptyState()
                    return
                }
            }
            (binding.coursesRecycler as RecyclerView).visibility = View.VISIBLE
            (binding.noData as NoDataBinding).root.visibility = View.GONE
            if (courseAdapter.itemCount != 0) {
                courseAdapter.removeLoadingItem()
                isLoadingMore = false
            }
            courseAdapter.addCourses(courses)
        }
    }

    /**
     * Uses the host activity cached in onViewCreated to show the purchase notification and then
     * closes it, so this needs onViewCreated to have run first.
     */
    override fun onTransactionSuccess() {
        Toast.makeText(
            context,
            resources.getString(R.string.transaction_successful),
            Toast.LENGTH_LONG
        ).show()
        activity.showPurchaseNotification(AppUtils.loadPurchaseNotification(context))
        activity.finish()
    }

    /**
     * Stores the course on the fragment-scoped view model, then starts the tab contents activity
     * from the activity field set in onViewCreated.
     */
    override fun onCourseSelected(courseModel: CourseModel?) {
        folderCourseViewModel.setSelectedCourse(courseModel)

        val intent = Intent(activity, FolderCourseTabContentsActivity::class.java)
        startActivity(intent)

    }

    /**
     * Hides the list and shows the no-data view; showCourses turns the list visible again when a
     * later page has items.
     */
    fun showEmptyState() {
        (binding.coursesRecycler as RecyclerView).visibility = View.GONE
        (binding.noData as NoDataBinding).root.visibility = View.VISIBLE
        ((binding.noData as NoDataBinding).noDataText as TextView).text = "No Courses"
    }

    /**
     * Both branches store the course first; the same UI flag that chose the adapter picks which
     * activity opens.
     */
    override fun onCourseClick(courseModel: CourseModel?) {
        folderCourseViewModel.setSelectedCourse(courseModel)

        if (Constants.isNewUiInFolderCourses()) {
            val intent = Intent(requireContext(), FolderCourseExploreActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), FolderCourseDetailActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCourseBuyClick(model: CourseModel?) {
        folderCourseViewModel.setSelectedCourse(model)

        val intent = Intent(requireContext(), FolderCourseTabContentsActivity::class.java)
        startActivity(intent)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_folder_free_course_layout, null, false)
        // id of the child view looked up last, reported when it is missing
        var missingId = R.id.courses_recycler
        // The lookups run in the order recycler, no data, title, and each success moves missingId
        // to the next id, so when one fails missingId names the view that was not found.
        val coursesRecycler =
            ViewFinder.findChildViewById(view, R.id.courses_recycler) as RecyclerView?
        if (coursesRecycler != null) {
            missingId = R.id.no_data
            val noDataView = ViewFinder.findChildViewById(view, R.id.no_data)
            if (noDataView != null) {
                val noData = NoDataBinding.bind(noDataView)
                missingId = com.razorpay.R.id.title
                val titleView =
                    ViewFinder.findChildViewById(view, com.razorpay.R.id.title) as TextView?
                if (titleView != null) {
                    binding = ListAdapter(view as LinearLayout, coursesRecycler, noData, titleView, 2)
                    return binding.root
                }
            }
        }
        // Reached only when a lookup returned null; the exception carries the resource name held
        // in missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so each fragment instance gets its own view model for
        // setSelectedCourse and the page requests.
        folderCourseViewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        // The host must be a CustomAppCompatActivity or this cast throws. onTransactionSuccess and
        // FolderCourseAdapter rely on it.
        activity = requireActivity() as CustomAppCompatActivity

        if (!AppUtils.isEmpty2(title)) {
            (binding.title as TextView).text = title
        } else {
            (binding.title as TextView).text = "Folder Free Courses"
        }
        (binding.coursesRecycler as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        // The flag must give the same answer later, because showCourses, the click handlers and
        // the scroll listener use it to pick which lateinit adapter to touch; the other adapter is
        // never initialised.
        if (Constants.isNewUiInFolderCourses()) {
            newUICourseAdapter = FolderCourseAdapter(activity, this, false, this)
            (binding.coursesRecycler as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            (binding.coursesRecycler as RecyclerView).adapter = newUICourseAdapter
        } else {
            courseAdapter = CourseDetailAdapter(this, true)
            (binding.coursesRecycler as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            (binding.coursesRecycler as RecyclerView).adapter = courseAdapter
        }

        // First page from offset 0, passing this fragment as the CourseListCallback whose
        // showCourses handles pages.
        folderCourseViewModel.getFolderFreeCourse(0, this)

        (binding.coursesRecycler as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (AppUtils.isNearListEnd(binding.coursesRecycler as RecyclerView)) {
                    if (!isLoadingMore) {
                        // a null entry at the end shows the loading row
                        if (Constants.isNewUiInFolderCourses()) {
                            newUICourseAdapter.courses.add(null)
                            newUICourseAdapter.notifyItemInserted(newUICourseAdapter.itemCount - 1)
                        } else {
                            courseAdapter.items.add(null)
                            courseAdapter.notifyItemInserted(courseAdapter.itemCount - 1)
                        }
                        // Set before the request so that scroll events during the load add no
                        // second loading row and no second request.
                        isLoadingMore = true
                        if (Constants.isNewUiInFolderCourses()) {
                            // The offset is the count minus the loading row just added, which is
                            // the number of courses shown: 10 courses plus the null row give 11,
                            // so the next page starts at 10.
                            folderCourseViewModel.getFolderFreeCourse(
                                newUICourseAdapter.itemCount - 1,
                                this@FolderFreeCourseFragment
                            )
                        } else {
                            folderCourseViewModel.getFolderFreeCourse(
                                courseAdapter.itemCount - 1,
                                this@FolderFreeCourseFragment
                            )
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun openCourseDetails(model: CourseModel?) {

    }

}
