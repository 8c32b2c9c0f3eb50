/*
 * Base for screens with a searchable toolbar. onCreate inflates a shared layout, sets up a toolbar
 * whose navigation icon goes back, places the subclass view in the content frame and then calls
 * init. The options menu provides a SearchView. Its expand, collapse and text events are forwarded
 * to abstract hooks that the subclass implements.
 */
package com.calvofen.daniel.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.calvofen.daniel.R;

public abstract class BaseSearchActivity extends BaseActivity {
    FrameLayout content;
    Toolbar search_toolbar;
    protected Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_search);
        search_toolbar = (Toolbar) findViewById(R.id.search_toolbar);
        content = (FrameLayout) findViewById(R.id.content);
        // Order matters here: the toolbar is configured before initView, and init runs last so
        // subclasses can rely on their view and on mIntent.
        initToolBar();
        View view = initView();
        content.addView(view);
        mIntent = getIntent();
        init();
    }

    protected void initToolBar() {
        // Uses the string resource id returned by the subclass.
        search_toolbar.setTitle(setToolBarTitle());
        search_toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(search_toolbar);
        search_toolbar.setNavigationIcon(R.mipmap.back);
        search_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base_search, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        // Reaches the SearchView's inner text field by its id so that typed text is white.
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setTextColor(Color.WHITE);
        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Both callbacks reset the back icon and return true, which lets the action view
                // expand or collapse.
                search_toolbar.setNavigationIcon(R.mipmap.back);
                BaseSearchActivity.this.onMenuExpand(item);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                search_toolbar.setNavigationIcon(R.mipmap.back);
                BaseSearchActivity.this.onMenuCollapse(item);
                return true;
            }


        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitted text is passed untrimmed, while changes are passed trimmed. Clearing
                // focus ends editing after a submit. Returning false leaves the default handling
                // to the SearchView.
                onSearchTextChange(query);
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                onSearchTextChange(newText.trim());
                return false;
            }
        });

        return true;
    }

    protected abstract void onMenuCollapse(MenuItem item);

    protected abstract void onMenuExpand(MenuItem item);

    @StringRes
    protected abstract int setToolBarTitle();

    protected abstract void init();

    @Override
    public void onResume() {
        super.onResume();
        // Applies the toolbar styles stored by BaseActivity; they take effect only when a toolbar
        // has been registered through setToolbar.
        setToolbarStyles();
    }

    protected abstract View initView();

    protected abstract void onSearchTextChange(String newText);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search item is consumed here because its action view handles the interaction.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
