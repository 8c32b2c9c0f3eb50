/*
 * Lets callers reach the host's DrawerLayout; HomeActivity returns its bound drawer layout.
 */
package com.calvofen.daniel;

import android.support.v4.widget.DrawerLayout;

public interface I_Drawer {
    DrawerLayout getDrawer();
}
