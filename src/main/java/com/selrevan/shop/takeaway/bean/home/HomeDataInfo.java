/*
 * One class serves both kinds of row, so fields a row does not use stay null: the header row
 * carries the list fields, and each shop row carries nearByBusinessInfo.
 */
package com.selrevan.shop.takeaway.bean.home;

import java.util.ArrayList;

/**
 * 首页列表的一行：首行为头部（广告、分类、专区），其余每行一个附近商家
 */
public class HomeDataInfo {
    public ArrayList<AdvertInfo> advertInfoList;
    public ArrayList<HomeCategory> homeCategoryList;
    public ArrayList<AgentZoneBusinessInfo> agentZoneBusinessList;
    public ArrayList<OffZoneGoodsInfo> offZoneGoodsList;
    public ArrayList<MidAdverListBean> midAdverListBeans;
    public ArrayList<CenterCarouselAdvertListBean> centerCarouselAdvertListBeans;
    public NearByBusinessInfo nearByBusinessInfo;
}
