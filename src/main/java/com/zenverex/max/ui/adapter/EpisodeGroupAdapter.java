/*
 * A BaseAdapter backing a spinner- or list-style picker: getItem returns the name string itself,
 * and each row shows one name. setGroups replaces the list and redraws at once.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenverex.max.R;

import java.util.ArrayList;
import java.util.List;

/** The names of a series' seasons or episode groups, for the season / group pick list. */
public class EpisodeGroupAdapter extends BaseAdapter {

    private final Context context;
    private List<String> groups = new ArrayList<>();

    public EpisodeGroupAdapter(Context context) {
        this.context = context;
    }

    public void setGroups(List<String> groups) {
        // A null list becomes an empty list, so getCount returns 0 instead of throwing.
        this.groups = groups == null ? new ArrayList<String>() : groups;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public String getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids are the positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Only its text is reset, so it must come from the same
        // layout.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_filter_option, parent, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(groups.get(position));
        return view;
    }
}
