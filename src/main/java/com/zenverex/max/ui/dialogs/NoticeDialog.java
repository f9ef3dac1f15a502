/*
 * Serves two notices from one class, and the constructor that runs decides which. The callback
 * constructor sets closeOnly, and getLayoutId, refreshUi, onCreate, show and the binding class all
 * branch on it. The close-only notice fills fixed decoded texts and reports onShow and onClose to
 * a NoticeCallback. The full-width notice takes title, message and link strings, lets callers
 * adjust its views after binding, and reports onConfirm and onLinkClick to a NoticeListener. With
 * a trackingId, the full-width notice also reports feedback on show and a bind event on confirm.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

/**
 * Centered notice that ignores outside touches, so the dfzY button is its only close path in this
 * class.
 * <p>
 * Built with a title, message and link instead, it is the full-width notice. The message view acts
 * as confirm, and it has an optional link and an optional persisted toggle.
 */
public class NoticeDialog extends BaseDialog {

    /**
     * Set only by the close-only constructor; it stays null in the full-width notice, so
     * onCloseClick does nothing there and show skips onShow.
     */
    private NoticeCallback callback;
    /** Set by the callback constructor: the centered close-only notice (layout a18tracking_loop). */
    boolean closeOnly;

    public NoticeDialog(Context context, NoticeCallback callback) {
        super(context, R.style.NoBackGroundDialog);
        this.callback = callback;
        this.closeOnly = true;

    }


    @BindView(R.id.ddSr)
    IconView logoImage;
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dEDF)
    TextView descriptionText;
    @BindView(R.id.dGZR)
    TextView bodyText;
    @BindView(R.id.daSe)
    TextView messageText;
    @BindView(R.id.dCEs)
    TextView linkText;
    @BindView(R.id.dESs)
    IconView toggleIcon;
    @BindView(R.id.dhAG)
    RelativeLayout rootLayout;

    private String title;
    private String message;
    private String link;
    /**
     * Set only by the six-argument constructor; when it is null or empty, neither the feedback
     * event nor the bind event is sent.
     */
    private String trackingId;
    private NoticeListener listener;
    /**
     * Starts false for each new dialog whatever was stored before; each toggle click flips it and
     * saves the new value.
     */
    boolean iconToggled =false;

    /**
     * Leaves trackingId null, so a notice built this way reports no events.
     */
    public NoticeDialog(Context context, String title, String message, String link,
                        NoticeListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
        this.message = message;
        this.link = link;
        this.listener = listener;
    }

    public NoticeDialog(Context context, String trackingId, String title, String message, String link,
                        NoticeListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.trackingId = trackingId;
        this.title = title;
        this.message = message;
        this.link = link;
        this.listener = listener;
    }


    @OnClick(R.id.dfzY)
    public void onCloseClick() {
        // dismiss is called before onClose; with no callback, a click on dfzY neither dismisses
        // nor reports.
        if (callback != null) {
            dismiss();
            callback.onClose();
        }
    }

    @OnClick(R.id.daSe)
    public void onConfirmClick() {
        if (listener != null) {
            // The bind event is sent before onConfirm, and the dialog is dismissed after it; with
            // no listener the click does nothing.
            if (!TextUtils.isEmpty(trackingId)) EventReporter.reportBind(trackingId, "1");
            listener.onConfirm();
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        // Full-width notices take their layout from getLayoutResId; only the close-only notice
        // uses a18tracking_loop.
        if (!closeOnly) {
            return getLayoutResId();
        }
        return R.layout.a18tracking_loop;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m23progress_overcoats;
    }

    @Override
    public void refreshUi() {
        // The full-width notice is filled by refreshViews, because the views set below are bound
        // only in the close-only layout.
        if (!closeOnly) {
            refreshViews();
            return;
        }
        logoImage.setMyImageDrawable(7);
        titleText.setText(StringDecoder.getInstance().decode(1222));
        descriptionText.setText(StringDecoder.getInstance().decode(1221));
    }

    @Override
    public void refreshViews() {
        toggleIcon.setMyImageDrawable(256);
        // A null or empty title hides the title view, and setText still runs with that same value.
        if (TextUtils.isEmpty(title)) titleText.setVisibility(View.GONE);
        titleText.setText(title);
        // A message of more than 20 characters, for example 25, sets both message and link to
        // 12sp; 20 or fewer, or an empty message, gives 16sp.
        if(!TextUtils.isEmpty(message)&&message.length()>20) {
            messageText.setTextSize(12);
            linkText.setTextSize(12);

        }else{
            messageText.setTextSize(16);
            linkText.setTextSize(16);
        }
        messageText.setText(message);
        linkText.setText(link);
        // setFlags replaces the paint's flags with the underline flag alone.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.abY));

        // enableToggle clears this listener, so it has to run after refreshViews for the link to
        // stop calling onLinkClick.
        linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLinkClick();
                    dismiss();
                }
            }
        });
    }

    /**
     * The null checks turn these two calls into no-ops before binding, or in the close-only notice
     * where the views are unbound.
     */
    public void hideLinkText() {
        if (linkText != null) linkText.setVisibility(View.GONE);
    }

    public void setMessageBackground(Drawable drawable) {
        if (messageText != null) messageText.setBackground(drawable);
    }

    /**
     * No null checks here, so this needs the full-width notice with bound views, and it must run
     * after refreshViews.
     */
    public void enableToggle() {
        linkText.setOnClickListener(null);
        toggleIcon.setVisibility(View.VISIBLE);
        toggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The assignment inside the condition flips iconToggled and then tests the new
                // value: false becomes true and shows 257, and the next click goes back to 256.
                if (iconToggled = !iconToggled) {
                    toggleIcon.setMyImageDrawable(257);
                } else {
                    toggleIcon.setMyImageDrawable(256);
                }
                // The new state is written under noticeToggleKey on every click, not only when the
                // dialog closes.
                SpUtil.putBoolean(ownerContext, StringConstants.noticeToggleKey, iconToggled);
            }
        });
    }

    public void setBodyRichText(SpannableString body) {
        // Both body setters make bodyText visible, so they need the full-width notice, where
        // bodyText is bound.
        bodyText.setVisibility(View.VISIBLE);
        bodyText.setText(body);
    }

    public void setBodyText(String body) {
        bodyText.setVisibility(View.VISIBLE);
        bodyText.setText(body);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-width notice leaves outside-touch handling unchanged here.
        if (closeOnly) {
            setCanceledOnTouchOutside(false);
        }

    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }


        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The full-width notice spans the screen, unlike the four-fifths width of the other
        // dialogs; the close-only notice wraps its content.
        lp.width = closeOnly ? WindowManager.LayoutParams.WRAP_CONTENT : ScreenUtil.getScreenWidth(ownerContext);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // onShow runs only for the close-only notice, after its window has been laid out, and not
        // at all when the Activity is finishing.
        if (callback != null) {
            callback.onShow();
        }

        // Sent on each show call that gets past the finishing check.
        if (!TextUtils.isEmpty(trackingId)) EventReporter.reportFeedback(trackingId);
    }

    /**
     * Used only by the close-only notice: onShow after each show, and onClose after a click on
     * dfzY.
     */
    public interface NoticeCallback {
        void onClose();

        void onShow();
    }

    /**
     * Used only by the full-width notice: onConfirm from the message view and onLinkClick from the
     * link, each followed by dismiss.
     */
    public interface NoticeListener {
        void onConfirm();
        void onLinkClick();
    }
}
