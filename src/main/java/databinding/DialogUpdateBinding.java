/*
 * Binds the update dialog's views to an UpdateDialogViewModel. Setting the view model, or a change
 * in any of its seven LiveData values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then clears the flags, registers the LiveData again and recomputes every view's
 * text and visibility from the current values, whichever bit was set. The three buttons call back
 * into the view model they read at click time.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import cz.garrimex.hry.R;
import cz.garrimex.hry.splash.update.dialog.UpdateDialogViewModel;

import model.DownloadProgress;

import resources.BR;

/**
 * Binding of dialog_update. The views carry the tags binding_1 to binding_6; the view model's
 * LiveData fields are watched as local fields 0 to 6, and any change rebinds the whole dialog.
 */
public class DialogUpdateBinding extends ViewDataBinding {

    /**
     * Both are null because every view is reached through its binding tag rather than through an
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * These are the local field ids passed to updateLiveDataRegistration and reported back to
     * onFieldChange, and they double as bit positions in mDirtyFlags.
     */
    private static final int FIELD_MESSAGE = 0;
    private static final int FIELD_ALLOW_SKIP = 1;
    private static final int FIELD_GOOGLE_PLAY = 2;
    private static final int FIELD_DOWNLOAD_READY = 3;
    private static final int FIELD_SHOW_DIALOG = 4;
    private static final int FIELD_DOWNLOAD_FAILED = 5;
    private static final int FIELD_INSTALL_EVENT = 6;

    /**
     * Bits 0 to 6 are the LiveData fields, bit 7 the viewModel variable.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView updateMessage;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final TextView downloadError;
    @NonNull
    public final MaterialButton updateButton;
    @NonNull
    public final MaterialButton openFileButton;
    @NonNull
    public final MaterialButton skipButton;

    @Nullable
    protected UpdateDialogViewModel mViewModel;

    public DialogUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves one observed-field slot per LiveData, from FIELD_MESSAGE to
        // FIELD_INSTALL_EVENT.
        super(bindingComponent, root, 7);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateMessage = (TextView) bindings[1];
        this.updateMessage.setTag(null);
        this.downloadProgress = (ProgressBar) bindings[2];
        this.downloadProgress.setTag(null);
        this.downloadError = (TextView) bindings[3];
        this.downloadError.setTag(null);
        this.updateButton = (MaterialButton) bindings[4];
        this.updateButton.setTag(null);
        this.openFileButton = (MaterialButton) bindings[5];
        this.openFileButton.setTag(null);
        this.skipButton = (MaterialButton) bindings[6];
        this.skipButton.setTag(null);

        // The listeners read the view model at click time, so they work for any later variable.
        this.updateButton.setOnClickListener(v -> onUpdateClicked());
        // This button calls shareFile; opening the downloaded file is left to the update button
        // through openFile.
        this.openFileButton.setOnClickListener(v -> {
            UpdateDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.shareFile();
            }
        });
        this.skipButton.setOnClickListener(v -> {
            UpdateDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.loadPayloads();
            }
        });

        setRootTag(root);
        // Requests the first rebind, so the views are filled with the defaults from
        // executeBindings even before a view model is set.
        invalidateAll();
    }

    /**
     * A Google Play build opens the store; otherwise the APK is downloaded, and once it is ready the
     * same button installs it.
     */
    private void onUpdateClicked() {
        UpdateDialogViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Google Play is checked first, so it wins even when downloadReady is also true; the
        // values are read now, not taken from the last binding.
        if (isTrue(viewModel.getGooglePlayDistribution())) {
            viewModel.openLink();
        } else if (isTrue(viewModel.getDownloadReady())) {
            viewModel.openFile();
        } else {
            viewModel.startDownload();
        }
    }

    /**
     * A null LiveData, a null value and false all count as false.
     */
    private static boolean isTrue(@Nullable LiveData<Boolean> liveData) {
        return liveData != null && Boolean.TRUE.equals(liveData.getValue());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((UpdateDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UpdateDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding learn of the new view model, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public UpdateDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared up front and never tested, so every dirty bit leads to the
            // same full rebind. A change that arrives during this pass sets a fresh bit for the
            // next one.
            mDirtyFlags = 0;
        }
        UpdateDialogViewModel viewModel = mViewModel;

        String message = null;
        boolean allowSkip = false;
        boolean googlePlay = false;
        boolean downloadReady = false;
        // These are the values used without a view model: an empty message and showDialog true.
        // With them only the update button shows, labelled for download.
        boolean showDialog = true;
        boolean downloadFailed = false;
        DownloadProgress progress = null;

        if (viewModel != null) {
            // Registration subscribes the binding to each LiveData for its lifecycle owner.
            updateLiveDataRegistration(FIELD_MESSAGE, viewModel.getMessage());
            updateLiveDataRegistration(FIELD_ALLOW_SKIP, viewModel.getAllowSkip());
            updateLiveDataRegistration(FIELD_GOOGLE_PLAY, viewModel.getGooglePlayDistribution());
            updateLiveDataRegistration(FIELD_DOWNLOAD_READY, viewModel.getDownloadReady());
            updateLiveDataRegistration(FIELD_SHOW_DIALOG, viewModel.getShowDialog());
            updateLiveDataRegistration(FIELD_DOWNLOAD_FAILED, viewModel.getDownloadFailed());
            updateLiveDataRegistration(FIELD_INSTALL_EVENT, viewModel.getInstallEvent());

            message = viewModel.getMessage().getValue();
            allowSkip = isTrue(viewModel.getAllowSkip());
            googlePlay = isTrue(viewModel.getGooglePlayDistribution());
            downloadReady = isTrue(viewModel.getDownloadReady());
            // Only a false value hides the actions; a null value counts as showing the dialog.
            showDialog = viewModel.getShowDialog().getValue() != Boolean.FALSE;
            downloadFailed = isTrue(viewModel.getDownloadFailed());
            progress = viewModel.getInstallEvent().getValue();
        }

        updateMessage.setText(message);

        // The actions are hidden while the download runs (showDialog false); the progress bar is
        // shown instead.
        downloadProgress.setVisibility(showDialog ? View.GONE : View.VISIBLE);
        // Example: 30 of 120 downloaded gives 30*100/120 = 25 percent. With no progress, or a size
        // of 0, the bar stays indeterminate and no division takes place.
        if (progress != null && progress.getFileSize() > 0) {
            downloadProgress.setIndeterminate(false);
            downloadProgress.setProgress((int) (progress.getDownloadedSize() * 100 / progress.getFileSize()));
        } else {
            downloadProgress.setIndeterminate(true);
        }
        downloadError.setVisibility(showDialog && downloadFailed ? View.VISIBLE : View.GONE);

        updateButton.setVisibility(showDialog ? View.VISIBLE : View.GONE);
        // The label follows the same precedence as onUpdateClicked: Google Play first, then
        // install once the file is ready, else download.
        updateButton.setText(googlePlay ? R.string.updateButtonDefault
                : downloadReady ? R.string.updateInstall : R.string.updateDownload);
        // The open-file button appears only for a ready download outside Google Play, beside the
        // update button, which then installs.
        openFileButton.setVisibility(showDialog && downloadReady && !googlePlay ? View.VISIBLE : View.GONE);
        // A forced update offers no way past the dialog.
        skipButton.setVisibility(showDialog && allowSkip ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Only the viewModel bit is set, but because executeBindings ignores which bits are set,
        // this still redraws everything.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of a watched LiveData marks its bit; returning true makes the base rebind.
        if (fieldId == BR._all && localFieldId >= FIELD_MESSAGE && localFieldId <= FIELD_INSTALL_EVENT) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
