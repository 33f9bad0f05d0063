/*
 * Shows a list of EnginnerOrderDetail items, with one row per detail giving its order number,
 * floor, room, material name, status text and an optional checkbox. Rows are recycled through a
 * ViewHolder kept in the view tag. A tap on a row reports its position. A tick on a box changes
 * the detail's choice only when the detail's status equals stationId or store mode is on. In both
 * cases the choose listener is told, and the list is redrawn so each box again shows the stored
 * choice.
 */
package com.fenrofen.clothhallapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.model.EnginnerOrderDetail;

import java.util.List;

public class EnginnerOrderDetailsAdapter extends BaseAdapter {

    Context mContext;
    List<EnginnerOrderDetail> enginnerOrderDetails;
    /**
     * Only toggles checkbox visibility; the checked state is still set from each detail while the
     * box is GONE.
     */
    private boolean isShowCheckBox;
    /**
     * When true, any detail can be chosen whatever its status.
     */
    private boolean isStore;
    /**
     * Compared with each detail's status. It is 0 until set, so before setStationId only details
     * with status 0 can be chosen, unless store mode is on.
     */
    private int stationId;
    private OnItemClickListener onItemClickListener;
    private OnItemChooseListener onItemChooseListener;

    public EnginnerOrderDetailsAdapter(Context context) {
        this.mContext = context;
    }

    public void setEnginnerOrderDetails(List<EnginnerOrderDetail> enginnerOrderDetails) {
        this.enginnerOrderDetails = enginnerOrderDetails;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setStore(boolean store) {
        isStore = store;
    }

    @Override
    public int getCount() {
        return enginnerOrderDetails == null ? 0:enginnerOrderDetails.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount this has no null check, so it needs a list to be set and a position
        // below getCount.
        return enginnerOrderDetails.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final EnginnerOrderDetail enginnerOrderDetail = enginnerOrderDetails.get(i);
        ViewHolder holder;
        // No recycled row: inflate one without attaching it to the parent, and keep its holder in
        // the tag for reuse.
        if(view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_enginner_order_detail,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvOrderNo.setText(enginnerOrderDetail.getOrderNumber());
        holder.tvFloor.setText(enginnerOrderDetail.getFloor());
        holder.tvHourseNumber.setText(enginnerOrderDetail.getRoomNumber());
        holder.tvUseClothName.setText(enginnerOrderDetail.getYongLiaoMingChen());
        // Set on every bind so a recycled row reports its current position, not that of its
        // previous item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(i);
                }
            }
        });
        holder.tvStatus.setText(enginnerOrderDetail.getStatuStr());
        if (isShowCheckBox){
            holder.cbChoose.setVisibility(View.VISIBLE);
        } else {
            holder.cbChoose.setVisibility(View.GONE);
        }
        // Reset from the detail on every bind; otherwise a recycled row would keep the previous
        // item's tick.
        holder.cbChoose.setChecked(enginnerOrderDetail.isChoose());
        holder.cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                // Example: stationId 3, status 2, store mode off. The tick is not stored, the
                // listener still gets true, and the redraw below sets the box back to the detail's
                // old choice.
                if (stationId == enginnerOrderDetail.getStatus() || isStore){
                    enginnerOrderDetail.setChoose(checkBox.isChecked());
                }
                if (onItemChooseListener != null){
                    // The listener gets the box's state after the click even when the choice was
                    // refused above, so it may differ from the detail's flag.
                    onItemChooseListener.onItemChoose(checkBox.isChecked(),i);
                }
                // Redraws every row; this is what undoes a refused tick on screen.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Holds one row's views; ButterKnife fills the fields from the ids in the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.tvFloor)
        TextView tvFloor;
        @BindView(R.id.tvHourseNumber)
        TextView tvHourseNumber;
        @BindView(R.id.tvUseClothName)
        TextView tvUseClothName;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.cbChoose)
        CheckBox cbChoose;
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

    public interface OnItemChooseListener{
        /**
         * isChecked is the box state after the click; pos is the position captured when the row
         * was bound.
         */
        void onItemChoose(boolean isChecked,int pos);
    }
}
