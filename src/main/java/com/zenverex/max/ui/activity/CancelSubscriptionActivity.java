/*
 * Shows a cancel-subscription survey: the user picks one of eight reasons, may type feedback, and
 * submits. Tapping a reason updates the shared cancelPos string ("1" to "8"), redraws the option
 * icons and recomputes whether submit is enabled. Reasons 4 to 7 also build a follow-up popup, and
 * reason 8 reveals the free-text box. Submitting runs cancelSub, which checks session and account
 * state, then toasts and closes, shows a ChoiceDialog, or starts a BillingManager3 flow. The
 * cancel paths that finish the screen call reportServerFB first, which sends cancelPos and, only
 * for reason 8, the typed text.
 */
package com.zenverex.max.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.billingclient.api.Purchase;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ads.callback.BillingManager;
import com.zenverex.max.ads.callback.BillingManager3;
import com.zenverex.max.ads.callback.PayCallback;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ui.dialogs.ChoiceDialog;
import com.zenverex.max.ui.popwindow.CenteredPopup;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;

import java.util.List;

public class CancelSubscriptionActivity extends BaseActivity2 implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.dgBi)
    ImageView backButton;

    @BindView(R.id.ddTA)
    TextView headerText;

    @BindView(R.id.dGXK)
    TextView titleText;

    /**
     * The eight options, in order, map to cancelPos values "1" through "8" in onClick; only
     * reasonEight ("8") requires typed feedback before submit is enabled.
     */
    @BindView(R.id.dCXe)
    IconView reasonOne;
    @BindView(R.id.dCWz)
    IconView reasonTwo;
    @BindView(R.id.dCxn)
    IconView reasonThree;
    @BindView(R.id.dCwO)
    IconView reasonFour;
    @BindView(R.id.dCWa)
    IconView reasonFive;
    @BindView(R.id.dCVo)
    IconView reasonSix;
    @BindView(R.id.dCwE)
    IconView reasonSeven;
    @BindView(R.id.dCVA)
    IconView reasonEight;
    @BindView(R.id.dddi)
    TextView labelThree;

    /**
     * Free-text feedback; its length drives countText, and its text is sent only when cancelPos is
     * "8".
     */
    @BindView(R.id.dFRN)
    EditText feedbackInput;
    @BindView(R.id.dcww)
    TextView submitButton;
    @BindView(R.id.dhcY)
    TextView countText;
    @BindView(R.id.dbMD)
    ScrollView scrollView;

    @BindView(R.id.ddfL)
    TextView labelSix;
    @BindView(R.id.ddFB)
    TextView labelFour;
    @BindView(R.id.ddFp)
    TextView labelSeven;
    @BindView(R.id.dddX)
    TextView labelTen;
    @BindView(R.id.ddDP)
    TextView labelFive;
    @BindView(R.id.ddeM)
    TextView labelEight;
    @BindView(R.id.ddeY)
    TextView labelNine;
    /**
     * Holds the feedback box; hidden on every reason tap and shown again only for reason 8.
     */
    @BindView(R.id.dHFS)
    LinearLayout inputContainer;

    /**
     * Selected reason kept as a string; "0" until a reason is tapped, then "1" to "8", and sent
     * as-is by reportServerFB.
     */
    private String cancelPos = "0";
    /**
     * Launch source from the intent extra; 1 when the extra is absent.
     */
    private int mSource;

    /**
     * Stores the source under the extra key that onCreate reads back; both places build the key
     * with the same decode call, so they must stay in step or onCreate falls back to 1.
     */
    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, CancelSubscriptionActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m16selected_louisiana;
    }

    @Override
    protected String pageName() {
        return null;
    }

    private void initView() {
        // Start state: counter at zero and a disabled, greyed submit button, since no reason is
        // selected yet.
        countText.setText("0/300");
        submitButton.setEnabled(false);
        submitButton.setBackgroundResource(R.drawable.r4menu_regain);
        submitButton.setTextColor(getResources().getColor(R.color.aJl));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Submit goes straight to cancelSub; a disabled button receives no clicks, so this runs
        // only after checkBtnSelect has enabled it.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelSub();
            }
        });

        // All eight reasons share this activity's onClick, which dispatches on the view id.
        reasonOne.setOnClickListener(this);
        reasonTwo.setOnClickListener(this);
        reasonThree.setOnClickListener(this);
        reasonFour.setOnClickListener(this);
        reasonFive.setOnClickListener(this);
        reasonSix.setOnClickListener(this);
        reasonSeven.setOnClickListener(this);
        reasonEight.setOnClickListener(this);

        feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Example: typing "hello" shows "5/300". The recheck lets reason 8 enable submit as
            // soon as non-blank text exists.
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                countText.setText(content.length() + "/300");
                checkBtnSelect();
            }
        });

        // Runs on each layout pass; compares the root view height with the bottom of the visible
        // frame to detect the area taken by the soft keyboard.
        feedbackInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                feedbackInput.getWindowVisibleDisplayFrame(r);

                View rootView = feedbackInput.getRootView();
                // Example: root height 2200 and visible bottom 1400 give 800, above the 200 pixel
                // threshold, so the scroll view jumps to its bottom. Posting defers the scroll
                // until after the current layout pass.
                int heightDiff = rootView.getHeight() - r.bottom;
                if (heightDiff > 200) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
    }

    /**
     * Enables submit with the active drawable and colour for any reason except "8". For "8" it
     * stays disabled while the trimmed feedback is empty, so "   " still counts as empty. Called
     * after every reason tap and every text change.
     */
    private void checkBtnSelect() {
        if (TextUtils.equals(cancelPos, "8")) { // free-text reason
            if (TextUtils.isEmpty(feedbackInput.getText().toString().trim())) {
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.r4menu_regain);
                submitButton.setTextColor(getResources().getColor(R.color.aJl));
            } else {
                submitButton.setEnabled(true);
                submitButton.setBackgroundResource(R.drawable.r20content_boundary);
                submitButton.setTextColor(getResources().getColor(R.color.aGL));
            }
        } else {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.r20content_boundary);
            submitButton.setTextColor(getResources().getColor(R.color.aGL));
        }
    }

    /**
     * Clears the option icons through resetUI, then fills the labels from the string table;
     * cancelPos is not changed here.
     */
    @Override
    protected void setViewText() {
        resetUI();
        headerText.setText(StringDecoder.getTable().lookup(1035));
        titleText.setText(StringDecoder.getTable().lookup(1055));
        labelSix.setText(StringDecoder.getTable().lookup(1038));
        labelFour.setText(StringDecoder.getTable().lookup(1037));
        labelSeven.setText(StringDecoder.getTable().lookup(1036));
        labelTen.setText(StringDecoder.getTable().lookup(1081));
        labelFive.setText(StringDecoder.getTable().lookup(1042));
        labelEight.setText(StringDecoder.getTable().lookup(1041));
        labelNine.setText(StringDecoder.getTable().lookup(1040));
        labelThree.setText(StringDecoder.getTable().lookup(1046));
        submitButton.setText(StringDecoder.getTable().lookup(774));
    }

    /**
     * Any child activity that returns RESULT_OK closes this screen too; other results leave it
     * open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Checks run in this order, and each failing one returns early without reporting or closing.
     */
    private void cancelSub() {
        // Only under isTypeCodeTwo: a logged-out user is routed to page "9", and a user with no
        // purchase or whose account sub is "0" gets the not-subscribed toast.
        if (SessionManager2.getInstance().isTypeCodeTwo()) {
            if (!AccountSyncManager.isLoggedIn()) {
                IntentRouter.openPage(this, "9");
                return;
            }
            if (!SessionManager2.getInstance().hasAnyPurchase() || TextUtils.equals(AccountSyncManager.getCurrentAccount().sub, "0")) {
                ToastUtil.showToast(this, ResourceUtils.getString(R.string.Not_subscribed));
                return;
            }
        }
        // Applies in every mode: with no purchase there is nothing to cancel.
        if (!SessionManager2.getInstance().hasAnyPurchase()) {
            ToastUtil.showToast(this, ResourceUtils.getString(R.string.Not_subscribed));
            return;
        }

        List<Purchase> purchaselist = BillingManager.getInstance().getPurchaseList();
        // Logged-in sub-master accounts with at least one billing purchase skip any dialog: the
        // feedback is reported and the screen closes.
        if (purchaselist.size() > 0 && AccountSyncManager.isLoggedIn() && AccountSyncManager.isSubMaster()) {
            ToastUtil.showToast(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportServerFB();
            finish();
            return;
        }
        // Logged-in accounts whose bb flag is false and whose app_os is "1" get a ChoiceDialog
        // that compares the first purchase's first product with the account's pid, both mapped
        // through getGoogleSubName. All other cases fall through to BillingManager3.
        if (AccountSyncManager.isLoggedIn() && !AccountSyncManager.getCurrentAccount().bb && TextUtils.equals(AccountSyncManager.getCurrentAccount().app_os, "1") && purchaselist.size() > 0) {
            Purchase currentPurchaseInfo = purchaselist.get(0);
            String currentId = getGoogleSubName(currentPurchaseInfo.getProducts().get(0));
            String oldId = getGoogleSubName(AccountSyncManager.getCurrentAccount().pid);

            // Both choice buttons report, toast and close; onClose does nothing, so the screen
            // stays open.
            ChoiceDialog choiceDialog = new ChoiceDialog(this, currentId, currentPurchaseInfo.isAutoRenewing(), oldId, TextUtils.equals(AccountSyncManager.getCurrentAccount().sub, "1"), new ChoiceDialog.ChoiceListener() {
                @Override
                public void onSecondary() {
                    reportServerFB();
                    ToastUtil.showToast(CancelSubscriptionActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finish();
                }

                @Override
                public void onPrimary() {
                    reportServerFB();
                    ToastUtil.showToast(CancelSubscriptionActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finish();
                }

                @Override
                public void onClose() {

                }
            });
            choiceDialog.show();
        } else {
            // Starts the BillingManager3 flow with an empty product id; the screen reports and
            // closes only on success, and stays open otherwise.
            BillingManager3.getInstance().startPurchase(this, "", new PayCallback() {
                @Override
                public void onSuccess(Object obj) {
                    reportServerFB();
                    finish();
                }

                @Override
                public void onFailure(Object obj) {

                }
            });
        }
    }

    /**
     * Maps a product id to a display name by case-insensitive substring tests: a first marker
     * picks one of two groups, then the first of that group's three markers that matches decides
     * the result. Empty or null input, or no match inside the chosen group, yields "". Example: an
     * id matching the first marker but none of its three sub-markers returns "" without trying the
     * other group.
     */
    private String getGoogleSubName(String purchaseInfo) {
        if (!TextUtils.isEmpty(purchaseInfo)) {
            if (purchaseInfo.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (purchaseInfo.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (purchaseInfo.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (purchaseInfo.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                if (purchaseInfo.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (purchaseInfo.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (purchaseInfo.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        return "";
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Clears every selection and hides the feedback box first, so at most one option looks
     * selected afterwards. It then marks the tapped option, records its cancelPos and, for reasons
     * 4 to 7, builds the follow-up popup. Example: tapping reasonEight sets "8", shows the box and
     * leaves submit disabled until text is typed.
     */
    @Override
    public void onClick(View v) {
        resetUI();
        inputContainer.setVisibility(View.GONE);
        // 254 marks the chosen option as selected
        switch (v.getId()) {
            case R.id.dCXe:
                reasonOne.setMyImageDrawable(254);

                cancelPos = "1";
                break;
            case R.id.dCWz:
                reasonTwo.setMyImageDrawable(254);

                cancelPos = "2";
                break;
            case R.id.dCxn:
                reasonThree.setMyImageDrawable(254);
                cancelPos = "3";
                break;
            case R.id.dCwO:
                reasonFour.setMyImageDrawable(254);
                cancelPos = "4";
                showDialog1(4);
                break;
            case R.id.dCWa:
                reasonFive.setMyImageDrawable(254);
                cancelPos = "5";
                showDialog1(5);
                break;
            case R.id.dCVo:
                reasonSix.setMyImageDrawable(254);
                cancelPos = "6";
                showDialog1(6);
                break;
            case R.id.dCwE:
                reasonSeven.setMyImageDrawable(254);
                cancelPos = "7";
                showDialog1(7);
                break;
            case R.id.dCVA:
                reasonEight.setMyImageDrawable(254);
                cancelPos = "8";
                inputContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        checkBtnSelect();
    }

    /**
     * Draws all eight options in the unselected state; cancelPos is left as it is.
     */
    private void resetUI() {
        // 267 marks an option as unselected
        reasonOne.setMyImageDrawable(267);
        reasonTwo.setMyImageDrawable(267);
        reasonThree.setMyImageDrawable(267);
        reasonFour.setMyImageDrawable(267);
        reasonFive.setMyImageDrawable(267);
        reasonSix.setMyImageDrawable(267);
        reasonSeven.setMyImageDrawable(267);
        reasonEight.setMyImageDrawable(267);
    }

    /**
     * Builds the follow-up popup for reasons 4 to 7. The content and first-button texts depend on
     * pos, while the back and continue texts are shared; any other pos leaves those two views with
     * their layout text.
     */
    private void showDialog1(int pos) {
        final View dialogContent = LayoutInflater.from(this).inflate(R.layout.c23callback_user, null);
        final CenteredPopup callBackPopup = new CenteredPopup(dialogContent, null);
        final PopupWindow popupWindow = callBackPopup.getPopupWindow();
        RelativeLayout layDialog = (RelativeLayout) dialogContent.findViewById(R.id.degz);
        // Tapping the outer layout only dismisses, keeping the chosen reason.
        layDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        TextView btnBack = dialogContent.findViewById(R.id.ddWk);
        TextView btnContinue = dialogContent.findViewById(R.id.ddrT);
        TextView content = dialogContent.findViewById(R.id.dhIF);
        TextView btn1 = dialogContent.findViewById(R.id.dGlL);

        btnBack.setText(StringDecoder.getTable().lookup(1053));
        btnContinue.setText(StringDecoder.getTable().lookup(1086));
        if (pos == 4) {
            content.setText(StringDecoder.getTable().lookup(1039));
            btn1.setText(StringDecoder.getTable().lookup(1030));
        } else if (pos == 5) {
            content.setText(StringDecoder.getTable().lookup(1042));
            btn1.setText(StringDecoder.getTable().lookup(1028));
        } else if (pos == 6) {
            content.setText(StringDecoder.getTable().lookup(1062));
            btn1.setText(StringDecoder.getTable().lookup(1029));
        } else if (pos == 7) {
            content.setText(StringDecoder.getTable().lookup(1078));
            btn1.setText(StringDecoder.getTable().lookup(1056));
        }

        // btnBack dismisses and goes on into cancelSub with the reason already stored in
        // cancelPos.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                cancelSub();
            }
        });

        // btnContinue dismisses and closes the screen without cancelling or reporting.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                finish();
            }
        });
    }

    /**
     * Sends the selected reason with the current account email. The feedback text goes along only
     * for reason "8" and is blanked otherwise, even if the box still holds text from an earlier
     * reason 8 choice.
     */
    private void reportServerFB() {
        String fbContent = feedbackInput.getText().toString();
        if (!TextUtils.equals(cancelPos, "8")) { // free-text reason
            fbContent = "";
        }
        ApiRequests.postAdvertData(18, cancelPos, 0, "", fbContent, AccountSyncManager.getCurrentAccount().email, new StatusListener() {
            @Override
            public void onEvent(final int what, String info) {
            }


            @Override
            public void onNotice(int notice, String notetype) {

            }


        });
    }
}
