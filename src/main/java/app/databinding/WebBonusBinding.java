/*
 * Binds a web bonus screen: a ConstraintLayout root with an included loading/error layout (a
 * ResultStatusBinding) and a WebView found by id. The CalverioViewModel set as variable 2 is
 * stored and marked with dirty bit 1, and on the next pass it is handed to the included binding as
 * its view model. The WebView gets no bound values. Lifecycle owner, invalidation and
 * pending-binding checks are forwarded to the include, so both rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.garrimex.hry.R;
import res.LayoutIds;
import cz.garrimex.hry.calverio.CalverioViewModel;

public class WebBonusBinding extends WebBonusBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Included binding from slot 1, created by mapBindings from the include table below.
     */
    private final ResultStatusBinding loadingError;

    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 means the web data changed and bit 2 means a full invalidate; executeBindings checks
     * mask 3.
     */
    private long mDirtyFlags;

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding lets LiveData in the include be observed with the same owner as this binding.
        this.loadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 2 is the only one accepted here.
        if (2 != variableId) {
            return false;
        }
        setWebData((CalverioViewModel) value);
        return true;
    }

    public void setWebData(CalverioViewModel calverioViewModel) {
        this.bonusData = calverioViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Three binding slots; the include is declared on root view 0 and placed at slot 1.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_loading_error"}, new int[]{1}, new int[]{LayoutIds.layout_loading_error});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.calverioWebView, 2);
    }

    private WebBonusBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (WebView) bindings[2]);
        this.mDirtyFlags = -1L;
        ResultStatusBinding resultStatusBinding = (ResultStatusBinding) bindings[1];
        this.loadingError = resultStatusBinding;
        // Links the include to this binding as its container.
        setContainedBinding(resultStatusBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CalverioViewModel calverioViewModel = this.bonusData;
        // The model is handed over only when bit 1 or bit 2 is set.
        if ((dirtyFlags & 3) != 0) {
            this.loadingError.setViewModel(calverioViewModel);
        }
        // Runs the include's pending bindings on every pass, even when this binding's own flags
        // were zero.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.loadingError);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding too.
        return this.loadingError.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the include as well, so its views are rebound in the same pass.
        this.loadingError.invalidateAll();
        requestRebind();
    }

    public WebBonusBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
