/*
 * Checks that Helper.setTimeout runs a task once after its delay and that clearTimeout stops a
 * pending one, moving time forward only by idling the Robolectric main looper.
 */
package com.selmero.recetaland;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {
    @Test
    public void setTimeoutRunsOnceAfterItsDelayUnlessCleared() {
        AtomicInteger ran = new AtomicInteger();
        AtomicInteger cleared = new AtomicInteger();
        Helper.setTimeout(ran::incrementAndGet, 1000);
        Object handle = Helper.setTimeout(cleared::incrementAndGet, 1000);

        // At 999 ms, one short of the 1000 ms delay, nothing has run yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, ran.get());
        Helper.clearTimeout(handle);
        // Clearing null, or a value that is not a timeout handle, must not throw.
        Helper.clearTimeout(null);
        Helper.clearTimeout("not a timeout");

        // Five more seconds run the first task exactly once and the cleared one never.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, ran.get());
        assertEquals(0, cleared.get());
    }
}
