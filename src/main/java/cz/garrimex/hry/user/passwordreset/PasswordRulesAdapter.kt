/*
 * Shows one row per password rule, each with a valid or invalid icon, a rule message and a
 * matching text colour. RuleViewHolder derives all three from each PasswordResetStatus, and
 * RuleDiffCallback decides how submitted lists are diffed.
 */
package cz.garrimex.hry.user.passwordreset

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.databinding.PasswordResetBaseBinding
import app.passwords.PasswordResetStatus
import app.passwords.PasswordRule
import cz.garrimex.hry.R
import recycler.BindingAdapter
import recycler.BindingViewHolder

class PasswordRulesAdapter :
    BindingAdapter<PasswordResetStatus>(R.layout.item_password_requirement, RuleDiffCallback) {

    /**
     * Every position uses the same layout id, so onCreateViewHolder never needs to branch on
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_password_requirement
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<PasswordResetStatus, *> {
        return RuleViewHolder(inflate<PasswordResetBaseBinding>(parent, R.layout.item_password_requirement))
    }

    /**
     * Both checks use full equality, so an item whose validity flips counts as a different item.
     * DiffUtil then removes and inserts that row instead of rebinding it in place.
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
        binding: PasswordResetBaseBinding
    ) : BindingViewHolder<PasswordResetStatus, PasswordResetBaseBinding>(binding) {
        override fun bind(data: PasswordResetStatus) {
            super.bind(data)

            // For example, isValid true selects iconValid and colorValid, while false selects
            // iconInvalid and colorInvalid.
            val drawable = if (data.isValid) R.drawable.iconValid else R.drawable.iconInvalid
            val textColorId = if (data.isValid) R.color.colorValid else R.color.colorInvalid

            // This when is an expression with no else branch, so adding a PasswordRule value will
            // not compile until it gets a message here.
            val messageId = when (data.type) {
                PasswordRule.LETTER -> R.string.ruleLetter
                PasswordRule.NUMBER -> R.string.ruleNumber
                PasswordRule.LENGTH -> R.string.ruleLength
                PasswordRule.SPECIAL_CHAR -> R.string.ruleSpecialChar
            }

            binding.apply {
                messageText.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
                messageText.setText(messageId)
                // The colour resource id is resolved to a colour int first, because setTextColor
                // takes a colour value, not an id.
                messageText.setTextColor(ContextCompat.getColor(messageText.context, textColorId))
            }
        }
    }
}
