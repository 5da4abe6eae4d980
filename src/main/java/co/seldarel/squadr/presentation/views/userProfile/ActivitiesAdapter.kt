/*
 * Shows a user's activity statistics as a RecyclerView list and diffs each submitted list through
 * the companion ItemCallback. Every row binds the shared UserProfileStateViewModel and its item
 * into a data-bound layout. It fills in a pluralised points label and a title string looked up by
 * resource name. A tinted icon button appears only when the viewed profile belongs to the current
 * user.
 */
package co.seldarel.squadr.presentation.views.userProfile

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.button.setSmallIcon
import co.seldarel.squadr.presentation.databinding.ItemActivityBinding
import co.seldarel.squadr.presentation.entities.user.UserActivityStatsPresentationEntity
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel

class ActivitiesAdapter constructor(
    private val viewModelState: UserProfileStateViewModel
) : ListAdapter<UserActivityStatsPresentationEntity, ActivitiesAdapter.ActivitiesViewHolder>(Companion) {
    /**
     * Keeps the generated binding, so binding a row can set variables and reach views without
     * lookups.
     */
    class ActivitiesViewHolder(val binding: ItemActivityBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object : DiffUtil.ItemCallback<UserActivityStatsPresentationEntity>() {
        // Allows ListAdapter to detect the differences between two items in a list and make minimal changes to the existing list when a new list is passed in
        override fun areItemsTheSame(
            oldItem: UserActivityStatsPresentationEntity,
            newItem: UserActivityStatsPresentationEntity
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UserActivityStatsPresentationEntity,
            newItem: UserActivityStatsPresentationEntity
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun onBindViewHolder(holder: ActivitiesViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // item.points is passed twice, once to choose the plural form and once as the format
            // argument. Example: 1 picks the singular form and 5 the plural one.
            val pointsText = root.resources.getQuantityString(R.plurals.g, item.points, item.points)
            val icon = ContextCompat.getDrawable(root.context, R.drawable.f)
            setViewModel(viewModelState)
            setActivity(item)
            setTitle(pointsText)
            // The title resource is found by the item's string name, and its text must contain a
            // format placeholder for item.value.
            titleView.text = String.format(viewModelState.resourcesManager.getStringByName(item.title), item.value)

            // The button is shown only on the current user's own profile. Because every branch
            // sets visibility, recycled rows never keep a stale state.
            if (viewModelState.isCurrentUser) {
                // If the drawable cannot be loaded, the icon and tint steps are skipped but the
                // button is still shown.
                icon?.let {
                    icon.setColorFilter(
                        PorterDuffColorFilter(
                            if (item.isHistoryEmpty) viewModelState.resourcesManager
                                .secondaryColor else viewModelState.resourcesManager.primaryColor,
                            PorterDuff.Mode.SRC_ATOP
                        )
                    )
                    button.setSmallIcon(icon)
                    // The compound drawable tint always uses the primary colour, whatever filter
                    // was applied to the icon above.
                    TextViewCompat.setCompoundDrawableTintList(
                        button,
                        ColorStateList.valueOf(viewModelState.resourcesManager.primaryColor)
                    )
                }

                button.show()
            } else {
                button.hide()
            }
        }
    }

    /**
     * The row is inflated with attachToRoot false, because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesViewHolder {
        val binding = ItemActivityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ActivitiesViewHolder(binding)
    }
}
