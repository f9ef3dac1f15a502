/*
 * Lets a user sign in with an email and password, a phone number and password, a Google account or
 * a Facebook account. Intent extras read in onCreate set the event source tag, which tab opens
 * first, a type flag and an email to prefill. The selected flag on ly_email_type or ly_phone_type
 * marks the active tab, and checkFillStatus and the login button both read it. Each sign-in route
 * posts its own request; a successful reply goes to getUserInfo, which fetches the profile by uid,
 * saves the account, closes every stacked activity and posts login events on EventBus. Country
 * codes are fetched once at start to preselect the device region and are cached for the picker
 * popup.
 */
package com.zenverex.max.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.UserResponse;
import com.zenverex.max.data.bean.CountryCodeResponse;
import com.zenverex.max.mvc.model.UserInfoResponse;
import com.zenverex.max.mvc.model.UserInfo;
import com.zenverex.max.ui.adapter.CountryCodeAdapter;
import com.zenverex.max.ui.dialogs.AccountBindDialog;
import com.zenverex.max.ui.dialogs.ForgetPasswordDialog;
import com.zenverex.max.ui.popwindow.MessageDialog;
import com.zenverex.max.ui.popwindow.CenteredPopup;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.FacebookLoginHelper;
import com.zenverex.max.util.ThemeHelper;
import com.zenverex.max.util.GoogleAuthManager;
import com.zenverex.max.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 登录页面
 */
public class AccountLoginActivity extends BaseActivity2 implements View.OnClickListener {

    /**
     * tv_login is the login button itself; checkFillStatus only restyles it and never disables it,
     * so a click always reaches the validation in setLogin or setLoginPhone.
     */
    private TextView tv_login, tv_forgetPassword, tv_phone_forgetPassword, tv_email_title, tv_phone_title, tv_country_code, tv_sign_up;

    private IconView iv_s_google, cb_create_eyeShow, cb_phone_create_eyeShow;

    private EditText et_account, et_create_password, et_phone_account, et_phone_create_password;

    /**
     * Per-field error labels; correctUiState blanks all four, and validation or server replies
     * refill only the ones that apply.
     */
    private TextView tv_account_inputErrorState, tv_createPassword_inputErrorState,
            tv_phone_account_inputErrorState, tv_phone_createPassword_inputErrorState, tv_from_buy, tv_from_buy2;


    /**
     * Intent extra key read in both onCreate and onNewIntent to prefill the email field.
     */
    public static final String EMAIL_ACCOUNT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Holds the trimmed email: first from the intent, then overwritten by setLogin and the email
     * forgot-password click, and later handed to the bind dialog when the email login reply is
     * code 502.
     */
    private String emailAccountStr;

    private LinearLayout ll_in, ll_top_view;

    private LinearLayout ly_phone_type, ly_email_type;
    private View email_view, phone_view, view_email_line, view_phone_line;

    /**
     * Re-fetched from GoogleAuthManager.getInstance before each Google sign-in starts, and also
     * used in onActivityResult to read the returned account.
     */
    private GoogleAuthManager googleLoginUtils;

    /**
     * Passed to startSignIn and matched in onActivityResult to tell the Google result apart from
     * other results.
     */
    private int requestCode_google = 101;

    //fb登录工具
    private FacebookLoginHelper mFacebookLogin;
    /**
     * Created in initFacebookLogin; onActivityResult forwards every result to it so the Facebook
     * SDK can finish its login flow.
     */
    private CallbackManager callbackManager;

    private LinearLayout ll_login_google, ll_login_fb;
    private ImageView iv_back;

    /**
     * Source tag from the intent, passed to every EventReporter call and to the register,
     * forgot-password and bind screens; the values "8", "9" and "28" also show notice texts in
     * initView.
     */
    private String msource;

    /**
     * "1" opens the email tab and "2" the phone tab, each with its keyboard raised; any other
     * value or null keeps the email tab that initView selects, with no keyboard.
     */
    private String mSelectType;
    /**
     * Defaults to 0 when the extra is absent; only the value 3 makes getUserInfo post
     * LOGIN_STATE_EXTRA after a successful login.
     */
    private int mtype;

    /**
     * Password visibility toggles for the email and phone password fields; false means masked,
     * matching the icon set in initView, and each click in onClick flips one of them.
     */
    boolean isChecked;
    boolean isChecked2;

    /**
     * Cached country list shared by getCountryCode2, getCountryCode and showDialog1. Each row in
     * data is read by position: index 2 is compared with the device region and shown, index 3 is
     * shown, stored as the tag and prepended to the phone number, and index 1 is also searched by
     * the picker.
     */
    private CountryCodeResponse countryCodeBeans;

