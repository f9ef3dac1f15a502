/*
 * Shows a full-height, centred card with a cover bitmap and, when a BigCardBean is supplied, its
 * title plus an action row that saves the item as a favorite through DownloadManager2. The
 * two-argument constructor leaves media null, and refreshPanel then hides the title and action
 * row, so the favorite path only runs on media-backed instances. Clicks from five views arrive in
 * onActionClick, which dismisses, notifies an optional MediaListener, or adds a favorite. The id
 * built in addFavorite and the one queried in refreshFavoriteState must be composed the same way
 * for the label to reflect the saved state.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.BigCardBean;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

public class MediaDialog extends BaseDialog {

    @BindView(R.id.dEnp)
    ImageView coverImage;
    @BindView(R.id.dhSW)
    IconView closeIcon;
    @BindView(R.id.dArv)
    IconView favoriteIcon;
    @BindView(R.id.dCHs)
    IconView shareIcon;
    @BindView(R.id.dacl)
    TextView appNameView;
    @BindView(R.id.dBxd)
    TextView favoriteLabel;
    @BindView(R.id.deaO)
    LinearLayout actionLayout;
    @BindView(R.id.ddTA)
    TextView titleView;

    private Context context;
    private MediaListener listener;
    private Bitmap cover;
    /**
     * Null when the two-argument constructor is used; refreshPanel branches on it.
     */
    private BigCardBean media;

    public MediaDialog(Context context, Bitmap cover, BigCardBean bigCardBean) {
        super(context, R.style.NoBackGroundDialog);
        this.cover = cover;
        this.context = context;
        this.media = bigCardBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.h13mediation_ease;
    }

    public MediaDialog(Context context, Bitmap cover) {
        super(context, R.style.NoBackGroundDialog);
        this.cover = cover;
        this.context = context;
    }

    /**
     * With media, the action row and title are shown and the favorite label is refreshed. Without
     * it, both are GONE, which also keeps the action row from receiving clicks.
     */
    private void refreshPanel(){
        if (media != null){
            actionLayout.setVisibility(View.VISIBLE);
            refreshFavoriteState();
            titleView.setText(media.getTitle());
            titleView.setVisibility(View.VISIBLE);
        }else {
            actionLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }
    }

    private void addFavorite(){
        // Any exception thrown while building or adding the bean is caught and discarded, so a
        // failure surfaces nothing to the user.
        try {
            FavoriteBean favoriteBean = new FavoriteBean();
            favoriteBean.videofrom = 3;
            // The id joins the media id, a decoded separator and the source number 3.
            // refreshFavoriteState rebuilds it with a literal "3", so videofrom and that literal
            // must stay equal.
            favoriteBean.movieId = media.getId() + StringDecoder.decode(new byte[]{29,89},new byte[]{}) + favoriteBean.videofrom;
            favoriteBean.postUrl = media.getCover();
            favoriteBean.title = media.getTitle();
            favoriteBean.sub = media.getSub();
            favoriteBean.dub = media.getDub();
            favoriteBean.quality = media.getQuality();
            favoriteBean.age = media.getAge();
            favoriteBean.finished = media.finished;
            favoriteBean.ep = media.getEp();
            DownloadManager2.getInstance().addTask(favoriteBean,false,false);

            // hasTask confirms that the add took effect before the preference flag is stored and
            // EVENT_FAVORITE_CHANGED is posted; otherwise only the icon and the other label are
            // set.
            if(DownloadManager2.getInstance().hasTask(favoriteBean.movieId)){
                SpUtil.putBoolean(ResourceUtils.getContext(),StringConstants.KEY_FAVORITE_ADDED,true);
                EventBus.getInstance().post(StringConstants.EVENT_FAVORITE_CHANGED);
                favoriteIcon.setMyImageDrawable(325);
                favoriteLabel.setText(StringDecoder.getInstance().getString(1417));
            }else {
                favoriteIcon.setMyImageDrawable(325);
                favoriteLabel.setText(StringDecoder.getInstance().getString(1400));
            }
        }catch (Exception e){

        }
    }

    private void refreshFavoriteState(){
        // A hit selects drawable 325 and string 1417; a miss selects 327 and 1400.
        boolean isFavorite = DownloadManager2.getInstance().hasTask(media.getId() + StringDecoder.decode(new byte[]{29,89},new byte[]{}) + "3");
        if (isFavorite){
            favoriteIcon.setMyImageDrawable(325);
            favoriteLabel.setText(StringDecoder.getInstance().getString(1417));
        }else {
            favoriteIcon.setMyImageDrawable(327);
            favoriteLabel.setText(StringDecoder.getInstance().getString(1400));
        }
    }

    @OnClick({R.id.dcay, R.id.dhSW, R.id.dEnp, R.id.deaT,R.id.deaO})
    public void onActionClick(View view){
        // dcay and dhSW dismiss without telling the listener. The cover and deaT notify onClose,
        // then dismiss. The action row adds a favorite and notifies onFavorite but leaves the
        // dialog open, so it can be tapped again.
        switch (view.getId()){
            case R.id.dcay:
            case R.id.dhSW:
                dismiss();
                break;
            case R.id.dEnp:
            case R.id.deaT:
                if (listener!=null){
                    listener.onClose();
                }
                dismiss();
                break;
            case R.id.deaO:
                addFavorite();
                if (listener!=null){
                    listener.onFavorite();
                }
                break;
        }
    }

    @Override
    public void applyContent() {
        closeIcon.setMyImageDrawable(247);
        shareIcon.setMyImageDrawable(251);
        // Shows whatever SignatureUtil.getAndroidId returns for the application instance, not a
        // value taken from media.
        appNameView.setText(SignatureUtil.getAndroidId(App.getInstance()));
    }

    public void setListener(MediaListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other dialogs here, a tap outside cancels this one.
        this.setCanceledOnTouchOutside(true);
        refreshPanel();
    }

    @Override
    public void show() {
        if (((Activity)ownerContext).isFinishing()){
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(ownerContext)/5*4;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // The bitmap is set only after super.show(); a null cover leaves the image empty.
        coverImage.setImageBitmap(cover);
    }

    public interface MediaListener{
        void onClose();
        void onFavorite();
    }
}
