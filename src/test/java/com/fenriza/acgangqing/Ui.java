package com.fenriza.acgangqing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** Helpers for Start and the tests. */
public final class Ui {
    private Ui() {
    }

    /** Frames come only as main-looper time passes, so animations take their real time. */
    public static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs ms of main-looper time a frame at a time: a paused choreographer draws at the end of each idleFor. */
    public static void run(long ms) {
        for (; ms > 0; ms -= 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms)));
        }
    }

    /** The first view of the type in the tree, depth first, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
