/*
 * Chat search view model that adds only a ResourcesManager, which must be assigned before use.
 */
package co.seldarel.squadr.presentation.viewmodelstate.chat.search

import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.utils.ResourcesManager

class ChatSearchStateViewModel : BaseViewModel() {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var resourcesManager: ResourcesManager
}
