/*
 * Drives ScheduledHandler callbacks on the main looper. start resets the counter and posts the
 * single tick runnable. Each tick increments count and reports it, then either calls end or
 * reposts itself after period milliseconds.
 */
package cn.rallera.cplibrary.util.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程定时器：start 后等 initialDelay 毫秒第一次 post，之后每 period 毫秒一次；
 * times 为 0 时一直执行到 cancel，大于 0 时执行满 times 次后回调 end 并停止。
 */
public class ScheduledTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScheduledHandler scheduledHandler;
    private final int initialDelay, period, times;
    private int count;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            count++;
            scheduledHandler.post(count);
            // With times set to 3, posts 1, 2 and 3 run, and the third tick calls end without
            // reposting.
            if (times > 0 && count >= times) {
                scheduledHandler.end();
            } else {
                handler.postDelayed(this, period);
            }
        }
    };

    public ScheduledTimer(ScheduledHandler scheduledHandler, int initialDelay, int period, int times) {
        this.scheduledHandler = scheduledHandler;
        this.initialDelay = initialDelay;
        this.period = period;
        this.times = times;
    }

    public void start() {
        // Removing pending ticks first keeps repeated start calls from running two chains at once.
        cancel();
        count = 0;
        handler.postDelayed(tick, initialDelay);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
