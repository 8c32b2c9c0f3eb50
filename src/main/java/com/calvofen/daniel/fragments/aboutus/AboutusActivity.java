/*
 * Hosts the about-us screen. onCreate inflates the main-menu layout, styles the toolbar, puts
 * AboutusFragment in the content area and HomeDrawerFragment in the drawer, and registers with
 * EventBus. A WebViewEvent makes it stack a CWWebViewFragment over the content in an animated
 * transaction that is added to the back stack. The stack field mirrors the fragment back stack:
 * toWebViewFm pushes onto both, and a back-stack listener pops the mirror whenever it holds more
 * entries than the fragment manager's count.
 */
package com.calvofen.daniel.fragments.aboutus;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.calvofen.daniel.event.WebViewEvent;
import com.calvofen.daniel.fragments.home.HomeDrawerFragment;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;

import de.greenrobot.event.EventBus;

import java.util.Stack;

public class AboutusActivity extends BaseActivity implements I_Drawer {
    @Bind(R.id.mainmenu_drawer_layout)
    DrawerLayout mainmenu_drawer_layout;
    @Bind(R.id.mainmenu_toolbar)
    Toolbar mainmenu_toolbar;

    /**
     * Holds one entry per back-stack transaction added by toWebViewFm. The listener set in
     * onCreate keeps its size equal to the back stack.
     */
    private Stack<I_SRToolBar> stack = new Stack<I_SRToolBar>();

    private FragmentManager fm;

    private AboutusFragment aboutusFm;
    private CWWebViewFragment webviewFm;

    private HomeDrawerFragment homedrawerFm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setToolbar(mainmenu_toolbar);
        mainmenu_toolbar.setTitle("");
        mainmenu_toolbar.setTitleTextColor(Color.WHITE);
        mainmenu_toolbar.setNavigationIcon(R.mipmap.close);
        mainmenu_toolbar.setBackgroundColor(Color.TRANSPARENT);
        mainmenu_toolbar.setPadding(0, 0, 30, 0);
        setSupportActionBar(mainmenu_toolbar);
        mainmenu_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon goes through onBackPressed, the same path as the system back key.
                onBackPressed();
            }
        });
        aboutusFm = new AboutusFragment();
        homedrawerFm = new HomeDrawerFragment();
        // Passes the about-us entry's id to the drawer fragment's setGone before the fragment is
        // attached.
        homedrawerFm.setGone(R.id.hm_drawer_fm_tv_aboutus);
        fm = getSupportFragmentManager();
        fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Example: after one WebViewEvent the stack and the back stack both hold 1.
                // Pressing back drops the entry count to 0, and this loop pops the stack to 0. A
                // while, not an if, handles several entries removed at once.
                while (stack.size() > fm.getBackStackEntryCount()) {
                    stack.pop();
                }
            }
        });
        fm.beginTransaction().replace(R.id.mainmenu_content, aboutusFm).commit();
        fm.beginTransaction().replace(R.id.mainmenu_fm_drawer, homedrawerFm).commit();

    }

    private void toWebViewFm() {
        webviewFm = new CWWebViewFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.bottom_top, R.anim.top_bottom, R.anim.bottom_top, R.anim.top_bottom);
        ft.add(R.id.mainmenu_content, webviewFm);
        // Adding rather than replacing keeps AboutusFragment under the web view. addToBackStack
        // lets back remove it with the pop animations given above.
        ft.addToBackStack(null);
        ft.commit();
        stack.push(webviewFm);
    }
    /**
     * EventBus calls this method by its name on the main thread for each posted WebViewEvent, so
     * every event stacks another web view.
     */
    public void onEventMainThread(WebViewEvent event) {
        toWebViewFm();
    }

    @Override
    public void onDestroy() {
        // Pairs with register in onCreate, so the bus stops holding the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens the right-hand drawer.
        boolean isEnable;
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            mainmenu_drawer_layout.openDrawer(Gravity.RIGHT);
            isEnable = true;
        } else {
            isEnable = super.onOptionsItemSelected(item);
        }

        return isEnable;
    }

    public Toolbar getToolbar() {
        return mainmenu_toolbar;
    }

    @Override
    public DrawerLayout getDrawer() {
        return mainmenu_drawer_layout;
    }
}
