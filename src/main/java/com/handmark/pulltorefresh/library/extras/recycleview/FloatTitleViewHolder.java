/*
 * RecyclerView holder that caches child view lookups by id in a SparseArray and offers chained
 * setters for text and images. The adapter-taking constructor attaches a row click handler that
 * reports getAdapterPosition() to the adapter's listener, but only when that listener was set
 * before the holder was built.
 */
package com.handmark.pulltorefresh.library.extras.recycleview;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class FloatTitleViewHolder extends RecyclerView.ViewHolder {

	private final SparseArray<View> mViews;
	private final View mConvertView;

	protected FloatTitleViewHolder(View convertView) {
		super(convertView);
		mViews = new SparseArray<View>();
		mConvertView = convertView;
	}

	public <T> FloatTitleViewHolder(View convertView,
                                    final FloatTitleAdapter<T> adapter) {
		super(convertView);
		mViews = new SparseArray<View>();
		mConvertView = convertView;
		if (adapter.getItemClickListener() != null) {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is fetched again on every click, so a replacement set later on
					// the adapter is the one called; getAdapterPosition() can be -1 while the row
					// is being changed.
					adapter.getItemClickListener()
							.onItemClickListener(getAdapterPosition());
				}
			});
		}
	}

	public View getRootView() {
		return mConvertView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		// Each id is looked up once and cached; a missing id caches null, so the lookup is retried
		// on the next call.
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	/**
	 * Same cached lookup as getView, under the familiar findViewById name.
	 */
	public <T extends View> T findViewById(int id) {
		View view = mViews.get(id);
		if (view == null) {
			view = mConvertView.findViewById(id);
			mViews.put(id, view);
		}
		return (T) view;
	}

	/**
	 * Returns this so calls can be chained, e.g. holder.setText(a, s).setImageResource(b, r); the
	 * id must name a TextView or the cast throws ClassCastException.
	 */
	public FloatTitleViewHolder setText(int viewId, String text) {

		TextView textView = getView(viewId);

		textView.setText(text);

		return this;
	}

	public FloatTitleViewHolder setImageResource(int viewId, int resId) {
		ImageView view = getView(viewId);
		view.setImageResource(resId);
		return this;
	}

	public FloatTitleViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
		ImageView view = getView(viewId);
		view.setImageBitmap(bitmap);
		return this;
	}
}
