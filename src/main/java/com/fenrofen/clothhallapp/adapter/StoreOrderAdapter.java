/*
 * Feeds a ListView with one row per HomeOrder: order number, status, area, room, fabric names,
 * money, pickup date and a thumbnail. Rows are recycled through a ViewHolder kept in the row's
 * tag. getView also wires per-row callbacks for row tap, delete tap and checkbox change, and opens
 * a template dialog. Callers set the order list, and optionally the choose mode and listeners,
 * then let the list redraw.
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
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.util.DateFormatUtil;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.DialogOrderTemlateEdit;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderAdapter extends BaseAdapter{

    /**
     * Stays null until setHomeOrders runs; only getCount tolerates that, while getItem and getView
     * would fail.
     */
    List<HomeOrder> homeOrders;
    List<OrderStatus> orderStatuses=new ArrayList<>();

    /**
     * When true, every row shows its checkbox; when false, all checkboxes are hidden, but each
     * order keeps its choose flag.
     */
    private boolean isChoose;

    Context mContext;
    OnItemClickListener onItemClickListener;

    /**
     * Shares the row-tap interface, so it receives the position of the row whose delete view was
     * tapped.
     */
    OnItemClickListener onItemDeleteListener;

    OnItemChooseListener onItemChooseListener;
    private MyProgressDialog progress;

    public StoreOrderAdapter(Context context){
        mContext=context;
        progress = MyProgressDialog.createDialog(context);
    }

    /**
     * A null list becomes an empty one, so the list shows no rows instead of failing.
     */
    public void setHomeOrders(List<HomeOrder> homeOrders) {
        this.homeOrders = homeOrders==null?new ArrayList<HomeOrder>():homeOrders;
    }

    public void setOrderStatuses(List<OrderStatus> orderStatuses) {
        this.orderStatuses = orderStatuses==null?new ArrayList<OrderStatus>():orderStatuses;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }

    public void setOnItemDeleteListener(OnItemClickListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    @Override
    public int getCount() {
        return homeOrders==null?0:homeOrders.size();
    }

    @Override
    public Object getItem(int position) {
        return homeOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Every view property below is set in both branches, because a recycled convertView still
        // carries the previous order's visibility, text and listeners.
        final HomeOrder order=homeOrders.get(position);
        ViewHolder holder;
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_store_order,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        if(isChoose){
            holder.cbChoose.setVisibility(View.VISIBLE);
        }else{
            holder.cbChoose.setVisibility(View.GONE);
        }
        // Listeners are reattached on every bind so that they capture this row's order and
        // position rather than those of the row the view last showed.
        holder.cbChoose.setChecked(order.isChoose());
        holder.cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox=(CheckBox)v;
                // Only an order whose status id equals that of the status named "待支付" can be
                // chosen; any other order is forced back to unchecked, and the refresh below
                // redraws the checkbox from order.isChoose(), which undoes the tap.
                if(order.getStatus()== Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"待支付").getId()){
                    order.setChoose(checkBox.isChecked());
                    if(onItemChooseListener!=null){
                        onItemChooseListener.onChoose(position,checkBox.isChecked());
                    }
                }else{
                    order.setChoose(false);
                }
                notifyDataSetChanged();
            }
        });
        holder.tvOrderNo.setText(order.getNo());
        holder.tvStatus.setText(order.getStatuStr());
        holder.tvAreaName.setText(order.getAreaName());
        holder.tvHourseName.setText(order.getRoomName());

        // A value like "A,B" shows A as the main fabric and B as the secondary one; "A" or an
        // empty string shows only the first part, and parts after the second are ignored.
        String[] clothNames = order.getClothName().split(",");
        holder.tvUseClothName.setText(clothNames!=null&&clothNames.length>1?"主布："+clothNames[0]+"，配布："+clothNames[1]:"主布："+clothNames[0]);
        OrderStatus orderDaiQueRen= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"待确认");
        // Compares numeric status ids, so the money block is shown only up to the status named
        // "待确认"; for example, if that status has id 2, an order with status 3 hides it.
        if(order.getStatus()>orderDaiQueRen.getId()){
            holder.layoutMoney.setVisibility(View.GONE);
        }else{
            holder.layoutMoney.setVisibility(View.VISIBLE);
        }
        holder.tvMoney.setText(order.getMoney()+" 元");
        // Drops everything after the last space, so "2020-01-02 10:00" shows as "2020-01-02". A
        // value with no space is shown whole.
        String takeGoodDate=order.getTakeGoodDate();
        int spaceIndex=takeGoodDate.lastIndexOf(" ");
        holder.tvQuHuoDate.setText(spaceIndex<0?takeGoodDate:takeGoodDate.substring(0,spaceIndex));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        holder.tvCreateTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's order and a null third argument to the template edit dialog,
                // then shows it.
                DialogOrderTemlateEdit.showDialog(mContext, order, null).show();
            }
        });
        // 1000*60*30 is 1,800,000 ms, so the delete view and its divider are visible only within
        // 30 minutes of creation; this is checked only when the row is bound, not refreshed while
        // it stays on screen.
        long dateTime= DateFormatUtil.StrToDate2(order.getDateCreatedStr()).getTime();
        if(System.currentTimeMillis()-dateTime>1000*60*30){
            //大于半个小时
            holder.line.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.VISIBLE);
        }
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemDeleteListener!=null){
                    onItemDeleteListener.onItemClick(position);
                }
            }
        });

        // Uses the first picture of the first non-empty list, in the fixed order checked below; an
        // order with no pictures keeps the empty path.
        String photoPath="";
        if(order.getLianShenPics()!=null&&order.getLianShenPics().size()>0){
            photoPath=order.getLianShenPics().get(0).getPicPath();
        }else if(order.getLianTouPics()!=null&&order.getLianTouPics().size()>0){
            photoPath=order.getLianTouPics().get(0).getPicPath();
        }else if(order.getLuoMaLianPics()!=null&&order.getLuoMaLianPics().size()>0){
            photoPath=order.getLuoMaLianPics().get(0).getPicPath();
        }else if(order.getAoDiLiLianPics()!=null&&order.getAoDiLiLianPics().size()>0){
            photoPath=order.getAoDiLiLianPics().get(0).getPicPath();
        }else if(order.getBaoZhengPics()!=null&&order.getBaoZhengPics().size()>0){
            photoPath=order.getBaoZhengPics().get(0).getPicPath();
        }else if(order.getPiaoChuangPics()!=null&&order.getPiaoChuangPics().size()>0){
            photoPath=order.getPiaoChuangPics().get(0).getPicPath();
        }else if(order.getZhuoQiPics()!=null&&order.getZhuoQiPics().size()>0){
            photoPath=order.getZhuoQiPics().get(0).getPicPath();
        }else if(order.getChengPinXiuGaiPics()!=null&&order.getChengPinXiuGaiPics().size()>0){
            photoPath=order.getChengPinXiuGaiPics().get(0).getPicPath();
        }

        if(!TextUtils.isEmpty(photoPath)){
            ImageLoader.getInstance().displayImage(photoPath,holder.imgPhoto, MyApplication.displayImageOptions);
        }else{
            // Setting the default image explicitly keeps a recycled row from still showing the
            // previous order's photo.
            holder.imgPhoto.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.default_img_photo));
        }

        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor; one holder is made per inflated
     * row and stored in that row's tag.
     */
    static class ViewHolder {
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
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvCreateTemplate)
        TextView tvCreateTemplate;
        @BindView(R.id.tvQuHuoDate)
        TextView tvQuHuoDate;
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.layoutMoney)
        LinearLayout layoutMoney;
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.imgPhoto)
        ImageView imgPhoto;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position, which is used both for whole-row taps and for delete taps.
     */
    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

    /**
     * Called only for orders whose status allows choosing, with the checkbox's new checked state.
     */
    public interface OnItemChooseListener{
        void onChoose(int pos,boolean isCheck);
    }

}
