/*
 * Builds a dropdown popup whose content is a ListView backed by MyPopJobAdapter. The caller
 * supplies the width and the job list, and setOnItemClickListener routes row taps through the
 * adapter so that the popup closes before the caller hears of the choice.
 */
package com.fenrofen.clothhallapp.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.model.StoreJob;

import java.util.List;

/**
 * 职务下拉选择(店长/导购/设计师), 宽度同触发它的控件, 点一项后关闭
 */
public class MyPopJob extends PopupWindow {

    private MyPopJobAdapter mAdapter;

    public MyPopJob(Activity activity, int width, List<StoreJob> storeJobs) {
        super(activity);
        ListView lvPopJob = (ListView) LayoutInflater.from(activity).inflate(R.layout.pop_job, null);
        mAdapter = new MyPopJobAdapter(activity, storeJobs);
        lvPopJob.setAdapter(mAdapter);
        setContentView(lvPopJob);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a non-null background, lets an outside tap
        // or the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(final MyPopJobAdapter.onItemClickListener listener) {
        mAdapter.setOnItemClickListener(new MyPopJobAdapter.onItemClickListener() {
            @Override
            public void click(int position, View v) {
                // Dismiss runs first, then the caller's callback, so a null listener still closes
                // the popup on a tap. Until this method is called, tapping a row does nothing.
                dismiss();
                if (listener != null) {
                    listener.click(position, v);
                }
            }
        });
    }
}
