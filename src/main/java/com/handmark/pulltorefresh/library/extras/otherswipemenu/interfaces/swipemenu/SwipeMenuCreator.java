package com.handmark.pulltorefresh.library.extras.otherswipemenu.interfaces.swipemenu;

import com.handmark.pulltorefresh.library.extras.otherswipemenu.bean.SwipeMenu;

/**
 * 滑动菜单创建器
 */
public interface SwipeMenuCreator {
    /**
     * Create menu.
     * 
     * @param menu the menu.
     */
    void create(SwipeMenu menu);
}
