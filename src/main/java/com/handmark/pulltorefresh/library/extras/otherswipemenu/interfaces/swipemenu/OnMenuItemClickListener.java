package com.handmark.pulltorefresh.library.extras.otherswipemenu.interfaces.swipemenu;

import com.handmark.pulltorefresh.library.extras.otherswipemenu.bean.SwipeMenu;

/**
 * Menu item click listener.
 */
public interface OnMenuItemClickListener {
    /**
     * Click item.
     * 
     * @param position the list position.
     * @param menu the SwipeMenu.
     * @param index the index of the clicked menu item.
     */
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