    /**
     * Search results for the picker, cleared and refilled on every change to the search text.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();

    @Override
    protected void configTheme(io.github.leonhover.theme.a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.y(true);
    }

    /**
     * The order of steps matters: the extras must be read before initView, because initView calls
     * setRecoverData, which needs emailAccountStr, and it checks msource for the notice texts.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets ActivityStack.finishAll close this screen together with the rest
        // once login succeeds.
        ActivityStack.push(this);
        setContentView(R.layout.u8onerous_fleshy);
        msource = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSelectType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mtype = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        emailAccountStr = getIntent().getStringExtra(EMAIL_ACCOUNT);
        googleLoginUtils = GoogleAuthManager.getInstance(this);
        initView();
        initFacebookLogin();
        // Asynchronous; until it returns, tv_country_code has no tag, so a phone login attempt in
        // that window makes no request.
        getCountryCode2();
        // Runs after initView, so it overrides the default email selection that initView set.
        if (TextUtils.equals(mSelectType, "1")) {
            ly_email_type.setSelected(true);
            ly_phone_type.setSelected(false);
            selectEditType(1);
            showKeyboard(et_account);
        } else if (TextUtils.equals(mSelectType, "2")) {
            ly_email_type.setSelected(false);
            ly_phone_type.setSelected(true);
            selectEditType(2);
            showKeyboard(et_phone_account);
        }
    }

    /**
     * When the activity is brought back with a new intent, only the prefill email is reread;
     * msource, mSelectType and mtype keep their first values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        setRecoverData();
    }

    /**
     * Changes only visibility and colours: 1 shows the email form, and any other value shows the
     * phone form. Callers must also set the selected flags on ly_email_type and ly_phone_type,
     * because checkFillStatus and the login click read those flags, not the visible form.
     */
    private void selectEditType(int type) {
        if (type == 1) {
            //邮箱
            email_view.setVisibility(View.VISIBLE);
            phone_view.setVisibility(View.GONE);

            tv_email_title.setTextColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color));
            view_email_line.setBackgroundColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color));

            tv_phone_title.setTextColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color_hint));
            view_phone_line.setBackgroundColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color_hint));

        } else {
            //手机号
            email_view.setVisibility(View.GONE);
            phone_view.setVisibility(View.VISIBLE);

            tv_email_title.setTextColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color_hint));
            view_email_line.setBackgroundColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color_hint));

            tv_phone_title.setTextColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color));
            view_phone_line.setBackgroundColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color));
        }


    }

    /**
     * Reports each time the screen comes to the front, not only on first creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventReporter.reportUpdate(msource, "2");
    }

    /**
     * All four text watchers call checkFillStatus, so the login button style follows whichever tab
     * is selected, whichever field is edited.
     */
    private void initUi() {
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatus();
            }
        });


        et_phone_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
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


        et_phone_create_password.addTextChangedListener(new TextWatcher() {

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


        // Guesses whether the soft keyboard is open on each layout pass and hides the top area
        // while it is, leaving room for the form.
        ll_in.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                //获取当前窗口的显示区域
                ll_in.getWindowVisibleDisplayFrame(r);
                //计算出的键盘的高度 =  根布局显示区域的高度 - 当前窗口的显示区域
                int screenHeight = ll_in.getRootView().getHeight();
                // Worked example: a root height of 2400 px and a visible bottom of 1600 px give
                // 800, which is over 200, so the keyboard counts as open; a gap of 130 px from a
                // navigation bar counts as closed. The 200 is raw pixels, not dp.
                int heightDifference = screenHeight - r.bottom;
                //存在一个状态栏的高度，所以需要确认heightDifference是否大于了规定的一个窗口。
                if (heightDifference <= 200) {
                    // 说明键盘是关闭的
                    ll_top_view.setVisibility(View.VISIBLE);
                } else {
                    // 说明键盘是显示的
                    ll_top_view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads the field pair of the selected tab only; trimming means text made only of spaces
     * counts as empty and leaves the button in its hint style.
     */
    private void checkFillStatus() {
        String psw, account;
        if (ly_email_type.isSelected()) {
            psw = et_create_password.getText().toString().trim();
            account = et_account.getText().toString().trim();
        } else {
            psw = et_phone_create_password.getText().toString().trim();
            account = et_phone_account.getText().toString().trim();
        }

        // Both fields must be non-empty for the active style; either one empty selects the
        // inactive background and hint colour.
        if (!TextUtils.isEmpty(psw) && !TextUtils.isEmpty(account)) {
            tv_login.setBackgroundResource(ResourceUtils.getAttrResId(this, R.attr.theme_m_change_image26));
            tv_login.setTextColor(ResourceUtils.getColor(R.color.aGL));
        } else {
            tv_login.setBackgroundResource(ResourceUtils.getAttrResId(this, R.attr.theme_m_change_image24));
            tv_login.setTextColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color_hint));
        }
    }

    @Override
    protected void setViewText() {
        iv_s_google.setMyImageDrawable(2);
    }

    /**
     * Binds the views, sets texts and hints from StringDecoder, wires clicks and then prepares the
     * initial state. Every clickable view registers this activity as its listener, and onClick
     * dispatches by view id, so a new button needs both a setOnClickListener here and a matching
     * case there.
     */
    private void initView() {
        iv_s_google = findViewById(R.id.dDTX);
        ll_login_fb = findViewById(R.id.dGLK);
        tv_from_buy = findViewById(R.id.dGyX);
        tv_from_buy2 = findViewById(R.id.dcxq);

        ll_in = findViewById(R.id.dajn);
        ll_top_view = findViewById(R.id.dFNX);
        //返回键
        iv_back = findViewById(R.id.dcrX);
        //用户名
        et_account = findViewById(R.id.dhap);
        //邮箱
        tv_account_inputErrorState = findViewById(R.id.dEWf);

        //密码
        cb_create_eyeShow = findViewById(R.id.dGBw);
        tv_sign_up = findViewById(R.id.ddSk);
        ll_login_google = findViewById(R.id.dByU);
        et_create_password = findViewById(R.id.dDAD);
        tv_createPassword_inputErrorState = findViewById(R.id.dDIc);

        tv_forgetPassword = findViewById(R.id.dDQN);

        tv_phone_forgetPassword = findViewById(R.id.dcYZ);
        tv_login = findViewById(R.id.ddKT);


        ly_phone_type = findViewById(R.id.dcsm);
        ly_email_type = findViewById(R.id.daGp);
        email_view = findViewById(R.id.dFia);
        phone_view = findViewById(R.id.dgwN);


        tv_email_title = findViewById(R.id.dApY);
        tv_phone_title = findViewById(R.id.dcje);

        view_email_line = findViewById(R.id.dgiw);
        view_phone_line = findViewById(R.id.dbHI);


        //手机号
        tv_country_code = findViewById(R.id.dAOO);
        et_phone_account = findViewById(R.id.dhUQ);
        tv_phone_account_inputErrorState = findViewById(R.id.dfPo);


        //密码
        et_phone_create_password = findViewById(R.id.dgpu);
        cb_phone_create_eyeShow = findViewById(R.id.dAhk);
        tv_phone_createPassword_inputErrorState = findViewById(R.id.dAPT);

        // Both eye icons start with the masked image, in step with isChecked and isChecked2
        // starting false.
        cb_phone_create_eyeShow.setMyImageDrawable(335);
        cb_create_eyeShow.setMyImageDrawable(335);
        TextView tv = findViewById(R.id.dGHN);
        TextView tv2 = findViewById(R.id.dgGJ);
        tv.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);


        tv_email_title.setText(StringDecoder.getInstance().getString(596));
        tv_phone_title.setText(StringDecoder.getInstance().getString(1051));

        // Twelve views share this listener, one for each of the twelve cases in onClick.
        iv_back.setOnClickListener(this);
        cb_create_eyeShow.setOnClickListener(this);
        cb_phone_create_eyeShow.setOnClickListener(this);
        tv_forgetPassword.setOnClickListener(this);
        tv_phone_forgetPassword.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        ll_login_google.setOnClickListener(this);
        ll_login_fb.setOnClickListener(this);
        ly_email_type.setOnClickListener(this);
        ly_phone_type.setOnClickListener(this);
        tv_country_code.setOnClickListener(this);
        tv_sign_up.setOnClickListener(this);


        //默认邮箱登录
        ly_email_type.setSelected(true);
        ly_phone_type.setSelected(false);
        email_view.setVisibility(View.VISIBLE);
        phone_view.setVisibility(View.GONE);

        tv_sign_up.setText(StringDecoder.getInstance().getString(324));
        tv_sign_up.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_login.setText(StringDecoder.getInstance().getString(421));
        tv_forgetPassword.setText(StringDecoder.getInstance().getString(438));
        tv_phone_forgetPassword.setText(StringDecoder.getInstance().getString(438));
        TextView User_Agreement_tv = findViewById(R.id.dEtc);
        User_Agreement_tv.setText(StringDecoder.getInstance().getString(421));

        et_account.setHint(StringDecoder.getInstance().getString(596));
        et_create_password.setHint(StringDecoder.getInstance().getString(676));
        et_phone_account.setHint(StringDecoder.getInstance().getString(793));
        et_phone_create_password.setHint(StringDecoder.getInstance().getString(676));
        // Must come after every findViewById above, because the watchers and the layout listener
        // use those fields.
        initUi();
        // Runs after the watchers are attached and the email tab is selected, so prefilled text
        // fires checkFillStatus and styles the login button straight away.
        setRecoverData();

        // Sources "8" and "9" show the first notice text.
        if (TextUtils.equals(msource, "8") || TextUtils.equals(msource, "9")) {
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringDecoder.getInstance().getString(875));
        }


        // Source "28" shows the second notice instead and hides the first; the two checks cannot
        // both match.
        if (TextUtils.equals(msource, "28")) {
            tv_from_buy2.setVisibility(View.VISIBLE);
            tv_from_buy.setVisibility(View.GONE);
            tv_from_buy2.setText(StringDecoder.getInstance().getString(1305));
        }

    }

    //恢复上次输入的数据
    private void setRecoverData() {
        if (!TextUtils.isEmpty(emailAccountStr)) {
            et_account.setText(emailAccountStr);
            et_account.setSelection(emailAccountStr.length());
        }

    }

    /**
     * Receives the Facebook SDK outcome; every callback dismisses the progress dialog that the
     * Facebook click showed, and the two error callbacks report and toast the failure text.
     */
    private FacebookLoginHelper.LoginListener listener = new FacebookLoginHelper.LoginListener() {
        @Override
        public void onLoginError(FacebookException exception) {
            EventReporter.reportToken("2", "2", exception.getMessage());
            dismissProgressDialog();
            ToastUtil.show(exception.getMessage());
        }

        // Only this callback continues to the server login; the profile values are pulled from the
        // Graph JSON by key.
        @Override
        public void onProfileLoaded(JSONObject object, GraphResponse response) {
            EventReporter.reportToken("2", "1", "");
            dismissProgressDialog();
            // JSONObject.optString returns an empty string for a missing key, so a missing field
            // is passed on as empty rather than raising an error.
            final String google_id = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String google_name = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String picture_url = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The user name is built by wrapping the profile id between two decoded strings, then
            // passed with the other values to the four-argument toLogin.
            final String user_name = StringDecoder.decode(new byte[]{}, new byte[]{}) + google_id
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            toLogin(google_id, google_name, user_name, picture_url);
        }

        @Override
        public void onProfileError(JSONObject object, GraphResponse response) {
            EventReporter.reportToken("2", "2", response.toString());
            dismissProgressDialog();
            ToastUtil.show(response.toString());
        }
    };


    /**
     * Called once from onCreate, before any Facebook click can happen, so mFacebookLogin and
     * callbackManager are ready when they are used.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        mFacebookLogin = new FacebookLoginHelper(this, callbackManager);
        mFacebookLogin.setListener(listener);
    }

    /**
     * Every result goes to the Facebook callback manager first; only the Google request code is
     * then handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // The progress dialog from the Google click is dismissed for any Google result, including
        // a cancelled one.
        if (requestCode == requestCode_google) {
            dismissProgressDialog();
            // A null account, for example when the chooser is cancelled, ends the flow here with
            // no message.
            GoogleSignInAccount result = googleLoginUtils.getAccountFromIntent(data);
            if (result != null) {
                // The catch covers only exceptions thrown while the request is being started;
                // server errors arrive later through the listener in toLogin. The success event is
                // reported as soon as the request is sent, before any reply.
                try {
                    //执行登录
                    toLogin(result);
                    EventReporter.reportToken("1", "1", "");
                } catch (Exception e) {
                    EventReporter.reportToken("1", "2", e.getMessage());
                    ToastUtil.show(e.getMessage());
                }
            }
        }

    }

    @Override
    protected void onThemeChangeType() {

    }

    /**
     * Dispatches by view id; each case below matches one view registered in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dcrX:
                finish();
                break;


            case R.id.dGBw:
                // Flips the flag, then picks a visible or masked transformation to match it.
                isChecked = !isChecked;
                et_create_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation redraws the text, so the cursor is moved back to the
                // end to keep typing in place.
                et_create_password.setSelection(et_create_password.length());
                if (isChecked) {
                    cb_create_eyeShow.setMyImageDrawable(326);
                } else {
                    cb_create_eyeShow.setMyImageDrawable(335);
                }
                break;


            case R.id.dAhk:
                isChecked2 = !isChecked2;
                et_phone_create_password.setTransformationMethod(isChecked2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_phone_create_password.setSelection(et_phone_create_password.length());
                if (isChecked2) {
                    cb_phone_create_eyeShow.setMyImageDrawable(326);
                } else {
                    cb_phone_create_eyeShow.setMyImageDrawable(335);
                }
                break;


            // Opens registration and forwards msource to it; this screen stays open underneath.
            case R.id.ddSk:
                //注册
                Intent intent = new Intent(context, AccountRegisterActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msource);
                context.startActivity(intent);
                EventReporter.reportFollow(msource, 5, "2", "", "");
                break;

            // Uses the cached country list when it has rows; otherwise it fetches the list before
            // showing the picker.
            case R.id.dAOO:

                //获取国家编号
                getCountryCode();
                break;


            // The email forgot-password flow copies the current email into emailAccountStr and
            // prefills a dialog with it; the phone flow opens a separate activity instead.
            case R.id.dDQN:
                //忘记密码
                EventReporter.reportFollow(msource, 6, "2", "", "");
                emailAccountStr = et_account.getText().toString().trim();
                ForgetPasswordDialog dialog = new ForgetPasswordDialog(context);
                dialog.setAccount(emailAccountStr);
                dialog.show();
                break;

            case R.id.dcYZ:
                //忘记密码
                EventReporter.reportFollow(msource, 10, "2", "", "");
                ForgetPasswordActivity.startActivity(context, msource);
                break;

            // Which validator runs depends on the tab's selected flag, not on which form is
            // visible.
            case R.id.ddKT:
                //登录
                if (ly_phone_type.isSelected()) {
                    //手机号
                    setLoginPhone();
                } else {
                    //邮箱
                    setLogin();
                }
                break;
            // The progress dialog shown here is dismissed in onActivityResult when the Google
            // result returns.
            case R.id.dByU:
                //google登录
                showProgressDialog();
                // An existing Google sign-in is ended first; both branches then take a fresh
                // manager instance and start sign-in with requestCode_google.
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
                EventReporter.reportFollow(msource, 7, "2", "", "");
                break;

            // The progress dialog is dismissed by whichever Facebook listener callback fires.
            case R.id.dGLK:
                //FB登录
                showProgressDialog();
                if (null != mFacebookLogin) {
                    mFacebookLogin.logIn();
                }
                EventReporter.reportFollow(msource, 8, "2", "", "");
                break;
            // Tab clicks set both selected flags together so that exactly one tab is selected at a
            // time.
            case R.id.daGp:
                //邮箱登录
                ly_email_type.setSelected(true);
                ly_phone_type.setSelected(false);
                selectEditType(1);

                break;
            case R.id.dcsm:
                //手机号登录
                ly_email_type.setSelected(false);
                ly_phone_type.setSelected(true);
                selectEditType(2);

                break;


        }
    }

    /**
     * Blanks the error labels of both tabs; it runs before each validation pass and again when a
     * login reply arrives.
     */
    private void correctUiState() {
        tv_account_inputErrorState.setText("");
        tv_createPassword_inputErrorState.setText("");
        tv_phone_account_inputErrorState.setText("");
        tv_phone_createPassword_inputErrorState.setText("");
    }

    /**
     * Validates the email tab and sends the login request only if every check passes. All checks
     * run, so the email and password errors can show at the same time, and each failure is
     * reported with the source.
     */
    private void setLogin() {
        correctUiState();
        emailAccountStr = et_account.getText().toString().trim();
        boolean isOk = true;
        // An empty email and a badly formed email get different messages; a valid one clears its
        // label.
        if (TextUtils.isEmpty(emailAccountStr)) {
            isOk = false;
            tv_account_inputErrorState.setText(StringDecoder.getInstance().getString(521));
            tv_account_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));
            EventReporter.reportFollow(msource, 2, "2", "2", StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else if (!InputValidator.isValidEmail(emailAccountStr)) {
            isOk = false;
            tv_account_inputErrorState.setText(StringDecoder.getInstance().getString(536));
            tv_account_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));
            EventReporter.reportFollow(msource, 2, "2", "2", StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            tv_account_inputErrorState.setText("");
        }


        // The password is trimmed too, so leading or trailing spaces are never sent.
        String createPWdStr = et_create_password.getText().toString().trim();
        if (TextUtils.isEmpty(createPWdStr)) {
            isOk = false;
            tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(524));
            tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));
            EventReporter.reportFollow(msource, 2, "2", "2", StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // Reached only when no check failed; emailAccountStr already holds the trimmed email used
        // for the request.
        if (isOk == true) {
            toLogin(emailAccountStr, createPWdStr);
        }

    }


    /**
     * Validates the phone tab. Only emptiness is checked here, with no format rule for the number.
     */
    private void setLoginPhone() {
        correctUiState();
        String phone = et_phone_account.getText().toString().trim();
        boolean isOk = true;
        // An empty number shows its error; a non-empty one clears the label.
        if (TextUtils.isEmpty(phone)) {
            isOk = false;
            tv_phone_account_inputErrorState.setText(StringDecoder.getInstance().getString(1052));
            tv_phone_account_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));
            EventReporter.reportFollow(msource, 2, "2", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            tv_phone_account_inputErrorState.setText("");
        }

        String psw = et_phone_create_password.getText().toString().trim();
        if (TextUtils.isEmpty(psw)) {
            isOk = false;
            tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(524));
            tv_phone_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));
            EventReporter.reportFollow(msource, 2, "2", "2", StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // The country tag is prepended to the number: a tag of "+1" and a phone of "5550100" are
        // sent as "+15550100". When no code has been loaded or picked, the tag is null and nothing
        // is sent, with no message shown.
        if (isOk == true && tv_country_code.getTag() != null) {
            toLoginPhone((String) tv_country_code.getTag() + phone, psw);
        }

    }


    /**
     * Sends the phone login with its own loading dialog, separate from the progress dialog used by
     * the social logins.
     */
    private void toLoginPhone(String phone, String pws) {

        //loading
        MessageDialog loading = new MessageDialog(context);
        loading.setMessage(ResourceUtils.getString(R.string.text_loading));
        loading.show();
        // A successful reply whose data is present goes to getUserInfo with login type "2"; the
        // other outcomes are handled in onEvent.
        ApiRequests.postMixedFiveB(2, phone, pws, 0, "", new StatusListener() {
            @Override
            public void onNotice(int noticeCode, String noticeResp) {
                dismissProgressDialog(loading);
                correctUiState();
                UserResponse mData = JsonParser.parse(noticeResp, UserResponse.class);
                // Missing data in a successful reply shows a toast and stops; getUserInfo relies
                // on data being present.
                if (mData.data != null) {
                    EventReporter.reportFollow(msource, 2, "2", "1", StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    //创建用户数据
                    getUserInfo(mData, "2");
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onEvent(int eventCode, String eventMsg) {
                dismissProgressDialog(loading);
                // Code 502 opens the bind dialog in mode 1 with the full number, including the
                // country code.
                if (eventCode == 502) {
                    EventReporter.reportFollow(msource, 2, "2", "2", StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    tv_account_inputErrorState.setText("");
                    AccountBindDialog dialog = new AccountBindDialog(context, msource, 1);
                    dialog.setAccount(phone);
                    dialog.show();
                } else if (eventCode == 503) {
                    EventReporter.reportFollow(msource, 2, "2", "2", StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    //密码错误
                    tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(684));
                    tv_phone_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));
                } else if (eventCode == -2) {
                    EventReporter.reportFollow(msource, 2, "2", "2", StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                } else {
                    // Any other code is only reported with the server message; nothing is shown to
                    // the user.
                    EventReporter.reportFollow(msource, 2, "2", "2", eventMsg);
                }
            }
        });
    }


    /**
     * Sends the email login. Its reply handling matches toLoginPhone, except that code 502 opens
     * the bind dialog in mode 0 with emailAccountStr, and code 503 marks the email password field.
     */
    private void toLogin(String email, String pws) {

        //loading
        MessageDialog loading = new MessageDialog(context);
        loading.setMessage(ResourceUtils.getString(R.string.text_loading));
        loading.show();
        ApiRequests.postMixedFive(2, email, pws, 0, "", new StatusListener() {
            @Override
            public void onNotice(int noticeCode, String noticeResp) {
                dismissProgressDialog(loading);
                correctUiState();
                UserResponse mData = JsonParser.parse(noticeResp, UserResponse.class);
                if (mData.data != null) {
                    EventReporter.reportFollow(msource, 2, "2", "1", StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    //创建用户数据
                    getUserInfo(mData, "2");
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onEvent(int eventCode, String eventMsg) {
                dismissProgressDialog(loading);
                // Code 502 leads to the bind dialog, 503 to the password error, -2 to the network
                // toast, and any other code is only reported.
                if (eventCode == 502) {
                    EventReporter.reportFollow(msource, 2, "2", "2", StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    tv_account_inputErrorState.setText("");
                    AccountBindDialog dialog = new AccountBindDialog(context, msource, 0);
                    dialog.setAccount(emailAccountStr);
                    dialog.show();
                } else if (eventCode == 503) {
                    EventReporter.reportFollow(msource, 2, "2", "2", StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    //密码错误
                    tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(684));
                    tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acq));
                } else if (eventCode == -2) {
                    EventReporter.reportFollow(msource, 2, "2", "2", StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                } else {
                    EventReporter.reportFollow(msource, 2, "2", "2", eventMsg);
                }
            }
        });
    }

    /**
     * Google route: sends the account's email, id, photo and display name, then on success goes to
     * getUserInfo with login type "1".
     */
    private void toLogin(GoogleSignInAccount account) {
        //loading
        MessageDialog loading = new MessageDialog(context);
        loading.setMessage(ResourceUtils.getString(R.string.text_loading));
        loading.show();
        // Concatenating the photo Uri with an empty string turns it into text; a missing photo
        // becomes the text "null".
        ApiRequests.postFullProfile(2, account.getEmail(), account.getEmail(), "",
                1, account.getId(), account.getPhotoUrl() + "", account.getDisplayName(), new StatusListener() {
                    @Override
                    public void onNotice(int noticeCode, String noticeResp) {
                        dismissProgressDialog(loading);
                        UserResponse mData = JsonParser.parse(noticeResp, UserResponse.class);
                        if (mData.data != null) {
                            //创建用户数据
                            getUserInfo(mData, "1");
                        } else {
                            ToastUtil.show(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onEvent(int eventCode, String eventMsg) {
                        dismissProgressDialog(loading);
                        // Only code -2 shows a message; every other error code ends with the
                        // loading dialog closed and nothing shown.
                        if (eventCode == -2) {
                            //网络错误
                            ToastUtil.show(StringDecoder.getInstance().getString(334));
                        }

                    }
                });
    }

    /**
     * Facebook route: posts the profile values built in onProfileLoaded, and on success also uses
     * login type "1", the same as Google.
     */
    private void toLogin(String id, String google_name, String user_name, String picture_url) {
        //loading
        MessageDialog loading = new MessageDialog(context);
        loading.setMessage(ResourceUtils.getString(R.string.text_loading));
        loading.show();
        ApiRequests.postFullProfile(2, picture_url, "", "",
                2, id, user_name, google_name, new StatusListener() {
                    @Override
                    public void onNotice(int noticeCode, String noticeResp) {
                        dismissProgressDialog(loading);
                        UserResponse mData = JsonParser.parse(noticeResp, UserResponse.class);
                        if (mData.data != null) {
                            //创建用户数据
                            getUserInfo(mData, "1");
                        } else {
                            ToastUtil.show(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onEvent(int eventCode, String eventMsg) {
                        dismissProgressDialog(loading);
                        if (eventCode == -2) {
                            //网络错误
                            ToastUtil.show(StringDecoder.getInstance().getString(334));
                        }

                    }
                });
    }

    /**
     * Second step of every login route. Its precondition is that response.data is non-null, which
     * each caller checks first; it fetches the full user record by uid and completes the login.
     */
    private void getUserInfo(UserResponse response, String loginType) {
        //loading
        MessageDialog loading = new MessageDialog(context);
        loading.setMessage(ResourceUtils.getString(R.string.text_loading));
        loading.show();
        // The uid from the first reply links the two requests.
        UserResponse.DataBean data = response.data;
        String uid = data.uid;
        String fav_plid = data.fav_plid;
        ApiRequests.fetchUserInfo(uid, new StatusListener() {
            @Override
            public void onNotice(int noticeCode, String noticeResp) {
                dismissProgressDialog(loading);
                // The parsed wrapper's data is the user record; when it is null, a toast is shown
                // and the user stays on this screen.
                UserInfo userInfo = JsonParser.parse(noticeResp, UserInfoResponse.class).data;
                if (userInfo != null) {
                    userInfo.logtype = loginType;
                    AccountSyncManager.saveUser(response, userInfo);
                    // msync "0" turns sync off and "1" turns it on; any other value leaves the
                    // sync state as it was.
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        AccountSyncManager.onSyncOff();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        AccountSyncManager.onSyncOn();
                    }
                    // Closes every activity in the stack, including this one, before the login
                    // events are posted.
                    ActivityStack.finishAll();
                    EventBus.getInstance().post(ConfigKeys.LOGIN_STATE);
                    // mtype 3 adds a second event after the general login event.
                    if (mtype == 3) {
                        EventBus.getInstance().post(ConfigKeys.LOGIN_STATE_EXTRA);
                    }
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onEvent(int eventCode, String eventMsg) {
                dismissProgressDialog(loading);
                if (eventCode == -2) {
                    //网络错误
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                }
            }
        });
    }

    /**
     * Opens the picker from the cache when it has at least one row; otherwise it fetches the list,
     * stores it in countryCodeBeans and then opens the picker.
     */
    private void getCountryCode() {
        // The null and size checks mean an empty cached list triggers a new fetch instead of an
        // empty picker.
        if (this.countryCodeBeans != null && this.countryCodeBeans.data != null && this.countryCodeBeans.data.size() > 0) {
            showDialog1(this.countryCodeBeans);
        } else {
            ApiRequests.getCountryCodes(new StatusListener() {
                @Override
                public void onNotice(int noticeCode, String noticeResp) {
                    countryCodeBeans = JsonParser.parse(noticeResp, CountryCodeResponse.class);
                    showDialog1(countryCodeBeans);
                }

                @Override
                public void onEvent(int eventCode, String eventMsg) {
                    //错误
                    ToastUtil.show(eventMsg);
                }
            });
        }

    }

    /**
     * Runs once from onCreate to preselect the country code for the device locale, and it fills
     * the cache as a side effect, so the first picker open needs no second fetch.
     */
    private void getCountryCode2() {

        ApiRequests.getCountryCodes(new StatusListener() {
            @Override
            public void onNotice(int noticeCode, String noticeResp) {
                countryCodeBeans = JsonParser.parse(noticeResp, CountryCodeResponse.class);
                // The device region is compared with index 2 of each row, ignoring case: a region
                // of "gb" matches a row whose index 2 is "GB".
                String region = ScreenUtil.getCountryCode(ResourceUtils.getLocale());

                if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
                    // The loop checks every row, so when several rows match, the last one wins;
                    // with no match, the label and tag stay unset.
                    for (List<String> beans : countryCodeBeans.data) {
                        String tag = beans.get(2);
                        if (tag.toLowerCase().equals(region.toLowerCase())) {
                            // The label shows index 2 and index 3 separated by a space, while the
                            // tag keeps only index 3, which setLoginPhone prepends to the number.
                            tv_country_code.setText(beans.get(2) + " " + beans.get(3));
                            tv_country_code.setTag(beans.get(3));
                        }
                    }

                }
            }

            @Override
            public void onEvent(int eventCode, String eventMsg) {
                //错误
                ToastUtil.show(eventMsg);
            }
        });

    }


    /**
     * Builds the country picker popup over the given list. The adapter starts with the full list,
     * and a click on a row sets the label and tag the same way getCountryCode2 does, then
     * dismisses the popup.
     */
    private void showDialog1(final CountryCodeResponse beans) {
        // Clears leftover results from a previous open, so a new picker never starts filtered.
        Countrydatas.clear();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.d18scotched_manual, null);
        CenteredPopup centeredPopup = new CenteredPopup(dialogView, null);
        final PopupWindow popupWindow = centeredPopup.getPopupWindow();
        RecyclerView recyclerView = dialogView.findViewById(R.id.dEBw);
        View ll = dialogView.findViewById(R.id.dAqQ);


        EditText et_c_code = dialogView.findViewById(R.id.daPb);
        IconView cancel_Code = dialogView.findViewById(R.id.dhue);
        cancel_Code.setMyImageDrawable(265);
        et_c_code.setHint(StringDecoder.getInstance().getString(1065));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // One adapter serves both the full list and the filtered results; the watcher swaps its
        // data and refreshes it.
        final CountryCodeAdapter adapter = new CountryCodeAdapter(this);
        adapter.setDatas(beans.data);
        // The popup reference captured here lets a row click close the popup once the code is
        // chosen.
        adapter.setItemClickLister(new CountryCodeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> beans) {
                tv_country_code.setText(beans.get(2) + " " + beans.get(3));
                tv_country_code.setTag(beans.get(3));
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
        // Filters on every edit, case-insensitively, by prefix.
        et_c_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Countrydatas.clear();
                final String search_key = s.toString().trim();
                // A non-empty key keeps the rows that match by prefix; an empty key restores the
                // full list.
                if (!TextUtils.isEmpty(search_key)) {
                    for (List<String> beans2 : beans.data) {
                        int count = search_key.length();
                        String tag = beans2.get(1);
                        String tag2 = beans2.get(2);
                        String pcc = beans2.get(3);

                        // A row matches if the key is a prefix of index 1 or index 2, or of index
                        // 3 after its first character: for "+44", the key "4" compares
                        // substring(1, 2) = "4" and matches. Each test needs the key to be
                        // strictly shorter than the field, so a key as long as the field, such as
                        // "gb" against "GB", does not match through that field.
                        if (count < tag.length() && tag.substring(0, count).toLowerCase().equals(search_key.toLowerCase())) {
                            Countrydatas.add(beans2);
                        } else if (count < tag2.length() && tag2.substring(0, count).toLowerCase().equals(search_key.toLowerCase())) {
                            Countrydatas.add(beans2);
                        } else if (count < pcc.length() && pcc.substring(1, count + 1).toLowerCase().equals(search_key.toLowerCase())) {
                            Countrydatas.add(beans2);
                        }

                    }
                    adapter.setDatas(Countrydatas);
                    adapter.notifyDataSetChanged();

                } else {
                    // Clearing the results here means an empty key always shows the whole list
                    // again.
                    Countrydatas.clear();
                    adapter.setDatas(beans.data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // A tap on the popup's outer view dismisses it.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // The empty listener makes the content area clickable, so taps inside it are consumed and
        // do not fall through to the outer view that dismisses the popup.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * Focuses the view at once, then asks the input method to show the keyboard 300 ms later on
     * the calling thread's looper, giving the window time to take focus first; a null input method
     * manager means no keyboard is requested.
     */
    public static void showKeyboard(final View target) {
        target.requestFocus();
        // Posted through a new Handler on the current thread, so this must be called from a thread
        // with a Looper, such as the main thread in onCreate.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) target.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(target, 0);
                }
            }
        }, 300);
    }

    private void setEmailCursor() {
        Drawable nav_up = getResources().getDrawable(R.drawable.g6cudgel_grumpily);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, nav_up);
    }

    private void setEmailErrorCursor() {
        Drawable nav_up = getResources().getDrawable(R.drawable.m12author_fancy);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, nav_up);
    }


    private void setPWDCursor() {
        Drawable nav_up = getResources().getDrawable(R.drawable.g6cudgel_grumpily);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, nav_up);
    }

    private void setPWDErrorCursor() {
        Drawable nav_up = getResources().getDrawable(R.drawable.m12author_fancy);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, nav_up);
    }

}
