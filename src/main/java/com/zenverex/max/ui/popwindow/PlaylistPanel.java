/*
 * Popup with two horizontal lists built from ReSidebarData: the als entries under the atitle
 * heading and the mls entries under the mtitle heading. The constructor inflates the layout, sets
 * both headings and reports an event. bind then creates the popup through CenteredPopup, attaches
 * a SectionAdapter to each list, and makes a tap on the root report a click, dismiss the popup and
 * notify the listener. bind must follow construction, because before it the lists have no
 * adapters.
 */
package com.zenverex.max.ui.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.ReSidebarData;
import com.zenverex.max.ui.adapter.DialogListener;
import com.zenverex.max.ui.adapter.SectionAdapter;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;

public class PlaylistPanel {

    private RecyclerView alsList;
    private RecyclerView mlsList;

    private SectionAdapter alsAdapter;
    private SectionAdapter mlsAdapter;

    private View rootView;
    private Activity activity;
    private final String sourceId;
    private final ReSidebarData info;

    public PlaylistPanel(Activity activity, ReSidebarData playlistInfo, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
        this.info = playlistInfo;
        rootView = LayoutInflater.from(activity).inflate(R.layout.j18succeed_head, null);
        alsList = rootView.findViewById(R.id.dGVc);
        mlsList = rootView.findViewById(R.id.dGUt);
        IconView iconView = rootView.findViewById(R.id.dFeB);
        TextView titleText = rootView.findViewById(R.id.dfxG);
        titleText.setText(playlistInfo.atitle);
        // The same variable is reused for the second heading; the first heading keeps the text
        // already set.
        titleText = rootView.findViewById(R.id.dfXB);
        titleText.setText(playlistInfo.mtitle);
        EventReporter.reportReceive("10");
    }


    public void bind(final DialogListener listener) {

        final PopupWindow popupWindow = new CenteredPopup(rootView, null).getPopupWindow();

        //创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Each RecyclerView needs its own layout manager, because one instance cannot be attached
        // to two lists.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        //设置RecyclerView 布局管理器
        alsList.setLayoutManager(layoutManager);
        mlsList.setLayoutManager(layoutManager2);

        // The second argument is 0 for the als adapter and 1 for the mls adapter; otherwise both
        // receive the same listener.
        alsAdapter = new SectionAdapter(activity, 0, listener);
        alsAdapter.setDatas(info.als);
        alsList.setAdapter(alsAdapter);

        mlsAdapter = new SectionAdapter(activity, 1, listener);
        mlsAdapter.setDatas(info.mls);
        mlsList.setAdapter(mlsAdapter);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported before the popup closes; the listener is optional and is
                // skipped when null.
                EventReporter.reportClick("3", "4", "", "");
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }
}
