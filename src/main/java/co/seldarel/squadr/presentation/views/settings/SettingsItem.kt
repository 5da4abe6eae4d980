/*
 * Wraps each SettingsItemData in one of three subtypes, so SettingsAdapter can choose a row layout
 * by type and read the shared data through itemData. Being data classes, two items are equal only
 * when they have the same subtype and equal wrapped data.
 */
package co.seldarel.squadr.presentation.views.settings

import co.seldarel.squadr.presentation.viewmodelstate.settings.SettingsStateViewModel

sealed class SettingsItem {
  abstract val itemData: SettingsStateViewModel.SettingsItemData

  data class Section(private val section: SettingsStateViewModel.SettingsItemData) :
    SettingsItem() {
    override val itemData: SettingsStateViewModel.SettingsItemData
      get() = section
  }

  data class Page(private val page: SettingsStateViewModel.SettingsItemData) : SettingsItem() {
    override val itemData: SettingsStateViewModel.SettingsItemData
      get() = page
  }

  /**
   * Even a divider carries SettingsItemData, because areContentsTheSame reads itemData.redId from
   * every item.
   */
  data class Divider(private val divider: SettingsStateViewModel.SettingsItemData) :
    SettingsItem() {
    override val itemData: SettingsStateViewModel.SettingsItemData
      get() = divider
  }
}
