/*
 * Lists folder courses in a paged RecyclerView and runs the purchase flow for a chosen course
 * through a chain of bottom sheets. Course pages requested from
 * FolderCourseViewModel.getFolderCourses come back through onCoursesLoaded, which fills one of two
 * adapters. ConfigHelper.isNewUiInFolderCourses picks that adapter at setup and again in every
 * paging, resume and load step, so it must give the same answer for the fragment's whole life. A
 * purchase passes through openCourseDetails (an optional Aadhaar gate), showPricingPlans,
 * proceedWithPlan (up-sell or study-material sheet) and showPaymentDialog, whose sheet binding
 * startOrderCheckout and the coupon callback read later.
 */
package app.folder.courses

import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.appx.core.activity.AadharActivity
import com.appx.core.activity.FolderCourseDetailActivity
import com.appx.core.activity.FolderCourseExploreActivity
import com.appx.core.activity.FolderCourseTabContentsActivity
import com.appx.core.activity.FolderCoursesActivity
import com.appx.core.model.CourseModel
import com.appx.core.model.CoursePricingPlansModel
import com.appx.core.model.CourseUpSellModel
import com.appx.core.model.CustomOrderModel
import com.appx.core.model.DiscountModel
import com.appx.core.model.GeneralModel
import com.appx.core.model.PaymentDetailsModel
import com.appx.core.model.PurchaseNotificationModel
import com.appx.core.model.PurchaseType
import com.appx.core.viewmodel.FolderCourseViewModel

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import com.speedycurrent.speedycurrentaffairs2019.R

import app.callback.CourseSelectionListener
import app.callback.DiscountSelectionListener
import app.callback.TestSeriesDataListener
import app.config.ConfigHelper
import app.ui.binding.FolderCoursesBinding
import app.ui.binding.NoDataBinding
import app.ui.binding.PaymentDialogBinding
import app.ui.binding.CourseUpsellDialogBinding
import app.ui.binding.StudyMaterialBinding
import app.ui.click.PaymentActivity as CustomAppCompatActivity
import app.ui.click.StudyMaterialClickListener
import app.ui.click.TestTitleClickListener
import app.ui.network.NoNetworkBinding
import app.ui.refresh.RefreshListener
import app.util.AppUtils
import app.courses.ui.ClickActionListener
import app.courses.ui.FolderCourseAdapter
import app.courses.ui.CourseDetailAdapter
import app.courses.ui.ClearImageClickListener
import app.courses.ui.OrderClickListener
import app.courses.ui.PricingPlansAdapter
import app.courses.ui.UpSellAdapter

/**
 * Registers itself as the listener for every adapter and sheet it builds, so row clicks, plan
 * choices, up-sell toggles, coupon results and page loads all come back into this fragment.
 */
