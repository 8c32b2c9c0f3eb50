/*
 * Hosts the market screen: it inflates the shared main-menu layout, sets up the toolbar, and
 * places the market fragment in the content area and the home drawer fragment in the drawer area.
 * A stack of toolbar owners records which fragment currently styles the toolbar, with the market
 * fragment as its bottom entry. Back navigation pops entries and asks the new top to restore its
 * toolbar. The options menu opens the drawer from the right.
 */
package com.calvofen.daniel.fragments.market;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvofen.daniel.I_Drawer;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.fragments.home.HomeDrawerFragment;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;

import java.util.Stack;

public class MarketAircraftsActivity extends BaseActivity implements I_Drawer {

    @Bind(R.id.mainmenu_drawer_layout)
    DrawerLayout mainmenu_drawer_layout;
    @Bind(R.id.mainmenu_toolbar)
    Toolbar mainmenu_toolbar;

    /**
     * Fragments that style the shared toolbar, top entry current; onBackPressed relies on it never
     * dropping below one entry.
     */
    private Stack<I_SRToolBar> stack;

    private FragmentManager fm;
    private MarketAircraftsFragment marketaircraftFm;
    private HomeDrawerFragment homedrawerFm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        ButterKnife.bind(this);
        stack = new Stack<>();

        setToolbar(mainmenu_toolbar);
        mainmenu_toolbar.setTitle(R.string.emptylegs_title);
        mainmenu_toolbar.setTitleTextColor(Color.WHITE);
        mainmenu_toolbar.setNavigationIcon(R.mipmap.back);
        mainmenu_toolbar.setPadding(0,0,30,0);
        setSupportActionBar(mainmenu_toolbar);
        // The back arrow in the toolbar takes the same path as the hardware back key.
        mainmenu_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        marketaircraftFm = new MarketAircraftsFragment();
        homedrawerFm = new HomeDrawerFragment();
        //抽屉隐藏"市场"选项
        homedrawerFm.setGone(R.id.hm_drawer_fm_tv_market);

        fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.mainmenu_content, marketaircraftFm).commit();
        // Pushed first, so the stack holds exactly one entry, which onBackPressed never pops.
        stack.push(marketaircraftFm);
        fm.beginTransaction().replace(R.id.mainmenu_fm_drawer, homedrawerFm).commit();
    }


    @Override
    public void onBackPressed() {
        // With more than one entry, the top fragment is removed and the one beneath reapplies its
        // toolbar title and colours. The framework back handling then runs in every case.
        if (stack.size() > 1) {
            I_SRToolBar obj = stack.pop();
            if (obj != null && obj instanceof BaseFragment) {
                getSupportFragmentManager().beginTransaction().remove((BaseFragment) obj).commit();
            }
            stack.peek().setToolBar();
        }
        super.onBackPressed();
    }

    public Toolbar getToolbar() {
        return mainmenu_toolbar;
    }

    @Override
    public DrawerLayout getDrawer() {
        return mainmenu_drawer_layout;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings action opens the drawer from the right edge rather than the left.
            mainmenu_drawer_layout.openDrawer(Gravity.RIGHT);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
