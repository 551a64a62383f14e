/*
 * One menu item, which also serves as one cart row. FoodAdapter reads the icon, sales, disprice,
 * stock and option lists to draw the menu, while SpecCarAdapter reads the name, price, selectCount
 * and specInfo to draw the cart. The class holds state only through getters and setters, and
 * selectCount and specInfo are the parts that change as the user picks items. It is Serializable,
 * and so is each nested type it holds, including the standard, option and feeding lists and
 * SpecSelectInfo with its SubOptionInfo values.
 */
package com.selrevan.shop.takeaway.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 商家菜单中的商品，也是购物车中的一行
 */
public class FoodBean implements Serializable {
    private int id;
    private String name;
    private String subTitle;
    private String icon;
    private String imgPath;
    private String tags;
    /** 所属分类名 */
    private String type;
    /**
     * Activity type code; GoodsSellStandardInfo uses 2 for discount and 4 for special price on its
     * own activityType.
     */
    private int ptype;
    private String showprice;
    private String showzs;
    private int isonly;
    private int salesnum;
    private int businessId;
    private String businessName;
    private int agentId;
    private String content;
    private int limittype;
    private int islimited;
    private int limitNum;
    /** 库存 */
    private Integer num;
    private int isCommand;
    private String cut;
    private boolean required;
    /**
     * Unit price; SpecCarAdapter multiplies it by selectCount only when specInfo carries no
     * totalPrice.
     */
    private BigDecimal price;
    /**
     * Shown after the currency mark as the item's price in the menu list.
     */
    private BigDecimal disprice;
    /**
     * Chosen standard id for this item; SpecSelectInfo carries its own standardId for a spec line.
     */
    private int standardId;
    /** 已选数量 */
    private int selectCount;
    /**
     * Null for a plain item. When set, its standarOptionName is shown as the cart spec line and a
     * non-null totalPrice replaces price times count.
     */
    private SpecSelectInfo specInfo;
    /**
     * FoodAdapter calls size() on this list and on the option list without a null check, so both
     * must be set, possibly empty, before an item is bound; more than one standard makes the item
     * a spec item.
     */
    private ArrayList<GoodsSellStandardInfo> goodsSellStandardList;
    /**
     * Any non-empty option list also makes the item a spec item, even with a single standard.
     */
    private ArrayList<GoodsSellOptionInfo> goodsSellOptionList;
    /**
     * Add-on toppings offered for the item, each with its own price.
     */
    private ArrayList<GoodsSellFeedingList> goodsSellFeedingList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public String getShowprice() {
        return showprice;
    }

    public void setShowprice(String showprice) {
        this.showprice = showprice;
    }

    public String getShowzs() {
        return showzs;
    }

    public void setShowzs(String showzs) {
        this.showzs = showzs;
    }

    public int getIsonly() {
        return isonly;
    }

    public void setIsonly(int isonly) {
        this.isonly = isonly;
    }

    public int getSalesnum() {
        return salesnum;
    }

    public void setSalesnum(int salesnum) {
        this.salesnum = salesnum;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLimittype() {
        return limittype;
    }

    public void setLimittype(int limittype) {
        this.limittype = limittype;
    }

    public int getIslimited() {
        return islimited;
    }

    public void setIslimited(int islimited) {
        this.islimited = islimited;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    /**
     * May return null; FoodAdapter treats null the same as 0 and blocks adding the item.
     */
    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public int getIsCommand() {
        return isCommand;
    }

    public void setIsCommand(int isCommand) {
        this.isCommand = isCommand;
    }

    public String getCut() {
        return cut;
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getDisprice() {
        return disprice;
    }

    public void setDisprice(BigDecimal disprice) {
        this.disprice = disprice;
    }

    public int getStandardId() {
        return standardId;
    }

    public void setStandardId(int standardId) {
        this.standardId = standardId;
    }

    /**
     * FoodAdapter shows this as the spec-count badge only when it is above 0, and SpecCarAdapter
     * passes it unchanged to the add and sub callbacks.
     */
    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public SpecSelectInfo getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(SpecSelectInfo specInfo) {
        this.specInfo = specInfo;
    }

    public ArrayList<GoodsSellStandardInfo> getGoodsSellStandardList() {
        return goodsSellStandardList;
    }

    public void setGoodsSellStandardList(ArrayList<GoodsSellStandardInfo> goodsSellStandardList) {
        this.goodsSellStandardList = goodsSellStandardList;
    }

    public ArrayList<GoodsSellOptionInfo> getGoodsSellOptionList() {
        return goodsSellOptionList;
    }

    public void setGoodsSellOptionList(ArrayList<GoodsSellOptionInfo> goodsSellOptionList) {
        this.goodsSellOptionList = goodsSellOptionList;
    }

    public ArrayList<GoodsSellFeedingList> getGoodsSellFeedingList() {
        return goodsSellFeedingList;
    }

    public void setGoodsSellFeedingList(ArrayList<GoodsSellFeedingList> goodsSellFeedingList) {
        this.goodsSellFeedingList = goodsSellFeedingList;
    }
}
