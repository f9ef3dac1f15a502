/*
 * Shows a screen of four text views whose strings come from StringDecoder.getText, each looked up
 * by its own fixed numeric key. The view fields are filled by CredentialFragment_ViewBinding, the
 * layout is given by getLayoutId, and setViewText puts the text in. initView and lazyLoad are
 * empty, so this fragment makes no requests.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.util.StringDecoder;

public class CredentialFragment extends BaseFragment {

    @BindView(R.id.daaa)
    TextView headerText;
    @BindView(R.id.daAn)
    TextView infoText;
    @BindView(R.id.daaU)
    TextView noteText;
    @BindView(R.id.dabD)
    TextView tv_context4;


    @Override
    protected int getLayoutId() {
        return R.layout.f1sublimer_credential;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Needs the bound views: after the binding's unbind sets these fields to null, each setText
     * call here would throw NullPointerException.
     */
    @Override
    protected void setViewText() {
        headerText.setText(StringDecoder.getInstance().getText(816));
        infoText.setText(StringDecoder.getInstance().getText(861));
        noteText.setText(StringDecoder.getInstance().getText(846));
        tv_context4.setText(StringDecoder.getInstance().getText(853));
    }

    private void initView() {
    }






    @Override
    protected void lazyLoad() {
    }
}
