/*
 * Chooses the first screen at startup by posting a LoginEvent on the default EventBus. With no
 * logged-in user it asks for "signin" straight away; otherwise it asks the server through
 * isExpired whether the stored login is still valid. A valid login or a network failure leads to
 * "home", while any other failure wipes the stored user and leads to "signin".
 */
package com.calvofen.daniel.fragments.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.UserController;
import com.calvofen.daniel.event.LoginEvent;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.TUtils;

import de.greenrobot.event.EventBus;

public class WelcomeFragment extends BaseFragment {
    private UserController controller;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_layout, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before the login check so its isExpired request can be cancelled in onDestroy.
        controller = new UserController(this.getClass().getName());
        if (!BaseApplication.isLoggedIn()) {
            EventBus.getDefault().post(new LoginEvent("signin"));
        } else {
            controller.isExpired(new BaseController.CallBack<JSONObject>() {
                @Override
                public void callback(JSONObject object, String errorMsg) {
                    //未过期或者网络有问题 继续使用本地缓存 登录
                    if (object != null || (errorMsg != null && errorMsg.equals(Resource.getString(R.string.netfailed)))) {
                        EventBus.getDefault().post(new LoginEvent("home"));
                    } else {
                        // Reached for any failure whose message is not the netfailed string,
                        // including a null message.
                        TUtils.toast(errorMsg);
                        //清除user 资料，跳到signin 重新登陆
                        SPUtils.getInstance().setUser("");
                        BaseApplication.clearUser();
                        EventBus.getDefault().post(new LoginEvent("signin"));
                    }
                }
            });
        }
    }

    /**
     * Posts "signin" once the getVerify request returns, whatever its result.
     */
    private void getVerify() {
        controller.getVerify(new BaseController.CallBack<JSONObject>() {
            @Override
            public void callback(JSONObject object, String errorMsg) {
                EventBus.getDefault().post(new LoginEvent("signin"));
            }
        });
    }
    @Override
    public void onDestroy() {
        // Cancels any pending isExpired or getVerify request so its callback does not post an
        // event after the fragment is gone.
        controller.cancleAll();
        super.onDestroy();
    }
}
