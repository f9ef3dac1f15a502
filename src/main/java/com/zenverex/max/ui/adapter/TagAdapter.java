package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.TagListResponse;
import com.zenverex.max.view.TagFlowLayout;

import java.util.List;

/** The search tags shown in a {@link TagFlowLayout}; a tap on a tag reports the tag's text. */
public class TagAdapter {

    private final List<TagListResponse.DataBean> datas;
    private final Context context;
    private OnTagClickListener listener;
    private TagFlowLayout layout;

    public TagAdapter(List<TagListResponse.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return datas.size();
    }

    public View getView(TagFlowLayout parent, int position) {
        final TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        tag.setText(datas.get(position).title);
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagClick(tag.getText().toString());
                }
            }
        });
        return tag;
    }

    /** Called by the layout the adapter is set on. */
    public void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    /** Shows the current tags again in the layout. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.refreshFromAdapter();
        }
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
