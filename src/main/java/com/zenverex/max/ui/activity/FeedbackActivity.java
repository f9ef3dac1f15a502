/*
 * Lets the user type feedback and send it in one request tagged with the current account's email.
 * The submit control starts disabled and is enabled only while the input holds text, and the soft
 * keyboard is requested shortly after the screen is built. Submitting sends the request without
 * waiting for its outcome, sets RESULT_OK and closes. Both close controls only finish, which
 * leaves the platform default cancelled result.
 */
package com.zenverex.max.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.util.StringDecoder;

public class FeedbackActivity extends BaseActivity2 {

    @BindView(R.id.dGUd)
    EditText feedbackInput;
    @BindView(R.id.dcww)
    TextView submitButton;
    @BindView(R.id.ddTA)
    TextView descriptionView;
    @BindView(R.id.ddUR)
    TextView titleView;

    /**
     * Request code used by startActivity, so the caller receives the result under 151.
     */
    public static int FEEDBACK_CODE = 151;

    /**
     * Two ids close the screen and one submits; clicks reach here through the debouncing listeners
     * set up in the binding class.
     */
    @OnClick({R.id.dgBi, R.id.deTY, R.id.dcww})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dgBi:
            case R.id.deTY:
                finish();
                break;
            case R.id.dcww:
                cancelSub();
                break;

        }

    }

    /**
     * Disabling the button first stops a second tap from sending again. Both callbacks are empty
     * and the activity finishes right away, so the caller gets RESULT_OK even if the request later
     * fails.
     */
    private void cancelSub() {
        submitButton.setEnabled(false);
        ApiRequests.postAdvertData(18, "", 0, "", feedbackInput.getText().toString(), AccountSyncManager.getCurrentAccount().email, new StatusListener() {
            @Override
            public void onNotice(int code, String data) {

            }

            @Override
            public void onEvent(int eventId, String msg) {

            }
        });
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Starts disabled because the input is empty when the screen opens; the watcher re-enables
        // the button on the first typed character.
        submitButton.setEnabled(false);
        feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit button is only active while there is text to send
                if (s.length() > 0) {
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.c25welcomed_three);
                    submitButton.setTextColor(getResources().getColor(R.color.aAw));
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.d12agreeably_frames);
                    submitButton.setTextColor(getResources().getColor(R.color.aAK));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        feedbackInput.requestFocus();
        // Asks for the keyboard 500 ms later, on a Handler bound to the thread running onCreate,
        // after focus has already been moved to the input.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(feedbackInput, 0);
            }
        }, 500);
    }

    /**
     * The extra carries requestCode, but startActivityForResult always passes FEEDBACK_CODE, so
     * the result comes back under 151 whatever the caller passes.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), requestCode);
        activity.startActivityForResult(intent, FEEDBACK_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o0index_increased;
    }


    @Override
    protected void setViewText() {
        // Texts come from the shared text provider by numeric id, so they follow its language set
        // rather than the layout's strings.
        descriptionView.setText(StringDecoder.getTextProvider().getText(891));
        titleView.setText(StringDecoder.getTextProvider().getText(893));

        submitButton.setText(StringDecoder.getTextProvider().getText(774));

    }

    @Override
    protected String pageName() {
        return null;
    }
}
