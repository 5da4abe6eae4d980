package co.seldarel.squadr.presentation.views.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.applyFont
import co.seldarel.squadr.presentation.custom.itemDecoration.ChatDividerItemDecoration
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentChatBinding
import co.seldarel.squadr.presentation.databinding.ItemChatSectionBinding
import co.seldarel.squadr.presentation.databinding.ItemChatTeamBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.chat.ChatState
import co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel
import me.ibrahimyilmaz.kiel.adapter.RecyclerViewAdapterFactory
import me.ibrahimyilmaz.kiel.core.AdapterBuilder
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatView : Fragment(R.layout.fragment_chat) {

    private var binding: FragmentChatBinding? = null
    private val viewModel: ChatStateViewModel by viewModel()
    private var adapter: ListAdapter<ChatAdapterState, RecyclerViewHolder<ChatAdapterState>>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewModel, which reaches the view model through the binding set
        // here; with no binding, nothing would be observed.
        initView(view)
        observeViewModel()
        viewModel.trackConversationView()
    }

    override fun onResume() {
        super.onResume()
        // Auto-refresh runs only between onResume and onPause, and the list reloads on every
        // return to the screen.
        viewModel.resumeAutoRefresh()
        viewModel.loadConversations()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseAutoRefresh()
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so view-bound objects are dropped here; later state
        // updates then skip submitList.
        binding = null
        adapter = null
        super.onDestroyView()
    }

    private fun initView(view: View) {
        val builder = AdapterBuilder<ChatAdapterState>()

        // True when the same conversation id has a different last message, or when the two ids
        // differ; any other pairing falls back to equality.
        builder.diff({ old, new ->
            if (old is ChatAdapterState.Item && new is ChatAdapterState.Item) {
                if (old.conversation.id == new.conversation.id) {
                    old.conversation.message != new.conversation.message
                } else {
                    true
                }
            } else {
                old == new
            }
        }, { old, new ->
            old == new
        })

        val itemSection = R.layout.item_chat_section
        val itemSectionFunctionFactory = { bind: (ItemSectionViewHolder, Int, ChatAdapterState.Section) -> Unit ->
            SectionViewHolderFunction(bind)
        }
        builder.register(ChatAdapterState.Section::class.java, itemSection, { view ->
            ItemSectionViewHolder(view)
        }, onBindViewHolder = itemSectionFunctionFactory { vh, _, section ->
            vh.binding.setViewModel(viewModel)
            vh.binding.textView.text = section.title
        })

        val itemTeam = R.layout.item_chat_team
        val itemTeamFunctionFactory = { bind: (ItemTeamViewHolder, Int, ChatAdapterState.Item) -> Unit ->
            TeamViewHolderFunction(bind)
        }
        builder.register(ChatAdapterState.Item::class.java, itemTeam, { view ->
            ItemTeamViewHolder(view)
        }, onBindViewHolder = itemTeamFunctionFactory { vh, _, item ->
            vh.binding.setViewModel(viewModel)
            vh.binding.setConversation(item.conversation)
            // Holders are recycled, so every style is reset on each bind. Fonts and colors are
            // applied after setTextAppearance because it would override them.
            vh.binding.firstTextView.setTextAppearance(R.style.ChatMessageText)
            if (!item.conversation.isRead) {
                vh.binding.secondTextView.setTextAppearance(R.style.ChatNameUnreadText)
                vh.binding.secondTextView.applyFont(viewModel.resourcesManager.strongFontId)
                vh.binding.firstTextView.applyFont(viewModel.resourcesManager.strongFontId)
                vh.binding.firstTextView.setTextColor(viewModel.resourcesManager.textDarkColor)
            } else {
                vh.binding.secondTextView.setTextAppearance(R.style.ChatNameReadText)
                vh.binding.secondTextView.applyFont(viewModel.resourcesManager.regularFontId)
                vh.binding.firstTextView.applyFont(viewModel.resourcesManager.regularFontId)
                vh.binding.firstTextView.setTextColor(viewModel.resourcesManager.defaultTextDarkColor)
            }
            // Set again on every bind so the click opens this item's conversation, not one from a
            // recycled row.
            vh.binding.root.setOnClickListener {
                viewModel.openConversation(item.conversation)
            }
        })

        // Cast so that state updates can call submitList on it.
        adapter = builder.build(RecyclerViewAdapterFactory()) as ListAdapter<ChatAdapterState, RecyclerViewHolder<ChatAdapterState>>

        binding = FragmentChatBinding.bind(view).apply {
            viewModel = this@ChatView.viewModel
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(ChatDividerItemDecoration())
        }
    }

    private fun observeViewModel() {
        // Reads the view model through the binding, which initView must have set first.
        binding?.viewModel?.apply {
            // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
            state.observe(viewLifecycleOwner) {
                this@ChatView.handleState(it)
            }
            navigation.observe(viewLifecycleOwner) {
                this@ChatView.handleNavigation(it)
            }
        }
    }

    private fun handleState(state: ChatState) {
        when(state) {
            is ChatState.Loading -> {
            }
            is ChatState.Error -> {
                // Shown on the activity's content view; with no attached activity, the error is
                // dropped.
                activity?.findViewById<View>(android.R.id.content)?.let { v ->
                    SQDToast(v.context, v).setError(state.error).show()
                }
            }
            is ChatState.SetConversations -> {
                adapter?.submitList(state.items)
            }
        }
    }

    private fun handleNavigation(navigation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), navigation)
    }

    inner class ItemTeamViewHolder(view: View) : RecyclerViewHolder<ChatAdapterState.Item>(view) {
        val binding = ItemChatTeamBinding.bind(view)
    }

    inner class ItemSectionViewHolder(view: View) : RecyclerViewHolder<ChatAdapterState.Section>(view) {
        val binding = ItemChatSectionBinding.bind(view)
    }
}
