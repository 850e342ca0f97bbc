/*
 * Checks that IntervalCountdown calls onTick once per interval and then onFinish, and that cancel
 * stops it. Robolectric's main looper is paused, so idleFor moves its clock and runs only the
 * callbacks due in that span, which makes the event lists exact.
 */
package com.bridenor.shoppingguide.ui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bridenor.shoppingguide.ui.widget.dialog.global.popup.IntervalCountdown;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntervalCountdownTest {

    private final List<String> events = new ArrayList<>();

    private IntervalCountdown countdown(long total, long interval) {
        return new IntervalCountdown(total, interval) {
            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                events.add("tick");
            }
        };
    }

    @Test
    public void ticksEachIntervalThenFinishes() {
        countdown(3000, 1000).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // Three ticks for 3000 ms at 1000 ms steps; 3500 ms runs past the finish.
        assertEquals("[tick, tick, tick, finish]", events.toString());
    }

    @Test
    public void cancelStopsTheTicks() {
        IntervalCountdown timer = countdown(3000, 1000);
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        timer.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Two ticks within 1500 ms means the first tick comes at start. After cancel, a further
        // 3000 ms adds neither a tick nor the finish.
        assertEquals("[tick, tick]", events.toString());
    }
}
