/*
 * Renders a settings list in a RecyclerView from SettingsItem values. Sections and pages become
 * styled TextViews that forward clicks to the shared SettingsStateViewModel, and dividers become
 * thin translucent lines. The item's sealed subtype picks an integer view type, onCreateViewHolder
 * maps that integer to a holder factory, and onBindViewHolder casts the item back by holder class,
 * so these three mappings must stay in step. Colors and font ids come from the view model's
 * ResourcesManager when a holder is created, and the companion object serves as the DiffUtil
 * callback for list updates.
 */
package co.seldarel.squadr.presentation.views.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.applyFont
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.settings.SettingsStateViewModel

class SettingsAdapter(
  private val viewModelState: SettingsStateViewModel
) : ListAdapter<SettingsItem, RecyclerView.ViewHolder>(Companion) {

  /**
   * The numbers 0, 1 and 2 must match the branches of onCreateViewHolder. The when is exhaustive
   * over the sealed class, so adding a subtype stops compilation here until it is given a number.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is SettingsItem.Section -> 0
      is SettingsItem.Page -> 1
      is SettingsItem.Divider -> 2
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Any view type other than 0 to 2 throws; getItemViewType never produces one, so that branch
    // only guards against the two mappings drifting apart.
    return when (viewType) {
      0 -> SettingsSectionViewHolder.create(
        parent, viewModelState.resourcesManager
      )

      1 -> SettingsPageViewHolder.create(
        parent, viewModelState.resourcesManager
      )

      2 -> SettingsDividerViewHolder.create(
        parent, viewModelState.resourcesManager
      )

      else -> throw ClassCastException("Unknown viewType $viewType")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The holder's class decides the cast. Holders are created from the item's own view type, so a
    // Section item always reaches a SettingsSectionViewHolder. Dividers have no bind and keep the
    // look set in create.
    val item = getItem(position)
    if (holder is SettingsSectionViewHolder) {
      item as SettingsItem.Section
      holder.bind(item.itemData, viewModelState)
    } else if (holder is SettingsPageViewHolder) {
      item as SettingsItem.Page
      holder.bind(item.itemData, viewModelState)
    }
  }

  class SettingsSectionViewHolder(private val textView: TextView) :
    RecyclerView.ViewHolder(textView) {
    fun bind(item: SettingsStateViewModel.SettingsItemData, viewModelState: SettingsStateViewModel) {
      textView.setText(item.redId)
      // The listener is replaced on every bind, so a recycled holder reports the item it currently
      // shows, not the one it first displayed.
      textView.setOnClickListener { handleClick(viewModelState, item, it) }
    }

    private fun handleClick(
      viewModelState: SettingsStateViewModel,
      item: SettingsStateViewModel.SettingsItemData,
      view: View
    ) {
      viewModelState.onSettingsItemClicked(item)
    }

    companion object {
      fun create(parent: ViewGroup, resourcesManager: ResourcesManager): SettingsSectionViewHolder {
        // The view is built in code without layout params, so it takes default ones from the
        // RecyclerView when it is added.
        val textView = TextView(parent.context)
        textView.setTextColor(resourcesManager.textDarkColor)
        Utils.setTextStyle(textView, R.style.k)
        textView.applyFont(resourcesManager.largeFontId)
        return SettingsSectionViewHolder(textView)
      }
    }
  }

  class SettingsPageViewHolder(private val textView: TextView) :
    RecyclerView.ViewHolder(textView) {
    fun bind(item: SettingsStateViewModel.SettingsItemData, viewModelState: SettingsStateViewModel) {
      textView.setText(item.redId)
      textView.setOnClickListener { handleClick(viewModelState, item, it) }
    }

    private fun handleClick(
      viewModelState: SettingsStateViewModel,
      item: SettingsStateViewModel.SettingsItemData,
      view: View
    ) {
      viewModelState.onSettingsItemClicked(item)
    }

    companion object {
      /**
       * Built the same way as the section holder, but with a different text style and the caption
       * font instead of the large one, which sets page rows apart from section headings.
       */
      fun create(parent: ViewGroup, resourcesManager: ResourcesManager): SettingsPageViewHolder {
        val textView = TextView(parent.context)
        textView.setTextColor(resourcesManager.textDarkColor)
        Utils.setTextStyle(textView, R.style.m)
        textView.applyFont(resourcesManager.captionFontId)
        return SettingsPageViewHolder(textView)
      }
    }
  }

  class SettingsDividerViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    companion object {
      fun create(parent: ViewGroup, resourcesManager: ResourcesManager): SettingsDividerViewHolder {
        val view = View(parent.context)
        // A freshly constructed View normally has no layout params, so the null branch is the
        // usual path; the else branch only adjusts params that already exist.
        val lp = view.layoutParams
        // toInt truncates the float result, so a value such as 2.75 px becomes a 2 px line.
        val dividerSize = Utils.dpToPx(view.context, 1f)
        if (lp == null) {
          view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerSize.toInt())
        } else {
          lp.width = ViewGroup.LayoutParams.MATCH_PARENT
          lp.height = dividerSize.toInt()
          view.layoutParams = lp
        }
        view.setBackgroundColor(resourcesManager.defaultSurfaceColor)
        // Alpha applies to the whole view, so the surface color is drawn at 10% opacity as a faint
        // line.
        view.alpha = 0.1f
        return SettingsDividerViewHolder(view)
      }
    }
  }

  companion object : DiffUtil.ItemCallback<SettingsItem>() {
    /**
     * Items are data classes, so this is structural equality: two items match only with the same
     * subtype and equal wrapped SettingsItemData, as that class defines equals.
     */
    override fun areItemsTheSame(
      oldItem: SettingsItem,
      newItem: SettingsItem
    ): Boolean {
      return oldItem == newItem
    }

    /**
     * A changed item already fails areItemsTheSame, so DiffUtil treats it as a removal plus an
     * insertion, not an in-place rebind. This check compares only redId of pairs that were
     * matched.
     */
    override fun areContentsTheSame(
      oldItem: SettingsItem,
      newItem: SettingsItem
    ): Boolean {
      return oldItem.itemData.redId == newItem.itemData.redId
    }
  }
}
