package app.network;

import com.appx.core.model.AddDoubtCommentModel;
import com.appx.core.model.AskCourseLiveDoubtModel;
import com.appx.core.model.DoubtCommentDataModel;
import com.appx.core.model.StudyPassDataModel;
import com.appx.core.model.CaResponse;
import com.appx.core.model.CourseModel;
import com.appx.core.model.QuickLinkDataModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.DiscountRequestModel;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.model.FAQDataModel;
import com.appx.core.model.FacultyDataModel;
import com.appx.core.model.FeaturedDiscountDataModel;
import com.appx.core.model.NewBlogsDataModel;
import com.appx.core.model.PopUpModel;
import com.appx.core.model.ShortsDataModel;
import com.appx.core.model.SliderModel;
import com.appx.core.model.TestNavModel;
import com.appx.core.model.TestPaperModel;
import com.appx.core.model.TestimonialsDataModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The app's backend calls. The signed-in user's token goes with each (see ApiInterceptor). */
public interface ApiService {

    @GET("get/ca_list")
    Call<CaResponse> getCaList(@Query("type") String type);

    @GET("get/new_blogs")
    Call<List<NewBlogsDataModel>> getNewBlogs();

    @GET("get/shorts")
    Call<List<ShortsDataModel>> getShorts(@Query("start") int start);

    @GET("get/slider")
    Call<List<SliderModel>> getSlider();

    @GET("get/testimonials")
    Call<List<TestimonialsDataModel>> getTestimonials();

    /** The app's configuration, stored as it comes under CONFIGURATION_MODEL. */
    @GET("get/configuration")
    Call<JsonObject> getConfiguration();

    @GET("get/popups")
    Call<List<PopUpModel>> getPopUps();

    @FormUrlEncoded
    @POST("insert/leads")
    Call<JsonObject> insertLeads(@Field("mobile") String mobile, @Field("item_id") int itemId,
            @Field("item_type") int itemType);

    @POST("get/discount")
    Call<DiscountModel> getDiscount(@Body DiscountRequestModel request);

    /** A course's FAQs; folder_wise_course tells a folder course (1) from a plain one (0). */
    @GET("get/faqs")
    Call<List<FAQDataModel>> getFAQs(@Query("course_id") String courseId, @Query("folder_wise_course") int folderWiseCourse);

    @GET("get/faculties")
    Call<List<FacultyDataModel>> getFaculties(@Query("course_id") String courseId,
            @Query("folder_wise_course") int folderWiseCourse);

    @GET("get/featured_discounts")
    Call<List<FeaturedDiscountDataModel>> getFeaturedDiscountsByCourseId(@Query("course_id") String courseId,
            @Query("folder_wise_course") int folderWiseCourse);

    /** Asks for access to a course that is joined on approval; answers {"message": ...}. */
    @FormUrlEncoded
    @POST("request/course_access")
    Call<JsonObject> requestCourseAccess(@Field("course_id") String courseId);

    /** Creates a signed payment order; answers the order with its "id". */
    @FormUrlEncoded
    @POST("generate/checksum")
    Call<JsonObject> generateChecksum(@Field("amount") double amount, @Field("item_id") int itemId,
            @Field("item_type") int itemType, @Field("is_studymaterial_selected") int isMaterial,
            @Field("is_book_selected") int isBook, @Field("is_installment") int isInstallment);

    /** Answers {"order_id": ...}. */
    @FormUrlEncoded
    @POST("initiate/payment")
    Call<JsonObject> initiatePayment(@Field("amount") long amount, @Field("payment_mode") int paymentMode,
            @Field("payment_term") int paymentTerm, @Field("coupon_code") String couponCode);

    /** Answers {"message": ...}; an error status when the course can't be had for free. */
    @FormUrlEncoded
    @POST("buy/course_free")
    Call<JsonObject> buyCourseForFree(@Field("course_id") String courseId);

    /** Answers {"link": ...}. */
    @POST("generate/dynamic_link")
    Call<JsonObject> generateDynamicLink(@Body DynamicLinkModel model);

    /** Answers {"titles": [...], "pdfs": [...], "subjective": [...]} for one test series. */
    @GET("get/test_titles")
    Call<JsonObject> getTestTitles(@Query("test_series_id") String testSeriesId, @Query("test_id") int testId);

    /** The test series on offer. */
    @GET("get/test_series")
    Call<List<com.appx.core.model.TestSeriesModel>> getTestSeries();

    /** Answers {"count": n}: how often the user has attempted the test. */
    @GET("get/test_attempts_count")
    Call<JsonObject> getTestAttemptsCount(@Query("test_id") String testId, @Query("from_group") int fromGroup);

    @GET("get/test_attempt")
    Call<TestPaperModel> getTestAttempt(@Query("test_id") String testId);

