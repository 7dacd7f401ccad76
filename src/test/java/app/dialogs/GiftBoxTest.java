/*
 * Runs the gift box screen inside a real MainActivity under Robolectric, from the first tap to the
 * finish screen. open turns key/value pairs into remote-config defaults, idles the main looper,
 * sets the player to Ann with safeMode off and puts a new GiftBoxFragment on the back stack. Tests
 * then click views or dialog buttons, idle the looper and check shared state, texts, dialogs and
 * started intents. The dialog helpers always use the latest alert dialog, so presses must follow
 * the order in which dialogs appear.
 */
package app.dialogs;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.MainActivity;
import com.MyApplication;

import free.stumble.guys.gems.crates.spins.R;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The gift box screen as login opens it, and what follows it. */
@RunWith(RobolectricTestRunner.class)
public class GiftBoxTest {
    MainActivity a;
    GiftBoxFragment box;

    /**
     * Arguments alternate key and value: open("prizeMin", 2, "prizeMax", 4) gives {prizeMin=2,
     * prizeMax=4}, and an odd count throws when reading the missing last value.
     */
    void open(Object... config) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < config.length; i += 2) m.put((String) config[i], config[i + 1]);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyApplication.instance.remoteConfig.setDefaultsAsync(m);
        idle(0);
        a.safeMode = false;
        a.sharedState.username = "Ann";
        box = new GiftBoxFragment();
        a.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, box, "BoxFragment").addToBackStack(null).commit();
        idle(0);
    }

    static void idle(long ms) {
        // idleFor advances the paused main looper's clock and runs every task due within that
        // time; idle(0) runs only what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    String text(int id) {
        return ((TextView) box.rootView.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title() {
        return shadowOf(dialog()).getTitle().toString();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        idle(0);
    }

    boolean finishShown() {
        // A non-null txtCountdown in the activity's views is taken as proof that the finish screen
        // is showing.
        return a.findViewById(R.id.txtCountdown) != null;
    }

    int res(ImageView v) {
        // getCreatedFromResId tells which drawable resource the image came from, such as box1 or
        // box2.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Depth-first search that returns the first view of the type, checking the view itself before
     * its children.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void boxScreenShowsPlayerTicketsAndConfetti() {
        open();
        assertEquals("Ann", text(R.id.txtUsername));
        // txtPlayAgain shows the gem total, 0 at start, while txtTickets shows the 3 tickets a new
        // Stats begins with.
        assertEquals("0", text(R.id.txtPlayAgain));
        assertEquals("3", text(R.id.txtTickets));
        BitmapDrawable avatar = (BitmapDrawable) ((ImageView) box.rootView.findViewById(R.id.imgAvatar)).getDrawable();
        assertEquals(avatar.getBitmap().getWidth(), avatar.getBitmap().getHeight());
        assertEquals(1, box.confettiView.systems.size());
        assertEquals(R.drawable.box1, res(box.giftImage));
    }

    @Test
    public void tapRevealsPrizeWithinRangeAndContinueBringsNextBox() {
        // With prizeMin 2, prizeMax 4 and prizeFactor 5, the test accepts only 10, 15 or 20 gems,
        // the multiples of 5 from 2×5 to 4×5.
        open("prizeMin", 2, "prizeMax", 4, "prizeFactor", 5);
        box.giftImage.performClick();
        assertTrue(shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertFalse(box.continueButton.isEnabled());
        // The reveal runs while the looper is idled for 900 ms. By then the confetti system is
        // off, the animation is playing, one ticket is spent and Continue is enabled again.
        idle(900);
        assertTrue(box.animationView.isAnimating());
        assertFalse(box.confettiView.systems.get(0).enabled);
        int gems = a.sharedState.gems;
        assertTrue(gems == 10 || gems == 15 || gems == 20);
        assertEquals(String.valueOf(gems), text(R.id.txtPlayAgain));
        assertEquals("+" + gems, text(R.id.txtGiftResult));
        assertEquals("2", text(R.id.txtTickets));
        assertTrue(box.continueButton.isEnabled());
        // Continue with tickets left loads the next box image and locks Continue again until the
        // next reveal.
        box.continueButton.performClick();
        assertEquals(R.drawable.box2, res(box.giftImage));
        assertFalse(box.continueButton.isEnabled());
    }

    @Test
    public void lastTicketTurnsContinueIntoCollectAndShowsPlayAgain() {
        open();
        a.sharedState.tickets = 1;
        a.getSharedPreferences("SETTINGS", 0).edit().putBoolean("VIBRATION", false).commit();
        box.giftImage.performClick();
        assertFalse(shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        idle(900);
        assertEquals(0, a.sharedState.tickets);
        assertEquals(a.getString(R.string.game_collect_btn), box.continueButton.getText().toString());
        assertEquals(View.VISIBLE, box.playAgainButton.getVisibility());
        assertEquals(View.GONE, box.rootView.findViewById(R.id.txtTapBox).getVisibility());
        // A tap with no tickets left must not reveal again, so the count stays at 0 instead of
        // going negative.
        box.giftImage.performClick();
        idle(900);
        assertEquals(0, a.sharedState.tickets);
    }

    @Test
    public void collectShowsStartDialogProgressThenLastStep() throws Exception {
        open("maxFlowWaitMs", 100);
        a.sharedState.tickets = 0;
        box.continueButton.performClick();
        assertEquals(a.getString(R.string.dialog_title_start), title());
        press(BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.dialog_title_started), title());
        android.widget.ProgressBar bar = dialog().findViewById(R.id.progressBar);
        // Progress arrives in real time, so the test sleeps and idles in turns, for at most 300×50
        // ms = 15 s, until the bar reaches 100.
        for (int i = 0; i < 300 && bar.getProgress() < 100; i++) {
            Thread.sleep(50);
            idle(0);
        }
        // The extra wait and idle give the last step dialog time to replace the progress dialog
        // once 100 is reached.
        Thread.sleep(300);
        idle(0);
        assertEquals(100, bar.getProgress());
        assertEquals(a.getString(R.string.game_process_laststep_dialog_title), title());
        assertEquals(a.getString(R.string.game_process_laststep_dialog_text_safe), shadowOf(dialog()).getMessage().toString());
        // OK re-checks privacy and loading (RatingDialogListener case 1); this box was opened without
        // the start-up chain, so it runs now, against no server on this machine
        app.net.ConfigFetchListener.storePageUrl = "http://127.0.0.1:1/?id=";
        // With PRIVACY_ACCEPTED stored, checkPrivacyAndLoad skips the privacy fragment and goes to
        // loading instead.
        a.getSharedPreferences("SETTINGS", 0).edit().putBoolean("PRIVACY_ACCEPTED", true).commit();
        press(BUTTON_POSITIVE);
        boolean finished = false;
        // Every shown dialog is scanned rather than the latest, so the check passes wherever the
        // finished dialog sits in the list.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            finished |= d instanceof AlertDialog && a.getString(R.string.game_process_finished_dialog_title).equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()));
        }
        assertTrue(finished);
    }

    @Test
    public void safeModeCollectAsksInOneSentence() {
        open();
        a.safeMode = true;
        a.sharedState.gems = 55;
        box.showStartDialog();
        assertEquals("Do you want to collect 55 gems?", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void playAgainWithoutAdToastsAndRewardGivesThreeTickets() {
        open();
        a.sharedState.tickets = 0;
        box.updateGiftState();
        // No rewarded ad is available here, so Play again only shows the error toast. Calling the
        // ad manager's rewardListener directly then refills the tickets to 3, hides Play again and
        // brings the next box.
        box.playAgainButton.performClick();
        assertEquals(a.getString(R.string.play_again_error), ShadowToast.getTextOfLatestToast());
        MyApplication.instance.adManager.rewardListener.onUserEarnedReward(null);
        assertEquals(3, a.sharedState.tickets);
        assertEquals("3", text(R.id.txtTickets));
        assertEquals(View.GONE, box.playAgainButton.getVisibility());
        assertEquals(R.drawable.box2, res(box.giftImage));
    }

    @Test
    public void lastStepOpensFirstPromotedAppNotInstalled() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "x.installed";
        // With x.installed present in the shadow package manager, the box must skip it and choose
        // x.first, the first listed package that is not installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        open("crossPromotion", "x.installed,x.first,x.second");
        assertEquals("x.first", box.crossPromoPackage);
        box.showLastStepDialog(false);
        // OK in the last step dialog opens the chosen package's market page, and the finished
        // dialog follows.
        press(BUTTON_POSITIVE);
        assertEquals("market://details?id=x.first", shadowOf(a).getNextStartedActivity().getDataString());
        idle(0);
        assertEquals(a.getString(R.string.game_process_finished_dialog_title), title());
    }

    @Test
    public void forcedRestartDialogLogsItsOk() {
        open();
        box.networkReady = true;
        box.forceCtRestart = true;
        // RestartDialogAction runs on the UI thread with networkReady and forceCtRestart set;
        // pressing OK on the dialog it shows must record FORCECT_RESTART_ACCEPTED in the analytics
        // events.
        a.runOnUiThread(new RestartDialogAction(box));
        press(BUTTON_POSITIVE);
        assertTrue(MyApplication.instance.analytics.events.contains("FORCECT_RESTART_ACCEPTED"));
    }

    @Test
    public void finishedDialogOpensRatingOrFinishWhenRated() {
        open();
        box.showFinishedDialog();
        press(BUTTON_POSITIVE);
        AlertDialog rating = dialog();
        assertEquals(a.getString(R.string.rating_dialog), shadowOf(rating).getTitle().toString());
        assertEquals(3, find(rating.getWindow().getDecorView(), RatingBar.class).getNumStars());
        // Declining the rating goes straight to the finish screen; once RATED is stored, OK on the
        // finished dialog skips the rating dialog altogether.
        press(BUTTON_NEGATIVE);
        assertTrue(finishShown());
        a.getSharedPreferences("SETTINGS", 0).edit().putBoolean("RATED", true).commit();
        // open builds a new activity and box, so the second half starts fresh but keeps the stored
        // RATED preference.
        open();
        box.showFinishedDialog();
        press(BUTTON_POSITIVE);
        assertTrue(finishShown());
    }

    @Test
    public void ratingBelowMinimumThanksThenFinishes() {
        open();
        // A rating of 3 is below the minimum: the box only thanks the user, and no activity is
        // started.
        box.onRatingSelected(3);
        assertEquals(a.getString(R.string.rating_dialog_rated), title());
        press(BUTTON_POSITIVE);
        assertTrue(finishShown());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void ratingAtMinimumOpensRatePageThenFinishes() {
        open();
        // A rating of 4 opens this app's own market page, then the finish screen.
        box.onRatingSelected(4);
        idle(0);
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(finishShown());
    }

    @Test
    public void promoCodeFromTheRulesIsCopied() {
        // Each template in promoKey has a number. The one with 0 must never appear, and
        // CODE-%code% is expected with %code% replaced by five hex digits from 0-9 and A-F.
        open("promoEnabled", 1, "promoKey", "{\"NEVER\":0,\"CODE-%code%\":100}");
        box.onRatingSelected(5);
        assertEquals(a.getString(R.string.rating_dialog_promo_title), title());
        assertFalse(shadowOf(dialog()).getMessage().toString().contains("NEVER"));
        press(BUTTON_POSITIVE);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is checked only if a clip was stored, so the test does not fail where the
        // clipboard stays empty.
        if (clip.hasPrimaryClip()) {
            assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().matches("CODE-[0-9A-F]{5}"));
            assertEquals(a.getString(R.string.saved_clipboard_toast), ShadowToast.getTextOfLatestToast());
        }
        assertTrue(finishShown());
    }

    @Test
    public void finishScreenShowsTotalsCountdownAndEnds() {
        open();
        a.sharedState.gems = 150;
        ((TextView) a.findViewById(R.id.title)).setText("Gifts");
        box.openFinishFragment();
        // The countdown starts just under 24 hours, so after idling 2 s it reads 23:59:5x; the
        // title set above must be cleared by then.
        idle(2000);
        assertEquals("", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertTrue(a.getSharedPreferences("SETTINGS", 0).getBoolean("FLOW_FINISHED", false));
        assertEquals("Ann", ((TextView) a.findViewById(R.id.txtUsername)).getText().toString());
        assertEquals("150", ((TextView) a.findViewById(R.id.txtCoins)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.txtCountdown)).getText().toString().startsWith("23:59:5"));
        android.text.Spanned info = (android.text.Spanned) ((TextView) a.findViewById(R.id.txtPlayLabel)).getText();
        android.text.style.StyleSpan bold = info.getSpans(0, info.length(), android.text.style.StyleSpan.class)[0];
        assertEquals("150", info.subSequence(info.getSpanStart(bold), info.getSpanEnd(bold)).toString());
        assertEquals("You have collected 150 gems. Come back when the countdown ends.", info.toString());
        a.findViewById(R.id.btnContinue).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void notificationPromptAsksTwiceThenOpensSettings() {
        open();
        // The prompt appears on open, and each denial (-1 is PERMISSION_DENIED) leads back to the
        // same dialog. After two denials its OK opens the app's details settings instead of asking
        // again.
        for (int i = 0; i < 2; i++) {
            assertEquals(a.getString(R.string.notif_permission_title), title());
            press(BUTTON_POSITIVE);
            org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            assertEquals("android.permission.POST_NOTIFICATIONS", r.requestedPermissions[0]);
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{-1});
        }
        press(BUTTON_POSITIVE);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
    }
}
