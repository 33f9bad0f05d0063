/*
 * Fills an order's photo grid from pictures that are either network URLs or local file paths.
 * While editing is enabled, the last cell acts as the add action and every earlier cell shows a
 * delete icon. The listener receives add and delete taps along with the position. For a network
 * picture, the cell's tap loads the full image through ImageUtil instead. With editing off, no
 * delete or add handlers are attached.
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
import com.fenrofen.clothhallapp.util.BitmapUtil;
import com.fenrofen.clothhallapp.util.ImageUtil;
import com.fenrofen.clothhallapp.util.LoadLocalImageUtil;
import com.fenrofen.clothhallapp.util.ScreenUtils;
import com.fenrofen.clothhallapp.view.DialogPhotoShow;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class EditOrderPhotoGirdViewAdpater extends BaseAdapter {
    private Context mContext;
    private OnItemPhotoClickListener onItemPhotoClickListener;// 点击添加和删除
    private List<HomeOrderPic> pics;
    private MyProgressDialog progress;
    /**
     * Editing stays on until setEnable(false) is called. It decides whether delete icons and add
     * taps are set up, and which placeholder an empty local cell shows.
     */
    private boolean isEnable=true;
    public EditOrderPhotoGirdViewAdpater(Context context) {
        this.mContext = context;
        progress = MyProgressDialog.createDialog(context);
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setPics(List<HomeOrderPic> pics) {
        this.pics = pics;
    }
    public void setOnItemPhotoClickListener(OnItemPhotoClickListener onItemPhotoClickListener) {
        this.onItemPhotoClickListener = onItemPhotoClickListener;
    }
    @Override
    public int getCount() {
        // A null list gives a count of 0, so the grid shows no cells.
        return pics==null?0:pics.size();
    }

    @Override
    public Object getItem(int i) {
        return pics.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final HomeOrderPic pic   = pics.get(i);
        ViewHolder holder;
        if(view==null){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_gv_photo,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        // Each photo is a square one fifth of the screen width, for example 200 by 200 pixels on a
        // screen 1000 pixels wide.
        FrameLayout.LayoutParams params= new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext)/5, ScreenUtils.getScreenWidth(mContext)/5);
           /*设置View的布局参数为params*/
        holder.imgPhoto.setLayoutParams(params);
        if(isEnable){
            // Every cell except the last gets a visible delete icon and a tap that decodes the
            // local file at picPath and shows it large. The last cell, for example position 3 when
            // the count is 4, hides the icon and forwards taps to onPhoto.
            if(i<getCount()-1){
                holder.imgDel.setVisibility(View.VISIBLE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogPhotoShow.createBigPhoto(mContext, BitmapUtil.readBitmap(pic.getPicPath())).show();
                    }
                });
            }else{
                holder.imgDel.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(null!=onItemPhotoClickListener){
                            onItemPhotoClickListener.onPhoto(view,i);
                        }
                    }
                });
            }

            // The delete listener is set on every cell while editing, including the last one where
            // the icon is hidden.
            holder.imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null!=onItemPhotoClickListener){
                        onItemPhotoClickListener.onDelete(view,i);
                    }
                }
            });
        }

        // For a network picture with a path, this listener replaces any set above, so taps load
        // the full image rather than the local decoder or the add action.
        if(pic.isNetWorkPic()){
            if (!TextUtils.isEmpty(pic.getPicPath())) {
                ImageLoader.getInstance().displayImage(pic.getPicPath(), holder.imgPhoto, MyApplication.displayImageOptions);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImageUtil.loadImage(pic.getPicPath(), progress, mContext);
                    }
                });
            }
        }else{
            // A local picture with a path is loaded from storage. A local entry with an empty path
            // shows the new-photo icon while editing, or the default picture when editing is off.
            if (!TextUtils.isEmpty(pic.getPicPath())) {
                LoadLocalImageUtil.getInstance().displayFromSDCard(pic.getPicPath(), holder.imgPhoto);
            } else {
                if (isEnable) {
                    LoadLocalImageUtil.getInstance().displayFromDrawable(R.mipmap.icon_new_photo, holder.imgPhoto);
                } else {
                    LoadLocalImageUtil.getInstance().displayFromDrawable(R.mipmap.default_img_photo, holder.imgPhoto);
                }
            }
        }

        return view;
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
    public interface OnItemPhotoClickListener{
        void onPhoto(View view, int position);
        void onDelete(View view, int position);
    }
}
