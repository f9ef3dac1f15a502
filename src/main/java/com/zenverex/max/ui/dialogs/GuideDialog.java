/*
 * Shows a centered dialog whose content comes from the shared config in SessionManager2: logo,
 * title, description, button labels and, when present, a horizontal list of movie entries. A tap
 * on the info area, the install button or a list item reports a click through EventReporter. It
 * then opens a URL built by SignatureUtil.buildRawUrl from config.getGlink() and dismisses the
 * dialog. The cancel text only reports and dismisses. show() sizes the window and reports a
 * receive event each time the dialog actually appears.
 */
package com.zenverex.max.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.callback.BeanCallback;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.bean.MovieInfoBean;
import com.zenverex.max.ui.adapter.GuideAdapter;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SignatureUtil;

/**
 * The context given to the constructor must be an Activity, because show() casts it to check
 * whether it is finishing.
 */
@SuppressLint("NonConstantResourceId")
public class GuideDialog extends BaseDialog {

    @BindView(R.id.dBWw)
    RelativeLayout iv_guide_info_parent;

    @BindView(R.id.dECn)
    ImageView iv_guide_logo_cover;

    @BindView(R.id.dfEa)
    TextView guide_title;

    @BindView(R.id.dFcT)
    TextView guide_desc;

    @BindView(R.id.ddjD)
    RecyclerView guide_list;

    @BindView(R.id.dGNN)
    Button bt_install;
    @BindView(R.id.dhYB)
    TextView bt_cancel;


    private final String pageType = "1";

    public GuideDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.b24subscribe_alignment;
    }

    /**
     * Callers pass id, name and type, but reportClick receives them as page, type, id, name, so
     * the argument order changes here.
     */
    private void logEvent(String eventId, String eventName, String eventType) {
        EventReporter.reportClick(pageType, eventType, eventId, eventName);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @OnClick({R.id.dBWw, R.id.dGNN, R.id.dhYB})
    public void onGuideClicked(View view) {
        // Dispatches on the id of the clicked view. The info area reports type 12, the install
        // button type 1 and the cancel text type 9, and every branch ends in dismiss().
        switch (view.getId()) {
            case R.id.dBWw:
                logEvent("", "", "12");
                // The URL gets empty id, title and vtype slots and "1" as its fourth argument, the
                // same call the install branch makes; only list items fill those slots from a
                // bean.
                ScreenUtil.openUrl(context, SignatureUtil.buildRawUrl(SessionManager2.getInstance().config.getGlink(), "", "", "1", ""));

                dismiss();
                break;
            case R.id.dGNN:
                logEvent("", "", "1");
                ScreenUtil.openUrl(context, SignatureUtil.buildRawUrl(SessionManager2.getInstance().config.getGlink(), "", "", "1", ""));

                dismiss();
                break;

            case R.id.dhYB:
                logEvent("", "", "9");
                dismiss();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData() {
        // With no config the whole block is skipped, so every view keeps what the layout gives it,
        // including the cancel text's visibility.
        if (SessionManager2.getInstance().config != null) {
            ImageLoader.load(context, iv_guide_logo_cover, SessionManager2.getInstance().config.getLogo(), R.drawable.b23diplomats_page);

            // Name and getText4() are joined with no separator, so "A" and "B" give "AB".
            guide_title.setText(SessionManager2.getInstance().config.getName() + SessionManager2.getInstance().config.getText4());
            guide_desc.setText(SessionManager2.getInstance().config.getText());
            bt_install.setText(SessionManager2.getInstance().config.getIbtn1());
            bt_cancel.setText(SessionManager2.getInstance().config.getCbtn());
            bt_cancel.setPaintFlags(bt_cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            bt_cancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is shown only when config exists and getMtv() returns a non-empty list;
        // otherwise guide_list keeps its layout visibility.
        if (SessionManager2.getInstance().config != null
                && SessionManager2.getInstance().config.getMtv() != null && !SessionManager2.getInstance().config.getMtv().isEmpty()) {
            guide_list.setVisibility(View.VISIBLE);
            GuideAdapter guideAdapter = new GuideAdapter();
            guideAdapter.setDatas(SessionManager2.getInstance().config.getMtv(), new BeanCallback() {
                @Override
                public void onBeanReceived(MovieInfoBean bean) {

                    // Here the URL carries the tapped bean's id, title and vtype. The URL is
                    // opened before the event is logged, the reverse of the order in the button
                    // branches.
                    ScreenUtil.openUrl(context, SignatureUtil.buildRawUrl(SessionManager2.getInstance().config.getGlink(), bean.getId(), bean.getTitle(), "1", bean.getVtype()));
                    logEvent(bean.getId(), bean.getTitle(), "6");
                    dismiss();
                }
            });
            guide_list.setAdapter(guideAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            guide_list.setLayoutManager(layoutManager);
        }

    }


    @Override
    public void show() {

        // Returns without showing, resizing or reporting when the Activity is finishing.
        if(((Activity)context).isFinishing()){
            return;
        }

        super.show();

        // Window attributes are changed after super.show(). The width divides by 5 before
        // multiplying by 4, so a 1080-pixel screen gives 1080 / 5 * 4 = 864, and a 1082-pixel
        // screen also gives 864.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int w = ScreenUtil.getScreenWidth(context);
        layoutParams.width = w / 5 * 4;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

        EventReporter.reportReceive("1");
    }
}
