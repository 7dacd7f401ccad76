/*
 * Counts down one day in one-second ticks, writes the time left as hours, minutes and seconds into
 * the given TextView, and clears it when the day runs out.
 */
package app.dialogs;

import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public final class CountdownTimer extends CountDownTimer {

    public final TextView txtCountdown;

    public CountdownTimer(TextView textView) {
        super(DateUtils.DAY_IN_MILLIS, DateUtils.SECOND_IN_MILLIS);
        this.txtCountdown = textView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Minutes and seconds subtract the whole hours and whole minutes already counted; for
        // example, 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, shown as
        // "01:02:05".
        String text = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        txtCountdown.setText(text);
    }

    @Override
    public final void onFinish() {
        txtCountdown.setText("");
    }
}
