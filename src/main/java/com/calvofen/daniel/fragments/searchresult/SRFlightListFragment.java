/*
 * Builds its list in onActivityCreated. The "title" argument goes to setTitle, and the
 * "flightlist" argument, a JSON array, is parsed into JCSR_Item rows for a
 * SearchResultListAdapter. onCreateView only inflates the layout and finds the RecyclerView, and
 * the adapter is made later from the activity. start redraws every row once the adapter exists.
 */
package com.calvofen.daniel.fragments.searchresult;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.SearchResultListAdapter;
import com.calvofen.daniel.modle.JCSR_Item;
import com.calvofen.daniel.utils.FjsonUtil;

import java.util.List;

/**
 * The aircraft of one result category ("flightlist", JSON) under its name ("title"); tapping a row
 * selects or unselects the aircraft.
 */
public class SRFlightListFragment extends SearchBaseFragment {
    private RecyclerView recyclerView;
    private SearchResultListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sr_flightlist, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.search_result_flightlist_recycler_view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs arguments to be set; without them getArguments returns null and this throws.
        setTitle(getArguments().getString("title"));
        adapter = new SearchResultListAdapter(getActivity());
        // If parsing yields null, the list stays empty.
        List<JCSR_Item> list = FjsonUtil.parseArray(getArguments().getString("flightlist"), JCSR_Item.class);
        if (list != null) {
            // Rows are added before setAdapter, so no notify is needed here.
            adapter.appendData(list, true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Called after setTitle, so the toolbar is set up once the title is known.
        setToolBar();
    }

    @Override
    public void start() {
        super.start();
        // Back from a detail, the rows show the selection made there.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
