/*
 * Shows a paged list of helicopter charter routes, with pull-to-refresh, loading more at the end
 * of the list, and a search bar that shrinks to its icon while the list is scrolled. After the
 * activity is created, init builds the controller and the views, loads the region list in the
 * background, and 600 ms later asks for the first page. getInfo requests pages using skip, LIMIT
 * and the current country or province filter, and setList merges each reply into the adapter and
 * decides isLast. A region chosen on the search screen arrives as a HelicopterSearchEvent on the
 * main thread, which clears the paging state and reloads. The search bar width is animated between
 * the two sizes measured into mSearchImgWidth and mSearchBarWidth.
 */
package com.calvofen.daniel.fragments.helicopter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.HelicopterRouterAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.HelicopterController;
import com.calvofen.daniel.event.HelicopterSearchEvent;
import com.calvofen.daniel.intef.HelicopterRegion;
import com.calvofen.daniel.modle.HelicopterRegionBean;
import com.calvofen.daniel.modle.HelicopterRouterBean;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.StringUtils;
import com.calvofen.daniel.utils.SystemUtils;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.utils.UIUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 包车
 */
public class HelicopterRouterFragment extends BaseFragment {
	/**
	 * Page size. skip advances by this amount after each non-empty page, and a reply shorter than
	 * this marks the last page.
	 */
	private static final int LIMIT = 10;

	@Bind(R.id.heli_router_fm_swiprefresh)SwipeRefreshLayout heli_router_fm_swiprefresh;
	@Bind(R.id.heli_router_fm_recycler_view) RecyclerView heli_router_fm_recycler_view;
	@Bind(R.id.heli_router_empty_ll)         LinearLayout heli_router_empty_ll;
	@Bind(R.id.search_bar)                   CardView  search_bar;
	@Bind(R.id.search_tv)                    TextView  search_tv;
	@Bind(R.id.search_iv)                    ImageView search_iv;

	/**
	 * True while the search bar is at full width; it changes only when an animation ends.
	 */
	private boolean isOpen = true;

	/**
	 * 地区列表
	 */
	private List<HelicopterRegionBean> regionBean = new ArrayList<>();

	/**
	 * 适配器
	 */
	private HelicopterRouterAdapter adapter;

	private HelicopterController controller;

	/**
	 * Offset of the next page to request. When it is 0 the reply is the first page; after two full
	 * pages it is 20.
	 */
	private int skip = 0;
	/**
	 * Set when a reply had fewer than LIMIT items. It stops load-more, but pull-to-refresh and a
	 * new search selection reset it.
	 */
	private boolean isLast = false;

	/**
	 * 正在刷新中
	 */
	private boolean isFetching = false;

	/**
	 * Number of the latest list request sent. Responses to earlier requests are ignored.
	 */
	private int requestSeq = 0;

	/**
	 * Keeps the scroll listener from starting a second bar animation while one is still running.
	 */
	private boolean isAnimationRunning = false;

	/**
	 * -1 means not yet measured; the first layout pass stores the bar's full width here.
	 */
	private int mSearchBarWidth = -1;

