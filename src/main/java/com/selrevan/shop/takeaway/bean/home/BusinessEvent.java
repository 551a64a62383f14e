package com.selrevan.shop.takeaway.bean.home;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商家活动：ptype 1 满减，2 折扣，3 赠品，4 特价，5/7 免配送费，6/10 领券，8/9 首单，11 返券
 */
public class BusinessEvent {
    public int ptype;
    public String name;
    /** 满减档位（ptype 1） */
    public List<FullLessBean> fullLessList;

    public static class FullLessBean {
        public BigDecimal full;
        public BigDecimal less;
    }
}
