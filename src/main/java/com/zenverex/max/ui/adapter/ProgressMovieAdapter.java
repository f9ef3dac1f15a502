/*
 * Shows watch-history entries as poster cards with a rating badge, a title and a progress line.
 * setDatas fills the list, and each bind formats the rating and progress percent, adds season and
 * episode names for entries with videofrom 2, and loads the poster. Tapping a card routes by
 * videofrom to the player or the detail screen. Tapping the more icon passes mAdapterType, the
 * entry and its position to the listener set through setOnClickListener.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 名称：ProgressMovieAdapter
 * 描述：适配器
 */
public class ProgressMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private LayoutInflater inflater;
    private List<WatchHistory> datas = new ArrayList<>();
    private OnItemMoreClickListener mOnClickListener;
    private boolean mIsShowMore = true;
    private int mAdapterType;
    private final int screenWidth;

    public ProgressMovieAdapter(Activity context, int adapterType) {
        this.context = context;
        this.mAdapterType = adapterType;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private void setHolder_SearHolder(final ProgressViewHolder holder, int position) {
        // The item is final so the click handlers created below refer to this entry.
        final WatchHistory item = datas.get(position);
        // Rating views are made visible first because holders are reused; an empty rate then hides
        // the layout again.
        holder.rateLayout.setVisibility(View.VISIBLE);
        holder.rateText.setVisibility(View.VISIBLE);
        holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (TextUtils.isEmpty(item.rate)) {
            holder.rateLayout.setVisibility(View.GONE);
        } else {
            if(item.rate.length() == 1){
                // Single-character rates get ".0", so "7" becomes "7.0". The change is written
                // back into the item, so later binds see three characters and leave it alone.
                item.rate = item.rate+".0";
            }
        }

        holder.rateText.setText(item.rate);

        holder.titleText.setText(item.title);
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        // Percent format with at most two decimals: playProgress 300 of totalPlayProgress 1200
        // gives 0.25, shown as 25%, and 1 of 3 shows as 33.33%.
        numberFormat.setMaximumFractionDigits(2);
        String playProgress;
        if (item.totalPlayProgress != 0) {
            playProgress = StringDecoder.getInstance().getString(743) + " " + numberFormat.format((float) item.playProgress / (float) item.totalPlayProgress);
        } else {
            // A zero total takes this branch, which also avoids dividing by zero, and shows a
            // fixed small percent.
            playProgress =  StringDecoder.getInstance().getString(743) + " " + "0.01%";
        }

        // Any exception while building the names line is swallowed, leaving the plain progress
        // text in place.
        try {
            if (item.videofrom == 2) {
                if (!TextUtils.isEmpty(item.sName) && !TextUtils.isEmpty(item.eName)) {
                    String sName = item.sName.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    // Only the text before the first colon of eName is kept before the replace.
                    String eName = item.eName.split(":")[0].replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    if (!TextUtils.isEmpty(sName) && sName.length() == 2) {
                        sName = sName.replace("", "");
                    }
                    if (!TextUtils.isEmpty(eName) && eName.length() == 2) {
                        eName = eName.replace("", "");

                    }

                    // For videofrom 2 with both names present, a names line is placed above the
                    // progress line.
                    playProgress = sName + " " + eName + "\n" + playProgress;
                }
            }
        } catch (Exception e) {

        }

        holder.statusText.setText(playProgress);

        ImageLoader.loadImage(ResourceUtils.getContext(), holder.posterImage, item.postUrl, R.drawable.i18insertion_conspired);
        holder.itemView.setOnClickListener((v) -> {

            // Repeated fast taps are dropped by ClickGuard before any screen opens.
            if (ClickGuard.isFastClick()) return;
            // videofrom 0 opens nothing, 3 opens the player, and any other value opens the detail
            // screen.
            if (item.videofrom != 0) {
                if (item.videofrom == 3) {
                    IntentRouter.openPlayer(context, item.movieId, "", "", 5, item.videofrom, item.title, 5, "", "", false);
                } else if (item.videofrom == 2) {
                    IntentRouter.openDetail(context,item.movieId, "", "", 5, item.videofrom, item.title, 4, "", "", false);
                } else {
                    IntentRouter.openDetail(context,item.movieId, "", "", 5, item.videofrom, item.title, 4, "", "", false);
                }
            }

        });

        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    // position is the bind-time index, not re-read at tap time, so it can be stale
                    // if rows moved without a rebind.
                    mOnClickListener.onClickMore(mAdapterType, item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike the hot word list, there is no cap on rows here.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ProgressViewHolder) {
            setHolder_SearHolder((ProgressViewHolder) viewHolder, i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.j6show_super, viewGroup, false);
        return new ProgressViewHolder(view);
    }

    /**
     * Replaces the contents in place without notifying, so callers must refresh the view; datas
     * must be non-null.
     */
    public void setDatas(List<WatchHistory> datas) {
        this.datas.clear();
        this.datas.addAll(datas);

    }

    public void setOnClickListener(OnItemMoreClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    private class ProgressViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout containerLayout;
        ImageView posterImage;
        TextView rateText, titleText, statusText;
        LinearLayout infoLayout, rateLayout;
        AppCompatImageView moreButton;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.dgmB);
            posterImage = itemView.findViewById(R.id.dHjZ);
            infoLayout = itemView.findViewById(R.id.ddjx);
            rateText = itemView.findViewById(R.id.dbQc);
            titleText = itemView.findViewById(R.id.ddTA);
            statusText = itemView.findViewById(R.id.dhiF);
            moreButton = itemView.findViewById(R.id.dAED);
            rateLayout = itemView.findViewById(R.id.debr);
            // Card width is a third of the screen after a fixed 160 px. On a 1080-px screen, (1080
            // - 160) / 3 = 306, and the height is 306 * 268 / 182 = 450 in integer math.
            int itemWidth = (screenWidth - 160) / 3;
            ViewGroup.LayoutParams param = containerLayout.getLayoutParams();
            param.width = itemWidth;
            param.height = (itemWidth * 268) / 182;
            containerLayout.setLayoutParams(param);
            ViewGroup.LayoutParams infoParams = infoLayout.getLayoutParams();
            infoParams.width = itemWidth;
            // The info area matches the card width and sizes its height to its text.
            infoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(infoParams);
        }
    }

    public interface OnItemMoreClickListener {
        /**
         * movieType receives the adapterType passed to the constructor.
         */
        void onClickMore(int movieType, WatchHistory iTaskInfo, int position);
    }
}
