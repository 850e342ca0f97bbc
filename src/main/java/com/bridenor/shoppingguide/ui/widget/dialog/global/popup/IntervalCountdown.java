/*
 * Runs a countdown on the thread whose Looper the handler binds to. start sets a deadline and
 * posts a message, and each handled message either calls onFinish once the time is up or calls
 * onTick and posts itself again, lined up with the interval. The handler, start and cancel all
 * lock the same instance, and cancel stops the chain by setting a flag and removing pending
 * messages.
 */
package com.bridenor.shoppingguide.ui.widget.dialog.global.popup;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown that calls onTick every interval and onFinish when the time is up.
 */
public abstract class IntervalCountdown {


    /**
     * Absolute end time on the elapsedRealtime clock. scheduleTimer sets it and every tick reads
     * it, so changes to the wall clock do not move it.
     */
    private long deadline;

    private boolean cancelled = false;
    private boolean paused = false;

    public IntervalCountdown(long millisInFuture, long countInterval) {
        // Intervals over one second add 15 ms: 60000 with an interval of 2000 becomes 60015, while
        // 60000 with 1000 stays 60000.
        this.totalTime = countInterval > 1000 ? millisInFuture + 15 : millisInFuture;
        this.countDownInterval = countInterval;
    }

    private final long totalTime;
    private final long countDownInterval;

    public abstract void onFinish();

    public abstract void onTick(final long millisUntilFinished);


    public final synchronized void start() {
        scheduleTimer(totalTime);
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            synchronized (IntervalCountdown.this) {
                if (cancelled || paused) {
                    return;
                }
                final long millisUntilFinished = deadline - SystemClock.elapsedRealtime();

                if (millisUntilFinished <= 0) {
                    onFinish();
                } else {
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisUntilFinished);
                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countDownInterval;

                    // Example: an interval of 1000 and an onTick taking 2500 ms give -1500, then
                    // -500, then a delay of 500 ms.
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };

    private synchronized IntervalCountdown scheduleTimer(final long millisInFuture) {
        // Clearing the flag lets a countdown that was cancelled be started again.
        cancelled = false;
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            deadline = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(1));
        }
        return this;
    }


    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

}
