/*
 * Lists order templates by name and lets the user pick at most one, storing the pick in each
 * OrderTemplate's choose flag. setOrderTemplates must be called before the list draws, and setEdit
 * decides whether the checkboxes are shown. A tap on either the checkbox or the whole row first
 * clears every template through onlyChoose, then sets the tapped one and refreshes. The checkbox
 * state is therefore always rebuilt from the model.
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
import com.fenrofen.clothhallapp.model.OrderTemplate;

import java.util.ArrayList;
import java.util.List;

public class OrderTemplateAdapter extends BaseAdapter{

    Context mContext;
    List<OrderTemplate> orderTemplates;
    boolean isEdit;


    public OrderTemplateAdapter(Context context){
        mContext = context;
    }

    public void setEdit(boolean isEdit){
        this.isEdit = isEdit;
    }

    public void setOrderTemplates(List<OrderTemplate> orderTemplates){
        // A null list is replaced with an empty one, so getCount returns zero instead of failing.
        this.orderTemplates = orderTemplates == null ? new ArrayList<OrderTemplate>() : orderTemplates;
    }

    @Override
    public int getCount() {
        return orderTemplates.size();
    }

    @Override
    public Object getItem(int position) {
        return orderTemplates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderTemplate orderTemplate = orderTemplates.get(position);
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_template,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvOrderTemplateName.setText(orderTemplate.getName());
        if (isEdit){
            holder.cbChoose.setVisibility(View.VISIBLE);
        }else{
            holder.cbChoose.setVisibility(View.GONE);
        }
        // The checked state is restored from the model on every bind, because a recycled row still
        // shows its previous template's check.
        holder.cbChoose.setChecked(orderTemplate.isChoose());
        holder.cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the CheckBox has already toggled itself, so isChecked
                // gives the new state. Tapping a checked box therefore leaves no template chosen.
                CheckBox cbChoose = (CheckBox) v;
                onlyChoose();
                orderTemplate.setChoose(cbChoose.isChecked());
                notifyDataSetChanged();
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row reads the checkbox before any toggle and inverts it. Tapping row B while
                // A is chosen clears A and chooses B; tapping A again leaves none chosen.
                onlyChoose();
                orderTemplate.setChoose(!holder.cbChoose.isChecked());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Clears the flag on every template, which is what keeps the selection to a single item.
     */
    private void onlyChoose(){
        for(int i=0;i<orderTemplates.size();i++) {
            orderTemplates.get(i).setChoose(false);
        }
    }

    static class ViewHolder {
        @BindView(R.id.cbChoose)
        CheckBox cbChoose;
        @BindView(R.id.tvOrderTemplateName)
        TextView tvOrderTemplateName;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
