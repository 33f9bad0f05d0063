/*
 * Feeds a list of order templates into a list view, one row per template showing its name and a
 * checkbox that mirrors the template's choose flag. setOrderTemplates must supply the list before
 * the view asks for a count. A checkbox click and a whole-row click both write the new choice back
 * into the template, redraw the list and report the position and state to the optional listener.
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

public class ChooseOrderTemplateAdapter extends BaseAdapter {
    Context mContext;
    List<OrderTemplate> orderTemplates;
    OnItemChooseListener onItemChooseListener;

    public ChooseOrderTemplateAdapter(Context context) {
        this.mContext = context;
    }

    public void setOrderTemplates(List<OrderTemplate> orderTemplates) {
        // A null list is replaced with an empty one, so getCount returns 0 instead of failing.
        this.orderTemplates = orderTemplates == null ? new ArrayList<OrderTemplate>() : orderTemplates;
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }

    @Override
    public int getCount() {
        return orderTemplates.size();
    }

    @Override
    public Object getItem(int i) {
        return orderTemplates.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final OrderTemplate orderTemplate = orderTemplates.get(i);
        final ViewHolder holder;
        // Rows are recycled: a row is inflated and its holder stored as the tag only when no old
        // view is passed in. Otherwise the stored holder is reused, so every field below must be
        // reset for the current template.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_order_template, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvOrderTemplateName.setText(orderTemplate.getName());
        holder.cbChoose.setChecked(orderTemplate.isChoose());
        // By the time this listener runs, the click has already toggled the checkbox, so its
        // current state is the new choice to store and report.
        holder.cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                orderTemplate.setChoose(checkBox.isChecked());
                notifyDataSetChanged();
                if (null != onItemChooseListener) {
                    onItemChooseListener.onItemClick(i,checkBox.isChecked());
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row itself does not toggle the box, so the new choice is the
                // inverse of the box's current state. For example, an unchecked box makes the
                // template chosen.
                orderTemplate.setChoose(!holder.cbChoose.isChecked());
                notifyDataSetChanged();
                if (null != onItemChooseListener) {
                    onItemChooseListener.onItemClick(i,!holder.cbChoose.isChecked());
                }
            }
        });
        return view;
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

    private void onlyChoose() {
        for (int i = 0; i < orderTemplates.size(); i++) {
            orderTemplates.get(i).setChoose(false);
        }
    }

    public interface OnItemChooseListener {
        void onItemClick(int position, boolean isCheck);
    }
}