    /** The recorded classes of one topic of a free course. */
    @GET("get/free_course_records")
    Call<List<com.appx.core.model.AllRecordYoutubeClassModel>> getFreeCourseRecords(@Query("examid") String examId,
            @Query("subjectid") String subjectId, @Query("topicid") String topicId);

    /** The recorded videos of one concept of a paid course. */
    @GET("get/concept_videos")
    Call<List<com.appx.core.model.LiveVideoModel>> getConceptVideos(@Query("courseid") String courseId,
            @Query("subjectid") String subjectId, @Query("topicid") String topicId, @Query("conceptid") String conceptId);

    /** The questions of a test, each with the state the navigator shows. */
    @GET("get/test_questions")
    Call<List<TestNavModel>> getTestQuestions(@Query("test_id") String testId);

    @FormUrlEncoded
    @POST("reattempt/test")
    Call<JsonObject> reattemptTest(@Field("test_id") String testId);

    /** Answers the user: {"userid", "name", "email", "phone", "token"}. */
    @FormUrlEncoded
    @POST("login/social")
    Call<JsonObject> socialSignIn(@Field("email") String email, @Field("name") String name,
            @Field("google_id") String googleId, @Field("push_token") String pushToken,
            @Field("device_id") String deviceId, @Field("device_name") String deviceName,
            @Field("device_model") String deviceModel, @Field("app_version") String appVersion,
            @Field("source") String source, @Field("mode") int mode);

    /** Sends a sign-in OTP to the phone number. */
    @FormUrlEncoded
    @POST("send/otp")
    Call<JsonObject> getOTP(@Field("phone") String phone);

    /** Checks the OTP; answers the user as socialSignIn does (without a name while the profile is new). */
    @FormUrlEncoded
    @POST("login/verify_otp")
    Call<JsonObject> verifyOTP(@Field("phone") String phone, @Field("otp") String otp);

    /** Completes the profile of a user signed in by OTP; answers the user as socialSignIn does. */
    @FormUrlEncoded
    @POST("login/update_profile_otp")
    Call<JsonObject> updateProfileThroughOTP(@FieldMap Map<String, String> params);

    /** All courses; param narrows them by a search value, teacher_id to one teacher's. */
    @GET("get/courses")
    Call<List<CourseModel>> getCourses(@Query("param") String param, @Query("teacher_id") String teacherId);

    @GET("get/free_courses")
    Call<List<CourseModel>> getFreeCourses();

    /** A page (from offset start) of the folder courses. */
    @GET("get/folder_courses")
    Call<List<CourseModel>> getFolderCourses(@Query("start") int start);

    /** A page (from offset start) of the free folder courses. */
    @GET("get/folder_free_courses")
    Call<List<CourseModel>> getFolderFreeCourses(@Query("start") int start);

    @GET("get/my_courses")
    Call<List<CourseModel>> getMyCourses();

    /** The same bought courses, with their validity-extension offer (My Purchases). */
    @GET("get/my_courses")
    Call<List<com.appx.core.model.PurchasedCourseModel>> getPurchasedCourses();

    /** Courses of the user's subscriptions; each carries its "category". */
    @GET("get/subscription_courses")
    Call<JsonArray> getSubscriptionCourses();

    /** Study material items (StudyMaterialActivity), all or one category's; a paid one has "freeStatus" other than 1. */
    @GET("get/study_material")
    Call<List<com.appx.core.model.StudyModel>> getStudyMaterial(@Query("category") String category);

    /** The categories of the study material, each once: [{"category"}]. */
    @GET("get/study_material_categories")
    Call<List<com.appx.core.model.StudyMaterialUniqueCategoryData>> getStudyMaterialCategories();

    /** The categories of the PDF notes (PDFDynamicCategoryActivity): [{"id", "title"}]. */
    @GET("get/pdf_notes_categories")
    Call<List<com.appx.core.model.PDFNotesDynamicDataModel>> getPdfNotesCategories();

    /** The PDF notes of one category (PDFNotesDynamicActivity); a paid one has "freeStatus" other than 1. */
    @GET("get/pdf_notes")
    Call<List<com.appx.core.model.PDFNotesDynamicListDataModel>> getPdfNotes(@Query("category_id") String categoryId);

    /** Counselling sessions (CounsellingActivity), each with its price. */
    @GET("get/counselling")
    Call<List<com.appx.core.model.CounsellingDataModel>> getCounselling();

    @GET("get/quick_links")
    Call<List<QuickLinkDataModel>> getQuickLinks(@Query("start") int start);

    @GET("get/live_classes")
    Call<List<com.appx.core.model.NavigationLiveClassDataModel>> getLiveClasses(@Query("start") int start, @Query("filter") String filter);

