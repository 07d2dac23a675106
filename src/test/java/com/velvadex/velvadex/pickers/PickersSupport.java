/*
 * Shared by the picker tests: reset belongs in @Before so each test starts with fresh backend
 * state and empty app preferences. result checks that a picker closed itself with code 200 and
 * returns its result intent. field reads a private member of a screen or view by reflection,
 * searching up the class chain.
 */
package com.velvadex.velvadex.pickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.util.AppPreferences;

import java.lang.reflect.Field;

/** What the picker tests share: a fresh backend and preferences, a screen's field, its result. */
final class PickersSupport {

    /**
     * Static helpers only; never instantiated.
     */
    private PickersSupport() {
    }

    /** Starts the backend, resets its state and clears the app's preferences (caches, histories). */
    static void reset() throws Exception {
        AppTestSupport.startBackend();
        // Starting the backend first, then resetting it, drops orders and recorded calls left by
        // earlier tests.
        BackendServer.state().reset();
        // The app keeps its preferences in one static instance.
        Field prefs = AppPreferences.class.getDeclaredField("prefs");
        // The field is static, so get(null) below reads it; commit() writes synchronously, so the
        // preferences are empty before any picker launches.
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(null)).edit().clear().commit();
    }

    /** The picker finished with result code 200; its result intent. */
    static Intent result(Activity picker) {
        // The picker must have called finish() itself; the result code and intent are what it set
        // before that.
        assertTrue(picker.isFinishing());
        assertEquals(200, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object target, String name) {
        // Walks from the runtime class up to Object; the first class declaring the name wins, so a
        // subclass field hides a superclass field of the same name.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // The cast is unchecked: a wrong type only fails, with ClassCastException, where
                // the caller assigns the value.
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // No class in the chain declares the name.
        throw new IllegalArgumentException(name);
    }
}
