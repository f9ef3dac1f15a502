/*
 * Looks up the views of MoviePlayActivity by resource ID, stores them in the activity's fields,
 * and clears those fields again in unbind(). The constructor walks a fixed list of required
 * lookups against one root view. Each lookup either returns a view of the expected class or
 * throws, so a constructor that returns has left every listed field non-null. The only state the
 * binding keeps is its target field, which also works as a one-shot flag: bind once through a
 * constructor, then call unbind() once. Several fields are bound to the same ID and so hold the
 * same view object.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.mvc.view.LoadMoreFooter;
import com.zenverex.max.ui.widget.CustomSeekView;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.view.PlayerProgressView;
import com.zenverex.max.view.RollingTextView;
import com.zenverex.max.view.cue.SubtitleLinesView;
import com.zenverex.max.view.videogesture.VideoGestureView;
import com.zenverex.max.view.videogesture.GestureIndicatorView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every bound view
 * through one unbind() call.
 */
public class MoviePlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() tests it to reject a second call, and once
   * it is cleared this object no longer keeps the activity reachable.
   */
  private MoviePlayActivity target;

  /**
   * Binding reads the view hierarchy, which belongs to the UI thread, so both constructors must
   * run there.
   */
  @UiThread
  public MoviePlayActivity_ViewBinding(MoviePlayActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window and not
    // only the content layout. The layout must already be set on the activity, for example by
    // setContentView, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoviePlayActivity_ViewBinding(MoviePlayActivity target, View source) {
    this.target = target;

    // The 163 lookups below run in order with no rollback. If one fails, the fields assigned
    // before it keep their new views and the ones after it keep whatever they held. A caller that
    // catches the exception is left with a half-bound activity.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.dbvG, "field 'fawfs'", StyledPlayerView.class);
    // The quoted third argument is only text for the exception message when the ID is missing or
    // the view has another class. It plays no part in which field is assigned, so it need not
    // match the field name on the left.
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.ddti, "field 'fbuhw'", RelativeLayout.class);
    target.commentLayout2 = Utils.findRequiredViewAsType(source, R.id.dEhb, "field 'fbyyf'", RelativeLayout.class);
    target.currentTimeText = Utils.findRequiredViewAsType(source, R.id.dfqg, "field 'fbcri'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dcBK, "field 'fbj6i'", SeekBar.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.dGAf, "field 'fb2y8'", SeekBar.class);
    target.totalTimeText = Utils.findRequiredViewAsType(source, R.id.dCyC, "field 'faxn8'", TextView.class);
    // IconView is checked as a runtime cast. If the layout puts a different widget under this ID,
    // the lookup throws here even though the code compiles, so changing a widget in the layout
    // also means changing this class argument and the field's type in the activity.
    target.iconCast = Utils.findRequiredViewAsType(source, R.id.dePW, "field 'fb8pp'", IconView.class);
    target.playerContainerLayout = Utils.findRequiredViewAsType(source, R.id.dAoL, "field 'fa1wy'", LinearLayout.class);
    target.bufferImage = Utils.findRequiredViewAsType(source, R.id.dcrX, "field 'fauzl'", ImageView.class);
    target.captionButton = Utils.findRequiredViewAsType(source, R.id.dCmd, "field 'fajvo'", ImageView.class);
    target.pipButton = Utils.findRequiredViewAsType(source, R.id.dDJR, "field 'fa1ha'", IconView.class);
    target.btnPlayPause = Utils.findRequiredViewAsType(source, R.id.dEnR, "field 'fbawv'", IconView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.dCDd, "field 'favxu'", ProgressBar.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.dCKp, "field 'fb8ur'", Button.class);
    target.commentHintText = Utils.findRequiredViewAsType(source, R.id.dHgq, "field 'faopu'", TextView.class);
    // findRequiredView does no cast, unlike the AsType form. It fails only when the ID is absent,
    // and the field receives a plain View of whatever class the layout declares.
    target.hoverView = Utils.findRequiredView(source, R.id.dFMK, "field 'fb3ih'");
    target.connectTipView = Utils.findRequiredView(source, R.id.dCuc, "field 'fb5yl'");
    target.castLayout2 = Utils.findRequiredViewAsType(source, R.id.dggh, "field 'fbirf'", LinearLayout.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.dcVg, "field 'fa3aq'", ImageView.class);
    target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.dfUM, "field 'fbgk0'", RelativeLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.dEvX, "field 'fbyq0'", ImageView.class);
    target.commentListLayout = Utils.findRequiredViewAsType(source, R.id.dDcn, "field 'fbjvq'", LinearLayout.class);
    target.imageIconOne = Utils.findRequiredViewAsType(source, R.id.ddSr, "field 'fasb0'", IconView.class);
    target.imageIconTwo = Utils.findRequiredViewAsType(source, R.id.dBUa, "field 'fasas'", IconView.class);
    target.sourceIconThree = Utils.findRequiredViewAsType(source, R.id.ddtL, "field 'fasa8'", IconView.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.ddsp, "field 'faskx'", IconView.class);
    target.serverTwoText = Utils.findRequiredViewAsType(source, R.id.deNL, "field 'fanzu'", TextView.class);
    target.errorText2 = Utils.findRequiredViewAsType(source, R.id.deof, "field 'fan7l'", TextView.class);
    target.errorText3 = Utils.findRequiredViewAsType(source, R.id.deoF, "field 'fanwa'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.deNj, "field 'faoh8'", TextView.class);
    target.castTextView = Utils.findRequiredViewAsType(source, R.id.dfFM, "field 'fbqs8'", TextView.class);
    target.durationLabelText = Utils.findRequiredViewAsType(source, R.id.dgRn, "field 'fb33p'", TextView.class);
    target.adContainer3 = Utils.findRequiredViewAsType(source, R.id.dfuJ, "field 'faqjh'", LinearLayout.class);
    target.sidebarLayout = Utils.findRequiredViewAsType(source, R.id.dhbw, "field 'faprk'", RelativeLayout.class);
    target.adImage = Utils.findRequiredViewAsType(source, R.id.dfUH, "field 'fa1uo'", ImageView.class);
    target.leftPanel = Utils.findRequiredViewAsType(source, R.id.dCRB, "field 'fa5aa'", RelativeLayout.class);
    // dfrZ is looked up again as adCloseView near the end, so backImage and adCloseView are one
    // ImageView.
    target.backImage = Utils.findRequiredViewAsType(source, R.id.dfrZ, "field 'fais8'", ImageView.class);
    // dcLS is bound again as controlPanel, and both fields name this RelativeLayout.
    target.playerRootLayout = Utils.findRequiredViewAsType(source, R.id.dcLS, "field 'faycu'", RelativeLayout.class);
    // dFUk returns the same LinearLayout that is later assigned to adLayout.
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.dFUk, "field 'fajok'", LinearLayout.class);
    target.dimView = Utils.findRequiredView(source, R.id.dBLG, "field 'fay63'");
    target.cueView = Utils.findRequiredViewAsType(source, R.id.dclJ, "field 'faqgo'", SubtitleLinesView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.dbvy, "field 'fakzp'", TextView.class);
    target.downloadSpeedText = Utils.findRequiredViewAsType(source, R.id.deFA, "field 'fb1cs'", TextView.class);
    target.remainTimeText = Utils.findRequiredViewAsType(source, R.id.dbDM, "field 'fay04'", TextView.class);
    target.alreadyTextView = Utils.findRequiredViewAsType(source, R.id.daTL, "field 'fa2xw'", CustomSeekView.class);
    target.subtitleLayout = Utils.findRequiredViewAsType(source, R.id.dcpE, "field 'fa3hk'", LinearLayout.class);
    target.gestureView = Utils.findRequiredViewAsType(source, R.id.dcRz, "field 'fbj3n'", VideoGestureView.class);
    target.gestureIndicator = Utils.findRequiredViewAsType(source, R.id.dDVZ, "field 'fbbgk'", GestureIndicatorView.class);
    // First lookup of dgTR. Six more fields near the end ask for the same ID, so all seven hold
    // this one IconView. A change made through any of them, such as visibility or a click
    // listener, shows through the others.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.dgTR, "field 'fbean'", IconView.class);
    target.errorButton = Utils.findRequiredViewAsType(source, R.id.dewi, "field 'fbu6c'", IconView.class);
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.dEKd, "field 'fbe2r'", IconView.class);
    target.overlayContainer = Utils.findRequiredViewAsType(source, R.id.dCpa, "field 'fbbk4'", FrameLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.dAUx, "field 'fai3y'");
    // dcJD is reused for shareIcon, so emptyTextView and shareIcon refer to one IconView.
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.dcJD, "field 'fbyhx'", IconView.class);
    target.moviePosterLayout = Utils.findRequiredViewAsType(source, R.id.damv, "field 'faj9u'", LinearLayout.class);
    target.castText = Utils.findRequiredViewAsType(source, R.id.deII, "field 'fbixo'", TextView.class);
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.dfDJ, "field 'fbkys'", IconView.class);
    // dDtB is also bound to popupOverlay and hintView further down, which gives this View three
    // field names.
    target.autoHideView = Utils.findRequiredView(source, R.id.dDtB, "field 'faunk'");
    target.overlayTitleText = Utils.findRequiredViewAsType(source, R.id.dHDL, "field 'fav4q'", TextView.class);
    // dBkn is bound again as infoText with the same TextView class.
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.dBkn, "field 'faoks'", TextView.class);
    target.awardLayout = Utils.findRequiredViewAsType(source, R.id.dbVt, "field 'faugc'", RelativeLayout.class);
    target.awardTextView = Utils.findRequiredViewAsType(source, R.id.dEfv, "field 'fa1yk'", TextView.class);
    target.ratingTextView = Utils.findRequiredViewAsType(source, R.id.dFkU, "field 'fbapg'", TextView.class);
    target.castNameText = Utils.findRequiredViewAsType(source, R.id.dhDg, "field 'fbq4f'", TextView.class);
    target.vipBadge = Utils.findRequiredViewAsType(source, R.id.dHIw, "field 'favn8'", ImageView.class);
    target.premiumIconB = Utils.findRequiredViewAsType(source, R.id.deRg, "field 'fajsf'", ImageView.class);
    target.premiumIconA = Utils.findRequiredViewAsType(source, R.id.desM, "field 'fajpe'", ImageView.class);
    target.collectionLayout = Utils.findRequiredViewAsType(source, R.id.dCZr, "field 'fa8wa'", RelativeLayout.class);
    target.iconSettings = Utils.findRequiredViewAsType(source, R.id.dGHR, "field 'fanfe'", IconView.class);
    // Untyped lookup. processLayout later gets the same ID and therefore the same View.
    target.landscapeProgressContainer = Utils.findRequiredView(source, R.id.dGmQ, "field 'fb54o'");
    target.bufferText = Utils.findRequiredViewAsType(source, R.id.dGsg, "field 'fauvf'", TextView.class);
    // dBQY reappears for brightnessSeekBar, bottomSeekBar and miniProgressSeekBar. These four
    // fields share one SeekBar, and so share its single OnSeekBarChangeListener slot: setting a
    // listener through one name replaces the listener set through another.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.dBQY, "field 'fbbor'", SeekBar.class);
    target.likeCountText = Utils.findRequiredViewAsType(source, R.id.dDMI, "field 'fbu94'", TextView.class);
    target.btnPlayPauseMini = Utils.findRequiredViewAsType(source, R.id.dEJc, "field 'faav8'", IconView.class);
    target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.dBqp, "field 'fac4b'", ImageView.class);
    target.downloadTextView = Utils.findRequiredViewAsType(source, R.id.dAAo, "field 'fag4g'", TextView.class);
    target.landscapeInfoText = Utils.findRequiredViewAsType(source, R.id.dCYo, "field 'fapnv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.dbWo, "field 'fb5vk'", LinearLayout.class);
    target.fullscreenDivider = Utils.findRequiredView(source, R.id.dddl, "field 'fa26z'");
    // dFsi is rebound as iconLock, so moreButton and iconLock are the same IconView.
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.dFsi, "field 'fagoa'", IconView.class);
    target.hoverTextView = Utils.findRequiredViewAsType(source, R.id.dDtv, "field 'fb3ge'", IconView.class);
    target.iconFullscreen = Utils.findRequiredViewAsType(source, R.id.damH, "field 'fb5r0'", IconView.class);
    target.dubTipText = Utils.findRequiredViewAsType(source, R.id.dGkD, "field 'faqih'", TextView.class);
    target.clockRestoreView = Utils.findRequiredView(source, R.id.dDAO, "field 'fa3xh'");
    target.commentCountText = Utils.findRequiredViewAsType(source, R.id.dCBT, "field 'fbugv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.dcYE, "field 'fb4p8'", ImageView.class);
    target.rollView = Utils.findRequiredViewAsType(source, R.id.daMi, "field 'fbray'", RollingTextView.class);
    target.speedHintText = Utils.findRequiredViewAsType(source, R.id.dcZc, "field 'farvr'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.dFcf, "field 'fbn9w'", IconView.class);
    target.castControlView = Utils.findRequiredViewAsType(source, R.id.detZ, "field 'fbbpq'", IconView.class);
    target.premiumIconC = Utils.findRequiredViewAsType(source, R.id.dbPa, "field 'faocy'", ImageView.class);
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.dGpy, "field 'faa9f'", IconView.class);
    target.collectionHintLayout = Utils.findRequiredViewAsType(source, R.id.dceO, "field 'fagfr'", RelativeLayout.class);
    // castButton2 and castButton further down use different IDs. Unlike the aliased fields, they
    // are two distinct MediaRouteButton instances.
    target.castButton2 = Utils.findRequiredViewAsType(source, R.id.dgEg, "field 'fazh3'", MediaRouteButton.class);
    target.castLayout = Utils.findRequiredViewAsType(source, R.id.daoT, "field 'fbgu0'", RelativeLayout.class);
    target.castEntryText = Utils.findRequiredViewAsType(source, R.id.dACO, "field 'fbofi'", TextView.class);
    target.castTipView = Utils.findRequiredView(source, R.id.dfWi, "field 'faz4z'");
    target.castButton = Utils.findRequiredViewAsType(source, R.id.dfWb, "field 'fae0y'", MediaRouteButton.class);
    target.dubLayout = Utils.findRequiredViewAsType(source, R.id.dgrG, "field 'fasiy'", LinearLayout.class);
    target.detailContainer = Utils.findRequiredViewAsType(source, R.id.dCoK, "field 'fbroe'", FrameLayout.class);
    target.extraContainer = Utils.findRequiredViewAsType(source, R.id.dfPs, "field 'fchy0'", FrameLayout.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.dBkF, "field 'fbyfn'", RecyclerView.class);
    target.commentInputView = Utils.findRequiredViewAsType(source, R.id.dCTg, "field 'fbscu'", IconView.class);
    target.batteryView = Utils.findRequiredViewAsType(source, R.id.ddoR, "field 'fbaal'", IconView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.dAHk, "field 'fa1ka'", TextView.class);
    target.batteryLayout = Utils.findRequiredViewAsType(source, R.id.dAsk, "field 'fbcfn'", LinearLayout.class);
    target.dubHintLayout = Utils.findRequiredViewAsType(source, R.id.dGiq, "field 'fbins'", LinearLayout.class);
    target.infoLabelText = Utils.findRequiredViewAsType(source, R.id.dEkF, "field 'fb5sj'", TextView.class);
    target.ratingLabelText = Utils.findRequiredViewAsType(source, R.id.deYG, "field 'fbrvx'", TextView.class);
    target.countryText = Utils.findRequiredViewAsType(source, R.id.deyo, "field 'fbryj'", TextView.class);
    target.dubDialogButton = Utils.findRequiredViewAsType(source, R.id.dcaU, "field 'fbhsx'", TextView.class);
    // dcYj is bound again as genreLabelText, so dubConfirmButton and genreLabelText are one
    // TextView.
    target.dubConfirmButton = Utils.findRequiredViewAsType(source, R.id.dcYj, "field 'farni'", TextView.class);
    target.moreInfoTextView = Utils.findRequiredViewAsType(source, R.id.dekb, "field 'fbgqf'", TextView.class);
    target.iconTheme = Utils.findRequiredViewAsType(source, R.id.deZJ, "field 'fa3y4'", IconView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dbyk, "field 'far4i'", TabLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.dEXW, "field 'fbcgo'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "field 'fbyoa'", SmartRefreshLayout.class);
    target.commentLoadMore = Utils.findRequiredViewAsType(source, R.id.dftI, "field 'fbqyx'", LoadMoreFooter.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.dcIj, "field 'fciuw'", LinearLayout.class);
    // dhOa is bound again as categoryTabs, with the same PlayerProgressView class.
    target.commentTipView = Utils.findRequiredViewAsType(source, R.id.dhOa, "field 'fazul'", PlayerProgressView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.dCMc, "field 'fabbx'", ImageView.class);
    target.anchorLayout = Utils.findRequiredViewAsType(source, R.id.dekt, "field 'fbicj'", LinearLayout.class);
    target.feedbackIcon = Utils.findRequiredViewAsType(source, R.id.deeF, "field 'fajuf'", IconView.class);
    // daqJ is requested four times in total: here, and again for commentContainer, posterContainer
    // and commentPanel.
    target.commentFrame = Utils.findRequiredViewAsType(source, R.id.daqJ, "field 'faca0'", FrameLayout.class);
    target.commentCountHeader = Utils.findRequiredViewAsType(source, R.id.dDxA, "field 'fbbwv'", TextView.class);
    target.commentCountView = Utils.findRequiredViewAsType(source, R.id.dgYn, "field 'fbvs0'", TextView.class);
    target.commentToggleLayout = Utils.findRequiredViewAsType(source, R.id.dBoo, "field 'fb1ka'", FrameLayout.class);
    target.lockTimeText = Utils.findRequiredViewAsType(source, R.id.dCBh, "field 'fbue0'", TextView.class);
    target.buyText = Utils.findRequiredViewAsType(source, R.id.dEhQ, "field 'fakjv'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.dhCW, "field 'fa3vf'");
    target.headerTitleText = Utils.findRequiredViewAsType(source, R.id.dAhw, "field 'fbhlh'", TextView.class);
    target.gifImage = Utils.findRequiredViewAsType(source, R.id.dHbw, "field 'fbkz4'", GifImageView.class);
    target.playlistLayout = Utils.findRequiredViewAsType(source, R.id.dBTg, "field 'fbyeb'", RelativeLayout.class);
    target.bitrateTextView = Utils.findRequiredViewAsType(source, R.id.dDLm, "field 'fbjlq'", IconView.class);
    target.bottomDialogLayout = Utils.findRequiredViewAsType(source, R.id.daRE, "field 'faaag'", RelativeLayout.class);
    target.cueLayout = Utils.findRequiredViewAsType(source, R.id.dAoD, "field 'fb10q'", LinearLayout.class);
    // dDjl appears again for tipText. Both lookups use TextView, so the two fields alias one view.
    target.vipEntryView = Utils.findRequiredViewAsType(source, R.id.dDjl, "field 'fabie'", TextView.class);
    target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.dgZl, "field 'fbc4o'", RelativeLayout.class);
  
    // Every lookup from here to the end reuses an ID and class already resolved above, so each one
    // returns a view the earlier lookups found. Once those have succeeded, these 24 calls cannot
    // fail, and they add field names rather than views. Example: lockIcon gets dgTR as an
    // IconView, which is the same object as iconView.
    target.pipIconView = Utils.findRequiredViewAsType(source, R.id.dgTR, "field 'pipIconView'", IconView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.daqJ, "field 'commentContainer'", FrameLayout.class);
    target.categoryTabs = Utils.findRequiredViewAsType(source, R.id.dhOa, "field 'categoryTabs'", PlayerProgressView.class);
    target.brightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.dBQY, "field 'brightnessSeekBar'", SeekBar.class);
    // downloadButton, fullscreenIcon, screenControlView, lockIcon and gestureHintView all resolve
    // dgTR. Any state set through one of them, such as an icon or an enabled flag, is what the
    // others see.
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.dgTR, "field 'downloadButton'", IconView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.dFUk, "field 'adLayout'", LinearLayout.class);
    target.fullscreenIcon = Utils.findRequiredViewAsType(source, R.id.dgTR, "field 'fullscreenIcon'", IconView.class);
    target.posterContainer = Utils.findRequiredViewAsType(source, R.id.daqJ, "field 'posterContainer'", FrameLayout.class);
    target.adCloseView = Utils.findRequiredViewAsType(source, R.id.dfrZ, "field 'adCloseView'", ImageView.class);
    target.screenControlView = Utils.findRequiredViewAsType(source, R.id.dgTR, "field 'screenControlView'", IconView.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.dcJD, "field 'shareIcon'", IconView.class);
    // popupOverlay and hintView use the untyped lookup, like autoHideView, so all three are the
    // same plain View.
    target.popupOverlay = Utils.findRequiredView(source, R.id.dDtB, "field 'popupOverlay'");
    target.controlPanel = Utils.findRequiredViewAsType(source, R.id.dcLS, "field 'controlPanel'", RelativeLayout.class);
    target.processLayout = Utils.findRequiredView(source, R.id.dGmQ, "field 'processLayout'");
    target.commentPanel = Utils.findRequiredViewAsType(source, R.id.daqJ, "field 'commentPanel'", FrameLayout.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.dBkn, "field 'infoText'", TextView.class);
    target.hintView = Utils.findRequiredView(source, R.id.dDtB, "field 'hintView'");
    target.lockIcon = Utils.findRequiredViewAsType(source, R.id.dgTR, "field 'lockIcon'", IconView.class);
    target.bottomSeekBar = Utils.findRequiredViewAsType(source, R.id.dBQY, "field 'bottomSeekBar'", SeekBar.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.dDjl, "field 'tipText'", TextView.class);
    target.iconLock = Utils.findRequiredViewAsType(source, R.id.dFsi, "field 'iconLock'", IconView.class);
    // genreLabelText shares dcYj with dubConfirmButton, so text set through one name replaces what
    // the other shows.
    target.genreLabelText = Utils.findRequiredViewAsType(source, R.id.dcYj, "field 'genreLabelText'", TextView.class);
    target.miniProgressSeekBar = Utils.findRequiredViewAsType(source, R.id.dBQY, "field 'miniProgressSeekBar'", SeekBar.class);
    // After this last binding every field in the list is non-null, which the activity's code can
    // rely on until unbind() runs.
    target.gestureHintView = Utils.findRequiredViewAsType(source, R.id.dgTR, "field 'gestureHintView'", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared first while the activity stays reachable
    // through the local for the resets below.
    MoviePlayActivity target = this.target;
    // A second call finds null here and throws IllegalStateException, so unbinding happens at most
    // once per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so from here on this binding object no longer references
    // the activity.
    this.target = null;

    // This list must match the constructor one for one, with 163 fields on each side. A field
    // bound above but left out here keeps its view reachable from the activity after unbind(), and
    // with that view its parent tree and its Context. Adding a binding therefore takes three
    // matching edits: the field in the activity, the lookup above and the reset here.
    target.playerView = null;
    target.controlLayout = null;
    target.commentLayout2 = null;
    target.currentTimeText = null;
    target.progressSeekBar = null;
    target.volumeSeekBar = null;
    target.totalTimeText = null;
    target.iconCast = null;
    target.playerContainerLayout = null;
    target.bufferImage = null;
    target.captionButton = null;
    target.pipButton = null;
    target.btnPlayPause = null;
    target.loadingProgress = null;
    target.retryButton = null;
    target.commentHintText = null;
    // Untyped fields are cleared the same way. After unbind(), any activity code that reads one of
    // these fields gets null and throws a NullPointerException when it uses the value.
    target.hoverView = null;
    target.connectTipView = null;
    target.castLayout2 = null;
    target.favIcon = null;
    target.bottomPanel = null;
    target.refreshImage = null;
    target.commentListLayout = null;
    target.imageIconOne = null;
    target.imageIconTwo = null;
    target.sourceIconThree = null;
    target.hintTextView = null;
    target.serverTwoText = null;
    target.errorText2 = null;
    target.errorText3 = null;
    target.durationTextView = null;
    target.castTextView = null;
    target.durationLabelText = null;
    target.adContainer3 = null;
    target.sidebarLayout = null;
    target.adImage = null;
    target.leftPanel = null;
    target.backImage = null;
    target.playerRootLayout = null;
    target.nativeAdContainer = null;
    target.dimView = null;
    target.cueView = null;
    target.errorText = null;
    target.downloadSpeedText = null;
    target.remainTimeText = null;
    target.alreadyTextView = null;
    target.subtitleLayout = null;
    target.gestureView = null;
    target.gestureIndicator = null;
    // Clearing iconView alone does not release its view. The same IconView is still held by six
    // alias fields reset in the last group, so each of them must be nulled too.
    target.iconView = null;
    target.errorButton = null;
    target.iconBack = null;
    target.overlayContainer = null;
    target.divider = null;
    target.emptyTextView = null;
    target.moviePosterLayout = null;
    target.castText = null;
    target.ageTextView = null;
    target.autoHideView = null;
    target.overlayTitleText = null;
    target.tipTextView = null;
    target.awardLayout = null;
    target.awardTextView = null;
    target.ratingTextView = null;
    target.castNameText = null;
    target.vipBadge = null;
    target.premiumIconB = null;
    target.premiumIconA = null;
    target.collectionLayout = null;
    target.iconSettings = null;
    target.landscapeProgressContainer = null;
    target.bufferText = null;
    // seekBar and three SeekBar aliases reset at the end hold the same view, and all four must be
    // null before that view is unreachable from the activity.
    target.seekBar = null;
    target.likeCountText = null;
    target.btnPlayPauseMini = null;
    target.favoriteImage = null;
    target.downloadTextView = null;
    target.landscapeInfoText = null;
    target.infoLayout = null;
    target.fullscreenDivider = null;
    target.moreButton = null;
    target.hoverTextView = null;
    target.iconFullscreen = null;
    target.dubTipText = null;
    target.clockRestoreView = null;
    target.commentCountText = null;
    target.closeButton = null;
    target.rollView = null;
    target.speedHintText = null;
    target.bottomBar = null;
    target.castControlView = null;
    target.premiumIconC = null;
    target.anchorView = null;
    target.collectionHintLayout = null;
    target.castButton2 = null;
    target.castLayout = null;
    target.castEntryText = null;
    target.castTipView = null;
    target.castButton = null;
    target.dubLayout = null;
    target.detailContainer = null;
    target.extraContainer = null;
    target.commentList = null;
    target.commentInputView = null;
    target.batteryView = null;
    target.durationText = null;
    target.batteryLayout = null;
    target.dubHintLayout = null;
    target.infoLabelText = null;
    target.ratingLabelText = null;
    target.countryText = null;
    target.dubDialogButton = null;
    target.dubConfirmButton = null;
    target.moreInfoTextView = null;
    target.iconTheme = null;
    target.tabLayout = null;
    target.commentLayout = null;
    target.refreshLayout = null;
    target.commentLoadMore = null;
    target.commentButton = null;
    target.commentTipView = null;
    target.shareImage = null;
    target.anchorLayout = null;
    target.feedbackIcon = null;
    // commentFrame is one of four references to the daqJ layout; the other three are cleared in
    // the last group.
    target.commentFrame = null;
    target.commentCountHeader = null;
    target.commentCountView = null;
    target.commentToggleLayout = null;
    target.lockTimeText = null;
    target.buyText = null;
    target.dividerView = null;
    target.headerTitleText = null;
    target.gifImage = null;
    target.playlistLayout = null;
    target.bitrateTextView = null;
    target.bottomDialogLayout = null;
    target.cueLayout = null;
    target.vipEntryView = null;
    target.bottomBarLayout = null;
  
    // The aliases are reset separately even though their views were already released above. Each
    // field is its own reference to that view and keeps it reachable until set to null.
    target.pipIconView = null;
    target.commentContainer = null;
    target.categoryTabs = null;
    target.brightnessSeekBar = null;
    target.downloadButton = null;
    target.adLayout = null;
    target.fullscreenIcon = null;
    target.posterContainer = null;
    target.adCloseView = null;
    target.screenControlView = null;
    target.shareIcon = null;
    target.popupOverlay = null;
    target.controlPanel = null;
    target.processLayout = null;
    target.commentPanel = null;
    target.infoText = null;
    target.hintView = null;
    // lockIcon is the sixth of the seven dgTR references to be cleared; gestureHintView below
    // holds the last one.
    target.lockIcon = null;
    target.bottomSeekBar = null;
    target.tipText = null;
    target.iconLock = null;
    target.genreLabelText = null;
    target.miniProgressSeekBar = null;
    // After this last reset no field set by the constructor still points into the view tree. This
    // instance cannot bind again, because binding happens only in a constructor and target stays
    // null.
    target.gestureHintView = null;
  }
}
