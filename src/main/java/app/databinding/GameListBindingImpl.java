/*
 * Binds the game list screen to a GameListViewModel by observing three LiveData sources: the
 * model's paging-loading flag, and the error handler's error-visible flag and screen state. Their
 * values control emptyText visibility, contentLayout visibility and the title text. Three click
 * handlers route taps to reloadGames, onShowAllClicked and openMyAccount. Callbacks and
 * setViewModel only set bits and request a rebind; executeBindings applies just the affected views
 * and passes the model on to an included loading/error layout. Bits: 1 paging flag, 2 error
 * visible, 4 state, 8 view model, 16 full invalidation.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import eightbitlab.com.blurview.BlurView;

import app.view.binding.TextStateBindings;
import app.view.binding.TextViewBindings;
import app.bindingadapters.ViewVisibilityKt;
import callback.ClickHandler;
import cz.garrimex.hry.games.list.GameListViewModel;
import feature.home.ErrorStateViewModel;
import app.screenstate.SealedScreenState;

public class GameListBindingImpl extends GameListLayoutBinding implements ClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ResultStatusBinding includedLayout;

  private final MaterialTextView titleView;

  private final View.OnClickListener listenerPrimary;

  private final View.OnClickListener listenerSecondary;

  private final View.OnClickListener listenerOpenAccount;

  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 16.
   */
  private long dirtyFlags = -1L;

  private GameListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot map: 0 root (exposed as emptyLayout), 1 emptyText, 2 contentLayout, 3 title, 4 primary
    // button, 5 secondary button, 6 included layout, 7 to 12 views found by id. The 3 is the
    // number of observed LiveData fields.
    super(bindingComponent, root, 3, (BlurView) bindings[10], (MaterialButton) bindings[4],
        (Button) bindings[5], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[2],
        (RecyclerView) bindings[8], (RecyclerView) bindings[11], (RecyclerView) bindings[12],
        (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[7],
        (TextView) bindings[1]);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.contentLayout.setTag(null);
    this.includedLayout = (ResultStatusBinding) bindings[6];
    setContainedBinding(this.includedLayout);
    this.titleView = (MaterialTextView) bindings[3];
    this.titleView.setTag(null);
    this.emptyLayout.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    // Each handler wraps this callback with an index. onClick's switch maps 1 to openMyAccount, 2
    // to reloadGames and 3 to onShowAllClicked.
    listenerPrimary = new ClickHandler(this, 3);
    listenerSecondary = new ClickHandler(this, 2);
    listenerOpenAccount = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids are the slots passed to updateLiveDataRegistration: 0 paging flag, 1
    // error visible, 2 state.
    switch (localFieldId) {
      case 0:
        return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
      case 1:
        return onChangeIsReady((LiveData<Boolean>) object, fieldId);
      case 2:
        return onChangeState((MutableLiveData<SealedScreenState>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIsReady(LiveData<Boolean> IsReady, int fieldId) {
    // Only field id 0, meaning the LiveData value changed, sets bit 2; the same pattern below sets
    // bit 4 for state and bit 1 for the paging flag.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeState(MutableLiveData<SealedScreenState> state, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 4L;
      }
      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeIsLoading(MutableLiveData<Boolean> isLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setViewModel((GameListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(GameListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 8 makes all three sources re-register against the new model and passes the model to
      // the included layout again.
      dirtyFlags |= 8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void onClick(int index, View view) {
    // Indices outside 1 to 3 match no case. Each branch skips its call while no model is set.
    Object model;
    switch (index) {
      case 1: {
        model = this.viewModel;
        if (model != null) {
          ((GameListViewModel) model).openMyAccount();
        }
        break;
      }

      case 2: {
        model = this.viewModel;
        if (model != null) {
          ((GameListViewModel) model).reloadGames();
        }
        break;
      }

      case 3: {
        model = this.viewModel;
        if (model != null) {
          ((GameListViewModel) model).onShowAllClicked();
        }
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    GameListViewModel viewModel = this.viewModel;
    boolean contentVisibility = false;
    boolean pagingLoadingVisible = false;
    SealedScreenState state = null;
    // Every inner mask contains 8 and 16, so a new model or a full refresh re-reads all three
    // sources, while a LiveData change re-reads only its own source.
    if ((dirtyFlags & 31L) != 0L) {
      if ((dirtyFlags & 25L) != 0L) {
        LiveData<Boolean> isReady = null;
        if (viewModel != null) {
          // The local named isReady holds the paging-loading flag, registered as field 0. A null
          // model or a null value unboxes to false.
          isReady = viewModel.getPagingLoadingVisible();
        }
        updateLiveDataRegistration(0, isReady);
        pagingLoadingVisible = ViewDataBinding.safeUnbox(isReady != null ? isReady.getValue() : null);
      }
      if ((dirtyFlags & 30L) != 0L) {
        LiveData<Boolean> IsReady = null;
        // The error handler is fetched once and used for both the error-visible and the state
        // lookups. A null model or handler leaves both sources null.
        ErrorStateViewModel errorHandler = null;
        if (viewModel != null) {
          errorHandler = viewModel.getErrorHandler();
        }
        if ((dirtyFlags & 26L) != 0L) {
          if (errorHandler != null) {
            IsReady = errorHandler.getErrorVisible();
          }
          updateLiveDataRegistration(1, IsReady);
          contentVisibility = ViewDataBinding.safeUnbox(IsReady != null ? IsReady.getValue() : null);
        }
        if ((dirtyFlags & 28L) != 0L) {
          LiveData<SealedScreenState> stateData = null;
          if (errorHandler != null) {
            stateData = errorHandler.getState();
          }
          updateLiveDataRegistration(2, stateData);
          // state stays null when there is no state LiveData or it holds no value, and that null
          // is passed to setStateTextFromWrapper.
          if (stateData != null) {
            state = stateData.getValue();
          }
        }
      }
    }

    // Bit 16 only: primaryButton gets the index-2 handler (reloadGames), secondaryButton the
    // index-3 handler (onShowAllClicked) and emptyText the index-1 handler (openMyAccount).
    if ((dirtyFlags & 16L) != 0L) {
      this.primaryButton.setOnClickListener(listenerSecondary);
      this.secondaryButton.setOnClickListener(listenerPrimary);
      this.emptyText.setOnClickListener(listenerOpenAccount);

      // The local named titleTextView is emptyText, whose text is the listEmptyText string
      // resource rendered as HTML.
      TextView titleTextView = this.emptyText;
      TextViewBindings.setHtmlText(titleTextView,
          titleTextView.getResources().getString(R.string.listEmptyText),
          false);
    }

    // contentLayout is visible exactly when the error-visible value is true; for example, a null
    // value gives false and hides it.
    if ((dirtyFlags & 26L) != 0L) {
      ViewVisibilityKt.setVisible(contentLayout, contentVisibility);
    }

    if ((dirtyFlags & 24L) != 0L) {
      includedLayout.setViewModel(viewModel);
    }

    if ((dirtyFlags & 28L) != 0L) {
      TextStateBindings.setStateTextFromWrapper(titleView, state);
    }

    if ((dirtyFlags & 25L) != 0L) {
      // emptyText visibility follows the paging-loading flag read under mask 25.
      ViewVisibilityKt.setVisible(emptyText, pagingLoadingVisible);
    }

    // Flushes the included binding on every pass, whatever bits were set here.
    ViewDataBinding.executeBindingsOn(includedLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports pending work while its own bits are set or the included layout still has work.
      if (dirtyFlags != 0L) {
        return true;
      }
    }

    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 16 and invalidates the included layout. Because every inner mask contains 16, the
      // next pass re-reads all sources.
      dirtyFlags = 16L;
    }
    includedLayout.invalidateAll();

    requestRebind();
  }

  public GameListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 slots: 0 to 6 for tagged views and the include, 7 to 12 for views found by id.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    String[] includedLayoutNames = new String[]{"layout_loading_error"};
    int[] includedIndexes = new int[]{6};
    int[] includedLayoutIds = new int[]{R.layout.layout_loading_error};
    // Include group 0 is the root view, and its layout_loading_error include goes into slot 6.
    sIncludes.setIncludes(0, includedLayoutNames, includedIndexes, includedLayoutIds);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 7);
    sViewsWithIds.put(R.id.listView, 8);
    sViewsWithIds.put(R.id.headerLayout, 9);
    sViewsWithIds.put(R.id.blurView, 10);
    sViewsWithIds.put(R.id.featuredList, 11);
    sViewsWithIds.put(R.id.recentList, 12);
  }
}
