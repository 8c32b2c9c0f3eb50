/*
 * Lets fragments get their host activity's toolbar.
 */
package com.calvofen.daniel.base;

import android.support.v7.widget.Toolbar;

public interface iToolbarActivity {
    Toolbar getToolbar();
}