    /** The recordings of past live classes (the live-class screen): [{"title", "datetime", "thumbnail", "url"}]. */
    @GET("get/zoom_records")
    Call<List<com.appx.core.model.ZoomRecordModel>> getZoomRecords();

    /** The live classes with their notes (the live-class screen): [{"title", "pdfLink2", "saveFlag"}]. */
    @GET("get/live_videos")
    Call<List<com.appx.core.model.LiveVideoModel>> getLiveVideos();

    /** One folder course, by id (FolderNewCourseDetailActivity). */
    @GET("get/folder_courses")
    Call<List<CourseModel>> getFolderCourse(@Query("id") String id);

    /** The chat of a live class: [{"video_id", "message"}], oldest first. */
    @GET("get/live_chat")
    Call<List<JsonObject>> getLiveChat(@Query("video_id") String videoId);

    /** Posts a message to a live class's chat. */
    @FormUrlEncoded
    @POST("insert/live_chat")
    Call<JsonObject> sendLiveChat(@Field("video_id") String videoId, @Field("message") String message);

    /** One store item, by id (StoreActivity): [{"id", "title", "price", "discountPrice", "image"}]. */
    @GET("get/store")
    Call<List<com.appx.core.model.BookModel>> getStoreItem(@Query("id") String id);

    /** The comments of one doubt. */
    @GET("get/doubt_comments")
    Call<List<DoubtCommentDataModel>> getDoubtComments(@Query("doubtId") String doubtId);

    @POST("add/doubt_comments")
    Call<JsonObject> addDoubtComment(@Body AddDoubtCommentModel comment);

    /** Answers {"status": 200} when the comment was deleted. */
    @FormUrlEncoded
    @POST("delete/doubt_comments")
    Call<JsonObject> deleteDoubtComment(@Field("id") String commentId);

    /** Stores a file sent as Base64; answers {"url": ...} where it can be fetched. */
    @FormUrlEncoded
    @POST("upload/doubt_files")
    Call<JsonObject> uploadDoubtFile(@Field("name") String name, @Field("file") String fileBase64);

    @POST("post/live_doubts")
    Call<JsonObject> postLiveDoubt(@Body AskCourseLiveDoubtModel doubt);

    /** The doubts asked, for the doubts tab. */
    @GET("get/doubts")
    Call<List<com.appx.core.model.DoubtListDataModel>> getDoubts();

    /** All the teachers, for the teachers list. */
    @GET("get/teachers")
    Call<List<com.appx.core.model.InstructorDataItem>> getTeachers();

    /** The teachers whose study pass the user has bought. */
    @GET("get/purchased_teachers")
    Call<List<StudyPassDataModel>> getPurchasedTeachers();

    /** The remote settings of the app (e.g. screenshot_enable_code, timer), one object of values. */
    @GET("get/remote_config")
    Call<JsonObject> getRemoteConfig();

    /** The home tiles: {"isActive", "theme", "tiles": [{"id", "type", "title", "textColor"}]}. */
    @GET("get/tiles")
    Call<com.appx.core.model.TilesModel> getTiles();

    /** The user's support chat with the admin: [{"message", "image"}], oldest first. */
    @GET("get/admin_chat")
    Call<List<JsonObject>> getAdminChat();

    /** Checks a pincode; the answer carries a "message" to show. */
    @GET("verify/pincode")
    Call<JsonObject> verifyPincode(@Query("pincode") String pincode);

    @GET("get/trending_courses")
    Call<List<CourseModel>> getTrendingCourses();

    @GET("get/combo_courses")
    Call<List<CourseModel>> getComboCourses();

    /** Google Drive courses of one exam category. */
    @GET("get/google_drive_courses")
    Call<List<CourseModel>> getGoogleDriveCourses(@Query("exam_category") String examCategory);

    @GET("get/all_subjects")
    Call<List<com.appx.core.model.MyCourseStudyModel>> getAllSubjects(@Query("courseid") String courseId);

    @GET("get/all_concepts")
    Call<List<com.appx.core.model.AllConceptModel>> getAllConcepts(@Query("courseid") String courseId,
            @Query("subjectid") String subjectId, @Query("topicid") String topicId);

    @GET("get/all_topics")
    Call<List<com.appx.core.model.TopicModel>> getAllTopics(@Query("courseid") String courseId,
            @Query("subjectid") String subjectId);

    /** The subjects of a free YouTube exam. */
    @GET("get/free_course_subjects")
    Call<List<com.appx.core.model.YoutubeClassStudyModel>> getFreeCourseSubjects(@Query("examid") String examId);

    /** The topics of one subject of a free exam (FreeCourseTopicActivity). */
    @GET("get/free_course_topics")
    Call<List<com.appx.core.model.TopicModel>> getFreeCourseTopics(@Query("examid") String examId, @Query("subjectid") String subjectId);

