/*
 * Hosts the empty-legs screens. The list fragment fills R.id.mainmenu_content, HomeDrawerFragment
 * fills the drawer, and a "todetail" EmptyLegEvent opens a detail fragment over the list. stack
 * mirrors which screen is on top, so that after a back press the screen beneath can restore the
 * toolbar through setToolBar. The toolbar and drawer are exposed through getToolbar and getDrawer.
 */
package com.calvofen.daniel.fragments.emptylegs;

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

import com.calvofen.daniel.I_Drawer;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.base.iToolbarActivity;
import com.calvofen.daniel.event.EmptyLegEvent;
import com.calvofen.daniel.fragments.home.HomeDrawerFragment;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.EmptyLegBean;

import de.greenrobot.event.EventBus;

import java.util.Stack;

public class EmptyLegsActivity extends BaseActivity implements I_Drawer ,iToolbarActivity {
    @Bind(R.id.mainmenu_toolbar)
    Toolbar mainmenu_toolbar;
    @Bind(R.id.mainmenu_drawer_layout)
    DrawerLayout mainmenu_drawer_layout;
    private FragmentManager fm;
    private EmptyLegsFragment emptyLegsFm;
    private EmptyLegsDetailFragment emptyLegsDetailFm;
    /**
     * Screens in display order, with the list fragment at the bottom. After onCreate it holds at
     * least that entry, and onBackPressed never pops below it.
     */
    private Stack<I_SRToolBar> stack;
    private HomeDrawerFragment homedrawerFm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        stack=new Stack<I_SRToolBar>();
        setToolbar(mainmenu_toolbar);
        mainmenu_toolbar.setTitle(R.string.emptylegs_title);
        mainmenu_toolbar.setTitleTextColor(Color.WHITE);
        mainmenu_toolbar.setNavigationIcon(R.mipmap.back);
        mainmenu_toolbar.setPadding(0,0,30,0);
        setSupportActionBar(mainmenu_toolbar);
        mainmenu_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmptyLegsActivity.this.onBackPressed();
            }
        });
        emptyLegsFm =new EmptyLegsFragment();
        homedrawerFm = new HomeDrawerFragment();
        homedrawerFm.setGone(R.id.hm_drawer_fm_tv_emptylegs);
        fm=getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.mainmenu_content, emptyLegsFm).commit();
        // The list fragment is pushed first and is not put on the fragment back stack, so a back
        // press from it is left entirely to super.onBackPressed.
        stack.push(emptyLegsFm);
        fm.beginTransaction().replace(R.id.mainmenu_fm_drawer, homedrawerFm).commit();
    }
    /**
     * Shows the bean in a new EmptyLegsDetailFragment added above the list, which receives it as
     * the "EmptyLegBean" argument. The add goes on the fragment back stack with enter and exit
     * animations plus pop animations for going back. The fragment is pushed onto stack so
     * onBackPressed can find it.
     */
    public void toDetail(EmptyLegBean bean){
        Bundle args = new Bundle();
        args.putSerializable("EmptyLegBean", bean);
        emptyLegsDetailFm=new EmptyLegsDetailFragment();
        emptyLegsDetailFm.setArguments(args);
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        ft.add(R.id.mainmenu_content, emptyLegsDetailFm);
        ft.addToBackStack(null);
        ft.commit();
        emptyLegsDetailFm.startFragment();
        stack.push(emptyLegsDetailFm);
    }
    /**
     * EventBus calls this on the main thread. Only the "todetail" event is handled.
     */
    public void onEventMainThread(EmptyLegEvent event){
        if("todetail".equals(event.getEvent())){
            toDetail(event.getBean());
        }
    }

    @Override
    public void onBackPressed() {
        // super handles the fragment back stack first. The bookkeeping then pops the top screen,
        // calls stopFragment on a detail fragment, removes it, and has the new top set the
        // toolbar. For example, the list plus one detail gives a size of 2, so the detail is
        // popped and the list's setToolBar runs.
        super.onBackPressed();
        if(stack.size()>1){
            Object object = stack.pop();
            if(object != null){
                if(object instanceof EmptyLegsDetailFragment){
                    ((EmptyLegsDetailFragment)object).stopFragment();
                }
                if(object instanceof Fragment){
                    fm.beginTransaction().remove((Fragment)object).commit();
                }
            }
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
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item opens the drawer from the right edge.
        if (id == R.id.action_settings) {
            mainmenu_drawer_layout.openDrawer(Gravity.RIGHT);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
