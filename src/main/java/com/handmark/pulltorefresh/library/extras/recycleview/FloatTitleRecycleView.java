/*
 * Pull-to-refresh wrapper around a RecyclerView inflated from a library layout, always pulling
 * vertically. The two readiness overrides decide whether a pull may start at the top or the bottom
 * by looking at the first or last attached child and its adapter position. An absent or empty
 * adapter makes both ends ready, so pulling works on an empty list.
 */
package com.handmark.pulltorefresh.library.extras.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.R;

public class FloatTitleRecycleView extends PullToRefreshBase<RecyclerView> {

	public FloatTitleRecycleView(Context context) {
		super(context);
	}

	public FloatTitleRecycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatTitleRecycleView(Context context, Mode mode) {
		super(context, mode);
	}

	public FloatTitleRecycleView(Context context, Mode mode,
			AnimationStyle animStyle) {
		super(context, mode, animStyle);
	}

	@Override
	public Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected RecyclerView createRefreshableView(Context context,
			AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// The layout is inflated without a parent and only the RecyclerView found inside it is
		// returned.
		RecyclerView recyclerView = (RecyclerView) inflater.inflate(
				R.layout.pull_refresh_recycleview, null).findViewById(
				R.id.recycler_view);

		return recyclerView;

	}

	@Override
	protected boolean isReadyForPullEnd() {
		return isLastItemVisible();
	}

	@Override
	protected boolean isReadyForPullStart() {
		return isFirstItemVisible();
	}

	/**
	 * 是否第一个Item
	 */
	private boolean isFirstItemVisible() {
		final RecyclerView.Adapter adapter = getRefreshableView().getAdapter();

		// No adapter or no items counts as being at the top, so a pull may begin.
		if (null == adapter || adapter.getItemCount() == 0) {
			return true;
		} else {
			final int firstVisibleItemPosition = getFirstVisiblePosition();
			// Requires the first attached child to hold adapter position 0 and its top to be at or
			// below the RecyclerView's own top value; otherwise the result falls through to false.
			if (0 == firstVisibleItemPosition) {
				final View firstVisibleChildView = mRefreshableView
						.getChildAt(0);
				if (null != firstVisibleChildView) {
					return firstVisibleChildView.getTop() >= mRefreshableView
							.getTop();
				}
			}
		}

		return false;
	}

	/**
	 * Adapter position of the first attached child, or -1 when no child is attached;
	 * getChildAdapterPosition can also give -1 (NO_POSITION) for a child whose position is
	 * pending.
	 */
	private int getFirstVisiblePosition() {
		final View firstVisibleChild = mRefreshableView.getChildAt(0);

		if (firstVisibleChild != null) {
			return mRefreshableView.getChildAdapterPosition(firstVisibleChild);
		}
		return -1;
	}

	/**
	 * 是否是最后一个Item
	 */
	private boolean isLastItemVisible() {

		final RecyclerView.Adapter adapter = getRefreshableView().getAdapter();

		if (null == adapter || adapter.getItemCount() == 0) {
			return true;
		} else {
			// For example 20 items gives lastItemPosition 19; the last attached child must be at
			// position 19 or later and its bottom must not exceed the RecyclerView's bottom value.
			final int lastItemPosition = adapter.getItemCount() - 1;
			final int lastVisibleItemPosition = getLastVisiblePosition();

			if (lastVisibleItemPosition >= lastItemPosition) {
				final View mLastItemView = mRefreshableView.getChildAt(mRefreshableView.getChildCount()-1);

				if (null != mLastItemView) {
					return mLastItemView.getBottom() <= mRefreshableView
							.getBottom();
				}
			}
		}
		return false;
	}

	/**
	 * Mirrors getFirstVisiblePosition for the last attached child; with zero children
	 * getChildAt(-1) returns null, so the result is -1.
	 */
	private int getLastVisiblePosition() {
		final View lastVisibleChild = mRefreshableView.getChildAt(mRefreshableView.getChildCount()-1);

		if (lastVisibleChild != null) {
			return mRefreshableView.getChildAdapterPosition(lastVisibleChild);
		}
		return -1;
	}

}
