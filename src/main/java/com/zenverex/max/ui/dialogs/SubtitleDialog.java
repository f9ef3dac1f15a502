/*
 * Shows a subtitle picker as a dialog, either as a full-width panel anchored to the bottom (dialog
 * type 1) or as a panel sliding in from the right (any other type). onCreate calls setupPanel,
 * which prepends an "off" entry, fixes which entry is selected, fills the list and wires the
 * in-dialog navigation. onCreate then sizes the window and, in the side layout, asks
 * BannerAdManager to show an ad in adContainer. The caller owns the subtitle list, which this
 * dialog edits in place, and learns of choices, mode changes and every dismissal through
 * SubtitleActionListener. Extra button handlers, the lyric view's play hook and the timed subtitle
 * lines come from outside through the setters and setLyrics/updateTime.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.avery.subtitle.i.c;
import com.zenverex.max.R;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.data.bean.MovieSubtitleBean;
import com.zenverex.max.ui.adapter.SubtitleAdapter;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.NativeAdUtil;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.view.SrtView.SrtView;

import java.util.List;

public class SubtitleDialog extends BaseDialog implements DialogInterface.OnKeyListener{
    private SubtitleActionListener listener;
    /**
     * Held by reference, so the off entry that setupPanel inserts and its selection changes also
     * show up in the caller's list; it may be null, and is then passed to the adapter as is.
     */
    private final List<MovieSubtitleBean.MovieSubittleInfoBean2> subtitles;
    private Activity activity;
    /**
     * True when the entry matching SignatureUtil.getLanguage2 is picked automatically; modeToggle
     * flips it and reports it through onModeChanged.
     */
    private boolean autoSelect;
    /**
     * 1 selects the bottom, vertical layout; every other value selects the right-side, horizontal
     * layout with the ad slot.
     */
    private final int dialogType;
    /**
     * Space kept free below the type-1 window: its height is the screen height minus this value.
     */
    private final int bottomOffset;
    @BindView(R.id.dEBw)
    RecyclerView subtitleList;
    @BindView(R.id.dgzm)
    TextView closeButton;
    @BindView(R.id.dHKX)
    IconView modeToggle;
    @BindView(R.id.dhGh)
    LinearLayout optionOnePanel;
    @BindView(R.id.ddYM)
    IconView offIconProxy;
    @BindView(R.id.deus)
    TextView optionTwoText;
    @BindView(R.id.deNa)
    TextView optionOneText;
    @BindView(R.id.ddNW)
    IconView iconView;
    @BindView(R.id.dbOB)
    TextView loadingText;
    @BindView(R.id.dDYx)
    LinearLayout verticalLayout;
    @BindView(R.id.dDsR)
    LinearLayout horizontalLayout;
    @BindView(R.id.dcnd)
    LinearLayout timeHintLayout;
    @BindView(R.id.dcrX)
    ImageView backButton;
    @BindView(R.id.daUr)
    IconView iconView3;
    @BindView(R.id.dbjh)
    LinearLayout mainPanel;
    @BindView(R.id.desI)
    SrtView lyricView;
    @BindView(R.id.dDUD)
    IconView offIcon;
    @BindView(R.id.dBZF)
    TextView sortButton;
    @BindView(R.id.dheG)
    IconView iconView2;
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dDXE)
    TextView firstActionButton;
    @BindView(R.id.dfjs)
    RelativeLayout adContainer;
    @BindView(R.id.deaA)
    LinearLayout rightPanel;
    @BindView(R.id.dexk)
    TextView menuButton;
    @BindView(R.id.dgJd)
    TextView actionButton;
    @BindView(R.id.dfrZ)
    ImageView adCloseButton;
    @BindView(R.id.dBsE)
    RelativeLayout secondPanel;
    @BindView(R.id.dFQo)
    TextView secondActionButton;


    /**
     * Passed unchanged to the event reports sent when either option panel is opened.
     */
    private int position;
    private String selectedLang;

    /**
     * A null or empty id suppresses those event reports.
     */
    private String movieId;
    private String movieTitle;

    /**
     * Only stores its arguments, and all view work waits for onCreate; the context must be an
     * Activity, since show() and the ad request in onCreate cast it.
     */
    public SubtitleDialog(Context context, boolean isDefaultAutoSelect, String movieId, String movieTitle,
                 int dialogType, List<MovieSubtitleBean.MovieSubittleInfoBean2> subtitles, int bottomOffset, SubtitleActionListener listener,
                 int position) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.dialogType = dialogType;
        this.subtitles = subtitles;
        this.bottomOffset = bottomOffset;
        this.listener = listener;
        this.movieId = movieId;
        this.movieTitle = movieTitle;
        this.autoSelect = isDefaultAutoSelect;
        this.position = position;
    }

    /**
     * Dereferences bound views without null checks, so the views must already be assigned when it
     * runs. The off entry is inserted before the selection rules run so that they see it at index
     * 0.
     */
    private void setupPanel(){
        // The off entry uses the localized off text for all three labels and starts selected only
        // in manual mode.
        MovieSubtitleBean.MovieSubittleInfoBean2 offSubtitle = new MovieSubtitleBean.MovieSubittleInfoBean2();
        String offText_Right = context.getResources().getString(R.string.submit_off);
        offSubtitle.l_short = offText_Right;
        offSubtitle.lang = offText_Right;
        offSubtitle.l_display = offText_Right;
        offSubtitle.isSclect = !autoSelect;
        // Inserts only into a non-empty list whose first lang does not already contain the off
        // text, so reopening with the same list does not stack duplicates; a null or empty list
        // gets no off entry.
        if(subtitles != null && subtitles.size() > 0 && !subtitles.get(0).lang.contains(offText_Right)){
            subtitles.add(0,offSubtitle);
        }

        String language;
        if (this.autoSelect && subtitles != null) {
            language = SignatureUtil.getLanguage2();
            boolean isOff = false;
            // Sets isOff when any selected entry has a lang different from the decoded comparison
            // value, and clears the selection on entries whose lang equals that value.
            for (MovieSubtitleBean.MovieSubittleInfoBean2 subtt : subtitles) {
                if (subtt.isSclect && (!subtt.lang.equals(StringDecoder.decode(new byte[] {}, new byte[] {})))) {
                    isOff = true;
                }
                if (subtt.lang.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    if (subtt.isSclect) {
                        subtt.isSclect = false;
                    }
                }
            }
            // Without an existing selection, select the subtitle matching the current language
            for (MovieSubtitleBean.MovieSubittleInfoBean2 subtt : subtitles) {
                if (!isOff) {
                    // Matches l_short against the language. The first hit is selected, its
                    // l_display saved to preferences and reported to the listener, and the search
                    // stops. Example: with entries off, en and fr and language fr, only fr is
                    // selected; if nothing matches, nothing is selected.
                    if (subtt.l_short != null && subtt.l_short.equals(language)) {
                        subtt.isSclect = true;
                        SharedPrefsHelper.putPreference(context, StringConstants.encodedText75, subtt.l_display);
                        listener.onSubtitleSelected(subtt);
                        break;
                    }
                }
            }
        }else {
            // Manual mode selects index 0 and clears the rest; after the insertion above, [off,
            // en, fr] ends with only off selected.
            if(subtitles != null && subtitles.size() > 0){
                int size = subtitles.size();
                for(int i = 0; i < size; i++){
                    if(i == 0){
                        subtitles.get(i).isSclect = true;
                    }else{
                        subtitles.get(i).isSclect = false;
                    }
                }
            }
        }
        // The adapter shares the same list and reports taps straight to the listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        subtitleList.setLayoutManager(linearLayoutManager);
        SubtitleAdapter adapter = new SubtitleAdapter(context);
        adapter.setData(subtitles);
        adapter.setcallback(listener);
        subtitleList.setAdapter(adapter);

        // Type 1 shows the vertical container and the _v text sizes for the lyric view; other
        // types use the horizontal container and the _h sizes.
        if (dialogType == 1) {
            horizontalLayout.setVisibility(View.GONE);
            verticalLayout.setVisibility(View.VISIBLE);
            lyricView.setCurrentTextSize(context.getResources().getDimension(R.dimen.srt_text_current_size_v));
            lyricView.setNormalTextSize(context.getResources().getDimension(R.dimen.srt_text_normal_size_v));
        } else {
            horizontalLayout.setVisibility(View.VISIBLE);
            verticalLayout.setVisibility(View.GONE);
            lyricView.setCurrentTextSize(context.getResources().getDimension(R.dimen.srt_text_current_size_h));
            lyricView.setNormalTextSize(context.getResources().getDimension(R.dimen.srt_text_normal_size_h));
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The icon reflects the current mode; the toggle handler reuses the same two icon ids
        // after flipping.
        if (autoSelect) {
            modeToggle.setMyImageDrawable(277);
        } else {
            modeToggle.setMyImageDrawable(296);
        }
        modeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips, redraws, notifies, then closes; because dismiss() also calls onCancel,
                // the listener sees onModeChanged followed by onCancel.
                autoSelect = !autoSelect;
                if (autoSelect) {
                    modeToggle.setMyImageDrawable(277);
                } else {
                    modeToggle.setMyImageDrawable(296);
                }
                listener.onModeChanged(autoSelect);
                dismiss();
            }
        });

        // Replaces the main panel with the first option panel, hides the mode toggle and retitles
        // the dialog.
        optionOneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only when a movie id is present.
                if(!TextUtils.isEmpty(movieId)){
                    EventReporter.reportRange(7,movieId, movieTitle,"","",position);
                }
                titleText.setText(StringDecoder.getInstance().getText(647));
                secondPanel.setVisibility(View.GONE);
                mainPanel.setVisibility(View.GONE);
                modeToggle.setVisibility(View.GONE);
                optionOnePanel.setVisibility(View.VISIBLE);
            }
        });

        // Works like the first option, with its own event code and title, but reveals secondPanel.
        optionTwoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(movieId)){
                    EventReporter.reportRange(1,movieId, movieTitle,"","",position);
                }
                titleText.setText(StringDecoder.getInstance().getText(655));
                secondPanel.setVisibility(View.VISIBLE);
                mainPanel.setVisibility(View.GONE);
                modeToggle.setVisibility(View.GONE);
                optionOnePanel.setVisibility(View.GONE);
            }
        });

        // Back first returns from either option panel to the main panel; only when the main panel
        // is showing does it close the dialog.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionOnePanel.getVisibility() == View.VISIBLE || secondPanel.getVisibility() == View.VISIBLE) {
                    mainPanel.setVisibility(View.VISIBLE);
                    optionOnePanel.setVisibility(View.GONE);
                    secondPanel.setVisibility(View.GONE);
                } else {
                    dismiss();
                }
            }
        });

        // Forwards taps to offIcon, so the handler installed by setOffClickListener runs from
        // either icon.
        offIconProxy.setOnClickListener(v -> {
            offIcon.performClick();
        });

    }

    /**
     * This and the setters below attach only if the view is already bound; called earlier they do
     * nothing, and the listener is not kept.
     */
    public void setOffClickListener(View.OnClickListener listener) {
        if (offIcon != null) {
            offIcon.setOnClickListener(listener);
        }
    }


    public void setOnPlayClickListener(SrtView.OnPlayClickListener onPlayClickListener) {
        if (lyricView != null) {
            lyricView.setDraggable(true, onPlayClickListener);
        }
    }

    /**
     * Loads the rows into the lyric view. A time of 0 shows the time hint instead of moving the
     * view; any other time goes through updateTime, which also hides the hint. Example:
     * setLyrics(rows, 0) shows the hint, and a later updateTime(1500) moves to 1500 and hides it.
     */
    public void setLyrics(List<c> lrcRows, long currentTimeMillis) {
        if (lyricView != null) {
            lyricView.onLrcLoaded(lrcRows);
            if (timeHintLayout != null && currentTimeMillis == 0) {
                timeHintLayout.setVisibility(View.VISIBLE);
            } else {
                updateTime(currentTimeMillis);
            }
        }
    }

    public void updateTime(long time) {
        if (lyricView != null) {
            lyricView.updateTime(time);
        }
        // Hides the hint on every call, including a time of 0 passed here directly.
        if (timeHintLayout != null && timeHintLayout.getVisibility() == View.VISIBLE) {
            timeHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every close path, including close, back and the mode toggle, ends here: the dialog closes,
     * the ad is paused and onCancel fires, so listener must be non-null.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        BannerAdManager.getInstance().pauseMrecAlt();
        listener.onCancel();
    }

    /**
     * Chooses the layout resource by dialogType, matching the container and size choices made in
     * setupPanel and onCreate.
     */
    @Override
    public int getLayout() {
        if (dialogType == 1) {
            return R.layout.p22paused_center;
        } else {
            return R.layout.c23shewed_desc;
        }
    }

    /**
     * Sets the icons and localized labels of the fixed controls.
     */
    @Override
    public void setTexts() {
        offIcon.setMyImageDrawable(288);
        offIconProxy.setMyImageDrawable(288);
        iconView.setMyImageDrawable(290);
        iconView3.setMyImageDrawable(285);
        iconView2.setMyImageDrawable(281);
        modeToggle.setMyImageDrawable(277);
        titleText.setText(StringDecoder.getInstance().getText(218));
        optionTwoText.setText(StringDecoder.getInstance().getText(655));
        optionOneText.setText(StringDecoder.getInstance().getText(647));
        menuButton.setText(StringDecoder.getInstance().getText(382));
        loadingText.setText(ResourceUtils.getString(R.string.text_loading));
        closeButton.setText(StringDecoder.getInstance().getText(589));
    }

    /**
     * setupPanel runs first, then the window's size, gravity and animation follow dialogType.
     * Example for type 1: a screen height of 2000 and a bottomOffset of 600 give a window 1400
     * tall, pinned to the bottom.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPanel();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (dialogType == 1) {
            lp.width = ScreenUtil.getScreenWidth(context);
            lp.height = ScreenUtil.getScreenHeight(context) - bottomOffset;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.buttom_to_up);
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.RIGHT);
            dialogWindow.setWindowAnimations(R.style.right_to_left);
        }
        dialogWindow.setAttributes(lp);

        // Side layout only: the right panel takes half the screen width, such as 540 of 1080, and
        // an ad is requested into adContainer.
        if (dialogType != 1) {
            LinearLayout.LayoutParams paramsO = (LinearLayout.LayoutParams) rightPanel.getLayoutParams();
            paramsO.width = ScreenUtil.getScreenWidth(context) / 2;
            rightPanel.setLayoutParams(paramsO);

            adCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the container's current size and a callback that hides the close
                    // button and the container and pauses the ad.
                    NativeAdUtil.handleAdClose(context, adContainer, adContainer.getWidth(), adContainer.getHeight(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adCloseButton.setVisibility(View.GONE);
                            adContainer.setVisibility(View.GONE);
                            BannerAdManager.getInstance().pauseMrecAlt();
                        }
                    });
                }
            });
            BannerAdManager.getInstance().showMrecAlt(adContainer, (Activity) context, new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    // The load callback can arrive after the views are cleared, hence the null
                    // check; a loaded ad reveals both the container and its close button.
                    if (adCloseButton != null && adContainer != null) {
                        adCloseButton.setVisibility(View.VISIBLE);
                        adContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }
            });
            // If the container is already visible when the request is made, its close button
            // appears at once instead of waiting for a load callback.
            if (adContainer.getVisibility() == View.VISIBLE) {
                adCloseButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns whatever setActivity stored, or null before that.
     */
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void show() {
        // Skips showing while the activity is finishing, so no window is attached to an activity
        // that is closing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFirstActionClickListener(View.OnClickListener listener) {
        if (firstActionButton != null) {
            firstActionButton.setOnClickListener(listener);
        }
    }

    public void setSecondActionClickListener(View.OnClickListener listener) {
        if (secondActionButton != null) {
            secondActionButton.setOnClickListener(listener);
        }
    }

    public void setActionClickListener(View.OnClickListener listener) {
        if (actionButton != null) {
            actionButton.setOnClickListener(listener);
        }
    }

    public void setSortClickListener(View.OnClickListener listener) {
        if (sortButton != null) {
            sortButton.setOnClickListener(listener);
        }
    }

    public void setMenuClickListener(View.OnClickListener listener) {
        if (menuButton != null) {
            menuButton.setOnClickListener(listener);
        }
    }

    /**
     * Consumes every key event when registered as a key listener; nothing in this class registers
     * it.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Callbacks to the opener: a chosen subtitle (from auto-selection or from the adapter), a mode
     * flip, and every dismissal.
     */
    public interface SubtitleActionListener {
        void onSubtitleSelected(MovieSubtitleBean.MovieSubittleInfoBean2 subtitle);

        void onModeChanged(boolean autoSelectEnabled);

        void onCancel();
    }
}
