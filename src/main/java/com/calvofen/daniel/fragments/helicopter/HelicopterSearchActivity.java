/*
 * Lets the user pick a country or province for the route list. It reads the HelicopterSearchEvent
 * passed in the intent, hands it to HelicopterSearchAdapter, and forwards every change of the
 * search text to the adapter's keyword search. It registers on EventBus in init and finishes as
 * soon as any HelicopterSearchEvent is posted, which is the same event type the route fragment
 * handles.
 */
package com.calvofen.daniel.fragments.helicopter;

import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.HelicopterSearchAdapter;
import com.calvofen.daniel.base.BaseSearchActivity;
import com.calvofen.daniel.event.HelicopterSearchEvent;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.widgets.PinnedSectionListView;

import de.greenrobot.event.EventBus;

public class HelicopterSearchActivity extends BaseSearchActivity {
	/**
	 * Intent key shared with the route fragment, which stores the event under it.
	 */
	public static final String EXTRA_EVENT = "event";
	@Bind(R.id.list)
	PinnedSectionListView  listView;
	private HelicopterSearchAdapter adapter;

	@Override
	protected int setToolBarTitle() {
		return R.string.helicopter_search;
	}

	@Override
	protected View initView() {
		View view = View.inflate(getApplicationContext(), R.layout.activity_helicopter_search, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void init() {
		// Registered here before the adapter exists, and unregistered in onDestroy.
		EventBus.getDefault().register(this);
		setToolbarText(Resource.getString(R.string.search));

		// mIntent comes from the base class; the extra is the serialized event built in the
		// fragment's toSearchActivity.
		event = (HelicopterSearchEvent) mIntent.getSerializableExtra(EXTRA_EVENT);

		adapter = new HelicopterSearchAdapter(this, event);

		listView.setAdapter(adapter);
	}

	private HelicopterSearchEvent event;

	@Override
	protected void onMenuExpand(MenuItem item) {
	}

	@Override
	protected void onMenuCollapse(MenuItem item) {
	}

	@Override
	protected void onSearchTextChange(String newText) {
		// Each text change is sent straight to the adapter, with no delay or minimum length.
		adapter.searchByKeyWords(newText);
	}

	@SuppressWarnings("unused") //heli search event
	public void onEventMainThread(HelicopterSearchEvent event) {
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
