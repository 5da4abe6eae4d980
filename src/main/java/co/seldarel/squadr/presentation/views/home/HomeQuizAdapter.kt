/*
 * Shows a quiz list built from four row kinds, chosen by each item's integer type. getItemViewType
 * returns that type, onCreateViewHolder maps it to a holder whose create factory inflates the
 * layout and hands it the view model, and onBindViewHolder forwards the item to the matching
 * holder. Only HomeQuizViewHolder binds per-item data. HomeNoQuizViewHolder and
 * HomeQuizUptodateViewHolder draw a dashed card once, when they are created.
 */
package co.seldarel.squadr.presentation.views.home

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.ItemHomeMoreQuizBinding
import co.seldarel.squadr.presentation.databinding.ItemHomeNoQuizBinding
import co.seldarel.squadr.presentation.databinding.ItemHomeQuizBinding
import co.seldarel.squadr.presentation.databinding.ItemHomeQuizUptodateBinding
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityHomeQuizPresentationEntity
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel

class HomeQuizAdapter(private val viewModelState: HomeStateViewModel) :
    ListAdapter<HomeQuizAdapter.HomeQuizItem, RecyclerView.ViewHolder>(
        HomeQuizAdapter
    ) {

    /**
     * quiz is read only for type 3 rows, so other types can leave it null; type must be 0 to 3 or
     * onCreateViewHolder throws.
     */
    data class HomeQuizItem(
        val quiz: ActivityHomeQuizPresentationEntity? = null,
        val type: Int
    )

    /**
     * The item's own type is the view type, so changing an item from type 0 to 3 makes
     * RecyclerView create a different holder rather than rebind the old one.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    /**
     * HomeMoreQuizViewHolder has no branch, so it gets nothing per item after creation; the two
     * other non-quiz holders bind as no-ops.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HomeQuizViewHolder -> holder.bind(item.quiz, viewModelState)
            is HomeNoQuizViewHolder -> holder.bind(viewModelState)
            is HomeQuizUptodateViewHolder -> holder.bind(viewModelState)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Example: an item with type 2 gets a HomeQuizUptodateViewHolder, while type 4 or -1
        // throws ClassCastException.
        return when (viewType) {
            0 -> HomeNoQuizViewHolder.create(parent, viewModelState)
            1 -> HomeMoreQuizViewHolder.create(parent, viewModelState)
            2 -> HomeQuizUptodateViewHolder.create(parent, viewModelState)
            3 -> HomeQuizViewHolder.create(parent, viewModelState)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    class HomeQuizViewHolder(
        val binding: ItemHomeQuizBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(quiz: ActivityHomeQuizPresentationEntity?, viewModelState: HomeStateViewModel) {
            // With a null quiz nothing is set, so a reused holder keeps the entity and listener of
            // whatever it showed before.
            quiz?.let {
                binding.apply {
                    quizEntity = quiz
                    if (quiz.isAnswered) {
                        // The tint is cleared so m or l shows in its own colors; a reused holder
                        // may still carry the disabled tint from an unanswered quiz.
                        ImageViewCompat.setImageTintList(iconView, null)
                        if (quiz.success) iconView.setImageResource(R.drawable.m)
                        else iconView.setImageResource(R.drawable.l)

                    } else {
                        // Unanswered quizzes keep the layout's icon and tint it with the disabled
                        // color.
                        ImageViewCompat.setImageTintList(
                            iconView,
                            ColorStateList.valueOf(viewModelState.resourcesManager.disabledColor())
                        )
                    }
                    // The listener captures this quiz's id and answered flag and is replaced on
                    // each non-null bind, so a reused holder opens the quiz it now shows.
                    root.setOnClickListener {
                        viewModelState.openQuiz(quiz.id, quiz.isAnswered)
                    }
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup, viewModelState: HomeStateViewModel): HomeQuizViewHolder {
                val binding = ItemHomeQuizBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The view model is the same for every row, so it is set once at creation instead
                // of on each bind.
                binding.homeState = viewModelState
                return HomeQuizViewHolder(binding)
            }
        }
    }

    class HomeNoQuizViewHolder(
        val binding: ItemHomeNoQuizBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Empty because everything this row needs is set in create.
         */
        fun bind(viewModelState: HomeStateViewModel) {}

        companion object {
            fun create(parent: ViewGroup, viewModelState: HomeStateViewModel): HomeNoQuizViewHolder {
                val binding = ItemHomeNoQuizBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // Background built in code: solid card color, a 1dp stroke in strokeColor dashed
                // as 4dp segments with 4dp gaps, and 24dp corners only when the shape is ROUNDED,
                // square corners otherwise.
                val shape = GradientDrawable()
                // The stroke width is truncated to whole pixels with toInt, while the radius and
                // dash stay fractional.
                val strokeWidth = Utils.dpToPx(binding.root.context, 1f).toInt()
                val radius = Utils.dpToPx(binding.root.context, 24f)
                val dashGap = Utils.dpToPx(binding.root.context, 4f)
                shape.shape = GradientDrawable.RECTANGLE
                if (viewModelState.resourcesManager.shape == SQDShape.ROUNDED) {
                    // cornerRadii takes four x/y pairs (top-left, top-right, bottom-right,
                    // bottom-left), so eight equal values round every corner alike.
                    shape.cornerRadii =
                        floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                }
                shape.setColor(viewModelState.resourcesManager.cardColor())
                shape.setStroke(
                    strokeWidth,
                    viewModelState.resourcesManager.strokeColor(),
                    dashGap,
                    dashGap
                )

                binding.apply {
                    homeState = viewModelState
                    // Colors and shape are read only at creation, so a later change in
                    // resourcesManager shows only on holders created after it.
                    root.background = shape
                }
                return HomeNoQuizViewHolder(binding)
            }
        }
    }

    class HomeQuizUptodateViewHolder(
        val binding: ItemHomeQuizUptodateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModelState: HomeStateViewModel) {}

        companion object {
            fun create(parent: ViewGroup, viewModelState: HomeStateViewModel): HomeQuizUptodateViewHolder {

                val binding = ItemHomeQuizUptodateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // Same dashed card as HomeNoQuizViewHolder; edit both copies together to keep the
                // two rows alike.
                val shape = GradientDrawable()
                val strokeWidth = Utils.dpToPx(binding.root.context, 1f).toInt()
                val radius = Utils.dpToPx(binding.root.context, 24f)
                val dashGap = Utils.dpToPx(binding.root.context, 4f)
                shape.shape = GradientDrawable.RECTANGLE
                if (viewModelState.resourcesManager.shape == SQDShape.ROUNDED) {
                    shape.cornerRadii =
                        floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                }
                shape.setColor(viewModelState.resourcesManager.cardColor())
                shape.setStroke(
                    strokeWidth,
                    viewModelState.resourcesManager.strokeColor(),
                    dashGap,
                    dashGap
                )

                binding.apply {
                    // This layout's view model variable is set through setState rather than
                    // homeState.
                    setState(viewModelState)
                    root.background = shape
                }
                return HomeQuizUptodateViewHolder(binding)
            }
        }
    }

    /**
     * Has no bind method, so the row shows only what its layout draws from homeState.
     */
    class HomeMoreQuizViewHolder(val binding: ItemHomeMoreQuizBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup, viewModelState: HomeStateViewModel): HomeMoreQuizViewHolder {
                val binding = ItemHomeMoreQuizBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                binding.homeState = viewModelState
                return HomeMoreQuizViewHolder(binding)
            }
        }
    }

    /**
     * Both callbacks use full equality, so a quiz with any changed field is treated as removal
     * plus insertion, and areContentsTheSame only ever sees equal items.
     */
    companion object : DiffUtil.ItemCallback<HomeQuizItem>() {
        override fun areItemsTheSame(
            oldItem: HomeQuizItem,
            newItem: HomeQuizItem
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: HomeQuizItem,
            newItem: HomeQuizItem
        ) = oldItem == newItem
    }
}
