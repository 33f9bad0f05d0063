package com.handmark.pulltorefresh.library.extras.otherswipemenu.interfaces;

import android.view.View;
import android.widget.AbsListView;

/**
 * Scroll listener with an additional callback while scrolling.
 */
public interface OnXScrollListener extends AbsListView.OnScrollListener {
	/**
	 * Called while the view is scrolling.
	 */
	public void onXScrolling(View view);
}
