/*
 * Shows a single doubt with its exam name, image and audio, and lets the user read, post and
 * delete comments on it. onViewCreated reads the doubt from the arguments, registers the result
 * launchers and asks CustomDoubtsViewModel for the comments, passing this fragment as the
 * listener. The listener overrides here (showComments, resetInput, onCommentDeleted) render the
 * results or refresh the list. A cropped image returned in onActivityResult is kept as Base64 in
 * imageBase64, which postComment attaches to the next comment and resetInput clears. The lateinit
 * fields doubt, binding and viewModel are only assigned in onCreateView and onViewCreated, so the
 * callbacks depend on those having run first.
 */
package app.folder.courses

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.appx.core.activity.StreamingActivity
import com.appx.core.model.AddDoubtCommentModel
import com.appx.core.model.AllRecordModel
import com.appx.core.model.DoubtCommentDataModel
import com.appx.core.model.DoubtExamDataModel
import com.appx.core.model.DoubtListDataModel
import com.appx.core.model.TeacherModel
import com.appx.core.viewmodel.CustomDoubtsViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.speedycurrent.speedycurrentaffairs2019.R
import com.theartofdev.edmodo.cropper.CropImage
import app.callback.ActionHandler
import app.callback.ExceptionFormatter
import app.callback.MessageBuilder
import app.ui.binding.FragmentCustomDoubtExpandedBinding
import app.ui.click.ClickListener
import app.courses.ui.AudioClickListener
import app.courses.ui.ClearImageClickListener
import app.courses.ui.DoubtsCommentAdapter
import app.util.AppUtils
import androidx.activity.result.contract.ActivityResultContracts.GetContent as GetContentContract
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import androidx.activity.result.contract.ActivityResultContracts.TakePicture as TakePictureContract
import listener.DoubtCommentListener
import handler.CameraResultHandler
import handler.PermissionResultHandler
import app.logging.AppLog

class DoubtExpandedFragment : CouponCheckoutFragment(), DoubtCommentListener, DoubtsCommentAdapter.CommentActionListener {

    companion object {
        const val INITIAL_CODE: Int = 0
    }

    lateinit var binding: FragmentCustomDoubtExpandedBinding
    var doubtExams: List<DoubtExamDataModel>? = null
    lateinit var viewModel: CustomDoubtsViewModel
    lateinit var doubtsCommentAdapter: DoubtsCommentAdapter
    lateinit var permissionLauncher2: ActivityResultLauncher<String>
    lateinit var imageLauncher: ActivityResultLauncher<String>
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    /**
     * Base64 of the last cropped image; null means the next comment is posted with an empty image
     * string.
     */
    var imageBase64: String? = null
    lateinit var doubt: DoubtListDataModel
    var pendingText: String? = null
    var imageUri: Uri? = null
    lateinit var currentPhotoPath: String
    lateinit var cropLauncher: ActivityResultLauncher<Intent>
    var currentFragment: DoubtExpandedFragment? = null

    /**
     * The emptiness check runs on the trimmed text, so a comment of only spaces shows the toast
     * and nothing is sent. The path argument is passed through unchanged as the model's last
     * field. imageBase64 is not cleared here; resetInput does that, along with the text.
     */
    override fun postComment(path: String) {
        val empty = AppUtils.isEmpty2(binding.comment.text.toString().trim())
        if (empty) {
            Toast.makeText(requireContext(), "Enter a comment to post", Toast.LENGTH_SHORT).show()
            return
        }
        val doubtId = doubt.id
        val commentText = binding.comment.text.toString().trim()
        val userId = session.userId
        val userName = session.name
        val model = AddDoubtCommentModel(doubtId, commentText, userId, userName, imageBase64 ?: "", path)
        viewModel.addNewDoubtComment(this, model)
        binding.audioLayout.visibility = View.GONE
        imageUri = null
    }

    /**
     * A non-empty list builds a new adapter and layout manager on each call, replacing the old
     * ones. A null or empty list hides the recycler and leaves the old adapter in place.
     */
    override fun showComments(comments: List<DoubtCommentDataModel>?) {
        val empty = AppUtils.isListEmpty(comments)
        if (!empty) {
            binding.commentsRecycler.visibility = View.VISIBLE
            doubtsCommentAdapter = DoubtsCommentAdapter(comments!! as MutableList<DoubtCommentDataModel>, this)
            val context = requireContext()
            binding.commentsRecycler.layoutManager = LinearLayoutManager(context)
            binding.commentsRecycler.adapter = doubtsCommentAdapter
            return
        }
        binding.commentsRecycler.visibility = View.GONE
    }

    /**
     * Stores the chosen record in the view model before StreamingActivity opens, so that screen
     * can read it from there.
     */
    override fun onRecordSelected(selectedRecord: AllRecordModel?) {
        viewModel.setSelectedRecordVideo(selectedRecord)
        startActivity(Intent(activity, StreamingActivity::class.java))
    }

    /**
     * Clears the text box and the attached image, then fetches the comments again so the list
     * shows the latest state.
     */
    override fun resetInput() {
        binding.comment.text.clear()
        binding.uploadedImage.setImageBitmap(null)
        binding.uploadedImage.visibility = View.GONE
        imageBase64 = null
        viewModel.getDoubtComments(this, doubt.id)
    }

