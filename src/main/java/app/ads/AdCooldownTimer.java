/*
 * Countdown that ignores ticks and, when it finishes, sets AdManager.canInitiateNewAction back to
 * true, ending the cooldown after an interstitial.
 */
package app.ads;

import android.os.CountDownTimer;

public class AdCooldownTimer extends CountDownTimer {
    public AdCooldownTimer(long millis, long countDownInterval) {
        super(millis, countDownInterval);
    }

    @Override
    public void onTick(long l) { }

    @Override
    public void onFinish() {
        AdManager.canInitiateNewAction = true;
    }
}
