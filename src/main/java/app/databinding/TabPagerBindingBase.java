/*
 * Gives subclasses a tab layout and a ViewPager2, plus a PrimaryBannersItem model field; the
 * remaining constructor arguments go to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.games.list.PrimaryBannersItem;

public abstract class TabPagerBindingBase extends ViewDataBinding {

    /**
     * Protected and non-final; stays null until a subclass assigns it.
     */
    protected PrimaryBannersItem tabsModel;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected TabPagerBindingBase(Object component, View root, int localFieldCount
            , TabLayout tabLayout
            , ViewPager2 viewPager
    ) {
        super(component, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
