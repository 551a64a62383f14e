/*
 * Supplies the pages of ChoiceActivity's pager. It creates the category fragment for position 0
 * and the brand fragment for position 1 on first request, then returns the same instances
 * afterward. The caller decides the page count.
 */
package com.selrevan.shop.ui.choices;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ChoiceActivityViewPagerApdapter extends FragmentPagerAdapter {
    private   int num;
    private AmClassifyFragment amClassifyFragment;
    /**
     * Public so ChoiceActivity.search can call searchBrand; it stays null until getItem(1) has
     * run.
     */
    public AmClassBrandFragment amClassBrandFragment;
    public ChoiceActivityViewPagerApdapter(FragmentManager fm, int num) {
        super(fm);
        this.num = num;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                if (amClassifyFragment == null) {
                    amClassifyFragment = new AmClassifyFragment();
                }
                return amClassifyFragment;

            case 1:
                if (amClassBrandFragment == null) {
                    amClassBrandFragment = new AmClassBrandFragment();
                }
                return amClassBrandFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        // The count comes from the constructor, but getItem returns null for any position above 1,
        // so num must not exceed 2.
        return num;
    }
}
