package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that holds a horizontal list of its own (the upcoming tournaments carousel).
 */
public abstract class NestedListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    protected NestedListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }
}
