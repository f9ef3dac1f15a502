/*
 * Drives a sign-up screen with an email tab and a phone tab, plus Facebook and Google sign-in.
 * Each tab checks its account and password, then asks the server for a verification code. The
 * email path calls the email-code API and opens EmailVerifyCodeActivity. The phone path puts the
 * dialing code picked from a server-supplied country list in front of the number and hands off
 * through IntentRouter. Third-party sign-in results go through thirdPartyLogin and then
 * getUserInfo, which stores the session, finishes the activity stack and posts login events. The
 * launch type (mtype) picks the layout in onCreate and also drives the close and back controls,
 * the header text and back-key handling.
 */
package com.zenverex.max.mvc.activity;

import android.content.Intent;
import android.graphics.Rect;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.manager.ActivityStack;
import com.zenverex.max.manager.InputValidator;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.network.ExtendedStatusListener;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.data.bean.UserResponse;
import com.zenverex.max.data.bean.CountryCodeResponse;
import com.zenverex.max.data.bean.ApiResponse;
import com.zenverex.max.mvc.model.UserInfoResponse;
import com.zenverex.max.mvc.model.UserInfo;
import com.zenverex.max.ui.adapter.CountryCodeAdapter;
import com.zenverex.max.ui.dialogs.AccountExistDialog;
import com.zenverex.max.ui.popwindow.MessageDialog;
import com.zenverex.max.ui.popwindow.CenteredPopup;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.FacebookLoginHelper;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ThemeHelper;
import com.zenverex.max.util.GoogleAuthManager;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is its own click listener: every view registered in initView is handled by view id
 * in onClick.
 */
public class AccountRegisterActivity extends BaseActivity2 implements View.OnClickListener {
    private TextView tv_account_tip;
    private EditText et_account;
    private ImageView iv_back;
    /**
     * Holds the filtered country rows while the search box in the country picker has text. It is
     * cleared when the picker opens and again on every keystroke, and the adapter is given this
     * same list object.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();
    /**
     * Password visibility flags for the email and phone password fields. Each tap on the matching
     * eye icon flips one flag and swaps both the transformation method and the icon.
     */
    boolean isChecked = false;
    boolean isChecked2 = false;
    private IconView cb_create_eyeShow,cb_phone_create_eyeShow;

    private LinearLayout ll_in, ll_top_viw, ly_phone_type, ly_email_type;
    private TextView toolbar_title, tv_next, tv_phone_next, tv_from_buy2, tv_from_buy;
    private TextView tv_phone_account_inputErrorState, tv_account_inputErrorState, tv_phone_createPassword_inputErrorState, tv_createPassword_inputErrorState;
    private EditText et_create_password, et_phone_account, et_phone_create_password;
    private FacebookLoginHelper mFacebookLogin;
    /**
     * Source value from the launching intent. It is passed to every EventReporter call and
     * forwarded to the login, verify and phone-code screens.
     */
    private String msource;
    /**
     * Launch type from the intent, 0 when the extra is absent. Type 3 picks a separate layout, and
     * types 1, 2 and 3 show the close icon and tv_from_buy2 instead of the back arrow.
     */
    private int mtype;

    //google
    private GoogleAuthManager googleLoginUtils;
    /**
     * Request code passed to startSignIn. onActivityResult only reads a Google account from
     * results that carry this same code.
     */
    private int requestCode_google = 1001;
    private LinearLayout ll_login_fb, ll_login_google;
    private IconView iv_s_google;
    private View email_view, phone_view;
    private TextView tv_email_title, tv_phone_title;
    private View view_email_line, view_phone_line;
    private IconView iv_close;
    /**
     * Country list from the last successful fetch. getCountryCode reuses it without another
     * request whenever it holds at least one row.
     */
    private CountryCodeResponse countryCodeBeans;
    /**
     * Intent extra key for an account string used to prefill the form; it is read in onCreate and
     * again in onNewIntent.
     */
    public static final String EMAIL_ACCOUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Intent extra key for an int that picks the tab the prefilled account goes into. 0, the
     * default, fills the email field; any other value switches to the phone tab.
     */
    public static final String TYPE_ACCOUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts as the prefilled account from the intent. setSendCode later overwrites it with the
     * trimmed email input, and the account-exists dialog in toSendCode shows that value.
     */
    private String emailAccountStr;
    private CallbackManager callbackManager;
    private TextView tv_country_code;
    private TextView tv_introduce_policy;
    private ScrollView scroll_view;

    /**
     * Six-second cooldown for the email send button, ticking once a second. It is started only
     * after the email code request returns status 200.
     */
    CountDownTimer countDownTimer = new CountDownTimer(6 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String sendCodeStr = StringDecoder.getInstance().getString(856);
            tv_next.setEnabled(false);
            // While the timer runs the button stays disabled and shows the whole seconds left.
            // Integer division truncates, so 5400 ms left shows as (5).
            tv_next.setText(sendCodeStr + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Re-enables the button; setNextTv restores the label without the seconds suffix.
            tv_next.setEnabled(true);
            setNextTv();
        }
    };

