/*
 * Exposes the game list layout's views as public final fields: a blur view, two buttons, three
 * containers, three lists, a swipe-refresh layout and a text view. It also holds the view model
 * that GameListBindingImpl writes and binds from. The constructor forwards the binding component,
 * root view and observed-field count to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import eightbitlab.com.blurview.BlurView;

import cz.garrimex.hry.games.list.GameListViewModel;

public abstract class GameListLayoutBinding extends ViewDataBinding {

  public final BlurView blurView;

  public final MaterialButton primaryButton;

  public final Button secondaryButton;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final RecyclerView listView;

  public final RecyclerView featuredList;

  public final RecyclerView recentList;

  /**
   * Holds the layout's root view, which is slot 0 in GameListBindingImpl.
   */
  public final ConstraintLayout emptyLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  /**
   * Written by GameListBindingImpl.setViewModel; executeBindings and onClick read it and handle
   * null.
   */
  protected GameListViewModel viewModel;

  /**
   * _localFieldCount is the number of LiveData slots the implementation observes: 3 for this
   * layout.
   */
  protected GameListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, MaterialButton primaryButton, Button secondaryButton,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout, RecyclerView listView,
      RecyclerView featuredList, RecyclerView recentList, ConstraintLayout emptyLayout,
      SwipeRefreshLayout refreshLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.featuredList = featuredList;
    this.recentList = recentList;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }
}
