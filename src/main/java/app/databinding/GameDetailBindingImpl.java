/*
 * Binds a game detail screen to a GameDetailViewModel: the model's landscape-flag LiveData decides
 * whether the progress group is visible, a tap on the info icon calls resetLandscapeFlag, and the
 * model is passed on to an included loading/error layout. Setters and LiveData callbacks only set
 * bits in dirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose inputs changed. Bit 1 marks the LiveData value, bit
 * 2 a new view model and bit 4 a full invalidation, which alone wires the click listener and the
 * HTML title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.R;
import app.view.binding.TextViewBindings;
import app.bindingadapters.ViewVisibilityKt;
import callback.ClickHandler;
import cz.garrimex.hry.games.detail.GameDetailViewModel;

public class GameDetailBindingImpl extends GameDetailWebLayoutBinding implements ClickHandler.ClickCallback {

  /**
   * Fills binding slot 4 with the included layout_loading_error layout, as set up in the static
   * block.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final View.OnClickListener onClickListener;

  private final ConstraintLayout rootLayout;

  private final ResultStatusBinding includedLayout;

  private final MaterialTextView titleView;

  private final Group progressGroup;

  /**
   * Starts at -1, but the constructor's invalidateAll overwrites it with 4 before any pass runs.
   */
  private long dirtyFlags = -1L;

  private GameDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the static tables: 0 root, 1 title, 2 info icon, 3 progress group, 4 included
    // layout, 5 to 8 views found by id. The 1 is the number of observed LiveData fields.
    super(bindingComponent, root, 1, (AppCompatImageView) bindings[8],
        (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[2],
        (ConstraintLayout) bindings[6], (WebView) bindings[5]);
    this.iconInfo.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.includedLayout = (ResultStatusBinding) bindings[4];
    setContainedBinding(this.includedLayout);
    this.titleView = (MaterialTextView) bindings[1];
    this.titleView.setTag(null);
    this.progressGroup = (Group) bindings[3];
    this.progressGroup.setTag(null);
    setRootTag(root);
    // Wraps this binding as the click callback; onClick ignores the index because the info icon is
    // the only view that uses it.
    onClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIsLoading(MutableLiveData<Boolean> isLoading, int fieldId) {
    // Field id 0 means the LiveData value itself changed; other ids return false, so no rebind is
    // scheduled.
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
      setViewModel((GameDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(GameDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    // A null model is accepted: the LiveData becomes null, safeUnbox(null) gives false, and the
    // progress group is hidden.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void onClick(int index, View view) {
    // Reads the field once so the null check and the call see the same model; taps before a model
    // is set do nothing.
    GameDetailViewModel model = this.viewModel;
    if (model != null) {
      model.resetLandscapeFlag();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;

    synchronized (this) {
      // Copies and clears the bits inside the lock, so changes that arrive during this pass set
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    GameDetailViewModel viewModel = this.viewModel;
    boolean progressVisible = false;
    // Mask 7 covers every bit, so field 0 is re-registered against the current model's LiveData
    // whenever anything changes.
    if ((dirtyFlags & 7L) != 0L) {
      LiveData<Boolean> isLoading = null;
      if (viewModel != null) {
        isLoading = viewModel.getLandscapeFlag();
      }
      updateLiveDataRegistration(0, isLoading);
      progressVisible = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
    }
    // Only invalidateAll sets bit 4, so the listener and the title string are applied once per
    // full invalidation and not on model changes.
    if ((dirtyFlags & 4L) != 0L) {
      iconInfo.setOnClickListener(onClickListener);
      MaterialTextView titleTextView = this.titleView;
      TextViewBindings.setHtmlText(titleTextView,
          titleTextView.getResources().getString(R.string.detailTitle),
          false);
    }
    // Mask 6 passes the model on when it is replaced or on a full refresh, but not when only the
    // LiveData value changed.
    if ((dirtyFlags & 6L) != 0L) {
      includedLayout.setViewModel(viewModel);
    }
    if ((dirtyFlags & 7L) != 0L) {
      ViewVisibilityKt.setVisible(progressGroup, progressVisible);
    }
    // Runs the included binding's pending work on every pass, even when none of this binding's
    // bits affect it.
    ViewDataBinding.executeBindingsOn(includedLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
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
      // Assigns rather than ORs. The model and LiveData branches still run because masks 6 and 7
      // both contain bit 4.
      dirtyFlags = 4L;
    }
    includedLayout.invalidateAll();
    requestRebind();
  }

  public GameDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The slot count of 9 must match the highest slot used in the tables plus one.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    String[] includedLayoutNames = new String[]{"layout_loading_error"};
    int[] includedIndexes = new int[]{4};
    int[] includedLayoutIds = new int[]{R.layout.layout_loading_error};
    // Include group 0 is the root view, and its include goes into slot 4.
    sIncludes.setIncludes(0, includedLayoutNames, includedIndexes, includedLayoutIds);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 5);
    sViewsWithIds.put(R.id.contentLayout, 6);
    sViewsWithIds.put(R.id.iconShare, 7);
    sViewsWithIds.put(R.id.iconBack, 8);
  }
}
