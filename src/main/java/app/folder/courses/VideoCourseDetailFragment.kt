/*
 * Shows a course's detail page: a looping demo video with a persisted mute toggle, the thumbnail,
 * content counts, dates, price and discount, description, FAQs, faculty and featured offers, then
 * drives the purchase sheets. The selected course arrives through showCourseDetails, which starts
 * the player and asks the view models for FAQs, faculty and featured discounts, whose results come
 * back through showFaqs, showFacultiesFor and showFeaturedDiscounts. Buying runs
 * onFeaturedDiscountClick or the buy button, then the optional pricing-plan sheet, then
 * startPurchase, which picks the upsell, study-material or payment sheet. launchPayment and
 * startChecksum read the amount from the payment sheet, so they depend on showPaymentSheet having
 * built paymentsBinding first.
 */
package app.folder.courses

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.speedycurrent.speedycurrentaffairs2019.R
import com.appx.core.activity.CourseExploreActivity
import app.ui.click.PaymentActivity as CustomAppCompatActivity
import com.appx.core.activity.MainActivity
import com.appx.core.model.AppCategoryDataModel
import com.appx.core.model.CourseModel
import com.appx.core.model.CoursePricingPlansModel
import com.appx.core.model.CourseUpSellModel
import com.appx.core.model.DiscountModel
import com.appx.core.model.DiscountRequestModel
import com.appx.core.model.FAQDataModel
import com.appx.core.model.FacultyDataModel
import com.appx.core.model.FeaturedDiscountDataModel
import com.appx.core.model.PaymentDetailsModel
import com.appx.core.model.PurchaseNotificationModel
import com.appx.core.model.PurchaseType
import com.appx.core.viewmodel.CourseViewModel
import com.appx.core.viewmodel.FAQViewModel
import com.appx.core.viewmodel.FacultyViewModel
import com.appx.core.viewmodel.PaymentViewModel
import app.callback.ExceptionFormatter
import app.callback.MessageBuilder
import app.courses.ui.AudioClickListener
import app.folder.courses.CourseClickListener
import app.courses.ui.FacultyAdapter
import app.courses.ui.FaqAdapter
import app.courses.ui.FeaturedDiscountAdapter
import app.courses.ui.ItemClickListener
import app.courses.ui.PricingPlansAdapter
import app.courses.ui.UpSellAdapter
import app.courses.ui.UpSellClickListener
import app.listeners.CheckoutListener
import app.listeners.CourseDetailActions
import app.listeners.CourseDetailView
import app.listeners.PaymentCallbacks
import app.listeners.PaymentFlowListener
import com.razorpay.PaymentResultListener
import app.listeners.TestSeriesDataListener
import app.logging.AppLog
import app.ui.binding.CourseDetailBinding
import app.ui.binding.CourseUpsellDialogBinding
import app.ui.binding.PaymentDialogBinding
import app.ui.binding.StudyMaterialBinding
import app.ui.click.DismissListener
import app.ui.click.JoinClickListener
import app.util.AppUtils.bindPaymentView
import app.util.AppUtils.buildMediaSource
import app.util.AppUtils.computeDiscountPercent
import app.util.AppUtils.formatOrdinalDate
import app.util.AppUtils.formatRupeeString
import app.util.AppUtils.getSheetAmount
import app.util.AppUtils.getResourceString
import app.util.AppUtils.hasStudyMaterial
import app.util.AppUtils.isEmpty2
import app.util.AppUtils.isListEmpty
import app.util.AppUtils.loadImage
import app.util.AppUtils.savePurchaseNotification
import app.util.ReadMoreText

/**
 * Acts as the view callback target for the course, FAQ, faculty, discount and payment view models
 * and as the listener for the pricing-plan and upsell adapters; the onPayment*,
 * showPaymentProgress and onDiscountApplied callbacks all act on the payment sheet built in
 * showPaymentSheet.
 */
