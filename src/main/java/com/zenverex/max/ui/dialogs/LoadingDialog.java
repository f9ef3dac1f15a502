/*
 * Offers a rewarded ad, and looks different depending on whether RewardedAdManager reports an ad
 * as ready when the dialog is created. The dFFG card sends onConfirm to the LoadingCallback. With
 * an ad ready that click also dismisses; without one it only calls onConfirm and the dialog stays
 * open. Outside touches and every key are ignored, so apart from a confirm while an ad is ready,
 * only dCEs closes it, calling onClose and then dismissing.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.ads.RewardedAdManager;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

public class LoadingDialog extends BaseDialog  implements DialogInterface.OnKeyListener{


    private Activity activity;
    private String tag;
    private LoadingCallback callback;
    public LoadingDialog(Context context, LoadingCallback callback){
        super(context, R.style.NoBackGroundDialog);
        this.tag = tag;
        this.callback = callback;

    }
    @BindView(R.id.ddTA) TextView titleText;
    @BindView(R.id.dFFG) CardView cardContainer;
    @BindView(R.id.dDTj) TextView messageText;
    @BindView(R.id.dCEs) TextView cancelText;

    @OnClick(R.id.dFFG)
    public void onConfirmClick(){
      // Readiness is checked again at click time, so if an ad loaded after creation this click
      // dismisses even though the card still shows the not-ready colour.
      if (RewardedAdManager.getInstance().isAdReady((Activity) context)) {
          if (callback != null) {
              // Without a callback the click still dismisses when an ad is ready.
              callback.onConfirm();
          }
          dismiss();
      }else{
          if (callback != null) {
              callback.onConfirm();
          }
      }
    }
    @OnClick(R.id.dCEs)
    public void onCancelClick(){
        // onClose runs before dismiss, and the dialog is dismissed even with no callback.
        if (callback != null) {
            callback.onClose();
        }
        dismiss();
    }

    @Override
    public void refreshUi() {
        titleText.setText(StringDecoder.getInstance().decode(699));
        messageText.setText(StringDecoder.getInstance().decode(671));
        cancelText.setText(StringDecoder.getInstance().decode(637));
    }

    @Override
    public int getLayoutId() {
        return R.layout.x20reload_finished;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches are ignored here, and onKey consumes all keys, so Back cannot close the
        // dialog either.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // Checked only once at creation; the colour and message do not change if readiness changes
        // while the dialog is open.
        if (RewardedAdManager.getInstance().isAdReady((Activity) context)) {
            cardContainer.setCardBackgroundColor(getContext().getResources().getColor(R.color.aFK));
            messageText.setText(StringDecoder.getInstance().decode(671));
        }else{
            cardContainer.setCardBackgroundColor(getContext().getResources().getColor(R.color.aBc));
            messageText.setText(ResourceUtils.getString(R.string.loadings));
        }

    }
    @Override
    public void show() {
        if(((Activity) context).isFinishing()){
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Four-fifths of the screen width, dividing first: 720 / 5 * 4 = 576.
        lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
            // Returning true for every key event, Back included, stops the dialog from handling
            // any of them.
            return true;

    }

    public interface LoadingCallback{
        void onConfirm();
        void onClose();
    }
}
