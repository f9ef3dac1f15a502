/*
 * Shows a WebViewFragment under a header with title, back, close, share and badge views. The
 * static startActivity overloads put a title, a URL, an int status and a tag into intent extras.
 * onCreate calls initView, which reads the title and status, hides the close button for status 1,
 * creates the fragment with that status and places it in the container. The hardware back key goes
 * to the fragment, while the header back button finishes the activity. EventBus events, delivered
 * on the main thread, can make the badge view visible.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.PointBean;
import com.zenverex.max.data.event.EnabledEvent;
import com.zenverex.max.data.event.SizeEvent;
import com.zenverex.max.ui.fragment.WebViewFragment;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WebFragmentActivity extends BaseActivity2{
    /**
     * Public fields filled by WebFragmentActivity_ViewBinding.
     */
    @BindView(R.id.dEtc)
    public TextView titleView;
    @BindView(R.id.dcrX)
    public ImageView backButton;
    @BindView(R.id.dhCZ)
    public ImageView closeButton;
    @BindView(R.id.dbbb)
    public ImageView shareButton;
    @BindView(R.id.ddbn)
    public LinearLayout contentLayout;
    @BindView(R.id.dcnD)
    public TextView badgeView;

    /**
     * Set in initView; onKeyUp calls into it, so initView must have run before any back key event.
     */
    private WebViewFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.p0sportive_expounded;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }

    private void initView() {
        String title = getIntent().getStringExtra(StringDecoder.i(new byte[]{}, new byte[]{}));
        // Defaults to 0 when the extra is absent, as with the two overloads that take no status.
        int status = getIntent().getIntExtra(StringDecoder.i(new byte[]{}, new byte[]{}),0);
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Only status 1 hides the close button; 0 and any other value keep it visible.
        if(status==1){
            closeButton.setVisibility(View.GONE);
        }
        fragment = WebViewFragment.newInstance(status);
        // Called before the transaction commits, so the fragment is configured before it attaches.
        fragment.setWebviewonResume();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.dCdQ, fragment);
        // commitAllowingStateLoss lets the replace go ahead even after state has been saved; the
        // price is that this transaction may not survive a restore.
        fragmentTransaction.commitAllowingStateLoss();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The header back button closes the activity directly, unlike the hardware back
               // key, which onKeyUp passes to the fragment.
               finish();
            }
        });

    }

    public static void startActivity(Context context, String url,String title) {
        Intent intent = new Intent(context, WebFragmentActivity.class);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }

    /**
     * status arrives as text and is parsed here, so a non-numeric string throws
     * NumberFormatException before the activity starts.
     */
    public static void startActivity(Context context, String url,String status,String title) {
        Intent intent = new Intent(context, WebFragmentActivity.class);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}), Integer.parseInt(status));
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }

    /**
     * The only overload that also carries a tag; initView itself reads only the title and status.
     */
    public static void startActivity(Context context, String url,String title,int status,String tag) {
        Intent intent = new Intent(context, WebFragmentActivity.class);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}), tag);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}), status);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }

    /**
     * Carries only the title, so the status in initView falls back to 0 and the close button stays
     * visible.
     */
    public static void startActivity(Context context,String title) {
        Intent intent = new Intent(context, WebFragmentActivity.class);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the release of the back key is intercepted; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // The back key is always consumed here and handed to the web fragment
            fragment.getCanGoBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected Subscription subscribeEvents() {
        // Events are observed on the main thread because the handler changes view visibility.
        return EventBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                        new Action1<Object>() {
                            @Override
                            public void call(Object obj) {
                                if (obj instanceof EnabledEvent) {
                                } else if (obj instanceof SizeEvent) {
                                    // The badge shows only for a size above zero; a size of 0
                                    // leaves it as it is rather than hiding it.
                                    if (((SizeEvent) obj).size > 0) {
                                        badgeView.setVisibility(View.VISIBLE);
                                    }
                                } else if (obj.equals(StringConstants.encodedText34)) {
                                    badgeView.setVisibility(View.VISIBLE);
                                } else if (obj instanceof PointBean) {
                                    PointBean pointBean = (PointBean) obj;
                                    // No branch here ever hides the badge, so once it is shown it
                                    // stays visible for the life of the activity.
                                    if (pointBean.isHasPoint()) {
                                        badgeView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        })
                .subscribe(EventBus.defaultSubscriber());
    }
}
