/*
 * Shows bottom sheet options in a RecyclerView, one row per BottomSheetModalOptions value. The
 * ListAdapter compares submitted lists with the companion callback. Each bound row gets the shared
 * state view model and its option through data binding, a label taken from string resources, and a
 * text style that sets the CLOSE row apart from the others.
 */
package co.seldarel.squadr.presentation.views.bottomSheetModal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.domain.entities.BottomSheetModalOptions
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.ItemBottomSheetModalBinding
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.bottomsheet.BottomSheetModalStateViewModel

class BottomSheetModalAdapter(
    private val viewModelState: BottomSheetModalStateViewModel
) : ListAdapter<BottomSheetModalOptions, BottomSheetModalAdapter.TeamBottomSheetModalViewHolder>(Companion) {
    /**
     * Items count as the same when they are equal, and their contents count as equal when their
     * value properties match, which decides which rows the list diff redraws.
     */
    companion object : DiffUtil.ItemCallback<BottomSheetModalOptions>() {
        override fun areItemsTheSame(oldItem: BottomSheetModalOptions, newItem: BottomSheetModalOptions): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BottomSheetModalOptions, newItem: BottomSheetModalOptions): Boolean {
            return oldItem.value == newItem.value
        }
    }

    class TeamBottomSheetModalViewHolder(
        val binding: ItemBottomSheetModalBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: TeamBottomSheetModalViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            // Gives the row layout the shared view model and the row's option, so expressions in
            // the layout can use both.
            setViewModel(viewModelState)
            setOptions(item)

            // Several options share a label, such as both invitation options or both join options.
            // Any option not listed, including CLOSE, falls through to the default string.
            textView.text = root.context.getString(when (item) {
                BottomSheetModalOptions.TEAM_EDIT -> R.string.n3
                BottomSheetModalOptions.TEAM_INVITATION, BottomSheetModalOptions.USER_INVITATION -> R.string.w3
                BottomSheetModalOptions.TEAM_CHANGE_CAPTAIN -> R.string.d3
                BottomSheetModalOptions.TEAM_KICKOUT_MEMBER -> R.string.i3
                BottomSheetModalOptions.TEAM_JOIN, BottomSheetModalOptions.TEAM_JOIN_PASSWORD -> R.string.c3
                BottomSheetModalOptions.TEAM_LEAVE -> R.string.U2
                BottomSheetModalOptions.USER_KICKOUT -> R.string.h3
                BottomSheetModalOptions.USER_ACTIVITY_ACCESSIBILITY -> R.string.N1
                BottomSheetModalOptions.USER_ACCOUNT_DETAILS -> R.string.f1
                BottomSheetModalOptions.REPORT -> R.string.y3
                BottomSheetModalOptions.SOCIAL_WALL_DELETE_POST -> R.string.W1
                else -> R.string.b3
            })

            val isClose = item == BottomSheetModalOptions.CLOSE
            Utils.setTextStyle(textView, if (isClose) R.style.j else R.style.i)
            // Applies the pending bindings now, so a recycled row shows its new option before it
            // is drawn.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamBottomSheetModalViewHolder {
        return TeamBottomSheetModalViewHolder(ItemBottomSheetModalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
