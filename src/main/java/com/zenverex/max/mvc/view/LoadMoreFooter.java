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

import com.scwang.smartrefresh.layout.b.f;
import com.scwang.smartrefresh.layout.b.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.b;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.a;
import com.scwang.smartrefresh.layout.internal.d;
import com.zenverex.max.R;
import com.zenverex.max.base.App;

public class LoadMoreFooter extends InternalClassics<LoadMoreFooter> implements f {

    // Default texts, used when the layout gives no attribute for them
    public static String defaultPullText = App.getAppContext().getResources().getString(R.string.text_loading);
    public static String defaultReleaseText = App.getAppContext().getResources().getString(R.string.text_loading);
    public static String defaultLoadingText = App.getAppContext().getResources().getString(R.string.text_loading);
    public static String defaultRefreshingText =App.getAppContext().getResources().getString(R.string.text_loading);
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
    protected boolean noMoreData = false;


    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    @Override
    public void h(@NonNull j layout, int height, int maxDragHeight) {
        if (!noMoreData) {
            super.h(layout, height, maxDragHeight);
        }
    }

    @Override
    public int i(@NonNull j layout, boolean success) {
        if (!noMoreData) {
            d.setText(success ? finishText : failedText);
            return super.i(layout, success);
        }
        return 0;
    }

    @Override
    public void l(@NonNull j refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        ImageView arrowView = e;
        if (!noMoreData) {
            switch (newState) {
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    d.setText(pullText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    d.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    d.setText(releaseText);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    d.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            ImageView arrowView = e;
            if (noMoreData) {
                d.setText(nothingText);
                arrowView.setVisibility(GONE);
            } else {
                d.setText(pullText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (b_4 == b.f) {
            super.setPrimaryColors(colors);
        }
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View.inflate(context, R.layout.srl_classics_footer, this);
        ImageView arrowView = findViewById(R.id.srl_classics_arrow);
        e = arrowView;
        ImageView progressView = findViewById(R.id.srl_classics_progress);
        f = progressView;
        d = findViewById(R.id.srl_classics_title);

        TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();

        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableMarginRight, com.scwang.smartrefresh.layout.e.b.d(20));
        lpArrow.width = ta.getLayoutDimension(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);

        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        m = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, m);
        b_4 = b.i[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, b_4.a)];

        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableArrow)) {
            arrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (e.getDrawable() == null) {
            h = new a();
            h.a(0xFF666666);
            arrowView.setImageDrawable(h);
        }
        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableProgress)) {
            progressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (f.getDrawable() == null) {
            i = new d();
            i.a(0xFF666666);
            progressView.setImageDrawable(i);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            d.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, com.scwang.smartrefresh.layout.e.b.d(16)));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.A(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.r(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor,0));
        }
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
        ta.recycle();

        progressView.animate().setInterpolator(null);

        d.setText(isInEditMode() ? loadingText : pullText);

        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }

}
