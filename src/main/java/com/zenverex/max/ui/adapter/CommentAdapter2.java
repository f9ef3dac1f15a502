/*
 * Adapts the inherited comment list to one title's comments, taking its list at construction
 * instead of loading one. Clicks still come from the parent adapter's row handling; this subclass
 * only changes the listener shape that callers see.
 */
package com.zenverex.max.ui.adapter;

import androidx.fragment.app.FragmentActivity;

import com.zenverex.max.data.bean.CommentItem;

import java.util.List;

/** The comment list of the player's comment tab: the comment list of {@link CommentAdapter} for one title. */
public class CommentAdapter2 extends CommentAdapter {

    public CommentAdapter2(FragmentActivity context, String movieId, String type, List<CommentItem> comments) {
        // The parent gets blank and zero placeholders plus the real type, then the title id and
        // the list are set on the inherited fields.
        super(context, "", 0, 0, type);
        setMovie_id(movieId);
        datas = comments;
    }

    public void setOnItemClickListener(final OnCommentItemClickListener listener) {
        // The parent's two callbacks are wrapped, with each argument passed through unchanged. The
        // parent's delete callback arrives here as onItemLongClick.
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(CommentItem bean, int type) {
                listener.onItemClick(bean, type);
            }

            @Override
            public void onItemDelete(CommentItem bean, int position) {
                listener.onItemLongClick(bean, position);
            }
        });
    }

    public interface OnCommentItemClickListener {
        void onItemClick(CommentItem comment, int position);

        void onItemLongClick(CommentItem comment, int position);
    }

    public interface OnCommentSelectListener extends OnCommentSelectTypeListener {
    }
}
