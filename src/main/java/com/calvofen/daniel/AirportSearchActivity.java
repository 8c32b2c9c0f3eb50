/*
 * Shows an airport picker. On start it lists airports stored in the local database as recent
 * choices. While the toolbar search view is expanded, typed text becomes delayed remote queries
 * whose results fill the list. Each keystroke removes the pending message before posting a new one
 * one second later, so only the last pause triggers a request, and every list change goes through
 * reloadAirportList to refresh rows and the empty-state layout. The event and preselected airport
 * from the starting intent are handed to the adapter.
 */
package com.calvofen.daniel;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.adapter.AirportSearchAdapter;
import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.controller.AirportSearchController;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.db.SqliteUtils;
import com.calvofen.daniel.event.AirportSearchEvent;
import com.calvofen.daniel.modle.AirportBean;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.widgets.DividerItemDecoration;

import java.util.List;

/**
 * 机场查询页面
 */
public class AirportSearchActivity extends BaseActivity {

    @Bind(R.id.airport_search_toolbar)
    Toolbar airport_search_toolbar;

    @Bind(R.id.airport_search_tv)
    TextView airport_search_tv;

    @Bind(R.id.airport_search_rv)
    RecyclerView airport_search_rv;

    @Bind(R.id.airport_search_tv_remove_all_recent)
    TextView airport_search_tv_remove_all_recent;


    @Bind(R.id.jetcharter_ariport_search_ll)
    LinearLayout jetcharter_ariport_search_ll;

    /**
     * Built in onCreate only when an intent is present; the list setup and the search, clear and
     * refresh code below call it directly.
     */
    private AirportSearchAdapter adapter;
    private AirportSearchController controller;

    /**
     * Created with the looper of the thread constructing the activity; only messages with what ==
     * 1 are acted on, and they carry the trimmed query text in obj.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                LogUtils.i("query airport");
                String query = (String) msg.obj;
                StringBuilder sb = new StringBuilder();
                // The query is appended URL-encoded, e.g. "lon" becomes "?text=lon".
                sb.append("?text=").append(Uri.encode(query));
                controller.cancel();
                controller.getAirportList(sb.toString(),
                        new BaseController.CallBack<List<AirportBean>>() {
                            @Override
                            public void callback(List<AirportBean> object,
                                                 String errorMsg) {

                                // errorMsg is not read; the returned list goes to the adapter with
                                // the same true flag used for cached airports, then the view is
                                // refreshed.
                                adapter.appendData(object, true);
                                reloadAirportList();
                            }
                        });
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_search);
        ButterKnife.bind(this);
        // The intent supplies an AirportSearchEvent under "event" and an AirportBean under
        // "selected"; an absent extra reaches the adapter as null.
        final Intent intent = getIntent();
        //事件
        if (null != intent) {
            AirportSearchEvent event = (AirportSearchEvent) intent
                    .getSerializableExtra("event");
            adapter = new AirportSearchAdapter(event, this);

            AirportBean selected = (AirportBean) intent
                    .getSerializableExtra("selected");
            adapter.selectedBean = selected;
        }

        // One controller serves every query from this screen, and onDestroy calls cancleAll on it.
        controller = new AirportSearchController(getClass().getName());

        //标题栏
        airport_search_toolbar.setTitle(R.string.airportsearch_title);
        this.setToolbarText(Resource.getString(R.string.airportsearch_title));
        this.setToolbarBackgroundColor();
        airport_search_toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(airport_search_toolbar);
        airport_search_toolbar.setNavigationIcon(R.mipmap.back);
        airport_search_toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The RecyclerView is configured only if an adapter was built, that is, only when an
        // intent was present.
        if (null != adapter) {
            airport_search_rv.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(
                    airport_search_rv.getContext());
            airport_search_rv.addItemDecoration(new DividerItemDecoration(
                    getResources().getDrawable(R.drawable.divider)));
            airport_search_rv.setLayoutManager(llm);
            airport_search_rv.setAdapter(adapter);

            // Fills the list with stored recent airports so something shows before any search.
            readCachedAirport();
        }
    }

    /**
     * Deletes every stored airport and empties the adapter; if the adapter then reports zero
     * items, reloadAirportList shows the empty-state layout and hides the remove-all link.
     */
    @OnClick(R.id.airport_search_tv_remove_all_recent)
    public void clearClick(View v) {
        SqliteUtils.getInstance(this).deleteAllAirport();
        adapter.clear();
        reloadAirportList();
    }

