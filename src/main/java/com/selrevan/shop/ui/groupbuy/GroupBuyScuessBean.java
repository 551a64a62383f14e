package com.selrevan.shop.ui.groupbuy;

/**
 * 拼团商品规格详情（getSpellgroupGoodsDetail），与拼团商品详情同一结构
 */
public class GroupBuyScuessBean extends GroupBuyGoodsInfoBean {
}
