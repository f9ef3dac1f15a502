/*
 * Shows a sign-in popup with Facebook, Google and other login choices and turns a successful
 * third-party sign-in into a logged-in account. Facebook profiles go through loginWithAccount and
 * Google accounts through loginWithGoogle, which both post the profile to the server. A reply that
 * carries user data goes to loginWithData, which fetches the account info, saves it, syncs
 * records, finishes activities and posts the login event. setupViews runs from the constructor and
 * assumes the fields bound in createContentView are already set. showAt stores the source that
 * every later report and login page launch carries.
 */
package com.zenverex.max.ui.popwindow.comment;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.UserResponse;
import com.zenverex.max.manager.ActivityStack;
import com.zenverex.max.mvc.activity.WebViewActivity;
import com.zenverex.max.mvc.activity.AccountLoginActivity;
import com.zenverex.max.mvc.model.UserInfoResponse;
import com.zenverex.max.mvc.model.UserInfo;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.popwindow.MessageDialog;
import com.zenverex.max.ui.popwindow.BasePopupWindow;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.DisplayUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.FacebookLoginHelper;
import com.zenverex.max.util.GoogleAuthManager;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;

import org.json.JSONObject;

public class LoginPopup extends BasePopupWindow {

    /**
     * The same request code is used for the Google sign-in and for the page opened for result, so
     * a result with this code may come from either.
     */
    public static int requestCode = 101;

    @BindView(R.id.dfMc)
    TextView termsText;

    @BindView(R.id.ddTA)
    TextView titleText;

    @BindView(R.id.daSt)
    IconView iconOne;

    @BindView(R.id.dbCS)
    IconView iconTwo;

    @BindView(R.id.ddBt)
    IconView iconThree;

    @BindView(R.id.dBIQ)
    IconView iconFour;

    @BindView(R.id.dehk)
    TextView facebookButton;

    @BindView(R.id.dCqv)
    TextView googleButton;

    @BindView(R.id.daCF)
    TextView linkButton;

    @BindView(R.id.dguk)
    TextView optionOneButton;

    @BindView(R.id.dAeX)
    TextView optionTwoButton;


    /**
     * Supplied by the caller and passed to the Facebook helper; Facebook results reach it only if
     * the caller's result handling forwards them.
     */
    private CallbackManager callbackManager;
    /**
     * Set by showAt; it is null in reports and extras if a button is pressed before showAt runs.
     */
    private String source;

    /**
     * Replaced by a fresh getInstance result each time the Google button is pressed.
     */
    private GoogleAuthManager googleSignIn;

    private FacebookLoginHelper facebookLogin;

    public LoginPopup(FragmentActivity activity, CallbackManager callbackManager) {
        super(activity);
        this.callbackManager = callbackManager;
        setupViews();
    }

