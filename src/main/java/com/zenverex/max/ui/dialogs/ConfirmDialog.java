/*
 * Shows a two-choice dialog and reports the choice to a ConfirmListener: the camera button calls
 * onConfirm and the gallery button calls onCancel, each after dismissing. show() skips finishing
 * activities, then sizes the window to four fifths of the screen width and centres it.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenverex.max.R;
import com.zenverex.max.util.ScreenUtil;

/**
 * Picks where a new profile picture comes from: the camera (onConfirm) or the gallery (onCancel).
 */
public class ConfirmDialog extends BaseDialog {
    /**
     * This may stay null, and then the buttons only close the dialog.
     */
    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.y5serial_edge;
    }

    @Override
    public void setupViews() {
        ((TextView) findViewById(R.id.ddTA)).setText(R.string.photo_source);
        // The listener is read at tap time, so setListener may also be called after show().
        TextView camera = findViewById(R.id.dDmN);
        camera.setText(R.string.photo_camera);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        TextView gallery = findViewById(R.id.dcfr);
        gallery.setText(R.string.photo_gallery);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public void show() {
        // context must be an Activity here, or the cast throws.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division comes first: 720 px gives 720 / 5 * 4 = 576.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * onCancel here means the gallery choice, not a dismissed dialog. Closing the dialog any other
     * way calls neither method.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
