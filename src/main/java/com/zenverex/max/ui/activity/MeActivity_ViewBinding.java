/*
 * ButterKnife binding for MeActivity. The two-argument constructor finds each required view under
 * source, casts it to the type of the matching MeActivity field and stores it there. Clickable
 * views also get a DebouncingOnClickListener that forwards to one of six handlers: onRowClick,
 * onButtonClick and onPickClick receive the clicked view, while onSaveClick, onConfirmClick and
 * onMoreTextClick take none. Each view with a listener is kept in a private field so unbind can
 * detach it. unbind clears the fields it set and can run only once.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.view.CustomViewPager;
import com.zenverex.max.ui.widget.IconView;

public class MeActivity_ViewBinding implements Unbinder {
    private MeActivity target;

    /**
     * These private fields are the views that carry listeners, kept only so unbind can remove
     * them; some, like the links, have no matching MeActivity field.
     */
    private View downedRowOne;
    private View downedRowTwo;
    private View downedRowThree;
    private View downedRowFour;
    private View avatarButton;
    private View uploadButton;
    private View moreRow;
    private View orderRow;
    private View bottomRow;
    private View saveRow;
    private View submitButton;
    private View vipButton;
    private View giftRow;
    private View pickButton;
    private View confirmButton;
    private View firstLink;
    private View secondLink;
    private View thirdLink;
    private View moreTextButton;

    @UiThread
    public MeActivity_ViewBinding(MeActivity target) {
        // Searches under the decor view, so ids anywhere in the window's content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeActivity_ViewBinding(final MeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must contain every id bound here. The string argument only goes into that
        // error message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
        // Clickable views are found once with findRequiredView, and castView then type-checks the
        // same object for the activity field. That object is also kept in downedRowOne for unbind.
        View view = Utils.findRequiredView(source, R.id.dfSt, "field 'fbvk0' and method 'fbsgg'");
        target.downedRowOneLayout = Utils.castView(view, R.id.dfSt, "", RelativeLayout.class);
        downedRowOne = view;
        // All four downedRow views share onRowClick, which must tell them apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRowClick(p0);
            }
        });
        // Same steps as downedRowOne: find, cast into the field, keep for unbind, route to
        // onRowClick.
        view = Utils.findRequiredView(source, R.id.dbUr, "field 'fbo3y' and method 'fbsgg'");
        target.downedRowTwoLayout = Utils.castView(view, R.id.dbUr, "", RelativeLayout.class);
        downedRowTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRowClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ddLF, "field 'fbi3c' and method 'fbsgg'");
        target.downedRowThreeLayout = Utils.castView(view, R.id.ddLF, "", RelativeLayout.class);
        downedRowThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRowClick(p0);
            }
        });
        // The last of the four downed rows follows the same find, cast, keep and route steps.
        view = Utils.findRequiredView(source, R.id.dCtE, "field 'fawnc' and method 'fbsgg'");
        target.downedRowFourLayout = Utils.castView(view, R.id.dCtE, "field 'fawnc'", RelativeLayout.class);
        downedRowFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRowClick(p0);
            }
        });
        // The lookups from here to the stats texts attach no listener; even mediaRouteButton is
        // only stored.
        target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dgEg, "", MediaRouteButton.class);
        // dividerView is bound as a bare View through findRequiredView, so no type check is made
        // for it.
        target.dividerView = Utils.findRequiredView(source, R.id.dfWi, "");
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.dgcC, "field 'fa39h'", RelativeLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dAPA, "", RelativeLayout.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.dbcF, "field 'fafr8'", TextView.class);
        target.infoText = Utils.findRequiredViewAsType(source, R.id.dFZi, "", TextView.class);
        // CustomViewPager and IconView are checked by class cast, so the layout must declare these
        // types or subclasses of them.
        target.customItemView = Utils.findRequiredViewAsType(source, R.id.dfbG, "", CustomViewPager.class);
        target.frameContainer = Utils.findRequiredViewAsType(source, R.id.dBcU, "", FrameLayout.class);
        target.firstIconView = Utils.findRequiredViewAsType(source, R.id.ddqE, "field 'farp0'", IconView.class);
        target.avatarImage = Utils.findRequiredViewAsType(source, R.id.daFa, "field 'fayi4'", ImageView.class);
        target.secondIconView = Utils.findRequiredViewAsType(source, R.id.dBaQ, "field 'fchus'", IconView.class);
        target.thirdIconView = Utils.findRequiredViewAsType(source, R.id.dBKp, "", IconView.class);
        target.fourthIconView = Utils.findRequiredViewAsType(source, R.id.dfly, "field 'faaky'", IconView.class);
        target.badgeLayout = Utils.findRequiredViewAsType(source, R.id.dgVE, "field 'fb47p'", LinearLayout.class);
        target.badgeImage = Utils.findRequiredViewAsType(source, R.id.dCfJ, "field 'fagjs'", ImageView.class);
        target.badgeText = Utils.findRequiredViewAsType(source, R.id.dhlD, "", TextView.class);
        target.statsLayout = Utils.findRequiredViewAsType(source, R.id.dhZE, "", RelativeLayout.class);
        // The seven stat texts are bound one by one with no listeners; each id must be present or
        // binding fails.
        target.firstStatText = Utils.findRequiredViewAsType(source, R.id.dEKH, "", TextView.class);
        target.secondStatText = Utils.findRequiredViewAsType(source, R.id.dBIa, "", TextView.class);
        target.thirdStatText = Utils.findRequiredViewAsType(source, R.id.dfNe, "", TextView.class);
        target.fourthStatText = Utils.findRequiredViewAsType(source, R.id.ddbX, "", TextView.class);
        target.fifthStatText = Utils.findRequiredViewAsType(source, R.id.dDpn, "", TextView.class);
        target.sixthStatText = Utils.findRequiredViewAsType(source, R.id.deMP, "", TextView.class);
        target.seventhStatText = Utils.findRequiredViewAsType(source, R.id.dDnD, "", TextView.class);
        // From here on, clickable views are split between onRowClick and onButtonClick. The
        // binding only forwards p0, so the choice of action lives in MeActivity.
        view = Utils.findRequiredView(source, R.id.dhAL, "field 'fa2wx' and method 'fbhyj'");
        target.avatarImageButton = Utils.castView(view, R.id.dhAL, "", ImageView.class);
        avatarButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        target.fifthIconView = Utils.findRequiredViewAsType(source, R.id.dfkF, "", IconView.class);
        view = Utils.findRequiredView(source, R.id.dBWV, "field 'fbuin' and method 'fbhyj'");
        // uploadImage shares onButtonClick with the avatar button, so the handler must check which
        // one was clicked.
        target.uploadImage = Utils.castView(view, R.id.dBWV, "field 'fbuin'", ImageView.class);
        uploadButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        // moreRow goes to onRowClick like the downed rows, even though it sits among the button
        // views.
        view = Utils.findRequiredView(source, R.id.dFMy, "");
        target.moreRowLayout = Utils.castView(view, R.id.dFMy, "", RelativeLayout.class);
        moreRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRowClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.devc, "field 'fb4oq' and method 'fbsgg'");
        target.orderRowLayout = Utils.castView(view, R.id.devc, "", RelativeLayout.class);
        orderRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRowClick(p0);
            }
        });
        target.arrowImage = Utils.findRequiredViewAsType(source, R.id.dBES, "", ImageView.class);
        view = Utils.findRequiredView(source, R.id.deqb, "field 'fb2wg' and method 'fbhyj'");
        // bottomRowLayout is a LinearLayout but still goes to onButtonClick; the handler chosen
        // does not depend on the view type.
        target.bottomRowLayout = Utils.castView(view, R.id.deqb, "", LinearLayout.class);
        bottomRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        target.bottomTitleText = Utils.findRequiredViewAsType(source, R.id.dAzB, "", TextView.class);
        target.bottomSubtitleText = Utils.findRequiredViewAsType(source, R.id.dgRA, "", TextView.class);
        // saveRow goes to onSaveClick, which takes no view; it is the only view bound to that
        // handler.
        view = Utils.findRequiredView(source, R.id.dBtC, "field 'faul0' and method 'faj9f'");
        target.saveRowLayout = Utils.castView(view, R.id.dBtC, "field 'faul0'", LinearLayout.class);
        saveRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dCKp, "field 'fb8ur' and method 'fbhyj'");
        // submitActionButton is cast to Button and also sent to onButtonClick.
        target.submitActionButton = Utils.castView(view, R.id.dCKp, "", Button.class);
        submitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        target.accountLayout = Utils.findRequiredViewAsType(source, R.id.dARM, "field 'fafu0'", LinearLayout.class);
        target.profileLayout = Utils.findRequiredViewAsType(source, R.id.dEra, "", LinearLayout.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.dBqD, "field 'fbyus'", ImageView.class);
        target.profileNameText = Utils.findRequiredViewAsType(source, R.id.dbDF, "", TextView.class);
        target.profileBadgeImage = Utils.findRequiredViewAsType(source, R.id.dBqO, "", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dGsj, "field 'fawly' and method 'fbhyj'");
        // vipIconView and giftIconView below both call onButtonClick, adding two more ids that
        // handler must recognise.
        target.vipIconView = Utils.castView(view, R.id.dGsj, "field 'fawly'", IconView.class);
        vipButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dEgf, "");
        target.giftIconView = Utils.castView(view, R.id.dEgf, "", IconView.class);
        giftRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        target.giftText = Utils.findRequiredViewAsType(source, R.id.dbDi, "", TextView.class);
        // pickIconView is the only view bound to onPickClick, which receives the clicked view.
        view = Utils.findRequiredView(source, R.id.dHjs, "field 'far38' and method 'fbg9v'");
        target.pickIconView = Utils.castView(view, R.id.dHjs, "field 'far38'", IconView.class);
        pickButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickClick(p0);
            }
        });
        // confirmLayout is only looked up; the click comes from confirmIconView below.
        target.confirmLayout = Utils.findRequiredViewAsType(source, R.id.dfyt, "", RelativeLayout.class);
        // confirmIconView calls onConfirmClick with no argument.
        view = Utils.findRequiredView(source, R.id.dFJB, "field 'fa2vj' and method 'fags8'");
        target.confirmIconView = Utils.castView(view, R.id.dFJB, "", IconView.class);
        confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        target.sixthIconView = Utils.findRequiredViewAsType(source, R.id.dCQq, "field 'fauef'", IconView.class);
        // tvMeDownedNew is display-only; unbind clears it with the other fields.
        target.tvMeDownedNew = Utils.findRequiredViewAsType(source, R.id.dAPL, "field 'tvMeDownedNew'", TextView.class);

        // The three link views and moreTextButton exist only to hold listeners. MeActivity gets no
        // field for them, only the handler call.
        view = Utils.findRequiredView(source, R.id.ddyn, "");
        firstLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRowClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ddXc, "");
        secondLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRowClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dClV, "");
        thirdLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRowClick(p0);
            }
        });

        // moreTextButton calls onMoreTextClick with no view.
        view = Utils.findRequiredView(source, R.id.dbGA, "method 'fa44s'");
        moreTextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreTextClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the field be nulled before the activity's fields are
        // cleared.
        MeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind fail at the check above instead of clearing
        // the activity again.
        this.target = null;

        // Clearing these fields drops the activity's references to views of the old layout. Code
        // in MeActivity that reads them after unbind will get null.
        target.titleView = null;
        target.downedRowOneLayout = null;
        target.downedRowTwoLayout = null;
        target.downedRowThreeLayout = null;
        target.downedRowFourLayout = null;
        target.mediaRouteButton = null;
        target.dividerView = null;
        target.headerLayout = null;
        target.contentLayout = null;
        target.nameText = null;
        target.infoText = null;
        target.customItemView = null;
        target.frameContainer = null;
        target.firstIconView = null;
        target.avatarImage = null;
        target.secondIconView = null;
        target.thirdIconView = null;
        target.fourthIconView = null;
        target.badgeLayout = null;
        target.badgeImage = null;
        target.badgeText = null;
        target.statsLayout = null;
        target.firstStatText = null;
        target.secondStatText = null;
        target.thirdStatText = null;
        target.fourthStatText = null;
        target.fifthStatText = null;
        target.sixthStatText = null;
        target.seventhStatText = null;
        target.avatarImageButton = null;
        target.fifthIconView = null;
        target.uploadImage = null;
        target.moreRowLayout = null;
        target.orderRowLayout = null;
        target.arrowImage = null;
        target.bottomRowLayout = null;
        target.bottomTitleText = null;
        target.bottomSubtitleText = null;
        target.saveRowLayout = null;
        target.submitActionButton = null;
        target.accountLayout = null;
        target.profileLayout = null;
        target.profileImage = null;
        target.profileNameText = null;
        target.profileBadgeImage = null;
        target.vipIconView = null;
        target.giftIconView = null;
        target.giftText = null;
        target.pickIconView = null;
        target.confirmLayout = null;
        target.confirmIconView = null;
        target.sixthIconView = null;
        target.tvMeDownedNew = null;

        // Each kept view loses its listener, so a late click cannot reach the activity, and then
        // the reference is dropped. This block must stay in step with the listeners set in the
        // constructor: a view given a listener there without a line here keeps it.
        downedRowOne.setOnClickListener(null);
        downedRowOne = null;
        downedRowTwo.setOnClickListener(null);
        downedRowTwo = null;
        downedRowThree.setOnClickListener(null);
        downedRowThree = null;
        downedRowFour.setOnClickListener(null);
        downedRowFour = null;
        avatarButton.setOnClickListener(null);
        avatarButton = null;
        uploadButton.setOnClickListener(null);
        uploadButton = null;
        moreRow.setOnClickListener(null);
        moreRow = null;
        orderRow.setOnClickListener(null);
        orderRow = null;
        bottomRow.setOnClickListener(null);
        bottomRow = null;
        saveRow.setOnClickListener(null);
        saveRow = null;
        submitButton.setOnClickListener(null);
        submitButton = null;
        vipButton.setOnClickListener(null);
        vipButton = null;
        giftRow.setOnClickListener(null);
        giftRow = null;
        pickButton.setOnClickListener(null);
        pickButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
        firstLink.setOnClickListener(null);
        firstLink = null;
        secondLink.setOnClickListener(null);
        secondLink = null;
        thirdLink.setOnClickListener(null);
        thirdLink = null;
        moreTextButton.setOnClickListener(null);
        moreTextButton = null;
    }
}
