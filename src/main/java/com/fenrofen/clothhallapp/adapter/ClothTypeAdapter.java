/*
 * Lists assist categories, each row showing the category name beside its first character as
 * returned by LanguageConvent.getFirstChar. setAssistCategories must supply the list before the
 * view asks for a count. A tap on a row passes its position to the optional click listener.
 */
package com.fenrofen.clothhallapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.model.AssistCategory;
import com.fenrofen.clothhallapp.util.LanguageConvent;

import java.util.ArrayList;
import java.util.List;

public class ClothTypeAdapter extends BaseAdapter {

    Context mContext;
    List<AssistCategory> assistCategories;
    OnItemClickListener onItemClickListener;

    public ClothTypeAdapter(Context context) {
        this.mContext = context;
    }
    public void setAssistCategories(List<AssistCategory> assistCategories) {
        // Null becomes an empty list, giving a count of 0.
        this.assistCategories = assistCategories==null?new ArrayList<AssistCategory>():assistCategories;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public int getCount() {
        return assistCategories.size();
    }

    @Override
    public Object getItem(int i) {
        return assistCategories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        AssistCategory assistCategory = assistCategories.get(i);
        ViewHolder holder;
        // Reuses the holder kept in a recycled row's tag, or inflates a new row and tags it with a
        // new holder.
        if(view==null){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_cloth_type,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // Both text views are set from the same name on every call, so a recycled row always shows
        // the current category.
        holder.tvFirstLetter.setText(LanguageConvent.getFirstChar(assistCategory.getName()));
        holder.tvClothTypeName.setText(assistCategory.getName());

        // A new listener is attached on each bind, so a recycled row reports its current position
        // i rather than the position it was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null!=onItemClickListener){
                    onItemClickListener.onItemClick(i);
                }
            }
        });
        return view;
    }

    static class ViewHolder{
        @BindView(R.id.tvFirstLetter)
        TextView tvFirstLetter;
        @BindView(R.id.tvClothTypeName)
        TextView tvClothTypeName;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
