/*
 * Adapts a list of StoreJob into rows that each show a job name. A tap on a row is forwarded, with
 * its position and view, to the single listener set by setOnItemClickListener.
 */
package com.fenrofen.clothhallapp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.model.StoreJob;

import java.util.List;

/**
 * 职务下拉列表(MyPopJob)的适配器
 */
public class MyPopJobAdapter extends BaseAdapter {

    private Context mContext;
    private List<StoreJob> storeJobs;
    private onItemClickListener listener;

    public MyPopJobAdapter(Context context, List<StoreJob> storeJobs) {
        this.mContext = context;
        this.storeJobs = storeJobs;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never calls getItem or getView for it.
        return storeJobs == null ? 0 : storeJobs.size();
    }

    @Override
    public Object getItem(int position) {
        return storeJobs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_job, parent, false);
        }
        TextView tvJobName = (TextView) convertView.findViewById(R.id.tvJobName);
        tvJobName.setText(storeJobs.get(position).getJobName());
        // The listener is attached on every bind, not only when the row is inflated, because a
        // recycled row must report its new position. The listener field is read at tap time, so a
        // listener set after the rows are shown still takes effect.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(position, v);
                }
            }
        });
        return convertView;
    }

    public interface onItemClickListener {
        void click(int position, View v);
    }
}
