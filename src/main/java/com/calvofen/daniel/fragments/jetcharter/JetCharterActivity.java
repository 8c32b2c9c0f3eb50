/*
 * Hosts the jet charter screen. It inflates the main menu layout, binds the drawer and toolbar,
 * and puts a JetCharterFragment in the content area and a HomeDrawerFragment in the drawer area. A
 * stack of I_SRToolBar screens tracks what is on top, with the jet charter fragment at the bottom.
 * Back navigation pops the top entry, removes it when it is a BaseFragment, and lets the new top
 * restyle the toolbar. The toolbar's back icon leads into that back handling, and the settings
 * menu item opens the drawer.
 */
package com.calvofen.daniel.fragments.jetcharter;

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
import com.calvofen.daniel.utils.Resource;

import java.util.Stack;

public class JetCharterActivity extends BaseActivity implements I_Drawer {
    @Bind(R.id.mainmenu_drawer_layout)
    DrawerLayout mainmenu_drawer_layout;
    @Bind(R.id.mainmenu_toolbar)
    Toolbar mainmenu_toolbar;

    private JetCharterFragment jetCharterFm;
    private HomeDrawerFragment homedrawerFm;
    private FragmentManager fm;
    private Stack<I_SRToolBar> stack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // Binding has to follow setContentView directly, because the toolbar calls below read the
        // bound field.
        ButterKnife.bind(this);
        stack = new Stack<>();
        setToolbar(mainmenu_toolbar);
        setToolbarText(Resource.getString(R.string.aircraft_title));
        setToolbarBackgroundColor();
        mainmenu_toolbar.setTitle(R.string.aircraft_title);
        setSupportActionBar(mainmenu_toolbar);

        mainmenu_toolbar.setNavigationIcon(R.mipmap.back);
        mainmenu_toolbar.setPadding(0, 0, 30, 0);
        mainmenu_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        jetCharterFm = new JetCharterFragment();

        //drawer menu
        homedrawerFm = new HomeDrawerFragment();
        homedrawerFm.setGone(R.id.hm_drawer_fm_tv_jet);
        fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.mainmenu_content, jetCharterFm).commit();
        // The root fragment is pushed first. onBackPressed only pops while more than one entry
        // remains, so the stack never drops below this entry there.
        stack.push(jetCharterFm);
        fm.beginTransaction().replace(R.id.mainmenu_fm_drawer, homedrawerFm).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With only the root entry left, only the superclass handling runs. With two entries, the
        // top is popped and removed, and the remaining one redraws the toolbar through setToolBar.
        if (stack.size() > 1) {
            I_SRToolBar i_srToolBar = stack.pop();
            if (i_srToolBar instanceof BaseFragment) {
                getSupportFragmentManager().beginTransaction().remove((BaseFragment) i_srToolBar).commit();
            }
            stack.peek().setToolBar();
        }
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

        if (id == R.id.action_settings) {
            // The settings item opens the drawer from the right edge. It is handled here and
            // returns true, so the superclass is not consulted for it.
            mainmenu_drawer_layout.openDrawer(Gravity.RIGHT);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
