/*
 * Screen where the user types one value and submits it with ApiRequests.postWithFid. onButtonClick
 * sends one bound button to finish and the other to addMember. addMember hides the keyboard and
 * posts the trimmed text, and both listener callbacks end in showAddMessage. That method picks a
 * text by status code, then shows a dialog, clears the field, shows a toast or closes the screen.
 */
package com.zenverex.max.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.MemberResponse;
import com.zenverex.max.ui.dialogs.MessageDialog;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;

public class AddMemberActivity extends BaseActivity2{

    public static final int ADD_SUCCESS_CODE = 1011;

    public static void startActivity(Activity context){
        Intent intent = new Intent(context, AddMemberActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same launch as startActivity, but through startActivityForResult, so the caller's
     * onActivityResult gets requestCode when this screen finishes.
     */
    public static void startActivityForResult(Activity context,int requestCode){
        Intent intent = new Intent(context, AddMemberActivity.class);
        context.startActivityForResult(intent,requestCode);
    }
    
    /**
     * The switch branches on the clicked view's id; a click from any other id does nothing.
     */
    @OnClick({R.id.dEHA, R.id.dgBi})
    public void onButtonClick(View view){
        switch (view.getId()){
            case R.id.dgBi:
                finish();
                break;
            case R.id.dEHA:
                addMember();
                break;
        }
    }

    @BindView(R.id.dFyY)
    EditText inputField;
    @BindView(R.id.ddTA)
    TextView descriptionView;
    @BindView(R.id.dhLI)
    TextView tipsView;

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.r2buffering_update;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void setViewText() {
        // The texts are looked up by numeric index in StringDecoder rather than taken from string
        // resources.
        descriptionView.setText(StringDecoder.getInstance().getText(839));
        inputField.setHint(StringDecoder.getInstance().getText(824));
        tipsView.setText(StringDecoder.getInstance().getText(859));
    }

    private void initView(){
        showInputTips(inputField);
    }

    private void addMember(){
        ResourceUtils.hideKeyboard(this,inputField);
        // No length check is made, so an empty field is still posted after trimming; the outcome
        // arrives through the StatusListener callbacks.
        ApiRequests.postWithFid(inputField.getText().toString().trim(), new StatusListener() {
            @Override
            public void onEvent(int i, String s) {
                showAddMessage(i,s);
            }

            @Override
            public void onNotice(int i, String s) {
                // The response body is parsed into MemberResponse. Only a non-null result is
                // reported, as code 200 with an empty text that showAddMessage then replaces; a
                // null parse shows nothing.
                MemberResponse response = JsonParser.fromJson(s, MemberResponse.class);
                if(response != null){
                    showAddMessage(200,"");
                }
            }
        });
    }

    private void showAddMessage(int i, String s){
        // A known code replaces the incoming text. For any other code, s keeps the text it came
        // with and reaches the final toast. Example: 301 picks text 857, clears the field and
        // shows it as a toast.
        switch (i){
            case 200:
                s = StringDecoder.getInstance().getText(836);
                break;
            case 300:
                s = StringDecoder.getInstance().getText(825);
                break;
            case 301:
                s = StringDecoder.getInstance().getText(857);
                break;
            case 302:
                s = StringDecoder.getInstance().getText(818);
                break;
        }
        if(i == 300 || i == 302){
            // The dialog needs a live window, so it is skipped once the activity is finishing.
            if (isFinishing()) return;
            new MessageDialog(this, s, new MessageDialog.MessageListener() {
                @Override
                public void onOk() {
                    showInputTips(inputField);
                }
            }).show();
        }else if(i == 301){
            inputField.setText("");
            ToastUtil.show(s);
        }else if(i == 200){
            ToastUtil.show(s);
            // Success closes the screen right after the toast.
            finish();
        }else{
            ToastUtil.show(s);
        }
    }

    //显示键盘
    private void showInputTips(final EditText input){
        input.requestFocus();

        // The 500 ms delay gives the focus request time to take effect before InputMethodManager
        // is asked to show the keyboard. A Handler created with no arguments posts to the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, 0);
            }
        }, 500);
    }
}
