/*
 * Binds the split-screen dialog's subtitle and close button to a SplitScreenViewModel.
 * setViewModel stores the model and sets the new-model bit. executeBindings then reads the model's
 * subtitle LiveData, registers it in observed slot 0, writes its current value and wires the close
 * button. When that LiveData later changes, onFieldChange sets only the subtitle bit, so the next
 * pass rewrites the text and leaves the listener alone. The image and list are found by id and
 * only exposed as fields.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrimex.hry.R;
import cz.garrimex.hry.games.splitscreen.SplitScreenViewModel;

/**
 * Binding of dialog_split_screen, a split-screen game's variants: the close button calls
 * requestClose, the subtitle follows the view model's subtitle (the game's name); the background
 * image and the variants list are set by the dialog.
 */
public class SplitScreenBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with these ids land at slots 3 and 4 of the mapBindings array. The close button and
     * subtitle, at slots 1 and 2, are found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.splitScreenImage, 3);
        sViewsWithIds.put(R.id.splitScreenList, 4);
    }

    @NonNull
    public final View closeButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected SplitScreenViewModel mViewModel;

    // bit 1: the subtitle's value, bit 2: a new view model, bit 4: a full rebind
    private long mDirtyFlags = -1L;

    public SplitScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SplitScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, slot 0, which the subtitle LiveData occupies.
        super(bindingComponent, root, 1);
        this.closeButton = (View) bindings[1];
        this.closeButton.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        this.image = (ImageView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0, which means a new value from the subtitle LiveData, marks
        // the subtitle dirty. Returning true makes the binding schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setViewModel((SplitScreenViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SplitScreenViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SplitScreenViewModel viewModel = this.mViewModel;
        // For example, a LiveData change gives 0x1. Since 0x1 & 0x7 is nonzero, the text is
        // rewritten; since 0x1 & 0x6 is zero, the listener stays as it was.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> subtitle = viewModel != null ? viewModel.getSubtitle() : null;
            // Registering replaces the observer on slot 0, so a new model's subtitle is watched in
            // place of the old one, and null stops watching. LiveData delivers changes only once
            // the binding has a lifecycle owner.
            updateLiveDataRegistration(0, subtitle);
            TextViewBindingAdapter.setText(this.subtitle, subtitle != null ? subtitle.getValue() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model a click does nothing.
            this.closeButton.setOnClickListener(viewModel == null ? null : view -> viewModel.requestClose());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
