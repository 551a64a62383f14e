/*
 * Item type codes 0 through 8 for the home list's providers, each one more than the one before;
 * HomeProviderMultiAdapter returns only TYPE_ONE and TYPE_TWO.
 */
package com.selrevan.shop.ui.home;

public class ProviderMultiEntity  {
    
    public static final int TYPE_ONE = 0;

    public static final int TYPE_TWO = 1;

    public static final int TYPE_THREE = 2;

    public static final int TYPE_FOUR = 3;

    public static final int TYPE_FIVE = 4;

    public static final int TYPE_SIX = 5;

    public static final int TYPE_SEVEN = 6;

    public static final int TYPE_EIGHT = 7;

    public static final int TYPE_NINE = 8;
}
