/*
 * Interface of two no-argument, no-result methods, setToolBar and slowlySetToolBar, for
 * implementers to supply.
 */
package com.calvofen.daniel.fragments.searchresult;

public interface I_SRToolBar {
    void setToolBar();
    void slowlySetToolBar();
}
