/*
 * Concrete binding for a PDF screen whose only view, the root FrameLayout, is handed to
 * PdfViewBinding as container. setPdfDocument stores the view model without setting a dirty bit or
 * requesting a rebind. executeBindings only clears the flags, so this binding never writes to a
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PdfBinding extends PdfViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the single mapped view is the root itself, in slot 0.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    public PdfBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PdfBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Since executeBindings reads no bits, it only
                // affects hasPendingBindings until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted, and it is cast to PdfReaderViewModel. Other ids return
        // false.
        boolean variableSet = true;
        // 2 is the id of the pdfDocument variable
        if (2 == variableId) {
            setPdfDocument((cz.garrimex.hry.pdf.PdfReaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPdfDocument(@Nullable cz.garrimex.hry.pdf.PdfReaderViewModel PdfDocument) {
        // No flag is set and no rebind is requested here, so storing the model alone does not
        // start a binding pass.
        this.mPdfDocument = PdfDocument;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings report false. No view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
