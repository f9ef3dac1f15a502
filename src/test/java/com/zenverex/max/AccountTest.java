/*
 * Drives the account screens under Robolectric against the local server that the ApiStub rule
 * starts for each test. A test opens MainActivity on a tab, clicks views, and follows each
 * activity the app starts with nextScreen, which builds that activity from the started intent.
 * Network replies arrive on other threads, so checks wait with ApiStub.await, which idles the main
 * looper until a condition holds. Sent requests are checked through the server's request log as
 * path plus query. openTab, nextScreen and backHome share the home controller, so openTab must
 * come first in any test that uses the other two.
 */
package com.zenverex.max;

import static com.zenverex.max.ApiStub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenverex.max.manager.InputValidator;
import com.zenverex.max.mvc.activity.AccountLoginActivity;
import com.zenverex.max.mvc.activity.AccountRegisterActivity;
import com.zenverex.max.mvc.activity.EmailVerifyCodeActivity;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.SinglePageActivity;
import com.zenverex.max.ui.dialogs.ConfirmDialog;
import com.zenverex.max.ui.dialogs.InputDialog;
import com.zenverex.max.util.IntentRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A fresh ApiStub for each test: a new server on a free port, with the app's server setting
     * pointed at it, stopped after the test.
     */
    @Rule
    public ApiStub api = new ApiStub();

    /**
     * Set by openTab. nextScreen and backHome dereference it, so they throw a NullPointerException
     * if no tab was opened.
     */
    private ActivityController<MainActivity> home;

    private MainActivity openTab(int tab) {
        home = ApiStub.home(tab);
        return home.get();
    }

    /** The screen the given one starts next, once it has started it; the home goes to the background meanwhile. */
    private <T extends Activity> T nextScreen(Activity from, Class<T> type) {
        // Pausing only when leaving the home matches a real launch; when leaving a later screen,
        // the home is already paused.
        if (from == home.get()) home.pause();
        return ApiStub.next(from, type);
    }

    private MainActivity backHome() {
        home.resume();
        // Runs the work that onResume queued, so the home's account views are current before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return home.get();
    }

    @Test
    public void signUpWithACodeLogsIn() {
        MainActivity main = openTab(4);
        main.findViewById(R.id.ddKT).performClick();
        // The click on ddKT in tab 4 must start AccountRegisterActivity, which ApiStub.next
        // asserts.
        AccountRegisterActivity signUp = nextScreen(main, AccountRegisterActivity.class);
        ((EditText) signUp.findViewById(R.id.dhap)).setText("nova@example.com");
        ((EditText) signUp.findViewById(R.id.dDAD)).setText("secret123");
        signUp.findViewById(R.id.dGHN).performClick();

        EmailVerifyCodeActivity verify = nextScreen(signUp, EmailVerifyCodeActivity.class);
        // The dGHN click must have sent a code request for the typed address.
        assertTrue(api.server.requestLog().contains("/emailCode?email=nova@example.com"));
        ((EditText) verify.findViewById(R.id.dafI)).setText("482913");
        verify.findViewById(R.id.dEyJ).performClick();
        // Verification goes over the network, so the test waits for an InputDialog to appear, then
        // checks that the account was saved under the typed address.
        assertTrue(ApiStub.await(() -> ShadowDialog.getLatestDialog() instanceof InputDialog));
        assertTrue(AccountSyncManager.isLoggedIn());
        assertEquals("nova@example.com", AccountSyncManager.getCurrentAccount().user_name);

        Dialog nickname = ShadowDialog.getLatestDialog();
        ((EditText) nickname.findViewById(R.id.dhIr)).setText("Nova");
        nickname.findViewById(R.id.dGfb).performClick();
        // Clicking dGfb in that dialog must close both the verify screen and the sign-up screen.
        assertTrue(ApiStub.await(() -> verify.isFinishing() && signUp.isFinishing()));
        main = backHome();
        // Back home, dEvg shows the chosen nickname and dDVD is gone.
        assertEquals("Nova", text(main, R.id.dEvg));
        assertEquals(View.GONE, main.findViewById(R.id.dDVD).getVisibility());
    }

    @Test
    public void logInThenLogOut() {
        // The log-in sends the e-mail under a hidden parameter name, which doesn't reach the stand-in: tell it.
        api.server.setCurrentUser("mira@example.com");
        MainActivity main = openTab(3);
        main.findViewById(R.id.dbzN).performClick();
        AccountLoginActivity login = nextScreen(main, AccountLoginActivity.class);
        ((EditText) login.findViewById(R.id.dhap)).setText("mira@example.com");
        ((EditText) login.findViewById(R.id.dDAD)).setText("secret123");
        login.findViewById(R.id.ddKT).performClick();
        assertTrue(ApiStub.await(() -> AccountSyncManager.isLoggedIn() && login.isFinishing()));
        // After the log-in, the app must request user info with uid 9001.
        assertTrue(api.server.requestLog().contains("/userInfo?uid=9001"));

        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(4);
        main = backHome();
        assertEquals("mira", text(main, R.id.dEvg));
        main.findViewById(R.id.dfap).performClick();
        SinglePageActivity settings = nextScreen(main, SinglePageActivity.class);
        // The settings page opened from dfap shows the same name.
        assertEquals("mira", text(settings, R.id.dExT));

        settings.findViewById(R.id.dBGH).performClick();
        // dBGH opens a dialog and dEiQ in it confirms. The idle lets the log-out run before the
        // checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.dEiQ).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AccountSyncManager.isLoggedIn());
        // The settings page and the home both switch back to their logged-out views.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.dDVD).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.daBS).getVisibility());
        main = backHome();
        assertEquals(View.VISIBLE, main.findViewById(R.id.dDVD).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.dfeC).getVisibility());

        // again by phone: the page shows the device region's code, the picker lists and picks codes
        main.findViewById(R.id.dbzN).performClick();
        AccountLoginActivity byPhone = nextScreen(main, AccountLoginActivity.class);
        TextView code = byPhone.findViewById(R.id.dAOO);
        // Awaited because the code is loaded over the network. The tag carries the code, and the
        // text shows the region with it.
        assertTrue(ApiStub.await(() -> "+1".equals(code.getTag())));
        assertEquals("US +1", code.getText().toString());
        // The page has shown no toast so far.
        assertNull(ShadowToast.getLatestToast());
        code.performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView codes = picker.findViewById(R.id.dEBw);
        // The picker, a popup window, lists six codes before any filtering.
        assertEquals(6, codes.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.daPb)).setText("ger");
        // RecyclerView creates its row views only on layout, so without this getChildAt(0) would
        // be null.
        ApiStub.laidOut(codes);
        codes.getChildAt(0).performClick();
        // After filtering by "ger", picking the first row sets the code tag to "+49".
        assertEquals("+49", code.getTag());
        byPhone.findViewById(R.id.dcsm).performClick();
        ((EditText) byPhone.findViewById(R.id.dhUQ)).setText("15123456789");
        ((EditText) byPhone.findViewById(R.id.dgpu)).setText("secret123");
        byPhone.findViewById(R.id.ddKT).performClick();
        assertTrue(ApiStub.await(() -> AccountSyncManager.isLoggedIn() && byPhone.isFinishing()));
    }

    @Test
    public void aMalformedEmailOrShortPasswordIsRefusedWithNoRequestSent() {
        // Built on its own rather than through the home, since this test needs only the sign-up
        // page.
        AccountRegisterActivity signUp = Robolectric.buildActivity(AccountRegisterActivity.class).setup().get();
        // A non-null tag on dAOO marks the page's start-up loading as done, so its requests are
        // already in the log when before is taken.
        assertTrue(ApiStub.await(() -> signUp.findViewById(R.id.dAOO).getTag() != null));
        int before = api.server.requestLog().size();
        EditText email = signUp.findViewById(R.id.dhap);
        EditText password = signUp.findViewById(R.id.dDAD);

        // First an address with no dot in the domain, then a five-character password; each click
        // must be refused.
        email.setText("nova@example");
        password.setText("secret123");
        signUp.findViewById(R.id.dGHN).performClick();
        email.setText("nova@example.com");
        password.setText("abc12");
        signUp.findViewById(R.id.dGHN).performClick();
        // The refusal shows as the acq colour on dDIc's text, and no screen is started.
        assertEquals(signUp.getColor(R.color.acq), ((TextView) signUp.findViewById(R.id.dDIc)).getCurrentTextColor());
        assertNull(shadowOf(signUp).getNextStartedActivity());

        // A valid pair is sent: it must be the only request since the screen was ready.
        password.setText("abc123");
        signUp.findViewById(R.id.dGHN).performClick();
        assertTrue(ApiStub.await(() -> api.server.requestLog().size() > before));
        List<String> sent = api.server.requestLog();
        assertEquals(Arrays.asList("/emailCode?email=nova@example.com"), sent.subList(before, sent.size()));
    }

    @Test
    public void aNicknameEditShows() {
        // Saves a logged-in account directly, with no request to the server.
        ApiStub.logIn();
        MainActivity main = openTab(4);
        main.findViewById(R.id.dfYV).performClick();
        SinglePageActivity profile = nextScreen(main, SinglePageActivity.class);
        assertEquals("mira", text(profile, R.id.dfix));
        profile.findViewById(R.id.dgdF).performClick(); // the photo badge asks for camera or gallery
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        // The camera permission is granted first, so dDmN goes on to start an activity for a
        // result.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowDialog.getLatestDialog().findViewById(R.id.dDmN).performClick(); // the camera's shot goes to the crop page
        // Returns RESULT_OK with no data. The page must then start another activity whose data URI
        // has the content scheme.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("content", shadowOf(profile).getNextStartedActivity().getData().getScheme());

        profile.findViewById(R.id.dAcP).performClick();
        Dialog nickname = ShadowDialog.getLatestDialog();
        EditText field = nickname.findViewById(R.id.dhIr);
        assertEquals("mira", field.getText().toString());
        field.setText("Mirabel");
        nickname.findViewById(R.id.dGfb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mirabel", text(profile, R.id.dfix));

        profile.onBackPressed();
        // After the back press, the saved account's name must become the new nickname; the wait
        // covers any network round trip.
        assertTrue(ApiStub.await(() -> "Mirabel".equals(AccountSyncManager.getCurrentAccount().user_name)));
        assertTrue(profile.isFinishing());
        assertEquals("Mirabel", text(backHome(), R.id.dEvg));
    }

    /** With the device's region not among the codes and none picked, a phone log-in is not sent. */
    @Test
    @Config(qualifiers = "fr-rFR")
    public void aPhoneLogInWithoutACountryCodeIsNotSent() {
        MainActivity main = openTab(3);
        main.findViewById(R.id.dbzN).performClick();
        AccountLoginActivity byPhone = nextScreen(main, AccountLoginActivity.class);
        // Waits for the country codes request, then settle lets its reply be handled before the
        // request count is taken.
        assertTrue(ApiStub.await(() -> api.server.requestLog().stream().anyMatch(r -> r.startsWith("/countryCodes"))));
        ApiStub.settle();
        int before = api.server.requestLog().size();
        byPhone.findViewById(R.id.dcsm).performClick();
        ((EditText) byPhone.findViewById(R.id.dhUQ)).setText("15123456789");
        ((EditText) byPhone.findViewById(R.id.dgpu)).setText("secret123");
        byPhone.findViewById(R.id.ddKT).performClick();
        ApiStub.settle();
        // The log-in click must add no request at all.
        assertEquals(before, api.server.requestLog().size());
    }

    /** Backing out of the Google account chooser closes the waiting dialog, on the log-in and the sign-up page. */
    @Test
    public void backingOutOfTheGoogleChooserClosesTheWaitingDialog() {
        MainActivity main = openTab(3);
        main.findViewById(R.id.dbzN).performClick();
        backOutOfGoogle(nextScreen(main, AccountLoginActivity.class));
        // The home is resumed and idled after the tab switch, so tab 4's queued work has run
        // before ddKT is clicked.
        main = backHome();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ddKT).performClick();
        backOutOfGoogle(nextScreen(main, AccountRegisterActivity.class));
    }

    /**
     * dByU must show a waiting dialog and start an activity for a result. A RESULT_CANCELED reply
     * from that activity must dismiss the dialog.
     */
    private static void backOutOfGoogle(Activity page) {
        page.findViewById(R.id.dByU).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(waiting.isShowing());
    }

    @Test
    public void aPageForResultOpensTheSignUpPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening page "37" through IntentRouter.openPageForResult must start
        // AccountRegisterActivity for a result.
        IntentRouter.openPageForResult(from, "37", 3, 0);
        assertEquals(AccountRegisterActivity.class.getName(), shadowOf(from).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void inputValidatorEmailAndPasswordRules() {
        // Accepted forms include a dot, a plus tag, an underscore, a hyphen and a subdomain.
        for (String ok : new String[]{"mira@example.com", "first.last+tag@mail.example.org", "a_b-c@x.io"}) {
            assertTrue(ok, InputValidator.isValidEmail(ok));
        }
        // Null and empty input must return false rather than throw. The other rejected addresses
        // lack a local part, a domain or a dot in the domain, or contain a space or a doubled at
        // sign.
        for (String bad : new String[]{null, "", "mira", "mira@", "@example.com", "mira@example", "mi ra@example.com", "mira@@example.com"}) {
            assertFalse(bad, InputValidator.isValidEmail(bad));
        }
        // Length bounds: six characters pass and five fail, sixteen pass and seventeen fail.
        assertTrue(InputValidator.isValidPassword("abc123"));
        assertTrue(InputValidator.isValidPassword("abcdefghij123456"));
        assertFalse(InputValidator.isValidPassword(null));
        assertFalse(InputValidator.isValidPassword(""));
        assertFalse(InputValidator.isValidPassword("abc12"));
        assertFalse(InputValidator.isValidPassword("abcdefghij1234567"));
    }
}
