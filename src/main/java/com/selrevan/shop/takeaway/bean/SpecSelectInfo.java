/*
 * The chosen spec for one cart line, held in FoodBean.specInfo. SpecCarAdapter shows
 * standarOptionName and uses a non-null totalPrice instead of price times count. Its maps are
 * keyed by option id and topping id.
 */
package com.selrevan.shop.takeaway.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 规格选择：规格、各属性的子规格、加料数量及购物车中的数量
 */
public class SpecSelectInfo implements Serializable {
    public int standardId;
    public String standardName;
    public String standarOptionName;
    public BigDecimal price;
    public BigDecimal disprice;
    public Integer isLimited;
    public Integer limitNum;
    public int num;
    public BigDecimal totalPrice;
    /** optionId -> 选中的子规格 */
    public Map<Integer, SubOptionInfo> optionIdMap;
    /** feedingId -> 数量 */
    public Map<Integer, Integer> feedingMap;
}
