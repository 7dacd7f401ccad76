/*
 * Runs MainActivity's launch flow under Robolectric against a local MockWebServer that answers the
 * store page requests; setUp points ConfigFetchListener at this server. Each scenario is set up
 * through remote config defaults, stored SETTINGS flags and the default locale. Results are read
 * from views, the latest dialog, started intents, analytics events and server requests. Loading
 * runs in background work and posts back to the main thread, so tests idle the main looper or poll
 * with waitFor before they assert.
 */
package com;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.net.ConfigFetchListener;

import com.google.android.gms.tasks.Tasks;

import free.stumble.guys.gems.crates.spins.R;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import model.ConfigResult;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The default locale is saved so that tearDown can restore it after a test switches to German.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        server.start();
        // Store page requests go to the mock server, with the package name appended after id=.
        ConfigFetchListener.storePageUrl = server.url("/store?id=").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        Locale.setDefault(locale);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 800 times with 25 ms sleeps, about 20 seconds, and idles the main looper
        // each round so that posted results are delivered; the final assert fails if the condition
        // never held.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static MainActivity launch() {
        // setup drives the activity through create, start and resume before the looper is idled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static SharedPreferences settings() {
        return MyApplication.instance.getSharedPreferences("SETTINGS", 0);
    }

    private static void setConfig(String key, Object value) {
        MyApplication.instance.remoteConfig.setDefaultsAsync(Collections.singletonMap(key, value));
    }

    private static List<String> events() {
        return MyApplication.instance.analytics.events;
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Marks privacy as accepted and queues one empty 200 answer for the store page, so launch
     * skips the privacy screen and ends at the login view.
     */
    private MainActivity toLogin() throws InterruptedException {
        settings().edit().putBoolean("PRIVACY_ACCEPTED", true).commit();
        server.enqueue(new MockResponse());
        MainActivity activity = launch();
        waitFor(() -> activity.findViewById(R.id.btnLogin) != null);
        return activity;
    }

    @Test
    public void launchShowsPrivacyScreen() {
        MainActivity activity = launch();
        assertNotNull(activity.findViewById(R.id.txtDisclosureLinks));
        assertTrue(events().contains("PRIVACY_SCREEN_SHOWN"));
    }

    @Test
    public void consentDialogAtLaunchAsksUmpForTheForm() {
        MainActivity activity = launch();
        AlertDialog consent = dialog();
        assertEquals(activity.getString(R.string.consent_dialog_title), String.valueOf(shadowOf(consent).getTitle()));
        // Accepting the consent dialog requests a form; none is available here, so a failure
        // message is logged under the Consent tag.
        consent.getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("consent form not loaded: No consent form available", ShadowLog.getLogsForTag("Consent").get(0).msg);
    }

    @Test
    public void redirectDialogOpensTheOtherAppsStorePage() {
        // A redirect to another package replaces the privacy screen with a non-cancelable dialog
        // that mentions the current year; its positive button opens that package's market page.
        setConfig("appRedirect", "com.other.app");
        MainActivity activity = launch();
        AlertDialog dialog = dialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(message(dialog).contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        assertNull(activity.findViewById(R.id.txtDisclosureLinks));
        dialog.getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.other.app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void redirectToOwnPackageKeepsTheFlow() {
        // A redirect naming the app's own package leaves the privacy screen in place.
        setConfig("appRedirect", "free.stumble.guys.gems.crates.spins");
        assertNotNull(launch().findViewById(R.id.txtDisclosureLinks));
    }

    @Test
    public void requiredVersionGoesThroughUpdateCheck() {
        // A required version of 4 does not stop the flow; the privacy screen still appears.
        setConfig("requiredVersion", 4);
        assertNotNull(launch().findViewById(R.id.txtDisclosureLinks));
    }

    @Test
    public void privacyLinksAndContinue() throws Exception {
        server.enqueue(new MockResponse());
        MainActivity activity = launch();
        TextView links = activity.findViewById(R.id.txtDisclosureLinks);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        // The first link opens the privacy URL; the second shows a dialog whose disclosure text
        // mentions username and has no markup left.
        spans[0].onClick(links);
        assertEquals(activity.getString(R.string.privacy_url), shadowOf(activity).getNextStartedActivity().getDataString());
        spans[1].onClick(links);
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogDisclosureText)).getText().toString();
        assertTrue(text.contains("username") && !text.contains("<"));

        View button = activity.findViewById(R.id.btnContinue);
        // Continue hides itself, shows the progress bar, stores and logs the acceptance, and
        // loading then reaches login.
        button.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.INVISIBLE, button.getVisibility());
        assertTrue(settings().getBoolean("PRIVACY_ACCEPTED", false));
        assertTrue(events().contains("PRIVACY_ACCEPTED"));
        waitFor(() -> activity.findViewById(R.id.btnLogin) != null);
    }

    @Test
    public void noAnswerFromStoreShowsNoInternetDialog() throws Exception {
        settings().edit().putBoolean("PRIVACY_ACCEPTED", true).commit();
        // With the server down the store request fails, so after the consent dialog a no-internet
        // dialog appears and login is not reached.
        server.shutdown();
        MainActivity activity = launch();
        AlertDialog consent = dialog();
        waitFor(() -> dialog() != consent);
        assertTrue(message(dialog()).startsWith("No internet connection"));
        assertNull(activity.findViewById(R.id.btnLogin));
    }

    @Test
    public void failedBackendAnswerShowsNoInternetDialog() {
        MainActivity activity = launch();
        AlertDialog consent = dialog();
        // A failed fetch fed straight to the listener shows the no-internet dialog without any
        // store request.
        new ConfigFetchListener(activity).onComplete(Tasks.forException(new IOException("offline")));
        assertNotSame(consent, dialog());
        assertTrue(message(dialog()).startsWith("No internet connection"));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void returningUserGoesToLoginWithoutPrivacyScreen() throws Exception {
        MainActivity activity = toLogin();
        assertFalse(events().contains("PRIVACY_SCREEN_SHOWN"));
        // The request path is the configured prefix followed by the package name.
        assertEquals("/store?id=" + activity.getPackageName(), server.takeRequest().getPath());
        // the loading runs once: a later check starts no second chain
        assertFalse(activity.checkPrivacyAndLoad());
        // The pause gives a second chain time to reach the server before the count is checked.
        Thread.sleep(300);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void loginNeedsNameThenShowsTutorialConnectingAndGiftBox() throws Exception {
        MainActivity activity = toLogin();
        EditText name = activity.findViewById(R.id.editTextLogin);
        // A whitespace-only name gets the empty-username message and no login event.
        name.setText("  ");
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(activity.getString(R.string.empty_username), message(dialog()));
        assertFalse(events().contains("login"));

        name.setText("Sam");
        activity.findViewById(R.id.btnLogin).performClick();
        AlertDialog tutorial = dialog();
        assertEquals(activity.jsonData.optString("dialog_tutorial_text"), message(tutorial));
        assertFalse(message(tutorial).isEmpty());
        assertEquals("Sam", activity.sharedState.username);
        // The login event's params sit at the same index as the event name and carry the username.
        assertEquals("Sam", MyApplication.instance.analytics.params.get(events().indexOf("login")).getString("username"));

        // Confirming the tutorial leads to a connecting dialog that closes before the gift view
        // appears; back from there returns to login.
        tutorial.getButton(BUTTON_POSITIVE).performClick();
        waitFor(() -> dialog() != tutorial);
        AlertDialog connecting = dialog();
        assertEquals(activity.getString(R.string.dialog_text_connecting), message(connecting));
        waitFor(() -> !connecting.isShowing() && activity.findViewById(R.id.imgGift) != null);
        activity.onBackPressed();
        assertNotNull(activity.findViewById(R.id.btnLogin));
    }

    @Test
    public void keyboardSendSubmitsTheName() throws Exception {
        MainActivity activity = toLogin();
        EditText name = activity.findViewById(R.id.editTextLogin);
        name.setText("Sam");
        // The send action on the name field does the same as tapping login.
        name.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("Sam", activity.sharedState.username);
        assertEquals(activity.jsonData.optString("dialog_tutorial_text"), message(dialog()));
    }

    @Test
    public void messagesFollowLanguageWithEnglishFallbackAndSafeMode() {
        setConfig("smEnabled", 0);
        setConfig("messages", "{\"en\":{\"safe\":{\"a\":\"en safe\",\"b\":\"en b\"},\"unsafe\":{\"a\":\"en unsafe\"}},"
                + "\"de\":{\"safe\":{\"a\":\"de safe\"}}}");
        MainActivity activity = launch();
        // With smEnabled 0 and English, a reads the en unsafe text. After a result built with true
        // under German, the de safe set applies, and b, which is absent there, is not filled from
        // English.
        assertEquals("en unsafe", activity.jsonData.optString("a"));
        Locale.setDefault(Locale.GERMAN);
        new ConfigFetchListener(activity).onComplete(Tasks.forResult(new ConfigResult(true, null)));
        assertEquals("de safe", activity.jsonData.optString("a"));
        assertEquals("", activity.jsonData.optString("b"));
    }

    @Test
    public void missingStorePageWithBackendUrlOffersIt() throws Exception {
        // A 404 from the store page plus a result naming a package gives a non-cancelable dialog
        // that opens that package's market page.
        server.enqueue(new MockResponse().setResponseCode(404));
        MainActivity activity = launch();
        AlertDialog consent = dialog();
        new ConfigFetchListener(activity).onComplete(Tasks.forResult(new ConfigResult(false, "com.moved.app")));
        waitFor(() -> dialog() != consent);
        assertFalse(shadowOf(dialog()).isCancelable());
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.moved.app", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
