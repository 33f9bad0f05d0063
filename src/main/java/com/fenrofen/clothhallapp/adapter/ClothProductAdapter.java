/*
 * Shows a list of assist products, each row with a name, a price followed by the character 元, and
 * a thumbnail loaded from a URL. setAssistProducts must supply the list before the view asks for a
 * count. Tapping a thumbnail passes the product's large-picture URL to ImageUtil, together with a
 * progress dialog that the constructor builds once and every row shares.
 */
package com.fenrofen.clothhallapp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.model.AssistProduct;
import com.fenrofen.clothhallapp.util.ImageUtil;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ClothProductAdapter extends BaseAdapter {
    Context mContext;
    List<AssistProduct> assistProducts;
    OnItemClickListener onItemClickListener;
    MyProgressDialog progress;
    public ClothProductAdapter(Context context) {
        this.mContext = context;
        progress = MyProgressDialog.createDialog(context);
    }

    public void setAssistProducts(List<AssistProduct> assistProducts) {
        // A null list becomes an empty one, so getCount returns 0.
        this.assistProducts = assistProducts == null?new ArrayList<AssistProduct>():assistProducts;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public int getCount() {
        return assistProducts.size();
    }

    @Override
    public Object getItem(int i) {
        return assistProducts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final AssistProduct assistProduct = assistProducts.get(i);
        ViewHolder holder;
        // A recycled row already carries its holder in its tag; otherwise the layout is inflated
        // and a new holder is stored.
        if(view==null){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_cloth_product,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        holder.tvClothProductName.setText(assistProduct.getName());
        // The money value is concatenated with 元, so a value of 25 shows as 25元.
        holder.tvPrice.setText(assistProduct.getMoney()+"元");
        // The tag records which URL this ImageView belongs to. The default picture is set first so
        // that a recycled row does not keep showing the previous product's photo while the new one
        // loads.
        holder.imgPhoto.setTag(assistProduct.getThumbPic());
        holder.imgPhoto.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.default_img_photo));
        // Loading starts only when the product has a thumbnail URL and it matches the tag. Without
        // a URL the row keeps the default picture.
        if (holder.imgPhoto.getTag() != null && assistProduct.getThumbPic()!=null ) {
            if (assistProduct.getThumbPic().equals(holder.imgPhoto.getTag())) {
                ImageLoader.getInstance().displayImage(assistProduct.getThumbPic(), holder.imgPhoto,MyApplication.displayImageOptions);
            }
        }
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageUtil.loadImage(assistProduct.getBigPic(),progress,mContext);
            }
        });
        return view;
    }
    static class ViewHolder{
        @BindView(R.id.imgPhoto)
        ImageView imgPhoto;
        @BindView(R.id.tvClothProductName)
        TextView tvClothProductName;
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
