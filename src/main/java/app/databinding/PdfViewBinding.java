/*
 * Abstract base binding that holds the container FrameLayout and a protected PdfReaderViewModel
 * slot, which PdfBinding's setPdfDocument fills.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PdfViewBinding extends androidx.databinding.ViewDataBinding {
    protected cz.garrimex.hry.pdf.PdfReaderViewModel mPdfDocument;
    @NonNull
    public final android.widget.FrameLayout container;
    protected PdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
