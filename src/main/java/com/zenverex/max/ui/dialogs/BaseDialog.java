package com.zenverex.max.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs: inflates the layout the subclass names, binds its views and then runs
 * its set-up hook. Subclasses name the layout and the set-up step under several names; each of
 * them falls through to the next, so a subclass overrides whichever one it uses.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;
    protected Context appContext;
    protected Context hostContext;
    protected Context ownerContext;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.appContext = context;
        this.hostContext = context;
        this.ownerContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        setupViews();
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayout();
    }

    public int getLayout() {
        return 0;
    }

    public void setupViews() {
        initView();
    }

    public void initView() {
        initViews();
    }

    public void initViews() {
        setTexts();
    }

    public void setTexts() {
        updateTexts();
    }

    public void updateTexts() {
        refreshContent();
    }

    public void refreshContent() {
        refreshUi();
    }

    public void refreshUi() {
        refreshViews();
    }

    public void refreshViews() {
        applyContent();
    }

    public void applyContent() {
        bindContent();
    }

    public void bindContent() {
        bindData();
    }

    public void bindData() {
    }
}
