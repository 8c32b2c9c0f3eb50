package com.calvofen.daniel.fragments.login;

import com.calvofen.daniel.base.BaseFragment;

/**
 * The guide screen of the sign-in flow; back on it leaves the app.
 */
public class GuideFragment extends BaseFragment {
}
