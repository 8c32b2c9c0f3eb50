/*
 * Applies table-cell styling to a row's views; it only recolors the right title.
 */
package com.calvofen.daniel.utils;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvofen.daniel.R;

public class StyleUtils {
    private final static float TextScaleSizeInCell = 14f;
    private final static float TextNormalSizeInCell = 16f;

    public static void toVerticalTableCellStyle(LinearLayout _TableCell, TextView tvLeftTitle, TextView tvRightTitle){

        // If any of the three views is null, the call does nothing.
        if(_TableCell != null && tvLeftTitle != null
                && tvRightTitle != null){
            tvRightTitle.setTextColor(Resource.getColor(R.color.blue_bg));
        }

    }
}
