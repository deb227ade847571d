/*
 * Calls classes that implement library interfaces the way ExoPlayer, Room, Play services tasks,
 * AsyncListDiffer, the Material calendar and the dependency providers call them, and checks what
 * each hands back. Heard is the shared player listener: each callback it gets is written as a
 * short string into events, so a test can compare the whole list in order. ActionHandler takes a
 * target object and a case number and plays a different role per test: scoring decoders, running
 * SQL, building storage objects and continuing tasks. The last tests run ConfigHelper's parcel,
 * check, memoize, permission, coroutine and text helpers.
 */
package com.appx.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Looper;
import android.os.Parcel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.*;

import app.callback.*;
import app.config.ConfigHelper;
import app.courses.ui.SocialLinksDiffCallback;
import app.ui.binding.*;
import app.ui.click.DownloadUpdateRunnable;

import com.amazonaws.regions.Region;
import com.amplifyframework.storage.s3.CognitoAuthProvider;
import com.appx.core.model.SocialLinksModel;
import com.google.android.exoplayer2.*;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.datepicker.CalendarDayStyle;
import com.google.common.base.Supplier;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.io.File;
import java.util.*;
import java.util.concurrent.CopyOnWriteArraySet;

import events.ListenerRegistry;
import kotlin.coroutines.*;
import kotlinx.coroutines.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Area I: the library pieces in project files, called as their libraries call them. */
@RunWith(RobolectricTestRunner.class)
public class AreaILibraryTest {

