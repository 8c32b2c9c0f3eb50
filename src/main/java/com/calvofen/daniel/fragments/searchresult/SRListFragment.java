/*
 * Shows the results of a charter search. On activity creation it reads the search request from the
 * fragment arguments, starts a loading animation and sends the request as JSON through
 * JetCharterController. When the controller's callback fires, the loading views are hidden, the
 * title row is filled from the request's first flight, a trip-type icon is chosen from the flight
 * count, and either the result list or an empty-state view is shown. The host must be
 * SearchResultActivity, since the callback and the inherited toolbar code cast to it.
 */
package com.calvofen.daniel.fragments.searchresult;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.SearchResultAdapter;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.JetCharterController;
import com.calvofen.daniel.modle.JCSRBean;
import com.calvofen.daniel.modle.JetCharterSearchBean;
import com.calvofen.daniel.modle.JetCharterSearchFlight;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.widgets.DividerItemDecoration;

import java.util.List;

/**
 * 点击查询按钮后显示: 表单 + 搜索结果列表
 */
public class SRListFragment extends SearchBaseFragment {

    @Bind(R.id.search_result_rl_root)
    RelativeLayout search_result_rl_root;
    @Bind(R.id.search_result_ll_loading)
    LinearLayout search_result_ll_loading;
    @Bind(R.id.search_result_rotate_loading)
    ImageView rotateLoading;
    @Bind(R.id.search_result_tv_canclesearch)
    TextView search_result_tv_canclesearch;
    @Bind(R.id.search_result_ll_title)
    LinearLayout search_result_ll_title;
    @Bind(R.id.search_result_tv_from_city)
    TextView search_result_tv_from_city;
    @Bind(R.id.search_result_iv_type)
    ImageView search_result_iv_type;
    @Bind(R.id.search_result_tv_to_city)
    TextView search_result_tv_to_city;
    @Bind(R.id.search_result_tv_from_airport)
    TextView search_result_tv_from_airport;
    @Bind(R.id.search_result_tv_to_airport)
    TextView search_result_tv_to_airport;
    @Bind(R.id.search_result_tv_from_date)
    TextView search_result_tv_from_date;
    @Bind(R.id.search_result_tv_passangers)
    TextView search_result_tv_passangers;
    @Bind(R.id.search_result_recycler_view)
    RecyclerView search_result_recycler_view;
    @Bind(R.id.search_result_ll_emptylist)
    LinearLayout search_result_ll_emptylist;
    @Bind(R.id.search_result_tv_changesearch)
    TextView search_result_tv_changesearch;

