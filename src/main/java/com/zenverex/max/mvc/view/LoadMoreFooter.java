/*
 * Provides a load-more footer for a SmartRefreshLayout list that shows an arrow, a progress
 * spinner and a title whose text follows the load state. The constructor inflates the library's
 * classic footer layout, sizes the icons and picks each text from a layout attribute, then a
 * static default, then a library string. onStateChanged swaps text and arrow rotation as the user
 * drags, and onFinish shows the success or failure text. Once setNoMoreData(true) is called, the
 * noMoreData flag makes onStartAnimator, onFinish and onStateChanged leave the "nothing" text on
 * screen until the flag is cleared.
 */
package com.zenverex.max.mvc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.drawable.ProgressDrawable;
import com.zenverex.max.R;
import com.zenverex.max.base.App;

public class LoadMoreFooter extends ClassicsAbstract<LoadMoreFooter> implements RefreshFooter {

    // Default texts, used when the layout gives no attribute for them
    public static String defaultPullText = App.getAppContext().getResources().getString(R.string.text_loading);
    public static String defaultReleaseText = App.getAppContext().getResources().getString(R.string.text_loading);
    public static String defaultLoadingText = App.getAppContext().getResources().getString(R.string.text_loading);
    public static String defaultRefreshingText =App.getAppContext().getResources().getString(R.string.text_loading);
    /**
     * Because these are non-null, the constructor's fallback to the library's finish and failed
     * strings is not reached unless the fields are set to null first.
     */
    public static String defaultFinishText = "";
    public static String defaultFailedText = "";
    public static String defaultNothingText = App.getAppContext().getResources().getString(R.string.text_empty);
    protected String pullText;


    protected String releaseText;
    protected String loadingText;
    protected String refreshingText;
    protected String finishText;
    protected String failedText;
    protected String nothingText;
    /**
     * Shared gate for the callbacks below; it changes only through setNoMoreData.
     */
    protected boolean noMoreData = false;


    /**
     * With null attributes every hasValue check fails, so all texts come from the static defaults.
     */
    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Skips the superclass start animation while the footer only shows the "nothing" text.
        if (!noMoreData) {
            super.onStartAnimator(layout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // With no more data the title keeps nothingText and 0 is returned, so no finish delay is
        // requested.
        if (!noMoreData) {
            mTitleText.setText(success ? finishText : failedText);
            return super.onFinish(layout, success);
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the listed states change the view; any other state leaves text and arrow as they
        // are.
        ImageView arrowView = mArrowView;
        if (!noMoreData) {
            switch (newState) {
                // None has no break, so it also runs the PullUpToLoad branch, restoring the arrow
                // and setting the pull text and 180 degree rotation.
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText(pullText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                // While loading the arrow is hidden so the progress view can take its place.
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    mTitleText.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(releaseText);
                    // Rotating back to 0 points the arrow the other way, signalling that releasing
                    // will load.
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change touches the views; repeated calls with the same value do nothing but
        // still return true.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            ImageView arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(nothingText);
                arrowView.setVisibility(GONE);
            } else {
                // Clearing the flag restores the idle pull text and arrow so the footer can be
                // dragged again.
                mTitleText.setText(pullText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colors are forwarded only for the FixedBehind spinner style; for other styles the call
        // is ignored.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflating into this view means the findViewById lookups below search the footer's own
        // children.
        View.inflate(context, R.layout.srl_classics_footer, this);
        ImageView arrowView = findViewById(R.id.srl_classics_arrow);
        mArrowView = arrowView;
        ImageView progressView = findViewById(R.id.srl_classics_progress);
        mProgressView = progressView;
        mTitleText = findViewById(R.id.srl_classics_title);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();

        // Arrow and progress share one right margin; without the attribute it is 20 dp converted
        // to pixels.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(20));
        // getLayoutDimension returns the given default when the attribute is absent, so each size
        // keeps the layout's value unless overridden.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);

        // Applied after the separate arrow and progress sizes, so srlDrawableSize wins for both
        // when present.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // The attribute is read as an ordinal into SpinnerStyle.values; without it the current
        // style's ordinal keeps the style unchanged.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            arrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (mArrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xFF666666);
            arrowView.setImageDrawable(mArrowDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            progressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (mProgressView.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xFF666666);
            progressView.setImageDrawable(mProgressDrawable);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            // The dimension is already in pixels, so the size unit is pixels rather than sp.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(16)));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor,0));
        }
        // Each text follows the same chain: explicit attribute, then the non-null static default,
        // then the library string resource.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            pullText = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            pullText = defaultPullText != null ? defaultPullText : context.getString(R.string.srl_footer_pulling);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            releaseText = ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else {
            releaseText = defaultReleaseText != null ? defaultReleaseText : context.getString(R.string.srl_footer_release);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            loadingText = defaultLoadingText != null ? defaultLoadingText : context.getString(R.string.srl_footer_loading);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else {
            refreshingText = defaultRefreshingText != null ? defaultRefreshingText : context.getString(R.string.srl_footer_refreshing);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            finishText = ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else {
            finishText = defaultFinishText != null ? defaultFinishText : context.getString(R.string.srl_footer_finish);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            failedText = ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            failedText = defaultFailedText != null ? defaultFailedText : context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            nothingText = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            nothingText = defaultNothingText != null ? defaultNothingText : context.getString(R.string.srl_footer_nothing);
        }
        // Recycled only after the last attribute read, since the TypedArray cannot be used
        // afterwards.
        ta.recycle();

        progressView.animate().setInterpolator(null);

        // The layout editor preview shows the loading state; at runtime the footer starts in the
        // pull state.
        mTitleText.setText(isInEditMode() ? loadingText : pullText);

        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }

}
