/*
 * Lets the user pick cities. By default it lists the cities stored in the local SQLite cache
 * through SelectedCitiesAdapter. While the toolbar search is expanded, it swaps in
 * CityChooseAdapter and fills it from CitiesSearchController. Text changes are debounced through
 * the handler, so one request goes out per pause in typing. A CitySearchEvent carrying "update"
 * calls onBackPressed and then reloads the cache. EventBus registration in onCreate is paired with
 * unregistration in onDestroy, where pending searches are also dropped.
 */
package com.calvofen.daniel.fragments.emptylegs;

import android.database.Cursor;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.CityChooseAdapter;
import com.calvofen.daniel.adapter.SelectedCitiesAdapter;
import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.CitiesSearchController;
import com.calvofen.daniel.db.SqliteUtils;
import com.calvofen.daniel.event.CitySearchEvent;
import com.calvofen.daniel.modle.CityBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.widgets.DividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CitySearchActivity extends BaseActivity {
    @Bind(R.id.city_search_toolbar)
    Toolbar city_search_toolbar;
    @Bind(R.id.city_search_tv)
    TextView city_search_tv;
    @Bind(R.id.city_search_rv)
    RecyclerView cityt_search_rv;
    @Bind(R.id.sc_fm_ll_empty)
    LinearLayout sc_fm_ll_empty;
    private CitiesSearchController csController;
    private SelectedCitiesAdapter selectedAdapter;
    private CityChooseAdapter searchAdapter;
    /**
     * Acts only on messages with what == 1, whose obj is the trimmed query of at least two
     * characters posted by onQueryTextChange.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String query=(String)msg.obj;
                StringBuilder sb=new StringBuilder();
                // The query is appended URL-encoded, after trimming.
                sb.append("?text=").append(Uri.encode(query));
                csController.getCityList(sb.toString(),new BaseController.CallBack<List<CityBean>>() {
                    @Override
                    public void callback(List<CityBean> object, String errorMsg) {
                        // A null or empty result leaves the list untouched, so rows from the
                        // previous query stay visible.
                        if (object != null && object.size()>0) {
                            searchAdapter.appendData(object, true);
                            searchAdapter.notifyDataSetChanged();
                            sc_fm_ll_empty.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_search);
        ButterKnife.bind(this);
        // Registered so that onEventMainThread receives CitySearchEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        csController=new CitiesSearchController(getClass().getName());
        setToolbar(city_search_toolbar);
        city_search_toolbar.setTitle(R.string.citysearch_settinglocation);
        city_search_toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(city_search_toolbar);
        city_search_toolbar.setNavigationIcon(R.mipmap.back);
        city_search_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitySearchActivity.this.onBackPressed();
            }
        });
        selectedAdapter=new SelectedCitiesAdapter();
        searchAdapter=new CityChooseAdapter();
        cityt_search_rv.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(cityt_search_rv.getContext());
        cityt_search_rv.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));
        cityt_search_rv.setLayoutManager(llm);
        // Starts with the cached-cities adapter. The search adapter is attached only while the
        // search view is expanded.
        cityt_search_rv.setAdapter(selectedAdapter);
        readCache();
    }
    /**
     * Rebuilds the cached-city list from every row that findAll returns and shows the empty view
     * when no row yields a city.
     */
    public void readCache(){
        Cursor cursor=SqliteUtils.getInstance(this).findAll();
        List<CityBean> list = new ArrayList<>();
        while(cursor.moveToNext()){
            long id = cursor.getLong(cursor.getColumnIndex("id"));
            String jsondata=cursor.getString(cursor.getColumnIndex("jsondata"));
            String timestamp =cursor.getString(cursor.getColumnIndex("timestamp"));
            // parse json
            jsondata=jsondata.replace("'","\"");
            LogUtils.i("readCache", "id:" + id+"  timestamp:"+ timestamp);
            CityBean cb = FjsonUtil.parseObject(jsondata, CityBean.class);
            if(cb!=null){
                list.add(cb);
            }
        }
        cursor.close();
        // When nothing parses, the adapter keeps whatever it held before and only the empty view
        // is made visible.
        if(list.size()>0){
            selectedAdapter.appendData(list, true);
            selectedAdapter.update();
            sc_fm_ll_empty.setVisibility(View.GONE);
        }else{
            sc_fm_ll_empty.setVisibility(View.VISIBLE);
        }
    }
    /**
     * EventBus calls this on the main thread for each posted CitySearchEvent. Only the "update"
     * value is acted on, and any other value is ignored.
     */
    public void onEventMainThread(CitySearchEvent event){
        if("update".equals(event.getEvent())){
            onBackPressed();
            readCache();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base_search, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        // Looks up the SearchView's inner text field by the support library id search_src_text so
        // its text colour can be set to white.
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.WHITE);

        LogUtils.d("Tag","menu create");
        MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Clears the previous results and swaps adapters, so an expanded search starts
                // with an empty list. The empty view and the heading stay hidden until the search
                // is collapsed.
                searchAdapter.clear();
                cityt_search_rv.setAdapter(searchAdapter);
                sc_fm_ll_empty.setVisibility(View.GONE);
                city_search_tv.setVisibility(View.GONE);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing reattaches the cached list and shows the heading again. It leaves
                // sc_fm_ll_empty as the expand handler set it.
                cityt_search_rv.setAdapter(selectedAdapter);
                city_search_tv.setVisibility(View.VISIBLE);
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only clears focus, because requests are driven by onQueryTextChange.
                // Returning false leaves the default handling to the SearchView.
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(newText!=null){
                    String s=newText.trim();
                    // Each change of two or more trimmed characters cancels the pending search and
                    // schedules a new one 1000 ms later, so typing "par" quickly sends one
                    // request. Shorter text cancels the pending search.
                    handler.removeCallbacksAndMessages(null);
                    if(s.length()>=2) {
                        Message msg = handler.obtainMessage();
                        msg.what=1;
                        msg.obj=s;
                        handler.sendMessageDelayed(msg, 1000);
                    }
                }
                return false;
            }
        });
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // This menu item is consumed here without any further action.
        if (id == R.id.citysearch_action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Dropping pending messages stops a debounced search from firing after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        csController.cancleAll();
        super.onDestroy();
    }
}
