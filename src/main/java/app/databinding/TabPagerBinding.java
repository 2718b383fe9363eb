/*
 * Binds a tab layout and a ViewPager2 to a PrimaryBannersItem, hiding the tabs when the item
 * reports a single banner. setViewModel stores the model in the inherited tabsModel field and sets
 * dirty bit 0x1, while invalidateAll sets 0x2. executeBindings reacts to either bit by recomputing
 * visibility and passing it to ViewVisibilityKt.setVisible.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.games.list.PrimaryBannersItem;
import app.bindingadapters.ViewVisibilityKt;

public class TabPagerBinding extends TabPagerBindingBase {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
    // Only the pager is looked up by id (slot 2). The root (slot 0) and the tab layout (slot 1)
    // are found by their tags, which the constructor clears afterward.
    sViewIdMap.put(R.id.tabsPager, 2);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public TabPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIdMap));
  }
  private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean tabPagerModelIsSingleBannerViewVisibleFalse = false;
    app.games.list.PrimaryBannersItem tabPagerModel = this.tabsModel;


    // Mask 0x3 covers both the model bit and the invalidate bit, so the first pass and every model
    // change recompute visibility.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the flag stays false and is then negated, so the tabs show. For
        // example, a null model gives visible true, and isSingleBanner true gives visible false.
        if (tabPagerModel != null) {
            // read tabPagerModel.isSingleBanner
            tabPagerModelIsSingleBannerViewVisibleFalse = tabPagerModel.isSingleBanner();
        }
        // the tabs are shown unless there is a single banner
        tabPagerModelIsSingleBannerViewVisibleFalse = !tabPagerModelIsSingleBannerViewVisibleFalse;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewVisibilityKt.setVisible(this.tabLayout, tabPagerModelIsSingleBannerViewVisibleFalse);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
        setViewModel((PrimaryBannersItem) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PrimaryBannersItem ViewModel) {
    this.tabsModel = ViewModel;
    // Setting the bit under the same lock that executeBindings uses to read and clear the flags
    // keeps the change from being dropped mid-pass.
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
}
