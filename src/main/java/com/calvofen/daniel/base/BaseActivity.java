/*
 * Base activity for the app. On each resume it records itself as the foreground activity,
 * reapplies the toolbar alpha and starts an analytics session, which onPause ends. It also wraps
 * the base context with Calligraphy so custom fonts can be injected. Subclasses register a
 * toolbar, its color and its title through the setters, then call setToolbarStyles to apply them.
 */
package com.calvofen.daniel.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.utils.Resource;
import com.umeng.analytics.MobclickAgent;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set on every resume and not cleared on pause, so it holds the most recently resumed
     * activity, or null before any activity has resumed.
     */
    public static BaseActivity mForegroundActivity;
    public static BaseActivity getForegroundActivity() {
        return mForegroundActivity;
    }
    private Toolbar mToolbar;
    private String mTitle;
    /**
     * Nothing in this class changes this value, so the toolbar background is always made fully
     * opaque.
     */
    private int mAlpha = 255;
    private int mToobarbackgroundColor = Resource.getColor(R.color.blue_toolbar);
    @Override
    public void onResume() {
        super.onResume();
        setToolbarAlpha();
        LogUtils.d("CurrentActivity>>>>>>>>" + this.getLocalClassName());
        mForegroundActivity = this;
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public void setToolbarColor(int color) {
        mToobarbackgroundColor = color;
    }

    public void setToolbarText(String title) {
        mTitle = title;
    }

    /**
     * Only stores the color; it reaches the toolbar when the no-argument overload or
     * setToolbarStyles runs.
     */
    public void setToolbarBackgroundColor(int color) {
        setToolbarColor(color);
    }

    public void setToolbarBackgroundColor() {
        if (mToolbar != null)
            mToolbar.setBackgroundColor(mToobarbackgroundColor);
    }

    public void setToolbarStyles() {
        if (mToolbar != null) {
            setToolbarBackgroundColor();
            mToolbar.setTitle(mTitle);
            // Alpha is applied after setBackgroundColor because that call can install a new
            // background drawable, and the new drawable would not carry the earlier alpha.
            mToolbar.getBackground().setAlpha(mAlpha);
        }
    }

    public void setToolbarAlpha() {
        if (mToolbar != null)
            mToolbar.getBackground().setAlpha(mAlpha);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
