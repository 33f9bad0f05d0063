/*
 * Shows store clerks as rows of name, title and phone, each with edit and delete actions. The
 * caller supplies the list through setClerks and registers separate update and delete listeners.
 * Both listeners share the OnItemClickListener type and receive only the row position, so the
 * caller looks up the clerk in its own list. Row views are recycled through a ButterKnife-bound
 * view holder.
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
import com.fenrofen.clothhallapp.model.StoreClerk;

import java.util.ArrayList;
import java.util.List;

public class StoreClerksAdapter extends BaseAdapter {

    Context mContext;
    List<StoreClerk> clerks;
    /**
     * Either listener may stay null; a tap on its button then does nothing.
     */
    OnItemClickListener onItemUpdateListener,onItemDeleteListener;

    public StoreClerksAdapter(Context context){
        mContext = context;
    }

    public void setClerks(List<StoreClerk> storeClerks){
        // A null list becomes an empty one, so getCount reports zero rather than failing.
        this.clerks = storeClerks == null ? new ArrayList<StoreClerk>() : storeClerks;
    }

    @Override
    public int getCount() {
        return clerks.size();
    }

    @Override
    public Object getItem(int position) {
        return clerks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final StoreClerk storeClerk = clerks.get(position);
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_clerks,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvStoreClerkName.setText(storeClerk.getName());
        holder.tvStoreClerkJob.setText(storeClerk.getTitle());
        holder.tvStoreClerkPhone.setText(storeClerk.getPhone());
        // Click listeners are set again on every bind, so a recycled row reports its current
        // position rather than the one it was first drawn for.
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemUpdateListener != null){
                    onItemUpdateListener.itemClick(position);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteListener != null){
                    onItemDeleteListener.itemClick(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvStoreClerkName)
        TextView tvStoreClerkName;
        @BindView(R.id.tvStoreClerkJob)
        TextView tvStoreClerkJob;
        @BindView(R.id.tvStoreClerkPhone)
        TextView tvStoreClerkPhone;
        @BindView(R.id.tvEdit)
        TextView tvEdit;// 编辑
        @BindView(R.id.tvDelete)
        TextView tvDelete;// 删除
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemUpdateListener(OnItemClickListener onItemUpdateListener){
        this.onItemUpdateListener = onItemUpdateListener;
    }
    public void setOnItemDeleteListener(OnItemClickListener onItemDeleteListener){
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * The position is the adapter index the row was bound with; the caller maps it back to its
     * clerk list.
     */
    public interface OnItemClickListener {
        public void itemClick(int position);
    }
}
