package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cz.garrimex.hry.chat.ChatViewModel;

public abstract class ChatBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Arguments are stored in parameter order: hide, attach, fab, message input, message list,
     * input layout, divider, chat container, input container. Positional callers must keep this
     * order, since the two ImageButtons and the two ConstraintLayouts share a type and a swap
     * still compiles.
     */
    protected ChatBindingBase(Object obj, View view, int localFieldCount, ImageButton imageButton, ImageButton imageButton2, FloatingActionButton floatingActionButton, TextInputEditText textInputEditText, RecyclerView recyclerView, TextInputLayout textInputLayout, View view2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        super(obj, view, localFieldCount);
        this.hideButton = imageButton;
        this.attachButton = imageButton2;
        this.fab = floatingActionButton;
        this.messageInput = textInputEditText;
        this.messageList = recyclerView;
        this.inputLayout = textInputLayout;
        this.divider = view2;
        this.chatContainer = constraintLayout;
        this.inputContainer = constraintLayout2;
    }

    protected ChatViewModel chatState;

    public final ImageButton hideButton;

    public final ImageButton attachButton;

    public final FloatingActionButton fab;

    public final TextInputEditText messageInput;

    public final RecyclerView messageList;

    public final TextInputLayout inputLayout;

    public final View divider;

    public final ConstraintLayout chatContainer;

    public final ConstraintLayout inputContainer;
}
