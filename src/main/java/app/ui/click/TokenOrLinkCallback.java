/*
 * Acts as a success callback for three tasks, chosen by mode. Mode 0 turns a pending dynamic link
 * into a content type and id, stores the link, type and id in the IS_DEEP_LINK preferences, and
 * opens home after one second. Mode 1 saves a new instance token to UserSession and publishes it
 * through LiveData. Any other mode passes a messaging token to a TokenHandler.
 */
package app.ui.click;

import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.callback.ExceptionFormatter;
import app.callback.MessageBuilder;
import com.appx.core.activity.DynamicLinksActivity;
import instance.InstanceTokenResult;
import linkdata.LinkData;
import links.PendingLinkData;
import app.logging.AppLog;
import messaging.TokenResult;
import tasks.SuccessListener;
import tokens.TokenHandler;
import tokens.TokenProvider;
import app.util.UserSession;

import java.util.List;

public final class TokenOrLinkCallback implements SuccessListener {
    public final int mode;

    public final Object target;

    @Override
    public final void onSuccess(Object raw) {
        switch (this.mode) {
            case 0: {
                DynamicLinksActivity activity = (DynamicLinksActivity) this.target;
                PendingLinkData pendingLink = (PendingLinkData) raw;
                AppLog.log("DeepLink:dynamic link caught");
                Uri uri = null;
                // Any null along the path from result to link data to deep-link string leaves uri
                // null, and the method returns without storing anything.
                if (pendingLink != null) {
                    LinkData linkData = pendingLink.linkData;
                    if (linkData != null) {
                        String deepLink = linkData.deepLink;
                        if (deepLink != null) {
                            uri = Uri.parse(deepLink);
                        }
                    }
                }

                if (uri == null) {
                    return;
                }

                AppLog.log(MessageBuilder.create("DeepLink:URL:").append(uri.toString()).toString());
                List<String> urlSegments = uri.getPathSegments();
                String course = "";
                String type;
                String book;
                String test;
                // Path form is used whenever the link has at least one path segment; the query
                // string is only read when the path is empty.
                if (urlSegments != null && !urlSegments.isEmpty()) {
                    // Path based link: /<type>/<id>
                    type = urlSegments.get(0);
                    int typeIndex;
                    switch (type) {
                        case "test-series":
                            typeIndex = 0;
                            break;
                        case "folder-courses":
                            typeIndex = 1;
                            break;
                        case "books":
                            typeIndex = 2;
                            break;
                        case "courses":
                            typeIndex = 3;
                            break;
                        default:
                            typeIndex = -1;
                            break;
                    }

                    // A path with fewer than two segments, or with an unknown first segment,
                    // returns without storing anything. For example, /books/12 sets book to 12 and
                    // type to "books".
                    switch (urlSegments.size() < 2 ? -1 : typeIndex) {
                        case 0: {
                            test = urlSegments.get(1);
                            book = "";
                            break;
                        }
                        case 1: {
                            course = urlSegments.get(1);
                            book = "";
                            test = "";
                            break;
                        }
                        case 2: {
                            book = urlSegments.get(1);
                            test = "";
                            break;
                        }
                        case 3: {
                            course = urlSegments.get(1);
                            book = "";
                            test = "";
                            break;
                        }
                        default: return;
                    }
                } else {
                    // Query based link: ?type=<type>&<type>=<id>
                    String queryType = uri.getQueryParameter("type");
                    int typeIndex;
                    switch (queryType == null ? "" : queryType) {
                        case "course":
                            typeIndex = 0;
                            break;
                        case "folder-courses":
                            typeIndex = 1;
                            break;
                        case "book":
                            typeIndex = 2;
                            break;
                        case "test":
                            typeIndex = 3;
                            break;
                        default:
                            typeIndex = -1;
                            break;
                    }

                    String linkedCourse;
                    // Query types are mapped to the stored type names: course and folder-courses
                    // both become "courses", book becomes "books", test becomes "test-series". A
                    // parameter that is absent yields null, and null is stored as is.
                    switch (typeIndex) {
                        case 0: {
                            linkedCourse = uri.getQueryParameter("course");
                            test = "";
                            type = "courses";
                            break;
                        }
                        case 1: {
                            linkedCourse = uri.getQueryParameter("folder-courses");
                            test = "";
                            type = "courses";
                            break;
                        }
                        case 2: {
                            course = uri.getQueryParameter("book");
                            test = "";
                            linkedCourse = "";
                            type = "books";
                            break;
                        }
                        case 3: {
                            test = uri.getQueryParameter("test");
                            linkedCourse = "";
                            type = "test-series";
                            break;
                        }
                        default: return;
                    }
                    // course temporarily held the book id. For example, ?type=book&book=7 leaves
                    // book = 7 and course empty, while ?type=course&course=9 leaves book empty and
                    // course = 9.
                    book = course;
                    course = linkedCourse;
                }

                // Query-form links have no path segments, so nothing is logged for them.
                for (String path : urlSegments) {
                    AppLog.log("path: %s", path);
                }

                // push type and isDeep into pref
                ExceptionFormatter.putString(activity.sharedPreferences = activity.getSharedPreferences("IS_DEEP_LINK", 0), "isdeeplink", "true");
                activity.sharedPreferences.edit().putString("DEEP_LINK", uri.toString()).apply();
                activity.sharedPreferences.edit().putString("type", type).apply();
                // Only the id that matches the type is written. A path-form "folder-courses" type
                // keeps that name and is written under "course", like "courses".
                if (!"courses".equalsIgnoreCase(type) && !"folder-courses".equalsIgnoreCase(type)) {
                    if ("test-series".equalsIgnoreCase(type)) {
                        ExceptionFormatter.putString(activity.sharedPreferences, "test", test);
                    } else if ("books".equalsIgnoreCase(type)) {
                        ExceptionFormatter.putString(activity.sharedPreferences, "book", book);
                    }
                } else {
                    ExceptionFormatter.putString(activity.sharedPreferences, "course", course);
                }

                // The home runnable is posted one second after the preferences are written.
                new Handler().postDelayed(new OpenHomeRunnable(activity, 5), 1000L);
                return;
            }
            case 1: {
                MutableLiveData<String> tokenData = (MutableLiveData<String>) this.target;
                InstanceTokenResult tokenResult = (InstanceTokenResult) raw;
                // The token is saved to the session before LiveData observers receive it. setValue
                // must run on the main thread.
                String token = tokenResult.getToken();
                AppLog.log("New Token received");
                UserSession.getInstance().saveToken(token);
                tokenData.setValue(token);
                return;
            }
            default: {
                TokenProvider.Callback callback = (TokenProvider.Callback) this.target;
                String token = ((TokenResult) raw).token;
                ((TokenHandler) callback).onToken(token);
                return;
            }
        }
    }

    public TokenOrLinkCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