    /** The sections of a test (TestSectionActivity): [{"test_id", "id", "title"}]. */
    @GET("get/test_sections")
    Call<List<com.appx.core.model.TestSectionModel>> getTestSections(@Query("test_id") String testId);

    /** The search's sections: each a label with its courses. */
    @GET("get/search_sections")
    Call<List<com.appx.core.model.SectionModel>> getSearchSections();

    /** The course categories ("examCategory" each). */
    @GET("get/course_categories")
    Call<List<com.appx.core.model.CourseCategoryItem>> getCourseCategories();

    @GET("get/free_videos")
    Call<List<com.appx.core.model.FreeClassModel>> getFreeVideos(@Query("examid") String examId);

    /** Answers {"file_link", "url"}: the playable link behind a Vimeo page link. */
    @GET("get/video_links")
    Call<JsonObject> getVideoLink(@Query("file_link") String fileLink);

    @GET("get/feeds")
    Call<List<com.appx.core.model.FeedDataModel>> getFeeds();

    /** A folder course's chat rooms: [{"id", "title"}] (FolderCourseChatRoomsActivity). */
    @GET("get/folder_course_chat_rooms")
    Call<List<com.appx.core.model.FolderCourseChatRoomModel>> getFolderCourseChatRooms();

    /** The messages of one chat room: [{"room_id", "message"}], oldest first. */
    @GET("get/folder_course_chat_messages")
    Call<List<java.util.Map<String, Object>>> getFolderCourseChatMessages(@Query("room_id") String roomId);

    /** Stores the quiz answers; answers them with their new id. */
    @POST("submit/quiz")
    Call<JsonObject> submitQuiz(@Body JsonObject answers);

    /** A course's quizzes, PDFs, tests or recorded videos (type "quiz", "pdf", "test", "video"): [{"title", "quizTitleId", "fileLink"}]. */
    @GET("get/course_features")
    Call<List<com.appx.core.model.AllRecordModel>> getCourseFeatures(@Query("courseid") String courseId, @Query("type") String type);

    /** Counts one watch of a recorded video. */
    @FormUrlEncoded
    @POST("insert/record_watch")
    Call<JsonObject> insertRecordWatch(@Field("recordid") String recordId, @Field("ytflag") int ytFlag);

    /** Exams with free courses, all or one course's ("course_id"): [{"id", "exam_name"}]. */
    @GET("get/exams")
    Call<List<com.appx.core.model.ExamSpecialModel>> getExams(@Query("course_id") String courseId);

    /** The test series of a course. */
    @GET("get/course_test_series")
    Call<List<com.appx.core.model.CourseTestSeriesDataModel>> getCourseTestSeries(@Query("course_id") String courseId);

    /** The offline centres (id and name, as "courseName"). */
    @GET("get/offline_centers")
    Call<List<com.appx.core.model.OfflineCenterCourseModel>> getOfflineCenters();

    /** The offline courses, all or one centre's ("center_id"). */
    @GET("get/offline_courses")
    Call<List<com.appx.core.model.OfflineCenterCourseModel>> getOfflineCourses(@Query("center_id") String centerId);

    /** The user's notifications (NotificationsActivity): [{"title", "message", "date"}]. */
    @GET("get/notifications")
    Call<List<models.NotificationItem>> getNotifications();

    /** Job posts of one type (1 vacancies, 2 results, 3 admit cards): [{"type", "title", "link"}]. */
    @GET("get/job_notifications")
    Call<List<com.appx.core.model.JobNotification>> getJobNotifications(@Query("type") int type);

    /** A course's audio lessons: [{"courseid", "id", "title", "decryptedDownloadLink"}]. */
    @GET("get/course_audios")
    Call<List<com.appx.core.model.AudioModel>> getCourseAudios(@Query("courseid") String courseId);

    /** The questions asked before on a course, matched against a doubt as it is typed: [{"courseid", "question"}]. */
    @GET("get/matched_questions")
    Call<List<com.appx.core.model.MatchedQuestion>> getMatchedQuestions(@Query("courseid") String courseId);

    /** The quiz test series to pick from in the quiz: [{"title", "isPaid"}]. */
    @GET("get/quiz_test_series")
    Call<List<com.appx.core.model.QuizTestSeriesDataModel>> getQuizTestSeries();

    /** The subjects of a test series: [{"test_series_id", "subjectName", "subjectLogo"}]. */
    @GET("get/test_series_subjects")
    Call<List<com.appx.core.model.TestSeriesSubjectDataModel>> getTestSeriesSubjects(@Query("test_series_id") String testSeriesId);

    /** The tests of one subject of a test series, in getTestTitles' form. */
    @GET("get/test_titles")
    Call<JsonObject> getSubjectTestTitles(@Query("test_series_id") String testSeriesId, @Query("subjectName") String subjectName);
}
