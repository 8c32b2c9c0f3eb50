/*
 * Shows at most two invoice entries, each with its title and a type label from
 * Constant.getInvoiceType, and highlights the row at selectP. The list and inflater come from
 * ListBaseAdapter. Callers change selectP and must refresh the list themselves to redraw it.
 */
package com.calvofen.daniel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.InvoiceBean;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.ViewHolder;

import java.util.List;

public class InvoiceTitleAdapter  extends ListBaseAdapter<InvoiceBean> {

    private static final int maxItem = 2;
    /**
     * Index of the highlighted row. It starts at 0, so the first invoice is highlighted until
     * changed, and a value of 2 or more highlights no shown row.
     */
    private int selectP;

    public InvoiceTitleAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.invoice_title_item,
                    parent, false);
        }

        TextView it_item_tv_title = ViewHolder.get(convertView, R.id.it_item_tv_title);
        TextView it_item_tv_type = ViewHolder.get(convertView, R.id.it_item_tv_type);
        InvoiceBean bean = list.get(position);
        it_item_tv_title.setText(bean.getTitle());
        it_item_tv_type.setText(Constant.getInvoiceType(bean.getType()));

        // Both branches set every colour, because a recycled view may still carry the other state.
        if (position == selectP){
            convertView.setBackground(Resource.getDrawable(R.drawable.blue_gradient_shape));
            it_item_tv_title.setTextColor(Resource.getColor(R.color.white));
            it_item_tv_type.setTextColor(Resource.getColor(R.color.white));
        }else {
            convertView.setBackgroundColor(Resource.getColor(R.color.transparent));
            it_item_tv_title.setTextColor(Resource.getColor(R.color.font_normal));
            it_item_tv_type.setTextColor(Resource.getColor(R.color.font_grey));
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Caps the rows at maxItem, so five invoices show only positions 0 and 1.
        return list.size() <= maxItem ? list.size(): maxItem;
    }

    public List<InvoiceBean> getList() {
        return list;
    }

    public int getSelectP() {
        return selectP;
    }

    /**
     * Only stores the index. Rows redraw on the next refresh of the list.
     */
    public void setSelectP(int selectP) {
        this.selectP = selectP;
    }
}
