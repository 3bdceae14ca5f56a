package com.alratec.scavenger;

import android.os.CountDownTimer;

/**
 * Both callbacks are empty, so a started timer counts down without any visible effect. The
 * protected constructor limits creation to this package and to subclasses.
 */
public class MyCountDownTimer extends CountDownTimer {


    /**
     * @param millisInFuture The number of millis in the future from the call
     *  to {@link #start()} until the countdown is done and {@link #onFinish()}
     *  is called.
     * @param countDownInterval The interval along the way to receive
     *  {@link #onTick(long)} callbacks.
     */
    protected MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
