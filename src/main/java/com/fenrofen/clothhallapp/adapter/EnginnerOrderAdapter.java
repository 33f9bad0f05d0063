/*
 * Feeds a list of EnginnerOrder items into a list widget, with one row per order showing its
 * number, project, customer, completion date and an optional checkbox. getView inflates a row only
 * when no recycled one is given, and it keeps the ViewHolder in the row's tag. Setting the list or
 * the checkbox mode does not refresh the view by itself. Ticking a box writes the choice into the
 * order, tells the choose listener and redraws the list. Tapping a row only reports its position
 * to the click listener.
 */
package com.fenrofen.clothhallapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.model.EnginnerOrder;

import java.util.List;

public class EnginnerOrderAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Kept by reference; a null list counts as zero rows in getCount.
     */
    List<EnginnerOrder> enginnerOrders;
    /**
     * Only toggles checkbox visibility; the checked state is still set from each order while the
     * box is GONE.
     */
    private boolean isChoose;
    private OnItemChooseListener onItemChooseListener;
    private OnItemClickListener onItemClickListener;

    public EnginnerOrderAdapter(Context context) {
        this.mContext = context;
    }

    public void setEnginnerOrders(List<EnginnerOrder> enginnerOrders) {
        this.enginnerOrders = enginnerOrders;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return enginnerOrders == null ? 0:enginnerOrders.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount this has no null check, so it needs a list to be set and a position
        // below getCount.
        return enginnerOrders.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so the id of a given order changes when items before it
        // are added or removed.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final EnginnerOrder enginnerOrder = enginnerOrders.get(i);
        ViewHolder holder;
        // No recycled row: inflate one without attaching it to the parent, and keep its holder in
        // the tag so later calls skip the view lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_enginner_order,viewGroup,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (isChoose){
            holder.cbChoose.setVisibility(View.VISIBLE);
        } else {
            holder.cbChoose.setVisibility(View.GONE);
        }
        // Rows are recycled, so the checked state and both listeners are reset on every call from
        // the current order, not kept from the row's previous item.
        holder.cbChoose.setChecked(enginnerOrder.isChoose());
        holder.cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                // The selection lives in the order object, which keeps it across row recycling; i
                // is the position captured when this row was bound.
                enginnerOrder.setChoose(checkBox.isChecked());
                if (onItemChooseListener != null){
                    onItemChooseListener.onChoose(i,checkBox.isChecked());
                }
                // Redraws every row so each checkbox again matches its order's flag.
                notifyDataSetChanged();
            }
        });
        holder.tvOrderNo.setText(enginnerOrder.getOrderNumber());
        holder.tvProjectName.setText(enginnerOrder.getProjectName());
        holder.tvCustomerName.setText(enginnerOrder.getCustomerName());
        // The date is cut at the last "T", so "2018-05-03T10:00:00" shows as "2018-05-03"; a
        // non-empty value without any "T" is shown whole.
        String completeDate = enginnerOrder.getCompleteDate();
        holder.tvCompleteDate.setText(TextUtils.isEmpty(completeDate) ? "" : (completeDate.lastIndexOf("T") < 0 ? completeDate : completeDate.substring(0,completeDate.lastIndexOf("T"))));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(i);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds one row's views; ButterKnife fills the fields from the ids in the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.cbChoose)
        CheckBox cbChoose;
        @BindView(R.id.tvProjectName)
        TextView tvProjectName;
        @BindView(R.id.tvCustomerName)
        TextView tvCustomerName;
        @BindView(R.id.tvCompleteDate)
        TextView tvCompleteDate;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemChooseListener{
        /**
         * isChoose is the checkbox state just after the click.
         */
        void onChoose(int pos,boolean isChoose);
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }
}
