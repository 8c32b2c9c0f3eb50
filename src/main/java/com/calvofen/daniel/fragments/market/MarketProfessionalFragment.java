/*
 * Lets the user pick professional categories, see the professionals that match them, select some
 * of those and submit a help request. Categories load once from the server into the category list.
 * Each 'categorychange' event received over EventBus either clears the professional list or
 * schedules a debounced reload through the handler, which builds the query and fills the
 * professional adapter. Tapping a professional toggles its position in the adapter's selection,
 * and request() sends the chosen categories and professional ids as JSON; onDestroy undoes the
 * EventBus registration and drops pending handler messages.
 */
package com.calvofen.daniel.fragments.market;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.MarketProAdapter;
import com.calvofen.daniel.adapter.MarketProCategotyAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.MarketController;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.event.MarketEvent;
import com.calvofen.daniel.modle.CategoryBean;
import com.calvofen.daniel.modle.ProfessionalBean;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.ListViewInScrollView;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.List;

/**
 * 市场：专业性
 */
public class MarketProfessionalFragment extends BaseFragment {

    private MarketController controller;

    /**
     * Holds the category rows; getSelected() returns the categories currently picked, which drive
     * both the reload and the request.
     */
    private MarketProCategotyAdapter cateAdapter;

    /**
     * Holds the professional rows and a set of selected row positions that request() turns into
     * ids.
     */
    private MarketProAdapter proAdapter;

