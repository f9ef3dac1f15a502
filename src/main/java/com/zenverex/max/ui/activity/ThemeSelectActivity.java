/*
 * Screen with three mutually exclusive options and a list of styles. setViewText marks the option
 * matching d.l(), and each click passes 0, 1 or 2 to d.v and moves the mark. initView either shows
 * the empty view or sets up the RecyclerView, and setData regroups ThemeHelper's style list into
 * rows; setData runs again on every onResume. Analytics go through EventReporter once when the
 * view is set up and on each list item click, and startMyActivity clears a preference flag and
 * posts a SizeEvent before launching.
 */
package com.zenverex.max.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.bean.StyleBean;
import com.zenverex.max.data.event.SizeEvent;
import com.zenverex.max.ui.adapter.ThemeAdapter;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ThemeHelper;
import com.zenverex.max.util.ResourceUtils;

import io.github.leonhover.theme.a;
import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class ThemeSelectActivity extends BaseActivity2 implements View.OnClickListener {
    @BindView(R.id.dcXG)
    TextView option0Label;
    @BindView(R.id.dfnV)
    TextView option1Label;
    @BindView(R.id.dgUE)
    IconView option0Image;
    @BindView(R.id.dhqF)
    IconView option1Image;
    @BindView(R.id.dcrX)
    IconView backButton;
    @BindView(R.id.dEtc)
    TextView titleView;
    @BindView(R.id.dDus)
    LinearLayout option0Layout;
    @BindView(R.id.dgNv)
    LinearLayout option1Layout;

    @BindView(R.id.dFEa)
    LinearLayout option2Layout;
    @BindView(R.id.dBmp)
    TextView option2Label;
    @BindView(R.id.dffn)
    IconView option2Image;
    @BindView(R.id.dEGm)
    RecyclerView themeList;
    @BindView(R.id.ddgV)
    LinearLayout emptyView;


    private ThemeAdapter madapter;
    private String mSource;
    private List<List<StyleBean>> mDataList = new ArrayList<>();
    /**
     * Holds the title of the selected style once setData finds one, and stays empty until then.
     */
    private String SelectName = "";
    /**
     * Computed once when the activity object is created: "1" if any purchase exists, otherwise
     * "2".
     */
    private String VIPType = SessionManager2.getInstance().hasAnyPurchase() ? "1" : "2";

    @Override
    protected int getLayoutId() {
        return R.layout.m24logging_credential;
    }

    @Override
    protected void setViewText() {
        //页面标题语言
        titleView.setText(StringDecoder.getInstance().getText(1541));
        option0Label.setText(StringDecoder.getInstance().getText(1538));
        option1Label.setText(StringDecoder.getInstance().getText(1540));
        option2Label.setText(StringDecoder.getInstance().getText(1538));

        // The chosen option gets 0x0126 and the other two get 0x0142; 0 marks option 0, 1 marks
        // option 1, and any other value marks option 2.
        int type = d.l();
        if (type == 0) {
            option0Image.setMyImageDrawable(0x0126);
            option1Image.setMyImageDrawable(0x0142);
            option2Image.setMyImageDrawable(0x0142);
        } else if (type == 1) {
            option0Image.setMyImageDrawable(0x0142);
            option1Image.setMyImageDrawable(0x0126);
            option2Image.setMyImageDrawable(0x0142);
        } else {
            option0Image.setMyImageDrawable(0x0142);
            option1Image.setMyImageDrawable(0x0142);
            option2Image.setMyImageDrawable(0x0126);
        }
    }

    @Override
    protected void configTheme(a config) {
        ThemeHelper.applyTheme(config);
        config.y(true);

    }

    @Override
    protected void onThemeChangeType() {

    }

    /**
     * Starts at 2 and becomes 1 once setData meets an entry whose vp is "1"; it is reported as a
     * string.
     */
    private int isHaveVipTheme = 2;

    @Override
    protected String pageName() {
        return null;
    }

    private void initView() {
        option0Layout.setOnClickListener(this);
        option1Layout.setOnClickListener(this);
        backButton.setOnClickListener(this);


        option2Layout.setOnClickListener(this);
        ArrayList<StyleBean> mDataList = ThemeHelper.getStyleList();
        // When the list is null or empty no adapter is created, so later setData calls from
        // onResume return early.
        if (mDataList == null || mDataList.size() < 1) {//没数据，
            emptyView.setVisibility(View.VISIBLE);
            themeList.setVisibility(View.GONE);
        } else {//有数据
            emptyView.setVisibility(View.GONE);
            themeList.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            themeList.setLayoutManager(linearLayoutManager);
            madapter = new ThemeAdapter(this);
            themeList.setAdapter(madapter);
            madapter.setOnItemClick(new ThemeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(StyleBean item) {
                    String styleName=item.title;
                    // vipTemplate is "1" for entries with vp "1", and actionType is the reverse:
                    // "2" for those entries, "1" for all others.
                    String vipTemplate=TextUtils.equals(item.vp,"1")?"1":"2";
                    String purchased=SessionManager2.getInstance().hasAnyPurchase()?"1":"2";
                    String actionType=TextUtils.equals(item.vp,"1")?"2":"1";
                    EventReporter.reportShare(vipTemplate,styleName,purchased,mSource,actionType);
                }
            });
            themeList.setVisibility(View.VISIBLE);
            // setData runs before the report below, so isHaveVipTheme and SelectName reflect the
            // list; in the empty branch they are still 2 and "".
            setData();
        }

        EventReporter.reportRecord(isHaveVipTheme + "", SelectName, VIPType, mSource);

    }


    private void setData() {
        // Clearing first keeps repeated calls from onResume from stacking duplicate rows.
        mDataList.clear();
        ArrayList<StyleBean> dataList = ThemeHelper.getStyleList();
        // nothing to show when there is no list or the adapter was never set up
        if (dataList == null || madapter == null) {
            return;
        }
        // Each entry with vp "1" becomes a one-item row as it is met, so all of those rows come
        // before the rows of other entries, which are gathered in two.
        ArrayList<StyleBean> two = new ArrayList<>();
        for (StyleBean bean : dataList) {
            if (bean.isSelect) {
                SelectName = bean.title;
            }
            if (TextUtils.equals(bean.vp, "1")) {//vip
                ArrayList<StyleBean> vip = new ArrayList<>();
                vip.add(bean);
                mDataList.add(vip);
                isHaveVipTheme = 1;
            } else {
                two.add(bean);
            }
        }

        ArrayList<StyleBean> mList = new ArrayList<>();
        // Other entries are packed two per row; for example A to E give [A,B], [C,D], [E], four
        // items give [A,B], [C,D], and none give no rows.
        for (int i = 0; i < two.size(); i++) {
            StyleBean item = two.get(i);
            // The last item must flush the pending row here, because nothing after the loop adds
            // it.
            if (i == two.size() - 1) {
                if (mList.size() == 2) {
                    mDataList.add(mList);//塞满了，开始塞另一个
                    mList = new ArrayList<>();
                    mList.add(item);
                    mDataList.add(mList);
                } else {
                    mList.add(item);
                    mDataList.add(mList);
                }
            } else {//不是最后一个，开始塞two
                if (mList.size() == 2) {
                    mDataList.add(mList);
                    mList = new ArrayList<>();
                    mList.add(item);
                } else {
                    mList.add(item);
                }
            }
        }
        madapter.setDatas(mDataList);
        madapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dcrX:
                finish();
                break;
            case R.id.dDus:

                // The values passed to d.v (0, 1, 2) match the branches setViewText uses when
                // reading d.l().
                d.v(0);
                option0Image.setMyImageDrawable(0x0126);
                option1Image.setMyImageDrawable(0x0142);
                option2Image.setMyImageDrawable(0x0142);

                break;
            case R.id.dgNv:
                d.v(1);
                option0Image.setMyImageDrawable(0x0142);
                option1Image.setMyImageDrawable(0x0126);
                option2Image.setMyImageDrawable(0x0142);
                break;
            case R.id.dFEa:
                d.v(2);
                option0Image.setMyImageDrawable(0x0142);
                option1Image.setMyImageDrawable(0x0142);
                option2Image.setMyImageDrawable(0x0126);
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the source under the same key startMyActivity writes; it is used only in the
        // analytics reports.
        mSource = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initView();
    }


    public static void startMyActivity(Activity mActivity, String source) {
        // Both launch variants clear KEY_THEME_NEW and post SizeEvent(201) before starting the
        // screen.
        SpUtil.putBoolean(ResourceUtils.getContext(), StringConstants.KEY_THEME_NEW, false);
        EventBus.getDefault().post(new SizeEvent(201));

        Intent intent = new Intent(mActivity, ThemeSelectActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        mActivity.startActivity(intent);
    }

    public static void startMyActivity(Activity mActivity, int requestCode, String source) {
        SpUtil.putBoolean(ResourceUtils.getContext(), StringConstants.KEY_THEME_NEW, false);
        EventBus.getDefault().post(new SizeEvent(201));

        Intent intent = new Intent(mActivity, ThemeSelectActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        // This variant starts for a result, so the caller gets onActivityResult with requestCode
        // when the screen finishes.
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the style rows each time the screen comes back to the foreground, picking up
        // selection changes made elsewhere.
        setData();
    }


}
