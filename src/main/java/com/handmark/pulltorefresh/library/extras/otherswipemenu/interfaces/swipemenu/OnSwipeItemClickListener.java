package com.handmark.pulltorefresh.library.extras.otherswipemenu.interfaces.swipemenu;

import com.handmark.pulltorefresh.library.extras.otherswipemenu.bean.SwipeMenu;
import com.handmark.pulltorefresh.library.extras.otherswipemenu.view.swipemenu.SwipeMenuView;

/**
 * 点击到哪儿
 */
public interface OnSwipeItemClickListener {

    /**
     * 点击
     * @param itemView
     * @param menu
     * @param index 位置
     */
    void onItemClick(SwipeMenuView itemView, SwipeMenu menu, int index);
}
