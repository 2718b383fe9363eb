package databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrimex.hry.jackpots.ui.JackpotViewModel;
import eightbitlab.com.blurview.BlurView;

/**
 * Base binding of the jackpots overview (fragment_jackpots): the jackpot list, the provider
 * carousel in the blurred header and the root the header blurs.
 */
public abstract class JackpotsBinding extends ViewDataBinding {

    public final ViewGroup rootLayout;
    public final RecyclerView primaryList;
    public final BlurView blurView;
    public final RecyclerView secondaryList;

    protected JackpotViewModel viewModel;

    protected JackpotsBinding(Object bindingComponent, View root, int localFieldCount, ViewGroup rootLayout,
                              RecyclerView primaryList, BlurView blurView, RecyclerView secondaryList) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryList = primaryList;
        this.blurView = blurView;
        this.secondaryList = secondaryList;
    }
}
