package com.velvadex.velvadex;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the backend replacement started once per JVM, screens started as the
 * app starts them, and waiting for answers that come back on the main thread.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void startBackend() {
        try {
            BackendServer.ensureStarted();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Turns ButterKnife's click debounce back on. The flag is static and comes back only through a
     * runnable posted to the main looper, which a test ending right after a click leaves unrun.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; false after timeoutMs. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * From now on, answers that the app hands to the main thread wait in the queue returned, which
     * the test runs when it likes; releaseReplies goes back to the main looper.
     */
    public static java.util.Queue<Runnable> holdReplies() {
        java.util.Queue<Runnable> held = new java.util.concurrent.ConcurrentLinkedQueue<>();
        rx.Scheduler scheduler = rx.schedulers.Schedulers.from(held::add);
        rx.android.plugins.RxAndroidPlugins.getInstance().reset();
        rx.android.plugins.RxAndroidPlugins.getInstance().registerSchedulersHook(new rx.android.plugins.RxAndroidSchedulersHook() {
            @Override
            public rx.Scheduler getMainThreadScheduler() {
                return scheduler;
            }
        });
        rx.android.schedulers.AndroidSchedulers.reset();
        return held;
    }

    public static void releaseReplies() {
        rx.android.plugins.RxAndroidPlugins.getInstance().reset();
        rx.android.schedulers.AndroidSchedulers.reset();
    }

    /** Runs the answers held for timeoutMs, or until the condition holds; the condition's last value. */
    public static boolean runHeld(java.util.Queue<Runnable> held, BooleanSupplier condition, long timeoutMs) {
        return waitFor(() -> {
            for (Runnable reply = held.poll(); reply != null; reply = held.poll()) {
                reply.run();
            }
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    /** Starts a screen with the intent given, through create, start and resume. */
    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }

    /** The intent that the screen started last, checked to name the expected screen. */
    public static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen that the last started intent of from names, with that intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return launch(expected, started(from, expected));
    }

    /**
     * A finger's tap at the middle of the word shown in a window (root: its decor view), after
     * scrolling the word into view as a user would. The tap goes to whatever lies under the word,
     * so it fails when the control that should take it has no size there.
     */
    public static void tapWord(View root, String word) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = findWord(root, word);
        assertNotNull("no word shown: " + word, text);
        tapWord(root, text);
    }

    /** The same, on the word that text shows (where the same word stands more than once). */
    public static void tapWord(View root, TextView text) {
        String word = text.getText().toString();
        text.requestRectangleOnScreen(new Rect(0, 0, text.getWidth(), text.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        int[] origin = new int[2];
        text.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        Layout layout = text.getLayout();
        float x = at[0] - origin[0] + text.getTotalPaddingLeft() + (layout.getLineLeft(0) + layout.getLineRight(0)) / 2;
        float y = at[1] - origin[1] + text.getTotalPaddingTop() + layout.getLineBottom(0) / 2f;
        org.junit.Assert.assertTrue(word + " is not on the screen at " + x + "," + y,
                text.getHeight() > 0 && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static TextView findWord(View view, String word) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findWord(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
