/*
 * Collects every descendant view that has an ID under a given root. It walks the tree
 * breadth-first with a queue instead of recursion, so deep layouts cannot overflow the stack.
 */
package com.selrevan.shop.view.xuanfu;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewUtil {
    /**
     * 功能描述：获取一棵View树下所有拥有ID的的view集合
     */
    public static List<View> getChildViewWithId(View view) {
        List<View> views = new ArrayList<>();
        // A null root or a non-group view gives an empty list, and the root itself is never added
        // even if it has an ID.
        if (view == null || !(view instanceof ViewGroup)) return views;
        //处理根
        ViewGroup vp = (ViewGroup) view;
        //非递归
        LinkedList<ViewGroup> LinkedList = new LinkedList<>();
        //添加初始数据，一开始只有view的根view
        LinkedList.add(vp);
        //遍历view数
        while (!LinkedList.isEmpty()) {//广度优先遍历(从上至下)
            //将树遍历到的节点在树中移除
            ViewGroup vg = LinkedList.removeFirst();
            for (int i = 0; i < vg.getChildCount(); ++i) {
                View v = vg.getChildAt(i);
                // Child groups go to the tail of the queue, so their children come after this
                // whole level; the group is still checked for its own ID below.
                if (v instanceof ViewGroup) LinkedList.addLast((ViewGroup) vg.getChildAt(i));
                if (v.getId() != View.NO_ID) {//添加所有拥有ID的view
                    views.add(v);
                }
            }
        }
        return views;
    }
}
