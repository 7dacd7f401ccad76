/*
 * Routes clicks from several screens through one View.OnClickListener and picks the behaviour by
 * an integer action code fixed at construction. Code 0 treats the target as a GiftBoxFragment and
 * tries to show a rewarded ad from a chain of ad networks. Code 1 submits a LoginFragment's
 * username, and code 2 empties a ClearField's text. Any other code toggles masking on a
 * PasswordToggle. Each branch casts the target to the type its code expects, so a constructor pair
 * that doesn't match throws ClassCastException on click.
 */
package app.dialogs;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.MyApplication;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;

import forminputs.ClearField;
import forminputs.PasswordToggle;
import free.stumble.guys.gems.crates.spins.R;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the password
     * toggle.
     */
    public final int action;

    /**
     * Object the click acts on; its runtime type must match action, because each branch casts it
     * directly.
     */
    public final Object target;

    public ClickDispatcher(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            // Networks are tried in a fixed order: AdMob with a primary unit id, IronSource, AdMob
            // with a fallback unit id, Appodeal, then StartApp's rewarded ad and its fallback. The
            // first one that is ready shows, and the shown flag stops the rest.
            case 0: {
                Fragment fragment = (GiftBoxFragment) target;
                AdManager adManager = MyApplication.instance.adManager;
                boolean shown = false;
                // Try each ad network in turn until one shows a rewarded ad
                if (MyApplication.instance.mainActivity != null) {
                    if (!adManager.isAdMobBlocked()) {
                        RewardedAd rewardedAd = adManager.rewardedAd;
                        // The loaded AdMob ad shows here only if its unit id is in the primary
                        // list; an ad from the fallback list waits until IronSource has been
                        // tried.
                        if (rewardedAd != null
                                && adManager.adConfig.primaryRewardedUnitIds.contains(rewardedAd.getAdUnitId())) {
                            adManager.rewardedAd.show(MyApplication.instance.mainActivity, adManager.rewardListener);
                            shown = true;
                        }
                    }
                    // IronSource is skipped entirely when its app key is null.
                    if (!shown && adManager.adConfig.ironSourceAppKey != null
                            && IronSource.isRewardedVideoAvailable()) {
                        IronSource.showRewardedVideo();
                        shown = true;
                    }
                    if (!shown && !adManager.isAdMobBlocked()) {
                        RewardedAd rewardedAd = adManager.rewardedAd;
                        if (rewardedAd != null
                                && adManager.adConfig.fallbackRewardedUnitIds.contains(rewardedAd.getAdUnitId())) {
                            adManager.rewardedAd.show(MyApplication.instance.mainActivity, adManager.rewardListener);
                            shown = true;
                        }
                    }
                    // 128 is Appodeal's rewarded video ad type
                    if (!shown && adManager.adConfig.appodealAppKey != null && Appodeal.isLoaded(128)) {
                        Appodeal.show(MyApplication.instance.mainActivity, 128);
                        shown = true;
                    }
                    if (!shown && adManager.adConfig.startAppId != null) {
                        StartAppAd startAppAd = adManager.startAppRewardedAd;
                        if (startAppAd != null && startAppAd.isReady()) {
                            adManager.startAppRewardedAd.showAd(adManager.startAppRewardedListener);
                            shown = true;
                        } else {
                            StartAppAd fallbackAd = adManager.startAppFallbackAd;
                            if (fallbackAd != null && fallbackAd.isReady()) {
                                adManager.startAppFallbackAd.showAd(adManager.startAppFallbackListener);
                                shown = true;
                            }
                        }
                    }
                }
                // Also reached when mainActivity is null, so the user gets an error whenever no ad
                // was shown.
                if (!shown) {
                    Toast.makeText(fragment.getActivity(), R.string.play_again_error, Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 1:
                ((LoginFragment) target).submitUsername();
                break;
            case 2: {
                ClearField clearField = (ClearField) target;
                EditText editText = clearField.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Called after the clear so the ClearField sees the emptied field; a null
                    // editText makes the whole click do nothing.
                    clearField.refreshState();
                }
                break;
            }
            default: {
                PasswordToggle passwordToggle = (PasswordToggle) target;
                TextView field = passwordToggle.editText;
                if (field != null) {
                    // Read before the transformation changes, because setting a transformation
                    // method can move the cursor; -1 means no selection and is skipped below.
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = passwordToggle.editText;
                    // A field masked by PasswordTransformationMethod is unmasked by clearing the
                    // method; any other state, including some other transformation, becomes
                    // masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.editText.setTransformationMethod(null);
                    } else {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Keep the cursor where it was after switching the transformation
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshState();
                }
                break;
            }
        }
    }
}
