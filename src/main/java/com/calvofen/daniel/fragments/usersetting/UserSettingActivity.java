/*
 * Hosts the user-settings screen. onCreate inflates the shared main-menu layout, binds the drawer
 * and toolbar, and styles the toolbar with a back arrow. It then puts a settings fragment in the
 * content area and a drawer fragment in the side panel. The options menu's settings action opens
 * that drawer from the right, and getDrawer hands the same DrawerLayout to callers through
 * I_Drawer.
 */
package com.calvofen.daniel.fragments.usersetting;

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
import com.calvofen.daniel.fragments.home.HomeDrawerFragment;
import com.calvofen.daniel.utils.Resource;

public class UserSettingActivity extends BaseActivity implements I_Drawer{

    @Bind(R.id.mainmenu_drawer_layout)
    DrawerLayout mainmenu_drawer_layout;

    @Bind(R.id.mainmenu_toolbar)
    Toolbar mainmenu_toolbar;

    private FragmentManager fm;
    private UserSettingFragment usersettingFm;
    private HomeDrawerFragment homedrawerFm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // Binding has to come after setContentView, because the views it looks up exist only once
        // the layout is inflated. The toolbar calls below depend on it.
        ButterKnife.bind(this);


        mainmenu_toolbar.setTitle(Resource.getString(R.string.homedrawer_usersetting));
        mainmenu_toolbar.setTitleTextColor(Color.WHITE);
        mainmenu_toolbar.setNavigationIcon(R.mipmap.back);
        mainmenu_toolbar.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        mainmenu_toolbar.setPadding(0, 0, 30, 0);
        setSupportActionBar(mainmenu_toolbar);

        mainmenu_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon acts as the back arrow, so a tap behaves the same as the
                // system back key.
                UserSettingActivity.this.onBackPressed();
            }
        });

        usersettingFm = new UserSettingFragment();
        homedrawerFm = new HomeDrawerFragment();

        homedrawerFm.setGone(R.id.hm_drawer_fm_tv_usersetting);

        fm = getSupportFragmentManager();

        // Two separate transactions fill the two containers. Both are asynchronous commits, so
        // neither fragment is attached yet when onCreate returns.
        fm.beginTransaction().replace(R.id.mainmenu_content, usersettingFm).commit();
        fm.beginTransaction().replace(R.id.mainmenu_fm_drawer, homedrawerFm).commit();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;

        // Only the settings action is consumed here. Every other item falls through to the base
        // class handling, and its result is returned.
        if (item.getItemId() == R.id.action_settings) {
            mainmenu_drawer_layout.openDrawer(Gravity.RIGHT);
            flag = true;
        } else {
            flag = super.onOptionsItemSelected(item);
        }

        return flag;
    }

    @Override
    public DrawerLayout getDrawer() {
        return mainmenu_drawer_layout;
    }
}
