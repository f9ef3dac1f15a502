/*
 * A loading-style dialog with a transparent window background that shows one line of text from its
 * layout and is not cancelled by touches outside it.
 */
package com.zenverex.max.ui.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.zenverex.max.R;

public class MessageDialog extends Dialog {

    private TextView messageView;

    public MessageDialog(Context context) {
        super(context);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.o10navi_link);
        messageView = (TextView) findViewById(R.id.dciE);
        setCanceledOnTouchOutside(false);
    }

    public MessageDialog setMessage(String text) {
        // Each call makes the text visible before setting it, then returns this so the call can be
        // chained.
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(text);
        return this;
    }
}
