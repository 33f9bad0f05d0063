// A plain stand-in: the pull-to-refresh library is not served, and this type is only a parameter
// type of the swipe-menu interfaces kept in the tree (nothing in the app builds a swipe menu).
package com.handmark.pulltorefresh.library.extras.otherswipemenu.bean;

public class SwipeMenu {
}
