package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenverex.max.mvc.activity.AccountLoginActivity;
import com.zenverex.max.mvc.activity.AccountRegisterActivity;
import com.zenverex.max.mvc.activity.EmailVerifyCodeActivity;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.SinglePageActivity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public ApiStub api = new ApiStub();

    org.robolectric.android.controller.ActivityController<MainActivity> ctl;
    private MainActivity meTab() {
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = ctl.get();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Intent next(Activity a) {
        final Intent[] i = new Intent[1];
        assertTrue(ApiStub.await(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null));
        return i[0];
    }

    @Test
    public void signUpWithACodeLogsIn() {
        MainActivity main = meTab();
        main.findViewById(R.id.ddKT).performClick();
        AccountRegisterActivity reg = Robolectric.buildActivity(AccountRegisterActivity.class, next(main)).setup().get();
        ((EditText) reg.findViewById(R.id.dhap)).setText("new.user@example.com");
        ((EditText) reg.findViewById(R.id.dDAD)).setText("secret123");
        reg.findViewById(R.id.dGHN).performClick();
        EmailVerifyCodeActivity code = Robolectric.buildActivity(EmailVerifyCodeActivity.class, next(reg)).setup().get();
        ((EditText) code.findViewById(R.id.dafI)).setText("123456");
        code.findViewById(R.id.dEyJ).performClick();
        assertTrue(ApiStub.await(() -> AccountSyncManager.isLoggedIn() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.dhIr)).setText("Nova");
        nick.findViewById(R.id.dGfb).performClick();
        assertTrue(ApiStub.await(() -> code.isFinishing()));
        System.out.println("LOG " + api.server.requestLog());
        System.out.println("USER " + AccountSyncManager.getCurrentAccount().user_name + " fin " + reg.isFinishing());
        ctl.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ME name=" + ((TextView) main.findViewById(R.id.dEvg)).getText() + " loggedOut=" + main.findViewById(R.id.dDVD).getVisibility());
    }

    @Test
    public void logInThenLogOut() {
        api.server.setCurrentUser("mira@example.com");
        MainActivity main = meTab();
        main.findViewById(R.id.ddKT).performClick();
        AccountRegisterActivity reg = Robolectric.buildActivity(AccountRegisterActivity.class, next(main)).setup().get();
        TextView tip = reg.findViewById(R.id.ddlA);
        ClickableSpan[] spans = ((Spanned) tip.getText()).getSpans(0, tip.getText().length(), ClickableSpan.class);
        spans[0].onClick(tip);
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class, next(reg)).setup().get();
        ((EditText) login.findViewById(R.id.dhap)).setText("mira@example.com");
        ((EditText) login.findViewById(R.id.dDAD)).setText("secret123");
        login.findViewById(R.id.ddKT).performClick();
        assertTrue(ApiStub.await(() -> AccountSyncManager.isLoggedIn()));
        System.out.println("LOG " + api.server.requestLog() + " fin " + login.isFinishing() + reg.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ME name=" + ((TextView) main.findViewById(R.id.dEvg)).getText() + " loggedOut=" + main.findViewById(R.id.dDVD).getVisibility());
        main.findViewById(R.id.dfap).performClick();
        Intent set = next(main);
        SinglePageActivity settings = Robolectric.buildActivity(SinglePageActivity.class, set).setup().get();
        System.out.println("SET name=" + ((TextView) settings.findViewById(R.id.dExT)).getText());
        settings.findViewById(R.id.dBGH).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dEiQ).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("after logout " + AccountSyncManager.isLoggedIn());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ME name=" + ((TextView) main.findViewById(R.id.dEvg)).getText() + " loggedOut=" + main.findViewById(R.id.dDVD).getVisibility());
    }
}
