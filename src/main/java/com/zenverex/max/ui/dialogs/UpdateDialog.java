/*
 * Shows a full-screen prompt driven by a product record. It has an update button that opens a URL
 * in the browser, an optional bind-account button, and a cancel button offered only for status 2.
 * The record sits in the static productInfo, so every instance, and any caller of setProductInfo,
 * shares one value; the constructor stamps the given status and product onto it. applyContent
 * fills texts and visibility from that record and reports a notification event, and onActionClick
 * reports each button press through EventReporter before acting. Touch-outside and keys cannot
 * close the dialog, and onActionClick's cancel branch is the only path in this class that
 * dismisses it.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.data.bean.ProductResponse;
import com.zenverex.max.ui.fragment.SubscriptionFragment;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringDecoder;

public class UpdateDialog extends BaseDialog implements DialogInterface.OnKeyListener{

    public static ProductResponse.DataBean.D1Bean detailInfo;
    /**
     * Static, so assigning it through any instance or through setProductInfo changes what every
     * UpdateDialog reads.
     */
    public static ProductResponse.DataBean.GdNstllBean productInfo;

    @BindView(R.id.dBQz)
    IconView topIcon;
    @BindView(R.id.dBtO)
    IconView bottomIcon;
    @BindView(R.id.ddTA)
    TextView titleView;
    @BindView(R.id.dhPo)
    TextView subtitleView;
    @BindView(R.id.dhQe)
    TextView messageView;
    @BindView(R.id.dcWy)
    TextView updateButton;
    @BindView(R.id.dcaX)
    TextView bindButton;
    @BindView(R.id.dhhe)
    TextView cancelButton;
    /**
     * Defaults to "0" and an empty product; the constructor and setProductStatus replace both.
     */
    private String status = "0";
    private Context context;
    private String product = "";

    public UpdateDialog(Context context,String status,String product,ProductResponse.DataBean.GdNstllBean productInfo) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.status = status;
        this.product = product;
        // productInfo must be non-null here; it is stamped with the status and product before
        // being stored in the static field.
        productInfo.setU_product(product);
        productInfo.setU_status(status);
        this.productInfo = productInfo;
    }


    public static void setDetailInfo(ProductResponse.DataBean.D1Bean info){
        detailInfo = info;
    }

    public static void setProductInfo(ProductResponse.DataBean.GdNstllBean Info){
        productInfo = Info;
    }

    @OnClick({R.id.dcWy,R.id.dcaX,R.id.dhhe})
    public void onActionClick(View view){
        switch (view.getId()){
            case R.id.dcWy:
                // The update button reports the record's status with "1", then opens the URL built
                // from getL1, getA1, product and status. It does not dismiss, so the prompt is
                // still there after the browser opens.
                EventReporter.reportTopic(""+productInfo.getStatus(),"1",status,product);
                StorageUtil.openUrlInBrowser(context, SignatureUtil.buildPlainUrl(productInfo.getL1(),productInfo.getA1(),product,status));
                break;
            case R.id.dcaX:
                EventReporter.reportTopic("2","3",status,product);
                // A logged-in user goes to the bind-account dialog only when neither tbu nor ubt
                // is set on the account, and otherwise nothing more happens; a logged-out user is
                // sent to page "29".
                if (AccountSyncManager.isLoggedIn()){
                    if (!AccountSyncManager.getCurrentAccount().tbu && !AccountSyncManager.getCurrentAccount().ubt){
                        SubscriptionFragment.showBindAccountDialog(ownerContext, StringDecoder.getInstance().getString(958), "1");
                    }
                } else {
                    IntentRouter.openPage(ownerContext,"29");
                }
                break;
            case R.id.dhhe:
                EventReporter.reportTopic("2","2",status,product);
                dismiss();
                break;

        }
    }

    @Override
    public void applyContent() {
        topIcon.setMyImageDrawable(263);
        bottomIcon.setMyImageDrawable(259);
        titleView.setText(productInfo.getTitle());
        messageView.setText(productInfo.getText());
        subtitleView.setText(productInfo.getT3());
        // An empty t3 hides the subtitle instead of leaving a blank line.
        if (TextUtils.isEmpty(productInfo.getT3())){
            subtitleView.setVisibility(View.GONE);
        }
        // Labels from the record win; an empty one falls back to a decoded default string.
        if (TextUtils.isEmpty(productInfo.getUpdate())){
            updateButton.setText(StringDecoder.getInstance().getString(679));
        }else {
            updateButton.setText(productInfo.getUpdate());
        }
        if (TextUtils.isEmpty(productInfo.getCancel())){
            cancelButton.setText(StringDecoder.getInstance().getString(589));
        }else {
            cancelButton.setText(productInfo.getCancel());
        }
        // Any status other than 2 hides cancel, which leaves the dialog with no control that
        // dismisses it.
        if (productInfo.getStatus() == 2){

            cancelButton.setVisibility(View.VISIBLE);
        }else {
            cancelButton.setVisibility(View.GONE);
        }

        // The bind button is offered only for matching products whose account is not bound yet
        if(!TextUtils.isEmpty(product) && product.contains(StringDecoder.decode(new byte[]{},new byte[]{}))
                && !product.contains(StringDecoder.decode(new byte[]{},new byte[]{}))){
            // This only ever makes the bind button visible; it otherwise keeps the visibility it
            // had, and hideBindButton can hide it again.
            if (AccountSyncManager.isLoggedIn()){
                if (!AccountSyncManager.getCurrentAccount().tbu && !AccountSyncManager.getCurrentAccount().ubt){
                    bindButton.setVisibility(View.VISIBLE);
                }
            }else {
                bindButton.setVisibility(View.VISIBLE);
            }
        }
        EventReporter.reportNotification(productInfo.getStatus()+"",status,product);
        // Paint.setFlags replaces the whole flag set and drops anti-aliasing, so setAntiAlias
        // restores it after the underline is applied.
        cancelButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cancelButton.getPaint().setAntiAlias(true);
    }

    /**
     * Updates the shared record, when present, and this instance's fields. The new values reach
     * the bind-button check and the reports only on the next applyContent or click.
     */
    public void setProductStatus(String status,String product){
        if(productInfo != null) {
            productInfo.setU_product(product);
            productInfo.setU_status(status);
        }
        this.status = status;
        this.product = product;
    }

    @Override
    public int getLayoutId() {
        return R.layout.y24logging_backward;
    }

    public void hideBindButton(){
        // The views must already be bound; before that, bindButton is null.
        bindButton.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        this.setOnKeyListener(this);
    }

    @Override
    public void show() {
        if (((Activity)ownerContext).isFinishing()){
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Unlike its sibling dialogs, this one fills the whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

}
