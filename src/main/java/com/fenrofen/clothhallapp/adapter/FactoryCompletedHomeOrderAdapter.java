/*
 * Backs a list of completed orders, turning each FactoryHomeCompletedOrder into a row built from
 * item_factory_order. Callers set the order list, the choose mode and optional click and choose
 * listeners, then refresh the list. getView reads each row's inner HomeOrderLite and fills the
 * views of a recycled or new ViewHolder from it. It also wires a row click and a checkbox that
 * writes the selection back into that same HomeOrderLite. Selection therefore lives in the data
 * objects, not in the views, and survives row reuse.
 */
package com.fenrofen.clothhallapp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.model.FactoryHomeCompletedOrder;
import com.fenrofen.clothhallapp.model.HomeOrderLite;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.util.DateFormatUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成订单
 */

public class FactoryCompletedHomeOrderAdapter extends BaseAdapter {

    Context mContext;
    List<OrderStatus> orderStatuses = new ArrayList<>();
    /**
     * Rows to show. Stays null until setHomeOrders is called, and getCount reports zero meanwhile.
     */
    List<FactoryHomeCompletedOrder> homeOrders;
    /**
     * Read on every getView, so a change only reaches visible rows after the list is refreshed.
     */
    private boolean isChoose;

    OnItemClickListener onItemClickListener;
    OnItemChooseListener onItemChooseListener;

    public FactoryCompletedHomeOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null argument becomes an empty list. Otherwise the caller's list is kept by reference, not
     * copied.
     */
    public void setOrderStatuses(List<OrderStatus> datas) {
        this.orderStatuses = datas == null ? new ArrayList<OrderStatus>() : datas;
    }

    /**
     * A null argument becomes an empty list. The caller's list is kept as is, so its later edits
     * show after a refresh.
     */
    public void setHomeOrders(List<FactoryHomeCompletedOrder> datas) {
        this.homeOrders = datas == null ? new ArrayList<FactoryHomeCompletedOrder>() : datas;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }

    @Override
    public int getCount() {
        // Zero while homeOrders has never been set, so the list asks for no rows.
        return homeOrders == null ? 0 : homeOrders.size();
    }

