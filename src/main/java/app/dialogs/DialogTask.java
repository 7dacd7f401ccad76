/*
 * Runs one of two blocking jobs for a GiftBoxFragment, chosen by mode. Mode 0 walks through 101
 * progress steps with random pauses and posts each step to the UI thread, then posts a follow-up
 * action. Any other mode waits 1.5 seconds and then either builds a last-step alert whose OK
 * button goes to ForwardClickListener, or lets the fragment show its finished dialog, depending on
 * forceCross.
 */
package app.dialogs;

import android.util.Log;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.MyApplication;

import free.stumble.guys.gems.crates.spins.R;

import java.util.Random;

import progress.ProgressRunnable;
import app.helpers.RemoteConfigValues;

public final class DialogTask implements Runnable {
    public final int mode;
    public final GiftBoxFragment fragment;

    @Override
    public final void run() {
        int step = 0;
        switch (mode) {
            case 0: {
                Fragment fragment = this.fragment;
                fragment.getClass();
                try {
                    // Upper bound in milliseconds for each pause, read from remote config with
                    // 1000 as the default.
                    Long maxFlowWait = RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "maxFlowWaitMs", 1000L);
                    while (step <= 100) {
                        int max = maxFlowWait.intValue();
                        // nextInt(max - 100 + 1) + 100 gives a pause from 100 to max ms inclusive;
                        // with the default 1000 that is 100 to 1000 ms, so the 101 steps take
                        // roughly 10 to 101 seconds. A max below 100 makes the bound zero or
                        // negative, and nextInt throws IllegalArgumentException out of run.
                        Thread.sleep(new Random().nextInt((max - 100) + 1) + 100);
                        // Checked on every step because the fragment can be detached while this
                        // thread sleeps; skipped steps still advance the counter.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ProgressRunnable(step, 1, fragment));
                        }
                        step++;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (fragment.getActivity() != null) {
                    // Posted after the loop, so it is queued behind every progress update this
                    // thread sent.
                    fragment.getActivity().runOnUiThread(new androidx.activity.DeferredAction(fragment, 5));
                }
                break;
            }
            default: {
                GiftBoxFragment fragment = this.fragment;
                fragment.getClass();
                try {
                    Thread.sleep(1500L);
                    if (fragment.forceCross) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

                        builder.setTitle(R.string.game_process_laststep_dialog_title);

                        // Preluăm textul din JSON
                        String msg = MyApplication.instance.mainActivity.jsonData.optString("process_laststep_dialog_text");
                        // The keyword entry is the only format argument, so a pattern that asks
                        // for more arguments throws, and the catch below logs it.
                        String formattedText = String.format(msg, MyApplication.instance.mainActivity.jsonData.opt("keyword"));

                        AlertController.AlertParams params = builder.P;
                        params.mMessage = formattedText;
                        // Cancelable, so back or an outside touch can close the dialog without
                        // reaching the OK listener.
                        params.mCancelable = true;

                        builder.setPositiveButton(R.string.ok, new ForwardClickListener(fragment));
                        builder.show();
                    } else {
                        fragment.showFinishedDialog();
                    }
                } catch (Exception e) {
                    Log.e("error", "last step dialog not shown", e);
                }
                break;
            }
        }
    }

    public DialogTask(GiftBoxFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
