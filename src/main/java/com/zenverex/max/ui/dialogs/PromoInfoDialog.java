/*
 * Shows a bottom-anchored promotional sheet that sends the user to an external link built from a
 * promo link plus a chosen title. The three constructors set the mode: a list of titles, a single
 * selected title, or the profile from SessionManager2 with a callback for the extra button.
 * onCreate reports exposure, fills a horizontal title list and shows the selected title's cover.
 * Outside the profile mode it counts how often it was created, and from the fourth time it runs a
 * countdown that opens the link by itself. Each click reports an event, and every path that opens
 * a link also dismisses; dismiss stops the countdown.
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
import com.zenverex.max.base.App;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.bean.PromoInfo;
import com.zenverex.max.data.bean.MovieInfoBean;
import com.zenverex.max.ui.adapter.GuideAdapter;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class PromoInfoDialog extends BaseDialog{

    @BindView(R.id.dhYB)
    TextView cancelText;
    @BindView(R.id.ddjD)
    RecyclerView listView;
    @BindView(R.id.dhZI)
    RelativeLayout containerView;
    @BindView(R.id.dBdg)
    ImageView coverImage;
    @BindView(R.id.dBjx)
    ImageView backgroundImage;
    @BindView(R.id.dGHd)
    IconView leftBadge;
    @BindView(R.id.dbaP)
    TextView headerText;
    @BindView(R.id.dGNN)
    Button primaryButton;
    @BindView(R.id.daMy)
    TextView countdownText;
    @BindView(R.id.dBWw)
    RelativeLayout detailLayout;
    @BindView(R.id.dECn)
    ImageView logoImage;
    @BindView(R.id.dfEa)
    TextView nameText;
    @BindView(R.id.dFcT)
    TextView descriptionText;
    @BindView(R.id.dctx)
    TextView extraButtonText;
    @BindView(R.id.dfeS)
    IconView rightBadge;
    /**
     * Titles for the horizontal list; set by the list and profile constructors and null for the
     * single-title one.
     */
    private  List<MovieInfoBean> itemList;
    private PromoInfo promoInfo;
    private String sourceId="";
    /**
     * Set only by the single-title constructor; when null, link building and events fall back to
     * empty id, title and type.
     */
    private MovieInfoBean selectedItem;
    /**
     * Value shown on each countdown tick and decremented after it; it starts at 2, so the link
     * opens on the third tick.
     */
    private int countdown=2;
    /**
     * Selects the profile mode, in which links come from altInfo instead of promoInfo and the
     * extra button is shown.
     */
    private boolean useAltSource=false;
    private PromoInfo altInfo;
    private OnActionListener listener;
    /**
     * Subscription of the countdown ticks; it stays null unless the countdown started, so dismiss
     * and the tick handler check it before disposing.
     */
    private Disposable countdownTimer;

    public PromoInfoDialog(Context context, String sourceId, List<MovieInfoBean> list, PromoInfo info) {
        super(context, R.style.NoBackGroundDialog);
        this.sourceId =sourceId;
        this.promoInfo = info;
        this.itemList = list;
    }

    public PromoInfoDialog(Context context, String sourceId, MovieInfoBean i, PromoInfo info) {
        super(context, R.style.NoBackGroundDialog);
        this.sourceId =sourceId;
        this.promoInfo = info;
        this.selectedItem =i;
    }

    /**
     * Reads the profile from SessionManager2 at construction, so that profile must already be
     * present or getMtv() fails; promoInfo stays null in this mode.
     */
    public PromoInfoDialog(Context context, String sourceId, boolean useAlt, OnActionListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.altInfo = SessionManager2.getInstance().profile;
        this.itemList =altInfo.getMtv();
        this.sourceId =sourceId;
        this.useAltSource=useAlt;
        this.listener = listener;
    }

    /**
     * Receives the extra button's click; the dialog stays open after calling it.
     */
    public interface OnActionListener{
        void onAction();
    }

    /**
     * Every event reported here carries this dialog's sourceId.
     */
    private void reportEvent(String actionKey,String actionId,String actionTitle) {
        EventReporter.reportLogin(sourceId, actionKey,actionId,actionTitle);
    }

    private void reportExposure(){
        EventReporter.reportReceive(sourceId);
    }

    /**
     * Disposes the countdown after dismissing so no later tick opens the link once the sheet is
     * gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(countdownTimer!=null)
            countdownTimer.dispose();
    }

    @Override
    @SuppressLint("")
    public void bindContent() {

        // With the shown constructors these two blocks never both run, because only the profile
        // constructor sets useAltSource and it leaves promoInfo null.
        if(promoInfo!=null){
            ImageLoader.load(context, logoImage, promoInfo.getLogo());
            nameText.setText(promoInfo.getName()+promoInfo.getText4());
            descriptionText.setText(promoInfo.getText());
            primaryButton.setText(promoInfo.getIbtn1());
            cancelText.setText(promoInfo.getCbtn());
            // ORs the underline flag into the existing paint flags so the other flags of the
            // cancel text are kept.
            cancelText.setPaintFlags(cancelText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            cancelText.setVisibility(View.VISIBLE);
        }
        if(useAltSource){
            PromoInfo feature = SessionManager2.getInstance().profile;
            ImageLoader.load(context, logoImage, feature.getLogo());
            nameText.setText(feature.getName()+feature.getText4());
            descriptionText.setText(feature.getText());
            primaryButton.setText(feature.getIbtn1());
            extraButtonText.setText(feature.getEbtn());
            extraButtonText.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.dBWw, R.id.dGNN, R.id.dhZI,  R.id.dhYB,R.id.dctx})
    public void onClick(View view) {
        // The link follows the mode, altInfo's in profile mode and promoInfo's otherwise; the dhZI
        // case below ignores it and reads promoInfo.
        String url ="";
        if(useAltSource){
            url =altInfo.getGlink();
        }else{
            url =promoInfo.getGlink();
        }
        switch (view.getId()) {
            // Opens the link with the selected title's id, title and type, or empty strings when
            // there is none, and then dismisses.
            case R.id.dBWw:
                reportEvent("12","","");
                ScreenUtil.openUrl(context,
                        SignatureUtil.buildRawUrl(url, selectedItem!=null?selectedItem.getId():"", selectedItem!=null?selectedItem.getTitle():"", sourceId,selectedItem!=null?selectedItem.getVtype():""));
                dismiss();
                break;
            case R.id.dctx:
                reportEvent("10","","");
                if(listener!=null)
                    listener.onAction();
                break;
            // Reads selectedItem and promoInfo without a null check, so it relies on the container
            // view only being clickable in single-title mode, where onCreate makes it visible.
            case R.id.dhZI:
                reportEvent("6",selectedItem.getId(),selectedItem.getTitle());
                ScreenUtil.openUrl(context,
                        SignatureUtil.buildRawUrl(promoInfo.getGlink(), selectedItem.getId(), selectedItem.getTitle(), sourceId, selectedItem.getVtype()));
                dismiss();
                break;
            // Sends the item's id and title when a title is selected, else blanks, then closes
            // without opening anything.
            case R.id.dhYB: //close
                if(selectedItem!=null)
                    reportEvent("9",selectedItem.getId(),selectedItem.getTitle());
                else
                    reportEvent("9","","");

                dismiss();
                break;
            case R.id.dGNN:
                reportEvent("1","","");
                ScreenUtil.openUrl(context,
                        SignatureUtil.buildRawUrl(url, selectedItem!=null?selectedItem.getId():"", selectedItem!=null?selectedItem.getTitle():"", sourceId,selectedItem!=null?selectedItem.getVtype():""));
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportExposure();
        // The list stays hidden unless there is at least one title; an empty or null list skips
        // the adapter setup.
        if(itemList!=null&&itemList.size()>0){
            listView.setVisibility(View.VISIBLE);
            GuideAdapter adapter = new GuideAdapter();
            // A tapped list item reports its own id and title and builds the link from that item,
            // not from selectedItem.
            adapter.setDatas(itemList, i -> {
                reportEvent("6",i.getId(),i.getTitle());
                String url ="";
                if(useAltSource){
                    url =altInfo.getGlink();
                }else{
                    url =promoInfo.getGlink();
                }
                ScreenUtil.openUrl(context,
                        SignatureUtil.buildRawUrl(url, i.getId(), i.getTitle(), sourceId,i.getVtype()));
                dismiss();
            });
            listView.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(manager);
        }
        // Single-title mode only: shows the container with the title's cover loaded into both the
        // background and the cover image.
        if(selectedItem!=null){
            rightBadge.setMyImageDrawable(421);
            leftBadge.setMyImageDrawable(423);
            containerView.setVisibility(View.VISIBLE);
            headerText.setText(StringDecoder.decodeBytes(new byte[]{},new byte[]{}));
            ImageLoader.load(context, backgroundImage, selectedItem.getCover());
            ImageLoader.load(context, coverImage,selectedItem.getCover());
        }
        if(!useAltSource){
            // The count is stored in shared preferences and stops rising at 3; the first three
            // creations (count 0, 1, 2) only store 1, 2, 3. From the fourth creation on, the
            // countdown runs instead.
            int count = SpUtil.getInt(App.getAppContext(), StringConstants.promoCountKey,0);
            if(count<3){
                SpUtil.putInt(App.getAppContext(), StringConstants.promoCountKey,++count);
            }else{
                countdownText.setVisibility(View.VISIBLE);
                // The promo's fifth text holds "&" as a placeholder for the seconds left; it shows
                // 3 before the first tick.
                countdownText.setText(promoInfo.getText5().replace("&","3"));
                // RxJava interval emits its first value after one second and then one each second;
                // observeOn moves each tick to the main thread, where the views are updated.
                countdownTimer = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Trace: tick 1 shows 2 and sets 1, tick 2 shows 1 and sets 0, tick 3
                        // reports, opens the link, stops the timer and dismisses, about three
                        // seconds after creation.
                        if(countdown ==0){
                            reportEvent("13","","");
                            ScreenUtil.openUrl(context, SignatureUtil.buildRawUrl(promoInfo.getGlink(), selectedItem!=null?selectedItem.getId():"",  selectedItem!=null?selectedItem.getTitle():"", sourceId, selectedItem!=null?selectedItem.getVtype():""));
                            if(countdownTimer!=null)
                                countdownTimer.dispose();
                            dismiss();
                        }else{
                            countdownText.setText(promoInfo.getText5().replace("&", countdown +""));
                            countdown--;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void show() {
        if (!((Activity) context).isFinishing()) {
            super.show();
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height, placed
            // at the bottom of the screen.
            lp.width = -1;
            lp.height = -2;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Sends one more event each time the sheet is actually shown, but only when the
            // session holds that config.
            if(SessionManager2.getInstance().eigConfig!=null) {
                EventReporter.reportLogin(sourceId, "1", SessionManager2.getInstance().eigConfig.getCid(), SessionManager2.getInstance().eigConfig.getTitle());
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.h18blocking_alignment;
    }
}
