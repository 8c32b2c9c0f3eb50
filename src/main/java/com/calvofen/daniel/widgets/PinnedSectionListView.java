package com.calvofen.daniel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose adapter marks some view types as section headers (pinned rows).
 */
public class PinnedSectionListView extends ListView {

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }
}
