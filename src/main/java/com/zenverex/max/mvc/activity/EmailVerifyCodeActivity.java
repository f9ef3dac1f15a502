/*
 * Runs the last step of an email sign-up. The user enters the code sent to the address passed in
 * the launching intent, and the screen submits the account, password and code together. On
 * success, the returned uid is used to fetch the user profile. The profile is stored through
 * AccountSyncManager, synced in one direction according to its msync flag, and followed by a
 * nickname dialog. Failure codes drive the inline error icon and text, an account-exists dialog or
 * a toast, and most branches report an event to EventReporter tagged with the msource extra.
 */
package com.zenverex.max.mvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.zenverex.max.R;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.UserResponse;
import com.zenverex.max.data.bean.UserUpdateResponse;
import com.zenverex.max.data.event.ErrorHandlingCallback;
import com.zenverex.max.data.event.TitleBitmapModelEvent;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.manager.ActivityStack;
import com.zenverex.max.mvc.model.UserInfoResponse;
import com.zenverex.max.mvc.model.UserInfo;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.network.ExtendedStatusListener;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ui.dialogs.AccountExistDialog;
import com.zenverex.max.ui.dialogs.InputDialog;
import com.zenverex.max.ui.popwindow.MessageDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

import retrofit2.Call;
import retrofit2.Response;

