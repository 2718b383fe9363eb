/*
 * Binds MainActivityViewModel to the main drawer layout. It watches the view model's
 * chatFabVisible and isLoading LiveData, switches the floating button's icon and the action
 * button's visibility, and routes four clicks to view-model events. Setting the presenter, a
 * LiveData change and invalidateAll each set a bit in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings takes and clears the bits, re-registers the LiveData it reads
 * and updates only the views whose masks match. Click listeners are attached only on a full
 * invalidation, and each one reads the presenter when clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewVisibilityKt;
import app.view.binding.ButtonBindings;
import callback.ClickHandler;
import app.ui.drawer.MainActivityViewModel;
import cz.garrimex.hry.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import cz.garrimex.core.view.CustomBottomNavigationView;

public class MainDrawerBinding extends MainActivityBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps layout ids to slots 5 to 13 of the 14-slot bindings array. Slots 0 to 4 are the tagged
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.appBarLayout, 5);
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.contentLayout, 7);
        viewIds.put(R.id.mainNavHostFragment, 8);
        viewIds.put(R.id.bottomNavigation, 9);
        viewIds.put(R.id.mainTitleText, 10);
        viewIds.put(R.id.mainGuideline, 11);
        viewIds.put(R.id.navigationView, 12);
        viewIds.put(R.id.navigationHeaderImage, 13);
    }

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback5;

    /**
     * Bits: 0x1 means chatFabVisible changed, 0x2 means isLoading changed, 0x4 means a presenter
     * was set and 0x8 means a full invalidation. The field starts with every bit set until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MainDrawerBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        14,
                        includedLayouts,
                        viewIds
                ));
    }

    private MainDrawerBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        // The 2 is the count of observed slots: slot 0 for chatFabVisible and slot 1 for
        // isLoading, as handled in onFieldChange.
        super(
                bindingComponent,
                root,
                2,
                (AppBarLayout) bindings[5],
                (Button) bindings[4],
                (FloatingActionButton) bindings[2],
                (DrawerLayout) bindings[0],
                (NavigationView) bindings[12],
                (AppCompatImageView) bindings[13],
                (Guideline) bindings[11],
                (ConstraintLayout) bindings[7],
                (LinearLayout) bindings[3],
                (MaterialToolbar) bindings[6],
                (FragmentContainerView) bindings[8],
                (CustomBottomNavigationView) bindings[9],
                (FloatingActionButton) bindings[1],
                (TextView) bindings[10]
        );
        // Clears the tags that mapBindings used to find slots 0 to 4.
        this.actionButton.setTag(null);
        this.floatingButton.setTag(null);
        this.drawerLayout.setTag(null);
        this.bannerLayout.setTag(null);
        this.secondFloatingButton.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries the source id that onClick switches on. mCallback5 uses id 1
        // and so posts the contest event, while the other three use the number in their name.
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback5 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings.
        // Any other slot reports no change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterChatFabVisible((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of the observed value itself
    private boolean onChangePresenterChatFabVisible(LiveData<Boolean> presenterChatFabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the handler above, but it sets bit 0x2, which leads only to the action button's
     * visibility being refreshed.
     */
    private boolean onChangePresenterIsLoading(MutableLiveData<Boolean> presenterIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the presenter; any other id is rejected with false.
        if (2 == variableId) {
            setPresenter((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable MainActivityViewModel Presenter) {
        // Bit 0x4 is in both the 0xd and 0xe masks, so a new presenter re-reads both LiveData
        // values and re-registers their observers.
        this.includedViewModel = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The presenter is read when the click happens. A click before setPresenter, or after it
        // was set to null, does nothing.
        switch(sourceId) {
            case 4: {
                MainActivityViewModel viewModel = includedViewModel;
                if (viewModel != null) {
                    viewModel.postInfoEvent();
                }
                break;
            }
            case 2: {
                MainActivityViewModel viewModel = includedViewModel;
                if (viewModel != null) {
                    viewModel.postLoginCountEvent();
                }
                break;
            }
            case 3: {
                MainActivityViewModel viewModel = includedViewModel;
                if (viewModel != null) {
                    viewModel.postNavigationEvent();
                }
                break;
            }
            case 1: {
                MainActivityViewModel viewModel = includedViewModel;
                if (viewModel != null) {
                    viewModel.postContestEvent();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainActivityViewModel Presenter = includedViewModel;
        boolean presenterIsLoading = false;
        boolean presenterChatFabVisible;

        // 0xd combines 0x1, 0x4 and 0x8; 0xe combines 0x2, 0x4 and 0x8; 0xf is any of them. For
        // example, an isLoading change gives flags 0x2, which passes 0xf and 0xe but not 0xd. Only
        // isLoading is then read, and the floating button is left untouched.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                    // read Presenter.chatFabVisible
                    LiveData<Boolean> chatFabVisibleLiveData = Presenter != null ? Presenter.getChatFabVisible() : null;
                    // Registering on slot 0 routes later value changes to onFieldChange case 0.
                    // With no presenter, the null argument drops the previous observer.
                    updateLiveDataRegistration(0, chatFabVisibleLiveData);
                    // safeUnbox turns a missing or null value into false.
                    presenterChatFabVisible = ViewDataBinding.safeUnbox(
                            chatFabVisibleLiveData != null ? chatFabVisibleLiveData.getValue() : null);
            } else {
                    presenterChatFabVisible = false;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                    // read Presenter.isLoading
                    LiveData<Boolean> isLoadingLiveData = Presenter != null ? Presenter.isLoading() : null;
                    updateLiveDataRegistration(1, isLoadingLiveData);
                    presenterIsLoading = ViewDataBinding.safeUnbox(
                            isLoadingLiveData != null ? isLoadingLiveData.getValue() : null);
            }
        } else {
            presenterChatFabVisible = false;
        }
        // Only invalidateAll sets 0x8, so listeners are attached after construction or after an
        // explicit invalidateAll, not on each data change.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.actionButton.setOnClickListener(mCallback4);
            this.floatingButton.setOnClickListener(mCallback2);
            this.bannerLayout.setOnClickListener(mCallback3);
            this.secondFloatingButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // With no presenter or no loading value, presenterIsLoading stays false when it
            // reaches setInvisible.
            ViewVisibilityKt.setInvisible(this.actionButton, presenterIsLoading);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ButtonBindings.setFabIcon(this.floatingButton, presenterChatFabVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 from invalidateAll, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
