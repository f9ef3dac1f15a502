/*
 * Shows a fixed notice: setViewText fills a title and a body text, and a single back control
 * closes the screen. It reads no intent extras and loads nothing, so onCreate only does the base
 * class setup.
 */
package com.zenverex.max.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.util.StringDecoder;

public class NoticeActivity extends BaseActivity2 {

    @BindView(R.id.ddTA)
    TextView titleView;
    @BindView(R.id.dbSk)
    TextView contentView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Plain launch with no extras and no result expected.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, NoticeActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.dgBi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dgBi:
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a10fatigue_expand;
    }


    @Override
    protected void setViewText() {
        // The title comes from a StringDecoder call and the body from the text provider by numeric
        // id; the layout's own texts are replaced.
        titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        contentView.setText(StringDecoder.getTextProvider().getText(1025));
    }

    @Override
    protected String pageName() {
        return null;
    }
}
