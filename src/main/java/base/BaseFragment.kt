/*
 * Builds its view in code as a centred TextView showing the subclass's title, with no layout
 * inflation.
 */
package base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * A screen that shows only its title, which a subclass names.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Must be a string resource id, because it is passed to setText.
     */
    abstract val titleRes: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(titleRes)
        }
}
