/*
 * Runnable that CalendarSelectFinishListener posts to close the listener's activity when the
 * handler runs it.
 */
package com.velvadex.velvadex.calendar;

class DelayedFinishTask implements Runnable {
    final CalendarSelectFinishListener listener;

    DelayedFinishTask(CalendarSelectFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.finish();
    }
}