class VideoCourseDetailFragment : CouponCheckoutFragment(), CourseDetailView,
    TestSeriesDataListener, PaymentCallbacks,
    CourseDetailActions, PricingPlansAdapter.Listener, UpSellAdapter.Listener,
    CheckoutListener, PaymentFlowListener {
    /**
     * Built by hand in onCreateView rather than by inflate(), so it is only valid after
     * onCreateView has returned.
     */
    lateinit var binding: CourseDetailBinding
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var faqViewModel: FAQViewModel
    private lateinit var facultyViewModel: FacultyViewModel
    private lateinit var faqAdapter: FaqAdapter
    private lateinit var facultyAdapter: FacultyAdapter
    /**
     * Created anew on each showPaymentSheet call; getSheetAmount, showPaymentProgress and
     * onDiscountApplied read it, and touching it before the first sheet is shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentsBinding: PaymentDialogBinding
    lateinit var paymentsDialog: BottomSheetDialog
    /**
     * Non-null only while a demo video is loaded; initializePlayer replaces it, and onDestroyView
     * releases it and sets it back to null so the view's lifecycle owns it.
     */
    var player: com.google.android.exoplayer2.ExoPlayer? = null
    /**
     * Passed to the price total, checksum and payment calls; stays NO_SELECTION unless the course
     * makes study material compulsory, in which case startPurchase sets it to 1.
     */
    var bookSelected = NO_SELECTION
    /**
     * Player volume captured before any muting, so that unmuting in setMuted restores this level
     * rather than a hard-coded value.
     */
    private var savedVolume = 0f
    var courseModel: CourseModel? = null
    /**
     * Set to this in onViewCreated and used as the ViewModelProvider owner, the view model
     * callback target and the Glide scope.
     */
    private lateinit var videoCourseDetailFragment: VideoCourseDetailFragment
    /**
     * Assigned only in showPricingPlans; onPricingPlanSelected reads it, so plan selection must
     * come from that sheet.
     */
    private lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    private lateinit var upSellBinding: CourseUpsellDialogBinding
    /**
     * Maps upsell item id to that item's discount price string; putting the same id again
     * overwrites, so each checked item counts once in the total.
     */
    lateinit var upSellSelectedItems: ArrayMap<String, String>
    /**
     * Holds the host activity under its imported type; the purchase calls cast it again to the
     * concrete activity they need.
     */
    private lateinit var activity: CustomAppCompatActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        val view = inflater.inflate(R.layout.new_course_detail_fragment_layout, group, false)
        // Tracks the id of the view currently being looked up, so that when a lookup fails the
        // exception below can name the missing view.
        var id = R.id.bottom_layout
        // Each lookup exits this block with return@run on the first missing view; only when every
        // view is found does the binding get built and the root returned.
        run {
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.bottom_layout) ?: return@run
            id = R.id.course_detail_banner
            val courseDetailBanner =
                ViewBindings.findChildViewById<ImageView>(view, R.id.course_detail_banner) ?: return@run
            id = R.id.course_detail_buy
            val courseDetailBuy =
                ViewBindings.findChildViewById<Button>(view, R.id.course_detail_buy) ?: return@run
            id = R.id.course_detail_description
            val courseDetailDescription =
                ViewBindings.findChildViewById<TextView>(view, R.id.course_detail_description) ?: return@run
            id = R.id.course_detail_price
            val coursePrice =
                ViewBindings.findChildViewById<TextView>(view, R.id.course_detail_price) ?: return@run
            id = R.id.course_detail_video
            val courseDetailVideo =
                ViewBindings.findChildViewById<CardView>(view, R.id.course_detail_video) ?: return@run
            id = R.id.course_detail_video_play
            val courseDetailVideoPlay =
                ViewBindings.findChildViewById<ImageView>(view, R.id.course_detail_video_play) ?: return@run
            id = R.id.description_layout
            val descriptionLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.description_layout) ?: return@run
            id = R.id.discount_range
            val discountRange =
                ViewBindings.findChildViewById<TextView>(view, R.id.discount_range) ?: return@run
            id = R.id.dpps_count
            val dppsCount = ViewBindings.findChildViewById<TextView>(view, R.id.dpps_count) ?: return@run
            id = R.id.dppss_count
            val dppssCount = ViewBindings.findChildViewById<TextView>(view, R.id.dppss_count) ?: return@run
            id = R.id.end_time
            val endTime = ViewBindings.findChildViewById<TextView>(view, R.id.end_time) ?: return@run
            id = R.id.faculty_layout
            val facultyLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.faculty_layout) ?: return@run
            id = R.id.faculty_recycler
            val facultyRecycler =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.faculty_recycler) ?: return@run
            id = R.id.faq_layout
            val faqLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.faq_layout) ?: return@run
            id = R.id.faq_recycler
            val faqRecycler =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.faq_recycler) ?: return@run
            id = R.id.features_layout
            val featuresLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.features_layout) ?: return@run
            id = R.id.free
            val freeButton = ViewBindings.findChildViewById<Button>(view, R.id.free) ?: return@run
            id = R.id.join_now
            val joinNowButton = ViewBindings.findChildViewById<Button>(view, R.id.join_now) ?: return@run
            id = R.id.ll_count
            val llCount = ViewBindings.findChildViewById<TextView>(view, R.id.ll_count) ?: return@run
            id = R.id.mrp
            val mrp = ViewBindings.findChildViewById<TextView>(view, R.id.mrp) ?: return@run
            id = R.id.offers
            val offers = ViewBindings.findChildViewById<RecyclerView>(view, R.id.offers) ?: return@run
            id = R.id.scroll
            val scroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scroll) ?: return@run
            id = R.id.simple_exo_player_view
            val playerView =
                ViewBindings.findChildViewById<PlayerView>(view, R.id.simple_exo_player_view) ?: return@run
            id = R.id.start_end_layout
            val startEndLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.start_end_layout) ?: return@run
            id = R.id.start_time
            val startTime = ViewBindings.findChildViewById<TextView>(view, R.id.start_time) ?: return@run
            id = R.id.tests_count
            val testsCount = ViewBindings.findChildViewById<TextView>(view, R.id.tests_count) ?: return@run
            id = R.id.volume_control
            val volumeControl =
                ViewBindings.findChildViewById<ImageView>(view, R.id.volume_control) ?: return@run
            // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
            val root = view as RelativeLayout
            // The constructor arguments are positional and must follow the binding's declared
            // order exactly; adding a view to the layout means adding both a lookup above and an
            // argument in the matching place.
            binding = CourseDetailBinding(
                root, courseDetailBanner, courseDetailBuy, courseDetailDescription, coursePrice,
                courseDetailVideo, courseDetailVideoPlay, descriptionLayout, discountRange, dppsCount,
                dppssCount, endTime, facultyLayout, facultyRecycler, faqLayout, faqRecycler,
                featuresLayout, freeButton, joinNowButton, llCount, mrp, offers, scroll, playerView,
                startEndLayout, startTime, testsCount, volumeControl
            )
            return root
        }
        // Reached only when a required child view is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Releasing here rather than in onDestroy frees the decoder and network resources as soon as
     * the view goes, and nulling the field keeps the lifecycle callbacks from touching a dead
     * player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
    }

    /**
     * Pausing in onPause as well as onStop stops playback while the fragment is partly covered,
     * not only once it is hidden.
     */
    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    /**
     * Rebuilds the player from the stored demo URL only when both a player and a course exist; on
     * the first resume, before the course arrives, the player view is hidden and showCourseDetails
     * starts playback later.
     */
    override fun onResume() {
        super.onResume()
        if (player != null && courseModel != null) initializePlayer(courseModel!!.courseDemoVideo)
        else binding.playerView.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    /**
     * Order matters: the view models and adapters are set up before getSelectedCourse, because
     * that call leads to showCourseDetails, which uses all of them.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        videoCourseDetailFragment = this
        activity = requireActivity() as CustomAppCompatActivity
        courseViewModel =
            ViewModelProvider(videoCourseDetailFragment)[CourseViewModel::class.java]
        faqViewModel = ViewModelProvider(videoCourseDetailFragment)[FAQViewModel::class.java]
        facultyViewModel =
            ViewModelProvider(videoCourseDetailFragment)[FacultyViewModel::class.java]
        paymentViewModel =
            ViewModelProvider(videoCourseDetailFragment)[PaymentViewModel::class.java]
        // Any failure reading the argument, such as a missing key or a value of another type, is
        // swallowed so the page still opens.
        try {
            val appCategoryModel =
                requireArguments().getSerializable("appCategoryModel") as AppCategoryDataModel
        } catch (ignored: Exception) {}
        binding.startEndLayout.visibility = View.GONE
        binding.featuresLayout.visibility = View.GONE
        facultyAdapter = FacultyAdapter()
        // Faculty cards scroll sideways while FAQs below scroll vertically.
        binding.facultyRecycler.layoutManager = LinearLayoutManager(binding.facultyRecycler.context, LinearLayoutManager.HORIZONTAL, false)
        binding.facultyRecycler.adapter = facultyAdapter
        faqAdapter = FaqAdapter()
        binding.faqRecycler.layoutManager = LinearLayoutManager(binding.faqRecycler.context, LinearLayoutManager.VERTICAL, false)
        binding.faqRecycler.adapter = faqAdapter
        binding.courseDetailVideoPlay.setOnClickListener(ClickHandler(this, 0))
        binding.volumeControl.setOnClickListener(OptionClickListener(this, 0))
        binding.scroll.setOnScrollChangeListener(ScrollListener(this, 4))
        // Looks up the player's own pause and play buttons inside the PlayerView; the !! makes a
        // controller layout without these ids fail right away.
        binding.playerView.findViewById<ImageButton>(R.id.exo_pause)!!
            .setOnClickListener(CourseActionListener(this, 0))
        binding.playerView.findViewById<ImageButton>(R.id.exo_play)!!
            .setOnClickListener(ClickHandler(this, 1))
        // Starts the data flow; the selected course comes back through showCourseDetails with this
        // fragment as the callback target.
        courseViewModel.getSelectedCourse(videoCourseDetailFragment)
    }

    /**
     * Receives the selected course and fills every section of the page; the FAQ, faculty and
     * featured-discount requests made here answer asynchronously through the matching show*
     * callbacks.
     */
    override fun showCourseDetails(model: CourseModel) {
        courseModel = model
        // Starts the demo video first, so the player exists before onResume or setMuted look at
        // it.
        initializePlayer(model.courseDemoVideo)
        if (isEmpty2(courseModel!!.courseThumbnail)) binding.courseDetailBanner.visibility = View.GONE
        else loadImage(context, binding.courseDetailBanner, courseModel!!.courseThumbnail)
        // The false argument is passed the same way to the FAQ, faculty and featured-discount
        // loaders.
        faqViewModel.getFAQs(model.id, videoCourseDetailFragment, false)
        facultyViewModel.getFaculties(model.id, videoCourseDetailFragment, false)
        binding.llCount.text = model.videoCount
        binding.dppsCount.text = model.pdfCount
        // Both the dppsCount and dppssCount views show pdfCount.
        binding.dppssCount.text = model.pdfCount
        binding.testsCount.text = model.testCount
        // An empty start date blanks the text rather than hiding the view; for example "Starts on
        // " plus the ordinal-formatted date when present.
        binding.startTime.text =
            if (!isEmpty2(model.startDate)) MessageBuilder.start("Starts on ")
                .append(formatOrdinalDate(model.startDate))
                .toString() else ""
        binding.endTime.text =
            if (!isEmpty2(model.endDate)) MessageBuilder.start("Ends on ")
                .append(formatOrdinalDate(model.endDate))
                .toString() else ""
        // Hides the MRP and discount unless both prices are positive integers and MRP is above
        // price; the null and empty checks come first so toInt only runs on non-empty strings.
        // Example: mrp "500", price "400" shows the struck MRP and a discount; mrp "400", price
        // "400" hides both; a non-numeric string makes toInt throw.
        if (model.mrp == null
            || model.mrp.isEmpty()
            || model.price.isEmpty()
            || model.mrp.toInt() <= model.price.toInt()
            || model.mrp.toInt() <= 0
            || model.price.toInt() <= 0
        ) {
            binding.mrp.visibility = View.GONE
            binding.discountRange.visibility = View.GONE
        } else {
            binding.mrp.visibility = View.VISIBLE
            binding.discountRange.visibility = View.VISIBLE
            val spanStrike = StrikethroughSpan()
            binding.mrp.setText(model.mrp, TextView.BufferType.SPANNABLE)
            val spannable = SpannableString.valueOf(binding.mrp.text)
            spannable.setSpan(spanStrike, 0, model.mrp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The discount label is worked out from the raw MRP and price strings by
            // computeDiscountPercent.
            binding.discountRange.text = computeDiscountPercent(model.mrp, model.price)
        }
        // Chooses exactly one action button: price "-10" with isPaid "0" shows only the free
        // button, price "-15" shows only the join button, and any other price shows the price and
        // buy button.
        if ("-10" == model.price && "0" == model.isPaid) {
            binding.freeButton.visibility = View.VISIBLE
            binding.courseDetailBuy.visibility = View.GONE
            binding.coursePrice.visibility = View.GONE
            binding.joinNowButton.visibility = View.GONE
        } else if ("-15" == model.price) {
            binding.freeButton.visibility = View.GONE
            binding.courseDetailBuy.visibility = View.GONE
            binding.coursePrice.visibility = View.GONE
            binding.joinNowButton.visibility = View.VISIBLE
            // An access request already on record ("1") shows a grey, disabled join button with no
            // click listener; otherwise the join button is enabled and wired.
            if ("1" == model.accessRequested) {
                binding.joinNowButton.text = getResourceString(R.string.access_requested)
                binding.joinNowButton.background =
                    requireActivity().resources.getDrawable(R.drawable.button_grey)
                binding.joinNowButton.isEnabled = false
            } else {
                binding.joinNowButton.text = getResourceString(R.string.join)
                binding.joinNowButton.background =
                    requireActivity().resources.getDrawable(R.drawable.new_reg_btn)
                binding.joinNowButton.isEnabled = true
                binding.joinNowButton.setOnClickListener(JoinClickListener(binding, this, model, 17))
            }
        } else {
            binding.freeButton.visibility = View.GONE
            binding.coursePrice.visibility = View.VISIBLE
            binding.courseDetailBuy.visibility = View.VISIBLE
            binding.joinNowButton.visibility = View.GONE
        }
        if (isEmpty2(model.courseDescription)) binding.descriptionLayout.visibility = View.GONE
        else {
            binding.descriptionLayout.visibility = View.VISIBLE
            // The description is cut at 500 characters, with a read-more control to expand it.
            ReadMoreText.setTruncatedText(
                binding.courseDetailDescription, model.courseDescription, 500, true, null
            )
        }
        binding.coursePrice.text = formatRupeeString(model.price)
        binding.courseDetailBuy.setOnClickListener(CourseClickListener(this, model, 12))
        binding.freeButton.setOnClickListener(ItemClickListener(this, model, 16))
        // Offers start hidden and only appear if showFeaturedDiscounts later receives a non-empty
        // list.
        binding.offers.visibility = View.GONE
        dashboardViewModel.getFeaturedDiscountsByCourseId(
            this,
            model.id,
            false
        )
    }

    /**
     * Builds a fresh horizontal adapter on each call, so a later delivery replaces the shown
     * offers; a null or empty list hides the strip.
     */
    override fun showFeaturedDiscounts(featuredDiscountDataModelList: List<FeaturedDiscountDataModel>?) {
        if (!isListEmpty(featuredDiscountDataModelList)) {
            binding.offers.visibility = View.VISIBLE
            val adapter = FeaturedDiscountAdapter(this, featuredDiscountDataModelList!!)
            binding.offers.layoutManager = LinearLayoutManager(binding.offers.context, LinearLayoutManager.HORIZONTAL, false)
            binding.offers.adapter = adapter
        } else binding.offers.visibility = View.GONE
    }

    /**
     * Items are added to what the adapter already holds, so a second delivery appends rather than
     * replaces; an empty list hides the whole FAQ section.
     */
    override fun showFaqs(faqModels: List<FAQDataModel>) {
        if (isListEmpty(faqModels)) binding.faqLayout.visibility = View.GONE
        else {
            binding.faqLayout.visibility = View.VISIBLE
            faqAdapter.items.addAll(faqModels)
        }
    }

    /**
     * Adds to the adapter's list and notifies it; as with FAQs, repeated deliveries append, and an
     * empty list hides the faculty section.
     */
    override fun showFacultiesFor(facultyModels: List<FacultyDataModel>) {
        if (isListEmpty(facultyModels)) binding.facultyLayout.visibility = View.GONE
        else {
            binding.facultyLayout.visibility = View.VISIBLE
            facultyAdapter.items.addAll(facultyModels)
            facultyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds a new player for the URL, or hides the video card when the URL is empty; on success
     * the video is loaded and looping but paused until the user presses play, and the saved mute
     * choice is applied.
     */
    fun initializePlayer(url: String) {
        try {
            if (isEmpty2(url)) binding.courseDetailVideo.visibility = View.GONE
            else {
                binding.courseDetailVideo.visibility = View.VISIBLE
                AppLog.debug("initializePlayer : $url")
                // Releases any earlier player before replacing it, since onResume calls this again
                // while a player already exists.
                player?.release()
                val bandwidthMeter = com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(context).build()
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector(context)
                val loadControlBuilder = com.google.android.exoplayer2.DefaultLoadControl.Builder()
                // The buffer durations are the library defaults; a target of -1 bytes lets the
                // load control size the buffer from the selected tracks, and prioritising time
                // over size makes the duration limits govern buffering.
                loadControlBuilder.setAllocator(com.google.android.exoplayer2.upstream.DefaultAllocator(true, com.google.android.exoplayer2.C.DEFAULT_BUFFER_SEGMENT_SIZE))
                loadControlBuilder.setBufferDurationsMs(
                    com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
                    com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
                    com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                    com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
                )
                loadControlBuilder.setTargetBufferBytes(-1)
                loadControlBuilder.setPrioritizeTimeOverSizeThresholds(true)
                val loadControl = loadControlBuilder.build()
                val playerBuilder = com.google.android.exoplayer2.ExoPlayer.Builder(context)
                playerBuilder.setBandwidthMeter(bandwidthMeter)
                playerBuilder.setLoadControl(loadControl)
                val exoPlayer = playerBuilder.build()
                player = exoPlayer
                // Attaching the new player to the view is what shows its surface and controls.
                binding.playerView.player = exoPlayer

                val uri = Uri.parse(url)
                val mediaSource = buildMediaSource(context, uri)

                val preparedPlayer = player!!
                // The false argument keeps the current playback position instead of resetting it.
                preparedPlayer.setMediaSource(mediaSource, false)
                preparedPlayer.prepare()

                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                // Prepared but not auto-played; playback starts from the play control, and
                // REPEAT_MODE_ALL loops the demo.
                player!!.playWhenReady = false
                player!!.repeatMode = com.google.android.exoplayer2.Player.REPEAT_MODE_ALL

                // Reads the volume before setMuted can zero it, so unmuting restores this value.
                savedVolume = player!!.volume
                // Applies the mute choice saved by the last setMuted call, defaulting to unmuted.
                setMuted(sharedPrefs.getBoolean("VIDEO_MUTE", false))
            }
        } catch (e: Exception) {
            binding.courseDetailVideo.visibility = View.GONE
            AppLog.debug("onCreate: $e")
        }
    }

    /**
     * Reads the amount from the payment sheet, so the sheet must already exist; if the host is not
     * that activity, or a cast or id parse fails, a toast is shown instead of a crash.
     */
    override fun launchPayment() {
        try {
            (activity as CourseExploreActivity).startPayment(
                courseModel!!.id.toInt(),
                PurchaseType.Course.key,
                courseModel!!.courseName,
                getSheetAmount(paymentsBinding),
                bookSelected,
                0
            )
        } catch (e: Exception) {
            Toast.makeText(
                context,
                requireActivity().resources.getString(R.string.error_payment_init),
                Toast.LENGTH_SHORT
            ).show()
            AppLog.debug("Error: %s", e.message)
        }
    }

    /**
     * Passes the purchase success to the host activity; this cast is not guarded like the one in
     * launchPayment.
     */
    override fun onTransactionSuccess() {
        super.onTransactionSuccess()
        (activity as CourseExploreActivity).onPurchaseSuccess()
    }

    /**
     * Swaps the apply-coupon button for the loading bar while the request runs; onDiscountApplied
     * hides the progress again.
     */
    override fun showPaymentProgress() {
        showProgress()
        paymentsBinding.loadingBar.visibility = View.VISIBLE
        paymentsBinding.applyCouponButton.visibility = View.GONE
    }

    override fun onPaymentDismissed() {
        dismissProgress()
    }

    override fun onPaymentIdle() {

    }

    /**
     * Called when a coupon result arrives, including the auto-applied discount requested in
     * showPaymentSheet.
     */
    override fun onDiscountApplied(model: DiscountModel) {
        dismissProgress()
        showCouponResult(paymentsBinding, model)
    }

    /**
     * Uses the sheet amount and bookSelected, so it must run after showPaymentSheet; the host
     * activity must also implement PaymentResultListener, or the cast throws.
     */
    override fun startChecksum() {
        paymentViewModel.generateChecksum(
            activity,
            activity as PaymentResultListener,
            getSheetAmount(paymentsBinding),
            courseModel!!.id.toInt(),
            PurchaseType.Course.key,
            0,
            bookSelected,
            0
        )
    }

    override fun startTestSeries() {

    }

    /**
     * Opens the main screen as a new activity instead of popping this fragment.
     */
    override fun close() {
        val intent = Intent(activity, MainActivity::class.java)
        startActivity(intent)
    }

    /**
     * Saves the chosen offer as JSON for later payment steps, then opens the plan picker, or goes
     * straight to purchase with plan id "-1" when the course has no pricing plans.
     */
    override fun onFeaturedDiscountClick(selectedDiscountModel: FeaturedDiscountDataModel) {
        sharedPrefs.edit()
            .putString(
                "SELECTED_DISCOUNT_MODEL",
                Gson().toJson(selectedDiscountModel)
            ).apply()
        if (isListEmpty(courseModel!!.pricingPlans)) {
            startPurchase("-1")
        } else {
            showPricingPlans()
        }
    }

    /**
     * Builds a new sheet on every call and keeps it in pricingPlansDialog so onPricingPlanSelected
     * can dismiss it.
     */
    fun showPricingPlans() {
        val adapter = PricingPlansAdapter(courseModel!!, this)
        pricingPlansDialog = BottomSheetDialog(context, R.style.SheetDialog)
        val pricingPlans = app.ui.binding.SingleListBinding.inflate(layoutInflater)
        pricingPlansDialog.setContentView(pricingPlans.root)
        (pricingPlans.list as RecyclerView).layoutManager = LinearLayoutManager(activity)
        (pricingPlans.list as RecyclerView).adapter = adapter
        if (!pricingPlansDialog.isShowing) pricingPlansDialog.show()
    }

    /**
     * Closes the plan sheet, saves the plan as JSON and continues to startPurchase with that
     * plan's id.
     */
    override fun onPricingPlanSelected(
        courseModel: CourseModel,
        coursePricingPlansModel: CoursePricingPlansModel
    ) {
        if (pricingPlansDialog.isShowing) pricingPlansDialog.dismiss()
        sharedPrefs.edit()
            .putString(
                "COURSE_SELECTED_PRICE_PLAN_MODEL",
                Gson().toJson(coursePricingPlansModel)
            ).apply()
        startPurchase(coursePricingPlansModel.id)
    }

    /**
     * Saves the plan id and a purchase record, then opens one sheet in this order: upsell items if
     * the course has any, otherwise study material if present, otherwise the payment sheet.
     */
    fun startPurchase(planId: String?) {
        ExceptionFormatter.saveString(sharedPrefs,
            "COURSE_SELECTED_PRICE_PLAN_ID",
            planId)
        savePurchaseNotification(
            context, PurchaseNotificationModel(
                courseModel!!.courseName,
                courseModel!!.id,
                courseModel!!.courseThumbnail,
                courseModel!!.test_series_id,
                PurchaseType.Course
            )
        )
        // The upsell selection map starts empty each time, so the total below begins at the course
        // price alone.
        if (!isListEmpty(courseModel!!.upSellModelList)) {
            val upSellCourse = courseModel!!
            upSellBinding = CourseUpsellDialogBinding.inflate(layoutInflater)
            val adapter = UpSellAdapter(
                this,
                upSellCourse, ArrayMap()
            )
            upSellDialog = BottomSheetDialog(context, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.relativeRoot)
            upSellDialog.setCanceledOnTouchOutside(true)
            upSellSelectedItems = ArrayMap()
            (upSellBinding.upSellRecycler as RecyclerView).layoutManager =
                LinearLayoutManager(context)
            (upSellBinding.upSellRecycler as RecyclerView).adapter = adapter
            // Items go in through the adapter's list differ, which works out the changes instead
            // of a notify call.
            adapter.differ.submitList(upSellCourse.upSellModelList)
            (upSellBinding.finalPrice as TextView).text =
                MessageBuilder.start("Total Price : ₹ ").append(upSellCourse.price).toString()
            (upSellBinding.proceedButton as View).setOnClickListener(UpSellClickListener(this, upSellCourse, 21))
            if (!upSellDialog.isShowing) upSellDialog.show()
        } else if (hasStudyMaterial(courseModel)) {
            // When study material is compulsory ("1") the picker is skipped: the book is marked
            // selected and the payment sheet opens directly.
            if (courseModel!!.studyMaterialCompulsory != null && courseModel!!.studyMaterialCompulsory == "1") {
                bookSelected = 1
                showPaymentSheet()
                return
            }
            val studyCourse = courseModel!!
            val studyMaterialBinding = StudyMaterialBinding.inflate(layoutInflater)
            val studyMaterialDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
            studyMaterialDialog.setContentView(studyMaterialBinding.root)
            studyMaterialDialog.setCanceledOnTouchOutside(true)
            studyMaterialBinding.title.text = studyCourse.studyMaterial.title
            studyMaterialBinding.price.text = studyCourse.studyMaterial.price
            // Adds the strike-through paint flag on top of the flags already set, so the full
            // price shows crossed out next to the discount price.
            studyMaterialBinding.price.paintFlags =
                studyMaterialBinding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            studyMaterialBinding.discountPrice.text = studyCourse.studyMaterial.discountPrice
            // The same placeholder drawable covers both loading and load failure.
            Glide.with(this).load(studyCourse.studyMaterial.image)
                .placeholder(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.sample_image_placeholder, requireActivity().theme
                    )
                )
                .error(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.sample_image_placeholder, requireActivity().theme
                    )
                )
                .into(studyMaterialBinding.image)
            studyMaterialBinding.confirmButton.setOnClickListener(
                CourseClickListener(studyMaterialDialog, this, 13)
            )
            studyMaterialBinding.skipButton.setOnClickListener(
                ItemClickListener(studyMaterialDialog, this, 17)
            )
            if (!studyMaterialDialog.isShowing) studyMaterialDialog.show()
        } else {
            showPaymentSheet()
        }
    }

    /**
     * Keeps the total in step with the checkboxes by recomputing it from scratch each time.
     * Example: course price "1000" with items at "200" and "150" checked gives 1350; unchecking
     * the "150" item removes its id and gives 1200. Any non-integer price string makes toInt
     * throw.
     */
    override fun onUpSellItemToggled(
        upSellDataModel: CourseUpSellModel,
        isChecked: Boolean,
        courseModel: CourseModel
    ) {
        if (isChecked) upSellSelectedItems[upSellDataModel.id] =
            upSellDataModel.discountPrice
        else upSellSelectedItems.remove(upSellDataModel.id)
        var totalPrice = courseModel.price.toInt()
        for (price in upSellSelectedItems.values) totalPrice += price.toInt()
        (upSellBinding.finalPrice as TextView).text = "Total Price : ₹ $totalPrice"
    }

    /**
     * Resets any earlier discount before building, so each new sheet starts without a coupon; a
     * new sheet and binding replace the old ones on every call.
     */
    fun showPaymentSheet() {
        paymentViewModel.resetDiscountModel()
        paymentsDialog = BottomSheetDialog(context)
        paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)
        paymentsDialog.setContentView(paymentsBinding.rootLayout)
        paymentsDialog.setCanceledOnTouchOutside(true)
        // The coupon entry is cleared and offered only when the payment view model has discounts
        // enabled.
        if (paymentViewModel.isDiscountEnabled()) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponText.setText("")
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.applyCouponButton.visibility = View.VISIBLE
        } else paymentsBinding.applyCouponButton.visibility = View.GONE
        bindPaymentView(
            paymentsBinding, PaymentDetailsModel(
                courseModel!!.priceKicker,
                courseModel!!.courseThumbnail
            ),
            courseModel!!.courseName,
            courseViewModel.getTotalPriceInDouble(
                courseModel, bookSelected, NO_SELECTION
            )
        )
        // An offer picked from the featured list is applied automatically as a coupon; its result
        // arrives through onDiscountApplied.
        if (dashboardViewModel.selectedDiscountModel != null) {
            val discountModel = DiscountModel(dashboardViewModel.selectedDiscountModel)
            paymentViewModel.discount(
                videoCourseDetailFragment,
                DiscountRequestModel(
                    discountModel.couponCode,
                    "",
                    PurchaseType.Course.key.toString(),
                    courseModel!!.id
                )
            )
        }
        paymentsDialog.setOnDismissListener(
            DismissListener(this, 4)
        )
        paymentsBinding.applyCouponButton.setOnClickListener(AudioClickListener(this, 18))
        paymentsBinding.submitCouponLayout.setOnClickListener(CourseActionListener(this, 1))
        paymentsBinding.razorpayLayout.setOnClickListener(ClickHandler(this, 2))
        paymentsBinding.razorpayLayout.visibility = View.VISIBLE
        val installmentAmount = courseModel!!.installmentAmount
        // The instalment option only appears when the instalment amount is non-empty and is
        // neither "-1" nor "0".
        paymentsBinding.bharatxLayout.visibility =
            if (!isEmpty2(installmentAmount) && installmentAmount != "-1" && installmentAmount != "0") View.VISIBLE
            else View.GONE
        paymentsBinding.bharatxLayout.setOnClickListener(OptionClickListener(this, 1))
        if (!paymentsDialog.isShowing) paymentsDialog.show()
    }

    /**
     * Does nothing without a player, so neither the icon nor the saved preference changes;
     * otherwise it swaps the icon, sets the volume to 0 or back to savedVolume, and saves the
     * choice for the next initializePlayer.
     */
    fun setMuted(mute: Boolean) {
        if (player != null) {
            if (mute) {
                Glide.with(videoCourseDetailFragment).load(R.drawable.ic_mute).into(
                    binding.volumeControl
                )
                player!!.volume = 0f
            } else {
                Glide.with(videoCourseDetailFragment).load(R.drawable.ic_un_mute).into(
                    binding.volumeControl
                )
                player!!.volume = savedVolume
            }
            sharedPrefs.edit().putBoolean("VIDEO_MUTE", mute).apply()
        }
    }

    companion object{
        /**
         * Default for bookSelected and the last argument of getTotalPriceInDouble.
         */
        const val NO_SELECTION = 0
    }
}
