/*
 * Shows search results as a three-column grid of movie posters with a rating, episode state, tags
 * and a favorite button. setDatas replaces the list, onCreateViewHolder inflates one layout whose
 * poster height SearchViewHolder computes from the screen width, and bindSearchHolder fills each
 * cell and wires its clicks. Tapping a cell opens the detail screen through IntentRouter. Tapping
 * the favorite button reports to the TitleClickListener and then runs saveFav, which writes
 * through DownloadManager2 and refreshes every cell. Each row's view type is its numeric movie id.
 */
package com.zenverex.max.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.MovieListBean;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.ui.popwindow.MovieListPopupWindow;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Backing list; setDatas clears and refills this same instance, so it is never null.
     */
    private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> datas=new ArrayList<>();

    private LayoutInflater inflater;
    private Activity context;
    /**
     * Called on each favorite tap with no null check, so it must be set before any favorite button
     * can be pressed.
     */
    private MovieListPopupWindow.TitleClickListener onTitleClicKListener;
    /**
     * Read once here; each new holder uses it to work out the poster height.
     */
    private final int screenWidth;


    public SearchResultAdapter(Activity context) {

        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);

    }

    // btntag: 1 = shown as favorite, 2 = shown as not favorite
    private void saveFav(int btntag, MovieListBean.DataBeanX.DataBean.Movies20Bean colisterdata) {

        try {
            // The key is the id, then a decoded string, then "3". It must keep the same shape as
            // movieId built below, or the stored entry is not found.
            boolean isfav = DownloadManager2.getInstance().isFavorite(colisterdata.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3");
            // A tag that contradicts storage means the cell was stale. The toast reports the
            // stored state and the refresh redraws the icon, and nothing is written.
            if (isfav) {
                if (btntag == 2) {
                    ToastUtil.show(StringDecoder.getInstance().getString(762), isfav);
                    notifyDataSetChanged();
                    return;
                }
            } else {
                if (btntag == 1) {
                    ToastUtil.show(StringDecoder.getInstance().getString(1403), isfav);
                    notifyDataSetChanged();
                    return;

                }
            }


            // The icon matched storage, so the item's display fields are copied into a new
            // FavoriteBean with source 3.
            FavoriteBean favoriteBean = new FavoriteBean();
            favoriteBean.videofrom = 3;
            favoriteBean.movieId = colisterdata.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + favoriteBean.videofrom;
            favoriteBean.postUrl = colisterdata.getCover();
            favoriteBean.title = colisterdata.getTitle();
            favoriteBean.sub = colisterdata.getSub();
            favoriteBean.dub = colisterdata.getDub();
            favoriteBean.quality = colisterdata.getQuality();
            favoriteBean.age = colisterdata.getAge_flag();
            favoriteBean.finished = colisterdata.finished;
            favoriteBean.ep = colisterdata.getEp_state();


            DownloadManager2.getInstance().updateFavorite(favoriteBean, false, false);
            // The stored state is read back after the update, and that outcome chooses the toast
            // and whether the flags are set.
            boolean isfav1 = DownloadManager2.getInstance().isFavorite(favoriteBean.movieId);


            if (isfav1) {
                // Only an entry that ends up as a favorite sets both preference flags and posts
                // the change event.
                SpUtil.putBoolean(ResourceUtils.getContext(), StringConstants.KEY_FAV_ADDED, true);
                SpUtil.putBoolean(ResourceUtils.getContext(), StringConstants.KEY_FAV_NEW, true);
                EventBus.getInstance().post(StringConstants.EVENT_FAV_CHANGED);
                ToastUtil.show(StringDecoder.getInstance().getString(762), isfav1);
            } else {
                ToastUtil.show(StringDecoder.getInstance().getString(1403), isfav1);

            }
            // Rebinds every cell so all favorite icons and tags are read again from storage.
            notifyDataSetChanged();


        } catch (Exception e) {

        }
    }


    private void bindSearchHolder(SearchViewHolder holder, int position) {
        // The divider shows in the first two columns and is hidden in the third. For example,
        // positions 0, 1, 3 and 4 show it, while 2 and 5 hide it.
        if (position % 3 < 2) {

            holder.gridDivider.setVisibility(View.VISIBLE);
        } else {
            holder.gridDivider.setVisibility(View.GONE);
        }

        final MovieListBean.DataBeanX.DataBean.Movies20Bean colisterdata = datas.get(position);


        holder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.titleText.setText(colisterdata.getTitle());
        ImageLoader.load(ResourceUtils.getContext(), holder.poster, colisterdata.getCover(), R.drawable.i18insertion_conspired);

        // Reset to visible because a recycled holder may still have the rating hidden from an
        // earlier item.
        holder.rateText.setVisibility(View.VISIBLE);
        holder.rateLayout.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(colisterdata.getRate())) {
            holder.rateLayout.setVisibility(View.GONE);
        } else {
            // A one-character rating is written back into the bean with ".0" added; for example
            // "7" becomes "7.0". Later binds then see three characters and do not add it again.
            if (colisterdata.getRate().length() == 1) {
                colisterdata.setRate(colisterdata.getRate() + ".0");
            }
        }

        holder.rateText.setText(colisterdata.getRate());


        holder.infoLayout.setVisibility(View.VISIBLE);

        // With new_flag "1", a decoded prefix and the accent color are used; otherwise the plain
        // episode state is shown in the other color.
        if (TextUtils.equals(colisterdata.getNew_flag(), "1")) {

            holder.episodeText.setText(StringDecoder.getInstance().getString(444) + " " + colisterdata.getEp_state());
            holder.episodeText.setTextColor(ResourceUtils.getColor(R.color.aDs));
        } else {
            holder.episodeText.setText(colisterdata.getEp_state());
            holder.episodeText.setTextColor(ResourceUtils.getColor(R.color.aGL));
        }


        if (TextUtils.equals(colisterdata.getSub(), "1")) {
            holder.subTag.setVisibility(View.VISIBLE);
        } else {
            holder.subTag.setVisibility(View.GONE);
        }

        // The dub tag uses INVISIBLE and keeps its space, while the sub tag collapses with GONE.
        String dubtxt = "";
        if (TextUtils.equals(colisterdata.getDub(), "1")) {
            dubtxt = StringDecoder.getInstance().getString(796);
        } else {
            dubtxt = "";
        }
        if (TextUtils.isEmpty(dubtxt)) {
            holder.dubTag.setVisibility(View.INVISIBLE);
        } else {
            holder.dubTag.setVisibility(View.VISIBLE);
            holder.dubTag.setText(dubtxt);
        }


        // Status tags are checked in order, and only the first match shows: quality match, then an
        // unfinished item ("0"), then the age flag.
        if (TextUtils.equals(colisterdata.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.statusTag.setText(StringDecoder.getInstance().getString(983));
            holder.statusTag.setBackground(ResourceUtils.getDrawable(R.drawable.q25control_password));
            holder.statusTag.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(colisterdata.finished) && TextUtils.equals(colisterdata.finished, "0")) {
            holder.statusTag.setText(StringDecoder.getInstance().getString(1395));
            holder.statusTag.setBackground(ResourceUtils.getDrawable(R.drawable.y24service_comments));
            holder.statusTag.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(colisterdata.getAge_flag(), "1")) {
            holder.statusTag.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            holder.statusTag.setBackground(ResourceUtils.getDrawable(R.drawable.e11corrals_showing));
            holder.statusTag.setVisibility(View.VISIBLE);

        } else {
            holder.statusTag.setVisibility(View.GONE);
        }


        // The tag (1 or 2) set here is what the favorite click passes to saveFav as btntag.
        if (DownloadManager2.getInstance().isFavorite(colisterdata.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
            holder.favButton.setMyImageDrawable(249);
            holder.favButton.setTag(1);
        } else {
            holder.favButton.setMyImageDrawable(248);
            holder.favButton.setTag(2);
        }


        // Installed again on each bind so the listener captures the current item. Rapid repeat
        // taps are dropped by ClickGuard.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                IntentRouter.openDetail(context, colisterdata.getId() + "", "", "", 9, 1, colisterdata.getTitle(), 5, "", "", false);
            }
        });

        holder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 166 is reported before the favorite is saved.
                onTitleClicKListener.onItemSelected(166);
                saveFav((int) holder.favButton.getTag(), colisterdata);
            }
        });


    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    // the numeric movie id is used as the view type
    @Override
    public int getItemViewType(int position) {
        // For example, id "1234" gives type 1234 and an empty id gives 0; a non-empty id is parsed
        // with Integer.parseInt. Because each id is its own type, RecyclerView reuses a pooled
        // holder only for an item with the same type. onCreateViewHolder ignores viewType, so
        // every type gets the same layout.
        if (datas.size() > 0) {
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
        }


        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only SearchViewHolder is ever created; the check keeps any other holder from being
        // bound.
        if (holder instanceof SearchViewHolder) {
            bindSearchHolder((SearchViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily from the activity once and reused for every holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View layout = inflater.inflate(R.layout.p21show_counter, parent, false);

        return new SearchViewHolder(layout);
    }

    /**
     * Views are looked up once per holder, and the poster height is fixed at creation from the
     * adapter's screenWidth.
     */
    private class SearchViewHolder extends RecyclerView.ViewHolder {

        View itemRoot;
        TextView episodeText;
        TextView subTag;
        TextView statusTag;
        RelativeLayout infoLayout;
        RelativeLayout posterContainer;
        ImageView poster;
        TextView rateText;
        TextView titleText;
        TextView countText;
        LinearLayout tagLayout;
        LinearLayout rateLayout;
        View gridDivider;
        TextView dubTag;
        IconView favButton;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);

            itemRoot = itemView;
            episodeText = itemView.findViewById(R.id.dBAM);
            subTag = itemView.findViewById(R.id.dcoj);
            statusTag = itemView.findViewById(R.id.dGTE);
            infoLayout = itemView.findViewById(R.id.daVs);
            posterContainer = itemView.findViewById(R.id.dgmB);
            poster = itemView.findViewById(R.id.dHjZ);
            rateText = itemView.findViewById(R.id.dbQc);
            titleText = itemView.findViewById(R.id.ddTA);
            countText = itemView.findViewById(R.id.dhiF);
            tagLayout = itemView.findViewById(R.id.ddjx);
            rateLayout = itemView.findViewById(R.id.debr);
            gridDivider = itemView.findViewById(R.id.dFMm);
            dubTag = itemView.findViewById(R.id.dGtM);
            favButton = itemView.findViewById(R.id.dhdl);


            // three posters per row, 112:160 aspect ratio
            int mGap = (int) (ScreenUtil.dp2px(context, 8f) + screenWidth / 1000 * 25);
            int mItemWidth = (screenWidth - mGap) / 3;
            int mItemImgHeight = mItemWidth * 160 / 112;

            ViewGroup.LayoutParams layoutParams = posterContainer.getLayoutParams();
            layoutParams.height = mItemImgHeight;
            posterContainer.setLayoutParams(layoutParams);

            // The sub tag text is fixed per holder; bind only toggles its visibility.
            subTag.setText(StringDecoder.getInstance().getString(804));

        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }


    /**
     * The list is always cleared first, so null or an empty list leaves an empty grid. No notify
     * happens here, so the caller must refresh the view.
     */
    public void setDatas(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> appdata) {

        datas.clear();

        if (appdata != null && appdata.size()>0) {           
            datas.addAll(appdata);
        }

    }

    /**
     * Must be set before any favorite tap, because the favorite handler calls it directly.
     */
    public void setOnTitleClickListener(MovieListPopupWindow.TitleClickListener listener) {
        this.onTitleClicKListener = listener;

    }


}
