package com.handmark.pulltorefresh.library.extras.otherswipemenu.interfaces;

/**
 * Callbacks for a list that supports pull-to-refresh and load-more.
 */
public interface IXListViewListener {
	/**
	 * Called when a refresh is requested.
	 */
	public void onRefresh();
	/**
	 * Called when more items should be loaded.
	 */
	public void onLoadMore();
}
