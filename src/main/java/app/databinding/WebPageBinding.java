/*
 * Hosts a web view next to an included loading-error layout and passes the WidgetHostViewModel
 * down to that included ResultStatusBinding. The child is registered as contained. The lifecycle
 * owner, invalidation, pending checks and binding passes are all forwarded to it, so the two
 * bindings refresh together. The web view is only handed to the base class; no value is bound to
 * it here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cz.garrimex.hry.R;
import cz.garrimex.hry.user.ui.widget.WidgetHostViewModel;

public class WebPageBinding extends UserWidgetBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Three slots: the root layout at 0, the include at 1 placed inside the root (index 0)
        // from layout_loading_error, and the web view found by id at 2.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_loading_error"}, new int[]{1}, new int[]{R.layout.layout_loading_error});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.webView, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ResultStatusBinding loadingErrorBinding;
    private long dirtyFlags;

    public WebPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[2]);
        this.dirtyFlags = -1;
        this.loadingErrorBinding = (ResultStatusBinding) bindings[1];
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.loadingErrorBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so it follows the same lifecycle as this binding.
        this.loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setViewModel((WidgetHostViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable WidgetHostViewModel viewModel) {
        // Stored in the inherited userWidget field; bit 1 makes the next pass push it into the
        // child.
        this.userWidget = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WidgetHostViewModel viewModel = this.userWidget;
        if ((dirtyFlags & 3) != 0) {
            this.loadingErrorBinding.setViewModel(viewModel);
        }
        // Runs on every pass, even when no bit of this binding is set, so changes queued in the
        // child are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.loadingErrorBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too.
        if (this.loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.loadingErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }
}
