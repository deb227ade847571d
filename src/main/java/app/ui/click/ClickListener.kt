/*
 * One View.OnClickListener dispatches on an integer code to many unrelated click behaviours, and
 * each case casts the stored key to the type that case expects. Callers build it with a target
 * object (an activity, fragment, view holder, binding or dialog) and the matching code, so a
 * mismatched pair fails with ClassCastException only when the click happens. Most cases forward
 * the click to another view, toggle visibility, navigate, or check a permission before sharing,
 * downloading or picking an image. The listener keeps no state of its own, and everything it reads
 * or writes lives on the key object.
 */
package app.ui.click

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.courses.ui.AudioClickListener
import app.courses.ui.CourseFilterAdapter
import app.courses.ui.CurrentAffairsAdapter
import app.courses.ui.MonthlyCaAdapter as ArticleAdapter
import app.courses.ui.ExamAdapter
import app.courses.ui.CourseItemAdapter
import app.courses.ui.ExpandableAdapter
import app.courses.ui.TestSeriesAdapter
import app.courses.ui.VideoListViewHolder
import app.courses.ui.LiveClassAdapter
import app.courses.ui.CouponDialog
import app.folder.courses.ApplyCouponListener
import app.folder.courses.LiveClassesFragment as ClassesFragment
import app.folder.courses.CourseDetailFragment
import app.folder.courses.CurrentAffairsFragment
import app.folder.courses.DoubtExpandedFragment
import app.folder.courses.DoubtsFragment as DoubtsCommentFragment
import app.folder.courses.DoubtsFragment
import app.folder.courses.PaymentOptionsFragment
import app.folder.courses.PincodeFragment
import app.folder.courses.PlaceholderFragment
import app.folder.courses.PromoFragment
import app.folder.courses.SubmitCouponListener
import app.folder.courses.TabbedFragment
import app.folder.courses.VideoPlayerFragment
import app.folder.courses.WebViewFragment
import app.logging.AppLog
import app.config.ConfigHelper
import app.ui.binding.ActionLayoutBinding
import app.ui.binding.ExamListViewHolder
import app.ui.binding.ExoPlayerActivityBinding
import app.ui.binding.NoDataBinding
import app.ui.binding.PopUpDialogBinding
import app.util.AppUtils
import com.appx.core.activity.FolderNewCourseDetailActivity
import com.appx.core.activity.SliderCourseActivity
import com.appx.core.activity.UploadImageActivity
import com.appx.core.activity.VideoDownloadActivity
import com.appx.core.activity.YoutubePlayerActivity
import com.appx.core.model.CaModel
import com.appx.core.model.ExamSpecialModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.speedycurrent.speedycurrentaffairs2019.R

/**
 * The code fixes the runtime type of key. Codes 0 to 28 each name a type, and any other code falls
 * through to the else branch, which treats key as a TabbedFragment.
 */
