/*
 * Shows a centered dialog with price options for a channel and reports which of three actions the
 * user picked. The constructor stores the listener, page identifiers, a width mode, the option
 * that selects the content variant and an extra text. refreshContent reads the saved price and
 * channel config from the SessionManager2 singleton, picks the icon, the texts and whether the
 * extra block shows by option, then fills the bound views. show sizes the window from a screen
 * measure and reports the page, and each click handler passes the stored option to the listener
 * before dismissing.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.bean.ChannelBean;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;

public class PriceOptionDialog extends BaseDialog {
    /**
     * Hidden at the start of each refreshContent and shown only for option 1 and for options
     * outside 0 to 2.
     */
    @BindView(R.id.dhwg)
    LinearLayout extraLayout;
    @BindView(R.id.dGXK)
    TextView messageText;
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dbfB)
    TextView detailText;
    @BindView(R.id.dbUu)
    TextView priceText;
    @BindView(R.id.dcAx)
    TextView linkText;
    @BindView(R.id.ddlU)
    IconView iconView;
    @BindView(R.id.dGZR)
    TextView optionOneText;
    @BindView(R.id.dGzQ)
    TextView optionTwoText;
    @BindView(R.id.dGzs)
    TextView noteText;
    @BindView(R.id.dHma)
    TextView headerText;

    /**
     * May be null; every click handler checks it before calling it, and still dismisses either
     * way.
     */
    private PriceOptionListener listener;

    private String pageName;
    private String pageId;
    /**
     * Always "1", set by the constructor and passed as the first argument to
     * EventReporter.reportMessage in show.
     */
    private String sourceType;

    /**
     * Only the value 2 is checked: it sizes the window from the full screen width, and any other
     * value sizes it from the shorter screen side.
     */
    private int mode;
    /**
     * Picks the content branch in refreshContent (0, 1, 2 or anything else) and is passed back
     * unchanged to every listener callback.
     */
    private int option;
    /**
     * Formatted into the detail text only for option 2 and for the fallback branch; options 0 and
     * 1 ignore it.
     */
    private String extraText;

    /**
     * The later click and the more click both report onOptionThree, so the listener cannot tell
     * them apart by the callback alone.
     */
    @OnClick(R.id.dhSW)
    public void onLaterClick() {
        if (this.listener != null) this.listener.onOptionThree(option);
        dismiss();
    }

    /**
     * The price text doubles as the confirm button and reports onOptionOne.
     */
    @OnClick(R.id.dbUu)
    public void onConfirmClick() {
        if (this.listener != null) this.listener.onOptionOne(option);
        dismiss();
    }

    /**
     * The underlined link text acts as the cancel action and reports onOptionTwo.
     */
    @OnClick(R.id.dcAx)
    public void onCancelClick() {
        if (this.listener != null) this.listener.onOptionTwo(option);
        dismiss();
    }

    @OnClick(R.id.dbfB)
    public void onMoreClick() {
        if (this.listener != null) this.listener.onOptionThree(option);
        dismiss();
    }

    public PriceOptionDialog(Context context, String pageName, String pageId, PriceOptionListener priceOptionListener, int mode, int checkOption, String extra) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = priceOptionListener;
        this.pageName = pageName;
        this.pageId = pageId;
        this.sourceType = "1";
        this.mode = mode;
        this.option = checkOption;
        this.extraText = extra;
    }

    @Override
    public int getLayoutId() {
        return R.layout.y21longest_oakland;
    }

    @Override
    public void refreshContent() {
        // Reset on every call so the block is visible only when a branch below turns it on again.
        this.extraLayout.setVisibility(View.GONE);
        PriceResponse.PriceData2 priceData = SessionManager2.getInstance().getSavedPrice();
        ChannelBean channelBean = SessionManager2.getInstance().getSavedConfig();
        if (null != priceData) {
            // The shared StorageUtil.currentAid is overwritten with d1 followed by h1 only when a
            // month entry exists and its h1 is non-empty; otherwise the earlier static value stays
            // and is what the price text below shows.
            if (null != priceData.month && !TextUtils.isEmpty(priceData.month.h1))
                StorageUtil.currentAid = priceData.month.d1 + priceData.month.h1;
        }
        String title;
        String content;
        String detail;
        String price;
        // With a saved config, every branch names the channel in the message and builds the price
        // from currentAid, a space and a fixed suffix; the option only changes the icon, title,
        // detail and extra block.
        if (null != channelBean) {
            if (this.option == 0) {
                this.iconView.setMyImageDrawable(379);
                title = StringDecoder.getInstance().getString(1879);
                content = StringFormatter.format(StringDecoder.getInstance().getString(1880), channelBean.name);
                detail = StringDecoder.getInstance().getString(1577);
                price = StorageUtil.currentAid + " " + StringDecoder.getInstance().getString(1492);
            } else if (this.option == 1) {
                this.iconView.setMyImageDrawable(378);
                this.extraLayout.setVisibility(View.VISIBLE);
                title = StringDecoder.getInstance().getString(1853);
                content = StringFormatter.format(StringDecoder.getInstance().getString(1875), channelBean.name);
                detail = StringDecoder.getInstance().getString(1577);
                price = StorageUtil.currentAid + " " + StringDecoder.getInstance().getString(1492);
            } else if (this.option == 2) {
                this.iconView.setMyImageDrawable(377);
                title = StringDecoder.getInstance().getString(1878);
                content = StringFormatter.format(StringDecoder.getInstance().getString(1869), channelBean.name);
                detail = StringFormatter.format(StringDecoder.getInstance().getString(1870), this.extraText);
                price = StorageUtil.currentAid + " " + StringDecoder.getInstance().getString(1492);
            } else {
                this.iconView.setMyImageDrawable(378);
                this.extraLayout.setVisibility(View.VISIBLE);
                title = StringDecoder.getInstance().getString(1853);
                content = StringFormatter.format(StringDecoder.getInstance().getString(1875), channelBean.name);
                detail = StringFormatter.format(StringDecoder.getInstance().getString(1873), this.extraText);
                price = StorageUtil.currentAid + " " + StringDecoder.getInstance().getString(1492);
            }
        } else {
            if (this.option == 0) {
                this.iconView.setMyImageDrawable(379);
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                content = StringDecoder.decode(new byte[]{}, new byte[]{});
                detail = StringDecoder.decode(new byte[]{}, new byte[]{});
                price = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (this.option == 1) {
                this.iconView.setMyImageDrawable(378);
                this.extraLayout.setVisibility(View.VISIBLE);
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                content = StringDecoder.decode(new byte[]{}, new byte[]{});
                detail = StringDecoder.decode(new byte[]{}, new byte[]{});
                price = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (this.option == 2) {
                this.iconView.setMyImageDrawable(377);
                title = StringDecoder.getInstance().getString(1878);
                content = StringFormatter.format(StringDecoder.getInstance().getString(1869), channelBean.name);
                detail = StringFormatter.format(StringDecoder.getInstance().getString(1870), this.extraText);
                price = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                this.iconView.setMyImageDrawable(378);
                this.extraLayout.setVisibility(View.VISIBLE);
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                content = StringDecoder.decode(new byte[]{}, new byte[]{});
                detail = StringFormatter.format(StringDecoder.getInstance().getString(1873), this.extraText);
                price = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // The header, both option labels and the note do not depend on the option or on whether a
        // config was saved.
        this.priceText.setText(price);
        this.titleText.setText(title);
        this.messageText.setText(content);
        this.detailText.setText(detail);
        this.headerText.setText(StringDecoder.getInstance().getString(1874));
        this.optionOneText.setText(StringDecoder.getInstance().getString(1872));
        this.optionTwoText.setText(StringDecoder.getInstance().getString(1883));
        this.noteText.setText(StringDecoder.getInstance().getString(1882));

        // setFlags sets the paint flags to exactly the underline flag, so the link text is drawn
        // underlined.
        this.linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.linkText.setText(StringDecoder.getInstance().getString(924));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void show() {
        // hostContext is cast to Activity, so a non-Activity context throws ClassCastException
        // here; once the activity is finishing, nothing is shown and nothing is reported.
        if (((Activity) hostContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (mode == 2) {
            // Integer division runs first: a width of 1080 gives 1080 / 5 * 4 = 864, and 1083 also
            // gives 864 because 1083 / 5 is 216.
            params.width = ScreenUtil.getScreenWidth(hostContext) / 5 * 4;
        } else {
            params.width = ScreenUtil.getScreenShortSide(hostContext) / 5 * 4;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Runs only after a real show, never after the early return above.
        EventReporter.reportMessage(this.sourceType, pageId, pageName);
    }

    /**
     * Every callback receives the option the dialog was built with; onOptionThree serves both the
     * later click and the more click.
     */
    public interface PriceOptionListener {
        void onOptionOne(int option);

        void onOptionTwo(int option);

        void onOptionThree(int option);
    }
}
