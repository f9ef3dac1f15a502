/*
 * Lays out a flat list of movie entries as rows of up to three cards, with one RecyclerView item
 * per row. The seven-argument setDatas clears the rows, stores the list-level context used for
 * event reports and search navigation, and then hands off to the two-argument setDatas. That
 * method may append a "-100" entry and then splits the list into groups of three. onBindViewHolder
 * hands each slot of a row to dealWithView1, 2 or 3, which repeat the same logic on that slot's
 * views. Favorite taps go to saveFav, which writes to DownloadManager2, sets SpUtil flags, posts
 * an EventBus event and rebinds every row.
 */
package com.zenverex.max.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.MovieListBean;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.ui.activity.SearchActivity;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.DisplayConfig;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.ShareUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Each adapter position is one row. The row's holder carries three parallel sets of card views,
 * and a row's entries fill them in order.
 */
public class MovieRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Outer list holds the rows and each inner list holds up to three entries. The two-argument
     * setDatas only appends to it, so content is replaced only through the seven-argument form,
     * which clears it first.
     */
    private List<List<MovieListBean.DataBeanX.DataBean.Movies20Bean>> mDatas = new ArrayList<>();

    private Activity context;
    private LayoutInflater inflater;
    /**
     * Measured once in the constructor and read by the holder constructor, so a later change in
     * screen width is not picked up by existing holders.
     */
    private final int screenWidth;
    /**
     * These list-level values (tilte, mlistId, videoType, itemType, scename) stay null until the
     * seven-argument setDatas runs. They are forwarded unchanged to EventReporter and to the
     * SearchActivity launch from the "-100" tile.
     */
    private String tilte;
    private String mlistId;
    private String videoType;
    private String itemType;
    private String scename;
    /**
     * Fixed at construction and passed to every report and every SearchActivity launch from this
     * adapter.
     */
    private String tabName;

    public MovieRowAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        // Counts rows, not movies. For example, seven movies with the "-100" entry added make
        // eight entries, which form rows of 3, 3 and 2, so the count is 3.
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {



        // No override logic applies, so every row has the same view type and onCreateViewHolder
        // ignores viewType.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever returns a MovieViewHolder, so this check always passes for
        // holders made by this adapter.
        if (viewHolder instanceof MovieViewHolder){
            setHolder_SearHolder((MovieViewHolder) viewHolder, position);
        }


    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // The inflater is created on first use and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
            // Every row inflates the same layout with three card slots, attached to the parent
            // only for layout params.
            View view = inflater.inflate(R.layout.s12font_filter, viewGroup, false);
            viewHolder = new MovieViewHolder(view);
        return viewHolder;
    }


    /**
     * Binds one row. The position indexes mDatas directly, and the row's entry count (one to
     * three) decides how many slots become visible.
     */
    private void  setHolder_SearHolder(final MovieViewHolder holder, int poi) {
        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> data = mDatas.get(poi);

        // All three slot containers are hidden first because holders are recycled. A holder that
        // last showed three cards would otherwise keep stale third and second slots when bound to
        // a shorter row. For example, in a two-entry row only the first two containers are turned
        // back on.
        holder.moreLayout.setVisibility(View.GONE);
        holder.moreLayout2.setVisibility(View.GONE);
        holder.moreLayout3.setVisibility(View.GONE);

        // Index 0, 1 and 2 map to the first, second and third slot. The three-way chunking in
        // setDatas never produces more than three entries per row.
        for (int i = 0; i < data.size(); i++) {

            if (i == 0) {
                holder.moreLayout.setVisibility(View.VISIBLE);
                dealWithView1(holder, data.get(0));

            } else if (i == 1) {
                holder.moreLayout2.setVisibility(View.VISIBLE);
                dealWithView2(holder, data.get(1));

            } else if (i == 2) {
                holder.moreLayout3.setVisibility(View.VISIBLE);
                dealWithView3(holder, data.get(2));

            }
        }


    }


    /**
     * Fills the first slot in one of three ways: the "-100" tile, an open_type "1" entry that
     * opens a search page, or a regular movie with rating, badges and a favorite toggle.
     */
    private void dealWithView1(final MovieViewHolder holderView, final MovieListBean.DataBeanX.DataBean.Movies20Bean view) {

        String subValue = "";

        //id为"-100"的是"更多"入口
        if (TextUtils.equals(view.getId(), "-100")) {
            // Movie-specific views are hidden and only the more icon is shown. The return below
            // skips all later steps, so none of the entry's other fields are read, which matters
            // because the appended entry has only its id set.
            holderView.episodeLayout.setVisibility(View.GONE);
            holderView.titleText.setText("");
            holderView.rateText.setVisibility(View.GONE);
            holderView.rateLayout.setVisibility(View.GONE);
            holderView.countText.setVisibility(View.GONE);
            holderView.coverImage.setVisibility(View.GONE);
            holderView.moreIcon.setVisibility(View.VISIBLE);
            holderView.dubText.setText("");
            holderView.favButton.setVisibility(View.GONE);
            holderView.moreIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.z17controls_manual));
            holderView.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ClickGuard drops rapid repeat taps so the search page is not opened twice.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }

                    // Opens the search page with the list-level values stored by the
                    // seven-argument setDatas rather than anything from this entry.
                    SearchActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
            return;
        } else {
            // Undoes the tile state a recycled slot may still carry. The listener is removed and
            // moreLayout is made non-clickable so tapping this card no longer opens the list-level
            // search page.
            holderView.favButton.setVisibility(View.VISIBLE);
            holderView.coverImage.setVisibility(View.VISIBLE);
            holderView.moreIcon.setVisibility(View.GONE);
            holderView.moreLayout.setOnClickListener(null);
            holderView.moreLayout.setClickable(false);
        }


        holderView.titleText.setText(view.getTitle());


        holderView.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is loaded with the application context, with a placeholder drawable shown
        // until the image arrives.
        ImageLoader.load(ResourceUtils.getContext(), holderView.coverImage, view.getCover(), R.drawable.i18insertion_conspired);



        // open_type "1" entries show a count badge in place of the rating. Slot one attaches its
        // click handler to the whole itemView, while slots two and three attach theirs to their
        // cover image.
        if (TextUtils.equals(view.getOpen_type(), "1")) {
            holderView.rateText.setVisibility(View.GONE);
            holderView.countText.setTextColor(context.getResources().getColor(R.color.afz));
            holderView.countText.setBackground(context.getResources().getDrawable(R.drawable.i13menu_conclude));
            // The count is shown as the entry's cnts value, a space, and a decoded suffix string.
            holderView.countText.setText(view.getCnts() + " " + StringDecoder.getInstance().getString(740));
            holderView.countText.setTypeface(Typeface.DEFAULT);

            holderView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report uses action "6" with kind "5". The search page then opens with
                    // this entry's own id and title and mode "7".
                    EventReporter.report(tabName, "6", view.getId(), view.getTitle(), "5", scename, mlistId, tilte);


                    SearchActivity.startMyActivity(context, view.getId() + "", view.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), itemType, "7", false, tabName);


                }
            });
        } else {
            // Regular entries re-show the rate, badge and episode views, which the "-100" branch
            // may have hidden on a recycled holder.
            holderView.rateText.setVisibility(View.VISIBLE);
            holderView.rateLayout.setVisibility(View.VISIBLE);
            holderView.badgeLayout.setVisibility(View.VISIBLE);

            // A missing rate hides its layout. A single-character rate gains ".0", so "8" becomes
            // "8.0". Because setRate writes back into the bean, a later rebind sees length 3 and
            // does not append again.
            if (TextUtils.isEmpty(view.getRate())) {
                holderView.rateLayout.setVisibility(View.GONE);
            } else if (view.getRate().length() == 1) {
                view.setRate(view.getRate() + ".0");
            }

            holderView.rateText.setText(view.getRate());

            holderView.episodeLayout.setVisibility(View.VISIBLE);
            // New entries get a decoded prefix before ep_state and the aDs color. Others show
            // ep_state alone in aGL.
            if (TextUtils.equals(view.getNew_flag(), "1")) {
                holderView.episodeText.setText(StringDecoder.getInstance().getString(444) + " " + view.getEp_state());
                holderView.episodeText.setTextColor(ResourceUtils.getColor(R.color.aDs));
            } else {
                holderView.episodeText.setText(view.getEp_state());
                holderView.episodeText.setTextColor(ResourceUtils.getColor(R.color.aGL));
            }

            // subText's label is set once in the holder constructor, so binding only toggles its
            // visibility.
            if (TextUtils.equals(view.getSub(), "1")) {

                holderView.subText.setVisibility(View.VISIBLE);

            } else {
                holderView.subText.setVisibility(View.GONE);
            }

            // subValue stays empty unless dub is "1".
            if (TextUtils.equals(view.getDub(), "1")) {
                subValue = StringDecoder.getInstance().getString(796);
            }

            // INVISIBLE rather than GONE keeps the dub label's space, so neighbouring views do not
            // shift between entries.
            if (TextUtils.isEmpty(subValue)) {
                holderView.dubText.setVisibility(View.INVISIBLE);
            } else {
                holderView.dubText.setVisibility(View.VISIBLE);
                holderView.dubText.setText(subValue);
            }

            // At most one badge shows, and the first matching condition wins: the quality match,
            // then finished "0", then age_flag "1". Otherwise the badge is hidden.
            if (TextUtils.equals(view.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holderView.qualityText.setText(StringDecoder.getInstance().getString(983));
                holderView.qualityText.setBackground(ResourceUtils.getDrawable(R.drawable.q25control_password));
                holderView.qualityText.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(view.finished) && TextUtils.equals(view.finished,"0")) {
                //连载
                holderView.qualityText.setText(StringDecoder.getInstance().getString(1395));
                holderView.qualityText.setBackground(ResourceUtils.getDrawable(R.drawable.y24service_comments));
                holderView.qualityText.setVisibility(View.VISIBLE);

            } else if (TextUtils.equals(view.getAge_flag(), "1")) {
                holderView.qualityText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                holderView.qualityText.setBackground(ResourceUtils.getDrawable(R.drawable.e11corrals_showing));
                holderView.qualityText.setVisibility(View.VISIBLE);
            } else {
                holderView.qualityText.setVisibility(View.GONE);
            }

            // The lookup key is the id, the same decoded segment and "3", matching the movieId
            // that saveFav builds. Tag 1 marks a stored favorite and tag 2 a non-favorite, and
            // saveFav compares this bind-time tag with the store's current state.
            if (DownloadManager2.getInstance().isFavorite(view.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {

                holderView.favButton.setMyImageDrawable(249);
                holderView.favButton.setTag(1);
            } else {
                holderView.favButton.setMyImageDrawable(248);
                holderView.favButton.setTag(2);
            }

            // A tap is guarded against repeats, reports kind "20", then opens the detail screen
            // for this entry's id and title.
            holderView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ClickGuard.isFastClick()) {
                        return;
                    }


                    EventReporter.report(tabName, "6", view.getId(), view.getTitle(), "20", scename, mlistId, tilte);
                    IntentRouter.openVideoDetail(context, view.getId() + "", "", "", 9, 1, view.getTitle(), 5, "", "", false);
                }
            });

            // The tag is read at tap time and reflects the state from the last bind, since only
            // notifyDataSetChanged rebinds it.
            holderView.favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveFav((Integer) holderView.favButton.getTag(), view);
                }
            });
        }

    }



    /**
     * Same rules as slot one, applied to the second slot's views.
     */
    private void dealWithView2(final MovieViewHolder holderView, final MovieListBean.DataBeanX.DataBean.Movies20Bean view) {

        String subValue = "";

        // "-100" tile for the second slot. The return below stops the rest of the binding.
        if (TextUtils.equals(view.getId(), "-100")) {
            holderView.episodeLayout2.setVisibility(View.GONE);
            holderView.titleText2.setText("");
            holderView.rateText2.setVisibility(View.GONE);
            holderView.rateLayout2.setVisibility(View.GONE);
            holderView.countText2.setVisibility(View.GONE);
            holderView.coverImage2.setVisibility(View.GONE);
            holderView.moreIcon2.setVisibility(View.VISIBLE);
            holderView.dubText2.setText("");
            holderView.favButton2.setVisibility(View.GONE);
            holderView.moreIcon2.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.z17controls_manual));
            holderView.moreLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    SearchActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
            return;
        } else {
            // Only the favorite button, cover and more icon are restored here. The rate and
            // episode layouts come back in the regular-entry branch further down.
            holderView.favButton2.setVisibility(View.VISIBLE);
            holderView.coverImage2.setVisibility(View.VISIBLE);
            holderView.moreIcon2.setVisibility(View.GONE);
        }

        holderView.titleText2.setText(view.getTitle());



        holderView.coverImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(ResourceUtils.getContext(), holderView.coverImage2, view.getCover(), R.drawable.i18insertion_conspired);

        if (TextUtils.equals(view.getOpen_type(), "1")) {
            holderView.rateText2.setVisibility(View.GONE);
            holderView.countText2.setTextColor(context.getResources().getColor(R.color.afz));
            holderView.countText2.setBackground(context.getResources().getDrawable(R.drawable.i13menu_conclude));
            holderView.countText2.setText(view.getCnts() + " " + StringDecoder.getInstance().getString(740));
            holderView.countText2.setTypeface(Typeface.DEFAULT);

            // itemView spans all three slots, so this slot's handler sits on its own cover image.
            holderView.coverImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.report(tabName, "6", view.getId(), view.getTitle(), "5", scename, mlistId, tilte);


                    SearchActivity.startMyActivity(context, view.getId() + "", view.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), itemType, "7", false, tabName);

                }
            });
        } else {
            holderView.rateText2.setVisibility(View.VISIBLE);
            holderView.rateLayout2.setVisibility(View.VISIBLE);
            holderView.badgeLayout2.setVisibility(View.VISIBLE);

            // Same rate rule as slot one: empty hides the layout, and "7" becomes "7.0" in the
            // bean itself.
            if (TextUtils.isEmpty(view.getRate())) {
                holderView.rateLayout2.setVisibility(View.GONE);
            } else if (view.getRate().length() == 1) {
                view.setRate(view.getRate() + ".0");
            }

            holderView.rateText2.setText(view.getRate());

            holderView.episodeLayout2.setVisibility(View.VISIBLE);
            if (TextUtils.equals(view.getNew_flag(), "1")) {
                holderView.episodeText2.setText(StringDecoder.getInstance().getString(444) + " " + view.getEp_state());
                holderView.episodeText2.setTextColor(ResourceUtils.getColor(R.color.aDs));
            } else {
                holderView.episodeText2.setText(view.getEp_state());
                holderView.episodeText2.setTextColor(ResourceUtils.getColor(R.color.aGL));
            }

            if (TextUtils.equals(view.getSub(), "1")) {

                holderView.subText2.setVisibility(View.VISIBLE);

            } else {
                holderView.subText2.setVisibility(View.GONE);
            }

            if (TextUtils.equals(view.getDub(), "1")) {
                subValue = StringDecoder.getInstance().getString(796);
            }

            if (TextUtils.isEmpty(subValue)) {
                holderView.dubText2.setVisibility(View.INVISIBLE);
            } else {
                holderView.dubText2.setVisibility(View.VISIBLE);
                holderView.dubText2.setText(subValue);
            }

            // Same badge precedence as the first slot, applied to qualityText2.
            if (TextUtils.equals(view.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holderView.qualityText2.setText(StringDecoder.getInstance().getString(983));
                holderView.qualityText2.setBackground(ResourceUtils.getDrawable(R.drawable.q25control_password));
                holderView.qualityText2.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(view.finished) && TextUtils.equals(view.finished,"0")) {
                //连载
                holderView.qualityText2.setText(StringDecoder.getInstance().getString(1395));
                holderView.qualityText2.setBackground(ResourceUtils.getDrawable(R.drawable.y24service_comments));
                holderView.qualityText2.setVisibility(View.VISIBLE);

            } else if (TextUtils.equals(view.getAge_flag(), "1")) {
                holderView.qualityText2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                holderView.qualityText2.setBackground(ResourceUtils.getDrawable(R.drawable.e11corrals_showing));
                holderView.qualityText2.setVisibility(View.VISIBLE);
            } else {
                holderView.qualityText2.setVisibility(View.GONE);
            }

            // Tag 1 or 2 records the favorite state seen at bind time for saveFav to compare
            // against.
            if (DownloadManager2.getInstance().isFavorite(view.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                holderView.favButton2.setMyImageDrawable(249);
                holderView.favButton2.setTag(1);
            } else {
                holderView.favButton2.setMyImageDrawable(248);
                holderView.favButton2.setTag(2);
            }

            // This replaces the open_type "1" handler that a recycled cover may still hold. The
            // tap is guarded, reported with kind "20", then opens the detail screen.
            holderView.coverImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    EventReporter.report(tabName, "6", view.getId(), view.getTitle(), "20", scename, mlistId, tilte);
                    IntentRouter.openVideoDetail(context, view.getId() + "", "", "", 9, 1, view.getTitle(), 5, "", "", false);


                }
            });

            // Passes this slot's own tag and bean, so each of the three favorite buttons acts on
            // its own entry.
            holderView.favButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveFav((Integer) holderView.favButton2.getTag(), view);
                }
            });
        }

    }

    /**
     * Same rules as slot one, applied to the third slot's views.
     */
    private void dealWithView3(final MovieViewHolder holderView, final MovieListBean.DataBeanX.DataBean.Movies20Bean view) {

        String subValue = "";

        // "-100" tile for the third slot. In a row of three this is the usual place for the
        // appended entry. For example, five movies plus the entry fill two full rows, and it lands
        // here in row two.
        if (TextUtils.equals(view.getId(), "-100")) {
            holderView.episodeLayout3.setVisibility(View.GONE);
            holderView.titleText3.setText("");
            holderView.rateText3.setVisibility(View.GONE);
            holderView.rateLayout3.setVisibility(View.GONE);
            holderView.countText3.setVisibility(View.GONE);
            holderView.coverImage3.setVisibility(View.GONE);
            holderView.dubText3.setText("");
            holderView.favButton3.setVisibility(View.GONE);
            holderView.moreIcon3.setVisibility(View.VISIBLE);
            holderView.moreIcon3.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.z17controls_manual));
            holderView.moreLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    SearchActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
            return;
        } else {
            holderView.favButton3.setVisibility(View.VISIBLE);
            holderView.coverImage3.setVisibility(View.VISIBLE);
            holderView.moreIcon3.setVisibility(View.GONE);
        }

        holderView.titleText3.setText(view.getTitle());



        holderView.coverImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(ResourceUtils.getContext(), holderView.coverImage3, view.getCover(), R.drawable.i18insertion_conspired);

        // open_type "1" entry in slot three. Its handler goes on coverImage3 and opens the search
        // page in mode "7".
        if (TextUtils.equals(view.getOpen_type(), "1")) {
            holderView.rateText3.setVisibility(View.GONE);
            holderView.countText3.setTextColor(context.getResources().getColor(R.color.afz));
            holderView.countText3.setBackground(context.getResources().getDrawable(R.drawable.i13menu_conclude));
            holderView.countText3.setText(view.getCnts() + " " + StringDecoder.getInstance().getString(740));
            holderView.countText3.setTypeface(Typeface.DEFAULT);

            holderView.coverImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.report(tabName, "6", view.getId(), view.getTitle(), "5", scename, mlistId, tilte);


                    SearchActivity.startMyActivity(context, view.getId() + "", view.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), itemType, "7", false, tabName);


                }
            });
        } else {
            holderView.rateText3.setVisibility(View.VISIBLE);
            holderView.rateLayout3.setVisibility(View.VISIBLE);
            holderView.badgeLayout3.setVisibility(View.VISIBLE);

            // An empty rate hides rateLayout3, and a one-character rate is padded with ".0" in the
            // bean.
            if (TextUtils.isEmpty(view.getRate())) {
                holderView.rateLayout3.setVisibility(View.GONE);
            } else if (view.getRate().length() == 1) {
                view.setRate(view.getRate() + ".0");
            }

            holderView.rateText3.setText(view.getRate());

            holderView.episodeLayout3.setVisibility(View.VISIBLE);
            if (TextUtils.equals(view.getNew_flag(), "1")) {
                holderView.episodeText3.setText(StringDecoder.getInstance().getString(444) + " " + view.getEp_state());
                holderView.episodeText3.setTextColor(ResourceUtils.getColor(R.color.aDs));
            } else {
                holderView.episodeText3.setText(view.getEp_state());
                holderView.episodeText3.setTextColor(ResourceUtils.getColor(R.color.aGL));
            }

            if (TextUtils.equals(view.getSub(), "1")) {

                holderView.subText3.setVisibility(View.VISIBLE);

            } else {
                holderView.subText3.setVisibility(View.GONE);
            }

            if (TextUtils.equals(view.getDub(), "1")) {
                subValue = StringDecoder.getInstance().getString(796);
            }

            if (TextUtils.isEmpty(subValue)) {
                holderView.dubText3.setVisibility(View.INVISIBLE);
            } else {
                holderView.dubText3.setVisibility(View.VISIBLE);
                holderView.dubText3.setText(subValue);
            }

            // One badge at most, chosen in the same order as the other slots.
            if (TextUtils.equals(view.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holderView.qualityText3.setText(StringDecoder.getInstance().getString(983));
                holderView.qualityText3.setBackground(ResourceUtils.getDrawable(R.drawable.q25control_password));
                holderView.qualityText3.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(view.finished) && TextUtils.equals(view.finished,"0")) {
                //连载
                holderView.qualityText3.setText(StringDecoder.getInstance().getString(1395));
                holderView.qualityText3.setBackground(ResourceUtils.getDrawable(R.drawable.y24service_comments));
                holderView.qualityText3.setVisibility(View.VISIBLE);

            } else if (TextUtils.equals(view.getAge_flag(), "1")) {
                holderView.qualityText3.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                holderView.qualityText3.setBackground(ResourceUtils.getDrawable(R.drawable.e11corrals_showing));
                holderView.qualityText3.setVisibility(View.VISIBLE);
            } else {
                holderView.qualityText3.setVisibility(View.GONE);
            }

            // Favorite state is read from DownloadManager2 with the same key pattern used for
            // saving.
            if (DownloadManager2.getInstance().isFavorite(view.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                holderView.favButton3.setMyImageDrawable(249);
                holderView.favButton3.setTag(1);
            } else {
                holderView.favButton3.setMyImageDrawable(248);
                holderView.favButton3.setTag(2);
            }

            // The tap is guarded against repeats, reported, then routed to the detail screen.
            holderView.coverImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    EventReporter.report(tabName, "6", view.getId(), view.getTitle(), "20", scename, mlistId, tilte);
                    IntentRouter.openVideoDetail(context, view.getId() + "", "", "", 9, 1, view.getTitle(), 5, "", "", false);



                }
            });

            // Passes this slot's own tag and bean to saveFav.
            holderView.favButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveFav((Integer) holderView.favButton3.getTag(), view);
                }
            });
        }

    }



    /**
     * Shares a link built from the entry id and title with type 3. The position argument is not
     * read.
     */
    private void goShare(int position, MovieListBean.DataBeanX.DataBean.Movies20Bean view) {
        ShareUtils.shareLink(context, StringDecoder.decode(new byte[]{}, new byte[]{}), view.getId(),
                view.getTitle(), 3);
    }

    /**
     * Appends rows and does not clear them, and it does not notify the RecyclerView, so the caller
     * must refresh. A null or empty list adds nothing. The "-100" entry is added to the caller's
     * own list, not a copy.
     */
    public void setDatas(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> mDatas, boolean more) {
        if (mDatas != null && mDatas.size() > 0) {

            //末尾追加id为"-100"的"更多"入口
            if (more && mDatas.size() > 4 && !TextUtils.equals(mDatas.get(mDatas.size() - 1).getId(), "-100")) {
                // Only the id is set. Binding returns before any other field of this bean is read.
                MovieListBean.DataBeanX.DataBean.Movies20Bean bean = new MovieListBean.DataBeanX.DataBean.Movies20Bean();
                bean.setId("-100");
                mDatas.add(bean);
            }

            //每三个一行
            List<MovieListBean.DataBeanX.DataBean.Movies20Bean> curList = null;
            // Every index divisible by three starts a new row, so curList is always created at i =
            // 0 before its first use. For example, eight entries give rows at i = 0, 3 and 6
            // holding 3, 3 and 2 entries.
            for (int i = 0; i < mDatas.size(); i++) {
                if (i % 3 == 0) {
                    curList = new ArrayList<>();
                    this.mDatas.add(curList);

                }

                curList.add(mDatas.get(i));
            }


        }
    }

    /**
     * Non-static so its constructor can read screenWidth. Fields come in three parallel sets
     * (unsuffixed, 2 and 3), one set per card slot in the row.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout cardLayout;
        ImageView coverImage;
        RelativeLayout episodeLayout;
        TextView rateText;
        TextView countText;
        RelativeLayout moreLayout;
        LinearLayout rateLayout;
        TextView episodeText;
        TextView titleText;
        TextView subText;
        TextView qualityText;
        RelativeLayout badgeLayout;
        IconView moreIcon;
        IconView favButton;
        TextView dubText;


        RelativeLayout cardLayout2;
        ImageView coverImage2;
        RelativeLayout episodeLayout2;
        TextView rateText2;
        TextView countText2;
        RelativeLayout moreLayout2;
        LinearLayout rateLayout2;
        TextView episodeText2;
        TextView titleText2;
        TextView subText2;
        TextView qualityText2;
        RelativeLayout badgeLayout2;
        IconView moreIcon2;
        TextView dubText2;
        IconView favButton2;


        RelativeLayout cardLayout3;
        ImageView coverImage3;
        RelativeLayout episodeLayout3;
        TextView rateText3;
        TextView countText3;
        RelativeLayout moreLayout3;
        LinearLayout rateLayout3;
        TextView episodeText3;
        TextView titleText3;
        TextView subText3;
        TextView qualityText3;
        RelativeLayout badgeLayout3;
        IconView moreIcon3;
        TextView dubText3;
        IconView favButton3;


        public MovieViewHolder(View itemView) {
            super(itemView);

            // Views for the first slot. The second and third slots are looked up the same way
            // below under their own ids.
            cardLayout = itemView.findViewById(R.id.dgmB);
            coverImage = itemView.findViewById(R.id.dHjZ);
            episodeLayout = itemView.findViewById(R.id.daVs);
            rateText = itemView.findViewById(R.id.dbQc);
            countText = itemView.findViewById(R.id.dhiF);
            moreLayout = itemView.findViewById(R.id.ddjx);
            rateLayout = itemView.findViewById(R.id.debr);
            episodeText = itemView.findViewById(R.id.dBAM);
            titleText = itemView.findViewById(R.id.ddTA);
            subText = itemView.findViewById(R.id.dcoj);
            qualityText = itemView.findViewById(R.id.dGTE);
            badgeLayout = itemView.findViewById(R.id.dakg);
            moreIcon = itemView.findViewById(R.id.dcEh);
            dubText = itemView.findViewById(R.id.dGtM);
            favButton = itemView.findViewById(R.id.dhdl);

            int imgWidth = (screenWidth - 180) / 3;
            ViewGroup.LayoutParams cardLayoutParams = cardLayout.getLayoutParams();
            // Card size comes from the DisplayConfig singleton, not from the screen width measured
            // here. The more layout uses the same width and matches its parent's height, so the
            // tile fills the card slot.
            cardLayoutParams.width = DisplayConfig.getInstance().cardWidth;
            cardLayoutParams.height = DisplayConfig.getInstance().cardHeight;

            cardLayout.setLayoutParams(cardLayoutParams);

            ViewGroup.LayoutParams moreLayoutParams = moreLayout.getLayoutParams();
            moreLayoutParams.width = DisplayConfig.getInstance().cardWidth;
            moreLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            moreLayout.setLayoutParams(moreLayoutParams);

            cardLayout2 = itemView.findViewById(R.id.dEAw);
            coverImage2 = itemView.findViewById(R.id.dbiq);
            episodeLayout2 = itemView.findViewById(R.id.dawk);
            rateText2 = itemView.findViewById(R.id.dBmD);
            countText2 = itemView.findViewById(R.id.dhHE);
            moreLayout2 = itemView.findViewById(R.id.dAFB);
            rateLayout2 = itemView.findViewById(R.id.dEgb);
            episodeText2 = itemView.findViewById(R.id.dBeL);
            titleText2 = itemView.findViewById(R.id.dHGU);
            subText2 = itemView.findViewById(R.id.dcOA);
            qualityText2 = itemView.findViewById(R.id.dbKn);
            badgeLayout2 = itemView.findViewById(R.id.deGV);
            moreIcon2 = itemView.findViewById(R.id.dGRn);
            dubText2 = itemView.findViewById(R.id.dGSN);
            favButton2 = itemView.findViewById(R.id.dAdc);

            // Same sizing applied to the second slot.
            ViewGroup.LayoutParams cardLayoutParams2 = cardLayout2.getLayoutParams();
            cardLayoutParams2.width = DisplayConfig.getInstance().cardWidth;
            cardLayoutParams2.height = DisplayConfig.getInstance().cardHeight;

            cardLayout2.setLayoutParams(cardLayoutParams2);

            ViewGroup.LayoutParams moreLayoutParams2 = moreLayout2.getLayoutParams();
            moreLayoutParams2.width = DisplayConfig.getInstance().cardWidth;
            moreLayoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            moreLayout2.setLayoutParams(moreLayoutParams2);


            cardLayout3 = itemView.findViewById(R.id.dEat);
            coverImage3 = itemView.findViewById(R.id.dbiK);
            episodeLayout3 = itemView.findViewById(R.id.daWI);
            rateText3 = itemView.findViewById(R.id.dBll);
            countText3 = itemView.findViewById(R.id.dhhk);
            moreLayout3 = itemView.findViewById(R.id.dAFY);
            rateLayout3 = itemView.findViewById(R.id.dEFu);
            episodeText3 = itemView.findViewById(R.id.dBeV);
            titleText3 = itemView.findViewById(R.id.dHgq);
            subText3 = itemView.findViewById(R.id.dcOV);
            qualityText3 = itemView.findViewById(R.id.dbKv);
            badgeLayout3 = itemView.findViewById(R.id.deGW);
            moreIcon3 = itemView.findViewById(R.id.dGsf);
            dubText3 = itemView.findViewById(R.id.dGSG);
            favButton3 = itemView.findViewById(R.id.dAdu);

            // Same sizing applied to the third slot.
            ViewGroup.LayoutParams cardLayoutParams3 = cardLayout3.getLayoutParams();
            cardLayoutParams3.width = DisplayConfig.getInstance().cardWidth;
            cardLayoutParams3.height = DisplayConfig.getInstance().cardHeight;

            cardLayout3.setLayoutParams(cardLayoutParams3);

            ViewGroup.LayoutParams moreLayoutParams3 = moreLayout3.getLayoutParams();
            moreLayoutParams3.width = DisplayConfig.getInstance().cardWidth;
            moreLayoutParams3.height = ViewGroup.LayoutParams.MATCH_PARENT;
            moreLayout3.setLayoutParams(moreLayoutParams3);



            // The sub label text never changes per entry, so it is set once here and binding only
            // shows or hides it.
            subText.setText(StringDecoder.getInstance().getString(804));
            subText2.setText(StringDecoder.getInstance().getString(804));
            subText3.setText(StringDecoder.getInstance().getString(804));

        }
    }

    /**
     * Entry point for a new list: the rows are cleared, the list-level context is stored for
     * reports and search launches, and then the entries are chunked. tabName is untouched, and the
     * caller still has to notify the adapter.
     */
    public void setDatas(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> mDatas, boolean more, String tilte, String mlistId, String videoType, String itemType, String scename) {

        this.mDatas.clear();

        this.tilte = tilte;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.scename = scename;
        this.itemType = itemType;

        this.setDatas(mDatas, more);
    }

    /**
     * favClickState is the tag from bind time: 1 means the entry was shown as a favorite, 2 means
     * it was not. When the store's current state disagrees with what the user saw, the method only
     * shows a toast, reports and rebinds. Otherwise it writes through DownloadManager2.
     */
    private void saveFav(int favClickState, MovieListBean.DataBeanX.DataBean.Movies20Bean bean) {

        try {
            boolean favOk = DownloadManager2.getInstance().isFavorite(bean.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3");
            if (favOk) {
                // The store already holds a favorite but the icon showed none, so the entry is
                // reported as added ("23") without a write, and the rebind fixes the icon.
                if (favClickState == 2) {
                    ToastUtil.show(StringDecoder.getInstance().getString(762), favOk);
                    this.notifyDataSetChanged();
                    EventReporter.report(tabName, "23", bean.getId(), bean.getTitle(), "20", scename, mlistId, tilte);
                    return;
                }
            } else {
                // The icon showed a favorite but the store has none, so the result is reported as
                // "24" without a write.
                if (favClickState == 1) {
                    ToastUtil.show(StringDecoder.getInstance().getString(1403), favOk);
                    this.notifyDataSetChanged();
                    EventReporter.report(tabName, "24", bean.getId(), bean.getTitle(), "20", scename, mlistId, tilte);
                    return;
                }
            }


            // videofrom 3 is appended to the id the same way the bind-time lookup key is built, so
            // isFavorite below checks the entry just written.
            FavoriteBean favoriteBean = new FavoriteBean();
            favoriteBean.videofrom = 3;
            favoriteBean.movieId = bean.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + favoriteBean.videofrom;
            favoriteBean.postUrl = bean.getCover();
            favoriteBean.title = bean.getTitle();
            favoriteBean.sub = bean.getSub();
            favoriteBean.dub = bean.getDub();
            favoriteBean.quality = bean.getQuality();
            favoriteBean.age = bean.getAge_flag();
            favoriteBean.finished = bean.finished;
            favoriteBean.ep = bean.getEp_state();

            // The outcome is read back from isFavorite after saving, not assumed. The toast and
            // report then follow the stored state: "23" when it is a favorite, "24" when it is
            // not.
            DownloadManager2.getInstance().saveFavorite(favoriteBean, false, false);
            favOk = DownloadManager2.getInstance().isFavorite(favoriteBean.movieId);
            if (favOk) {
                // Both SpUtil flags and the EventBus post are set only when the entry ends up
                // stored as a favorite.
                SpUtil.putBoolean(ResourceUtils.getContext(),StringConstants.KEY_FAVORITE_CHANGED,true);
                SpUtil.putBoolean(ResourceUtils.getContext(),StringConstants.KEY_FAVORITE_LIST_CHANGED,true);
                EventBus.getInstance().post(StringConstants.EVENT_FAVORITE_CHANGED);
                //收藏成功
                ToastUtil.show(StringDecoder.getInstance().getString(762), favOk);
                EventReporter.report(tabName, "23", bean.getId(), bean.getTitle(), "20", scename, mlistId, tilte);

            } else {
                ToastUtil.show(StringDecoder.getInstance().getString(1403), favOk);
                EventReporter.report(tabName, "24", bean.getId(), bean.getTitle(), "20", scename, mlistId, tilte);
            }

            // Rebinds every row so the favorite icons and their 1/2 tags are refreshed from the
            // store.
            this.notifyDataSetChanged();


        } catch (Exception e) {
        }
    }
}