    /**
     * Sixty-second cooldown for the phone send button. getVCode starts it before the request is
     * sent, so it runs whatever the request's outcome.
     */
    CountDownTimer countDownTimerPhone = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String sendCodeStr = StringDecoder.getInstance().getString(856);
            tv_phone_next.setEnabled(false);
            // Same countdown label as the email timer; for example, 59999 ms left shows (59).
            tv_phone_next.setText(sendCodeStr + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            tv_phone_next.setEnabled(true);
            setNextTvPhone();
        }
    };
    /**
     * Copy of the TYPE_ACCOUNT extra. It is read only in onCreate, so onNewIntent keeps using the
     * value from the first launch.
     */
    private int from_type;

    /**
     * Sets header and navigation visibility per mtype and wires the text watchers and the keyboard
     * listener. It must run after initView has looked up every view it touches.
     */
    private void initUi() {
        switch (mtype) {
            case 1:
                tv_from_buy2.setVisibility(View.VISIBLE);
                iv_close.setVisibility(View.VISIBLE);
                iv_back.setVisibility(View.GONE);
                tv_from_buy.setVisibility(View.GONE);
                break;
            case 2:
                tv_from_buy2.setVisibility(View.VISIBLE);
                iv_close.setVisibility(View.VISIBLE);
                iv_back.setVisibility(View.GONE);
                tv_from_buy.setVisibility(View.GONE);
                break;
            case 3:
                tv_from_buy2.setVisibility(View.VISIBLE);
                // In the type-3 layout the close icon is hidden once the stored guide flag equals
                // "1". This matches onBackPressed, which then ignores the back key.
                String notFirstGuide = SpUtil.getString(App.getAppContext(), StringConstants.KEY_NOT_FIRST_GUIDE, "");
                if (TextUtils.equals(notFirstGuide, "1")) {
                    iv_close.setVisibility(View.GONE);
                } else {
                    iv_close.setVisibility(View.VISIBLE);
                }
                iv_back.setVisibility(View.GONE);
                tv_from_buy.setVisibility(View.GONE);
                break;
            default:
                tv_from_buy2.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                iv_back.setVisibility(View.VISIBLE);
                // INVISIBLE instead of GONE keeps the view's space in the layout. initView may
                // still make it visible afterwards for source 8 or 9.
                tv_from_buy.setVisibility(View.INVISIBLE);
                break;
        }

        // Each of the four watchers restyles its tab's send button after every edit. The email
        // field and email password share checkFillStatus; the two phone fields share
        // checkFillStatusPhone.
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatus();
            }
        });
        et_phone_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatusPhone();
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
            public void afterTextChanged(Editable editable) {
                checkFillStatus();
            }
        });
        //密码
        et_phone_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatusPhone();
            }
        });

        // Runs on every layout pass of the window, so the top area toggles as the soft keyboard
        // opens and closes.
        ll_in.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r将减去使用键盘的高度，这是Visiblerectangle
                ll_in.getWindowVisibleDisplayFrame(r);
                int screenHeight = ll_in.getRootView().getHeight();
                // Measures the height hidden below the visible frame. With a 2400 px root view and
                // a visible bottom of 1500, heightDiff is 900. That is above the 200 threshold, so
                // the top area is removed to make room.
                int heightDiff = screenHeight - r.bottom;

                if (heightDiff <= 200) {
                    //键盘没有激活
                    ll_top_viw.setVisibility(View.VISIBLE);
                } else {
                    //键盘激活
                    ll_top_viw.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Changes only the look of tv_next: the active background and text color when both trimmed
     * fields hold text, the hint style otherwise. The button stays clickable either way, and
     * setSendCode does the real validation.
     */
    private void checkFillStatus() {
        String password = et_create_password.getText().toString().trim();
        String account = et_account.getText().toString().trim();
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(account)) {
            tv_next.setBackgroundResource(ResourceUtils.getAttrResId(AccountRegisterActivity.this, R.attr.theme_m_change_image26));
            tv_next.setTextColor(getResources().getColor(R.color.aGL));
        } else {
            tv_next.setBackgroundResource(ResourceUtils.getAttrResId(AccountRegisterActivity.this, R.attr.theme_m_change_image24));
            tv_next.setTextColor(ResourceUtils.getAttrColor(AccountRegisterActivity.this, R.attr.theme_m_text_color_hint));
        }
    }

    /**
     * Same rule for the phone tab's button, based on the phone number and phone password fields;
     * whitespace-only input counts as empty because of trim.
     */
    private void checkFillStatusPhone() {
        String password = et_phone_create_password.getText().toString().trim();
        String account = et_phone_account.getText().toString().trim();
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(account)) {
            tv_phone_next.setBackgroundResource(ResourceUtils.getAttrResId(AccountRegisterActivity.this, R.attr.theme_m_change_image26));
            tv_phone_next.setTextColor(getResources().getColor(R.color.aGL));
        } else {
            tv_phone_next.setBackgroundResource(ResourceUtils.getAttrResId(AccountRegisterActivity.this, R.attr.theme_m_change_image24));
            tv_phone_next.setTextColor(ResourceUtils.getAttrColor(AccountRegisterActivity.this, R.attr.theme_m_text_color_hint));
        }
    }

    /**
     * Binds every view, sets default texts and selects the email tab, then runs the setup steps in
     * order. initUi adds the text watchers before setRecoverData fills a field, so a prefilled
     * account restyles the send button straight away.
     */
    private void initView() {
        iv_s_google = findViewById(R.id.dDTX);
        tv_from_buy = findViewById(R.id.dGyX);
        tv_from_buy2 = findViewById(R.id.dcxq);
        ll_login_fb = findViewById(R.id.dGLK);
        tv_introduce_policy = findViewById(R.id.dfMc);

        ll_login_google = findViewById(R.id.dByU);
        scroll_view = findViewById(R.id.dbMD);
        ll_in = findViewById(R.id.dajn);
        ll_top_viw = findViewById(R.id.dgjJ);
        iv_back = findViewById(R.id.dcrX);
        et_account = findViewById(R.id.dhap);
        toolbar_title = findViewById(R.id.dEtc);
        tv_account_inputErrorState = findViewById(R.id.dEWf);
        cb_create_eyeShow = findViewById(R.id.dGBw);
        et_create_password = findViewById(R.id.dDAD);
        tv_createPassword_inputErrorState = findViewById(R.id.dDIc);
        tv_next = findViewById(R.id.dGHN);
        tv_account_tip = findViewById(R.id.ddlA);

        ly_phone_type = findViewById(R.id.dcsm);
        ly_email_type = findViewById(R.id.daGp);
        email_view = findViewById(R.id.dFia);
        phone_view = findViewById(R.id.dgwN);
        tv_email_title = findViewById(R.id.dApY);
        tv_phone_title = findViewById(R.id.dcje);
        //下边划线
        view_email_line = findViewById(R.id.dgiw);
        view_phone_line = findViewById(R.id.dbHI);
        iv_close = findViewById(R.id.dbbb);
        //国家代码
        tv_country_code = findViewById(R.id.dAOO);
        //下一步
        tv_phone_next = findViewById(R.id.dgGJ);
        //输入手机号
        et_phone_account = findViewById(R.id.dhUQ);
        tv_phone_account_inputErrorState = findViewById(R.id.dfPo);
        //设置密码
        et_phone_create_password = findViewById(R.id.dgpu);
        cb_phone_create_eyeShow  = findViewById(R.id.dAhk);
        // Both eye icons start in the hidden-password state, matching isChecked and isChecked2
        // starting as false.
        cb_phone_create_eyeShow.setMyImageDrawable(335);
        cb_create_eyeShow.setMyImageDrawable(335);

        //密码错误显示
        tv_phone_createPassword_inputErrorState = findViewById(R.id.dAPT);

        //set view text
        tv_email_title.setText(StringDecoder.getInstance().getString(596));
        tv_phone_title.setText(StringDecoder.getInstance().getString(1051));

        //listener
        iv_close.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        cb_create_eyeShow.setOnClickListener(this);
        cb_phone_create_eyeShow.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_phone_next.setOnClickListener(this);
        ll_login_fb.setOnClickListener(this);
        ly_email_type.setOnClickListener(this);
        ly_phone_type.setOnClickListener(this);
        tv_country_code.setOnClickListener(this);

        //set view status
        ly_email_type.setSelected(true);
        ly_phone_type.setSelected(false);
        iv_close.setSelected(false);

        email_view.setVisibility(View.VISIBLE);
        phone_view.setVisibility(View.GONE);

        // The password rule text sits under each password field from the start; validation later
        // swaps in an error text and color.
        tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
        tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
        // Gives both send buttons their first label, the same one the timers restore when they
        // finish.
        setNextTv();
        setNextTvPhone();
        ((TextView) findViewById(R.id.dEtc)).setText(StringDecoder.getInstance().getString(337));

        ll_login_google.setOnClickListener(this);

        et_account.setHint(StringDecoder.getInstance().getString(596));
        et_phone_account.setHint(StringDecoder.getInstance().getString(793));
        et_create_password.setHint(StringDecoder.getInstance().getString(676));
        et_phone_create_password.setHint(StringDecoder.getInstance().getString(676));

        // Order matters here: initUi needs the views bound above, setRecoverData relies on
        // initUi's watchers, and initFacebookLogin must finish before the Facebook button can log
        // in.
        initUi();
        setRecoverData();
        setShowAccountTipUI();
        setShowPolicyServiceUI();
        initFacebookLogin();
        // Runs after initUi, so for sources 8 and 9 it overrides the visibility initUi set on
        // tv_from_buy.
        if (TextUtils.equals(msource, "8") || TextUtils.equals(msource, "9")) {
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringDecoder.getInstance().getString(875));
        }

    }

    /**
     * Type 1 shows the email form and highlights its title and underline; any other value shows
     * the phone form and swaps the highlight. Callers set the selected state of the two tab
     * containers themselves.
     */
    private void selectEditType(int type) {
        if (type == 1) {
            email_view.setVisibility(View.VISIBLE);
            phone_view.setVisibility(View.GONE);
            tv_email_title.setTextColor(ResourceUtils.getAttrColor(AccountRegisterActivity.this, R.attr.theme_m_text_color));
            view_email_line.setBackgroundColor(ResourceUtils.getAttrColor(AccountRegisterActivity.this, R.attr.theme_m_text_color));
            tv_phone_title.setTextColor(ResourceUtils.getAttrColor(AccountRegisterActivity.this, R.attr.theme_m_text_color_hint));
            view_phone_line.setBackgroundColor(ResourceUtils.getAttrColor(AccountRegisterActivity.this, R.attr.theme_m_text_color_hint));
        } else {
            email_view.setVisibility(View.GONE);
            phone_view.setVisibility(View.VISIBLE);
            tv_email_title.setTextColor(ResourceUtils.getAttrColor(AccountRegisterActivity.this, R.attr.theme_m_text_color_hint));
            view_email_line.setBackgroundColor(ResourceUtils.getAttrColor(AccountRegisterActivity.this, R.attr.theme_m_text_color_hint));
            tv_phone_title.setTextColor(ResourceUtils.getAttrColor(AccountRegisterActivity.this, R.attr.theme_m_text_color));
            view_phone_line.setBackgroundColor(ResourceUtils.getAttrColor(AccountRegisterActivity.this, R.attr.theme_m_text_color));
        }
    }

    private void setNextTv() {
        String sendCodeStr = StringDecoder.getInstance().getString(856);
        tv_next.setText(sendCodeStr);
    }

    private void setNextTvPhone() {
        String sendCodeStr = StringDecoder.getInstance().getString(856);
        tv_phone_next.setText(sendCodeStr);
    }

    /**
     * Validates the phone tab. The number only has to be non-empty after trim; the password must
     * pass InputValidator.isValidPassword. Both checks run before either return, so both errors
     * show at once.
     */
    private void setPhoneSeanCode() {
        String phone = et_phone_account.getText().toString().trim();
        boolean isPhoneAccSaved = false;
        if (TextUtils.isEmpty(phone)) {
            EventReporter.reportFollow(msource, 9, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
            tv_phone_account_inputErrorState.setText(StringDecoder.getInstance().getString(1052));
        } else {
            isPhoneAccSaved = true;
            tv_phone_account_inputErrorState.setText("");
        }
        String password = et_phone_create_password.getText().toString().trim();
        boolean isValidPwd = false;
        //判断密码长度
        if (TextUtils.isEmpty(password)) {
            tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(524));
            tv_phone_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));
            EventReporter.reportFollow(msource, 9, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!InputValidator.isValidPassword(password)) {
            tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
            tv_phone_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));
            EventReporter.reportFollow(msource, 9, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            isValidPwd = true;
            tv_phone_createPassword_inputErrorState.setText("");
        }
        // Stops on any failure; each failing check above has already set its error text and
        // reported a failure event.
        if (!isPhoneAccSaved) {
            return;
        }
        if (!isValidPwd) {
            return;
        }
        // The tag holds the dialing code set by getCountryCode2 or by a pick in the country
        // picker, and it goes in front of the typed number: tag 44 and input 123 send 44123. With
        // no tag yet, only a failure event is reported and no request goes out.
        String countryCode = (String) tv_country_code.getTag();
        if (!TextUtils.isEmpty(countryCode)) {
            getVCode(countryCode + phone, password);
            EventReporter.reportFollow(msource, 9, "1", "0", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            EventReporter.reportFollow(msource, 9, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefills the account from emailAccountStr; null or empty leaves both forms untouched.
     * from_type 0 fills the email field; any other value selects the phone tab and fills the phone
     * number field. setSelection puts the cursor after the inserted text.
     */
    private void setRecoverData() {
        if (!TextUtils.isEmpty(emailAccountStr)) {
            //默认设置邮箱
            if (from_type == 0) {
                et_account.setText(emailAccountStr);
                et_account.setSelection(emailAccountStr.length());
            } else {
                ly_email_type.setSelected(false);
                ly_phone_type.setSelected(true);
                selectEditType(2);
                et_phone_account.setText(emailAccountStr);
                et_phone_account.setSelection(emailAccountStr.length());
            }
        }
    }

    /**
     * Builds the tip line as plain text, a space, then a clickable span covering the whole second
     * string.
     */
    private void setShowAccountTipUI() {
        String beforeStr = StringDecoder.getInstance().getString(627);
        String clickStr = StringDecoder.getInstance().getString(361);
        tv_account_tip.setText(beforeStr + " ");
        SpannableString clickSpannable = new SpannableString(clickStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling, including the underline, and the next
                // line replaces only its color.
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aBQ));
            }

            @Override
            public void onClick(View widget) {
                EventReporter.reportFollow(msource, 5, "1", "", "");
                // Opens the login screen with the same source and type, so that screen reports and
                // lays out the same way.
                Intent intent = new Intent(context, AccountLoginActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msource);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mtype);
                context.startActivity(intent);
            }
        };
        clickSpannable.setSpan(clickableSpan, 0, clickStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_account_tip.append(clickSpannable);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tv_account_tip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Assembles the terms line from five strings: intro text, a clickable service link, a joining
     * word, a clickable policy link, and the trailing piece when the locale check below passes.
     */
    private void setShowPolicyServiceUI() {
        String beforeStr = StringDecoder.getInstance().getString(694);
        String service = StringDecoder.getInstance().getString(693);
        String sAnd = StringDecoder.getInstance().getString(692);
        String policy = StringDecoder.getInstance().getString(691);
        String last = StringDecoder.getInstance().getString(690);

        tv_introduce_policy.setText(beforeStr + " ");
        SpannableString serviceSpannable = new SpannableString(service);
        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aBQ));
            }

            @Override
            public void onClick(View widget) {
                // Both links open WebViewActivity, passing the address from ConfigKeys under
                // BUNDLE_URL.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.SERVICE_URL);
                context.startActivity(intent);
            }
        };
        serviceSpannable.setSpan(serviceSpan, 0, serviceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(serviceSpannable);
        tv_introduce_policy.append(" " + sAnd + " ");
        SpannableString policySpannable = new SpannableString(policy);
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aBQ));
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.POLICY_URL);
                context.startActivity(intent);
            }
        };
        policySpannable.setSpan(policySpan, 0, policySpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(policySpannable);
        // the trailing text is only appended for one language setting
        String locale = StringDecoder.getInstance().getString(633);
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equalsIgnoreCase(locale)) {
            tv_introduce_policy.append(" " + last);
        }
        tv_introduce_policy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Validates the email tab. An empty email, an email failing InputValidator.isValidEmail, and
     * an empty or invalid password each set their own error text and report a failure event.
     * toSendCode runs only when both the account and the password pass.
     */
    private void setSendCode() {
        boolean isAccSaved = false;
        // Kept in the field rather than a local because toSendCode's account-exists branch reads
        // emailAccountStr.
        emailAccountStr = et_account.getText().toString().trim();
        if (TextUtils.isEmpty(emailAccountStr)) {
            tv_account_inputErrorState.setText(StringDecoder.getInstance().getString(521));
            EventReporter.reportFollow(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!InputValidator.isValidEmail(emailAccountStr)) {
            tv_account_inputErrorState.setText(StringDecoder.getInstance().getString(536));
            EventReporter.reportFollow(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            isAccSaved = true;
            tv_account_inputErrorState.setText("");
        }
        String password = et_create_password.getText().toString().trim();
        boolean isValidPwd = false;
        //判断密码长度
        if (TextUtils.isEmpty(password)) {
            tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(524));
            tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));
            EventReporter.reportFollow(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!InputValidator.isValidPassword(password)) {
            tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
            tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));
            EventReporter.reportFollow(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            isValidPwd = true;
            tv_createPassword_inputErrorState.setText("");
        }
        if (!isAccSaved) {
            return;
        }
        if (!isValidPwd) {
            return;
        }
        toSendCode(emailAccountStr, password);
    }

    /**
     * A new launch of this instance refreshes only the prefilled account. msource, mtype and
     * from_type keep their first values, and an empty extra leaves the fields as they are.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        setRecoverData();
    }

    /**
     * mtype must be read before setContentView because type 3 uses a different layout. The source,
     * prefill and tab extras are read before initView, which uses them. getCountryCode2 comes last
     * because its callback writes into tv_country_code.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that ActivityStack.finishAll in getUserInfo also closes this screen after
        // a successful login.
        ActivityStack.add(AccountRegisterActivity.this);
        mtype = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        switch (mtype) {
            case 3:
                setContentView(R.layout.s8days_quaver);
                break;

            default:
                setContentView(R.layout.m9consent_images);
                break;
        }

        msource = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        emailAccountStr = getIntent().getStringExtra(EMAIL_ACCOUNT);
        from_type = getIntent().getIntExtra(TYPE_ACCOUNT, 0);
        googleLoginUtils = GoogleAuthManager.getInstance(this);
        initView();
        getCountryCode2();
    }

    @Override
    protected void onThemeChangeType() {

    }

    /**
     * Cancels both timers so their ticks stop updating the views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (countDownTimerPhone != null) {
            countDownTimerPhone.cancel();
        }
    }

    /**
     * For type 3, once the guide flag equals "1", the back key does nothing. Every other type goes
     * back normally.
     */
    @Override
    public void onBackPressed() {
        if (mtype != 3) {
            super.onBackPressed();
        } else {
            String isLoading = SpUtil.getString(App.getAppContext(), StringConstants.KEY_NOT_FIRST_GUIDE, "");
            if(!TextUtils.equals(isLoading, "1")){
                super.onBackPressed();
            }
        }
    }

    /**
     * Passes source, type, account and password on to EmailVerifyCodeActivity. The local variable
     * named Intent hides the class name inside this method but is an ordinary Intent instance.
     */
    private void goSignUpVerifyPage(String emailAccount, String psdword) {
        Intent Intent = new Intent(context, EmailVerifyCodeActivity.class);
        Intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msource);
        Intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mtype);
        Intent.putExtra(EmailVerifyCodeActivity.EMAIL_ACCOUNT, emailAccount);
        Intent.putExtra(EmailVerifyCodeActivity.EMAIL_PASSWARD, psdword);
        context.startActivity(Intent);
    }


    /**
     * Dispatches by view id. The ids match the views registered in initView; for example, dGHN is
     * tv_next, dgGJ is tv_phone_next and dAOO is tv_country_code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dcrX:
                finish();
                break;
            case R.id.dGHN:
                setSendCode();
                break;
            case R.id.dGLK:// facebook登录
                // The progress dialog opened here is closed by the Facebook listener callbacks set
                // up in initFacebookLogin.
                showProgressDialog();
                if (mFacebookLogin != null) {
                    mFacebookLogin.logIn();
                }
                EventReporter.reportFollow(msource, 8, "1", "", "");
                break;
            case R.id.daGp:
                ly_email_type.setSelected(true);
                ly_phone_type.setSelected(false);
                selectEditType(1);
                break;
            case R.id.dcsm:
                ly_email_type.setSelected(false);
                ly_phone_type.setSelected(true);
                selectEditType(2);
                break;
            case R.id.dbbb:
                // The close icon reports event 13 before finishing; the back arrow finishes
                // without reporting.
                EventReporter.reportFollow(msource, 13, "1", "", "");
                finish();
                break;
            case R.id.dAOO://地区
                getCountryCode();
                break;
            case R.id.dGBw://密码眼睛

                isChecked = !isChecked;
                et_create_password.setTransformationMethod(isChecked ?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                et_create_password.setSelection(et_create_password.length());
                if (isChecked) {
                    cb_create_eyeShow.setMyImageDrawable(326);
                } else {
                    cb_create_eyeShow.setMyImageDrawable(335);
                }
                break;
            case R.id.dAhk://密码眼睛

                isChecked2 = !isChecked2;
                et_phone_create_password.setTransformationMethod(isChecked2 ?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());
                et_phone_create_password.setSelection(et_phone_create_password.length());
                if (isChecked2) {
                    cb_phone_create_eyeShow.setMyImageDrawable(326);
                } else {
                    cb_phone_create_eyeShow.setMyImageDrawable(335);
                }
                break;
            case R.id.dByU:
                showProgressDialog();
                // A signed-in account is signed out first, then a fresh instance starts the
                // sign-in flow. The result arrives in onActivityResult under requestCode_google.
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
            case R.id.dgGJ:
                setPhoneSeanCode();
                break;
        }
    }

    /**
     * Fetches the country list at startup and preselects the row whose third column matches the
     * device locale's country, ignoring case. The parsed list stays in countryCodeBeans for the
     * picker.
     */
    private void getCountryCode2() {
        ApiRequests.getCountryCodes(new StatusListener() {
            @Override
            public void onEvent(int type, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onNotice(int code, String data) {
                countryCodeBeans = JsonParser.parse(data, CountryCodeResponse.class);
                String localcode = ScreenUtil.getCountryCode(ResourceUtils.getLocale());
                if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
                    // The loop does not stop at a match, so when several rows match, the last one
                    // sets the text and tag. With no match the field keeps its layout text and
                    // gets no tag.
                    for (List<String> as : countryCodeBeans.data) {
                        String countryCode = as.get(2);
                        if (countryCode.toLowerCase().equals(localcode.toLowerCase())) {
                            // Shows columns 2 and 3 separated by a space, and keeps column 3 alone
                            // as the tag that setPhoneSeanCode puts before the number.
                            tv_country_code.setText(as.get(2) + " " + as.get(3));
                            tv_country_code.setTag(as.get(3));
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the picker from the cached list when it has rows. Otherwise it fetches the list,
     * caches it and opens the picker from the response.
     */
    private void getCountryCode() {
        if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
            showDialog1(countryCodeBeans);
        } else {
            ApiRequests.getCountryCodes(new StatusListener() {
                @Override
                public void onEvent(int type, String msg) {
                    ToastUtil.show(msg);
                }

                @Override
                public void onNotice(int code, String data) {
                    countryCodeBeans = JsonParser.parse(data, CountryCodeResponse.class);
                    showDialog1(countryCodeBeans);
                }
            });
        }
    }

    /**
     * Builds the searchable country picker inside a CenteredPopup. The adapter starts with the
     * full list and typing swaps in the filtered rows. Tapping a row writes the same text and tag
     * as the startup preselection and closes the popup.
     */
    private void showDialog1(CountryCodeResponse countryCodeBeans) {
        Countrydatas.clear();
        View view = LayoutInflater.from(this).inflate(R.layout.d18scotched_manual, null);
        CenteredPopup centeredPopup = new CenteredPopup(view, null);
        PopupWindow popupWindow = centeredPopup.getPopupWindow();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dEBw);
        EditText et_id = (EditText) view.findViewById(R.id.daPb);
        View contentView = view.findViewById(R.id.dAqQ);
        IconView iv_close = view.findViewById(R.id.dhue);
        iv_close.setMyImageDrawable(265);
        et_id.setHint(StringDecoder.getInstance().getString(1065));
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);
        CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(this);
        countryCodeAdapter.setDatas(countryCodeBeans.data);
        countryCodeAdapter.setItemClickLister(new CountryCodeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data) {
                tv_country_code.setText(data.get(2) + " " + data.get(3));
                tv_country_code.setTag(data.get(3));
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(countryCodeAdapter);

        et_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilds the filtered list from the full list on every edit; an empty key
                // restores every row.
                Countrydatas.clear();
                String keyStr = editable.toString().trim();
                if (!TextUtils.isEmpty(keyStr)) {
                    for (List<String> as : countryCodeBeans.data) {
                        String en = as.get(1);
                        String cn = as.get(2);
                        String phone = as.get(3);
                        // A row matches when the key is a prefix of column 1 or column 2, or of
                        // column 3 from its second character, all ignoring case. continue keeps a
                        // row from being added twice.
                        int len = keyStr.length();

                        // The prefix is compared only when the key is strictly shorter than the
                        // column, so a key as long as the whole value does not match here. For key
                        // "ab" and column value "Abc", "Ab" equals "ab" ignoring case and the row
                        // is added.
                        if (len < en.length()) {
                            String enStr = en.substring(0, len);
                            if (enStr.toLowerCase().equals(keyStr.toLowerCase())) {
                                Countrydatas.add(as);
                                continue;
                            }
                        }
                        if (len < cn.length()) {
                            String cnStr = cn.substring(0, len);
                            if (cnStr.toLowerCase().equals(keyStr.toLowerCase())) {
                                Countrydatas.add(as);
                                continue;
                            }
                        }
                        if (len < phone.length()) {
                            // skip the leading character of the dialing code
                            String phoneStr = phone.substring(1, len + 1);
                            if (phoneStr.toLowerCase().equals(keyStr.toLowerCase())) {
                                Countrydatas.add(as);
                            }
                        }
                    }
                    countryCodeAdapter.setDatas(Countrydatas);
                    countryCodeAdapter.notifyDataSetChanged();
                } else {
                    Countrydatas.clear();
                    countryCodeAdapter.setDatas(countryCodeBeans.data);
                    countryCodeAdapter.notifyDataSetChanged();
                }
            }
        });

        // A tap on the popup's root area outside the panel closes the picker.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // The empty listener makes the panel take its own taps, so they never reach the root
        // view's dismiss listener.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Applies the shared theme through ThemeHelper, then passes true to the config's y method.
     */
    @Override
    protected void configTheme(io.github.leonhover.theme.a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.y(true);
    }

    /**
     * Clears the email error and puts the password rule text back in the aAK color, replacing the
     * acq color used for errors.
     */
    private void correctUiState() {
        tv_account_inputErrorState.setText("");
        tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
        tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.aAK));
    }


    /**
     * Requests an email code while showing a loading dialog owned by this call. Each callback
     * closes that dialog first, so it never stays on screen whichever way the request ends.
     */
    private void toSendCode(String emailAccount, String password) {
        final MessageDialog loadingDialog = new MessageDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();
        ApiRequests.sendEmailCode(emailAccount, new ExtendedStatusListener() {

            @Override
            public void onEvent(int type, String msg) {
                dismissProgressDialog(loadingDialog);
            }

            @Override
            public void onNotice(int code, String data) {
                dismissProgressDialog(loadingDialog);
                correctUiState();
                // Only status 200 counts as sent. It starts the email cooldown and opens the
                // verify page with account and password; any other status, or a body that does not
                // parse, shows a toast.
                ApiResponse sendCodeResponse = JsonParser.parse(data, ApiResponse.class);
                if (sendCodeResponse != null && sendCodeResponse.status == 200) {
                    EventReporter.reportFollow(msource, 2, "1", "1", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    goSignUpVerifyPage(emailAccount, password);
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResult(int type, String msg, String data) {
                dismissProgressDialog(loadingDialog);
                // Only type 502 is handled. It reports a failure and opens AccountExistDialog for
                // the entered account, adding the app name and icon only when the response carries
                // data.
                if (type == 502) {
                    EventReporter.reportFollow(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AccountExistDialog dialog = new AccountExistDialog(context, msource);
                    dialog.setAccount(emailAccountStr);
                    UserResponse userResponse = JsonParser.parse(data, UserResponse.class);
                    UserResponse.DataBean dataBean = userResponse.data;
                    if (dataBean != null) {
                        dialog.setAppInfo(dataBean.appname, dataBean.iconlink);
                    }
                    dialog.show();
                }
            }
        });
    }

    /**
     * Creates the CallbackManager that onActivityResult forwards results to, plus a helper whose
     * listener turns a loaded profile into a backend login.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        // 初始化FacebookLoginHelper对象，参数传入当前activity与callbackManager
        mFacebookLogin = new FacebookLoginHelper(this, callbackManager);
        // 设置结果监听
        mFacebookLogin.setListener(new FacebookLoginHelper.LoginListener() {
            @Override
            public void onProfileLoaded(JSONObject user, GraphResponse response) {
                EventReporter.reportToken("2", "1", "");
                dismissProgressDialog();
                // id, name and email come from the profile JSON; optString returns an empty string
                // for a missing key instead of throwing. The photo URL is built by placing the id
                // between two fixed strings.
                String id = user.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String name = user.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String email = user.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String photoUrl = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{});
                toLogin(id, name, photoUrl, email);
            }

            @Override
            public void onProfileError(JSONObject user, GraphResponse response) {
                // Both error callbacks report a failure with the response or exception text and
                // show that same text as a toast.
                EventReporter.reportToken("2", "2", response.toString());
                dismissProgressDialog();
                ToastUtil.show(response.toString());
            }

            @Override
            public void onLoginError(FacebookException exception) {
                EventReporter.reportToken("2", "2", exception.getMessage());
                dismissProgressDialog();
                ToastUtil.show(exception.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook's CallbackManager gets every result so its own sign-in callbacks fire. The
        // Google branch runs only for requestCode_google.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == requestCode_google) {
            dismissProgressDialog();
            // A null account ends the flow here, after the progress dialog is closed. An exception
            // thrown while starting the backend login is reported and shown as a toast.
            GoogleSignInAccount account = googleLoginUtils.getAccountFromIntent(data);
            if (account != null) {
                try {
                    //登录接口
                    toLogin(account);
                    EventReporter.reportToken("1", "1", "");
                } catch (Exception e) {
                    EventReporter.reportToken("1", "2", e.getMessage());
                    ToastUtil.show(e.getMessage());
                }
            }
        }
    }

    /**
     * Sends the Google account to thirdPartyLogin with the email as both the second and third
     * arguments; getPhotoUrl() + "" turns the Uri into text. In onEvent, type -2 shows a fixed
     * message; a response with data moves on to getUserInfo.
     */
    private void toLogin(GoogleSignInAccount account) {
        final MessageDialog loadingDialog = new MessageDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();
        ApiRequests.thirdPartyLogin(2, account.getEmail(), account.getEmail(), "",
                1, account.getId(), account.getPhotoUrl() + "", account.getDisplayName(), new StatusListener() {
                    @Override
                    public void onEvent(int type, String msg) {
                        dismissProgressDialog(loadingDialog);
                        if (type == -2) {
                            ToastUtil.show(StringDecoder.getInstance().getString(334));
                        }
                    }

                    @Override
                    public void onNotice(int code, String data) {
                        dismissProgressDialog(loadingDialog);
                        UserResponse userResponse = JsonParser.parse(data, UserResponse.class);
                        if (userResponse.data != null) {
                            getUserInfo(userResponse);
                        } else {
                            ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
    }

    //facebook
    private void toLogin(String id, String nick_name, String profile, String email) {
        // Facebook counterpart of the Google toLogin. It passes the same first argument, the email
        // second, an empty third, 2 instead of 1 as the fifth, then the id, photo URL and name.
        // The response is handled the same way.
        final MessageDialog loadingDialog = new MessageDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();
        ApiRequests.thirdPartyLogin(2, email, "", "", 2,
                id, profile, nick_name, new StatusListener() {
                    @Override
                    public void onEvent(int type, String msg) {
                        dismissProgressDialog(loadingDialog);
                        if (type == -2) {
                            ToastUtil.show(StringDecoder.getInstance().getString(334));
                        }
                    }

                    @Override
                    public void onNotice(int code, String data) {
                        dismissProgressDialog(loadingDialog);
                        UserResponse userResponse = JsonParser.parse(data, UserResponse.class);
                        if (userResponse.data != null) {
                            getUserInfo(userResponse);
                        } else {
                            ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
    }

    /**
     * Second step of every third-party login: loads the full profile for the uid from the login
     * response. The profile is saved together with the login response.
     */
    private void getUserInfo(UserResponse userResponse) {
        final MessageDialog loadingDialog = new MessageDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();

        UserResponse.DataBean dataBean = userResponse.data;
        String uid = dataBean.uid;
        String favPlid = dataBean.fav_plid;
        ApiRequests.getUserInfo(uid, new StatusListener() {
            @Override
            public void onEvent(int type, String msg) {
                dismissProgressDialog(loadingDialog);
                if (type == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                }
            }

            @Override
            public void onNotice(int code, String data) {
                dismissProgressDialog(loadingDialog);
                UserInfoResponse userInfoResponse = JsonParser.parse(data, UserInfoResponse.class);
                UserInfo userInfo = userInfoResponse.data;
                if (userInfo != null) {
                    // logtype is set before saving so the stored profile carries it. msync "0"
                    // turns account sync off and "1" turns it on; any other value leaves sync as
                    // it was.
                    userInfo.logtype = "1";
                    AccountSyncManager.saveLoginInfo(userResponse, userInfo);
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        AccountSyncManager.disableSync();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        AccountSyncManager.enableSync();
                    }
                    // Every registered activity, this one included, is finished before the login
                    // event is posted. Type-3 launches also post the guide login event.
                    ActivityStack.finishAll();
                    EventBus.getInstance().post(ConfigKeys.EVENT_LOGIN_SUCCESS);
                    if (mtype == 3) {
                        EventBus.getInstance().post(ConfigKeys.EVENT_GUIDE_LOGIN_SUCCESS);
                    }
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

    }

    /**
     * Sends the phone code request for the full number behind the base progress dialog, starting
     * the 60-second cooldown right away.
     */
    public void getVCode(String phone, String psdword) {
        showProgressDialog(0);
        if (countDownTimerPhone != null) {
            countDownTimerPhone.start();
        }

        ApiRequests.sendPhoneCode(phone, 0, new ExtendedStatusListener() {
            @Override
            public void onEvent(int type, String msg) {
                dismissProgressDialog();
                EventReporter.reportNetSpeed(4, msource, msg, 2);
                ToastUtil.show(msg);
            }

            @Override
            public void onNotice(int code, String data) {
                dismissProgressDialog();
                tv_phone_account_inputErrorState.setText("");
                // On success the phone error is cleared and IntentRouter.openSearchResult receives
                // the number, password, source and type to open the next screen.
                IntentRouter.openSearchResult(AccountRegisterActivity.this, phone, psdword, msource, mtype);
                ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter.reportNetSpeed(4, msource, StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            }

            @Override
            public void onResult(int code, String msg, String data) {
                dismissProgressDialog();
                // onResult shows the server message under the phone field, while onEvent shows its
                // message as a toast; both also report it.
                tv_phone_account_inputErrorState.setText(msg);
                EventReporter.reportNetSpeed(4, msource, msg, 2);
            }
        });
    }

    /**
     * Sets tv_from_buy2's text by mtype: separate strings for types 1 and 2, and for type 3 a
     * string chosen by the guide flag. Type 3 also hides the toolbar title. Other types leave
     * tv_from_buy2 as initUi set it, hidden.
     */
    @Override
    protected void setViewText() {
        toolbar_title.setVisibility(View.VISIBLE);
        switch (mtype) {
            case 1:
                tv_from_buy2.setText(StringDecoder.getInstance().getString(1461));
                break;
            case 2:
                tv_from_buy2.setText(StringDecoder.getInstance().getString(1507));
                break;
            case 3:
                String notFirstGuide = SpUtil.getString(App.getAppContext(), StringConstants.KEY_NOT_FIRST_GUIDE, "");
                if (TextUtils.equals(notFirstGuide, "1")) {
                    tv_from_buy2.setText(StringDecoder.getInstance().getString(1558));
                } else {
                    tv_from_buy2.setText(StringDecoder.getInstance().getString(1557));
                }
                toolbar_title.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        iv_s_google.setMyImageDrawable(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen on every resume, including returns from the login, verify and web
        // screens opened from here.
        EventReporter.reportUpdate(msource, "1");
    }

}
