/*
 * Hosts a booking's detail screen: it reads a BookingBean from the launching intent, shows a
 * result fragment, and lets fragments open further screens that are layered into the same content
 * container. Every screen is tracked twice, in the fragment manager under a tag equal to its stack
 * index and in fragmentStack, so back navigation pops the stack, removes that fragment and lets
 * the newly exposed screen restore the toolbar. Fragments drive the toolbar, its middle title and
 * the request text through public setters, and a tap on the request text posts an event on the
 * default EventBus. A drawer fragment fills a side drawer that the settings menu item opens.
 */
package com.calvofen.daniel.fragments.booking;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.I_Drawer;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.base.iToolbarActivity;
import com.calvofen.daniel.event.InvoicekEvent;
import com.calvofen.daniel.fragments.home.HomeDrawerFragment;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.Aircrafts;
import com.calvofen.daniel.modle.BookingBean;
import com.calvofen.daniel.modle.BookingResultBean;
import com.calvofen.daniel.modle.FeedbackBean;
import com.calvofen.daniel.modle.Flight;
import com.calvofen.daniel.modle.PassagersBean;
import com.calvofen.daniel.modle.PurchaseOrderBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Stack;

public class BookingDetailActivity extends BaseActivity implements I_Drawer,iToolbarActivity {
    @Bind(R.id.booking_detail_toolbar)
    Toolbar booking_detail_toolbar;
    @Bind(R.id.booking_detail_tv_title)
    TextView booking_detail_tv_title;
    @Bind(R.id.booking_detail_tv_request)
    TextView booking_detail_tv_request;
    @Bind(R.id.mainmenu_drawer_layout)
    DrawerLayout mainmenu_drawer_layout;
    /**
     * Stays null when the intent carries no "BookingBean" extra; onCreate then sets up no
     * fragments, so fragmentStack stays empty.
     */
    private BookingBean bean;
    private FragmentManager fm;
    private FlightDetailFragment flightDetailFm;
    private EditPassagerFragment editpassagerFm;
    private BookingResultFragment bResultFm;
    private InvoiceFragment invoiceFm;
    /**
     * Mirrors the screens in the content container from bottom to top; each entry's position
     * equals the fragment-manager tag it was added with, which onCreate relies on to rebuild the
     * stack after recreation.
     */
    private Stack<I_SRToolBar> fragmentStack;
    private InvoicePdfFragment invoicepdfFm;
    private AddPassgerFragment addPassgerFm;
    private HomeDrawerFragment homedrawerFm;
    private BookingFeedBackFragment feedbackFm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_detail);
        // Binding must follow setContentView, otherwise the annotated fields would not find their
        // views and stay unset.
        ButterKnife.bind(this);

        fm = getSupportFragmentManager();
        fragmentStack = new Stack<>();
        setToolbar(booking_detail_toolbar);
        booking_detail_toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(booking_detail_toolbar);
        booking_detail_toolbar.setNavigationIcon(R.mipmap.back);
        booking_detail_toolbar.setPadding(0, 0, 30, 0);
        setSupportActionBar(booking_detail_toolbar);
        booking_detail_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bean = (BookingBean) getIntent().getSerializableExtra("BookingBean");

        if (bean != null) {

            String number = bean.getNumber();
            // With number "123" the title becomes the booking_number string, a space, then "123";
            // an empty or null number gives an empty title instead.
            booking_detail_toolbar.setTitle(StringUtils.isEmpty(number) ? "" : Resource.getString(R.string.booking_number) + " " + number);
            homedrawerFm = new HomeDrawerFragment();
            homedrawerFm.setGone(R.id.hm_drawer_fm_tv_booking);


            Bundle bundle = new Bundle();
            bundle.putSerializable("BookingBean", bean);
            bResultFm = new BookingResultFragment();
            bResultFm.setArguments(bundle);


            // On a fresh start the stack is empty, so the result fragment gets tag "0"; replace is
            // used without a back-stack entry, making it the base screen.
            if (savedInstanceState == null) {
                FragmentTransaction ts = fm.beginTransaction();
                ts.replace(R.id.mainmenu_content, bResultFm, String.valueOf(fragmentStack.size()));
                ts.commit();
                fragmentStack.push(bResultFm);
            } else {
                // Fragments restored by the fragment manager are tracked again by their stack-index tags.
                for (int i = 0; fm.findFragmentByTag(String.valueOf(i)) instanceof I_SRToolBar; i++) {
                    fragmentStack.push((I_SRToolBar) fm.findFragmentByTag(String.valueOf(i)));
                }
            }
            // The drawer fragment is replaced on every creation, including after recreation, so
            // the drawer always holds this new instance.
            fm.beginTransaction().replace(R.id.mainmenu_fm_drawer, homedrawerFm).commit();

        }


    }

    /**
     * Adds rather than replaces, so lower screens stay in the container; with only the result
     * screen present, the new fragment gets tag "1" and then becomes stack index 1.
     */
    public void toFlghtDetail(Aircrafts aircrafts, int size, int status) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("Aircrafts", aircrafts);
        bundle.putInt("status", status);
        bundle.putInt("size", size);

        flightDetailFm = new FlightDetailFragment();
        flightDetailFm.setArguments(bundle);


        FragmentTransaction ts = fm.beginTransaction();
        ts.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        ts.add(R.id.mainmenu_content, flightDetailFm, String.valueOf(fragmentStack.size()));
        // The back-stack entry lets super.onBackPressed pop this transaction after onBackPressed
        // has already removed the fragment itself.
        ts.addToBackStack(null);
        ts.commit();
        // commit only schedules the transaction, so startFragment runs before the fragment is
        // attached to the activity.
        flightDetailFm.startFragment();
        fragmentStack.push(flightDetailFm);

    }

    /**
     * Same add-and-push pattern as toFlghtDetail; the index argument travels to the fragment
     * unchanged under "index".
     */
    public void toEditpassagerFm(Flight flight, BookingResultBean book,int index) {


        Bundle bundle = new Bundle();
        bundle.putSerializable("Flight", flight);
        bundle.putSerializable("BookingResultBean", book);
        bundle.putInt("index", index);

        editpassagerFm = new EditPassagerFragment();
        editpassagerFm.setArguments(bundle);

        FragmentTransaction ts = fm.beginTransaction();
        ts.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        ts.add(R.id.mainmenu_content, editpassagerFm, String.valueOf(fragmentStack.size()));
        ts.addToBackStack(null);
        ts.commit();
        fragmentStack.push(editpassagerFm);
    }

    public void toInvoiceFm(int  bookingId) {

        Bundle bundle = new Bundle();
        bundle.putInt("bookingId",bookingId);

        invoiceFm = new InvoiceFragment();
        invoiceFm.setArguments(bundle);

        FragmentTransaction ts = fm.beginTransaction();
        ts.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        ts.add(R.id.mainmenu_content, invoiceFm, String.valueOf(fragmentStack.size()));
        ts.addToBackStack(null);
        ts.commit();
        fragmentStack.push(invoiceFm);
    }
    
    /**
     * With a null bean the fragment gets no arguments at all, so it sees a null arguments bundle
     * rather than an empty one.
     */
    public void toFeedbackFm(FeedbackBean bean){

        feedbackFm = new BookingFeedBackFragment();
        if(bean!=null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("FeedbackBean",bean);
            feedbackFm.setArguments(bundle);
        }
        FragmentTransaction ts = fm.beginTransaction();
        ts.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        ts.add(R.id.mainmenu_content, feedbackFm, String.valueOf(fragmentStack.size()));
        ts.addToBackStack(null);
        ts.commit();
        fragmentStack.push(feedbackFm);
    }

    public void toInvoicePdfFm(PurchaseOrderBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PurchaseOrderBean", bean);
        invoicepdfFm = new InvoicePdfFragment();
        invoicepdfFm.setArguments(bundle);


        FragmentTransaction ts = fm.beginTransaction();
        // Uses the vertical slide animations for both entering and popping, unlike the horizontal
        // ones on the other screens.
        ts.setCustomAnimations(R.anim.bottom_top, R.anim.top_bottom, R.anim.bottom_top, R.anim.top_bottom);
        ts.add(R.id.mainmenu_content, invoicepdfFm, String.valueOf(fragmentStack.size()));
        ts.addToBackStack(null);
        ts.commit();
        fragmentStack.push(invoicepdfFm);
    }

    public void toAddpassagerFm(PassagersBean passagersBean, List<PassagersBean> passengerlist,
                                BookingResultBean book, Flight flight, int index) {

        Bundle bundle = new Bundle();
        // The passenger is left out when null, so the fragment can tell adding a new passenger
        // from editing one by the key's absence.
        if (passagersBean != null)
            bundle.putSerializable("PassagersBean", passagersBean);
        // The passenger list is passed as a JSON string rather than a serializable list.
        bundle.putString("passagerIdList", FjsonUtil.toJsonString(passengerlist));
        bundle.putSerializable("Flight", flight);
        bundle.putSerializable("BookingResultBean", book);
        bundle.putInt("index", index);

        addPassgerFm = new AddPassgerFragment();
        addPassgerFm.setArguments(bundle);



        FragmentTransaction ts = fm.beginTransaction();
        ts.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        ts.add(R.id.mainmenu_content, addPassgerFm, String.valueOf(fragmentStack.size()));
        ts.addToBackStack(null);
        ts.commit();
        fragmentStack.push(addPassgerFm);
    }

    /**
     * Pops only when a screen sits above the base result screen, so this path never removes the
     * last screen.
     */
    public void back2Result() {
        if (fragmentStack.size() > 1)
            onBackPressed();
    }

    /**
     * Example with stack [result, flight detail]: flight detail is popped, stopped and removed,
     * result's setToolBar restores the toolbar, then super pops the back stack. With only
     * [result], the base fragment is removed and calls setToolBar itself; super then has no
     * back-stack entry to pop and finishes the activity.
     */
    public void onBackPressed() {
        I_SRToolBar b = null;
        if (!fragmentStack.empty()) {
            b = fragmentStack.pop();
            if (b != null) {
                if (b instanceof FlightDetailFragment) {
                    ((FlightDetailFragment) b).stopFragment();
                }
                if (b instanceof Fragment) {
                    fm.beginTransaction().remove((Fragment) b).commit();
                }
            }
            if (fragmentStack.empty()) {
                if (b != null) {
                    b.setToolBar();
                }
            } else {
                b = fragmentStack.peek();
                // peek cannot throw here because the empty case is handled in the branch above.
                b.setToolBar();
            }
        }

        LogUtils.i("onBackPressed", "onBackPressed");
        // Runs even when fragmentStack is empty, so without a booking bean back simply follows the
        // default behaviour.
        super.onBackPressed();
    }

    @Override
    public void setToolbarColor(int colder) {
        booking_detail_toolbar.setBackgroundColor(colder);
    }

    public void setToolbarBackgroudDrawable(Drawable drawable) {
        booking_detail_toolbar.setBackground(drawable);
    }

    @Override
    public void setToolbarText(String title) {
        booking_detail_toolbar.setTitle(title);
    }

    public void setToolbarNavicationIcon(int resId) {
        booking_detail_toolbar.setNavigationIcon(resId);
    }

    /**
     * Passing true shows the middle title but leaves the request text as it is; false hides both
     * and opens the overflow menu.
     */
    public void setToolbarvisible(boolean visible) {
        if (visible) {
            booking_detail_tv_title.setVisibility(View.VISIBLE);
            booking_detail_toolbar.hideOverflowMenu();
        } else {
            booking_detail_tv_title.setVisibility(View.GONE);
            booking_detail_tv_request.setVisibility(View.GONE);
            booking_detail_toolbar.showOverflowMenu();
        }
    }

    public void setToolbarMiddleTitle(String title) {
        booking_detail_tv_title.setText(title);
    }

    public void stToolbarRequest(String title) {
        booking_detail_tv_request.setText(title);
    }

    @OnClick(R.id.booking_detail_tv_request)
    public void request() {
        // Only posts an InvoicekEvent carrying "request"; any subscriber on the default bus
        // decides what the request does.
        EventBus.getDefault().post(new InvoicekEvent("request"));
    }

    public BookingBean getBean() {
        return bean;
    }


    @Override
    public Toolbar getToolbar() {
        return booking_detail_toolbar;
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
            // The settings item opens the drawer from the right edge instead of opening a settings
            // screen.
            mainmenu_drawer_layout.openDrawer(Gravity.RIGHT);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
