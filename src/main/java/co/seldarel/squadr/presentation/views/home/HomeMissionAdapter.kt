/*
 * Renders a list of mission entities into inflated item bindings, comparing lists with the
 * DiffUtil callback in its own companion object. Each bind passes the view model and mission to
 * the binding and sets the icon and texts, then restyles the row by the mission's state. Finished
 * missions get disabled colors and a timer badge in error or success colors. Running missions have
 * their filters cleared and default colors restored.
 */
package co.seldarel.squadr.presentation.views.home

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.applyText
import co.seldarel.squadr.presentation.hideView
import co.seldarel.squadr.presentation.databinding.ItemHomeMissionBinding
import co.seldarel.squadr.presentation.entities.activity.MissionPresentationEntity
import co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel

class HomeMissionAdapter(private val viewModelState: HomeStateViewModel) :
    ListAdapter<MissionPresentationEntity, HomeMissionAdapter.HomeMissionViewHolder>(
        HomeMissionAdapter
    ) {

    override fun onBindViewHolder(holder: HomeMissionViewHolder, position: Int) {
        val mission = getItem(position)
        holder.binding.apply {
            stateViewModel = viewModelState
            this.mission = mission
            image.setImageResource(mission.typeIconId)
            detailText.setText(mission.typeLabel)
            titleText.setText(mission.description)
            subtitleText.setText(mission.remainingDuration)
            timer.timerText.setText(mission.points)
            // Both branches restyle the same views because RecyclerView reuses holders; otherwise
            // a row that once showed a finished mission would keep its grey filter and badge when
            // rebound to a running one.
            if (mission.isOver) {
                // SRC_ATOP paints the color only over the icon's opaque pixels, so the icon keeps
                // its outline but loses its own colors.
                image.setColorFilter(viewModelState.resourcesManager.disabledColor(), PorterDuff.Mode.SRC_ATOP)
                timer.imageView.visibility = View.VISIBLE
                detailText.setTextColor(viewModelState.resourcesManager.disabledColor())
                detailText.applyText(mission.typeLabel)
                titleText.setTextColor(viewModelState.resourcesManager.disabledColor())
                titleText.applyText(mission.description)
                subtitleText.setTextColor(viewModelState.resourcesManager.disabledColor())
                subtitleText.applyText(mission.remainingDuration)
                // A failed finished mission gets the l drawable and error colors; a succeeded one
                // gets m, the success background and normal text color.
                if (!mission.isSucceeded) {
                    timer.imageView.setImageResource(R.drawable.l)
                    timer.root.background.setColorFilter(
                        PorterDuffColorFilter(
                            viewModelState.resourcesManager.errorColor(),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    )
                    timer.timerText.setTextColor(viewModelState.resourcesManager.errorTextColor())
                } else {
                    timer.imageView.setImageResource(R.drawable.m)
                    timer.root.background.setColorFilter(
                        PorterDuffColorFilter(
                            viewModelState.resourcesManager.successColor(),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    )
                    timer.timerText.setTextColor(viewModelState.resourcesManager.textColor())
                }
            } else {
                // For a running mission, filters left by an earlier finished binding are cleared
                // and the timer icon is hidden, so only the points text shows.
                image.clearColorFilter()
                timer.root.background.clearColorFilter()
                detailText.setTextColor(viewModelState.resourcesManager.textColor())
                titleText.setTextColor(viewModelState.resourcesManager.textColor())
                subtitleText.setTextColor(viewModelState.resourcesManager.textColor())
                timer.apply {
                    imageView.hideView()
                    timerText.setTextColor(viewModelState.resourcesManager.textColor())
                }
            }
        }
    }


    /**
     * The view is inflated with attachToParent false because RecyclerView attaches the holder
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeMissionViewHolder {
        val binding = ItemHomeMissionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HomeMissionViewHolder(binding)
    }

    class HomeMissionViewHolder(
        val binding: ItemHomeMissionBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Items match only when equals says so, and contents are always reported equal. A mission with
     * any changed field is therefore seen as one removal plus one insertion, never as a rebind in
     * place.
     */
    companion object : DiffUtil.ItemCallback<MissionPresentationEntity>() {
        override fun areItemsTheSame(oldItem: MissionPresentationEntity, newItem: MissionPresentationEntity) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: MissionPresentationEntity, newItem: MissionPresentationEntity) =
           true
    }
}
