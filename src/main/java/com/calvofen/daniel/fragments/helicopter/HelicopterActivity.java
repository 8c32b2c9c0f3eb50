/*
 * Hosts the helicopter charter screens: a list fragment in the content area, a shared drawer menu
 * and a toolbar with a back arrow. Detail screens are opened through an EventBus HelicopterEvent
 * and added on top of the list with the fragment back stack. A local stack of I_SRToolBar
 * fragments mirrors what is shown so that, after back is pressed, the fragment now on top can
 * restore its own toolbar. onCreate must run before toDetail or onBackPressed, because it creates
 * the stack and the fragment manager both rely on.
 */
package com.calvofen.daniel.fragments.helicopter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.I_Drawer;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.base.iToolbarActivity;
import com.calvofen.daniel.event.HelicopterEvent;
import com.calvofen.daniel.fragments.home.HomeDrawerFragment;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.HelicopterRouterBean;

import de.greenrobot.event.EventBus;

import java.util.Stack;

public class HelicopterActivity extends BaseActivity implements I_Drawer, iToolbarActivity {

    @Bind(R.id.mainmenu_drawer_layout)
    DrawerLayout mainmenu_drawer_layout;
    @Bind(R.id.mainmenu_toolbar)
    Toolbar mainmenu_toolbar;
    /**
     * Fragments currently shown in the content area, root list at the bottom; every entry is also
     * cast to Fragment in onBackPressed.
     */
    private Stack<I_SRToolBar> stack;
    private FragmentManager fm;
    private HelicopterFragment helicopterFm;
    private HelicopterDetailFragment helicopterDetailFm;
    private HomeDrawerFragment homedrawerFm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy; without it HelicopterEvent
        // posts would not reach onEventMainThread.
        EventBus.getDefault().register(this);
        stack = new Stack<>();
        setToolbar(mainmenu_toolbar);
        mainmenu_toolbar.setPadding(0, 0, 30, 0);
        mainmenu_toolbar.setTitle(R.string.helicopterchater_title);
        mainmenu_toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mainmenu_toolbar);
        mainmenu_toolbar.setNavigationIcon(R.mipmap.back);
        mainmenu_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        helicopterFm = new HelicopterFragment();
        homedrawerFm = new HomeDrawerFragment();
        // Hides the helicopter entry in the drawer menu, since that screen is already open.
        homedrawerFm.setGone(R.id.hm_drawer_fm_tv_helicopter);
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.mainmenu_content, helicopterFm).commit();
        // The root list is pushed first and is never popped, because onBackPressed only pops while
        // more than one entry remains.
        stack.push(helicopterFm);
        fm.beginTransaction().replace(R.id.mainmenu_fm_drawer, homedrawerFm).commit();
    }

    public void toDetail(HelicopterRouterBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("HelicopterRouterBean", bean);
        helicopterDetailFm = new HelicopterDetailFragment();
        helicopterDetailFm.setArguments(args);
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        // Added rather than replaced, so the list fragment stays underneath and reappears when the
        // detail is removed.
        ft.add(R.id.mainmenu_content, helicopterDetailFm);
        // Putting this on the back stack lets super.onBackPressed undo the transaction and play
        // the pop animations.
        ft.addToBackStack(null);
        ft.commit();
        helicopterDetailFm.startFragment();
        stack.push(helicopterDetailFm);
    }

    /**
     * EventBus calls this on the main thread, so the fragment transaction in toDetail runs on the
     * UI thread; events other than "todetail" are ignored.
     */
    public void onEventMainThread(HelicopterEvent event) {
        if ("todetail".equals(event.getEvent())) {
            toDetail(event.getBean());
        }
    }

    @Override
    public void onBackPressed() {
        // The framework back handling runs first, then the local stack is brought in line with
        // what is now shown.
        super.onBackPressed();
        Fragment fragment;
        if (stack.size() > 1) {
            fragment = (Fragment) stack.pop();
            if (fragment != null) {
                if (fragment instanceof HelicopterDetailFragment) {
                    ((HelicopterDetailFragment) fragment).stopFragment();
                }
                // After the cast above this check is always true, so the popped fragment is always
                // removed explicitly.
                if (fragment instanceof Fragment) {
                    fm.beginTransaction().remove(fragment).commit();
                }
            }
            LogUtils.e("SETTING TOOLBAR");
            // Lets the fragment now on top, e.g. the list after leaving a detail, set the toolbar
            // title and colors again.
            stack.peek().setToolBar();
        }
    }

    @Override
    public Toolbar getToolbar() {
        return mainmenu_toolbar;
    }

    @Override
    public DrawerLayout getDrawer() {
        return mainmenu_drawer_layout;
    }


    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered to a destroyed activity.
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
        boolean handled;
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item opens the drawer from the right edge; every other item goes to the
            // default handling.
            mainmenu_drawer_layout.openDrawer(Gravity.RIGHT);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
