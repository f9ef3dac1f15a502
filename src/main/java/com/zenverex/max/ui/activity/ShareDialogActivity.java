/*
 * Reads text, link and title from its intent once in onCreate, builds a ShareContent from them and
 * shows the title. A click on one of the two share icons passes that content to the matching
 * package-specific sharer. Every click through onOptionClicked closes the screen, whether or not
 * anything was shared.
 */
package com.zenverex.max.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.share.PackageShareOne;
import com.zenverex.max.share.PackageShareTwo;
import com.zenverex.max.share.ShareContent;
import com.zenverex.max.ui.widget.AppImageView;
import com.zenverex.max.util.StringDecoder;

/**
 * Dialog-styled share screen (IntentRouter.openShare): shows the page title and shares the text
 * with its link to one of the two preferred apps.
 */
public class ShareDialogActivity extends BaseActivity2 {
    @BindView(R.id.dAba)
    AppImageView primaryShareIcon;
    @BindView(R.id.dgoT)
    AppImageView secondaryShareIcon;
    @BindView(R.id.dblq)
    TextView titleText;
    @BindView(R.id.dEHu)
    ListView sharePickerList;
    @BindView(R.id.dDmf)
    TextView tipText;
    @BindView(R.id.ddTA)
    TextView subtitleText;
    @BindView(R.id.dCyP)
    TextView cancelText;
    @BindView(R.id.dCop)
    TextView confirmText;
    @BindView(R.id.dAYN)
    TextView countText;
    @BindView(R.id.dcBK)
    SeekBar seekBar;
    @BindView(R.id.dhzs)
    AppImageView wechatIcon;
    @BindView(R.id.dcaD)
    AppImageView qqIcon;
    @BindView(R.id.debI)
    AppImageView weiboIcon;
    @BindView(R.id.deqx)
    AppImageView moreIcon;
    @BindView(R.id.daJT)
    AppImageView copyIcon;
    @BindView(R.id.dbDb)
    LinearLayout optionsContainer;

    /**
     * Filled in onCreate before any click can reach onOptionClicked, which hands it to the
     * sharers.
     */
    private final ShareContent content = new ShareContent();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_dialog;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String link = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String title = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        content.setTitle(title);
        // Example: text A with link B gives "A\nB"; a null or empty link leaves just A.
        content.setText(TextUtils.isEmpty(link) ? text : text + "\n" + link);
        titleText.setText(title);
    }

    @Override
    protected void setViewText() {
    }

    public void onOptionClicked(View view) {
        // Only the two share icons share anything; any other view id falls through and just closes
        // the dialog.
        switch (view.getId()) {
            case R.id.dAba:
                new PackageShareOne().share(this, content);
                break;
            case R.id.dgoT:
                new PackageShareTwo().share(this, content);
                break;
            default:
                break;
        }
        finish();
    }
}
