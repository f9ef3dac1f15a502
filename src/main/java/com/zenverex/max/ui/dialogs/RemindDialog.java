/*
 * Shows a centered dialog for a sidebar item with a logo, the item's title, a text and a button.
 * The button opens a link built from the given link and the item's id and title, then closes; a
 * close button only closes. All inputs are fixed at construction, setupViews fills the views, and
 * show() sizes the window after it appears.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.SidebarItem;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SignatureUtil;

/**
 * Opened from the player's side panel for a title of the partner app: the partner's logo and
 * texts, and a button that opens the partner link for that title.
 */
public class RemindDialog extends BaseDialog {
    private final String link;
    private final String text;
    private final String buttonText;
    private final String logo;
    private final SidebarItem item;

    /**
     * item must not be null: setupViews and the button's click read its title and id.
     */
    public RemindDialog(Context context, String link, String text, String buttonText, String logo, SidebarItem item) {
        super(context, R.style.NoBackGroundDialog);
        this.link = link;
        this.text = text;
        this.buttonText = buttonText;
        this.logo = logo;
        this.item = item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_remind;
    }

    @Override
    public void setupViews() {
        // The cast is needed because ImageLoader.loadImage takes an ImageView, while findViewById
        // here returns a plain View.
        ImageLoader.loadImage(context, (ImageView) findViewById(R.id.remind_logo), logo);
        ((TextView) findViewById(R.id.remind_title)).setText(item.title);
        ((TextView) findViewById(R.id.remind_text)).setText(text);
        TextView button = findViewById(R.id.remind_button);
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last two arguments of buildRawUrl are empty strings, so only the link, id
                // and title come from this dialog.
                ScreenUtil.openUrl(context, SignatureUtil.buildRawUrl(link, item.id, item.title, "", ""));
                dismiss();
            }
        });
        findViewById(R.id.remind_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Returns without showing when the hosting Activity is finishing; the context must be an
        // Activity for this cast.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Both sizes wrap the content, so the layout alone decides the dialog's size; the window
        // is then centered.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }
}
