/*
 * Runs a phone-code verification screen: startActivity puts a phone number, password, source tag
 * and type into the intent, and onCreate reads them back, wires the views and starts the get-code
 * countdown. Get-code requests a code for pNum, and submit sends the typed code with pNum and
 * pWord to ApiRequests.verifyCodeLogin. A reply with data leads to getUserInfo, which saves the
 * account, may start a sync and opens a name dialog. A changed name goes through submit(String)
 * and upUserInfo, which save the refetched profile and post USER_INFO_UPDATED; every other dialog
 * exit posts LOGIN_FINISHED.
 */
package com.zenverex.max.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.manager.ActivityStack;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.network.ExtendedStatusListener;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.UserUpdateResponse;
import com.zenverex.max.data.bean.UserResponse;
import com.zenverex.max.data.event.ErrorHandlingCallback;
import com.zenverex.max.data.event.TitleBitmapModelEvent;
import com.zenverex.max.mvc.model.UserInfoResponse;
import com.zenverex.max.mvc.model.UserInfo;
import com.zenverex.max.ui.dialogs.InputDialog;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import retrofit2.Call;
import retrofit2.Response;

public class PhoneVerifyActivity extends BaseActivity2 implements View.OnClickListener{

    /**
     * The view fields are public because PhoneVerifyActivity_ViewBinding writes them directly, and
     * they are null again after its unbind.
     */
    @BindView(R.id.dcrX)
    public ImageView ivClose;
    @BindView(R.id.dBHO)
    public TextView btnSubmit;
    @BindView(R.id.dGXK)
    public TextView tvTip;
    @BindView(R.id.ddKz)
    public TextView tipText;
    @BindView(R.id.dFUS)
    public EditText etCode;
    @BindView(R.id.dabi)
    public TextView btnGetCode;
    @BindView(R.id.dCDJ)
    public TextView tvError;
    @BindView(R.id.dErd)
    public TextView tvSkip;
    @BindView(R.id.dDsB)
    public TextView tvSubtitle;
    @BindView(R.id.dGdN)
    public TextView tvLogin;
    /**
     * Seconds left before the get-code button is clickable again; countDown lowers it by one per
     * tick and puts it back to 60 at zero, so each new countdown starts from a full minute.
     */
    private int countDownTime = 60;
    /**
     * pNum, pWord, mSource and mtype are read from the intent in onCreate; pNum goes into both
     * code requests, pWord only into verifyCodeLogin, mSource tags every EventReporter call, and
     * mtype 3 adds a LOGIN_FINISHED_TYPE_3 event when the dialog ends the flow.
     */
    private String pNum;
    private String pWord;
    private String mSource;
    private int mtype;

