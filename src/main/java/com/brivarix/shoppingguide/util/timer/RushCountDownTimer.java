package com.brivarix.shoppingguide.util.timer;

import android.os.CountDownTimer;

/**
 * The countdown of one rush item; callers supply onTick and onFinish.
 */
public abstract class RushCountDownTimer extends CountDownTimer {

    public RushCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
