/*
 * Hosts a search-result flow in which fragments are layered in one container and tracked in a
 * local stack of iSearchResultFragment that follows the fragment back stack. The top of that stack
 * receives bottom-button clicks, add/delete callbacks and, after a pop, toolbar and start
 * refreshes. Selected aircraft live in seletedAircraftsList, which is changed through
 * SearchResultEvent messages on the EventBus handled in onEventMainThread, so toggleItem posts
 * "add" or "delete" rather than editing the list itself. The request button sends the selected ids
 * through BookingController and shows a thank-you dialog when a result comes back. onCreate must
 * run first because it creates the stack, the list, the badge and the root fragment.
 */
package com.calvofen.daniel.fragments.searchresult;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.I_Drawer;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.base.BaseDetailFragment;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.base.iToolbarActivity;
import com.calvofen.daniel.classes.iSearchResultFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.BookingController;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.event.SearchResultEvent;
import com.calvofen.daniel.fragments.home.HomeDrawerFragment;
import com.calvofen.daniel.modle.BookingRequstBean;
import com.calvofen.daniel.modle.JCSR_Item;
import com.calvofen.daniel.modle.JetCharterSearchBean;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.BadgeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class SearchResultActivity extends BaseActivity implements I_Drawer,iToolbarActivity {

    @Bind(R.id.mainmenu_drawer_layout)
    DrawerLayout      mainmenu_drawer_layout;
    @Bind(R.id.mainmenu_toolbar)
    Toolbar           mainmenu_toolbar;

    /**
     * Upper bound checked in toggleItem: with 3 aircraft already selected, selecting a fourth is
     * refused with a toast and no event is posted.
     */
    public static final int MAXAIRCRAFTCOUNT=3;

    private HomeDrawerFragment    homedrawerFm;
    private FragmentManager       fm;
    private SRListFragment        srListFm;
    private SRFlightListFragment  srFlightListFm;
    private SRFlightDetailFragment srFlightDetailFm;
    private SRSelectedFightFragment srSelectedFlightFm;
    private BookingController     bookingController;
    /**
     * Local navigation stack. The root list fragment is pushed in onCreate, each navigation method
     * pushes its new fragment, and onBackPressed pops it. The top entry is the fragment that
     * receives button and selection callbacks.
     */
    private Stack<iSearchResultFragment>        stack;
    /**
     * Aircraft chosen for a booking request, matched by getId() in removeAircraft and
     * hasSelectedAircraft. This same instance is returned by getSeletedAircraftsList().
     */
    private List<JCSR_Item>       seletedAircraftsList;
    /**
     * Option codes for changeButtons. SHOWDETAILBUTTON leaves the left button unchanged because
     * toFlightDetail sets its state right afterwards with changeSelectAircraftButtonStatus.
     */
    public final int SHOWDETAILBUTTON=1;
    public final int SHOWLISTBUTTON=2;

    /**
     * Count badge drawn over the left bottom button. It is shown only while "update_badge" finds
     * at least one selected aircraft.
     */
    BadgeView badgeView;

    @Bind(R.id.search_result_ll_bottom)
    LinearLayout search_result_ll_bottom;

    @Bind(R.id.search_result_tv_bottom_selectedair)
    TextView     search_result_tv_bottom_selectedair;


    @Bind(R.id.search_result_tv_bottom_requestselected)
    TextView     search_result_tv_bottom_requestselected;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        fm=getSupportFragmentManager();
        // Registered here and unregistered in onDestroy, so SearchResultEvent messages reach
        // onEventMainThread for the whole life of the activity.
        EventBus.getDefault().register(this);
        bookingController =new BookingController(this.getClass().getName());

        badgeView = new BadgeView(search_result_tv_bottom_selectedair.getContext());

        badgeView.setBackgroundColor(Color.TRANSPARENT);
        badgeView.setBackgroundResource(R.drawable.triangle26);
        badgeView.setGravity(Gravity.RIGHT);
        badgeView.setBadgeGravity(Gravity.RIGHT);
        badgeView.setPadding(0, 2, 6, 4);
        badgeView.setTargetView(search_result_tv_bottom_selectedair);
        // Starts hidden and is first shown by an "update_badge" event.
        badgeView.setVisibility(View.GONE);
        stack=new Stack<iSearchResultFragment>();
        seletedAircraftsList= new ArrayList<JCSR_Item>();
        setToolbar(mainmenu_toolbar);
        mainmenu_toolbar.setTitle("");
        mainmenu_toolbar.setTitleTextColor(Color.WHITE);
        mainmenu_toolbar.setPadding(0,0,30,0);
        mainmenu_toolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mainmenu_toolbar);
        mainmenu_toolbar.setNavigationIcon(R.mipmap.back);
        mainmenu_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // searchBean stays null when there is no intent or no extra, and the list fragment
        // receives that null in its arguments.
        JetCharterSearchBean searchBean=null;
        Intent intent=this.getIntent();
        if (intent!=null) {
            searchBean=(JetCharterSearchBean)intent.getSerializableExtra("searchBean");
        }
        Bundle bundle=new Bundle();
        bundle.putSerializable("searchBean",searchBean);

        srListFm = new SRListFragment();
        srListFm.setArguments(bundle);

        if (savedInstanceState != null) {
            // Drops the restored back stack so it matches the local stack, which starts again from the root list.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction ft= fm.beginTransaction();
        ft.replace(R.id.mainmenu_content, srListFm);
        ft.commit();
        // The root list is committed without addToBackStack, so it is the bottom of the local
        // stack and has no fragment back-stack entry of its own.
        stack.push(srListFm);

        homedrawerFm = new HomeDrawerFragment();
        homedrawerFm.setGone(R.id.hm_drawer_fm_tv_jet);
        fm.beginTransaction().replace(R.id.mainmenu_fm_drawer, homedrawerFm).commit();


    }

    /**
     * Opens a flight list above the current fragment. Any previous flight-list instance is removed
     * in the same transaction, the new one is added with a back-stack entry and pushed on the
     * local stack, and start() is called on it directly. Finally the left button is reset to its
     * list style.
     */
    public void toFlightList(String flightlist,String title) {
            Bundle bundle=new Bundle();
            bundle.putString("flightlist",flightlist);
            bundle.putString("title",title);

            FragmentTransaction ft=fm.beginTransaction();
            // Removing the old instance keeps at most one flight list in the container when this
            // is called again.
            if (srFlightListFm!=null)
                ft.remove(srFlightListFm);

            srFlightListFm= new SRFlightListFragment();
            srFlightListFm.setArguments(bundle);

            ft.setCustomAnimations(
                    R.anim.enter,  // enter
                    R.anim.exit,  // exit
                    R.anim.pop_enter,   // popEnter
                    R.anim.pop_exit);  // popExit
            ft.add(R.id.mainmenu_content,srFlightListFm);
            ft.addToBackStack(null);
            ft.commit();
            stack.push(srFlightListFm);
            srFlightListFm.start();
            changeButtons(SHOWLISTBUTTON);
    }

    /**
     * Opens the detail view for one aircraft the same way as toFlightList, and also calls
     * startFragment(). The left button then shows whether this item is already selected, for
     * example white-on-blue "selected" when its id is in seletedAircraftsList.
     */
    public void toFlightDetail(JCSR_Item item) {

            Bundle bundle=new Bundle();
            bundle.putSerializable("JCSR_Item",item);

            FragmentTransaction ft=fm.beginTransaction();
            if (srFlightDetailFm!=null)
                ft.remove(srFlightDetailFm);

            srFlightDetailFm= new SRFlightDetailFragment();

            srFlightDetailFm.setArguments(bundle);
             ft.setCustomAnimations(
                    R.anim.enter,  // enter
                    R.anim.exit,  // exit
                    R.anim.pop_enter,   // popEnter
                    R.anim.pop_exit);  // popExit

            ft.add(R.id.mainmenu_content,srFlightDetailFm);
            ft.addToBackStack(null);
            ft.commit();
            stack.push(srFlightDetailFm);
            srFlightDetailFm.start();
            srFlightDetailFm.startFragment();
            changeButtons(SHOWDETAILBUTTON);
            changeSelectAircraftButtonStatus(hasSelectedAircraft(item));
    }
    /**
     * SHOWLISTBUTTON and any unknown code restore the list style, blue text on white. The label is
     * singular only when exactly one aircraft is selected and plural otherwise, including zero.
     */
    private void changeButtons(int buttonOption) {
        switch (buttonOption) {
            case SHOWDETAILBUTTON:
                break;
            case SHOWLISTBUTTON:
            default:
                if (seletedAircraftsList.size()==1) {
                    search_result_tv_bottom_selectedair.setText(Resource.getString(R.string.selectaircraft_singular));
                } else {
                    search_result_tv_bottom_selectedair.setText(Resource.getString(R.string.selectaircraft));
                }
                search_result_tv_bottom_selectedair.setTextColor(Resource.getColor(R.color.font_blue));
                search_result_tv_bottom_selectedair.setBackgroundColor(Resource.getColor(R.color.white));
                break;
        }
    }
    /**
     * true gives the "aircraft selected" label in white on blue_bg; false gives the "select this
     * aircraft" label in blue on white.
     */
    public void changeSelectAircraftButtonStatus(boolean status){
        search_result_tv_bottom_selectedair.setText(status? Resource.getString(R.string.btn_aircraftselected):Resource.getString(R.string.btn_selectthisaircraft));
        search_result_tv_bottom_selectedair.setTextColor(status?Resource.getColor(R.color.white):Resource.getColor(R.color.font_blue));
        search_result_tv_bottom_selectedair.setBackgroundColor(status?Resource.getColor(R.color.blue_bg):Resource.getColor(R.color.white));
    }
    /**
     * The button has no fixed action of its own: whatever fragment is on top of the local stack
     * decides what a left-button click does.
     */
    @OnClick(R.id.search_result_tv_bottom_selectedair)
    public void onLeftButtonClick(){
        iSearchResultFragment currentFragment=stack.peek();
        if (currentFragment!=null) {
            currentFragment.onClickLeftButton();
        }
    }
    /**
     * Shows the selected-aircraft fragment, sliding it up from the bottom. When nothing is
     * selected it only shows a toast. The bottom bar is hidden while this fragment is shown and
     * made visible again by onBackPressed when it is popped.
     */
    private void openSelectedAircrafts() {
        List<JCSR_Item> selectedAircraftList=getSeletedAircraftsList();
        if ( (selectedAircraftList==null)||(selectedAircraftList.size()<1) ) {
             TUtils.toast(Resource.getString(R.string.pleaseselectcraft));
            return;
        }
        FragmentTransaction ft=fm.beginTransaction();
        if (srSelectedFlightFm!=null)
            ft.remove(srSelectedFlightFm);
        srSelectedFlightFm= new SRSelectedFightFragment();

        ft.setCustomAnimations(
                R.anim.bottom_top,  // enter
                R.anim.top_bottom,  // exit
                R.anim.bottom_top,   // popEnter
                R.anim.top_bottom);  // popExit

        ft.add(R.id.mainmenu_content, srSelectedFlightFm);
        ft.addToBackStack(null);
        ft.commit();
        search_result_ll_bottom.setVisibility(View.GONE);
        stack.push(srSelectedFlightFm);
        srSelectedFlightFm.start();

    }


    /**
     * Flips the selection of item through events, and updates the left button at once instead of
     * waiting for the event. Example: with 3 selected and item not among them, a toast is shown
     * and nothing changes. An item already selected is always deselected, whatever the count.
     */
    public void toggleItem(JCSR_Item item) {
        if (hasSelectedAircraft(item)) {
            SearchResultEvent event=new SearchResultEvent("delete");
            event.setObject(item);
            EventBus.getDefault().post(event);
            changeSelectAircraftButtonStatus(false);
        } else {
            if (seletedAircraftsList.size()>=MAXAIRCRAFTCOUNT) {
                TUtils.toast(Resource.getString(R.string.requestmoretip));
                return;
            }
            SearchResultEvent event=new SearchResultEvent("add");
            event.setObject(item);
            EventBus.getDefault().post(event);
            changeSelectAircraftButtonStatus(true);
        }
    }
    /**
     * Pops the local stack first, then lets super.onBackPressed pop the matching fragment
     * back-stack entry. When only the root list is left, it is popped and removed, and super
     * finishes the activity because the root never had a back-stack entry.
     */
    @Override
    public void onBackPressed() {
        // With an empty local stack, back does nothing at all, not even the default handling.
        if (stack.size()<1) {
            return;
        }
        iSearchResultFragment fm= stack.pop();

        // Undoes the bottom-bar hiding done in openSelectedAircrafts.
        if (fm instanceof SRSelectedFightFragment) {
            search_result_ll_bottom.setVisibility(View.VISIBLE);
        }
        if (fm!=null) {
            // Detail fragments are stopped before removal so they can release what startFragment
            // set up.
            if (fm instanceof  BaseDetailFragment) {
                ((BaseDetailFragment)fm).stopFragment();
            }
            if (fm instanceof  Fragment) {
                this.fm.beginTransaction()
                        .remove((BaseFragment)fm)
                        .commit();
            }


        }
        // The fragment that is now uncovered re-applies its toolbar and restarts, because the
        // popped fragment may have changed the toolbar.
        if (!stack.empty()) {
            iSearchResultFragment currentFragment=stack.peek();
            currentFragment.setToolBar();
            currentFragment.start();
        }
        LogUtils.i("onBackPressed","onBackPressed");
        super.onBackPressed();
    }

    /**
     * The argument is applied directly as a color value, not resolved as a resource id.
     */
    @Override
    public void setToolbarColor(int resId) {
        mainmenu_toolbar.setBackgroundColor(resId);
    }
    @Override
    public void setToolbarText(String text) {
        mainmenu_toolbar.setTitle(text);

    }
    public void setToolbarNavicationIcon(int iconResid) {
        mainmenu_toolbar.setNavigationIcon(iconResid);
    }
    public void setToolbarBackgroudDrawable(Drawable drawable) {
        mainmenu_toolbar.setBackground(drawable);
    }
    public void setBottomVisible(boolean visible) {
        if (visible)
            search_result_ll_bottom.setVisibility(View.VISIBLE);
        else
            search_result_ll_bottom.setVisibility(View.GONE);
    }
    /**
     * Central handler for SearchResultEvent, run on the main thread. It routes each event string
     * to navigation, selection changes or badge updates. Unknown strings are ignored.
     */
    public void onEventMainThread(SearchResultEvent event) {
        switch (event.getEvent()) {
            case "add":
                // Appends without checks here. The cap and duplicate checks happen in toggleItem
                // before it posts "add".
                addAircraft(event.getObject());
                iSearchResultFragment currentFragment=stack.peek();
                if (currentFragment!=null){
                    currentFragment.onAddItem();
                }
                break;
            case "delete":
                // The top fragment is told only when an entry was actually removed.
                if (removeAircraft(event.getObject())) {
                    iSearchResultFragment cf=stack.peek();
                    if (cf!=null) {
                        cf.onDeleteItem();
                    }
                }
                break;
            case "detail":
                toFlightDetail (event.getObject());
                break;
            case "selected":
                openSelectedAircrafts();
                break;
            case "list":
                changeButtons(SHOWLISTBUTTON);
                break;
            case "toggle":
                toggleItem(event.getObject());
                break;
            case "update_badge":
                // Example: with 2 selected, the badge shows 2 and the label uses the plural form.
                // With 0 selected, the badge is hidden.
                if(seletedAircraftsList.size()>0){
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setBadgeCount(seletedAircraftsList.size());
                }else{
                    badgeView.setVisibility(View.GONE);
                }
                if (seletedAircraftsList.size() == 1) {
                    search_result_tv_bottom_selectedair.setText(Resource.getString(R.string.selectaircraft_singular));
                } else {
                    search_result_tv_bottom_selectedair.setText(Resource.getString(R.string.selectaircraft));
                }
                break;
            case "hide_badge":
                badgeView.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }
    public List<JCSR_Item>    getSeletedAircraftsList() {
        return seletedAircraftsList;
    }
    public void               addAircraft(JCSR_Item item) {
        seletedAircraftsList.add(item);
    }
    /**
     * Removes the first entry whose getId() matches and returns true. It returns false for a null
     * item or when no entry matches.
     */
    public boolean       removeAircraft(JCSR_Item item) {
        if (item==null) {
            return false;
        }
        for (int i=0;i < seletedAircraftsList.size(); i++) {
            if ( seletedAircraftsList.get(i).getId()==item.getId()) {
                seletedAircraftsList.remove(i);
                return true;
            }
        }
        return false;
    }
    /**
     * item must not be null, since its getId() is read on each comparison. An empty list returns
     * false.
     */
    public boolean       hasSelectedAircraft(JCSR_Item item) {
        for (int i=0;i < seletedAircraftsList.size(); i++) {
            if ( seletedAircraftsList.get(i).getId()==item.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends one booking request for all selected aircraft. The body has the first item's
     * jetCharterId and the result ids, all as strings. Example: two items with result ids 7 and 9
     * give "aircrafts":["7","9"]. With an empty list, only a toast is shown.
     */
    @OnClick(R.id.search_result_tv_bottom_requestselected)
    public void requst() {

        if (seletedAircraftsList==null||seletedAircraftsList.size()<1) {
            TUtils.toast(Resource.getString(R.string.searchresult_noaicraft));
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("jetCharterId",""+seletedAircraftsList.get(0).getJetCharterId());
        JSONArray resultIds=new JSONArray();
        for (JCSR_Item item:seletedAircraftsList) {
            resultIds.add(""+item.getResultId());
        }
        jsonObject.put("aircrafts",resultIds);

        final MaterialDialog dialog= DialogUtils.getLoadingDialog(this);
        dialog.show();
        // Built before the request but shown only when a result object arrives. Its button posts
        // HomeEvent("tobooking").
        final MaterialDialog thankYdailog=DialogUtils.getThankYouDialog(this,Resource.getString(R.string.message_thankyou), Resource.getString(R.string.message_requestSuccessfull), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                EventBus.getDefault().post(new HomeEvent("tobooking"));
            }
        });
        // Disabled for the duration of the request so repeated taps do not send duplicates. The
        // callback re-enables it on both success and failure.
        search_result_tv_bottom_requestselected.setClickable(false);
        bookingController.getRequest(jsonObject.toJSONString(), new BaseController.CallBack<BookingRequstBean>() {
            @Override
            public void callback(BookingRequstBean object, String errorMsg) {
                dialog.dismiss();
                search_result_tv_bottom_requestselected.setClickable(true);
                if (object == null) {
                    // Uses the controller's error message when there is one, otherwise a generic
                    // booking-failed string.
                    TUtils.toast(errorMsg == null ? Resource.getString(R.string.searchresult_bookingfailed): errorMsg);
                } else {
                      thankYdailog.show();
                }
            }
        });
    }
    /**
     * Unregisters from the EventBus before the views go away, and calls cancleAll on the
     * controller created in onCreate.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        bookingController.cancleAll();
        super.onDestroy();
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
            // The settings item opens the drawer from the right edge.
            mainmenu_drawer_layout.openDrawer(Gravity.RIGHT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {

        super.onResume();
        // Reapplies the request button's background each time the activity resumes.
        if (search_result_tv_bottom_requestselected!=null) {
            search_result_tv_bottom_requestselected.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        }

    }

    @Override
    public Toolbar getToolbar() {
        return mainmenu_toolbar;
    }
}
