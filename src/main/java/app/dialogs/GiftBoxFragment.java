/*
 * Runs a gift box screen: onViewCreated wires ad listeners, reads prize and feature flags from
 * remote config, shows the user's name, gems and tickets, and sets the box image and buttons.
 * While tickets remain the box bounces; once they run out the play-again button appears and the
 * continue button becomes a collect button. The dialog methods take the user through the start,
 * last-step, finished and rating steps, and most end paths go through openFinishFragment to
 * FinishFragment. Flags and crossPromoPackage are set in onViewCreated and read later by
 * showLastStepDialog, onRatingSelected and openCrossPromoApp, so those need the view to exist
 * first.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AttentionRunnable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import admanager.ContinueClickListener;

import app.helpers.RemoteConfigValues;

import com.MyApplication;
import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import free.stumble.guys.gems.crates.spins.R;

import giftutils.CircleTransform;

import imageloader.ImageLoader;
import imageloader.ImageRequest;
import imageloader.LoadRequest;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import mediation.IronSourceAdapter;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.json.JSONObject;

import rating.RatingListener;

import store.StoreUtils;

import utils.AppUtils;

/**
 * Also acts as the RatingListener, so rating answers come back here and decide between a promo
 * dialog, the store rate page or the finish screen.
 */
public class GiftBoxFragment extends BaseFragment implements RatingListener {

