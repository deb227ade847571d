/*
 * Lists the purchased StudyPassDataModel entries, or a No Purchases message when there are none.
 * onCreateView checks that the no-data view, the list and the title exist and wraps them in a
 * PollBinding. onViewCreated then attaches a PurchasedTeachersAdapter and asks the fragment-scoped
 * view model for the purchases, passing this fragment as the StudyPassListener whose
 * showPurchasedTeachers fills the list.
 */
package app.folder.courses

import adapter.PurchasedTeachersAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.PollBinding
import com.appx.core.activity.MainActivity
import com.appx.core.model.CourseModel
import com.appx.core.model.StudyPassDataModel
import com.appx.core.viewmodel.StudyPassViewModel
import com.speedycurrent.speedycurrentaffairs2019.R
import listener.StudyPassListener
import app.ui.binding.NoDataBinding
import app.util.AppUtils
import app.ui.view.ViewBinder as ViewFinder

class StudyPassPurchasesFragment : CouponCheckoutFragment(), StudyPassListener {

    private lateinit var binding: PollBinding

    private lateinit var studyPassViewModel: StudyPassViewModel
    private lateinit var adapter: PurchasedTeachersAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_study_pass_purchases_layout, null, false)
        // id of the child view looked up last, reported when it is missing
        var missingId = R.id.no_data_layout
        // The lookups run in the order no data, list, title, and each success advances missingId,
        // so a failure reports the view that was absent.
        val noDataView = ViewFinder.findChildViewById(view, R.id.no_data_layout)
        if (noDataView != null) {
            val noData = NoDataBinding.bind(noDataView)
            missingId = R.id.purchased_teachers_list
            val purchasedTeachersList =
                ViewFinder.findChildViewById(view, R.id.purchased_teachers_list) as RecyclerView?
            if (purchasedTeachersList != null) {
                missingId = com.razorpay.R.id.title
                val titleView =
                    ViewFinder.findChildViewById(view, com.razorpay.R.id.title) as TextView?
                if (titleView != null) {
                    binding = PollBinding(view as LinearLayout, noData, purchasedTeachersList, titleView, 4)
                    return binding.root
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        studyPassViewModel = ViewModelProvider(this).get(StudyPassViewModel::class.java)
        // The host activity must be a MainActivity, or this cast throws.
        adapter = PurchasedTeachersAdapter(requireActivity() as MainActivity, true)
        (binding.purchasedTeachersList as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding.purchasedTeachersList as RecyclerView).adapter = adapter
        // Called last, after the adapter is attached, so adapter is initialised by the time
        // showPurchasedTeachers can run.
        studyPassViewModel.getPurchasedTeachersList(this)
    }

    override fun onCoursesLoaded(courses: List<CourseModel>?) { }

    /**
     * Visibility is decided from this list alone: a non-empty list goes to setTeachers and is
     * shown, while an empty one hides the list and shows the No Purchases text.
     */
    override fun showPurchasedTeachers(teachersList: List<StudyPassDataModel>) {
        if (!AppUtils.isListEmpty(teachersList)) {
            (binding.purchasedTeachersList as RecyclerView).visibility = RecyclerView.VISIBLE
            (binding.noData as NoDataBinding).root.visibility = View.GONE
            adapter.setTeachers(teachersList)
        } else {
            (binding.purchasedTeachersList as RecyclerView).visibility = RecyclerView.GONE
            (binding.noData as NoDataBinding).root.visibility = View.VISIBLE
            ((binding.noData as NoDataBinding).noDataText as TextView).text = "No Purchases"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
