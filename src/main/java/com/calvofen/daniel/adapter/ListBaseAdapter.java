package com.calvofen.daniel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows in list and leaves drawing a row to getMyView.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
    protected List<T> list = new ArrayList<T>();
    protected LayoutInflater inflater;

    public ListBaseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * With clean set, the old rows go first, so an empty or null list leaves the adapter empty.
     */
    public void appendData(List<T> list, boolean clean) {
        if (clean)
            this.list.clear();
        if (list != null)
            this.list.addAll(list);
    }

    public void clear() {
        list.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getMyView(position, convertView, parent);
    }

    public abstract View getMyView(int position, View convertView, ViewGroup parent);
}
