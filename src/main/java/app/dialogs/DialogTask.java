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
        int mode = this.mode;
        int step = 0;
        switch (mode) {
            case 0: {
                Fragment fragment = this.fragment;
                int initialValue = GiftBoxFragment.INITIAL_VALUE;
                fragment.getClass();
                try {
                    Long maxFlowWait = RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "maxFlowWaitMs", Long.valueOf(1000));
                    while (step <= 100) {
                        int max = maxFlowWait.intValue();
                        Thread.sleep(new Random().nextInt((max - 100) + 1) + 100);
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ProgressRunnable(step, 1, fragment));
                        }
                        step++;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new androidx.activity.DeferredAction(fragment, 5));
                }
                break;
            }
            default: {
                GiftBoxFragment fragment2 = this.fragment;
                int initialValue = GiftBoxFragment.INITIAL_VALUE;
                fragment2.getClass();
                try {
                    Thread.sleep(1500L);
                    if (fragment2.forceCross) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment2.getActivity());

                        builder.setTitle(R.string.game_process_laststep_dialog_title);

                        // Preluăm textul din JSON
                        String msg = MyApplication.instance.mainActivity.jsonData.optString("process_laststep_dialog_text");
                        String formattedText = String.format(msg, MyApplication.instance.mainActivity.jsonData.opt("keyword"));

                        AlertController.AlertParams params = builder.P;
                        params.mMessage = formattedText;
                        params.mCancelable = true;

                        builder.setPositiveButton(R.string.ok, new ForwardClickListener(fragment2));
                        builder.show();
                    } else {
                        fragment2.showFinishedDialog();
                    }
                } catch (Exception e2) {
                    Log.e("error", "last step dialog not shown", e2);
                }
                break;
            }
        }
    }

    public DialogTask(GiftBoxFragment giftBoxFragment, int i) {
        this.mode = i;
        this.fragment = giftBoxFragment;
    }
}
