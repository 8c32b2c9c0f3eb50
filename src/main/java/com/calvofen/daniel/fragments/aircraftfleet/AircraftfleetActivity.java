/*
 * Hosts the aircraft fleet screens: a root list fragment, with level list, type list and detail
 * fragments stacked on top as EventBus events arrive. Each pushed fragment is added to the
 * fragment back stack and also pushed on mSrToolBarStack. onBackPressed pops both stacks, then
 * lets the fragment left on top restyle the shared toolbar. The activity registers with EventBus
 * in onCreate, unregisters in onDestroy, and exposes its toolbar and drawer to the fragments it
 * hosts.
 */
package com.calvofen.daniel.fragments.aircraftfleet;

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
import com.calvofen.daniel.event.AircraftFleetEvent;
import com.calvofen.daniel.fragments.home.HomeDrawerFragment;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.AFListBean;

import de.greenrobot.event.EventBus;

import java.util.Stack;

/**
 * 机队页面
 */

public class AircraftfleetActivity extends BaseActivity implements I_Drawer, iToolbarActivity {

    @Bind(R.id.mainmenu_drawer_layout)
    DrawerLayout mainmenu_drawer_layout;
    @Bind(R.id.mainmenu_toolbar)
    Toolbar mainmenu_toolbar;

    private HomeDrawerFragment homedrawerFm;

    private FragmentManager fm;
    /**
     * These hold the most recently opened fragment of each kind; each navigation creates a new
     * instance.
     */
    private AircraftFleetListFragment listFm;
    private AircraftFleetLevelListFragment levelListFm;
    private AircraftFleetTypeListFragment typeListFm;
    private AircraftDetailFragment detailFm;

    /**
     * Mirrors the fragments shown in the content area, root first, so back navigation knows which
     * fragment to remove and whose toolbar to restore.
     */
    private Stack<I_SRToolBar> mSrToolBarStack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to this
        // activity.
        EventBus.getDefault().register(this);
        mSrToolBarStack = new Stack<>();
        fm = getSupportFragmentManager();

        //toolbar 返回按钮
        setToolbar(mainmenu_toolbar);
        mainmenu_toolbar.setTitle("");
        mainmenu_toolbar.setTitleTextColor(0xFFFFFFFF);
        setSupportActionBar(mainmenu_toolbar);
        mainmenu_toolbar.setPadding(0, 0, 30, 0);
        mainmenu_toolbar.setNavigationIcon(R.mipmap.back);
        mainmenu_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same path as the system back key, so the fragment stack and local stack
                // stay in step.
                onBackPressed();
            }
        });

        listFm = new AircraftFleetListFragment();

       homedrawerFm = new HomeDrawerFragment();
        homedrawerFm.setGone(R.id.hm_drawer_fm_tv_fleet);
        if (savedInstanceState != null) {
            // Drops the restored back stack so it matches the local stack, which starts again from the root list.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fm.beginTransaction().replace(R.id.mainmenu_content, listFm).commit();
        // The root list is replaced rather than added to the back stack, so it is the first entry
        // of the local stack and stays when back pops a fragment above it.
        mSrToolBarStack.push(listFm);
        fm.beginTransaction().replace(R.id.mainmenu_fm_drawer, homedrawerFm).commit();
    }

    @Override
    public void onBackPressed(){
        // super pops the fragment back stack, or finishes the activity when that stack is empty,
        // as when only the root list is showing.
        super.onBackPressed();
        Object obj = mSrToolBarStack.pop();
        if(obj != null){
            if(obj instanceof AircraftDetailFragment){
                ((AircraftDetailFragment)obj).stopFragment();
            }
            if(obj instanceof Fragment) {
                fm.beginTransaction().remove((Fragment) obj).commit();
            }
        }
        // Restores the toolbar of the fragment now on top, since each pushed fragment restyles the
        // shared toolbar.
        if(mSrToolBarStack.size() > 0){
            I_SRToolBar toolBar = mSrToolBarStack.peek();
            toolBar.setToolBar();
        }
    }

    private void toLevelListFm(AFListBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("AFListBean", bean);
        levelListFm = new AircraftFleetLevelListFragment();
        levelListFm.setArguments(bundle);
        FragmentTransaction fmTransaction = fm.beginTransaction();
        // The pop animations play when back pops this transaction.
        fmTransaction.setCustomAnimations(R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit);
        fmTransaction.add(R.id.mainmenu_content, levelListFm);
        fmTransaction.addToBackStack(null);
        fmTransaction.commit();
        mSrToolBarStack.push(levelListFm);
    }

    private void toTypeListFm(AFListBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("AFListBean", bean);
        typeListFm = new AircraftFleetTypeListFragment();
        typeListFm.setArguments(bundle);
        FragmentTransaction fmTransaction = fm.beginTransaction();
        fmTransaction.setCustomAnimations(R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit);
        fmTransaction.add(R.id.mainmenu_content, typeListFm);
        fmTransaction.addToBackStack(null);
        fmTransaction.commit();
        mSrToolBarStack.push(typeListFm);
    }

    private void toDetailFm(AFListBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("AFListBean", bean);
        detailFm = new AircraftDetailFragment();
        detailFm.setArguments(bundle);
        FragmentTransaction fmTransaction = fm.beginTransaction();
        fmTransaction.setCustomAnimations(R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit);
        fmTransaction.add(R.id.mainmenu_content, detailFm);
        fmTransaction.addToBackStack(null);
        detailFm.setDisplayTitle(bean.getModel());
        detailFm.startFragment();
        fmTransaction.commit();
        mSrToolBarStack.push(detailFm);
    }

    /**
     * Runs on the main thread by the EventBus naming convention; the event string picks the next
     * screen, and any other string is ignored.
     */
    public void onEventMainThread(AircraftFleetEvent event){
        if("tolevel".equals(event.getEvent())){
            toLevelListFm(event.getBean());
        }else if("totype".equals(event.getEvent())){
            toTypeListFm(event.getBean());
        }else if("todetail".equals(event.getEvent())){
            toDetailFm(event.getBean());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean superItem = false;
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            //右抽屉
            mainmenu_drawer_layout.openDrawer(Gravity.RIGHT);
            // Handled here and reported as consumed; other items go to the superclass.
            return true;
        }else{
            superItem = super.onOptionsItemSelected(item);
        }
        return superItem;
    }
}
