/*
 * Abstract base of the agent-message row's data binding. The constructor stores the four views a
 * subclass found as public final fields. The AgentMessageItem the row binds is held in a protected
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.chat.item.AgentMessageItem;

/**
 * Base of the agent-message row (item_chat_agent_message): the option buttons list, the message
 * text, the row icon and the agent's avatar.
 */
public abstract class OffersBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final MaterialTextView textView;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView iconEnd;

    /**
     * Null until a subclass binds an item.
     */
    protected AgentMessageItem viewModel;

    protected OffersBindingBase(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, MaterialTextView textView, AppCompatImageView iconImage,
            AppCompatImageView iconEnd) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.iconImage = iconImage;
        this.iconEnd = iconEnd;
    }
}
