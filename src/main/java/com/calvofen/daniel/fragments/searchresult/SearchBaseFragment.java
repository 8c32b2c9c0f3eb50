/*
 * Shared base for the search-result fragments. It holds a title and applies it, with a blue
 * toolbar color and a back icon, to the hosting SearchResultActivity. It also forwards the four
 * search-result actions to one SearchResultsOpenSelectedAircrafts created on first use. A subclass
 * must call setTitle before setToolBar, or the toolbar receives a null title.
 */
package com.calvofen.daniel.fragments.searchresult;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.classes.SearchResultsOpenSelectedAircrafts;
import com.calvofen.daniel.classes.iSearchResultAction;
import com.calvofen.daniel.classes.iSearchResultFragment;
import com.calvofen.daniel.modle.JCSR_Item;

public abstract class SearchBaseFragment extends BaseFragment implements I_SRToolBar, iSearchResultFragment {

    private iSearchResultAction action;
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Created once per fragment on first use and reused by every later action call.
     */
    private iSearchResultAction getActionInstance() {
        if (action == null) {
            action = new SearchResultsOpenSelectedAircrafts();
        }
        return action;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each call casts getActivity, so the fragment must be attached to a SearchResultActivity when
     * this runs.
     */
    @Override
    public void setToolBar() {
        ((SearchResultActivity) getActivity()).setToolbarColor(getResources().getColor(R.color.blue_toolbar));
        ((SearchResultActivity) getActivity()).setToolbarText(title);
        ((SearchResultActivity) getActivity()).setToolbarNavicationIcon(R.mipmap.back);
    }

    @Override
    public void onClickLeftButton() {
        // A new empty JCSR_Item is passed on every call, so no fragment state reaches the action;
        // start does the same.
        getActionInstance().onClickLeftButton(new JCSR_Item());
    }

    @Override
    public void start() {
        getActionInstance().start(new JCSR_Item());
    }

    @Override
    public void onAddItem() {
        getActionInstance().onAddItem();
    }

    @Override
    public void onDeleteItem() {
        getActionInstance().onDeleteItem();
    }
}
