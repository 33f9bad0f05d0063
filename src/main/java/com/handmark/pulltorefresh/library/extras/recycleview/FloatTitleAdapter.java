/*
 * Abstract RecyclerView adapter that holds a data list and hands holder creation and binding to
 * two abstract hooks that subclasses implement. The item count follows the list size, and one
 * item-click listener is stored here for holders to read when they are built.
 */
package com.handmark.pulltorefresh.library.extras.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class FloatTitleAdapter<T> extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static final int TYPE_GROUP = 0;
	public static final int TYPE_CHILD = 1;

	protected Context mContext;
	protected List<T> mDatas;
	protected LayoutInflater mInflater;

	public OnItemClickListener l;

	public FloatTitleAdapter(Context context, List<T> datas) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		mDatas = datas;
	}

	/**
	 * A null list counts as zero items, so the adapter shows nothing instead of failing.
	 */
	private int getDataCount() {
		return mDatas != null ? mDatas.size() : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return onCreateFloatTitleViewHolder(parent, viewType);
	}

	public abstract RecyclerView.ViewHolder onCreateFloatTitleViewHolder(
			ViewGroup parent, int viewType);

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder,
			final int position) {

		onBindFloatTitleViewHolder(holder, position);

	}

	public abstract void onBindFloatTitleViewHolder(RecyclerView.ViewHolder holder, int position);

	@Override
	public int getItemCount() {
		return getDataCount();
	}

	/**
	 * Replacing the list redraws every row; passing null is allowed and yields an empty list
	 * through getDataCount.
	 */
	public void setDatas(List<T> list) {
		mDatas = list;
		notifyDataSetChanged();
	}

	public interface OnItemClickListener {
		void onItemClickListener(int position);
	}

	/**
	 * FloatTitleViewHolder reads this only in its constructor, so holders built before
	 * setOnItemClickListener is called get no click handler.
	 */
	protected OnItemClickListener getItemClickListener() {
		return l;
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		this.l = l;
	}
}