    @Bind(R.id.mar_prof_tv_help)
    TextView mar_prof_tv_help;
    @Bind(R.id.mar_profcatogory_lvis)
    ListViewInScrollView mar_profcatogory_lvis;
    @Bind(R.id.mar_prof_lvis)
    ListViewInScrollView mar_prof_lvis;
    @Bind(R.id.mar_prof_iv_empty)
    ImageView mar_prof_iv_empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_market_professional_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here so onEventMainThread receives category changes; onDestroy unregisters.
        EventBus.getDefault().register(this);
        controller = new MarketController(getClass().getName());
        //设置Empty图片
        mar_prof_lvis.setEmptyView(mar_prof_iv_empty);
        proAdapter = new MarketProAdapter(getActivity());
        mar_prof_lvis.setAdapter(proAdapter);
        cateAdapter = new MarketProCategotyAdapter(getActivity());
        mar_profcatogory_lvis.setAdapter(cateAdapter);
        getCategoryInfo();
    }

    /**
     * 从服务器获得CatetoryBean并添加到ListView
     */
    private void getCategoryInfo() {
        controller.getCategoryList(new BaseController.CallBack<List<CategoryBean>>() {
            @Override
            public void callback(List<CategoryBean> object, String msg) {
                // A null list marks a failed call: the controller's message is shown and the
                // category list is left as it was.
                if (object == null) {
                    TUtils.toast(msg);
                    return;
                }
                cateAdapter.appendData(object, true);
                cateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A message with what 1 carries the selected category set. It is only sent delayed from
     * onEventMainThread, so rapid changes collapse into one server query.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (1 == msg.what) {
                HashSet<CategoryBean> cbl = (HashSet<CategoryBean>) msg.obj;
                getProfessionalInfo(cbl);
            }
        }
    };

    /**
     * 从服务器获得ProfessionalBean列表并添加到ListView
     *
     * @param cbl 选中的专业类型
     */
    private void getProfessionalInfo(HashSet<CategoryBean> cbl) {
        //没有选择专业性，则直接退出
        if (cbl.size() < 1) {
            return;
        }
        //构造查询字符串
        StringBuilder sb = new StringBuilder();
        // Quotes each category and joins them with commas; for categories A and B this yields
        // ?categories=["A","B"] once the trailing comma is deleted. The early return on an empty
        // set guarantees the deleted character is a comma and not the opening bracket. HashSet
        // iteration makes the category order in the query unspecified.
        sb.append("?categories=").append("[");
        for (CategoryBean cb : cbl) {
            sb.append("\"");
            sb.append(cb.getCategory());
            sb.append("\"");
            sb.append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        sb.append("]");

        controller.getProfessionalList(sb.toString(), new BaseController.CallBack<List<ProfessionalBean>>() {
            @Override
            public void callback(List<ProfessionalBean> object, String msg) {
                if (object != null) {
                    LogUtils.i("-->" + object.size());
                }
                LogUtils.i("-->" + proAdapter.getSelectPosition().size());
                //如果有选择对应的专业类型则填充
                if (cateAdapter.getSelected().size() >= 1) {
                    // The user may have cleared every category while the request ran, hence the
                    // re-check above. Here a null or empty result empties the list and its
                    // selected positions, so none point at rows that are gone.
                    if (object == null) {
                        TUtils.toast(msg);
                    }
                    if (object != null && object.size() > 0) {
                        proAdapter.appendData(object, true);
                    } else {
                        proAdapter.clear();
                        proAdapter.getSelectPosition().clear();
                    }
                    proAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 监听category的选择变化
     *
     * @param me 市场事件
     */
    public void onEventMainThread(MarketEvent me) {
        // Only the 'categorychange' event is handled; other MarketEvent values are ignored.
        if ("categorychange".equals(me.getEvent())) {
            HashSet<CategoryBean> cbl = cateAdapter.getSelected();
            //如果一个都没选择，则直接清空
            if (cbl.size() < 1) {
                proAdapter.clear();
                proAdapter.notifyDataSetChanged();
            } else {
                //为了防止回调太快，这里需要一个缓冲
                handler.removeMessages(1);
                // Cancelling the pending message first means only the last change within 800 ms
                // triggers getProfessionalInfo. For changes at 0, 500 and 900 ms, one query runs
                // at 1700 ms.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = cbl;
                handler.sendMessageDelayed(msg, 800);
            }
        }
    }

    /**
     * 点击Item
     *
     * @param adapterView
     * @param view
     * @param pos         对应的序号
     * @param l
     */
    @OnItemClick(R.id.mar_prof_lvis)
    public void professtionalItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // Toggles the tapped position in the selection set, then refreshes the adapter so the row
        // shows its new state.
        if (proAdapter.getSelectPosition().contains(pos)) {
            proAdapter.getSelectPosition().remove(pos);
        } else {
            proAdapter.getSelectPosition().add(pos);
        }
        proAdapter.notifyDataSetChanged();
    }

    /**
     * 提交专业性请求
     */
    @OnClick(R.id.mar_prof_tv_help)
    public void request() {
        // Requires at least one category. The professional selection may be empty, in which case
        // an empty professionals array is sent; the body has the form {"professionals":[selected
        // ids],"categories":[picked categories]}.
        HashSet<CategoryBean> cbl = cateAdapter.getSelected();
        //如果一个都没选择，直接跳出提示信息
        if (cbl.size() < 1) {
            TUtils.toast(Resource.getString(R.string.pleaseselectprofessional));
            return;
        }
        //首先组装专业categories
        JSONArray cates = new JSONArray();
        for (CategoryBean cb : cbl) {
            cates.add(cb.getCategory());
        }
        //获得ProfessionalIds
        JSONArray ids = new JSONArray();
        //如果有选择Professional,那么就组装ProfessionalBeanIds
        if (proAdapter.getSelectPosition().size() > 0) {
            for (Integer i :
                    proAdapter.getSelectPosition()) {
                // Selected positions serve as indexes into the adapter's list, which is why the
                // empty-result branch above clears them together with the rows.
                ProfessionalBean bean = proAdapter.getList().get(i);
                ids.add(bean.getId());
            }
        }
        JSONObject object = new JSONObject();
        object.put("professionals", ids);
        object.put("categories", cates);
        LogUtils.i("request-->" + object.toJSONString());
        final MaterialDialog dialog = DialogUtils.getLoadingDialog(getActivity());
        dialog.show();
        // The label stays unclickable until the callback runs, whether the call succeeded or
        // failed, so a second request cannot start while the dialog is showing.
        mar_prof_tv_help.setClickable(false);
        controller.getProfessionalRequest(object.toJSONString(), new BaseController.CallBack<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void callback(com.alibaba.fastjson.JSONObject object, String msg) {
                dialog.dismiss();
                mar_prof_tv_help.setClickable(true);
                if (object == null) {
                    TUtils.toast(msg);
                    return;
                }
                //激活消息页面
                EventBus.getDefault().post(new HomeEvent("tomessage"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints the help label's background on every resume, guarded in case the view is not
        // bound.
        if (mar_prof_tv_help != null) {
            mar_prof_tv_help.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        }
    }

    @Override
    public void onDestroy() {
        // Dropping pending handler messages keeps a delayed reload from calling the controller
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
