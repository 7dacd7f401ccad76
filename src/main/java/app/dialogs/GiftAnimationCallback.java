/*
 * Runs when a YoYo animation on the gift box screen calls back, and mode picks the action. Mode 0
 * reveals the prize: it plays confetti and, if sound is enabled, a sound, then swaps in the gem
 * image and draws a prize. It then moves the prize into the shared Stats, updates the counters and
 * enables the continue button. Any other mode plays the gift's bounce again while the gift is not
 * yet ready.
 */
package app.dialogs;

import android.animation.Animator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.MyApplication;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import free.stumble.guys.gems.crates.spins.R;

import confetti.PartySystem;

import giftstats.Stats;

import utils.AppUtils;

public final class GiftAnimationCallback implements YoYo.AnimatorCallback
{
    public final GiftBoxFragment owner;
    public final int mode;

    public GiftAnimationCallback(GiftBoxFragment owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }

    @Override
    public final void call(Animator animator)
    {
        switch (this.mode)
        {
            case 0: {
                GiftBoxFragment fragment = owner;
                fragment.animationView = fragment.rootView.findViewById(R.id.animationConfetti);
                fragment.animationView.setVisibility(View.VISIBLE);
                // start the confetti animation
                fragment.animationView.playAnimation();

                Context context = MyApplication.instance.mainActivity;

                if (AppUtils.isSoundEnabled(context))
                {
                    MediaPlayer mp = MediaPlayer.create(context, R.raw.sound);
                    // MediaPlayer.create returns null when no player can be made, so the sound is
                    // then skipped. The player is released once the sound has played.
                    if (mp != null) {
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                    }
                }

                // Stop every confetti system.
                for (PartySystem s : fragment.confettiView.systems) s.enabled = false;

                fragment.giftImage.setImageResource(R.drawable.gems1);

                YoYo.with(Techniques.RubberBand).duration(500)
                        .playOn(fragment.giftImage);

                // The prize is a random draw between prizeMin and prizeMax, multiplied by
                // prizeFactor; for example, a draw of 3 with a factor of 10 gives 30 gems.
                fragment.prizeAmount = AppUtils.randomInt(fragment.prizeMin, fragment.prizeMax) * fragment.prizeFactor;

                // The reward goes into the shared Stats held by the main activity: one ticket is
                // spent and the prize is added, so 100 gems and 2 tickets with a prize of 30
                // become 130 gems and 1 ticket.
                Stats state = MyApplication.instance.mainActivity.sharedState;
                int newGems = (state.gems + fragment.prizeAmount);
                int newTickets = state.tickets - 1;
                state.gems = newGems;
                state.tickets = newTickets;

                TextView txtGiftResult = fragment.rootView.findViewById(R.id.txtGiftResult);
                txtGiftResult.setVisibility(View.VISIBLE);
                // The amount is shown with a leading plus sign, for example +30.
                txtGiftResult.setText("+" + Integer.toString(fragment.prizeAmount));

                fragment.rootView.findViewById(R.id.imgGiftResult).setVisibility(View.VISIBLE);

                fragment.gemsText.setText(String.valueOf(newGems));
                fragment.ticketsText.setText(String.valueOf(newTickets));

                YoYo.with(Techniques.BounceInDown).duration(500)
                        .playOn(fragment.gemsText);

                // Continue is enabled only after the stats and labels have been updated, and
                // updateGiftState runs last.
                fragment.continueButton.setEnabled(true);

                fragment.updateGiftState();
                return;
            }

            default: {
                GiftBoxFragment fragment = owner;
                if (!fragment.giftReady) {
                    fragment.playBounceAnimation();
                }
                return;
            }
        }
    }
}