    /**
     * Posts the Facebook profile with a loading dialog up during the request. It differs from
     * loginWithGoogle by passing an empty second field instead of the email and 2 instead of 1 as
     * the fifth argument. A reply with non-null data goes on to loginWithData with log type "1";
     * otherwise a message is shown.
     */
    private void loginWithAccount(String id, String name, String photoUrl, final String email) {

        final MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        dialog.show();
        ApiRequests.postFullProfile(2, email, "", "",
                2, id,
                photoUrl,
                name, new StatusListener() {
                    @Override
                    public void onEvent(int statusCode, String result) {
                        // Each callback closes the loading dialog first, so it disappears on every
                        // outcome; only status -2 adds a message.
                        dismissLoading(dialog);
                        if (statusCode == -2) {
                            ToastUtil.show(StringDecoder.getInstance().getText(334));
                        }
                    }

                    @Override
                    public void onNotice(int statusCode, String result) {
                        dismissLoading(dialog);
                        UserResponse response = JsonParser.parse(result, UserResponse.class);
                        if (response.data != null) {
                            loginWithData(response, "1");
                        } else {
                            ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
    }

    /**
     * Second step of every login: the uid from the first reply is used to request the account info
     * under a new loading dialog. The first reply is kept and saved together with that info.
     */
    private void loginWithData(final UserResponse response, final String logType) {
        final MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        dialog.show();
        UserResponse.DataBean dataBean = response.data;
        String uid = dataBean.uid;
        String fav_plid = dataBean.fav_plid;

        ApiRequests.postKeyword(uid, new StatusListener() {
            @Override
            public void onEvent(int statusCode, String result) {
                dismissLoading(dialog);
                if (statusCode == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getText(334));
                }
            }

            @Override
            public void onNotice(int statusCode, String result) {
                dismissLoading(dialog);
                UserInfoResponse infoResponse = JsonParser.parse(result, UserInfoResponse.class);
                UserInfo info = infoResponse.data;
                if (info != null) {
                    // The log type is set on the info before it is saved, so the stored account
                    // holds it.
                    info.logtype = logType;
                    AccountSyncManager.saveAccount(response, info);
                    // TextUtils.equals accepts null: "0" calls uploadLocalRecords, "1" calls
                    // syncDownload, and any other value, null included, calls neither.
                    if (TextUtils.equals(info.msync, "0")) {
                        AccountSyncManager.uploadLocalRecords();
                    } else if (TextUtils.equals(info.msync, "1")) {
                        AccountSyncManager.syncDownload();
                    }
                    // Only after saving are the typed activities finished, the login event posted
                    // and the popup dismissed.
                    ActivityStack.finishTypedActivities();
                    EventBus.getInstance().post(ConfigKeys.LOGIN_EVENT);
                    dismiss();
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Fills the bound views with decoded texts and icons, prepares the Google and Facebook
     * helpers, and assembles the clickable terms line.
     */
    private void setupViews() {
        iconOne.setMyImageDrawable(341);
        iconTwo.setMyImageDrawable(344);
        iconThree.setMyImageDrawable(345);
        iconFour.setMyImageDrawable(340);

        titleText.setText(StringDecoder.getInstance().getText(1312));
        facebookButton.setText(StringDecoder.getInstance().getText(1235));
        googleButton.setText(StringDecoder.getInstance().getText(878));
        optionOneButton.setText(StringDecoder.getInstance().getText(1225));
        optionTwoButton.setText(StringDecoder.getInstance().getText(1245));
        linkButton.setText(StringDecoder.getInstance().getText(1231));

        // Set here so handleSignInResult has a manager even before the Google button has been
        // pressed.
        googleSignIn = GoogleAuthManager.getInstance(activity);
        facebookLogin = new FacebookLoginHelper(activity, callbackManager);

        // Each Facebook outcome is reported with "2" as the first argument, where the Google path
        // uses "1"; the second argument is "1" for success and "2" for failure, with the error
        // text.
        facebookLogin.setListener(new FacebookLoginHelper.LoginListener() {
            @Override
            public void onLoginError(FacebookException exception) {
                EventReporter.reportToken("2", "2", exception.getMessage());
                ToastUtil.show(exception.getMessage());
            }

            @Override
            public void onProfileError(JSONObject object, GraphResponse response) {
                EventReporter.reportToken("2", "2", response.toString());
                ToastUtil.show(response.toString());
            }

            @Override
            public void onProfileLoaded(JSONObject profile, GraphResponse response) {
                EventReporter.reportToken("2", "1", "");
                // optString returns an empty string for a missing key, so an incomplete profile
                // still reaches loginWithAccount instead of throwing.
                String id = profile.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String name = profile.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String email = profile.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The photo address is built around the profile id.
                String photoUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{});
                loginWithAccount(id, name, photoUrl, email);
            }
        });

        String terms = StringDecoder.getInstance().getText(694);
        String terms1 = StringDecoder.getInstance().getText(693);
        String mid = StringDecoder.getInstance().getText(692);
        String priva = StringDecoder.getInstance().getText(691);
        String terms2 = StringDecoder.getInstance().getText(690);

        // The line is built as first text, space, terms link, the middle text between spaces,
        // privacy link, and an optional trailing text.
        termsText.setText(terms + " ");
        SpannableString string = new SpannableString(terms1);
        // Tapping opens WebViewActivity on the terms address; updateDrawState keeps the default
        // link styling but sets the color from the app resources.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.TERMS_URL);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aaO));
            }
        };
        // The span covers the whole string from 0 to its length, and EXCLUSIVE_EXCLUSIVE keeps
        // text appended next to it outside the link.
        string.setSpan(span, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.append(string);

        termsText.append(" " + mid + " ");

        SpannableString string2 = new SpannableString(priva);
        // Same as the terms span, but it opens the privacy address.
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.PRIVACY_URL);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aaO));
            }
        };
        string2.setSpan(span2, 0, string2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.append(string2);

        String gap = StringDecoder.getInstance().getText(633);
        // The trailing text is appended only when gap matches the decoded value, ignoring case.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(gap)) {
            termsText.append(" " + terms2);
        }

        // Without LinkMovementMethod the spans would draw as links but not receive taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * One handler for all six clickable ids, wired by the view binding and chosen by the view id.
     */
    @OnClick({R.id.dhSW, R.id.dAeX, R.id.dguk, R.id.dCqv, R.id.daCF, R.id.dehk})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            // The close id only dismisses, with no report, and has no bound field of its own.
            case R.id.dhSW:
                dismiss();
                break;
            // Both account-login ids open AccountLoginActivity with the source and a mode extra,
            // "2" here and "1" below, after reporting codes 12 and 11.
            case R.id.dAeX:
                EventReporter.reportFollow(source, 12, "1", "", "");
                Intent intent = new Intent(activity, AccountLoginActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "2");
                activity.startActivity(intent);
                break;
            case R.id.dguk:
                EventReporter.reportFollow(source, 11, "1", "", "");
                Intent intent1 = new Intent(activity, AccountLoginActivity.class);
                intent1.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
                intent1.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
                activity.startActivity(intent1);
                break;
            case R.id.dCqv:
                EventReporter.reportFollow(source, 7, "1", "", "");
                // A signed-in Google account is signed out first; both branches then fetch a fresh
                // manager and start sign-in with requestCode, so the sign-out is the only
                // difference.
                if (googleSignIn.isSignedIn()) {
                    googleSignIn.signOut();
                    googleSignIn = GoogleAuthManager.getInstance(activity);
                    if (googleSignIn != null) {
                        googleSignIn.startSignIn(requestCode);
                    }
                } else {
                    googleSignIn = GoogleAuthManager.getInstance(activity);
                    if (googleSignIn != null) {
                        googleSignIn.startSignIn(requestCode);
                    }
                }
                break;
            case R.id.daCF:
                // Opens a page for result with the source and requestCode, with no follow report
                // beforehand.
                IntentRouter.openPageForResultSimple(activity, source, requestCode);
                break;
            case R.id.dehk:
                EventReporter.reportFollow(source, 8, "1", "", "");
                if (facebookLogin != null) {
                    // The outcome returns through the listener set in setupViews, not through this
                    // handler.
                    facebookLogin.logIn();
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected int getContentWidth() {
        // Landscape takes two fifths of the screen width, dividing first: 2000 px gives 2000 / 5 *
        // 2 = 800, and 2001 also gives 800. Portrait takes the full width.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return DisplayUtils.readScreenWidth(activity) / 5 * 2;
        } else {
            return ScreenUtil.getScreenWidth(activity);
        }
    }

    @Override
    protected int getContentHeight() {
        // Landscape fills the height and portrait wraps the content.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            return RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Set by createContentView and used by showAt as the parent for showAtLocation; it is null
     * until then.
     */
    View contentView;

    @Override
    protected View createContentView() {
        // The layout is chosen by orientation, and ButterKnife binding fills the @BindView fields
        // and click handler, so both layouts must contain every id the binding requires or binding
        // throws.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.r18observer_ease, null, false);
        } else {
            contentView = LayoutInflater.from(activity).inflate(R.layout.z14cruise_uses, null, false);
        }
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected boolean shouldShowDim() {
        // The background is dimmed only in portrait.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    protected void dismissLoading(MessageDialog dialog) {
        // Closes the dialog only if it exists and is still showing, so a repeated call or a call
        // after the user closed it does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Expects the result Intent of the sign-in started with requestCode. A null account ends with
     * no report. Success is reported as soon as loginWithGoogle returns, whatever the server later
     * replies; an exception thrown while starting it is reported and shown instead.
     */
    public void handleSignInResult(Intent data) {
        GoogleSignInAccount account = googleSignIn.getAccountFromIntent(data);
        if (account != null) {
            try {
                loginWithGoogle(account);
                EventReporter.reportToken("1", "1", "");
            } catch (Exception e) {
                EventReporter.reportToken("1", "2", e.getMessage());
                ToastUtil.show(e.getMessage());
            }
        }
    }

    /**
     * Like loginWithAccount but with Google data: the email fills both the second and third fields
     * and the fifth argument is 1. String concatenation turns a missing photo address into the
     * text "null".
     */
    private void loginWithGoogle(GoogleSignInAccount result) {

        final MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        dialog.show();
        ApiRequests.postFullProfile(2, result.getEmail(), result.getEmail(), "",
                1, result.getId(),
                "" + result.getPhotoUrl(),
                result.getDisplayName(), new StatusListener() {
                    @Override
                    public void onEvent(int statusCode, String result) {
                        dismissLoading(dialog);
                        if (statusCode == -2) {
                            ToastUtil.show(StringDecoder.getInstance().getText(334));
                        }
                    }

                    @Override
                    public void onNotice(int statusCode, String result) {
                        dismissLoading(dialog);
                        UserResponse response = JsonParser.parse(result, UserResponse.class);
                        if (response.data != null) {
                            loginWithData(response, "1");
                        } else {
                            ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
    }

    public void showAt(String source) {
        // Does nothing when the activity is missing or finishing, so source is left unchanged and
        // no report is sent.
        if (activity != null && !activity.isFinishing()) {

            this.source = source;
            EventReporter.reportUpdate(source, "1");

            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the popup sits at the bottom, shifted right by three fifths of the screen width.
                showAtLocation(contentView, Gravity.BOTTOM, DisplayUtils.readScreenWidth(activity) / 5 * 3, 0);
            } else {
                // In the player the popup is placed against its anchorLayout, and otherwise
                // against the popup's own content view, bottom-centred in both cases.
                if (activity instanceof MoviePlayActivity) {
                    showAtLocation(((MoviePlayActivity) activity).anchorLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        }
    }

    public interface LoginListener {

        void onConfirm();

        void onCancel();

    }
}
