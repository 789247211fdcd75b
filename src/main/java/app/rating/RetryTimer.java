package app.rating;

import android.os.CountDownTimer;

/**
 * After the countdown ends, the presenter is flagged as timed out and the review is reported as
 * shown.
 */
class RetryTimer extends CountDownTimer {
    final RateOrderPresenterImpl presenter;

    RetryTimer(RateOrderPresenterImpl presenter, long j, long j2) {
        super(j, j2);
        this.presenter = presenter;
    }

    // Marks the review as shown so the screen closes on the next attach.
    @Override
    public void onFinish() {
        // Clearing the reference stops attachView and destroy from cancelling a finished timer.
        this.presenter.timer = null;
        this.presenter.timedOut = true;
        this.presenter.presenterModel.markDisplayed();
    }

    @Override
    public void onTick(long j) {
    }
}