class ClickListener(private val key: Any, private val code: Int) : View.OnClickListener {
    /**
     * The clicked view passed in is never consulted, and every case acts only on key.
     */
    override fun onClick(view: View) {
        when (code) {
            0 -> {
                val activity = key as UploadImageActivity
                // Hides the progress layout and reveals the content layout in the same click, so
                // the user never sees both at once.
                activity.binding.progressLayout.visibility = View.GONE
                activity.binding.contentLayout.visibility = View.VISIBLE
            }

            1 -> {
                val activity = key as VideoDownloadActivity
                // downloadType is set before any branch, so it is already "2" even on the paths
                // that show a toast or ask for permission instead of downloading.
                activity.downloadType = "2"
                // From API 33 (TIRAMISU) on, READ_EXTERNAL_STORAGE no longer governs media access,
                // so the permission check is skipped and the download starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.startDownload(activity.selectedVideo)
                } else {
                    // Below API 33 there are three outcomes. If permission is granted, the
                    // download starts. If a rationale is due, only a toast is shown and nothing is
                    // requested. Otherwise permission is requested with code 10011, and the answer
                    // comes back to the activity's permission callback, not to this listener.
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            "android.permission.READ_EXTERNAL_STORAGE"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.startDownload(activity.selectedVideo)
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            "android.permission.READ_EXTERNAL_STORAGE"
                        )
                    ) {
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.storage_permission),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                            10011
                        )
                    }
                }
            }

            2 -> {
                val activity = key as YoutubePlayerActivity
                val videoLink = if (activity.isVideoId) "https://www.youtube.com/watch?v=" + activity.videoId else activity.videoUrl
                // The share text joins these parts in order: the formatted left string, the title
                // in quotes, the right string, a newline, the watch label, a space and the link, a
                // newline, and the download_the string. The whole text goes to
                // AppUtils.shareImage.
                AppUtils.shareImage(
                    activity, activity.application.resources.getString(
                        R.string.share_video_l,
                        "Bright Prep"
                    ) + " \"" + activity.videoTitle + "\" " + activity.application.resources.getString(
                        R.string.share_video_r
                    ) + "\n" + activity.application.resources.getString(R.string.share_video_watch) + " " + videoLink + "\n" + activity.application.resources.getString(
                        R.string.download_the
                    )
                )
            }

            3 -> {
                val holder = key as CurrentAffairsAdapter.ViewHolder
                // The button is disabled for 2500 ms so rapid repeat taps cannot stack several
                // WebViewFragments. The Handler is created on the click thread, so re-enabling
                // runs back on that thread.
                holder.button.isEnabled = false
                Handler().postDelayed({ holder.button.isEnabled = true }, 2500)
                // Nothing happens when the adapter has no listener or the holder's position is -1,
                // which marks a holder with no usable row.
                if (holder.adapter.listener != null && holder.position != -1) {
                    val adapter = holder.adapter
                    val listener = adapter.listener
                    val model: CaModel = adapter.items[holder.position]
                    // The listener must be a CurrentAffairsFragment, because its context is what
                    // adds the PDF web view into fragment_container under the tag
                    // "WebViewFragment".
                    val fragment = listener as CurrentAffairsFragment
                    AppLog.d("onViewClick")
                    ConfigHelper.addFragment(
                        fragment.context,
                        R.id.fragment_container,
                        WebViewFragment.newInstance(model.pdfLink),
                        "WebViewFragment"
                    )
                }
            }

            4 -> {
                val holder = key as ArticleAdapter.ViewHolder
                // Sharing runs only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise
                // permission is requested with code 9 on the adapter's activity, nothing is shared
                // on this click, and the user must tap again after granting.
                if (ContextCompat.checkSelfPermission(
                        holder.adapter.context,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The prefix depends on articleType, compared ignoring case: "daily" or
                    // "DAILY" picks the daily string formatted with the app name, and any other
                    // value picks the monthly string. The quoted title, the PDF link and
                    // download_the follow, each on its own line.
                    val text = StringBuilder()
                        .append(
                            if (holder.adapter.articleType.equals("Daily", ignoreCase = true))
                                holder.adapter.context.resources.getString(R.string.daily_article_l, "Bright Prep")
                            else holder.adapter.context.resources.getString(R.string.monthly_article_l)
                        ).append(" \"")
                        .append(holder.adapter.items[holder.position].title).append("\" \n")
                        .append(holder.adapter.items[holder.position].pdfLink).append("\n")
                        .append(holder.adapter.context.resources.getString(R.string.download_the)).toString()
                    // Logs the link and the final text as separate entries, so the two can be
                    // checked apart.
                    AppLog.d("Link - %s", holder.adapter.items[holder.position].pdfLink)
                    AppLog.d("text - %s", text)
                    AppUtils.shareImage(holder.adapter.context, text)
                } else {
                    ActivityCompat.requestPermissions(
                        holder.adapter.activity,
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        9
                    )
                }
            }

            5 -> {
                val holder = key as ExamAdapter.ViewHolder
                val adapter = holder.adapter
                // The selected item is cast to ExamSpecialModel before it is handed over. With no
                // listener set, the safe call makes the click do nothing.
                adapter.listener?.onExamSelected(adapter.items[holder.position] as ExamSpecialModel)
            }

            6 -> {
                val view = key as TestSeriesAdapter.ViewHolder
                // callOnClick runs the container's own listener directly, without the click sound
                // or the accessibility event that performClick would send.
                view.binding.container.callOnClick()
            }

            7 -> {
                val view = key as LiveClassAdapter.ViewHolder
                // performClick reuses the action button's listener, so the row and the button
                // behave the same, with normal click feedback.
                view.binding.actionButton.performClick()
            }

            8 -> {
                // Here the key is a binding, not a holder, and the click is forwarded to its
                // toolbar view.
                val view = key as ExoPlayerActivityBinding
                (view.toolbarBinding as View).callOnClick()
            }

            9 -> {
                // Tapping anywhere handled by this listener behaves exactly like tapping the card.
                val view = key as ExamListViewHolder
                view.card.performClick()
            }

            10 -> {
                val viewHolder = key as VideoListViewHolder
                val context = viewHolder.context
                // Shows only a short notice and opens nothing, because the video is not live yet.
                Toast.makeText(context, context.resources.getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show()
            }

            11 -> {
                val view = key as PopUpDialogBinding
                // Forwards to the popup's card, so its listener decides what the tap does.
                view.card.performClick()
            }

            12 -> {
                val view = key as NoDataBinding
                // Forwards to the empty-state card in the same way.
                view.card.performClick()
            }

            13 -> {
                val holder = key as CourseItemAdapter.ViewHolder
                val adapter = holder.adapter
                // Works like case 5, except the item is passed without a cast, so any item type
                // the adapter holds reaches the listener.
                adapter.listener?.onExamSelected(adapter.items[holder.position])
            }

            14 -> {
                val holder = key as ExpandableAdapter.ViewHolder
                // Toggles the details: GONE becomes VISIBLE, while VISIBLE and INVISIBLE both
                // become GONE.
                if (holder.detailsLayout.visibility == View.GONE) holder.detailsLayout.visibility = View.VISIBLE
                else holder.detailsLayout.visibility = View.GONE
            }

            15 -> {
                val coupon = key as CouponDialog
                // Closes the coupon dialog and does nothing else.
                coupon.dialog.dismiss()
            }

            16 -> {
                val view = key as ActionLayoutBinding
                // Forwards the tap to the action view's listener without click sound or
                // accessibility event.
                view.actionView.callOnClick()
            }

            17 -> {
                val holder = key as CourseFilterAdapter.ViewHolder
                // Forwards to the filter row container, so selection logic stays in one place.
                holder.binding.container.performClick()
            }

            18 -> {
                val fragment = key as PincodeFragment
                // Only the trimmed length is tested. " 110001 " trims to six characters and is
                // verified, while "1100" shows the snackbar. The fragment is passed as the
                // callback for the verification result.
                if (fragment.binding.pincodeInput.text.toString().trim().length == 6)
                    fragment.viewModel.verifyPincode(fragment.binding.pincodeInput.text.toString().trim(), fragment)
                else
                    Snackbar.make(fragment.binding.getRoot(), "Enter Valid Pincode", Snackbar.LENGTH_SHORT)
                        .show()
            }

            19 -> {
                val fragment = key as DoubtsFragment
                // Posting a doubt requires a purchased course first and then storage permission.
                // Without permission, the fragment's permission launcher is used, and no picker
                // opens on this click.
                if (!fragment.isCoursePurchased()) {
                    Toast.makeText(fragment.activityContext, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show()
                } else {
                    if (AppUtils.hasStoragePermission(fragment.activity)) {
                        // An ACTION_PICK intent for any image type is wrapped in a chooser. The
                        // picked image comes back through galleryLauncher's callback, not here.
                        val photoPickerIntent = Intent()
                        photoPickerIntent.type = "image/*"
                        photoPickerIntent.action = Intent.ACTION_PICK
                        fragment.galleryLauncher.launch(
                            Intent.createChooser(
                                photoPickerIntent,
                                AppUtils.getResourceString(R.string.select_image)
                            )
                        )
                    } else AppUtils.requestMediaPermission(fragment.readStoragePermission)
                }
            }

            20 -> {
                val fragment = key as CourseDetailFragment
                // Folder courses open FolderNewCourseDetailActivity with only the id. Other
                // courses open SliderCourseActivity with the id and fromCourse set to true.
                val intent = if (!fragment.isFolderCourse) {
                    Intent(fragment.activityContext, SliderCourseActivity::class.java).apply {
                        putExtra("id", fragment.courseId)
                        putExtra("fromCourse", true)
                    }
                } else {
                    Intent(fragment.activityContext, FolderNewCourseDetailActivity::class.java).apply {
                        putExtra("id", fragment.courseId)
                    }
                }

                fragment.startActivity(intent)
            }

            21 -> {
                val fragment = key as DoubtExpandedFragment
                // With no attached image, the comment is posted straight away with an empty
                // string. With an image, the content resolver opens its stream for uploadAudio,
                // and a null stream makes the !! throw.
                if (fragment.imageUri == null) {
                    fragment.postComment("")
                } else {
                    fragment.viewModel.uploadAudio(
                        fragment.currentFragment, "", fragment.requireActivity().contentResolver.openInputStream(fragment.imageUri!!)!!
                    )
                }
            }

            22 -> {
                val fragment = key as PromoFragment
                // Hides the message layout and drops the fragment's currentDialog reference
                // together, so the two stay in step.
                fragment.binding.messageLayout.visibility = View.GONE
                fragment.currentDialog = null
            }

            23 -> {
                val dialog = key as Dialog
                dialog.dismiss()
            }

            24 -> {
                val fragment: VideoPlayerFragment = key as VideoPlayerFragment
                // isFullScreen records the current mode, and each branch applies the opposite mode
                // and then flips the flag as its last step.
                if (fragment.isFullScreen) { // Exit fullscreen
                    fragment.fullScreenButton.setImageDrawable(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.exo_controls_fullscreen_enter))
                    (fragment.activity as PaymentActivity).supportActionBar
                        ?.show()
                    // Clearing systemUiVisibility to 0 brings back the status and navigation bars,
                    // and an unspecified orientation lets the device rotate freely again.
                    fragment.requireActivity().window.decorView.systemUiVisibility = 0
                    fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    fragment.binding.playerView.resizeMode = 0
                    val layoutParams = fragment.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = fragment.resources.getDimensionPixelSize(R.dimen.potrairtsize3)
                    fragment.binding.playerView.layoutParams = layoutParams
                    // The container's params object is changed in place, which has no effect until
                    // the requestLayout call that follows.
                    fragment.binding.playerContainer.layoutParams.height = fragment.resources.getDimensionPixelSize(R.dimen.potrairtsize3)
                    fragment.binding.playerContainer.requestLayout()
                    fragment.isFullScreen = false
                } else { // Enter fullscreen
                    fragment.fullScreenButton.setImageDrawable(ContextCompat.getDrawable(fragment.requireActivity(), 2131231044))
                    (fragment.activity as PaymentActivity).supportActionBar
                        ?.hide()
                    // Immersive sticky combined with fullscreen and hidden navigation hides both
                    // bars. A swipe shows them briefly, and then they hide again by themselves.
                    fragment.requireActivity().window.decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            )
                    // Locks to landscape but lets the sensor choose between the two landscape
                    // directions.
                    fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    fragment.binding.playerView.resizeMode = 2
                    val layoutParams = fragment.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    fragment.binding.playerView.layoutParams = layoutParams
                    // The player view already fills its parent, so the container must also grow to
                    // MATCH_PARENT for the video to cover the screen.
                    fragment.binding.playerContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    fragment.binding.playerContainer.requestLayout()
                    fragment.isFullScreen = true
                }
            }

            25 -> {
                val fragment = key as PaymentOptionsFragment

                // Each click builds a new bottom sheet and replaces the fragment's dialog and
                // every coupon view reference. A layout missing any of these ids throws at the !!.
                fragment.couponDialog = BottomSheetDialog(fragment.activity!!)
                fragment.couponDialog.setContentView(R.layout.dialog_payments)
                fragment.couponDialog.setCanceledOnTouchOutside(true)
                fragment.applyCouponView = fragment.couponDialog.findViewById(R.id.apply_coupon)!!
                fragment.couponLayout = fragment.couponDialog.findViewById(R.id.coupon_layout)!!
                fragment.couponInput = fragment.couponDialog.findViewById(R.id.coupon_text)!!
                fragment.submitCouponView = fragment.couponDialog.findViewById(R.id.submit_coupon)!!
                fragment.couponMessageLayout = fragment.couponDialog.findViewById(R.id.coupon_message_layout)!!
                fragment.couponIcon = fragment.couponDialog.findViewById(R.id.coupon_icon)!!
                fragment.couponMessageView = fragment.couponDialog.findViewById(R.id.coupon_message)!!

                // The apply-coupon entry appears only when the view model reports that discounts
                // are enabled.
                if (fragment.viewModel.isDiscountEnabled) fragment.applyCouponView.visibility = View.VISIBLE
                else fragment.applyCouponView.visibility = View.GONE

                // The apply and submit listeners take the fragment, so they reach the view
                // references assigned just above.
                fragment.applyCouponView.setOnClickListener(ApplyCouponListener(fragment))
                fragment.submitCouponView.setOnClickListener(SubmitCouponListener(fragment))
                // The payment row is wired to AudioClickListener with code 11, a separate
                // dispatcher that has its own codes.
                fragment.couponDialog.findViewById<LinearLayout>(R.id.razorpay_layout)!!
                    .setOnClickListener(AudioClickListener(fragment, 11))
                // The isShowing check keeps the dialog from being shown a second time.
                if (!fragment.couponDialog.isShowing) fragment.couponDialog.show()
            }

            26 -> {
                val fragment = key as ClassesFragment
                // Reloads the live class list in place, with no navigation.
                fragment.reload()
            }

            27 -> {
                // Repeats the purchase, permission and picker flow of case 19 for the comment
                // variant of the doubts screen.
                val fragment = key as DoubtsCommentFragment
                if (!fragment.isCoursePurchased()) {
                    Toast.makeText(fragment.activityContext, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show()
                } else {
                    if (AppUtils.hasStoragePermission(fragment.activity)) {
                        val photoPickerIntent = Intent()
                        photoPickerIntent.type = "image/*"
                        photoPickerIntent.action = Intent.ACTION_PICK
                        fragment.galleryLauncher.launch(
                            Intent.createChooser(
                                photoPickerIntent,
                                AppUtils.getResourceString(R.string.select_image)
                            )
                        )
                    } else AppUtils.requestMediaPermission(fragment.readStoragePermission)
                }
            }

            28 -> {
                val fragment = key as PlaceholderFragment
                throw NullPointerException()
            }

            else -> {
                // Every code not matched above, including negative values and values from 29 up,
                // resets the pager to its first page.
                val fragment = key as TabbedFragment
                fragment.binding.pager.setCurrentItem(0)
            }
        }
    }
}
