/*
 * Hosts a single chat conversation. It takes the MessagesBean from the launching Intent, passes it
 * to a MessageChatFragment as a serializable argument, and shows that fragment in the main content
 * area beside a HomeDrawerFragment with its messages entry hidden. The toolbar also serves as the
 * action bar. Its navigation icon goes through onBackPressed, which sets result code 1, and the
 * settings menu item opens the drawer from the right. getToolbar and getDrawer give the fragments
 * access to the bound views, the drawer through I_Drawer.
 */
package com.calvofen.daniel.fragments.message;

import android.content.Intent;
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
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.MessagesBean;

import java.util.Stack;

public class MessageChatActivity extends BaseActivity implements I_Drawer {

    @Bind(R.id.mainmenu_drawer_layout)
    DrawerLayout mainmenu_drawer_layout;

    @Bind(R.id.mainmenu_toolbar)
    Toolbar mainmenu_toolbar;


    private FragmentManager fm;

    private HomeDrawerFragment homedrawerFm;

    private MessageChatFragment messgechatFm;

    /**
     * Only the chat fragment is pushed here, in onCreate.
     */
    private Stack<I_SRToolBar> stack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // Binding must follow setContentView so the annotated ids exist in the view tree.
        ButterKnife.bind(this);

        stack = new Stack<>();
        setToolbar(mainmenu_toolbar);
        mainmenu_toolbar.setTitle(R.string.emptylegs_title);
        mainmenu_toolbar.setTitleTextColor(Color.WHITE);
        mainmenu_toolbar.setNavigationIcon(R.mipmap.back);
        mainmenu_toolbar.setPadding(0, 0, 30, 0);
        setSupportActionBar(mainmenu_toolbar);
        mainmenu_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //获取传递过来的信息
        MessagesBean bean=(MessagesBean)getIntent().getSerializableExtra("MessagesBean");
        Bundle args=new Bundle();
        args.putSerializable("MessagesBean",bean);
        messgechatFm = new MessageChatFragment();
        messgechatFm.setArguments(args);
        homedrawerFm = new HomeDrawerFragment();
        // setGone is called before the drawer fragment is committed.
        homedrawerFm.setGone(R.id.hm_drawer_fm_tv_messages);

        fm = getSupportFragmentManager();
        // Each replace is its own transaction; commit schedules it to run after the current
        // main-thread work.
        fm.beginTransaction().replace(R.id.mainmenu_content, messgechatFm).commit();
        stack.push(messgechatFm);
        fm.beginTransaction().replace(R.id.mainmenu_fm_drawer, homedrawerFm).commit();
    }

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

        boolean handled;
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The drawer is opened from the right edge, so its content is expected on that side of
            // the layout.
            mainmenu_drawer_layout.openDrawer(Gravity.RIGHT);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        // Result code 1 with an empty Intent is set before the superclass back handling, so a
        // caller that started this activity for a result receives 1 instead of a cancel.
        setResult(1,intent);
            super.onBackPressed();
        }
    }
