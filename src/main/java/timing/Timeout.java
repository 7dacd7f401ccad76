package timing;

import android.os.CountDownTimer;

import com.MainActivity;

/** Caps the wait for the start-up ad: when it runs out, the flow goes on to the login screen. */
public final class Timeout {
    public final CountDownTimer timer;

    public Timeout(final MainActivity activity, long millis) {
        timer = new CountDownTimer(millis, millis) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                MainActivity.postToUiThread(activity);
            }
        };
        timer.start();
    }
}
