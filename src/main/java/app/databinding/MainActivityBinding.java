/*
 * Abstract holder for the main activity layout's views and its MainActivityViewModel variable. A
 * concrete subclass locates the views and passes them to the constructor, which stores each in a
 * public final field that callers use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import cz.garrimex.core.view.CustomBottomNavigationView;

import app.ui.drawer.MainActivityViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final Button actionButton;
    public final FloatingActionButton floatingButton;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final AppCompatImageView avatarImage;
    public final Guideline guideline;
    public final ConstraintLayout contentLayout;
    public final LinearLayout bannerLayout;
    public final MaterialToolbar toolbar;
    public final FragmentContainerView fragmentContainer;
    public final CustomBottomNavigationView bottomNavigation;
    public final FloatingActionButton secondFloatingButton;
    public final TextView titleText;
    /**
     * Protected so that a subclass can set and read the current view model; nothing in this class
     * reads it.
     */
    protected MainActivityViewModel includedViewModel;

    /**
     * Parameters are matched by position, not by name. Several names differ from their fields:
     * btnAdd becomes floatingButton, btnTest becomes secondFloatingButton, contentLayoutId becomes
     * the DrawerLayout and contentLayoutIdLandscape becomes the ConstraintLayout. Two arguments
     * share the FloatingActionButton type, so swapping them would still compile and bind the wrong
     * views.
     */
    protected MainActivityBinding(Object component, View view,
                                  int numFields,
                                  AppBarLayout appBar,
                                  Button actionButton,
                                  FloatingActionButton btnAdd,
                                  DrawerLayout contentLayoutId,
                                  NavigationView navigationView,
                                  AppCompatImageView avatarImage,
                                  Guideline guideline,
                                  ConstraintLayout contentLayoutIdLandscape,
                                  LinearLayout bannerLayout,
                                  MaterialToolbar toolbar,
                                  FragmentContainerView navMainFragment,
                                  CustomBottomNavigationView bottomNavigation,
                                  FloatingActionButton btnTest,
                                  TextView titleToolbarName) {
        // numFields is the number of observable slots the subclass registers, passed unchanged to
        // ViewDataBinding.
        super(component, view, numFields);
        appBarLayout = appBar;
        this.actionButton = actionButton;
        floatingButton = btnAdd;
        drawerLayout = contentLayoutId;
        this.navigationView = navigationView;
        this.avatarImage = avatarImage;
        this.guideline = guideline;
        contentLayout = contentLayoutIdLandscape;
        this.bannerLayout = bannerLayout;
        this.toolbar = toolbar;
        fragmentContainer = navMainFragment;
        this.bottomNavigation = bottomNavigation;
        secondFloatingButton = btnTest;
        titleText = titleToolbarName;
    }
}
