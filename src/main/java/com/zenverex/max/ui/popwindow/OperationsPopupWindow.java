/*
 * Bottom sheet of share targets that appears as soon as it is constructed, sized to match its
 * parent. setupView inflates and binds the layout, shows the window, and then fills a four-column
 * grid with ShareContent entries: one for each target app that ShareHelper finds installed, plus
 * two that are always added. Every entry carries the two strings passed to the constructor.
 * Tapping an entry dismisses the sheet, asks ShareFactory for a handler by the entry's flags and,
 * if a handler exists, reports the share and passes the entry to that handler. Cancel and the
 * outside area only dismiss.
 */
package com.zenverex.max.ui.popwindow;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenverex.max.R;
import com.zenverex.max.share.ShareContent;
import com.zenverex.max.share.ShareFactory;
import com.zenverex.max.share.ShareHelper;
import com.zenverex.max.share.ShareStrategy;
import com.zenverex.max.ui.adapter.ItemClickListener;
import com.zenverex.max.ui.adapter.ShareAdapter;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class OperationsPopupWindow extends PopupWindow implements ItemClickListener<ShareContent> {

    @BindView(R.id.degz)
    LinearLayout outsideArea;

    @BindView(R.id.dApm)
    RecyclerView operationsList;

    @BindView(R.id.dhhe)
    TextView cancelButton;

    /**
     * The activity passed to share handlers when an entry is tapped.
     */
    public Activity hostActivity;

    private List<ShareContent> items;
    private ShareAdapter adapter;
    private String contentId;
    private String contentType;

    public OperationsPopupWindow(Activity activity, String aaThreeTitle, String aaThreeContent) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // aaThreeContent ends up as each entry's text and aaThreeTitle as each entry's title.
        contentId = aaThreeContent;
        contentType = aaThreeTitle;
        hostActivity = activity;
        setupView(activity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Each block checks one package and adds one entry. The order of the blocks fixes the order in
     * the grid, and the setFlags value is what onItemClick later uses to pick a handler. Ten
     * checks plus two unconditional entries give between 2 and 12 entries.
     */
    private void addItems(Activity activity) {
        if (ShareHelper.isPackageInstalled(activity, ShareHelper.primaryPackage)) {
            ShareContent appContent = new ShareContent();
            appContent.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appContent.setSubject(56);
            appContent.setFlags(4);
            items.add(appContent);
        }
        if (ShareHelper.isPackageInstalled(activity, ShareHelper.tertiaryPackage)) {
            ShareContent appContent = new ShareContent();
            appContent.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appContent.setSubject(112);
            appContent.setFlags(11);
            items.add(appContent);
        }
        if (ShareHelper.isPackageInstalled(activity, ShareHelper.quaternaryPackage)) {
            ShareContent appContent = new ShareContent();
            appContent.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appContent.setSubject(128);
            appContent.setFlags(6);
            items.add(appContent);
        }
        if (ShareHelper.isPackageInstalled(activity, ShareHelper.extraKeyD)) {
            ShareContent appContent = new ShareContent();
            appContent.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appContent.setSubject(164);
            appContent.setFlags(9);
            items.add(appContent);
        }

        if (ShareHelper.isPackageInstalled(activity, ShareHelper.extraKeyA)) {
            ShareContent appContent = new ShareContent();
            appContent.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appContent.setSubject(143);
            appContent.setFlags(2);
            items.add(appContent);

        }
        if (ShareHelper.isPackageInstalled(activity, ShareHelper.secondaryPackage)) {
            ShareContent appContent = new ShareContent();
            appContent.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appContent.setSubject(177);
            appContent.setFlags(8);
            items.add(appContent);
        }
        if (ShareHelper.isPackageInstalled(activity, ShareHelper.extraKeyB)) {
            ShareContent appContent = new ShareContent();
            appContent.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appContent.setSubject(100);
            appContent.setFlags(1);
            items.add(appContent);
        }
        if (ShareHelper.isPackageInstalled(activity, ShareHelper.extraKeyI)) {
            ShareContent appContent = new ShareContent();
            appContent.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appContent.setSubject(85);
            appContent.setFlags(10);
            items.add(appContent);
        }

        if(ShareHelper.isPackageInstalled(activity, ShareHelper.extraKeyF)) {
            ShareContent appContent = new ShareContent();
            appContent.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appContent.setSubject(84);
            appContent.setFlags(7);
            items.add(appContent);
        }

        if (ShareHelper.isPackageInstalled(activity, ShareHelper.extraKeyH)) {
            ShareContent appContent = new ShareContent();
            appContent.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appContent.setSubject(38);
            appContent.setFlags(12);
            items.add(appContent);
        }

        // These two entries are added without a package check, so the grid is never empty.
        ShareContent appContent = new ShareContent();
        appContent.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContent.setSubject(13);
        appContent.setFlags(3);
        items.add(appContent);

        ShareContent appContent1 = new ShareContent();
        appContent1.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContent1.setSubject(49);
        appContent1.setFlags(13);
        items.add(appContent1);

        // Title and text are applied once every entry has been added, so entries from every branch
        // get the same values.
        for (ShareContent item : items) {
            item.setTitle(contentType);
            item.setText(contentId);
        }
        // One notification after filling, so the grid already shown picks up all entries at once.
        adapter.notifyDataSetChanged();
    }

    private void setupView(Activity activity) {
        if (activity != null) {
            // Reports an event each time the sheet is built.
            EventReporter.reportSearchKeyword("8");
            View view = LayoutInflater.from(activity).inflate(R.layout.t23should_operations, null, false);
            ButterKnife.bind(this, view);
            setContentView(view);
            setTouchable(true);
            setOutsideTouchable(true);
            // The window is shown before the list is set up; entries appear when addItems notifies
            // the adapter at the end.
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            items = new ArrayList<>();
            adapter = new ShareAdapter(activity, items);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
            operationsList.setLayoutManager(gridLayoutManager);
            operationsList.setAdapter(adapter);
            adapter.setListener(this);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            outsideArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            ViewGroup.LayoutParams layoutParams = operationsList.getLayoutParams();
            // In landscape the grid is limited to the screen's short side so it does not stretch
            // across the long edge; otherwise it uses the full screen width.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = ScreenUtil.getScreenShortSide(activity);
            } else {
                layoutParams.width = ScreenUtil.getScreenWidth(activity);
            }
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            operationsList.setLayoutParams(layoutParams);
            // The cancel button receives the same layout params object, so it gets the grid's
            // width and wrap-content height.
            cancelButton.setLayoutParams(layoutParams);
            addItems(activity);
        }

    }

    @Override
    public void onItemClick(int position, ShareContent item, View view) {
        // The sheet closes first, whether or not a handler exists for the entry.
        dismiss();
        ShareStrategy shareHandler = ShareFactory.createHandler(item.getFlags());
        // With no handler for these flags, the tap only closes the sheet: nothing is reported or
        // shared.
        if (shareHandler != null) {
            EventReporter.reportComment(8, item.getNote(), 1);
            shareHandler.share(hostActivity, item);
        }
    }

}
