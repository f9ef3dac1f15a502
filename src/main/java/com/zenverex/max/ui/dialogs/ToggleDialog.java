/*
 * Bottom-anchored dialog with an on/off icon backed by the download preference; on confirm it
 * saves the choice and starts or stops DownloadService, but only when the option row is visible.
 * onCreate loads the stored state into the checked field and the icon, the icon's click listener
 * flips it in memory, and onConfirmClick persists it. Dismissing without confirming discards the
 * change.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.dservice.mservice.DownloadService;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

public class ToggleDialog extends BaseDialog {
    private ToggleListener listener;

    /**
     * showOption decides in onCreate whether the option row is shown, and therefore whether
     * confirming touches the preference and the service.
     */
    public ToggleDialog(Context context, boolean showOption) {
        super(context, R.style.NoBackGroundDialog);
        this.showOption = showOption;
    }

    @BindView(R.id.dfyg)
    TextView titleText;
    @BindView(R.id.dAcK)
    LinearLayout optionLayout;
    @BindView(R.id.dBTD)
    IconView toggleIcon;

    @Override
    public void refreshContent() {
    }

    @OnClick(R.id.dctU)
    public void onConfirmClick(){
        // The listener is called without a null check, so setListener must run before the confirm
        // view is tapped; it is told before the preference is written.
        listener.onConfirm();
        // With the row hidden the toggle state is ignored, and neither the preference nor the
        // service changes.
        if(optionLayout.getVisibility() == View.VISIBLE){
            if(checked){
                SharedPrefsHelper.putPreference(App.getInstance(), StringConstants.prefKeyDownload, true);
                startMonitor();
            }else{
                SharedPrefsHelper.putPreference(App.getInstance(), StringConstants.prefKeyDownload, false);
                stopMonitor();
            }
        }

        dismiss();
    }

    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }

    public void startMonitor() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_FOREGROUND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The stop request is sent through the same start call as startMonitor, so DownloadService
     * receives ACTION_STOP_SELF as an ordinary start intent; on Android O and later that call is
     * startForegroundService.
     */
    public void stopMonitor() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_STOP_SELF);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
    private boolean showOption;

    /**
     * Starts true but is overwritten in onCreate from the stored preference.
     */
    boolean checked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are used right after super.onCreate, so they must be bound by then; an unset
        // preference reads as true, and a stored value must be a Boolean for this cast to succeed.
        boolean isChecked = (boolean)SharedPrefsHelper.getPreference(App.getInstance(), StringConstants.prefKeyDownload, true);
        if (isChecked) {
            toggleIcon.setMyImageDrawable(88);
            checked = true;
        }
        else {
            toggleIcon.setMyImageDrawable(96);
            checked = false;
        }
        titleText.setText(StringDecoder.instance().getText(167));
        if(showOption){
            optionLayout.setVisibility(View.VISIBLE);
        }else{
            optionLayout.setVisibility(View.GONE);
        }

        toggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the in-memory flag and the icon change here; the preference is written in
                // onConfirmClick.
                checked = !checked;
                if (checked) {
                    toggleIcon.setMyImageDrawable(88);
                }
                else {
                    toggleIcon.setMyImageDrawable(96);
                }
            }
        });
    }

    @Override
    public void show() {
        if(((Activity)context).isFinishing()) {
            return;
        }
        super.show();

        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        // Full width with height wrapped, pinned to the bottom of the screen.
        win.setGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.z9morsels_positions;
    }

    public interface ToggleListener{
        void onDismiss();
        void onConfirm();
    }
}
