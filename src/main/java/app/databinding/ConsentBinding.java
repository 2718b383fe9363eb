/*
 * Binds the consent screen to a ConsentViewModel: the view model's loading LiveData drives the
 * secondary button and the progress bar, and three click listeners forward taps back to the view
 * model. setConsent raises a dirty bit and requests a rebind; executeBindings then re-reads the
 * loading LiveData, registers it in observed slot 0 and applies it. When that LiveData changes,
 * onFieldChange marks bit 0 and the base class schedules another pass. Click listeners are
 * attached only on the full-rebind pass, and each click looks up the current view model at that
 * moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.hry.R;
import app.bindingadapters.ViewVisibilityKt;
import callback.ClickHandler;
import cz.garrimex.hry.settings.consent.ConsentViewModel;

public class ConsentBinding extends AbstractConsentBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.consent_message, 5);
        sViewsWithIds.put(R.id.consent_footer, 6);
    }
    private final NestedScrollView scrollView;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener titleClickListener;

    public ConsentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6: the NestedScrollView root at 0, the views located by binding tag at
        // 1 to 4, and the two id-registered text views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConsentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed loading value, handled by case 0 in onFieldChange().
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[2]
            , (MaterialTextView) bindings[1]
            , (ProgressBar) bindings[4]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[5]
            );
        // Tags are cleared for the views mapBindings located by tag; the two id-registered text
        // views keep theirs.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // The number given to each ClickHandler is the source id switched on in onClick(): 1 for
        // the title, 2 for the secondary button, 3 for the primary button.
        secondaryClickListener = new ClickHandler(this, 2);
        primaryClickListener = new ClickHandler(this, 3);
        titleClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setConsent((ConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConsent(ConsentViewModel Consent) {
        this.consent = Consent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change in the LiveData value, marks bit 0; returning true tells the base
     * class to rebind.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> consentLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConsentViewModel consent = this.consent;
        boolean notLoading = false;
        boolean loading;

        // Any of bits 0 to 2 (mask 0x7) re-reads loading. Re-registering slot 0 on each pass moves
        // the observer to whatever LiveData the current view model returns.
        if ((dirtyFlags & 0x7L) != 0) {
            Boolean loadingValue = null;
            LiveData consentLoading = null;
            if (consent != null) {
                consentLoading = consent.getLoading();
            }
            updateLiveDataRegistration(0, consentLoading);
            // With no view model or no LiveData, null is passed to safeUnbox. notLoading is built from
            // the negation of the result.
            loading = safeUnbox(consentLoading != null ? (Boolean) consentLoading.getValue() : loadingValue);
            notLoading = safeUnbox(!loading);
        } else {
            // loading is false when no relevant bit is set, and in that case the visibility block
            // below is skipped anyway, since it uses the same mask.
            loading = false;
        }
        // Listeners are set only when bit 2 is set, as after invalidateAll(), and not on every
        // view model change, because they read this.consent on each click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
            this.titleView.setOnClickListener(this.titleClickListener);
        }
        // Example: loading true gives notLoading false, so setInvisible receives false and
        // setVisible receives true; with no view model both values flip, because safeUnbox(null)
        // is false.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewVisibilityKt.setInvisible(this.secondaryButton, notLoading);
            ViewVisibilityKt.setVisible(this.progressBar, loading);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ConsentViewModel consent = this.consent;
                if (consent != null) {
                    consent.postClose();
                }
                break;
            }
            case 2: {
                ConsentViewModel consent = this.consent;
                if (consent != null) {
                    consent.updateMarketingConsent();
                }
                break;
            }
            case 3: {
                ConsentViewModel consent = this.consent;
                if (consent != null) {
                    consent.skipConsent();
                }
                break;
            }
        }
    }
    // bit 0: loading data changed, bit 1: consent changed, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
