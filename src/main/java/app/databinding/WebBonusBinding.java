package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.LayoutIds;
import app.base2.ResourceIds;
import cz.garrimex.hry.calverio.CalverioViewModel;

public class WebBonusBinding extends WebBonusBindingBase {
    private static final androidx.databinding.n_2.i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ResultStatusBinding loadingError;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    @Override
    public void L(androidx.lifecycle.r_2 lifecycleOwner) {
        super.L(lifecycleOwner);
        this.loadingError.L(lifecycleOwner);
    }

    @Override
    public boolean O(int variableId, Object value) {
        // Only variable id 2 is accepted; other ids return false and bonusData stays unchanged.
        if (2 != variableId) {
            return false;
        }
        setWebData((CalverioViewModel) value);
        return true;
    }

    public void setWebData(CalverioViewModel calverioViewModel) {
        this.bonusData = calverioViewModel;
        synchronized (this) {
            // Bit value 1 marks the view model as changed; l() rebinds on it or on the
            // invalidate-all bit 2.
            this.mDirtyFlags |= 1L;
        }
        d(2);
        super.F();
    }

    @Override
    protected boolean B(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        androidx.databinding.n_2.i_2 includedLayouts = new androidx.databinding.n_2.i_2(3);
        sIncludes = includedLayouts;
        // Include index 1 must match the bindings[1] cast to ResultStatusBinding in the private
        // constructor.
        includedLayouts.a(0, new String[]{"layout_loading_error"}, new int[]{1}, new int[]{LayoutIds.layoutLoadingError});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The web view must sit at index 2, where the private constructor reads it.
        sparseIntArray.put(ResourceIds.calverioWebView, 2);
    }

    private WebBonusBinding(androidx.databinding.e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (WebView) bindings[2]);
        this.mDirtyFlags = -1L;
        ResultStatusBinding resultStatusBinding = (ResultStatusBinding) bindings[1];
        this.loadingError = resultStatusBinding;
        K(resultStatusBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        M(view);
        w();
    }

    @Override
    protected void l() {
        long dirtyFlags;
        // Copying and clearing under the lock lets a concurrent setter leave its bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CalverioViewModel calverioViewModel = this.bonusData;
        if ((dirtyFlags & 3) != 0) {
            this.loadingError.setViewModel(calverioViewModel);
        }
        androidx.databinding.n_2.n(this.loadingError);
    }

    @Override
    public boolean v() {
        // Pending work in the included layout counts too, even when this binding's own flags are
        // clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.loadingError.v();
    }

    @Override
    public void w() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // A full invalidation here also invalidates the included layout.
        this.loadingError.w();
        F();
    }

    public WebBonusBinding(androidx.databinding.e_2 bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.n_2.z(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
