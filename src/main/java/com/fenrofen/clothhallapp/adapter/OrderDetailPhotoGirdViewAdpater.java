/*
 * Fills a grid of order photos with one square cell per HomeOrderPic and reports taps back through
 * a listener. The caller sets the list with setPics, the mode with setEnable and the listener, and
 * the grid then calls getView for each position. With editing on, every cell except the last shows
 * a delete icon, and the last cell is the add-photo slot that fires onPhoto. Cells with a picture
 * path load it through ImageLoader and open it with ImageUtil on tap, all sharing the one progress
 * dialog made in the constructor.
 */
package com.fenrofen.clothhallapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.model.HomeOrderPic;
import com.fenrofen.clothhallapp.util.ImageUtil;
import com.fenrofen.clothhallapp.util.LoadLocalImageUtil;
import com.fenrofen.clothhallapp.util.ScreenUtils;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderDetailPhotoGirdViewAdpater extends BaseAdapter {


    /**
     * When true, the last position is the add-photo cell and the other cells get delete buttons.
     * When false, cells are view-only and empty cells show a default placeholder.
     */
    private boolean isEnable = true;//是否用new_photo替换最后一个记录
    private OnItemPhotoClickListener onItemPhotoClickListener;
    private Context mContext;
    private List<HomeOrderPic> pics;
    /**
     * Created once per adapter and shared by every cell's preview tap.
     */
    MyProgressDialog  progress;
    public OrderDetailPhotoGirdViewAdpater(Context mContext){
        this.mContext = mContext;
        progress = MyProgressDialog.createDialog(mContext);

    }

    public void setEnable(boolean isEnable){
        this.isEnable = isEnable;
    }

    public void setPics(List<HomeOrderPic> pics){
        this.pics = pics;
    }

    public void setOnItemPhotoClickListener(OnItemPhotoClickListener onItemPhotoClickListener){
        this.onItemPhotoClickListener = onItemPhotoClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty grid, so the adapter can be attached before setPics is
        // called.
        return pics == null ? 0 : pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HomeOrderPic pic = pics.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_photo, parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each photo is a square one fifth of the screen width; on a 1080-pixel-wide screen that
        // is 216 by 216.
        FrameLayout.LayoutParams params  = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) /5,ScreenUtils.getScreenWidth(mContext) /5);
        holder.imgPhoto.setLayoutParams(params);
        // Listeners are reassigned on every call because convertView may be a recycled cell that
        // still holds listeners bound to another position.
        if (isEnable){
            // This test picks every cell except the last. With four pics, positions 0 to 2 get a
            // delete icon and position 3 becomes the add-photo cell.
            if (position < getCount() - 1){
                holder.imgDel.setVisibility(View.VISIBLE);
            }else{
                holder.imgDel.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemPhotoClickListener != null){
                            onItemPhotoClickListener.onPhoto(v,position);
                        }
                    }
                });
            }


            holder.imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemPhotoClickListener != null){
                        onItemPhotoClickListener.onDelete(v,position);
                    }
                }
            });
        }
        // This runs after the add-photo listener above, so a cell with a path always ends up with
        // the preview listener, even when it is the last cell.
        if(!TextUtils.isEmpty(pic.getPicPath())) {
            ImageLoader.getInstance().displayImage(pic.getPicPath(), holder.imgPhoto, MyApplication.displayImageOptions);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageUtil.loadImage(pic.getPicPath(),progress,mContext);
                }
            });
        }else {
            // Only the add-photo cell keeps its onPhoto listener. Any other empty cell drops
            // whatever listener its recycled view carried.
            if (!isEnable || position < getCount() - 1) {
                holder.imgPhoto.setOnClickListener(null);
            }
            if (isEnable) {
                LoadLocalImageUtil.getInstance().displayFromDrawable(R.mipmap.icon_new_photo, holder.imgPhoto);
            } else {
                LoadLocalImageUtil.getInstance().displayFromDrawable(R.mipmap.default_img_photo, holder.imgPhoto);
            }
        }
        return convertView;
    }

    /**
     * Callbacks receive the tapped view and the adapter position captured when the cell was bound.
     */
    public interface OnItemPhotoClickListener{
        void onPhoto(View view, int position);
        void onDelete(View view,int position);
    }

    static class ViewHolder {
        @BindView(R.id.imgPhoto)
        ImageView imgPhoto;
        @BindView(R.id.imgDel)
        ImageView imgDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
