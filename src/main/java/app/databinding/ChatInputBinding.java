/*
 * Binds the chat input row to a ChatViewModel. The hide button and the send fab call view-model
 * actions, and the fab's enabled state follows a can-send LiveData. The message field is two-way
 * bound to a MutableLiveData of text. The setter and LiveData changes raise dirty bits;
 * executeBindings clears them, re-reads only the affected LiveData, moves its observers and
 * updates the views. Typed text flows back through the inverse listener into the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import cz.garrimex.hry.R;
import callback.ClickHandler;
import cz.garrimex.hry.chat.ChatViewModel;

public class ChatInputBinding extends ChatBindingBase implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views reached only by id take indices 4 to 8; indices 0 to 3 are the root and the three
        // tagged views that get bound.
        sViewsWithIds.put(R.id.messages_recycler, 4);
        sViewsWithIds.put(R.id.layout_chat_bottom, 5);
        sViewsWithIds.put(R.id.buttonClose, 6);
        sViewsWithIds.put(R.id.viewpositionholder, 7);
        sViewsWithIds.put(R.id.message_input_layout, 8);
    }
    // Two-way binding: writes the edited text back into the view model.
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; with no view model or no message LiveData the edit
            // is dropped instead of stored.
            String MessageInput = TextViewBindingAdapter.getTextString(messageInput);
            if (chatState != null) {
                MutableLiveData<java.lang.String> getMessageInput = chatState.getMessageInput();
                if (getMessageInput != null) {
                    getMessageInput.setValue(MessageInput);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to the full-rebind
     * bit before the first pass.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    public ChatInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[6]
                , (FloatingActionButton) bindings[3]
                , (TextInputEditText) bindings[2]
                , (RecyclerView) bindings[4]
                , (TextInputLayout) bindings[8]
                , (View) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
        );

        // The layout tags that mapBindings used to find these views are cleared once the views are
        // held.
        this.hideButton.setTag(null);
        this.fab.setTag(null);
        this.messageInput.setTag(null);
        this.inputContainer.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 match the hide and send branches in onClick.
        mCallback5 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 2);
        invalidateAll();
    }

    private boolean onChangeViewModelEnabled(LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelText(MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the can-send LiveData and field 1 the message text, the same slots
        // passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnabled((LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelText((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setChatViewModel((ChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /** Set chatViewModel to a new value, and alert the binding. */
    public void setChatViewModel(@Nullable ChatViewModel chatViewModel) {
        // Bit 4 makes the next pass fetch both LiveData objects from the new model and move the
        // observers to them; a null model drops both.
        this.chatState = chatViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                ChatViewModel chatViewModel = chatState;
                if (chatViewModel != null) {
                    chatViewModel.hideChat();
                }
                break;
            }
            case 2: {
                ChatViewModel chatViewModel = chatState;
                if (chatViewModel != null) {
                    chatViewModel.sendPendingMessage();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Dirty bits: 1 = can-send state, 2 = message text, 4 = view model, 8 = full rebind.
        java.lang.Boolean viewModelEnabled = null;
        ChatViewModel chatViewModel = chatState;
        MutableLiveData<java.lang.String> GetMessageInput = null;
        LiveData<java.lang.Boolean> ViewModelEnabled = null;
        java.lang.String viewModelText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 1, 4 and 8, so the can-send value is re-read when it changes, when the
            // model is swapped or on a full rebind, but not when only the text changed.
            if ((dirtyFlags & 0xdL) != 0) {

                if (chatViewModel != null) {
                    ViewModelEnabled = chatViewModel.getCanSend();
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when the model or LiveData is null; LiveData changes are only observed once a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, ViewModelEnabled);

                viewModelEnabled = null;
                if (ViewModelEnabled != null) {
                    viewModelEnabled = ViewModelEnabled.getValue();
                }
            }
            // 0xe is bits 2, 4 and 8, so a change in the can-send value alone leaves the text
            // field untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                if (chatViewModel != null) {
                    GetMessageInput = chatViewModel.getMessageInput();
                }
                updateLiveDataRegistration(1, GetMessageInput);


                if (GetMessageInput != null) {
                    viewModelText = GetMessageInput.getValue();
                }
            }
        }
        // The listeners and the text watcher do not depend on the model, so they are attached only
        // on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.hideButton.setOnClickListener(mCallback5);
            this.fab.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a null value into false, so with no model, or no value yet, the fab
            // is disabled.
            this.fab.setEnabled(ViewDataBinding.safeUnbox(viewModelEnabled));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This adapter skips text that already matches the field, which keeps the write-back
            // from the text watcher from looping.
            TextViewBindingAdapter.setText(this.messageInput, viewModelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but it lies inside both the 0xd and the 0xe masks, so every view
            // is refreshed on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
