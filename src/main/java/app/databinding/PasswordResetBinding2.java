/*
 * Holds one message text view and two model references, but binds no values to the view. The two
 * setters only store their models in inherited fields, with no dirty bit and no rebind.
 * executeBindings just clears the flags. hasPendingBindings therefore reports true from
 * construction until the first pass and false afterwards, unless invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.passwords.PasswordResetStatus;
import cz.garrimex.hry.user.passwordreset.ResetPasswordViewModel;

public class PasswordResetBinding2 extends PasswordResetBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    // dirtyFlags
    private long dirtyFlags = -1;

    public PasswordResetBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private PasswordResetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No tracked fields; bindings[0] is the root and is passed to the base as the message text
        // view.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.messageText.setTag(null);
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
        // Id 2 takes the reset view model and id 1 the status model; any other id returns false.
        if (2 == variableId) {
            setResetModel((ResetPasswordViewModel) variable);
        } else if (1 == variableId) {
            setStatusModel((PasswordResetStatus) variable);
        } else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    public void setStatusModel(PasswordResetStatus statusModel) {
        // The status object goes into formViewModel without marking anything dirty, so it has no
        // effect on the view by itself.
        this.formViewModel = statusModel;
    }

    public void setResetModel(ResetPasswordViewModel resetModel) {
        this.resetViewModel = resetModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is read or written to the view here, so the 0x4 bit from invalidateAll only
            // keeps a pass pending until it is cleared.
            this.dirtyFlags = 0L;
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


}
