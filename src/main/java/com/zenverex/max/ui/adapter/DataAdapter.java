package com.zenverex.max.ui.adapter;

import android.content.Context;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.DateListResponse;

import java.util.List;

/** The titles of the schedule on the chosen date; a tap opens the title in the player. */
public class DataAdapter extends PosterAdapter<DateListResponse.ListItem> {

    public DataAdapter(Context context, String tabName) {
        super(context);
    }

    public void setDatas(List<DateListResponse.ListItem> datas, String date) {
        this.datas = datas;
    }

    @Override
    protected Poster toPoster(DateListResponse.ListItem item) {
        return new Poster(item.id, item.title, item.cover, null, null, item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_poster_row;
    }
}
