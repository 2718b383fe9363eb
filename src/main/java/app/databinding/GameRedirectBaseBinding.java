/*
 * Abstract base holding only the RedirectionViewModel stored in game. It declares no views, so
 * subclasses locate their own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cz.garrimex.hry.games.redirection.RedirectionViewModel;

public abstract class GameRedirectBaseBinding extends ViewDataBinding {

  protected RedirectionViewModel game;

  protected GameRedirectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
