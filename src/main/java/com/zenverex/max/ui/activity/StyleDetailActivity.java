/*
 * Shows the detail page of one style passed in the intent: its title, a horizontal snapping list
 * of preview images with a count and a position label, and one action button. The button's look
 * depends on whether this style is the currently selected one and, if not, on whether the user has
 * any purchase. initView sets that state first, and onThemeChangeType sets it again after a theme
 * change. With a purchase, tapping the button makes this style the only selected one, stores its
 * link and applies its style number; without one it opens the VIP page. The close button finishes
 * the activity.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.StyleBean;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ui.adapter.PreviewAdapter;
import com.zenverex.max.ui.widget.AppImageView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;
import com.zenverex.max.view.CenterSnapHelper;

import java.util.List;

import io.github.leonhover.theme.a;
import io.github.leonhover.theme.d;

public class StyleDetailActivity extends BaseActivity2 implements View.OnClickListener {

    @BindView(R.id.dEtc)
    TextView headerText;
    @BindView(R.id.dcrX)
    AppImageView closeButton;
    @BindView(R.id.dGWQ)
    TextView actionButton;
    @BindView(R.id.dhgD)
    TextView descriptionText;
    @BindView(R.id.dbAh)
    TextView titleText;
    @BindView(R.id.dgSe)
    TextView countText;
    @BindView(R.id.dbLG)
    TextView positionText;
    @BindView(R.id.dEGm)
    RecyclerView previewList;

    /**
     * Style read from the intent in onCreate. It must be non-null, since initView and the
     * reporting call dereference it at once.
     */
    private StyleBean beanData;

    private PreviewAdapter mAdapter;

    String mSource;
    
    @Override
    protected int getLayoutId() {
        return R.layout.j17stared_entitle;
    }

    private void initView(){
        // TextUtils.equals treats two null ids as equal, so a selected style without an id matches
        // a bean without one.
        StyleBean selectedStyle = ThemeHelper.getSelectedStyle();
        if (selectedStyle != null && TextUtils.equals(selectedStyle.id,beanData.id)){
            // The selected style gets this drawable and string 1862. Other styles get a second
            // drawable with 1746 when the user has a purchase, or 1861 when not.
            actionButton.setBackground(ResourceUtils.getDrawable(R.drawable.m23last_notify));
            actionButton.setText(StringDecoder.getInstance().getString(1862));
        }else {
            if (SessionManager2.getInstance().hasAnyPurchase()){
                actionButton.setText(StringDecoder.getInstance().getString(1746));
            }else {
                actionButton.setText(StringDecoder.getInstance().getString(1861));
            }
            actionButton.setBackground(ResourceUtils.getDrawable(R.drawable.u19content_selection));
        }
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        previewList.setLayoutManager(linearLayoutManager);
        // beanData.preview must be non-null; its size feeds the count label, e.g. five previews
        // append 5 to the decoded prefix.
        titleText.setText(beanData.title);
        countText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + beanData.preview.size());
        mAdapter = new PreviewAdapter(this);
        previewList.setAdapter(mAdapter);
        mAdapter.setDatas(beanData.preview);
        // Forces a full redraw after the data is handed to the adapter.
        mAdapter.notifyDataSetChanged();
        
        CenterSnapHelper snapHelper = new CenterSnapHelper();
        snapHelper.attachToRecyclerView(previewList);
        positionText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Show the last visible preview position once scrolling has stopped
        previewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE. For example, with positions 1 and 2 visible
                // the label shows "2", and with no items it shows "-1".
                if (newState == 0){
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    positionText.setText(lastPosition + "");
                }
            }
        });
    }

    // Clears the selection on all stored styles and marks only this one as selected
    private void setAllSelectType(){
        // Each style is saved after its flag is cleared; this bean is saved last, so its selected
        // flag is written after the reset.
        List<StyleBean> allStyles = ThemeHelper.getStyleList();
        for (StyleBean allStyle : allStyles) {
            allStyle.isSelect = false;
            ThemeHelper.saveStyle(allStyle);
        }
        beanData.isSelect = true;
        ThemeHelper.saveStyle(beanData);
    }
    
    /**
     * Packs the source and the style into the intent; the style travels as a Serializable and is
     * read back with getSerializableExtra in onCreate.
     */
    public static void startMyActivity(Context context,StyleBean data,String source){
        Intent intent = new Intent(context, StyleDetailActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An extra of the wrong type throws ClassCastException here, before initView runs.
        beanData = (StyleBean) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSource = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initView();
        // Reports "1" when the user has any purchase and "2" otherwise.
        EventReporter.reportOpen(beanData.title, SessionManager2.getInstance().hasAnyPurchase() ? "1" : "2");
    }

    @Override
    protected void configTheme(a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.y(true);
    }

    @Override
    protected void onThemeChangeType() {
        // Repeats initView's button logic, so the button matches the current selection after a
        // theme change.
        StyleBean selectedStyle = ThemeHelper.getSelectedStyle();
        if (selectedStyle != null && TextUtils.equals(selectedStyle.id,beanData.id)){
            actionButton.setBackground(ResourceUtils.getDrawable(R.drawable.m23last_notify));
            actionButton.setText(StringDecoder.getInstance().getString(1862));
        }else {
            actionButton.setBackground(ResourceUtils.getDrawable(R.drawable.u19content_selection));
            if (SessionManager2.getInstance().hasAnyPurchase()){
                actionButton.setText(StringDecoder.getInstance().getString(1746));
            }else {
                actionButton.setText(StringDecoder.getInstance().getString(1861));
            }
        }
    }

    @Override
    protected void setViewText() {
        // These three labels come from StringDecoder by number.
        headerText.setText(StringDecoder.getInstance().getString(1240));
        actionButton.setText(StringDecoder.getInstance().getString(1746));
        descriptionText.setText(StringDecoder.getInstance().getString(1324));
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // These are the ids bound to closeButton and actionButton, which got this activity as
            // their listener in initView.
            case R.id.dcrX:
                finish();
                break;
            case R.id.dGWQ:
                // With a purchase, the selection is reset and saved before the link is stored and
                // the style applied. The style string must parse as an integer or Integer.valueOf
                // throws, e.g. "3" passes 2 to d.v.
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    setAllSelectType();
                    SpUtil.putString(App.getAppContext(), StringConstants.STYLE_LINK_KEY, beanData.link);
                    d.v(Integer.valueOf(beanData.style) - 1);
                } else {
                    // Without a purchase, the VIP page opens with source 49 and the style is left
                    // unchanged.
                    VipActivity.startActivity(StyleDetailActivity.this, 49);
                }
                // Runs for both branches and checks the purchase state again, reporting the title
                // with "1" or "2" and a fixed "1".
                EventReporter.reportImpression(beanData.title, SessionManager2.getInstance().hasAnyPurchase() ? "1" : "2", "1");
                break;
            default:
                break;
        }
    }
}
