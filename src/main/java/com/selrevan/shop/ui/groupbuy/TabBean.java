/*
 * Holds one package-visible Position int, with no methods.
 */
package com.selrevan.shop.ui.groupbuy;

public class TabBean {
    int Position;

}