    // Ticks once per second; the resend button stays disabled until the counter reaches zero.
    private void countDown(){
        // Each call posts one runnable that reschedules itself through a fresh call, so from 60
        // the label shows 59 after one second and 0 after 60 seconds, and only the 61st tick sees
        // zero, resets the counter and restores the clickable button and normal colour.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops the chain once the activity is closing, so no later tick touches its views
                // or reschedules.
                if(isFinishing()) return;
                if(countDownTime > 0){
                    countDownTime = countDownTime - 1;
                    btnGetCode.setText(StringDecoder.getInstance().getString(1057)+" "+countDownTime+"");
                    btnGetCode.setClickable(false);
                    btnGetCode.setTextColor(ResourceUtils.getAttrColor(PhoneVerifyActivity.this, R.attr.theme_m_text_color_hint));
                    countDown();
                }else{
                    countDownTime = 60;
                    btnGetCode.setClickable(true);
                    btnGetCode.setText(StringDecoder.getInstance().getString(1057));
                    btnGetCode.setTextColor(ResourceUtils.getAttrColor(PhoneVerifyActivity.this, R.attr.theme_m_text_color3));
                }
            }
        },1000);
    }

    /**
     * Runs after a login reply with data: it asks ApiRequests.postKeyword for the user record by
     * the reply's uid and, in onNotice, parses the text as UserInfoResponse.
     */
    private void getUserInfo(final UserResponse response){
        showProgressDialog(0);
        final String uid = response.data.uid;
        final String fav_plid = response.data.fav_plid;
        ApiRequests.postKeyword(uid, new StatusListener() {
            @Override
            public void onEvent(int i, String s) {
                dismissProgressDialog();
                // Only event code -2 shows a message; any other code just closes the progress
                // dialog.
                if (i == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                }
            }

            @Override
            public void onNotice(int i, String s) {
                dismissProgressDialog();
                UserInfoResponse response1 = JsonParser.fromJson(s, UserInfoResponse.class);
                final UserInfo userInfo = response1.data;
                EventReporter.reportNetSpeed(1, mSource, StringDecoder.decode(new byte[]{},new byte[]{}), 2);
                if (userInfo != null) {
                    // The record is marked with logtype "2" before saving, and saveAccount
                    // receives both the login reply and this record.
                    userInfo.logtype = "2";
                    AccountSyncManager.saveAccount(response, userInfo);
                    // msync picks the sync direction: "0" uploads local records, "1" downloads,
                    // any other value syncs nothing; the name dialog opens in every case.
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        AccountSyncManager.uploadLocalRecords();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        AccountSyncManager.syncDownload();
                    }

                    showChangeUserNameDialog(userInfo);
                }else{
                    ToastUtil.show(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });

    }

    private void initView(){
        ivClose.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        // Submit starts unclickable with the disabled background, because the code field is empty
        // until the watcher sees enough input.
        btnSubmit.setClickable(false);
        btnSubmit.setBackgroundResource(
                ResourceUtils.getAttrResId(this, R.attr.theme_m_change_image24));
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            // Submit is enabled only once at least four characters are entered.
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the inline error, so a wrong-code message from an earlier attempt
                // goes away as the user types. Length is checked before trimming, so "12 3"
                // enables submit just as "1234" does, while "123" keeps it disabled.
                tvError.setVisibility(View.INVISIBLE);
                String content = etCode.getText().toString();
                if (TextUtils.isEmpty(content) || content.length() < 4) {
                    btnSubmit.setClickable(false);
                    btnSubmit.setTextColor(ResourceUtils.getAttrColor(PhoneVerifyActivity.this,
                            R.attr.theme_m_text_color_hint));
                    btnSubmit.setBackgroundResource(
                            ResourceUtils.getAttrResId(PhoneVerifyActivity.this, R.attr.theme_m_change_image24));
                } else {
                    btnSubmit.setClickable(true);
                    btnSubmit.setTextColor(ResourceUtils.getColor(R.color.aGL));
                    btnSubmit.setBackgroundResource(
                            ResourceUtils.getAttrResId(PhoneVerifyActivity.this, R.attr.theme_m_change_image26));
                }
            }
        });
    }
    /**
     * Sends the new user name with the current account's gender, birth and phone and the uid
     * stored under KEY_CURRENT_UID. getCurrentAccount() is dereferenced three times with no null
     * check, so an account must be current; here this is reached only after getUserInfo has called
     * saveAccount.
     */
    private void submit(String sound_name) {
        String uid = SpUtil.getString(App.getAppContext(), StringConstants.KEY_CURRENT_UID, "");
        RequestHelper.uploadFile(sound_name, AccountSyncManager.getCurrentAccount().user_gender, AccountSyncManager.getCurrentAccount().user_birth, uid, "", 0, AccountSyncManager.getCurrentAccount().phone, new ErrorHandlingCallback<UserUpdateResponse>() {
            @Override
            public void onFailure(Call<UserUpdateResponse> call, final Throwable t) {
                // A failure only shows the throwable's message, and nothing finishes, so the user
                // stays on this screen.
                ToastUtil.showToast(PhoneVerifyActivity.this, t.getMessage());
            }
            @Override
            public void onSuccess(Call<UserUpdateResponse> call, Response<UserUpdateResponse> response) {
                // The profile is refetched only when both the body and its data are present;
                // otherwise nothing further happens.
                if (response.body() != null && response.body().data != null) {
                    upUserInfo();
                }
            }
        });

    }

    /**
     * Refetches the user record by the stored uid after a name change, saves it, posts
     * USER_INFO_UPDATED with it and closes the activities tracked by ActivityStack; unlike the
     * dialog's other exits, this path posts no LOGIN_FINISHED event.
     */
    private void upUserInfo() {
        final String uid = SpUtil.getString(App.getAppContext(), StringConstants.KEY_CURRENT_UID, "");
        ApiRequests.postKeyword(uid, new StatusListener() {
            @Override
            public void onEvent(int i, String s) {
                if (i == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                }
            }
            @Override
            public void onNotice(int i, String s) {
                UserInfoResponse response1 = JsonParser.fromJson(s, UserInfoResponse.class);
                UserInfo userInfo = response1.data;
                if (userInfo != null){
                    UserInfo lastUserInfo = AccountSyncManager.getCurrentAccount();
                    // The original login reply is not available here, so a UserResponse is rebuilt
                    // from the stored uid and the previous account's fid, master, val and pid for
                    // saveAccount; with no previous account its data is left unset.
                    UserResponse response = new UserResponse();
                    if (lastUserInfo != null){
                        UserResponse.DataBean data =  new UserResponse.DataBean();
                        data.uid = uid;
                        data.fid = lastUserInfo.fid;
                        data.master = lastUserInfo.master;
                        data.val = lastUserInfo.val;
                        data.pid = lastUserInfo.pid;
                        response.data = data;
                    }
                    AccountSyncManager.saveAccount(response,userInfo);
                    EventBus.getInstance().post(new TitleBitmapModelEvent(ConfigKeys.USER_INFO_UPDATED, userInfo));
                    ActivityStack.finishTypedActivities();
                }else{
                    ToastUtil.show(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
    }

    /**
     * Prefills the dialog with the current name. Cancel, an empty entry and an unchanged name all
     * end the flow the same way; only a different non-empty name goes on to submit(String).
     */
    private void showChangeUserNameDialog(final UserInfo info) {
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.setText(info.user_name);
        inputDialog.setListener(new InputDialog.InputListener() {

            @Override
            public void onCancel() {
                ActivityStack.finishTypedActivities();
                EventBus.getInstance().post(ConfigKeys.LOGIN_FINISHED);
                if (mtype == 3) {
                    EventBus.getInstance().post(ConfigKeys.LOGIN_FINISHED_TYPE_3);
                }
            }

            @Override
            public void onConfirm(String content) {
                if (TextUtils.isEmpty(content) || TextUtils
                        .equals(content, info.user_name)) {
                    ActivityStack.finishTypedActivities();
                    EventBus.getInstance().post(ConfigKeys.LOGIN_FINISHED);
                    if (mtype == 3) {
                        EventBus.getInstance().post(ConfigKeys.LOGIN_FINISHED_TYPE_3);
                    }
                } else {
                    submit(content);
                }
            }
        });
        inputDialog.show();
    }

    @Override
    protected void configTheme(io.github.leonhover.theme.a config) {
        ThemeHelper.applyTheme(config);
        config.y(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o20current_history;
    }


    /**
     * Asks for a code to be sent to pNum. All three callbacks close the progress dialog and show a
     * toast; onEvent and onResult pass the server text s to EventReporter with type 4, while
     * onNotice reports a fixed decoded string.
     */
    public void getVCode() {
        showProgressDialog(0);
        ApiRequests.requestVerifyCode(pNum, 0, new ExtendedStatusListener() {
            @Override
            public void onEvent(int i, String s) {
                dismissProgressDialog();
                EventReporter.reportNetSpeed(4,mSource,s,2);
                ToastUtil.show(s);
            }

            @Override
            public void onNotice(int i, String s) {
                dismissProgressDialog();
                ToastUtil.show(StringDecoder.decode(new byte[]{},new byte[]{}));
                EventReporter.reportNetSpeed(4,mSource,StringDecoder.decode(new byte[]{},new byte[]{}),2);
            }

            @Override
            public void onResult(int i, String s, String s1) {
                dismissProgressDialog();
                ToastUtil.show(s);
                EventReporter.reportNetSpeed(4,mSource,s,2);
            }
        });
    }

    /**
     * Sends the trimmed code; if nothing is left after trimming, no request is made.
     */
    private void submit(){
        showProgressDialog(0);
        final String code = etCode.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            ApiRequests.verifyCodeLogin(1,pNum,pWord,0,code, new ExtendedStatusListener() {
                @Override
                public void onEvent(int i, String s) {
                    dismissProgressDialog();
                    ToastUtil.show(s);
                }

                @Override
                public void onNotice(int i, String s) {
                    dismissProgressDialog();
                    // A reply whose data is null stops here with a toast, since getUserInfo needs
                    // data.uid.
                    final UserResponse response = JsonParser.fromJson(s, UserResponse.class);
                    if(response.data != null){
                        getUserInfo(response);
                    }else{
                        ToastUtil.show(StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onResult(int i, String s, String s1) {
                    dismissProgressDialog();
                    EventReporter.reportNetSpeed(1, mSource, s, 2);
                    // Result codes choose the feedback: 504 shows the inline error label set up in
                    // setViewText instead of a toast, -2 shows a fixed decoded message, and 501
                    // and all other codes show the server text.
                    if (i == 501) {
                        ToastUtil.show(s);
                    } else if (i == 504) {
                        tvError.setVisibility(View.VISIBLE);
                    }else if(i == -2){
                        ToastUtil.show(StringDecoder.getInstance().getString(334));
                    }else{
                        ToastUtil.show(s);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close and skip share one path: report type 3 with mSource and finish without logging
            // in.
            case R.id.dcrX:
            case R.id.dErd:
                EventReporter.reportNetSpeed(3, mSource, "", 2);
                finish();
                break;
            case R.id.dBHO:
                tvError.setVisibility(View.INVISIBLE);
                submit();
                break;
            case R.id.dabi:
                // The countdown starts before the request, so the button is locked from the first
                // tick whether or not the request succeeds.
                tvError.setVisibility(View.INVISIBLE);
                countDown();
                getVCode();
                break;
            // Switches to AccountLoginActivity with an int extra of 0, reports type 2 and finishes
            // this screen.
            case R.id.dGdN:
                Intent intent = new Intent(this,AccountLoginActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),0);
                startActivity(intent);
                EventReporter.reportNetSpeed(2,mSource,"",2);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens this screen with the phone number, source, password and type as intent extras, which
     * onCreate reads back into pNum, mSource, pWord and mtype.
     */
    public static void startActivity(Context context,String phoneNum,String pwd,String Source,int type){
        Intent intent = new Intent(context,PhoneVerifyActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), phoneNum);
        intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), Source);
        intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), pwd);
        intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so pNum and the other fields are already set
        // for anything the base class runs while creating the activity.
        pNum = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
        pWord = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
        mSource  = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
        mtype = getIntent().getIntExtra(StringDecoder.decode(new byte[]{},new byte[]{}),0);
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        initView();
        EventReporter.reportDuration(mSource, 2);
        // Starting the countdown here keeps the get-code button locked for the first minute after
        // the screen opens.
        countDown();
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        tvLogin.setText(StringDecoder.getInstance().getString(421));
        tvSubtitle.setText(StringDecoder.getInstance().getString(1024));
        etCode.setHint(StringDecoder.getInstance().getString(1044));
        tvSkip.setText(StringDecoder.getInstance().getString(1082));
        tvError.setText(StringDecoder.getInstance().getString(1080));
        btnGetCode.setText(StringDecoder.getInstance().getString(1057));
        tvTip.setText(StringDecoder.getInstance().getString(1063));
        // setFlags replaces all paint flags with the underline flag alone, which is why
        // anti-aliasing is switched back on right after.
        tvSkip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSkip.getPaint().setAntiAlias(true);
        String tempsT = String.format(StringDecoder.getInstance().getString(1022),pNum);
        // Highlights the phone number inside the hint text.
        try{
            SpannableString spStrPhone= new SpannableString(tempsT);
            // Colours only the first occurrence of pNum: if it starts at index 8 and has 11
            // characters, the span covers indexes 8 to 19. When pNum is null or not found, indexOf
            // or setSpan throws, the exception is swallowed and tipText keeps its earlier text.
            spStrPhone.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.aBQ)), tempsT.indexOf(pNum), tempsT.indexOf(pNum) + pNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipText.setText(spStrPhone);
        }catch (Exception e){
        }
    }
}
