/*
 * Supplies the three main tabs to a ViewPager: positions 0, 1 and 2 map to the base, config and
 * rit fragments, and each title is read from the string resource at the same index of
 * TAB_TITLE_IDS.
 */
package app.ui.tab;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.resources.ResourceStrings;
import app.debug.tools.ui.main.BaseTabFragment;
import app.debug.tools.ui.main.ConfigTabFragment;
import app.debug.tools.ui.main.RitTabFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Its order must match the switch in getItem, and its length sets the tab count.
     */
    public static final int[] TAB_TITLE_IDS = new int[]{
            ResourceStrings.tab_text_base, ResourceStrings.tab_text_config, ResourceStrings.tab_text_rit
    };

    public final Context context;

    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return TAB_TITLE_IDS.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 give null; getCount keeps the pager within that range as long
        // as the array keeps three entries.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new BaseTabFragment();
                break;
            case 1:
                fragment = new ConfigTabFragment();
                break;
            case 2:
                fragment = new RitTabFragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Looked up on each call, so the titles follow the context's current resources.
        return context.getResources().getString(TAB_TITLE_IDS[position]);
    }
}