    private void readCachedAirport() {

        List<AirportBean> list = SqliteUtils.getInstance(this)
                .findAllAirports();
        adapter.appendData(list, true);
        reloadAirportList();
        // Must come after reloadAirportList, which always hides the remove-all link; here the link
        // is shown again when at least one cached airport was loaded.
        airport_search_tv_remove_all_recent
                .setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE
                        : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_airport_search, menu);
        final MenuItem menuItem = menu
                .findItem(R.id.airportsearch_action_search);
        final SearchView searchView = (SearchView) MenuItemCompat
                .getActionView(menuItem);

        SearchView.SearchAutoComplete mCompleteTextView = (SearchView.SearchAutoComplete) searchView
                .findViewById(R.id.search_src_text);
        // Sets the typed text in the search field to white.
        mCompleteTextView.setTextColor(Color.WHITE);
        LogUtils.d("Tag", "menu create");
        // Collapsing the search restores the "recent" header and reloads cached airports, while
        // expanding only relabels the header and keeps the current list until a query returns.
        // Returning true lets both transitions proceed.
        MenuItemCompat.setOnActionExpandListener(menuItem,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        airport_search_tv
                                .setText(R.string.airportsearch_recent);
                        readCachedAirport();
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        airport_search_tv
                                .setText(R.string.searchairport_searchresult);
                        return true;
                    }
                });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Null or empty text does nothing, so a pending query is kept and the list is
                // untouched. Otherwise the text is trimmed first. "  " trims to length 0, cancels
                // any pending query and clears the list. "a" cancels the pending query but leaves
                // the list. "lo" or longer schedules a query.
                if (!TextUtils.isEmpty(newText)) {
                    newText = newText.trim();
                    if (newText.length() < 2) {
                        handler.removeCallbacksAndMessages(null);
                        if (newText.length() == 0) {
                            adapter.clear();
                            reloadAirportList();
                            return false;
                        } else {
                            return false;
                        }
                    }
                    // 延迟查询，输入变化时取消之前的请求
                    handler.removeCallbacksAndMessages(null);
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = newText;
                    // Sent after 1000 ms. Because each keystroke first removes the previous
                    // message, typing "lo", "lon", "lond" quickly yields a single query for
                    // "lond".
                    handler.sendMessageDelayed(msg, 1000);
                }

                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only drops focus from the search field; the query itself is left to
                // the delayed message.
                searchView.clearFocus();
                return false;
            }
        });

        return true;
    }

    /**
     * Shared refresh step after every list change: redraws all rows, then recomputes the
     * empty-state layout.
     */
    public void reloadAirportList() {
        adapter.notifyDataSetChanged();
        changeEmptyStateVisibility();
    }

    /**
     * Shows the empty-state layout only when the adapter has no items, and hides the remove-all
     * link in every case; callers that want the link back must set it afterwards, as
     * readCachedAirport does.
     */
    public void changeEmptyStateVisibility() {
        jetcharter_ariport_search_ll
                .setVisibility(adapter.getItemCount() > 0 ? View.GONE
                        : View.VISIBLE);
        airport_search_tv_remove_all_recent.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.airportsearch_action_search) {
            // Tapping the search action re-evaluates the empty-state layout; returning true marks
            // the item handled so the superclass is skipped.
            changeEmptyStateVisibility();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Removing pending messages keeps a delayed query from reaching handleMessage after the
        // activity is gone; then the controller's requests are cancelled.
        handler.removeCallbacksAndMessages(null);
        controller.cancleAll();
        super.onDestroy();
    }
}
