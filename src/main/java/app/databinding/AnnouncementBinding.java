/*
 * Shows a fixed HTML announcement string in a single text view and ignores any model. The
 * constructor maps the one view and calls invalidateAll, which sets bit 0x2 and requests a rebind.
 * The next executeBindings pass then writes the text. setAnnouncementModel stores the item in the
 * inherited mItem but sets no dirty bit, so changing the model never redraws anything.
 */
package app.databinding;

import cz.garrimex.hry.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.view.binding.TextViewBindings;
import seldarel.ui.LoadingItem;

public class AnnouncementBinding extends ItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final MaterialTextView messageView;

    // dirtyFlags
    private long dirtyFlags = -1;

    public AnnouncementBinding(DataBindingComponent bindingComponent, View root) {
        // A binding count of 1 means bindings[0] is the root text view, and with no includes or
        // id-only views that is the only slot filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private AnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A tracked-field count of 0 means no observable is registered, which is why onFieldChange
        // below can only return false.
        super(bindingComponent, root, 0
        );
        this.messageView = (MaterialTextView) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false so the caller knows
        // this binding ignored the value.
        if (1 == variableId) {
            setAnnouncementModel((LoadingItem) variable);
        } else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    public void setAnnouncementModel(LoadingItem announcementModel) {
        // Only stores the item: no dirty bit is set and no rebind is requested, so the displayed
        // text does not depend on it.
        this.mItem = announcementModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags_;
        // Snapshotting and clearing the flags under the lock means an invalidation arriving during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags_ = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0x2 comes only from invalidateAll, so the string resource is resolved and rendered
        // on construction and on each full invalidation.
        if ((dirtyFlags_ & 0x2L) != 0) {
            TextViewBindings.setHtmlText(messageView, messageView.getResources().getString(R.string.announcementText), true);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so after this the pending state is exactly the full-refresh
            // bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


}