    private SearchResultAdapter adapter;
    private JetCharterController controller;
    private JetCharterSearchBean searchBean;
    private Animation operatingAnim;
    /**
     * True between a successful startAnimation and the next stopAnimation; both methods check it,
     * so repeated calls do nothing.
     */
    private boolean animating = false;
    /**
     * Holds the last non-null result list handed to the adapter.
     */
    private List<JCSRBean> jcsrBeanList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sr_list, container, false);
        // Fills the @Bind fields through the matching view binder; onActivityCreated relies on
        // them already being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built with this fragment's class name; onDestroy calls cancleAll on this same instance.
        controller = new JetCharterController(getClass().getName());
        Bundle args = getArguments();
        // The request arrives under the key searchBean as a Serializable, and both getInfo and its
        // callback read searchBean.
        if (args != null) {
            searchBean = (JetCharterSearchBean) args.getSerializable("searchBean");
        }

        // 单独更新TITLE
        setTitle(Resource.getString(R.string.searchresult));

        // The list is fully set up before getInfo, so the callback can hand results to the adapter
        // as soon as it runs.
        adapter = new SearchResultAdapter(this);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // re-measuring itself on updates.
        search_result_recycler_view.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(search_result_recycler_view.getContext());
        // Divider
        search_result_recycler_view.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));
        search_result_recycler_view.setLayoutManager(llm);
        search_result_recycler_view.setAdapter(adapter);
        getInfo();
    }

    /**
     * Loads the animation afresh on each call and gives it a linear interpolator so it runs at a
     * constant rate, then starts it.
     */
    public void prepareAnimation() {
        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.jcsearch);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        startAnimation();
    }

    public void startAnimation() {
        // Requires prepareAnimation to have loaded operatingAnim, and the flag keeps a second call
        // from restarting a running animation.
        if (operatingAnim != null && !animating) {
            rotateLoading.startAnimation(operatingAnim);
            animating = true;
        }
    }

    public void stopAnimation() {
        // Clears the animation from rotateLoading only if one was started, then resets the flag so
        // startAnimation can run again.
        if (animating && operatingAnim != null) {
            rotateLoading.clearAnimation();
            animating = false;
        }
    }

    private void getInfo() {
        // The whole request is serialized with FjsonUtil and sent once per onActivityCreated.
        String json = FjsonUtil.toJsonString(searchBean);
        prepareAnimation();
        // The callback gets the result list or null plus an error message that this code does not
        // read. Each time it runs it rebuilds both the header and the list state.
        controller.getSearch(json, new BaseController.CallBack<List<JCSRBean>>() {
            @Override
            public void callback(List<JCSRBean> object, String errorMsg) {
                // Toolbar
                setToolBar();
                // 加载中设置数据和其它
                rotateLoading.setVisibility(View.GONE);
                // Switches from loading mode to results mode: the loading panel and cancel label
                // are hidden, the title row is shown and the root background turns white.
                search_result_ll_loading.setVisibility(View.GONE);
                search_result_tv_canclesearch.setVisibility(View.GONE);
                search_result_ll_title.setVisibility(View.VISIBLE);
                search_result_rl_root.setBackgroundColor(getResources().getColor(R.color.white));
                // title
                List<JetCharterSearchFlight> flightsList = searchBean.getFlights();
                // The header always describes the first flight of the request, even when the
                // search has several legs.
                JetCharterSearchFlight jcFl = flightsList.get(0);
                search_result_tv_from_city.setText(jcFl.getDeparture().getAirportCode());//fromcity
                search_result_tv_to_city.setText(jcFl.getArrival().getAirportCode());//tocity
                search_result_tv_from_airport.setText("" + jcFl.getDeparture().getName());//fromairport
                search_result_tv_to_airport.setText("" + jcFl.getArrival().getName());//toairport

                // Date and time are joined with a space so that the text matches the yyyy-MM-dd
                // HH:mm pattern passed to the formatter below.
                String forTime = jcFl.getDate() + " " + jcFl.getTime();
                if (Constant.lag_en.equals(SPUtils.getInstance().getAppLanguage())) {
                    forTime = DateUtils.enformatDate(forTime, "yyyy-MM-dd HH:mm");
                } else {
                    forTime = DateUtils.zhformatDate(forTime, "yyyy-MM-dd HH:mm");
                }
                search_result_tv_from_date.setText(forTime);//from date
                search_result_tv_passangers.setText(Utils.passagerStringWithNumber(jcFl.getPassengers()));//passangers
                // One flight shows the one-way arrow. Two flights show the round-trip arrow only
                // when the second leg reverses the first, and the multi-leg arrow otherwise. Three
                // or more flights always show the multi-leg arrow.
                if (flightsList != null && flightsList.size() > 0) {
                    if (flightsList.size() == 1) {
                        search_result_iv_type.setImageResource(R.mipmap.white_arrow_right);
                    } else if (flightsList.size() == 2) {
                        // Both ends must match crosswise: the first departure equals the second
                        // arrival and the first arrival equals the second departure. For example,
                        // A to B then B to A gives the round-trip icon, while A to B then B to C
                        // does not.
                        if (jcFl.getDeparture().getAirportId() == flightsList.get(1).getArrival().getAirportId() && jcFl.getArrival().getAirportId() == flightsList.get(1).getDeparture().getAirportId()) {
                            search_result_iv_type.setImageResource(R.mipmap.white_arrow_aroud);
                        } else {
                            search_result_iv_type.setImageResource(R.mipmap.white_arrow_multi_right);
                        }
                    } else {
                        search_result_iv_type.setImageResource(R.mipmap.white_arrow_multi_right);
                    }

                }
                // list
                if (object == null) {//数据为空
                    search_result_ll_emptylist.setVisibility(View.VISIBLE);
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    ((SearchResultActivity)getActivity()).setBottomVisible(false);
                } else {
                    jcsrBeanList = object;
                    // A non-empty list hides the empty view, shows the list, passes the items to
                    // appendData with true, and shows the activity's bottom area.
                    if (jcsrBeanList != null && jcsrBeanList.size() > 0) {
                        search_result_ll_emptylist.setVisibility(View.GONE);
                        search_result_recycler_view.setVisibility(View.VISIBLE);
                        adapter.appendData(jcsrBeanList, true);
                        adapter.notifyDataSetChanged();
                        ((SearchResultActivity)getActivity()).setBottomVisible(true);
                    } else {//数据为空
                        // An empty but non-null list shows the empty view and hides the list; the
                        // adapter contents and the bottom area are left unchanged.
                        search_result_ll_emptylist.setVisibility(View.VISIBLE);
                        search_result_recycler_view.setVisibility(View.GONE);
                    }
                }
                // rotateLoading is already hidden at this point, so this clears its animation and
                // resets the flag.
                stopAnimation();
            }
        });
    }

    /**
     * Both labels lead back through the activity's back handling, so cancelling a running search
     * and changing a finished one behave alike.
     */
    @OnClick({R.id.search_result_tv_changesearch, R.id.search_result_tv_canclesearch})
    public void goBack(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroy() {
        controller.cancleAll();
        // Stopping here also covers a fragment destroyed before the callback ran, while the
        // animation is still marked as running.
        stopAnimation();
        super.onDestroy();
    }
}