public class EmailVerifyCodeActivity extends BaseActivity2 implements View.OnClickListener{

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_verify_tips1;
    private TextView tv_verify_tips2;
    private EditText et_verify_code;
    private ImageView iv_verify_code_clear;
    private IconView iv_verify_code_inputState;
    private TextView tv_verify_code_inputErrorState;
    private TextView tv_verify_code;
    private TextView tv_verify_code_tips;
    /**
     * Read from intent extras in onCreate and replaced in onNewIntent. Both are passed unchanged
     * to the sign-up request, and the account is also shown in the tip text and the account-exists
     * dialog.
     */
    private String emailAccountStr;
    private String emailPasswordStr;
    /**
     * Source tag from the launching intent. It is passed to every EventReporter call and to
     * AccountExistDialog.
     */
    private String msource;
    /**
     * Defaults to 0 when the extra is absent. The value 3 makes every closing path also post
     * ConfigKeys.cfgLowerM.
     */
    private int mtype;
    /**
     * Public extra keys that onCreate and onNewIntent use to read the account and password.
     */
    public final static String EMAIL_ACCOUNT = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public final static String EMAIL_PASSWARD = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
            );


    @Override
    protected void configTheme(a theme) {
        ThemeHelper.applyTheme(theme);
        theme.y(true);
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on ActivityStack before anything else. The success and dismissal paths close
        // screens with ActivityStack.finishTypedActivities rather than finish().
        ActivityStack.push(this);
        setContentView(R.layout.j21gaspard_handler);
        msource = getIntent().getStringExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        mtype = getIntent().getIntExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 0);
        // The account extra must be read before initView, because initView formats it into the
        // second tip. String.format renders a missing extra as "null".
        Intent intent = getIntent();
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        emailPasswordStr = intent.getStringExtra(EMAIL_PASSWARD);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the two credential fields are refreshed here. The tip text already formatted in
        // initView and the msource and mtype values from onCreate stay as they were.
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        emailPasswordStr = intent.getStringExtra(EMAIL_PASSWARD);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a duration event tagged with msource each time the screen comes to the
        // foreground.
        EventReporter.reportDuration(msource, 1);
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.dcrX);
        tv_title = (TextView) findViewById(R.id.ddTA);
        tv_verify_tips1 = (TextView) findViewById(R.id.ddQo);
        tv_verify_tips2 = (TextView) findViewById(R.id.ddQC);
        et_verify_code = (EditText) findViewById(R.id.dafI);
        iv_verify_code_clear = (ImageView) findViewById(R.id.dEeD);
        iv_verify_code_inputState = (IconView) findViewById(R.id.dgGk);
        tv_verify_code_inputErrorState = (TextView) findViewById(R.id.dDOp);
        tv_verify_code = (TextView) findViewById(R.id.dEyJ);
        tv_verify_code_tips = (TextView) findViewById(R.id.ddzn);
        // The back button, submit button and tips view get the activity as click listener. The
        // clickable part of the tips is handled separately by the span built in
        // setShowAccountTipUI.
        iv_back.setOnClickListener(this);
        tv_verify_code.setOnClickListener(this);
        tv_verify_code_tips.setOnClickListener(this);
        tv_verify_tips1.setText(StringDecoder.getInstance().getText(840));
        String tips = String.format(StringDecoder.getInstance().getText(835), emailAccountStr);
        tv_verify_tips2.setText(tips);
        et_verify_code.setHint(StringDecoder.getInstance().getText(860));
        tv_verify_code.setText(StringDecoder.getInstance().getText(837));
        tv_title.setText(StringDecoder.getInstance().getText(337));
        // initUi attaches the text watcher, then setShowAccountTipUI appends the clickable span to
        // the tips view.
        initUi();
        setShowAccountTipUI();
    }

    private void initUi() {
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible exactly while the field has text. Every setText("")
                // elsewhere, such as the 504 branch, therefore hides it again through this
                // watcher.
                if (TextUtils.isEmpty(s.toString())) {
                    iv_verify_code_clear.setVisibility(View.GONE);
                } else {
                    iv_verify_code_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Back finishes only this activity, the clear-icon id empties the
        // field, and the submit id starts validation.
        switch (view.getId()) {
            case R.id.dcrX :
                finish();
                break;
            case R.id.dEeD :
                et_verify_code.setText("");
                break;
            case R.id.dEyJ :
                setVerifyAndSignUp();
                break;
            default:
                break;
        }
    }

    private void setVerifyAndSignUp() {
        // The state icon is made visible before validation so the empty-code error drawable can
        // appear. On a successful response, correctUiState swaps it back.
        iv_verify_code_inputState.setVisibility(View.VISIBLE);
        boolean check = true;
        String verifyCode = et_verify_code.getText().toString().trim();
        // The only check is for emptiness after trimming. For example, "  " trims to "" and fails,
        // while any non-empty code is sent as typed.
        if (TextUtils.isEmpty(verifyCode)) {
            check = false;
            iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.b3change_cosmetics));
            tv_verify_code_inputErrorState.setText(StringDecoder.getInstance().getText(850));
            EventReporter.reportNetSpeed(1, msource, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 1);
        }

        if (!check) {
            return;
        }

        toVerifyAndSignUp(emailAccountStr, emailPasswordStr, verifyCode);

    }

    private void toVerifyAndSignUp(String accountStr, String passwordStr, String verifyCode) {
        // A fresh loading dialog is created for this request. Both onNotice and onResult dismiss
        // it before doing anything else.
        final MessageDialog loadingDialog = new MessageDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();

        // onNotice receives the success body. onResult receives failures with a return code that
        // selects the reaction below.
        ApiRequests.postMixedFive(1, accountStr, passwordStr, 0, verifyCode, new ExtendedStatusListener() {
            @Override
            public void onEvent(int retCode, String url) {

            }

            @Override
            public void onNotice(int retCode, String message) {
                EventReporter.reportNetSpeed(1, msource, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), 1);
                dismissProgressDialog(loadingDialog);
                correctUiState();
                // The response is parsed from the message text. Only a non-null data block
                // continues to the profile fetch; otherwise a toast is shown and the screen stays
                // open.
                UserResponse userResponse = JsonParser.fromJson(message, UserResponse.class);
                if (userResponse.data != null) {
                    getUserInfo(userResponse);
                } else {
                    ToastUtil.show(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }

            @Override
            public void onResult(int retCode, String message, String result) {
                dismissProgressDialog(loadingDialog);
                // 501 shows the account-exists dialog, 504 marks the code as wrong and clears the
                // field, and -2 shows a toast. Any other code reports the raw result string as the
                // event label.
                if (retCode == 501) {
                    EventReporter.reportNetSpeed(1, msource, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), 1);
                    AccountExistDialog accountExistDialog = new AccountExistDialog(context, msource);
                    accountExistDialog.setAccount(emailAccountStr);
                    // The result is parsed for app name and icon. When data is null, the dialog is
                    // still shown, carrying only the account.
                    UserResponse.DataBean data = JsonParser.fromJson(result, UserResponse.class).data;
                    if (data != null) {
                        accountExistDialog.setAppInfo(data.appname, data.iconlink);
                    }
                    accountExistDialog.show();
                } else if (retCode == 504) {
                    iv_verify_code_inputState.setImageDrawable(
                            AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.b3change_cosmetics));
                    tv_verify_code_inputErrorState.setText(StringDecoder.getInstance().getText(841));
                    et_verify_code.setText("");
                } else if (retCode == -2) {
                    EventReporter.reportNetSpeed(1, msource, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), 1);
                    ToastUtil.show(StringDecoder.getInstance().getText(334));
                } else {
                    EventReporter.reportNetSpeed(1, msource, result, 1);
                }
            }
        });
    }

    /**
     * Opens a second loading dialog and fetches the profile for the uid returned by sign-up.
     * onEvent and onNotice both dismiss the dialog.
     */
    private void getUserInfo(UserResponse userResponse) {
        final MessageDialog loadingDialog = new MessageDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();
        UserResponse.DataBean dataBean = userResponse.data;
        String uid = dataBean.uid;
        String fav_plid = dataBean.fav_plid;
        ApiRequests.postKeyword(uid, new StatusListener() {
            @Override
            public void onEvent(int retCode, String message) {
                dismissProgressDialog(loadingDialog);
                if(retCode == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getText(334));
                }
            }

            @Override
            public void onNotice(int retCode, String message) {
                dismissProgressDialog(loadingDialog);
                UserInfoResponse userInfoResponse = JsonParser.fromJson(message, UserInfoResponse.class);
                UserInfo data = userInfoResponse.data;
                if (data != null) {
                    // The profile is stamped with logtype "2" before saving, so the stored record
                    // carries that value.
                    data.logtype = "2";
                    // The account is saved before the sync calls and the nickname dialog. An msync
                    // value other than "0" or "1" skips syncing entirely.
                    AccountSyncManager.saveAccount(userResponse, data);
                    if (TextUtils.equals(data.msync, "0")) {
                        //上传
                        AccountSyncManager.uploadLocalRecords();
                    } else if (TextUtils.equals(data.msync, "1")) {
                        //下载
                        AccountSyncManager.syncDownload();
                    }
                    showChangeUserNameDialog(data);
                } else {
                    ToastUtil.show(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
    }

    /**
     * The dialog is prefilled with the current user name. Cancel and an unchanged confirm both
     * close the flow the same way: they finish the typed activities, post cfgLowerN, and post
     * cfgLowerM as well when mtype is 3.
     */
    private void showChangeUserNameDialog(final UserInfo data) {
        InputDialog nickDialog = new InputDialog(this);
        nickDialog.setText(data.user_name);
        nickDialog.setListener(new InputDialog.InputListener() {
            @Override
            public void onCancel() {
                ActivityStack.finishTypedActivities();
                EventBus.getDefault().post(ConfigKeys.cfgLowerN);
                if (mtype == 3) {
                    EventBus.getDefault().post(ConfigKeys.cfgLowerM);
                }
            }

            @Override
            public void onConfirm(String text) {
                // A rename request is sent only for non-empty text that differs from the stored
                // name. For example, if "Alex" is confirmed unchanged, the flow closes without any
                // request.
                if (!TextUtils.isEmpty(text) && !TextUtils.equals(text, data.user_name)) {
                    submit(text);
                } else {
                    ActivityStack.finishTypedActivities();
                    EventBus.getDefault().post(ConfigKeys.cfgLowerN);
                    if (mtype == 3) {
                        EventBus.getDefault().post(ConfigKeys.cfgLowerM);
                    }
                }
            }
        });
        nickDialog.show();
    }

    private void submit(String nickName) {
        // The stored current uid serves as the token, defaulting to "" when nothing is stored.
        final String token = SpUtil.getString(App.getAppContext(), StringConstants.KEY_CURRENT_UID,"");
        // Gender, birth and phone are taken from the current account, so the update changes only
        // the nickname.
        RequestHelper.uploadFile(nickName,
                AccountSyncManager.getCurrentAccount().user_gender,
                AccountSyncManager.getCurrentAccount().user_birth, token, "",
                0, AccountSyncManager.getCurrentAccount().phone, new ErrorHandlingCallback<UserUpdateResponse>() {

                    @Override
                    public void onFailure(Call<UserUpdateResponse> call, Throwable t) {
                        // Shows the throwable's message as the toast text.
                        ToastUtil.showToast(EmailVerifyCodeActivity.this, t.getMessage());
                    }

                    @Override
                    public void onSuccess(Call<UserUpdateResponse> call, Response<UserUpdateResponse> response) {
                        // The profile is refreshed only when both the body and its data are
                        // present. Otherwise nothing further happens and the screen stays open.
                        if (response.body() != null) {
                            if (response.body().data != null) {
                                upUserInfo();
                            }
                        }
                    }


                });

    }

    /**
     * Fetches the profile again after a rename, using the stored uid as the key.
     */
    private void upUserInfo() {
        final String token = SpUtil.getString(App.getAppContext(), StringConstants.KEY_CURRENT_UID,"");
        ApiRequests.postKeyword(token, new StatusListener() {
            @Override
            public void onEvent(int retCode, String message) {
                if(retCode == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getText(334));
                }
            }

            @Override
            public void onNotice(int retCode, String message) {
                UserInfoResponse userInfoResponse = JsonParser.fromJson(message, UserInfoResponse.class);
                UserInfo data = userInfoResponse.data;
                if (data != null) {
                    // Rebuilds a UserResponse from the stored account (fid, master, val, pid) plus
                    // the stored uid, so saveAccount receives the same credential fields together
                    // with the new profile. With no stored account, the wrapper's data stays null.
                    UserInfo accountInfo = AccountSyncManager.getCurrentAccount();
                    UserResponse accountResponse = new UserResponse();
                    if (accountInfo != null) {
                        UserResponse.DataBean dataBean = new UserResponse.DataBean();
                        dataBean.uid = token;
                        dataBean.fid = accountInfo.fid;
                        dataBean.master = accountInfo.master;
                        dataBean.val = accountInfo.val;
                        dataBean.pid = accountInfo.pid;
                        accountResponse.data = dataBean;
                    }

                    AccountSyncManager.saveAccount(accountResponse, data);
                    // Broadcasts the updated profile under ConfigKeys.cfgP before closing the
                    // typed activities.
                    EventBus.getDefault().post(new TitleBitmapModelEvent(ConfigKeys.cfgP, data));
                    ActivityStack.finishTypedActivities();
                } else {
                    ToastUtil.show(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
    }

    /**
     * Called on a successful sign-up response. It restores the state icon through
     * IconView.setMyImageDrawable and blanks the error text.
     */
    private void correctUiState() {
        iv_verify_code_inputState.setMyImageDrawable(104);
        tv_verify_code_inputErrorState.setText("");
    }


    /**
     * Builds the tips line as plain text plus a space, followed by a clickable phrase.
     */
    private void setShowAccountTipUI() {
        String tips = StringDecoder.getInstance().getText(627);
        String continueText = StringDecoder.getInstance().getText(361);
        tv_verify_code_tips.setText(tips + " ");

        SpannableString spContinue = new SpannableString(continueText);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the phrase reports event type 2 with an empty label and opens page "0"
                // through IntentRouter.
                EventReporter.reportNetSpeed(2, msource, "", 1);
                IntentRouter.openPage(context, "0");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The default link styling is applied first, then only the color is overridden
                // with R.color.aaO.
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aaO));
            }
        };

        // The span covers the whole phrase, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the link.
        spContinue.setSpan(clickSpan, 0, continueText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_verify_code_tips.append(spContinue);
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan.
        tv_verify_code_tips.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