	/**
	 * 30 is both the floor for this width and the marker that it has not been measured yet.
	 */
	private int mSearchImgWidth = 30;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_helicopter_router, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// Registers for EventBus delivery to onEventMainThread; onDestroy unregisters.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	@Override
	public void onDestroy() {
		// The controller is created in init, which runs from onActivityCreated, so this call
		// depends on init having run.
		controller.cancleAll();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * The controller is created first because initRegions and getInfo both use it.
	 */
	private void init() {
		controller = new HelicopterController(getClass().getName());
		initRecyclerView();

		initSwipeRefresh();

		initViewSize();

		initRegions();

		// Waits 600 ms, then shows the refresh spinner and requests the first page.
		heli_router_fm_swiprefresh.postDelayed(new Runnable() {
			@Override
			public void run() {
				heli_router_fm_swiprefresh.setRefreshing(true);
				getInfo();
			}
		}, 600);
	}

	/**
	 * 初始化刷新控件
	 */
	private void initSwipeRefresh() {
		heli_router_fm_swiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		// Pull-to-refresh restarts at page one. Clearing isFetching lets getInfo send even while
		// another request is in flight; that older reply is then dropped by the requestSeq check.
		heli_router_fm_swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				LogUtils.i("onRefresh");
				isLast = false;
				skip = 0;
				isFetching = false;
				getInfo();
			}
		});
	}

	/**
	 * 初始化 recyclerview
	 */
	private void initRecyclerView() {
		heli_router_fm_recycler_view.setHasFixedSize(true);

		final LinearLayoutManager llm = new LinearLayoutManager(heli_router_fm_recycler_view.getContext());
		heli_router_fm_recycler_view.setLayoutManager(llm);

		adapter = new HelicopterRouterAdapter();
		heli_router_fm_recycler_view.setAdapter(adapter);

		heli_router_fm_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// Updated in onScrolled and read once scrolling stops.
			int lastVisibleItem;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				// Loads more when scrolling settles with the last adapter item visible. For
				// example, with 10 items and index 9 visible, 9 + 1 == 10.
				if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
					if(!isLast) { getInfo(); }
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				lastVisibleItem = llm.findLastVisibleItemPosition();
				int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();

				// Shrinks the bar once the first row has scrolled off while it is open, and grows
				// it back when row 0 is first again while it is closed. The running flag keeps the
				// two from overlapping.
				if(!isAnimationRunning && firstVisibleItemPosition > 0 && isOpen) {
					LogUtils.e("================================================================");
					startAnimator(false);
				}
				else if(!isAnimationRunning && firstVisibleItemPosition == 0 && !isOpen) {
					startAnimator(true);
				}
			}
		});
	}

	private void initViewSize() {
		// Global layout listeners fire on every layout pass; the sentinel checks make each one
		// keep only its first measurement.
		search_bar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if(mSearchBarWidth == -1) {
					mSearchBarWidth = search_bar.getWidth();
					LogUtils.e("mSearchBarWidth::" + mSearchBarWidth);
				}
			}
		});
		search_iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if(mSearchImgWidth == 30) {
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) search_iv.getLayoutParams();
					int margin = params.leftMargin + params.rightMargin;
					// Collapsed width is the icon width plus its horizontal margins plus the bar's
					// horizontal padding. For example, 48 + 16 + 24 = 88, and any result below 30
					// becomes 30.
					mSearchImgWidth = search_iv.getWidth() + margin + search_bar.getPaddingLeft() + search_bar.getPaddingRight();
					if(mSearchImgWidth < 30) {
						mSearchImgWidth = 30;
					}
				}
			}
		});
	}

	/**
	 * 获取地区列表
	 */
	private void initRegions() {
		// On error the region list is kept and a toast is shown. Otherwise the contents are
		// replaced in place, so the same list object goes into later search events.
		controller.getHelicopterRegions(new BaseController.CallBack<List<HelicopterRegionBean>>() {
			@Override
			public void callback(List<HelicopterRegionBean> object, String errorMsg) {
				if(!TextUtils.isEmpty(errorMsg)) {
					TUtils.toast(errorMsg);
					return;
				}

				if(regionBean != null && object != null) {
					regionBean.clear();
					regionBean.addAll(object);
				}
			}
		});
	}

	@OnClick(R.id.search_bar)
	public void toSearchActivity() {
		// Passes the region list and the current selection to the search screen inside one event,
		// under the EXTRA_EVENT key that the activity reads back.
		Intent intent = new Intent(getActivity(), HelicopterSearchActivity.class);
		HelicopterSearchEvent event = new HelicopterSearchEvent(regionBean);
		event.setRegion(mRegion);
		intent.putExtra(HelicopterSearchActivity.EXTRA_EVENT, event);
		startActivity(intent);
	}

	/**
	 * Runs 0 to 1 to open and 1 to 0 to close, over 250 ms with an accelerating curve. Each frame
	 * goes to changeViewValue, and isOpen is updated only in onAnimationEnd.
	 */
	private void startAnimator(final boolean isOpenAnimation) {
		ValueAnimator animator;
		if(isOpenAnimation){
			animator = ValueAnimator.ofFloat(0.0F, 1.0F);
		}else{
			animator = ValueAnimator.ofFloat(1.0F, 0.0F);
		}
		animator.setDuration(250);
		animator.setInterpolator(new AccelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue();
				changeViewValue(value);
			}
		});
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				isAnimationRunning = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				isAnimationRunning = false;
				HelicopterRouterFragment.this.isOpen = isOpenAnimation;
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		animator.start();
	}

	/**
	 * Last region chosen on the search screen, or null for none. It is sent back with the next
	 * search.
	 */
	private HelicopterRegion mRegion;

	@SuppressWarnings("unused") //heli search event
	public void onEventMainThread(HelicopterSearchEvent event) {
		// Scrolls to the top and clears both filters before the new selection is applied, so at
		// most one filter is set afterwards.
		heli_router_fm_recycler_view.getLayoutManager().scrollToPosition(0);
		currCountryId = null;
		currProvinceId = null;
		if(null != event) {
			mRegion = event.getRegion();
			if(mRegion == null) {
				search_tv.setText(Resource.getString(R.string.search_by_country_or_area));
				// A null region means no filter: the label goes back to the default hint and the
				// list reloads from page one.
				isLast = false;
				skip = 0;
				isFetching = false;
				getInfo();
			}else{
				int id = mRegion.getId();
				int type = mRegion.getType();
				// The paging reset is the same as pull-to-refresh. Type 0 filters by country and
				// type 1 by province; for any other type the state is reset but no request is
				// sent.
				isLast = false;
				skip = 0;
				isFetching = false;
				if(type == 0) {
					currCountryId = id;
					search_tv.setText(mRegion.getCurrName());
					getInfo();
				}
				else if(type == 1) {
					currProvinceId = id;
					// Type 1 regions are cast to Provinces so the label can show the country name
					// together with the province name.
					HelicopterRegionBean.Provinces p = (HelicopterRegionBean.Provinces) mRegion;
					search_tv.setText(StringUtils.getI18NAddress(p.getCurrCountryName(), p.getCurrName()));
					getInfo();
				}
			}
		}
	}

	/**
	 * Filters sent with every list request; null leaves that filter out.
	 */
	private Integer currCountryId = null;
	private Integer currProvinceId = null;

	private void changeViewValue(float value) {
		// Linear from the collapsed width at 0 to the full width at 1. With 88 and 1000, a value
		// of 0.5 gives 544.
		int valueInt = (int) evaluate(value, (float) mSearchImgWidth, (float) mSearchBarWidth);
		ViewGroup.LayoutParams params = search_bar.getLayoutParams();
		params.width = valueInt;
		search_bar.setLayoutParams(params);
		if(SystemUtils.getOSVersionSDKINT() >= 21) {
			// On API 21 and above, the corner radius goes from half the collapsed width (44 for
			// 88), which makes a circle, at 0 down to 5 dp at full width.
			int valueInt2 = (int) evaluate(value, (float) (mSearchImgWidth * 0.5), (float) UIUtils.dip2px(5));
			search_bar.setRadius(valueInt2);
			LogUtils.e("search_bar width::: " + valueInt + "     setRadius:::" + valueInt2);
		}
	}

	/**
	 * Linear interpolation: fraction 0 gives startValue and fraction 1 gives endValue.
	 */
	public float evaluate(float fraction, float startValue, float endValue) {
		return startValue + fraction * (endValue - startValue);
	}

	/**
	 * 获取信息
	 */
	private void getInfo() {
		// isFetching drops calls while a request is in flight. Each request sent gets a new
		// number, so only the reply to the newest one is applied. For example, if a refresh sends
		// request 4 while 3 is pending, reply 3 is ignored and isFetching stays true until reply 4
		// arrives.
		if(!isFetching) {
			isFetching = true;
			final int request = ++requestSeq;
			heli_router_fm_swiprefresh.setRefreshing(true);
			LogUtils.e("HELICOPTER CHARTER REQUEST - SKIP " + skip + " - LIMIT - " + LIMIT + " - country " + currCountryId + " Province - " + currProvinceId);
			controller.getHelicopterList(skip, LIMIT, currCountryId, currProvinceId, null, new BaseController.CallBack<List<HelicopterRouterBean>>() {
				@Override
				public void callback(List<HelicopterRouterBean> object, String errorMsg) {
					// A stale reply returns before touching isFetching or the spinner, because
					// those now belong to the newer request.
					if(request != requestSeq) {
						return;
					}
					isFetching = false;
					heli_router_fm_swiprefresh.setRefreshing(false);
					// On error the list, skip and isLast stay as they were, so the same page can
					// be requested again.
					if(!TextUtils.isEmpty(errorMsg)) {
						TUtils.toast(errorMsg);
					}else {
						setList(object);
					}
				}
			});
		}
	}

	/**
	 * 设置列表
	 */
	public void setList(List<HelicopterRouterBean> list) {
		// The appendData flag is true only for the first page. skip advances by LIMIT whatever the
		// count, so a reply of 7 items moves skip from 0 to 10.
		if(null != list && list.size() > 0) {
			LogUtils.e("RECEIVED ITEMS " + list.size());
			if(skip > 0) {
				adapter.appendData(list,false);
			}
			else {
				adapter.appendData(list,true);
			}
			skip += LIMIT;
			adapter.notifyDataSetChanged();
		} else if (skip == 0) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}

		// A full page of exactly LIMIT items leaves isLast false, so one more request is made and
		// may come back empty.
		isLast = (null == list || list.size() < LIMIT);

		//判断无数据
		if(adapter.getItemCount() > 1) {
			heli_router_empty_ll.setVisibility(View.GONE);
		}
		else {
			heli_router_empty_ll.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 回滚到顶部
	 */
	public void scrollToTop() {
		if (adapter.getItemCount() > 0 ) {
			heli_router_fm_recycler_view.scrollToPosition(0);
		}
	}
}
