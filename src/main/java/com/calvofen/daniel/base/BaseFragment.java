package com.calvofen.daniel.base;

import android.support.v4.app.Fragment;

/**
 * Base for the app's fragments. The toolbar and start/stop hooks do nothing here; the screens
 * that sit on an activity's fragment stack override them.
 */
public class BaseFragment extends Fragment {

    public void setToolBar() {
    }

    public void slowlySetToolBar() {
    }

    public void startFragment() {
    }

    public void stopFragment() {
    }
}