    /**
     * For request code 203, a resultCode of -1 (the platform's RESULT_OK) shows the cropped image
     * and encodes it as Base64 for the next comment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 203) {
            val activityResult = CropImage.getActivityResult(data)
            if (resultCode == -1) {
                val uri = activityResult.uri
                binding.uploadedImage.visibility = View.VISIBLE
                binding.uploadedImage.setImageURI(uri)
                val contentResolver = requireActivity().contentResolver
                // use closes the input stream once the bitmap is decoded, even if decoding throws.
                imageBase64 = AppUtils.bitmapToBase64(contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) })
                return
            }
            if (resultCode == 204) {
                activityResult!!.error
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with a null parent and attachToRoot false returns a detached view, which the
        // fragment attaches itself.
        binding = FragmentCustomDoubtExpandedBinding.bind(inflater.inflate(R.layout.fragment_custom_doubt_expanded, null, false))
        val root = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentFragment = this
        imageLauncher = registerForActivityResult(GetContentContract(), DoubtExpandedResultCallback(this, 0))
        cameraLauncher = registerForActivityResult(StartActivityContract(), CameraResultHandler(this, 11))
        permissionLauncher2 = registerForActivityResult(RequestPermission(), PermissionResultHandler(this, 14))
        cropLauncher = registerForActivityResult(StartActivityContract(), ActionHandler(this, 19))
        takePictureLauncher = registerForActivityResult(TakePictureContract(), DoubtExpandedResultCallback(this, 1))
        // requireArguments throws if the fragment has no arguments, and the cast fails if "doubt"
        // is missing or of another type, so callers must supply a DoubtListDataModel under that
        // key.
        doubt = requireArguments().get("doubt") as DoubtListDataModel
        viewModel = ViewModelProvider(this).get(CustomDoubtsViewModel::class.java)
        viewModel.getDoubtComments(this, doubt.id)

        // Exams cached as JSON, used to look up the name of this doubt's exam
        val type = object : TypeToken<List<DoubtExamDataModel>>() {}.type
        // If "DOUBT_EXAMS" is not stored, the default null is passed to Gson, which returns null,
        // so exams and examName both end up null.
        val exams: List<DoubtExamDataModel>? = Gson().fromJson(sharedPrefs.getString("DOUBT_EXAMS", null), type)
        doubtExams = exams
        val examName: String? = if (exams != null) {
            try {
                // When no exam matches doubt.examId, the filtered list is empty and [0] throws;
                // the catch logs that and falls back to a null name. For example, a cached list
                // with ids 3 and 5 and a doubt with examId 7 gives null, and the exam label is
                // hidden.
                exams.filter { it.id == doubt.examId }[0]?.examName
            } catch (e: Exception) {
                AppLog.error(ExceptionFormatter.format(e, MessageBuilder.builder("Error ")))
                null
            }
        } else {
            null
        }

        binding.username.text = doubt.userName
        binding.time.text = AppUtils.timeAgo(doubt.datetime)
        binding.doubtText.text = doubt.doubt
        // The exam label appears only when the cached list is non-empty and a matching name was
        // found.
        if (!AppUtils.isListEmpty(doubtExams) && examName != null) {
            binding.examName.text = examName.toString()
            binding.examName.visibility = View.VISIBLE
        } else {
            binding.examName.visibility = View.GONE
        }
        // Glide loads the image only when the doubt has a non-empty image value; otherwise the
        // view is hidden.
        if (!AppUtils.isEmpty2(doubt.image)) {
            binding.doubtImage.visibility = View.VISIBLE
            Glide.with(binding.root).load(doubt.image).into(binding.doubtImage)
        } else {
            binding.doubtImage.visibility = View.GONE
        }
        // The click listener is attached even when the image view is hidden.
        binding.doubtImage.setOnClickListener(DoubtExpandedClickListener(this, 0))
        // The audio button is shown and made clickable only when the doubt has an audio value.
        if (AppUtils.isEmpty2(doubt.audio)) {
            binding.audio.visibility = View.GONE
        } else {
            binding.audio.visibility = View.VISIBLE
            binding.audio.setOnClickListener(AudioClickListener(this, 7))
        }
        binding.postReply.setOnClickListener(ClickListener(this, 21))
        binding.uploadImage.setOnClickListener(ClearImageClickListener(this, 15))
        binding.clearAudio.setOnClickListener(DoubtExpandedClickListener(this, 1))
    }

    /**
     * A failed delete shows nothing and leaves the list as it was. On success the comments are
     * fetched again so the deleted one is gone.
     */
    override fun onCommentDeleted(success: Boolean) {
        if (success) {
            val context = requireContext()

            Toast.makeText(context, "Comment Deleted Successfully", Toast.LENGTH_SHORT).show()
            viewModel.getDoubtComments(this, doubt.id)
        }
    }

    override fun showExams(exams: List<DoubtExamDataModel>?) {
        TODO("Not yet implemented")
    }

    override fun showTeachers(teachers: List<TeacherModel>?) {
        TODO("Not yet implemented")
    }

    override fun showDoubts(doubts: List<DoubtListDataModel>?) {
        TODO("Not yet implemented")
    }

    /**
     * This fragment is passed as the listener, and the view model only receives the comment id.
     */
    override fun deleteComment(commentId: String) {
        viewModel.removeDoubtComment(this, commentId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