    @Override
    public Object getItem(int position) {
        // position must be below getCount. The result is the wrapper object, not the HomeOrderLite
        // inside it.
        return homeOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // All shown fields and the selection flag come from the inner HomeOrderLite, not from the
        // wrapper.
        final HomeOrderLite homeOrder = homeOrders.get(position).getHomeOrderVM();
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag. A recycled row gets its holder
        // back from that tag, which is why every view is reset below.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_factory_order, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (isChoose) {
            holder.cbChoose.setVisibility(View.VISIBLE);
        } else {
            holder.cbChoose.setVisibility(View.GONE);
        }
        // Restores this order's selection on a possibly recycled checkbox. setChecked does not
        // fire the click listener, so no choose callback happens here.
        holder.cbChoose.setChecked(homeOrder.isChoose());
        // Replaced on each bind so the listener captures this row's order and position, not those
        // of the row it was recycled from.
        holder.cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                homeOrder.setChoose(cb.isChecked());
                if (onItemChooseListener != null) onItemChooseListener.onChoose(position, cb.isChecked());
                // Redraws every row so the list reflects the changed selection.
                notifyDataSetChanged();
            }
        });

        holder.tvOrderNo.setText(homeOrder.getNo());
        holder.tvStatus.setText(homeOrder.getStatuStr());
        holder.tvStoreName.setText(homeOrder.getName());
        holder.tvAreaName.setText(homeOrder.getAreaName());
        holder.tvHourseName.setText(homeOrder.getRoomName());
        // getClothName must be non-null. "A,B" shows main cloth A and secondary cloth B. "A" shows
        // only main cloth A. Any entries after the second are ignored.
        String[] s = homeOrder.getClothName().split(",");
        holder.tvUseClothName.setText(s != null && s.length > 1 ? "主布：" + s[0] + "，配布：" + s[1] : "主布：" + s[0]);

        // Keeps the text before the last space, so "X Y" shows "X". The string must contain a
        // space, or substring gets -1 and throws.
        holder.tvCreateOrderDate.setText(homeOrder.getDateCreatedStr().substring(0,homeOrder.getDateCreatedStr().lastIndexOf(" ")));

        // Days until the take-good date. It stays 0 when the date is empty, and a negative count
        // such as -3 is clamped to 0.
        long lastDay = 0;
        if (!TextUtils.isEmpty(homeOrder.getTakeGoodDate())) {
            lastDay = DateFormatUtil.dateDiffDayCount(DateFormatUtil.getCurrentDoubleDate(), homeOrder.getTakeGoodDate());
            if (lastDay<0) lastDay = 0;
        }
        // A count of 0 (due, overdue or no date) turns the row header red. A count such as 5 keeps
        // it white and shows "5天".
        if (lastDay == 0) {
            holder.layoutOrderTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorRed));
        } else {
            holder.layoutOrderTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.main_white_color));
        }
        holder.tvTakeGoodDate.setText(lastDay + "天");

        // Set on every bind for the same reason as the checkbox listener: position must match the
        // row's current data.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            }
        });

        // Takes the first picture of the first non-empty picture list, in this fixed order. Later
        // lists are used only when all earlier ones are null or empty.
        String picPath = "";
        if (homeOrder.getLianShenPics() != null && homeOrder.getLianShenPics().size() > 0) {
            picPath = homeOrder.getLianShenPics().get(0).getPicPath();
        } else if (homeOrder.getLianTouPics() != null && homeOrder.getLianTouPics().size() > 0) {
            picPath = homeOrder.getLianTouPics().get(0).getPicPath();
        } else if (homeOrder.getLuoMaLianPics() != null && homeOrder.getLuoMaLianPics().size() > 0) {
            picPath = homeOrder.getLuoMaLianPics().get(0).getPicPath();
        } else if (homeOrder.getAoDiLiLianPics() != null && homeOrder.getAoDiLiLianPics().size() > 0) {
            picPath = homeOrder.getAoDiLiLianPics().get(0).getPicPath();
        } else if (homeOrder.getBaoZhengPics() != null && homeOrder.getBaoZhengPics().size() > 0) {
            picPath = homeOrder.getBaoZhengPics().get(0).getPicPath();
        } else if (homeOrder.getPiaoChuangPics() != null && homeOrder.getPiaoChuangPics().size() > 0) {
            picPath = homeOrder.getPiaoChuangPics().get(0).getPicPath();
        } else if (homeOrder.getZhuoQiPics() != null && homeOrder.getZhuoQiPics().size() > 0) {
            picPath = homeOrder.getZhuoQiPics().get(0).getPicPath();
        } else if (homeOrder.getChengPinXiuGaiPics() != null && homeOrder.getChengPinXiuGaiPics().size() > 0) {
            picPath = homeOrder.getChengPinXiuGaiPics().get(0).getPicPath();
        }
        // The fallback image is always set when no path is found, so a recycled row never keeps
        // the previous order's photo.
        if (!TextUtils.isEmpty(picPath))
            ImageLoader.getInstance().displayImage(picPath, holder.imgPhoto, MyApplication.displayImageOptions);
        else
            holder.imgPhoto.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.default_img_photo));
        return view;
    }

    /**
     * Holds the row's views so recycled rows skip repeated lookups. The fields are filled by
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tvStoreName)
        TextView tvStoreName;
        @BindView(R.id.tvHourseName)
        TextView tvHourseName;
        @BindView(R.id.tvUseClothName)
        TextView tvUseClothName;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvAreaName)
        TextView tvAreaName;
        @BindView(R.id.cbChoose)
        CheckBox cbChoose;
        @BindView(R.id.tvCreateOrderDate)
        TextView tvCreateOrderDate;
        @BindView(R.id.tvTakeGoodDate)
        TextView tvTakeGoodDate;
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.imgPhoto)
        ImageView imgPhoto;
        @BindView(R.id.layoutOrderTitle)
        LinearLayout layoutOrderTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the adapter position and the new checked state after the user taps a row's
     * checkbox.
     */
    public interface OnItemChooseListener {
        void onChoose(int position,boolean isChoose);
    }
}