class FolderCoursesFragment : CouponCheckoutFragment(), DiscountSelectionListener,
    CourseDetailAdapter.Listener, TestSeriesDataListener, CourseSelectionListener,
    FolderCourseAdapter.CourseAdapterListener, PricingPlansAdapter.Listener,
    UpSellAdapter.Listener {

    lateinit var folderCourseViewModel: FolderCourseViewModel
    lateinit var binding: FolderCoursesBinding

    /**
     * Only one of these two adapters is ever assigned, chosen by the new-UI flag in onViewCreated;
     * reading the other throws UninitializedPropertyAccessException.
     */
    lateinit var courseAdapter: CourseDetailAdapter
    lateinit var newUICourseAdapter: FolderCourseAdapter

    /**
     * Replaced on every showPaymentDialog call; onDiscountSelected and startOrderCheckout use
     * whichever sheet was inflated last, so neither may run before the first payment sheet exists.
     */
    lateinit var paymentsBinding: PaymentDialogBinding
    lateinit var paymentDialog: BottomSheetDialog
    /**
     * Set when the scroll listener appends a loading placeholder and cleared in onCoursesLoaded
     * when it is removed; while true, no further page is requested.
     */
    var isLoadingMore = false
    /**
     * Either 0 or 1, written as a string into the order model; proceedWithPlan sets it to 1 only
     * when the course's study material is compulsory.
     */
    var studyMaterialSelected: Int = 0

    /**
     * Assigned only when the course has pricing plans; onPricingPlanSelected can only be reached
     * from the adapter shown in this dialog.
     */
    lateinit var pricingPlansDialog: BottomSheetDialog

    lateinit var upSellDialog: BottomSheetDialog
    lateinit var upSellBinding: CourseUpsellDialogBinding
    /**
     * Maps an up-sell item id to its discount price string; onUpSellItemToggled sums these values
     * onto the course price.
     */
    lateinit var upSellSelectedItems: ArrayMap<String, String>
    /**
     * Set in onViewCreated by casting the host activity, so the host must be that activity type or
     * the cast throws.
     */
    private lateinit var activity: CustomAppCompatActivity


    /**
     * Both branches rebuild the total from scratch rather than adjusting the shown number: the
     * course price without its "EMI - " prefix plus every price still in upSellSelectedItems.
     */
    override fun onUpSellItemToggled(
        model: CourseUpSellModel,
        z: Boolean,
        courseModel: CourseModel
    ) {
        // Example: course price "EMI - 500" with items priced "100" and "50" selected gives "Total
        // Price : ₹ 650". Integer.parseInt throws NumberFormatException for any price that is not
        // a plain integer.
        if (z) {
            upSellSelectedItems[model.getId()] = model.discountPrice
            var parseInt: Int = Integer.parseInt(courseModel.price.removePrefix("EMI - "))
            val it = upSellSelectedItems.values.iterator()
            while (it.hasNext()) {
                parseInt += Integer.parseInt((it.next()))
            }
            (upSellBinding.finalPrice as TextView).text =
                StringBuilder().append("Total Price : ₹ ")
                    .append(parseInt).toString()
            // Returning here keeps the removal branch below from undoing the item just added.
            return
        }

        // Removing an id that is not in the map does nothing, so the total is simply recomputed.
        upSellSelectedItems.remove(model.getId())
        var parseInt2: Int = Integer.parseInt(courseModel.price.removePrefix("EMI - "))
        val it2: Iterator<Any> = upSellSelectedItems.values.iterator()
        while (it2.hasNext()) {
            parseInt2 += Integer.parseInt((it2.next()) as String)
        }
        (upSellBinding.finalPrice as TextView).text =
            StringBuilder().append("Total Price : ₹ ")
                .append(parseInt2).toString()
    }

    /**
     * Hides the progress indicator, then writes the coupon result into the payment sheet that is
     * currently open.
     */
    override fun onDiscountSelected(model: DiscountModel) {
        dismissProgress()
        val paymentsBinding = paymentsBinding
        showCouponResult(paymentsBinding, model)
    }

    /**
     * The purchase notification is saved before any checks, so it is stored even when the price is
     * rejected.
     */
    fun showPricingPlans(model: CourseModel) {
        AppUtils.savePurchaseNotification(
            activity,
            PurchaseNotificationModel(
                model.courseName,
                model.id,
                model.courseThumbnail,
                model.test_series_id,
                PurchaseType.FolderCourse
            )
        )

        val price = model.price
        // Rejects only when the parsed price is negative and isPaid is "0"; for example "-1" with
        // isPaid 0 shows the toast, while "-1" with isPaid 1 moves on. A non-integer price throws
        // before either check.
        if (Integer.parseInt(price.removePrefix("EMI - ")) < 0 && "0" == model.isPaid.toString()) {
            Toast.makeText(
                activity, AppUtils.getAppResourceString(R.string.price_invalid),
                Toast.LENGTH_SHORT
            ).show()
        } else if (AppUtils.isListEmpty(model.pricingPlans)) {
            // With no pricing plans, the flow skips the plan sheet and passes "-1" as the plan id,
            // which proceedWithPlan stores as the selected plan.
            proceedWithPlan(model, "-1")
        } else {
            // A fresh adapter and dialog are built on each call; choosing a plan calls back into
            // onPricingPlanSelected, which dismisses this dialog.
            val pricingPlansAdapter = PricingPlansAdapter(model, this)
            pricingPlansDialog = BottomSheetDialog(
                context, R.style.SheetDialog
            )
            val inflate = app.ui.binding.SingleListBinding.inflate(layoutInflater)
            pricingPlansDialog.setContentView(inflate.root)
            (inflate.list as RecyclerView).layoutManager = LinearLayoutManager(activity)
            (inflate.list as RecyclerView).adapter = pricingPlansAdapter
            if (!pricingPlansDialog.isShowing) {
                pricingPlansDialog.show()
            }
        }
    }

    /**
     * Stores the plan id, then picks the next step: an up-sell sheet when the course has up-sell
     * items, otherwise the study-material step when the course has study material, otherwise the
     * payment sheet. Up-sell comes first even when study material also exists.
     */
    fun proceedWithPlan(
        model: CourseModel,
        coursePricingPlansId: String
    ) {
        sharedPrefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", coursePricingPlansId).apply()
        AppUtils.savePurchaseNotification(
            context,
            PurchaseNotificationModel(
                model.courseName,
                model.id,
                model.courseThumbnail,
                model.test_series_id,
                PurchaseType.FolderCourse
            )
        )
        if (!AppUtils.isListEmpty(model.upSellModelList)) {
            upSellBinding = CourseUpsellDialogBinding.inflate(layoutInflater)
            // This map goes to the adapter, while the total shown on the sheet is computed from
            // upSellSelectedItems, which is reset a few lines below.
            val selectedItems = ArrayMap<String, String>()
            val courseUpSellAdapter = UpSellAdapter(
                this,
                model,
                selectedItems
            )
            upSellDialog = BottomSheetDialog(context, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.rootView)
            upSellDialog.setCanceledOnTouchOutside(true)
            upSellSelectedItems = ArrayMap()
            (upSellBinding.upSellRecycler as RecyclerView).layoutManager = LinearLayoutManager(context)
            (upSellBinding.upSellRecycler as RecyclerView).adapter = courseUpSellAdapter
            // The list goes through the adapter's differ, so rows appear once its diff finishes
            // rather than at once.
            courseUpSellAdapter.differ.submitList(model.upSellModelList)
            (upSellBinding.finalPrice as TextView).text =
                StringBuilder().append("Total Price : ₹ ")
                    .append(model.price).toString()
            (upSellBinding.proceedButton as Button).setOnClickListener(
                ClickActionListener(this, model, 14)
            )
            if (!upSellDialog.isShowing) {
                upSellDialog.show()
            }
        } else if (AppUtils.hasStudyMaterial(model)) {
            // The choice sheet is shown unless studyMaterialCompulsory is exactly "1"; null or any
            // other value lets the user confirm or skip.
            if (model.studyMaterialCompulsory == null || "1" != model.studyMaterialCompulsory) {
                val inflate: StudyMaterialBinding = StudyMaterialBinding.inflate(layoutInflater)
                val bottomSheetDialog = BottomSheetDialog(
                    requireContext(), R.style.SheetDialog
                )
                bottomSheetDialog.setContentView(inflate.root)
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                (inflate.title as TextView).text = model.studyMaterial.title
                (inflate.price as TextView).text = model.studyMaterial.price
                // Strike through the original price
                (inflate.price as TextView).setPaintFlags((inflate.price as TextView).paintFlags or 16)
                (inflate.discountPrice as TextView).text = model.studyMaterial.discountPrice
                // Glide uses the same placeholder drawable both while the image loads and when
                // loading fails.
                with(
                    Glide.with(this).load(
                        model.studyMaterial.image
                    ).placeholder(
                        ResourcesCompat
                            .getDrawable(
                                resources,
                                R.drawable.sample_image_placeholder,
                                requireActivity().theme
                            )
                    )
                ) {
                    error(
                        ResourcesCompat
                            .getDrawable(
                                resources,
                                R.drawable.sample_image_placeholder,
                                requireActivity().theme
                            )
                    ).into(inflate.image)
                }
                (inflate.confirmButton as Button).setOnClickListener(
                    StudyMaterialClickListener(bottomSheetDialog, this, model, 19)
                )
                // The skip and confirm buttons each receive this sheet, the fragment and the
                // course, and act through the listener classes.
                inflate.skipButton.setOnClickListener(
                    TestTitleClickListener(bottomSheetDialog, this, model, 15)
                )
                if (!bottomSheetDialog.isShowing) {
                    bottomSheetDialog.show()
                }
            } else {
                // Compulsory study material is marked as selected and the choice sheet is skipped.
                studyMaterialSelected = 1
                showPaymentDialog(model)
            }
        } else {
            showPaymentDialog(model)
        }
    }

    /**
     * Builds the order, registers it with customPaymentViewModel, then inflates a new payment
     * sheet whose payment options all act on that same order object.
     */
    fun showPaymentDialog(
        model: CourseModel
    ) {
        // Integer.parseInt throws for a non-numeric course id; the price goes into the order
        // unchanged, including any "EMI - " prefix.
        val customOrderModel = CustomOrderModel(
            Integer.parseInt(model.id),
            "0",
            PurchaseType.FolderCourse.getKey(),
            model.price,
            studyMaterialSelected.toString(),
            0.toString(),
            model.courseName
        )
        customPaymentViewModel.setCurrentOrderModel(customOrderModel)
        paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)
        paymentDialog = BottomSheetDialog(requireContext())
        paymentDialog.setContentView(paymentsBinding.rootLayout)
        paymentDialog.setCanceledOnTouchOutside(true)
        val hasEmiPrefix = model.price.startsWith("EMI - ", false)
        val emiView = paymentsBinding.emiOption
        // The EMI option appears only when the price starts with "EMI - ", and the match is case-sensitive.
        emiView.visibility = if (hasEmiPrefix) View.VISIBLE else View.GONE
        paymentsBinding.razorpayLayout.visibility = View.VISIBLE
        val model2 = PaymentDetailsModel(
            model.priceKicker,
            model.courseThumbnail
        )
        AppUtils.bindPaymentView(
            paymentsBinding,
            model2,
            model.courseName,
            model.price.removePrefix("EMI - ").toDouble()
        )

        (paymentsBinding.razorpayLayout as LinearLayout).setOnClickListener(
            OrderClickListener(this, customOrderModel, 10)
        )

        paymentsBinding.emiOption.setOnClickListener(
            TestTitleClickListener(this, model, customOrderModel, 16)
        )
        // The coupon fields are cleared and the apply button shown only when discounts are
        // enabled; otherwise the button is hidden, though its click listener is still attached
        // below.
        if (paymentViewModel.isDiscountEnabled) {
            paymentsBinding.couponText.setText("")
            paymentsBinding.couponMessage.setText("")
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.applyCouponButton.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyCouponButton.visibility = View.GONE
        }

        paymentsBinding.applyCouponButton.setOnClickListener(ClearImageClickListener(this, 17))

        (paymentsBinding.bharatxLayout as LinearLayout).setOnClickListener(
            ClickActionListener(this, customOrderModel, 15)
        )

        if (!paymentDialog.isShowing) {
            paymentDialog.show()
        }
    }

    /**
     * Shows the notification saved earlier in the purchase flow through the host activity, then
     * closes that activity.
     */
    override fun onTransactionSuccess() {
        Toast.makeText(
            context, resources.getString(R.string.transaction_successful),
            Toast.LENGTH_LONG
        ).show()

        activity.showPurchaseNotification(AppUtils.loadPurchaseNotification(context))
        activity.finish()
    }

    /**
     * The plan model is stored as JSON before proceeding; the path with no plans writes only the
     * plan id, so any previously stored plan model stays in the preferences.
     */
    override fun onPricingPlanSelected(
        courseModel: CourseModel,
        model: CoursePricingPlansModel
    ) {
        if (pricingPlansDialog.isShowing) {
            pricingPlansDialog.dismiss()
        }

        sharedPrefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(model)).apply()
        proceedWithPlan(courseModel, model.id)
    }

    /**
     * The Intent carries no extras; the chosen course is only stored through setSelectedCourse.
     */
    override fun onCourseSelected(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(
            Intent(activity, FolderCourseTabContentsActivity::class.java)
        )
    }

    override fun onSelectionCleared() {

    }

    override fun onCourseAction(folderCourse: CourseModel) {
        TODO("Not yet implemented")
    }

    /**
     * Called when the view resets; it shows the progress indicator, which onRetryClicked below
     * hides.
     */
    override fun onViewReset() {
        showProgress()
    }

    override fun onRetryClicked() {
        dismissProgress()
    }

    /**
     * Hides the list and shows the no-data panel with a fixed label.
     */
    fun showNoData() {
        (binding.courseRecycler as RecyclerView).visibility = View.GONE
        (binding.noData as NoDataBinding).root.visibility = View.VISIBLE
        ((binding.noData as NoDataBinding).noDataText as TextView).text = "No Data"
    }

    /**
     * Stores the course in the view model, then opens the explore screen under the new UI or the
     * detail screen otherwise.
     */
    override fun onCourseClick(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        if (ConfigHelper.isNewUiInFolderCourses()) {
            startActivity(
                Intent(
                    activity,
                    FolderCourseExploreActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    activity,
                    FolderCourseDetailActivity::class.java
                )
            )
        }
    }

    /**
     * Opens the same tab-contents screen as onCourseSelected.
     */
    override fun onCourseBuyClick(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(
            Intent(
                activity,
                FolderCourseTabContentsActivity::class.java
            )
        )
    }

    /**
     * The host activity must be a FolderCoursesActivity, or this cast throws. The charge is the
     * total that the payment sheet shows.
     */
    override fun startOrderCheckout(orderModel: CustomOrderModel) {
        (activity as FolderCoursesActivity).startPayment(
            requireActivity(),
            orderModel.getItemId(),
            orderModel.getItemType(),
            orderModel.getItemName(),
            AppUtils.getSheetAmount(paymentsBinding),
            orderModel.isStudyMaterialSelected().toInt(),
            orderModel.isBookSelected().toInt()
        )
    }

    /**
     * Binds the views by hand; i always holds the id currently being looked up, so the exception
     * names the first view missing. If no_network is absent, for example, the message gives that
     * id's resource name.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container.
        val inflate = layoutInflater.inflate(R.layout.fragment_folder_all_courses, null, false)
        var i = R.id.course_recycler
        val recyclerView: RecyclerView? = ViewBindings.findChildViewById(inflate, R.id.course_recycler)
        if (recyclerView != null) {
            i = R.id.no_data
            val findViewById: View? = ViewBindings.findChildViewById(inflate, R.id.no_data)
            if (findViewById != null) {
                val noDataBinding = NoDataBinding.bind(findViewById)
                i = R.id.no_network
                val findViewById2: View? = ViewBindings.findChildViewById(inflate, R.id.no_network)
                if (findViewById2 != null) {
                    val bind = NoNetworkBinding.bind(findViewById2)
                    i = R.id.refresh
                    val swipeRefreshLayout: SwipeRefreshLayout? =
                        ViewBindings.findChildViewById(inflate, R.id.refresh)
                    if (swipeRefreshLayout != null) {
                        val layout = FolderCoursesBinding(
                            inflate as LinearLayout?,
                            recyclerView,
                            noDataBinding,
                            bind,
                            swipeRefreshLayout
                        ).also { binding = it }.root
                        return layout
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(i)}")
    }

    /**
     * Every resume empties the active adapter and requests offset 0, so the list is reloaded from
     * the first page; it relies on onViewCreated having already created that adapter.
     */
    override fun onResume() {
        super.onResume()
        if (ConfigHelper.isNewUiInFolderCourses()) {
            newUICourseAdapter.courses.clear()
            newUICourseAdapter.notifyDataSetChanged()
        } else {
            courseAdapter.items.clear()
            courseAdapter.notifyDataSetChanged()
        }
        folderCourseViewModel.getFolderCourses(this, 0)
    }

    /**
     * The view model is scoped to this fragment; the adapter and layout manager are set once here
     * and reused for the fragment's life.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        folderCourseViewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        activity = requireActivity() as CustomAppCompatActivity
        if (ConfigHelper.isNewUiInFolderCourses()) {
            newUICourseAdapter = FolderCourseAdapter(
                activity, this,
                false, this
            )
            (binding.courseRecycler as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            (binding.courseRecycler as RecyclerView).adapter = newUICourseAdapter
        } else {
            courseAdapter = CourseDetailAdapter(this, true)
            (binding.courseRecycler as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            (binding.courseRecycler as RecyclerView).adapter = courseAdapter
        }
        (binding.refresh as SwipeRefreshLayout).setOnRefreshListener(
            RefreshListener(
                this, 15
            )
        )
        // Load the next page once the list is scrolled near its end
        (binding.courseRecycler as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Near the end of the list and with no load pending, a null placeholder row is
                // appended and a page is requested at itemCount - 1, the number of real rows.
                // Example: 20 courses plus the placeholder make 21 items, so offset 20 is
                // requested.
                if (AppUtils.isNearListEnd(binding.courseRecycler as RecyclerView)) {
                    if (!isLoadingMore) {
                        if (ConfigHelper.isNewUiInFolderCourses()) {
                            newUICourseAdapter.courses.add(null)
                            newUICourseAdapter.notifyItemInserted(
                                newUICourseAdapter.itemCount - 1
                            )
                        } else {
                            courseAdapter.items.add(null)
                            courseAdapter.notifyItemInserted(
                                courseAdapter.itemCount - 1
                            )
                        }
                        // Set before the request, so scroll events that arrive before the page
                        // loads do not add a second placeholder.
                        isLoadingMore = true
                        if (ConfigHelper.isNewUiInFolderCourses()) {
                            folderCourseViewModel.getFolderCourses(
                                this@FolderCoursesFragment,
                                newUICourseAdapter.itemCount - 1
                            )
                        } else {
                            folderCourseViewModel.getFolderCourses(
                                this@FolderCoursesFragment, courseAdapter.itemCount - 1
                            )
                        }
                    }
                }
            }
        })
    }

    companion object {
        const val initialOffset = 0
    }

    /**
     * Stops the refresh spinner first, so it stops even when the no-data panel is shown.
     */
    override fun onCoursesLoaded(list: List<CourseModel>?) {
        (binding.refresh as SwipeRefreshLayout).isRefreshing = false
        if (ConfigHelper.isNewUiInFolderCourses()) {
            // The no-data panel appears only when the result is empty and the adapter holds
            // nothing, so an empty later page keeps the rows already shown.
            if (AppUtils.isListEmpty(list) && newUICourseAdapter.itemCount == 0) {
                showNoData()
                return
            }
            (binding.courseRecycler as RecyclerView).visibility = View.VISIBLE
            (binding.noData as NoDataBinding).root.visibility = View.GONE
            // A non-empty adapter is taken to end with the paging placeholder; after onResume the
            // adapter is empty, so the first page removes nothing.
            if (newUICourseAdapter.itemCount != 0) {
                // Drop the loading placeholder added for paging
                newUICourseAdapter.courses.removeAt(newUICourseAdapter.itemCount - 1)
                // After removal, itemCount equals the removed row's old index: 21 items lose index
                // 20, leaving 20, so row 20 is reported removed.
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.itemCount)
                isLoadingMore = false
            }
            // A null result is treated as an empty list, so only the placeholder is removed.
            newUICourseAdapter.addCourses(list.orEmpty())
        } else {
            if (AppUtils.isListEmpty(list) && courseAdapter.itemCount == 0) {
                showNoData()
                return
            }
            (binding.courseRecycler as RecyclerView).visibility = View.VISIBLE
            (binding.noData as NoDataBinding).root.visibility = View.GONE
            if (courseAdapter.itemCount != 0) {
                // The older adapter removes its own placeholder before the new page is added.
                courseAdapter.removeLoadingItem()
                isLoadingMore = false
            }
            courseAdapter.addCourses(list.orEmpty())
        }
    }

    /**
     * The gate applies only when isAadharMandatory is "1"; other courses go straight to the
     * pricing plans.
     */
    override fun openCourseDetails(courseModel: CourseModel) {
        if (!AppUtils.isEmpty2(courseModel.getIsAadharMandatory()) && "1" == courseModel.getIsAadharMandatory()) {
            // User details are read as JSON from preferences; when no details are parsed, the
            // "incomplete" toast is shown.
            val generalModel: GeneralModel? = Gson().fromJson(
                sharedPrefs.getString("USER_DETAILS", ""),
                GeneralModel::class.java
            )
            // With an image on record and status 1, the purchase continues. With no image, a long
            // toast (duration 1) is shown and the Aadhaar screen opens. With an image and status
            // 0, a short toast (duration 0) is shown. Any other status does nothing, and a
            // non-numeric status makes toInt throw.
            if (generalModel != null) {
                if (!AppUtils.isEmpty2(generalModel.getAadharImage())) {
                    val aadharStatus = generalModel.getAadharStatus()
                    if (aadharStatus != null && aadharStatus.toInt() == 1) {
                        showPricingPlans(courseModel)
                        return
                    }
                }
                if (AppUtils.isEmpty2(generalModel.getAadharImage())) {
                    Toast.makeText(
                        activity,
                        "Aadhaar Verification is mandatory to view the course",
                        1
                    ).show()
                    requireActivity().startActivity(
                        Intent(activity, AadharActivity::class.java)
                    )
                } else if (!AppUtils.isEmpty2(generalModel.getAadharImage())) {
                    val aadharStatus = generalModel.getAadharStatus()
                    if (aadharStatus != null && aadharStatus.toInt() == 0) {
                        Toast.makeText(activity, "Aadhaar Verification is in progress", 0).show()
                    }
                }
            } else {
                Toast.makeText(activity, "Aadhaar Verification is incomplete", 0).show()
            }
        } else {
            showPricingPlans(courseModel)
        }
    }
}
