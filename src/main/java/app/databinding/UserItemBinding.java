/*
 * Binds an AgentMessageItem to a chat row. The text view is shown only when the item has message
 * text, and the end icon gets an avatar chosen from the item's user type and gender. setItem
 * stores the item under bit 0x1 and invalidateAll sets bit 0x2; either one makes executeBindings
 * read the item once and update both views. No observable fields are tracked, so only these two
 * calls refresh the row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.chatapi.model.enums.Gender;
import cz.garrimex.chatapi.model.enums.UserType;

import cz.garrimex.hry.R;
import app.bindingadapters.ViewVisibilityKt;
import app.chat.item.AgentMessageItem;
import app.view.binding.ImageBindings;

public class UserItemBinding extends OffersBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // iconImage and recyclerView have ids but no expressions. They are found in slots 3 and 4
        // and passed on to the base class.
        viewsWithIds.put(R.id.iconImage, 3);
        viewsWithIds.put(R.id.recyclerView, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public UserItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    private UserItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observer slots are declared. The casts pass the recycler (slot 4), the text view
        // (slot 2), the icon image (slot 3) and the end icon (slot 1) in the base class's
        // parameter order.
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[4]
                , (MaterialTextView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[1]
        );
        this.textView.setTag((String) null);
        this.iconEnd.setTag((String) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((String) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the item; any other id returns false.
        if (1 == variableId) {
            setItem((AgentMessageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the item, even to null, marks 0x1 and requests a rebind; the views change only on
     * the next executeBindings pass.
     */
    public void setItem(AgentMessageItem Item) {
        this.viewModel = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AgentMessageItem viewModel = this.viewModel;
        boolean hasMessageText3 = false;
        Gender getGender1 = null;
        UserType user2 = null;

        // With a null item, all three values keep their defaults: the text view is hidden and
        // setUserAvatar receives null for both the user type and the gender.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read item.hasMessageText()
                hasMessageText3 = viewModel.hasMessageText();
                // read item.getGender()
                getGender1 = viewModel.getGender();

                // read item.getUserType()
                user2 = viewModel.getUserType();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {


            ViewVisibilityKt.setVisible(this.textView, hasMessageText3);


            ImageBindings.setUserAvatar(this.iconEnd, user2, getGender1);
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
            // Bit 0x2 alone matches the 0x3 mask, so the next pass reapplies both views from
            // whatever item is currently set.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
