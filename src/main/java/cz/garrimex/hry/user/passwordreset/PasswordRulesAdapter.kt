package cz.garrimex.hry.user.passwordreset

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.base2.DimenIds
import app.base2.DrawableIds
import app.base2.ResourceIds2
import app.base2.StringIds
import app.databinding.PasswordResetBaseBinding
import app.model.PasswordResetStatus
import app.model.PasswordRuleType
import app.ui.binding.BindingAdapter
import app.ui.binding.BindingViewHolder

class PasswordRulesAdapter :
    BindingAdapter<PasswordResetStatus>(StringIds.itemPasswordRule, RuleDiffCallback) {

    /**
     * Every row uses the same single layout, so one view type is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return StringIds.itemPasswordRule
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<PasswordResetStatus, *> {
        // The cast holds only while itemPasswordRule inflates to PasswordResetBaseBinding. Any
        // other binding throws ClassCastException.
        return RuleViewHolder(inflate(parent, StringIds.itemPasswordRule) as PasswordResetBaseBinding)
    }

    /**
     * Both checks use full equality, so a rule whose isValid flips counts as a different item.
     * DiffUtil then removes and reinserts it rather than updating it in place.
     */
    private object RuleDiffCallback : DiffUtil.ItemCallback<PasswordResetStatus>() {
        override fun areItemsTheSame(oldItem: PasswordResetStatus, newItem: PasswordResetStatus): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PasswordResetStatus, newItem: PasswordResetStatus): Boolean {
            return oldItem == newItem
        }
    }

    private class RuleViewHolder(
        private val binding: PasswordResetBaseBinding
    ) : BindingViewHolder<PasswordResetStatus, PasswordResetBaseBinding>(binding) {
        /**
         * A valid rule gets the valid icon and colour; otherwise it gets the invalid pair.
         */
        override fun bind(data: PasswordResetStatus) {
            super.bind(data)

            val drawable = if (data.isValid) DrawableIds.iconValid else DrawableIds.iconInvalid
            val textColorId = if (data.isValid) DimenIds.colorValid else DimenIds.colorInvalid

            // The exhaustive when over the enum makes any new rule type fail to compile until it
            // gets a message.
            val messageId = when (data.type) {
                PasswordRuleType.LETTER -> ResourceIds2.ruleLetter
                PasswordRuleType.NUMBER -> ResourceIds2.ruleNumber
                PasswordRuleType.LENGTH -> ResourceIds2.ruleLength
                PasswordRuleType.SPECIAL_CHAR -> ResourceIds2.ruleSpecialChar
            }

            binding.apply {
                messageText.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
                messageText.setText(messageId)
                messageText.setTextColor(ContextCompat.getColor(messageText.context, textColorId))
            }
        }
    }
}
