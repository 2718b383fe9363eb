/*
 * Asks whether to keep a PIN flagged as weak and posts the answer as an Event in the
 * activity-scoped DialogModel, where the opening screen reads it. Keep posts true and change posts
 * false. Cancelling the dialog without pressing a button posts nothing.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cz.garrimex.hry.R
import events.Event

/**
 * Warns that the chosen PIN is easy to guess and hands the answer to DialogModel.
 */
class BiometryDialog : DialogFragment() {

    private val dialogModel: DialogModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.weak_pin_title)
            .setMessage(R.string.weak_pin_message)
            .setPositiveButton(R.string.weak_pin_keep) { _, _ -> dialogModel.biometryAnswerEvent.value = Event(true) }
            .setNegativeButton(R.string.weak_pin_change) { _, _ -> dialogModel.biometryAnswerEvent.value = Event(false) }
            .create()
}