    public LottieAnimationView animationView;
    public View rootView;
    public TextView gemsText;
    public TextView ticketsText;
    public KonfettiView confettiView;
    public Button continueButton;
    public Button playAgainButton;
    public static final int INITIAL_VALUE;
    /**
     * Guard for playRevealEffect: while true the reveal is skipped. resetGiftBox clears it, and
     * updateGiftState sets it when no tickets are left.
     */
    public boolean giftReady = false;
    /**
     * Raised by one on each resetGiftBox call; its value picks which of three box images is shown.
     */
    public int boxOpenCount = 0;
    /**
     * Holds the last-step dialog so dismissDialog can close it.
     */
    public AlertDialog dialog;
    public int prizeAmount;
    /**
     * Set in onViewCreated from remote config, with defaults of 1, 50 and 10.
     */
    public int prizeMin = 0;
    public int prizeMax = 0;
    public int prizeFactor = 0;
    public boolean isInTournament = false;
    public boolean incentiveEnabled = false;
    public boolean isDailyTournament = false;
    /**
     * True when the current ad network had a rewarded ad loaded at the last showLastStepDialog
     * call.
     */
    public boolean networkReady = false;
    public boolean ctLowerEnabled = false;
    public boolean rewardShown = false;
    /**
     * After onViewCreated this is the first package in the configured comma list that is not
     * installed, or null.
     */
    public String crossPromoPackage;
    public boolean forceCross = false;
    /**
     * Network name from remote config; cross promotion is offered only when the current network
     * ranks after it in AdManager.networkPriority.
     */
    public String crossPromoOnlyAfterNetwork;
    public boolean forceRt = false;
    public boolean promoEnabled = false;
    public boolean rateIncentive = false;
    /**
     * JSON text that maps each promo rule to a percent weight; parsed in onRatingSelected.
     */
    public String promoKey;
    public boolean forceCtRestart = false;
    public AppCompatImageView giftImage;
    public boolean restartCancelled = false;
    public boolean resetOnRestart = false;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Plays only once per box: the flag is set first, so a second tap before resetGiftBox does
     * nothing. Vibration is done only when the user setting allows it, and the swing animation
     * always follows.
     */
    public static void playRevealEffect(GiftBoxFragment fragment) {
        if (!fragment.giftReady) {
            fragment.giftReady = true;
            if (AppUtils.isVibrationEnabled(MyApplication.instance.mainActivity)) {
                Vibrator vibrator = (Vibrator) MyApplication.instance.mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Timings start with a 0 ms delay, then nine random segments of at most 150 ms
                    // each, so the pattern lasts at most 1350 ms. The amplitudes alternate 0 (off)
                    // with random strengths from 50 to 150, and -1 means the pattern plays once
                    // with no repeat.
                    vibrator.vibrate(VibrationEffect.createWaveform(
                            new long[]{
                                    0,
                                    AppUtils.randomInt(0, 150),
                                    AppUtils.randomInt(0, 150),
                                    AppUtils.randomInt(0, 150),
                                    AppUtils.randomInt(0, 150),
                                    AppUtils.randomInt(0, 150),
                                    AppUtils.randomInt(0, 150),
                                    AppUtils.randomInt(0, 150),
                                    AppUtils.randomInt(0, 150),
                                    AppUtils.randomInt(50, 150)
                            },
                            new int[]{
                                    0,
                                    AppUtils.randomInt(50, 150),
                                    0,
                                    AppUtils.randomInt(50, 150),
                                    0,
                                    AppUtils.randomInt(50, 150),
                                    0,
                                    AppUtils.randomInt(50, 150),
                                    0,
                                    AppUtils.randomInt(100, 150)
                            },
                            -1));
                } else {
                    // Devices before API 26 have no waveforms, so they get one fixed 700 ms buzz.
                    vibrator.vibrate(700);
                }
            }

            // Short 50 ms swings repeated 16 times shake the box; the callback with mode 0 runs
            // when they end.
            YoYo.with(Techniques.Swing)
                    .duration(50)
                    .repeat(16)
                    .onEnd(new GiftAnimationCallback(fragment, 0))
                    .playOn(fragment.giftImage);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_box, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        MyApplication app = MyApplication.instance;
        AdManager adManager = app.adManager;
        boolean adManagerReady;
        // With no ad manager the activity is recreated and no listeners are set, but the rest of
        // the setup still runs on this view.
        if (adManager != null) {
            adManagerReady = true;
        } else {
            // Without an ad manager the activity is recreated
            Activity activity = app.mainActivity;
            if (activity != null) {
                activity.recreate();
            }
            adManagerReady = false;
        }
        if (adManagerReady) {
            // Ad state changes and rewards both report back to this fragment through these
            // listeners.
            MyApplication.instance.adManager.setStateListener(new AdStateListener(this));
            MyApplication.instance.adManager.setRewardListener(new RewardTask(this));
        }
        confettiView = rootView.findViewById(R.id.konfettiView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ConfettiLayoutListener(this));

        TextView textView = rootView.findViewById(R.id.txtUsername);
        textView.setText(MyApplication.instance.mainActivity.sharedState.username);

        ImageView avatarImageView = getView().findViewById(R.id.imgAvatar);
        // Loads the bundled game logo into the avatar view, center-cropped and cut to a circle by
        // CircleTransform.
        ImageRequest request = new ImageRequest(ImageLoader.getInstance(), null, R.drawable.game_logo);
        request.deferred = true;
        LoadRequest.Builder options = request.requestBuilder;
        options.centerCrop = true;
        options.centerCropGravity = Gravity.CENTER;
        request.transform(new CircleTransform());
        request.into(avatarImageView, null);

        // Config values are read as longs and cast to int.
        prizeMin = (int) RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "prizeMin", 1L).longValue();
        prizeMax = (int) RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "prizeMax", 50L).longValue();
        prizeFactor = (int) RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "prizeFactor", 10L).longValue();

        gemsText = rootView.findViewById(R.id.txtPlayAgain);
        gemsText.setText(String.valueOf(MyApplication.instance.mainActivity.sharedState.gems));

        ticketsText = rootView.findViewById(R.id.txtTickets);
        ticketsText.setText(String.valueOf(MyApplication.instance.mainActivity.sharedState.tickets));

        giftImage = rootView.findViewById(R.id.imgGift);
        giftImage.setOnClickListener(new com.appodeal.consent.view.TapListener(this, 1));

        continueButton = rootView.findViewById(R.id.btnBoxContinue);
        continueButton.setOnClickListener(new ContinueClickListener(this, 1));

        playAgainButton = rootView.findViewById(R.id.btnPlayAgain);
        playAgainButton.setOnClickListener(new ClickDispatcher(this, 0));

        // resetGiftBox also ends with updateGiftState, so the state is applied twice. The second
        // call matters: resetGiftBox clears giftReady, and only that call sets it back when no
        // tickets are left. With tickets left, the bounce is started by both calls.
        updateGiftState();
        resetGiftBox();

        // Each flag counts as on only when its config value is exactly 1; the defaults decide the
        // result when the key is absent.
        incentiveEnabled = RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "incEnabled", 0L) == 1L;

        ctLowerEnabled = RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "ctLower", 1L) == 1L;

        crossPromoPackage = RemoteConfigValues.getString(MyApplication.instance.remoteConfig, "crossPromotion", null);

        // Keep the first promoted package that is not installed yet
        PackageManager packageManager = MyApplication.instance.mainActivity.getPackageManager();
        String notInstalledPackage = null;
        // For example, with "a,b" where a is installed and b is not, b is kept. If every listed
        // package is installed, or the key is absent, the field ends up null.
        if (crossPromoPackage != null) {
            for (String packageName : Arrays.asList(crossPromoPackage.split(","))) {
                boolean appInstalled = false;
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, so appInstalled stays false for it.
                    packageManager.getPackageInfo(packageName, 0);
                    appInstalled = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (!appInstalled) {
                    notInstalledPackage = packageName;
                    break;
                }
            }
        }
        crossPromoPackage = notInstalledPackage;
        forceCross = RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "forceCross", 1L) == 1L;
        crossPromoOnlyAfterNetwork = RemoteConfigValues.getString(MyApplication.instance.remoteConfig, "crossPromoOnlyAfterNetwork", null);

        forceRt = RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "forceRT", 0L) == 1L;
        rateIncentive = RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "rateInc", 0L) == 1L;
        forceCtRestart = RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "forceCtRestartProcess", 0L) == 1L;
        promoEnabled = RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "promoEnabled", 0L) == 1L;
        promoKey = RemoteConfigValues.getString(MyApplication.instance.remoteConfig, "promoKey", "");

        // Safe mode overrides the config: incentives, forced rating, promo codes and cross
        // promotion are all switched off, whatever remote config says.
        if (MyApplication.instance.mainActivity.safeMode) {
            incentiveEnabled = false;
            forceRt = false;
            rateIncentive = false;
            promoEnabled = false;
            crossPromoPackage = null;
        }
    }

    public final void showStartDialog() {
        // Safe mode builds its message from a string resource with gems and keyword. Otherwise the
        // template comes from jsonData with gems, username and keyword. Both use
        // ActionClickListener mode 0 for OK, and Cancel just closes the dialog.
        if (MyApplication.instance.mainActivity.safeMode) {
            AlertDialog startDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_sm_start)
                    .setMessage(String.format(getString(R.string.dialog_title_sm_confirm), MyApplication.instance.mainActivity.sharedState.gems, MyApplication.instance.mainActivity.jsonData.optString("keyword")))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new ActionClickListener(this, 0))
                    .create();
            startDialog.show();
        } else {
            // optString gives an empty template when the key is missing, and opt gives null for a
            // missing keyword, which String.format prints as "null".
            String message = String.format(
                    MyApplication.instance.mainActivity.jsonData.optString("profile_dialog_text_start"),
                    MyApplication.instance.mainActivity.sharedState.gems,
                    MyApplication.instance.mainActivity.sharedState.username,
                    MyApplication.instance.mainActivity.jsonData.opt("keyword")
            );

            AlertDialog startDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_start)
                    .setMessage(message)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new ActionClickListener(this, 0))
                    .create();
            startDialog.show();
        }
    }

    /**
     * Waits one second, bounces for one second, then hands over to the callback with mode 1.
     */
    public final void playBounceAnimation() {
        YoYo.with(Techniques.Bounce)
                .delay(1000)
                .duration(1000)
                .onEnd(new GiftAnimationCallback(this, 1))
                .playOn(giftImage);
    }

    public final void updateGiftState() {
        // Any positive ticket count keeps the box playable. At zero the box shows the gems image,
        // and giftReady is set so a tap can no longer start the reveal.
        if (MyApplication.instance.mainActivity.sharedState.tickets > 0) {
            playAgainButton.setVisibility(View.GONE);
            rootView.findViewById(R.id.txtTapBox).setVisibility(View.VISIBLE);
            continueButton.setText(R.string.btnContinue);
            playBounceAnimation();
        } else {
            playAgainButton.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.txtTapBox).setVisibility(View.GONE);
            playAgainButton.post(new AttentionRunnable(this, 5));
            continueButton.setText(R.string.game_collect_btn);
            giftImage.setImageResource(R.drawable.gems1);
            giftReady = true;
        }
    }

    public final void resetGiftBox() {
        // The counter is raised before the tests, so the images cycle like this: 1 box1, 2 box2, 3
        // box3, 4 box2, 5 box1, 6 box3, with multiples of 3 taking priority over even numbers.
        if ((++boxOpenCount) % 3 == 0) {
            giftImage.setImageResource(R.drawable.box3);
        } else if (boxOpenCount % 2 == 0) {
            giftImage.setImageResource(R.drawable.box2);
        } else {
            giftImage.setImageResource(R.drawable.box1);
        }

        rootView.findViewById(R.id.txtGiftResult).setVisibility(View.GONE);
        rootView.findViewById(R.id.imgGiftResult).setVisibility(View.GONE);
        // Continue stays disabled until something else turns it back on after the next box is
        // opened.
        continueButton.setEnabled(false);
        giftReady = false;

        updateGiftState();
    }

    public final void showFinishedDialog() {
        // Any failure here is swallowed, such as a bad format template or a detached fragment, and
        // then no dialog appears. The dialog cannot be cancelled, so only OK (RatingDialogListener
        // mode 0) leaves it.
        try {
            String messageAfter = String.format(
                    MyApplication.instance.mainActivity.jsonData.optString("process_finished_dialog_text"),
                    MyApplication.instance.mainActivity.jsonData.opt("keyword")
            );

            AlertDialog finishedDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.game_process_finished_dialog_title)
                    .setMessage(messageAfter)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new RatingDialogListener(this, 0))
                    .create();
            finishedDialog.show();
        } catch (Exception ignored) {
        }
    }

    public final void showLastStepDialog(boolean afterD30) {
        String networkName = MyApplication.instance.adManager.getNetworkName();
        AdManager adManager = MyApplication.instance.adManager;
        boolean rewardedReady;
        // Each network reports rewarded readiness in its own way: ironSource also needs to be
        // initialized, and an unknown network name counts as not ready.
        if ("admob".equals(networkName)) {
            rewardedReady = adManager.admob.rewardedLoaded;
        } else if ("ironsource".equals(networkName)) {
            IronSourceAdapter ironSource = adManager.ironSource;
            rewardedReady = ironSource.initialized && ironSource.rewardedAvailable;
        } else if ("startapp".equals(networkName)) {
            rewardedReady = adManager.startApp.rewardedLoaded;
        } else if ("appodeal".equals(networkName)) {
            rewardedReady = adManager.appodeal.rewardedLoaded;
        } else {
            rewardedReady = false;
        }
        networkReady = rewardedReady;
        // Once a rewarded ad has been ready, incentiveEnabled stays true on later calls, because
        // it is only ever ORed here.
        incentiveEnabled = incentiveEnabled || rewardedReady;
        boolean availableCrossPromotion;
        // Example with priority [admob, ironsource, appodeal]: current appodeal (index 2) and
        // configured admob (index 0) allow cross promo, since 0 < 2; current admob does not. A
        // current network missing from the list allows it, and a configured name missing from the
        // list blocks it.
        if (crossPromoPackage == null) {
            availableCrossPromotion = false;
        } else if (crossPromoOnlyAfterNetwork == null) {
            availableCrossPromotion = true;
        } else {
            // A known current network must come after the configured one in the priority list
            List<String> networks = AdManager.networkPriority;
            int networkIndex = networks.indexOf(networkName);
            if (networkIndex == -1) {
                availableCrossPromotion = true;
            } else {
                int afterIndex = networks.indexOf(crossPromoOnlyAfterNetwork);
                availableCrossPromotion = afterIndex != -1 && afterIndex < networkIndex;
            }
        }
        // When neither an incentive nor cross promotion is possible, the plain safe text is shown
        // with RatingDialogListener mode 1. Otherwise ConsentAcceptListener is told whether cross
        // promotion is available.
        if (incentiveEnabled || availableCrossPromotion) {
            String message = String.format(MyApplication.instance.mainActivity.jsonData.optString("process_laststep_dialog_text"), MyApplication.instance.mainActivity.jsonData.opt("keyword"));
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.game_process_laststep_dialog_title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new ConsentAcceptListener(this, availableCrossPromotion));
            // Only this case adds a Cancel button; without it the non-cancellable dialog can only
            // be left through OK.
            if (afterD30) {
                builder.setNegativeButton(R.string.cancel, new NoOpDialogListener());
            }
            dialog = builder.create();
            dialog.show();
        } else {
            dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.game_process_laststep_dialog_title)
                    .setMessage(getString(R.string.game_process_laststep_dialog_text_safe))
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new RatingDialogListener(this, 1))
                    .create();
            dialog.show();
        }
    }

    /**
     * Negative and neutral answers are logged and go straight to the finish screen, with no store
     * page or promo.
     */
    @Override
    public final void onRatingNegative() {
        MyApplication.instance.analytics.logEvent(null, "RATING_ANSWER_NEGATIVE");
        openFinishFragment();
    }

    @Override
    public final void onRatingNeutral() {
        MyApplication.instance.analytics.logEvent(null, "RATING_ANSWER_NEUTRAL");
        openFinishFragment();
    }

    @Override
    public final void onRatingSelected(int stars) {
        try {
            // The event name carries the star count, e.g. RATING_ANSWER_5. RATED is saved whatever
            // the score.
            MyApplication.instance.analytics.logEvent(null, "RATING_ANSWER_" + String.valueOf(stars));
            getActivity().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putBoolean("RATED", true).apply();
            // Scores below minRating (default 4) only get a thank-you dialog with
            // ActionClickListener mode 1; the store page and promo are skipped.
            if (stars < RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "minRating", 4L)) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.rating_dialog_rated)
                        .setMessage(R.string.rating_dialog_rated_text)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new ActionClickListener(this, 1))
                        .create();
                alertDialog.show();
            } else {
                if (promoEnabled) {
                    String promoCode = "";
                    Random rand = new Random();
                    // chance is a number from 0 to 99. It picks the rule whose running weight
                    // range holds it, taking keys in the order keys() returns them. Example:
                    // {"A":30,"B %code%":70} with chance 45 skips A (range 0 to 29) and picks B
                    // (range 30 to 99). If the weights sum below 100, or the JSON fails to parse,
                    // the rule stays empty.
                    int chance = rand.nextInt(100);

                    String promoCodeRule = "";
                    try {
                        JSONObject promoRules = new JSONObject(promoKey);
                        Iterator<String> iterator = promoRules.keys();
                        int sum = 0;
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            int value = promoRules.getInt(key);
                            if (chance >= sum && chance < sum + value) {
                                promoCodeRule = key;
                                break;
                            }
                            sum += value;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (promoCodeRule.contains("%code%")) {
                        // The code is the first five characters of a random UUID, upper-cased, so
                        // it is made of hex digits.
                        promoCode = UUID.randomUUID().toString().substring(0, 5).toUpperCase();
                        promoCodeRule = promoCodeRule.replace("%code%", promoCode);
                    }

                    String messagePromo = MyApplication.instance.mainActivity.jsonData.optString("rating_dialog_promo_text");
                    if (!"".equals(promoCodeRule)) {
                        // With a rule, the keyword template is used; promoCode is still empty when
                        // the rule had no %code%, and the double spaces left behind are collapsed.
                        messagePromo = MyApplication.instance.mainActivity.jsonData.optString("rating_dialog_promo_text_keyword").replace("%code%", promoCode).replace("  ", " ");
                    }

                    SpannableString spannableString = new SpannableString(messagePromo);
                    try {
                        // Bolds the text from the last "(" to the last ")". If either is missing,
                        // an index is -1, setSpan throws, and the text stays plain.
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), messagePromo.lastIndexOf("("), messagePromo.lastIndexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.rating_dialog_promo_title)
                            .setMessage(spannableString)
                            .setCancelable(false);
                    // With a rule, the button carries the rule text (code already filled in) to
                    // ClipboardCopyListener. Without one, OK goes to RatingDialogListener mode 2.
                    if (!"".equals(promoCodeRule)) {
                        builder.setPositiveButton(R.string.copy_continue_button, new ClipboardCopyListener(this, promoCodeRule));
                    } else {
                        builder.setPositiveButton(R.string.ok, new RatingDialogListener(this, 2));
                    }

                    AlertDialog promoDialog = builder.create();
                    promoDialog.show();
                    // Returning here skips the store rate page; the promo dialog's button decides
                    // what happens next.
                    return;
                }

                // Any exception in this method, for instance a detached activity, is swallowed,
                // and then no dialog or navigation takes place.
                StoreUtils.openRatePage(getActivity());
                openFinishFragment();
            }
        } catch (Exception ignored) {
        }
    }

    public final void openFinishFragment() {
        // Does nothing when the fragment is detached or the activity has no fragment container.
        if (getActivity() != null && getActivity().findViewById(R.id.fragmentContainer) != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, 0, 0);
            transaction.replace(R.id.fragmentContainer, new FinishFragment(), "FinishFragment");
            // Kept on the back stack, so Back returns to this gift box screen.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public final void openCrossPromoApp() {
        String packageName = crossPromoPackage;
        PackageManager packageManager = MyApplication.instance.mainActivity.getPackageManager();
        // Checks again at tap time. If the app has been installed since onViewCreated, the
        // finished dialog is shown instead of the store.
        boolean appInstalled = false;
        try {
            packageManager.getPackageInfo(packageName, 0);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (appInstalled) {
            showFinishedDialog();
        } else {
            StoreUtils.openAppPage(MyApplication.instance.mainActivity, crossPromoPackage);
            if (getActivity() != null) {
                // The store page opens first; RestartDialogAction is then posted to the UI thread,
                // if the fragment is still attached.
                getActivity().runOnUiThread(new RestartDialogAction(this));
            }
        }
    }

    /** Shows the rewarded ad the way the play-again button does; its reward comes back through RewardTask. */
    public void reloadAd() {
        new ClickDispatcher(this, 0).onClick(playAgainButton);
    }

    /** Closes the current dialog and goes on to the finish screen. */
    public void dismissDialog() {
        // Dismisses only when the dialog exists and is still showing; the finish screen is opened
        // either way.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        openFinishFragment();
    }
}
