/*
 * Tests the Premium tab opened through ApiStub.home(3) and the screens reached from it: a purchase
 * that stays unpaid, a purchase marked paid through BillingClient.testPaid, the cancel form, the
 * family screen's log-in gate and the partner-app guide. Before each test both billing managers'
 * static instance fields are cleared and syncPurchases is called with null; after each test
 * testPaid is reset. That way no test inherits another test's purchase state. Every test opens the
 * tab through premiumTab, which waits until depd reads $1.99 before any price is checked or any
 * plan is tapped.
 */
package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zenverex.max.ApiStub.home;
import static com.zenverex.max.ApiStub.next;
import static com.zenverex.max.ApiStub.tap;
import static com.zenverex.max.ApiStub.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.zenverex.max.ads.callback.BillingManager;
import com.zenverex.max.ads.callback.BillingManager2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.mvc.activity.AccountLoginActivity;
import com.zenverex.max.mvc.activity.AccountRegisterActivity;
import com.zenverex.max.ui.activity.CancelSubscriptionActivity;
import com.zenverex.max.ui.activity.FamilyMembersActivity;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @Rule
    public ApiStub api = new ApiStub();

    /** The billing singletons outlive a test in the sandbox: each test starts with a fresh Play connection. */
    @Before
    public void freshBilling() throws Exception {
        for (Class<?> c : new Class<?>[]{BillingManager2.class, BillingManager.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            // Passing null to set() on a static field ignores the object argument and clears the
            // class's own field.
            instance.set(null, null);
        }
        BillingManager.syncPurchases(null);
    }

    @After
    public void unpaid() {
        BillingClient.testPaid = false;
    }

    private MainActivity premiumTab() {
        MainActivity main = home(3).get();
        assertTrue(ApiStub.await(() -> "$1.99".equals(text(main, R.id.depd))));
        return main;
    }

    @Test
    public void aFreeUsersPurchaseLeavesPremiumLocked() {
        MainActivity main = premiumTab();
        assertEquals("$5.99", text(main, R.id.dbur));
        assertEquals("$39.99", text(main, R.id.dhbJ));

        // With testPaid false the purchase finishes unpaid: hasAnyPurchase stays false, dHHv stays
        // visible and deKp stays hidden.
        tap(main, R.id.dgmk);
        ApiStub.settle();
        assertFalse(SessionManager2.getInstance().hasAnyPurchase());
        assertEquals(View.VISIBLE, main.findViewById(R.id.dHHv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.deKp).getVisibility());

        // With no purchase, dfYC only shows the "Not subscribed" toast and starts no activity.
        tap(main, R.id.dfYC);
        assertEquals("Not subscribed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPaidPurchaseSetFromTestCodeUnlocksPremium() {
        BillingClient.testPaid = true;
        MainActivity main = premiumTab();
        tap(main, R.id.dgmk);
        // The paid result arrives later here, so the test waits for deKp to become visible instead
        // of settling once.
        assertTrue(ApiStub.await(() -> main.findViewById(R.id.deKp).getVisibility() == View.VISIBLE));
        assertTrue(SessionManager2.getInstance().hasAnyPurchase());
        assertEquals(View.GONE, main.findViewById(R.id.dHHv).getVisibility());

        tap(main, R.id.dfYC);
        CancelSubscriptionActivity cancel = null;
        // Every queued intent is drained, and only the one naming CancelSubscriptionActivity is
        // built; any other intents started along with it are skipped.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (CancelSubscriptionActivity.class.getName().equals(next.getComponent().getClassName())) {
                cancel = Robolectric.buildActivity(CancelSubscriptionActivity.class, next).setup().get();
            }
        }
        assertNotNull(cancel);
        tap(cancel, R.id.dCVA);
        // The submit control dcww stays disabled until dFRN holds non-blank text: it is disabled
        // after dCVA, still disabled with two spaces, and enabled once a reason is typed.
        assertFalse(cancel.findViewById(R.id.dcww).isEnabled());
        ((EditText) cancel.findViewById(R.id.dFRN)).setText("  ");
        assertFalse(cancel.findViewById(R.id.dcww).isEnabled());
        ((EditText) cancel.findViewById(R.id.dFRN)).setText("Too expensive");
        assertTrue(cancel.findViewById(R.id.dcww).isEnabled());
    }

    @Test
    public void theFamilyScreenSendsALoggedOutUserToLogIn() {
        MainActivity main = premiumTab();
        // While logged out, dbzN starts AccountLoginActivity.
        tap(main, R.id.dbzN);
        assertEquals(AccountLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main, R.id.dFnY);
        assertEquals(AccountRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Still logged out, dFnY starts AccountRegisterActivity and nothing else.
        assertNull(shadowOf(main).getNextStartedActivity());

        ApiStub.logIn();
        tap(main, R.id.dFnY);
        FamilyMembersActivity family = next(main, FamilyMembersActivity.class);
        RecyclerView members = family.findViewById(R.id.dAZt);
        // After ApiStub.logIn the same tap opens FamilyMembersActivity. Its list is polled until
        // both the adapter and the laid-out children hold exactly one member.
        assertTrue(ApiStub.await(() -> members.getAdapter().getItemCount() == 1 && members.getChildCount() == 1));
        assertEquals("mira@example.com", ((TextView) members.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void thePartnerAppGuideOpensTheStorePageWhenTheAppIsNotInstalled() {
        MainActivity main = premiumTab();
        tap(main, R.id.dfTX);
        tap(main, R.id.dFdU);
        // With no partner config saved, the guide starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // the partner app's config as the start screen saves it (its loader is not in the tree)
        String store = api.server.getBaseUrl() + "web/store";
        // The saved JSON's l3 is the server's store URL. Because that app is not installed, the
        // guide opens an ACTION_VIEW whose data starts with this URL.
        SpUtil.putString(main, StringConstants.channelConfigKey, "{\"name\":\"Tools\",\"bundleid\":\"tools.app\",\"l2\":\"2\",\"l3\":\"" + store + "\"}");
        tap(main, R.id.dfTX);
        tap(main, R.id.dFdU);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString().startsWith(store));
    }
}
