/*
 * Shows a centered dialog with a title and a stream address, and offers two buttons: copy and
 * close. The copy button puts the address on the clipboard, shows a toast and closes the dialog,
 * while the close button only closes it. getLayoutId and setupViews override BaseDialog hooks, and
 * show() sizes the window once it is on screen.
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
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.util.Utility;

/**
 * Shows the address of the stream being played so it can be copied into another player. The
 * caller reports the click itself, so the title id and source are not needed here.
 */
public class PlayUrlDialog extends BaseDialog {
    /**
     * The address that is displayed and copied; the same string serves both.
     */
    private final String playUrl;
    private final String title;

    public PlayUrlDialog(Context context, String playUrl, String movieId, String title, int source) {
        super(context, R.style.NoBackGroundDialog);
        this.playUrl = playUrl;
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_play_url;
    }

    @Override
    public void setupViews() {
        ((TextView) findViewById(R.id.play_url_title)).setText(title);
        ((TextView) findViewById(R.id.play_url_text)).setText(playUrl);
        // Copying, the toast and dismiss run in that order within one click, so the dialog always
        // closes after a copy.
        findViewById(R.id.play_url_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.copyToClipboard(context, playUrl);
                ToastUtil.showToast(context, context.getString(R.string.play_url_copied));
                dismiss();
            }
        });
        findViewById(R.id.play_url_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Returns without showing when the hosting Activity is finishing, so no window is added
        // for a screen that is going away; the context must be an Activity or this cast throws.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division runs before the multiplication, so the width is four fifths of the
        // screen rounded down in steps of 4: a 1082 px screen gives 1082 / 5 = 216, then 216 * 4 =
        // 864.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }
}
