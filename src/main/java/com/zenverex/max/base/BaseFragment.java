package com.zenverex.max.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenverex.max.R;
import com.zenverex.max.ui.popwindow.MessageDialog;
import com.zenverex.max.util.ResourceUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;

/**
 * Base of the app's fragments. It inflates and binds the layout of {@link #getLayoutId()} (a
 * subclass that inflates its own view leaves it at 0), sets the texts once the view exists, keeps
 * the subscription of {@link #subscribeEvents()} for the life of the view, and calls
 * {@link #lazyLoad()} once per view, when the fragment first becomes visible to the user: when it
 * is resumed while visible, or when a pager or a show/hide first makes it visible.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity mActivity;
    private Unbinder unbinder;
    private Subscription subscription;
    private MessageDialog progressDialog;
    private boolean firstVisibleDone;

    protected int getLayoutId() {
        return 0;
    }

    protected abstract void setViewText();

    protected abstract void lazyLoad();

    protected Subscription subscribeEvents() {
        return null;
    }

    /** Lets the fragment handle the back key first; true means it was handled. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewText();
        subscription = subscribeEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstVisibleDone && getUserVisibleHint() && !isHidden()) {
            firstVisibleDone = true;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !firstVisibleDone) {
            firstVisibleDone = true;
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint() && !firstVisibleDone) {
            firstVisibleDone = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        firstVisibleDone = false;
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    protected void showProgressDialog() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new MessageDialog(mActivity);
        }
        progressDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
