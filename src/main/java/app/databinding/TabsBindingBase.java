package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.games.list.PelbeNoCarousel;

/**
 * Base of the jackpot carousel row: its tab strip and pager, and the carousel bound to them.
 */
public abstract class TabsBindingBase extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager2 pager;

    protected PelbeNoCarousel viewModel;

    protected TabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TabLayout tabLayout
            , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.pager = pager;
    }
}