    /** A player listener that writes down the events it hears. */
    static final class Heard implements Player.Listener {
        /**
         * Kept in arrival order so a test can compare the whole sequence.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onShuffleModeEnabledChanged(boolean enabled) {
            events.add("shuffle " + enabled);
        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {
            events.add("volume " + volume + " " + muted);
        }

        @Override
        public void onCues(List<Cue> cues) {
            // Only the first cue's text is recorded.
            events.add("cues " + cues.get(0).text);
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata metadata) {
            events.add("metadata " + metadata.title);
        }
    }

    @Test
    public void playerEventsReachTheListenersOfTheListenerSet() {
        // I2, I3, I4: queued and flushed by ExoPlayer's ListenerSet
        ExoPlayer player = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        // The item's title is what the metadata event later reports, read from this player.
        player.setMediaItem(new MediaItem.Builder().setUri("https://x.org/v.mp4")
                .setMediaMetadata(new MediaMetadata.Builder().setTitle("Polity lecture 3").build()).build());
        // The iteration-finished callback does nothing; the set runs on the main looper.
        ListenerSet<Object> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (l, flags) -> { });
        Heard heard = new Heard();
        listeners.add(heard);
        // queueEvent only queues, and nobody hears anything until flushEvents, which delivers in
        // queue order.
        listeners.queueEvent(Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED, new BooleanCallback(true));
        listeners.queueEvent(Player.EVENT_DEVICE_VOLUME_CHANGED, new IntBoolCallback(7, false));
        // Case 0 with the player reads the player's media metadata; case 1 with the cue list
        // passes the cues on.
        listeners.queueEvent(Player.EVENT_MEDIA_METADATA_CHANGED, new ActionHandler<>(player, 0));
        listeners.queueEvent(Player.EVENT_CUES, new ActionHandler<>(List.of(new Cue.Builder().setText("Namaste").build()), 1));
        listeners.flushEvents();
        // The player only supplies metadata, so it is released once the events have run.
        player.release();
        assertEquals(List.of("shuffle true", "volume 7 false", "metadata Polity lecture 3", "cues Namaste"), heard.events);
    }

    @Test
    public void queuedEventGoesToTheListenersNotReleasedAndRecordsItsFlag() {
        // I10
        Heard kept = new Heard();
        Heard gone = new Heard();
        // The holder marked released must not get the event.
        ListenerRegistry.Holder keptHolder = new ListenerRegistry.Holder(kept);
        ListenerRegistry.Holder goneHolder = new ListenerRegistry.Holder(gone);
        goneHolder.released = true;
        CopyOnWriteArraySet<ListenerRegistry.Holder> holders = new CopyOnWriteArraySet<>(List.of(keptHolder, goneHolder));
        // The event is BooleanCallback's invoke with false, so each delivery records "shuffle
        // false".
        ListenerRegistry.Event event = new BooleanCallback(false)::invoke;
        // Run once with the shuffle event flag and once with -1; the kept listener hears both.
        new DownloadUpdateRunnable(holders, Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED, event, 1).run();
        new DownloadUpdateRunnable(holders, -1, event, 1).run();
        assertEquals(List.of("shuffle false", "shuffle false"), kept.events);
        // The kept holder is also marked as needing its iteration-finished call.
        assertTrue(gone.events.isEmpty() && keptHolder.needsIterationFinished);
        // -1 records no flag
        FlagSet flags = keptHolder.flags.build();
        // There were two runs but only one flag: the shuffle event is the only one in the set.
        assertEquals(1, flags.size());
        assertTrue(flags.contains(Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED));
    }

    @Test
    public void decoderScoresRoomStatementsAndStorageFactory() {
        // I6: 1 for a decoder of the format's type, else 0
        ActionHandler<Object> score = new ActionHandler<>(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build(), 0);
        // The AAC decoder matches the format's sample MIME type and scores 1; the Opus decoder
        // scores 0.
        assertEquals(1, score.getScore(MediaCodecInfo.newInstance("c2.aac", MimeTypes.AUDIO_AAC, MimeTypes.AUDIO_AAC, null, false, true, false, false, false)));
        assertEquals(0, score.getScore(MediaCodecInfo.newInstance("c2.opus", MimeTypes.AUDIO_OPUS, MimeTypes.AUDIO_OPUS, null, false, true, false, false, false)));
        // I7: Room's function runs its SQL on the database
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // create(null) gives an in-memory database; apply executes the CREATE TABLE through the
        // passed execSQL and returns null.
        assertNull(new ActionHandler<>("CREATE TABLE downloads (id INTEGER)", 0).apply((androidx.sqlite.db.SupportSQLiteDatabase) db::execSQL));
        // sqlite_master then lists the new table once.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE name = 'downloads'", null)) {
            assertEquals(1, c.getCount());
        }
        db.close();
        // I5
        CognitoAuthProvider credentials = new CognitoAuthProvider() { };
        // Case 0's create builds an object that holds the same credentials provider it was given.
        assertSame(credentials, new ActionHandler<>(credentials, 0).create(null, new Region("ap-south-1"), "notes").authProvider);
    }

    @Test
    public void taskContinuationsReportTheSentCrashReportAndCopyOutcomes() throws Exception {
        // I8: an enqueued report deletes its file and answers true; a failed enqueue answers false
        File report = File.createTempFile("crash", ".json");
        // With a run-inline executor, the successful report task answers true and its file is
        // deleted.
        assertEquals(true, Tasks.forResult(new com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId("s-1", report)).continueWith(Runnable::run, new ActionHandler<>(null, 3)).getResult());
        assertFalse(report.exists());
        // A failed task answers false.
        assertEquals(false, Tasks.forException(new IllegalStateException()).continueWith(Runnable::run, new ActionHandler<>(null, 3)).getResult());
        // I9: the outcome is copied into the completion source
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        // Runnable::run executes the continuation during continueWith, so the completion source is
        // set before the next line reads it.
        Tasks.forResult("token-9").continueWith(Runnable::run, new ActionHandler<>(ok, 9));
        assertEquals("token-9", ok.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        Exception cause = new IllegalStateException("denied");
        Tasks.forException(cause).continueWith(Runnable::run, new ActionHandler<>(failed, 9));
        // The same exception object is passed on, not a wrapper.
        assertSame(cause, failed.getTask().getException());
    }

    @Test
    public void calendarStylesComeFromTheThemesCalendarStyle() {
        // I16
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Built from the activity's theme: the day and today styles keep the calendar style
        // resources, and the paint takes the default colour of mtrl_calendar_selected_range.
        CalendarStyles styles = new CalendarStyles(activity);
        assertEquals(R.style.Widget_MaterialComponents_MaterialCalendar_Day, ((CalendarDayStyle) styles.dayStyle).styleResId);
        assertEquals(R.style.Widget_MaterialComponents_MaterialCalendar_Day_Today, ((CalendarDayStyle) styles.todayStyle).styleResId);
        assertEquals(ContextCompat.getColorStateList(activity, R.color.mtrl_calendar_selected_range).getDefaultColor(),
                ((Paint) styles.paint).getColor());
    }

    @Test
    public void componentFactoriesBuildTheirObjectsFromTheirProviders() {
        // I18
        runtime.WorkRunner runner = new runtime.WorkRunner() { };
        // Every provider returns null except the fourth, which returns runner; get builds a
        // RuntimeCore holding that runner.
        di.Provider none = () -> null;
        assertSame(runner, ((runtime.RuntimeCore) new PresenterProvider(none, none, none, (di.Provider) () -> runner, none, 0).get()).runner);
        // I20: the component's providers hand out its config
        component.ComponentConfig config = new component.ComponentConfig();
        // header hands out the config itself; arrow hands out a Pair whose first element is the
        // config.
        QualitySelectBinding component = new QualitySelectBinding(config);
        assertSame(config, ((di.Provider) component.header).get());
        assertSame(config, ((android.util.Pair<?, ?>) ((di.Provider) component.arrow).get()).first);
        // I21: the presenter, with its data providers scoped
        domain.UseCase useCase = new domain.UseCase() { };
        int[] built = {0};
        // data counts its builds: 1 on the first call, 2 on the second.
        provider.Provider data = () -> ++built[0];
        domain.Presenter presenter = (domain.Presenter) new SliderPageBinding2(() -> useCase, data, () -> null, () -> null,
                () -> null, () -> null, () -> null, data, () -> null).build();
        assertSame(useCase, presenter.useCase);
        // Two builds of dataSource compare equal, so the provider ran once and its value was
        // reused; unscoped, they would be 1 and 2.
        assertEquals(presenter.dataSource.build(), presenter.dataSource.build());
    }

    @Test
    public void socialLinksDifferMovesOnlyTheLinksThatChanged() {
        // I24: AsyncListDiffer asks the callback which refetched links are the same
        List<String> updates = new ArrayList<>();
        // Records each update as text, so the test can compare the updates as a set.
        ListUpdateCallback record = new ListUpdateCallback() {
            public void onInserted(int at, int n) { updates.add("inserted " + at); }
            public void onRemoved(int at, int n) { updates.add("removed " + at); }
            public void onMoved(int from, int to) { updates.add("moved"); }
            public void onChanged(int at, int n, Object p) { updates.add("changed " + at); }
        };
        // The diff runs inline on Runnable::run, but the result is still applied on the main
        // thread.
        AsyncListDiffer<Object> differ = new AsyncListDiffer<>(record,
                new AsyncDifferConfig.Builder<>(new SocialLinksDiffCallback()).setBackgroundThreadExecutor(Runnable::run).build());
        java.lang.reflect.Type links = new TypeToken<List<SocialLinksModel>>() { }.getType();
        differ.submitList(new Gson().fromJson("[{\"position\": 1}, {\"position\": 2}]", links));
        // Drops the insert from the first list so only the second diff is recorded.
        updates.clear();
        // Position 1 stays and 2 becomes 3, so the callback treats 3 as a new link.
        differ.submitList(new Gson().fromJson("[{\"position\": 1}, {\"position\": 3}]", links));
        // Idling the main looper applies the posted result.
        shadowOf(Looper.getMainLooper()).idle();
        // A set is compared because the removal and the insert at index 1 may come in either
        // order.
        assertEquals(Set.of("removed 1", "inserted 1"), new HashSet<>(updates));
    }

    @Test
    public void configHelperParcelWriterWritesHeadedFields() {
        // I11: SafeParcelWriter
        Parcel parcel = Parcel.obtain();
        // Each field opens with a header int holding the size in the high 16 bits and the id in
        // the low 16. writeBoolean with id 2 gives 0x00040002, size 4, followed by the value 1.
        ConfigHelper.writeBoolean(parcel, 2, true);
        // A null Boolean writes nothing, so the third int read is already the string's header.
        ConfigHelper.writeBooleanObject(parcel, 9, null);
        ConfigHelper.writeString(parcel, 3, "Polity");
        ConfigHelper.writeLong(parcel, 5, 42L);
        parcel.setDataPosition(0);
        // 0xffff0003 is id 3 with the size field 0xffff, which means the real size follows as the
        // next int.
        assertArrayEquals(new int[]{0x00040002, 1, 0xffff0003}, new int[]{parcel.readInt(), parcel.readInt(), parcel.readInt()});
        // end is that size added to the position just after it, which is where the string must
        // stop.
        int end = parcel.readInt() + parcel.dataPosition();
        assertEquals("Polity", parcel.readString());
        assertEquals(end, parcel.dataPosition());
        // writeLong with id 5 gives 0x00080005, size 8, followed by the long.
        assertEquals(0x00080005, parcel.readInt());
        assertEquals(42L, parcel.readLong());
        parcel.recycle();
    }

    @Test
    public void configHelperChecksMemoizeAndPermissionsBehaveAsTheirLibraries() {
        // I11: Guava checks, Sets.hashCodeImpl, Suppliers.memoize, the identity retry, PermissionChecker
        assertEquals("index (3) must be less than size (3)",
                assertThrows(IndexOutOfBoundsException.class, () -> ConfigHelper.checkElementIndex(3, 3)).getMessage());
        // A position index may equal the size, so 3 of 3 is allowed and returned, while an element
        // index of 3 threw.
        assertEquals(3, ConfigHelper.checkPositionIndex(3, 3));
        assertEquals("end index (1) must not be less than start index (2)",
                assertThrows(IndexOutOfBoundsException.class, () -> ConfigHelper.checkPositionIndexes(2, 1, 5)).getMessage());
        // Matches the hash that Set itself defines.
        assertEquals(Set.of("a", "b").hashCode(), ConfigHelper.hashCodeOf(Set.of("a", "b")));
        int[] calls = {0};
        Supplier memo = ConfigHelper.memoize(() -> ++calls[0]);
        // Memoized: the counter ran once, so both gets give 1.
        assertEquals(List.of(1, 1), List.of(memo.get(), memo.get()));
        // A supplier that is already memoized is returned as it is.
        assertSame(memo, ConfigHelper.memoize(memo));
        // calls[0] is 1 after the memo, so the first attempt finds 1, bumps it to 2 and throws
        // SecurityException; the retry finds 2 and returns ok.
        assertEquals("ok", ConfigHelper.callWithClearedIdentity(() -> {
            if (calls[0]++ == 1) {
                throw new SecurityException("caller");
            }
            return "ok";
        }));
        // -1 while denied, 0 once granted.
        assertEquals(-1, ConfigHelper.checkPermission(RuntimeEnvironment.getApplication(), Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(0, ConfigHelper.checkPermission(RuntimeEnvironment.getApplication(), Manifest.permission.CAMERA));
    }

    @Test
    public void configHelperCoroutineAndTextHelpersWork() {
        // I11: withContext and async/launch run their block
        Continuation<Object> caller = new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
            }
        };
        // The caller continuation has an empty context and ignores resumes; the block returns done
        // at once, so withContext returns that value directly.
        assertEquals("done", ConfigHelper.withContext(EmptyCoroutineContext.INSTANCE, (scope, c) -> "done", caller));
        boolean[] ran = {false, false};
        // On the Unconfined dispatcher the block runs during the call, so the job is already
        // completed and the flag is set.
        assertTrue(ConfigHelper.startAsync(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), EmptyCoroutineContext.INSTANCE,
                null, (scope, c) -> ran[0] = true, 3).isCompleted() && ran[0]);
        // the caller's own start, with bit 2 clear
        assertTrue(ConfigHelper.startAsync(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> ran[1] = true, 1).isCompleted() && ran[1]);
        // OkHttp durations, protobuf escaping, Kotlin char helpers
        assertEquals("  2 ms", ConfigHelper.formatDuration(1_500_000L));
        // The quote and the newline get backslash escapes, and 0xff is written as a backslash
        // followed by octal 377.
        assertEquals("a\\\"\\n\\377", ConfigHelper.escapeBytes(new ca.ByteString(new byte[]{'a', '"', '\n', (byte) 0xff})));
        // The third argument makes the comparison ignore case.
        assertTrue(ConfigHelper.charEquals('a', 'A', true) && !ConfigHelper.charEquals('a', 'A', false));
        // A no-break space counts as whitespace.
        assertTrue(ConfigHelper.isWhitespace('\u00a0'));
        // Radixes run from 2 to 36, so 37 is rejected.
        assertThrows(IllegalArgumentException.class, () -> ConfigHelper.checkRadix(37));
    }
}
