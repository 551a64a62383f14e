/*
 * Builds the fixed list of dialing regions offered on the login screen: three entries, each with a
 * dial prefix, a shown code, an icon resource name, a display name and an area id. Each call
 * returns a newly built list.
 */
package com.selrevan.shop.ui.login;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示国家区号
 */
public class CountryAreaCode {
    /**
     * Order matters: the login screen selects entries by index and uses index 0 as its default
     * region.
     */
    public static List<AreaCodeBean.ListBean> showChoiceArea(){
        List<AreaCodeBean.ListBean> list = new ArrayList<>();
        AreaCodeBean.ListBean cambodiaCode = new AreaCodeBean.ListBean();
        AreaCodeBean.ListBean thailandCode = new AreaCodeBean.ListBean();
        AreaCodeBean.ListBean chinaCode = new AreaCodeBean.ListBean();

        cambodiaCode.setArea_code("00855");
        cambodiaCode.setCode("+855");
        // The icon text is resolved by name as a mipmap resource on the login screen, so it must
        // match a resource file name.
        cambodiaCode.setIcon("cambodia");
        cambodiaCode.setArea_name("柬埔寨");
        cambodiaCode.setArea_id("85917");

        thailandCode.setArea_code("00066");
        thailandCode.setCode("+66");
        thailandCode.setIcon("thailand");
        thailandCode.setArea_name("泰国");
        thailandCode.setArea_id("85763");

        chinaCode.setArea_code("00086");
        chinaCode.setCode("+86");
        chinaCode.setIcon("china");
        chinaCode.setArea_name("中国");
        chinaCode.setArea_id("1");

        list.clear();
        list.add(cambodiaCode);
        list.add(thailandCode);
        list.add(chinaCode);

        return list;
    }
}
