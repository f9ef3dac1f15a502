/*
 * Email sign-up screen: it collects an email and a password, checks both when the next button is
 * tapped, and shows the result as inline error text plus an underline drawable under each field.
 * It also offers Google and Facebook sign-in. onActivityResult hands each result to the Facebook
 * CallbackManager and then checks it against the Google request code. The msource value from the
 * launching intent goes into the follow and update analytics reports and into the login and
 * verify-page intents. The policy links and the sign-in link are built as clickable spans in plain
 * TextViews.
 */
package com.zenverex.max.mvc.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.manager.ActivityStack;
import com.zenverex.max.manager.InputValidator;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.ui.popwindow.MessageDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.FacebookLoginHelper;
import com.zenverex.max.util.GoogleAuthManager;
import com.zenverex.max.util.ResourceUtils;

import io.github.leonhover.theme.a;

import org.json.JSONObject;

/**
 * A single onClick handles the back button, the password eye icon, the next button and both social
 * buttons, switching on the view id.
 */
public class EmailSignUpActivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * Intent extra key for a prefilled email address, read both in onCreate and in onNewIntent.
     */
    public static final String EMAIL_ACCOUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private TextView tv_email_title,tv_phone_title;
    private EditText et_account,et_create_password;
    private TextView tv_account_inputErrorState,tv_createPassword_inputErrorState;
    private TextView tv_next,tv_from_buy;
    private IconView iv_g,cb_create_eyeShow;
    private LinearLayout ll_login_fb;
    private TextView tv_introduce_policy;
    private LinearLayout ll_login_google;
    private ScrollView scroll_view;
    private LinearLayout ll_in;
    private LinearLayout ll_top_viw;
    private ImageView iv_back;
    private TextView tv_account_tip;
    private CallbackManager callbackManager;
    private FacebookLoginHelper mFacebookLogin;


    /**
     * Passed to startSignIn and compared in onActivityResult to pick out the Google result among
     * all activity results.
     */
    private int requestCode_google = 1001;
    private GoogleAuthManager googleLoginUtils;

    /**
     * Starts as the email passed in the intent and is overwritten with the trimmed input each time
     * setSendCode runs.
     */
    private String emailAccountStr;
    /**
     * Source tag from the intent. It may be null, and every check on it goes through
     * TextUtils.equals, which treats null as a non-match.
     */
    private String msource;

    @Override
    protected void configTheme(a themeConfig) {

    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        setContentView(R.layout.m9consent_images);

        // Must be read before initView, because initView decides from msource whether to show the
        // extra banner text.
        msource=getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Read before initView, because setRecoverData inside it copies this value into the email
        // field.
        emailAccountStr=getIntent().getStringExtra(EMAIL_ACCOUNT);

        // Only an initial reference: the Google click handler fetches the manager again before
        // each sign-in.
        googleLoginUtils = GoogleAuthManager.getInstance(this);
        initView();
    }
    /**
     * Order matters here: the text watchers in initUi are attached before setRecoverData, so a
     * prefilled email also runs checkFillStatus. The Facebook helper is created last, and the
     * click handler guards against it being null.
     */
    private void initView(){
        iv_g=findViewById(R.id.dDTX);
        iv_g.setMyImageDrawable(2);
        tv_from_buy=findViewById(R.id.dGyX);
        ll_login_fb=findViewById(R.id.dGLK);
        tv_introduce_policy=findViewById(R.id.dfMc);
        ll_login_google=findViewById(R.id.dByU);
        scroll_view=findViewById(R.id.dbMD);
        ll_in=findViewById(R.id.dajn);
        ll_top_viw=findViewById(R.id.dgjJ);
        iv_back=findViewById(R.id.dcrX);
        et_account=findViewById(R.id.dhap);
        tv_email_title=findViewById(R.id.dApY);
        tv_phone_title=findViewById(R.id.dcje);
        tv_account_inputErrorState = findViewById(R.id.dEWf);
        cb_create_eyeShow=findViewById(R.id.dGBw);
        // Drawable 47 is the hidden-password state. onClick sets it again whenever isChecked turns
        // false, so the icon and the field start out in step.
        cb_create_eyeShow.setMyImageDrawable(47);
        et_create_password=findViewById(R.id.dDAD);
        tv_createPassword_inputErrorState=findViewById(R.id.dDIc);
        tv_next=findViewById(R.id.dGHN);
        tv_account_tip=findViewById(R.id.ddlA);

        iv_back.setOnClickListener(this);
        cb_create_eyeShow.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        ll_login_fb.setOnClickListener(this);

        tv_email_title.setText(StringDecoder.getInstance().getString(596));
        tv_phone_title.setText(StringDecoder.getInstance().getString(1051));
        tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
        setNextTv();

        TextView tv_fb=findViewById(R.id.dEtc);
        tv_fb.setText(StringDecoder.getInstance().getString(337));
        ll_login_google.setOnClickListener(this);

        et_account.setHint(StringDecoder.getInstance().getString(596));
        et_create_password.setHint(StringDecoder.getInstance().getString(676));

        initUi();

        setRecoverData();

        setShowAccountTipUI();
        setShowPolicyServiceUI();

        initFacebookLogin();

        // Sources "8" and "9" show an extra line of text above the form. Any other value,
        // including null, leaves the view in its layout state.
        if(TextUtils.equals(msource,"8")||TextUtils.equals(msource,"9")){
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringDecoder.getInstance().getString(875));
        }
    }

    private void setNextTv(){
        tv_next.setText(StringDecoder.getInstance().getString(856));
    }

    /**
     * Attaches the fill-state watchers to both fields and a layout listener that guesses from the
     * window height whether the soft keyboard is open.
     */
    private void initUi(){
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the next button's background always reflects the current
                // contents of both fields.
                checkFillStatus();
            }
        });
        et_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               checkFillStatus();
            }
        });

        // Hide the top view while the soft keyboard is shown
        ll_in.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The visible frame excludes the area covered by the keyboard, so r.bottom drops
                // while the keyboard is open.
                Rect r = new Rect();
                ll_in.getWindowVisibleDisplayFrame(r);
                int screenHeight = ll_in.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                // Example: root height 2000 and visible bottom 1200 give a difference of 800,
                // which is over 200, so the top view is hidden. A small gap such as 150 keeps it
                // visible.
                boolean isKeyboardShown = heightDifference > 200;
                if(isKeyboardShown){
                    ll_top_viw.setVisibility(View.GONE);
                }else{
                    ll_top_viw.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only the trimmed text is checked, so a field holding just spaces counts as empty and keeps
     * the inactive background. Email and password formats are not checked here.
     */
    private void checkFillStatus(){
        String passwordStr=et_create_password.getText().toString().trim();
        String accountStr=et_account.getText().toString().trim();
        if(TextUtils.isEmpty(passwordStr)||TextUtils.isEmpty(accountStr)){
            tv_next.setBackground(getResources().getDrawable(R.drawable.d12agreeably_frames));
        }else{
            tv_next.setBackground(getResources().getDrawable(R.drawable.c25welcomed_three));
        }
    }

    /**
     * Does nothing when there is no prefilled email. Otherwise it places the cursor after the last
     * character so the user can keep typing.
     */
    private void setRecoverData() {
        if (!TextUtils.isEmpty(emailAccountStr)) {
            et_account.setText(emailAccountStr);
            et_account.setSelection(emailAccountStr.length());
        }
    }

    /**
     * The two fields are checked independently, so both error messages can show at once. Each
     * failed check (empty or invalid) sends its own reportFollow with the same arguments, so a tap
     * with both fields blank sends two reports.
     */
    private void setSendCode() {
        // The stored value is trimmed, so leading or trailing spaces never reach InputValidator.
        emailAccountStr = et_account.getText().toString().trim();
        if(TextUtils.isEmpty(emailAccountStr)){
            setEmailErrorCursor();
            tv_account_inputErrorState.setText(StringDecoder.getInstance().getString(521));

            EventReporter.reportFollow(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            if(InputValidator.isValidEmail(emailAccountStr)){
                // A valid email only clears the error text. The underline drawable set by an
                // earlier failure stays in place.
                tv_account_inputErrorState.setText("");
            }else{
                setEmailErrorCursor();
                tv_account_inputErrorState.setText(StringDecoder.getInstance().getString(536));

                EventReporter.reportFollow(msource,2,"1","2", StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String createPwdStr = et_create_password.getText().toString().trim();
        if(TextUtils.isEmpty(createPwdStr)){
            setPWDErrorCursor();
            tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(524));
            // The error color is set on each password failure, because correctUiState gives this
            // same view a different color.
            tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));

            EventReporter.reportFollow(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            if(InputValidator.isValidPassword(createPwdStr)){
                tv_createPassword_inputErrorState.setText("");
                // A valid password clears the message and switches the underline to the normal
                // drawable.
                setPWDCursor();
            }else{
                setPWDErrorCursor();
                tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
                tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));

                EventReporter.reportFollow(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forwards the source tag, email and password as extras so the verification screen can finish
     * the sign-up.
     */
    private void goSignUpVerifyPage(String accountStr,String passwordStr) {
        Intent varify_activity = new Intent(context, EmailVerifyCodeActivity.class);
        varify_activity.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msource);
        varify_activity.putExtra(EmailVerifyCodeActivity.EMAIL_ACCOUNT, accountStr);
        varify_activity.putExtra(EmailVerifyCodeActivity.EMAIL_PASSWARD, passwordStr);
        context.startActivity(varify_activity);
    }

    /**
     * Resets both helper texts. The password view gets back string 523, the same text shown for an
     * invalid password, but in the normal color rather than the error color.
     */
    private void correctUiState() {
        tv_account_inputErrorState.setText("");
        tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
        tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.aAK));
    }

    // 设置回显
    private void setEmailCursor() {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        Drawable drawable = getResources().getDrawable(R.drawable.g6cudgel_grumpily);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // Only the bottom slot is filled, so the drawable shows as an underline beneath the field.
        et_account.setCompoundDrawables(null, null, null, drawable);
    }

    // 错误回显
    private void setEmailErrorCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.m12author_fancy);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, drawable);
    }

    // 密码正确回显
    private void setPWDCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.g6cudgel_grumpily);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, drawable);
    }

    // 密码错误回显
    private void setPWDErrorCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.m12author_fancy);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * Password visibility flag. It starts false (masked) and flips on each tap of the eye icon.
     */
    boolean isChecked;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dByU:
                showProgressDialog();
                // An existing Google session is signed out first. Both branches then get the
                // manager again and start sign-in, and the result arrives in onActivityResult.
                if (googleLoginUtils.isSignedIn()) {
                    googleLoginUtils.signOut();
                    
                    googleLoginUtils = GoogleAuthManager.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                } else {
                    googleLoginUtils = GoogleAuthManager.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                }
                EventReporter.reportFollow(msource, 7, "1", "", "");
                break;
            case R.id.dGLK:
                // The progress dialog shown here is dismissed by each of the three Facebook
                // listener callbacks.
                showProgressDialog();
                if (mFacebookLogin != null) {
                    mFacebookLogin.logIn();
                }
                EventReporter.reportFollow(msource, 8, "1", "", "");
                break;
            case R.id.dGBw:{
                isChecked =!isChecked;
                // HideReturnsTransformationMethod shows the password as plain text. The selection
                // is then moved back to the end so typing continues after the last character.
                et_create_password.setTransformationMethod(isChecked?HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
                et_create_password.setSelection(et_create_password.length());

                if(isChecked){
                    cb_create_eyeShow.setMyImageDrawable(99);
                }else{
                    cb_create_eyeShow.setMyImageDrawable(47);
                }

                break;
            }
            case R.id.dGHN:
                // Runs validation only; the field contents are checked again on every tap.
                setSendCode();
                break;
            case R.id.dcrX:
                finish();
                break;
        }
    }

    /**
     * Builds the text "intro, policy, and, privacy policy", with an optional trailing part. Each
     * link span opens WebViewActivity with its own URL in the BUNDLE_URL extra.
     */
    private void setShowPolicyServiceUI() {
        String introducePolicy = StringDecoder.getInstance().getString(694);
        String policy = StringDecoder.getInstance().getString(693);
        String and = StringDecoder.getInstance().getString(692);
        String privacy_policy = StringDecoder.getInstance().getString(691);
        String merge = StringDecoder.getInstance().getString(690);

        tv_introduce_policy.setText(introducePolicy + " ");
        SpannableString policyContent = new SpannableString(policy);
        policyContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.POLICY_URL);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the link color after the default drawing, which keeps the default
                // underline but replaces the color.
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aaO));
            }
        }, 0, policyContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(policyContent);

        tv_introduce_policy.append(" " + and + " ");

        SpannableString privacyPolicyContent = new SpannableString(privacy_policy);
        privacyPolicyContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.PRIVACY_POLICY_URL);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aaO));
            }
        }, 0, privacyPolicyContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(privacyPolicyContent);

        String countryCode = StringDecoder.getInstance().getString(633);
        // The trailing text is added only when the configured country string matches the decoded
        // constant, ignoring case.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(countryCode)) {
            tv_introduce_policy.append(" " + merge);
        }
        // Without LinkMovementMethod the ClickableSpans are drawn but do not receive taps.
        tv_introduce_policy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Appends a clickable sign-in link after the tip text. Tapping it reports follow event 5 and
     * opens AccountLoginActivity, passing msource along.
     */
    private void setShowAccountTipUI() {
        String emaiActiontTip = StringDecoder.getInstance().getString(627);
        String emailActionSignIn = StringDecoder.getInstance().getString(361);
        tv_account_tip.setText(emaiActiontTip + " ");

        SpannableString ss = new SpannableString(emailActionSignIn);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                EventReporter.reportFollow(msource, 5, "1", "", "");
                Intent intent = new Intent(context, AccountLoginActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msource);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aaO));
            }
        }, 0, emailActionSignIn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_account_tip.append(ss);
        tv_account_tip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The CallbackManager must exist before any activity result arrives, because onActivityResult
     * forwards results to it. All three listener paths dismiss the progress dialog; Facebook token
     * reports use "2" as the first argument and Google reports use "1".
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        mFacebookLogin = new FacebookLoginHelper(this, callbackManager);
        mFacebookLogin.setListener(new FacebookLoginHelper.LoginListener() {
            @Override
            public void onLoginError(FacebookException exception) {
                EventReporter.reportToken("2", "2", exception.getMessage());
                dismissProgressDialog();
                ToastUtil.show(exception.getMessage());
            }

            @Override
            public void onProfileError(JSONObject object, GraphResponse response) {
                // Both the report and the toast use the GraphResponse string, so the user sees the
                // raw response text.
                EventReporter.reportToken("2", "2", response.toString());
                dismissProgressDialog();
                ToastUtil.show(response.toString());
            }

            @Override
            public void onProfileLoaded(JSONObject object, GraphResponse response) {
                EventReporter.reportToken("2", "1", "");
                dismissProgressDialog();

                String id = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String nickname = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The avatar address is made by putting the Facebook id between two constant
                // pieces.
                String avatar = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{});
                toLogin(id, nickname, avatar);
            }
        });
    }

    /**
     * Shows a loading MessageDialog and then finishes this activity.
     */
    private void toLogin(String openId, String name, String iconUrl) {
        MessageDialog loadingDialog = new MessageDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();
        finish();
    }

    private void toLogin(GoogleSignInAccount account) {
        MessageDialog loadingDialog = new MessageDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends an update report with the source tag each time the screen returns to the
        // foreground, not just on first display.
        EventReporter.reportUpdate(msource,"1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            // Every result is handed to the Facebook CallbackManager first, whatever its request
            // code, so the Facebook login can complete and call the listener.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == requestCode_google) {
            dismissProgressDialog();
            GoogleSignInAccount account = googleLoginUtils.getAccountFromIntent(data);
            // A null account (sign-in cancelled or failed) ends the flow here. The progress dialog
            // is already dismissed above.
            if (account != null) {
                try {
                    // An exception thrown from toLogin is caught here and reported as a failed
                    // Google token ("1", "2"), and its message is shown in a toast.
                    toLogin(account);
                    EventReporter.reportToken("1", "1", "");
                } catch (Exception exception) {
                    EventReporter.reportToken("1", "2", exception.getMessage());
                    ToastUtil.show(exception.getMessage());
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the email is refreshed when this instance is reused. msource keeps the value from
        // the first intent.
        emailAccountStr=intent.getStringExtra(EMAIL_ACCOUNT);
        setRecoverData();
    }

    /**
     * Counts down 6 seconds in 1-second ticks. millisUntilFinished / 1000 truncates, so a tick at
     * 5400 ms shows "(5)". While it runs the next button is disabled and grey; onFinish restores
     * the color, the enabled state and the plain label.
     */
    CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String unusualtSend = StringDecoder.getInstance().getString(856);
            
            tv_next.setEnabled(false);
            tv_next.setTextColor(getResources().getColor(R.color.abj));
            tv_next.setText(unusualtSend + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            tv_next.setEnabled(true);
            tv_next.setTextColor(getResources().getColor(R.color.aAw));
            setNextTv();
        }
    };

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep changing tv_next after the activity is
        // destroyed.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

}
