/*
 * Shows a paged list of titles as poster rows, each carrying the item's tag as its label. A tap on
 * the row runs PosterAdapter's default, which opens the title in the player, and then tells the
 * listener. A tap on the tag opens the search screen for that tag's id and then tells the listener
 * the id.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.ListResponse2;
import com.zenverex.max.ui.activity.SearchActivity;
import com.zenverex.max.util.ClickGuard;

import java.util.List;

/** A paged title list with a tag on each row: a tap on the row plays the title, a tap on the tag opens its list. */
public class ListItemAdapter extends PosterAdapter<ListResponse2.Item> {

    private OnItemClickListener listener;

    public ListItemAdapter(Context context) {
        super(context);
    }

    public void setItemClickLister(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Poster toPoster(ListResponse2.Item item) {
        return new Poster(item.id, item.title, item.cover, null, item.tag, item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_poster_row;
    }

    @Override
    protected void onTitleClick(ListResponse2.Item item, int position) {
        // Calling super keeps the default player launch; the listener is told only after the
        // player has been asked to open.
        super.onTitleClick(item, position);
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The tag listener is set after super has bound the row and is replaced on every bind, so
        // a reused row acts for its current item, which is captured here.
        final ListResponse2.Item item = datas.get(position);
        holder.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag with no id does nothing, and ClickGuard drops fast repeat taps; super
                // already hides the label when the tag text is empty.
                if (TextUtils.isEmpty(item.tag_id) || ClickGuard.isFastClick()) {
                    return;
                }
                SearchActivity.startMyActivity(context, item.tag_id, item.tag, "", "", "1", "");
                if (listener != null) {
                    listener.onTagClick(item.tag_id);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ListResponse2.Item item);

        void onTagClick(String id);
    }
}
