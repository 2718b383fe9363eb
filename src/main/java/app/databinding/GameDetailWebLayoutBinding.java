/*
 * Exposes the game detail web layout's views (two icon buttons, an info icon, a content container
 * and a WebView) as public final fields. It also holds the view model field that the implementing
 * binding writes and reads. The constructor only forwards the base arguments and stores each view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.games.detail.GameDetailViewModel;

public abstract class GameDetailWebLayoutBinding extends ViewDataBinding {

  public final AppCompatImageView iconBack;

  public final AppCompatImageView iconShare;

  public final AppCompatImageView iconInfo;

  public final ConstraintLayout contentLayout;

  public final WebView webView;

  /**
   * Set by GameDetailBindingImpl.setViewModel and read there in executeBindings and onClick; it is
   * null until set.
   */
  protected GameDetailViewModel viewModel;

  protected GameDetailWebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconBack, AppCompatImageView iconShare, AppCompatImageView iconInfo,
      ConstraintLayout contentLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBack = iconBack;
    this.iconShare = iconShare;
    this.iconInfo = iconInfo;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }
}
