/*
 * A search screen that looks up either teams or user chats, picked by the navigation argument, and
 * shows the results in a paged list. Each edit of the query starts a new search through the view
 * model, and scrolling to the end asks it for another page. canLoadMore blocks repeat page
 * requests: it is cleared when a page is requested and set again when a success or error state
 * arrives. The view model's state LiveData drives the progress bar, the list, the error toast and
 * closing, and its navigation LiveData drives screen changes.
 */
package co.seldarel.squadr.presentation.views.search

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.common.entities.SearchType
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSearchBinding
import co.seldarel.squadr.presentation.databinding.ItemSearchTeamBinding
import co.seldarel.squadr.presentation.databinding.ItemSearchUserBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.hideKeyboard
import co.seldarel.squadr.presentation.hideView
import co.seldarel.squadr.presentation.showView
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.search.SearchState
import co.seldarel.squadr.presentation.viewmodelstate.search.SearchStateViewModel
import me.ibrahimyilmaz.kiel.adapter.RecyclerViewAdapterFactory
import me.ibrahimyilmaz.kiel.core.AdapterBuilder
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchView : Fragment(R.layout.fragment_search) {
    /**
     * Exists only between initView and onDestroyView, so callbacks that arrive after the view is
     * destroyed find null and do nothing.
     */
    private var binding: FragmentSearchBinding? = null
    /**
     * Holds the built adapter cast to ListAdapter so that state handling can call submitList; it
     * is cleared together with the view.
     */
    private var adapter: ListAdapter<SearchAdapterState, RecyclerViewHolder<SearchAdapterState>>? =
        null
    private val viewModel by viewModel<SearchStateViewModel>()
    /**
     * Read while a row is bound to decide on highlighting; with no view it yields an empty string,
     * so rows show plain names.
     */
    private val queryText: String
        get() = binding?.formBinding?.editText?.text?.trim()?.toString() ?: ""
    /**
     * Set false when a page is requested and true again on SearchSuccess or Error, so a run of
     * scroll events sends one request, not many.
     */
    private var canLoadMore = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args by navArgs<SearchViewArgs>()
        // The adapter and binding are built before the observers attach, so the first delivered
        // state finds them ready; the search type is sent to the view model last.
        initView(view, args.type)
        observeViewModel()
        viewModel.changeSearchType(args.type)
    }

    override fun onStop() {
        binding?.formBinding?.editText?.hideKeyboard()
        super.onStop()
    }

    override fun onDestroyView() {
        // Both references point into the destroyed view hierarchy, so they are dropped here and
        // rebuilt on the next onViewCreated.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun initView(view: View, type: SearchType) {
        // Each row type binds the shared view model and its entity, then sets the display name:
        // plain when the query is empty, otherwise with the query passed as the only keyword to
        // Utils.highlightKeywords.
        val adapter = AdapterBuilder<SearchAdapterState>()
        adapter.register(
            SearchAdapterState.SearchTeam::class.java, R.layout.item_search_team, { SearchTeamViewHolder(view = it) }
        ) { holder, _, item ->
            item as SearchAdapterState.SearchTeam
            (holder as SearchTeamViewHolder).binding.apply {
                setViewModel(this@SearchView.viewModel)
                setEntity(item.entity)
                countText.text = if (queryText.isEmpty()) {
                    item.entity.name
                } else {
                    Utils.highlightKeywords(item.entity.name, arrayOf(queryText))
                }
                // Tapping a team row passes the team id to selectTeam.
                root.setOnClickListener {
                    this@SearchView.viewModel.selectTeam(item.entity.id)
                }
            }
        }
        adapter.register(
            SearchAdapterState.SearchUser::class.java, R.layout.item_search_user, { SearchChatViewHolder(view = it) }
        ) { holder, _, item ->
            item as SearchAdapterState.SearchUser
            (holder as SearchChatViewHolder).binding.apply {
                setViewModel(this@SearchView.viewModel)
                setEntity(item.entity)
                nameText.text = if (queryText.isEmpty()) {
                    item.entity.fullName
                } else {
                    Utils.highlightKeywords(item.entity.fullName, arrayOf(queryText))
                }
                // Tapping a user row passes the id and the full name to openUserChat.
                root.setOnClickListener {
                    this@SearchView.viewModel.openUserChat(item.entity.id, item.entity.fullName)
                }
            }
        }

        this.adapter = adapter.build(RecyclerViewAdapterFactory()) as ListAdapter<SearchAdapterState, RecyclerViewHolder<SearchAdapterState>>

        FragmentSearchBinding.bind(view).also { bind ->
            bind.setViewModel(viewModel)
            // The type chooses the placeholder and query strings; any other type leaves both
            // unset.
            when (type) {
                SearchType.TEAM -> {
                    bind.setPlaceholder(getString(R.string.search_teams))
                    bind.setQuery(getString(R.string.search_team_query))
                }

                SearchType.CHAT -> {
                    bind.setPlaceholder(getString(R.string.search_chat_placeholder))
                    bind.setQuery(getString(R.string.search_teams))
                }

                else -> {
                }
            }

            bind.formBinding.editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
            bind.formBinding.editText.maxLines = 1
            // Every text change searches with the trimmed text and true, whereas the scroll
            // listener passes false.
            bind.formBinding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.also {
                        viewModel.search(it.trim().toString(), true)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Both gaps are converted from dp to pixels once and captured by the decoration below.
            val topPadding = Utils.dpToPx(bind.root.context, 22f).toInt()
            val bottomPadding = Utils.dpToPx(bind.root.context, 11f).toInt()

            // The first item gets the larger top gap, the last item the larger bottom gap
            bind.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val adapter = parent.adapter ?: return
                    // Position 0 gets the 22dp gap on top, and every other row gets 11dp.
                    outRect.top = when (parent.getChildAdapterPosition(view)) {
                        0 -> topPadding
                        else -> bottomPadding
                    }
                    // The last row, and a view with no adapter position (-1), get 22dp below; with
                    // 5 items, row 4 gets 22dp and rows 0 to 3 get 11dp.
                    outRect.bottom = when (parent.getChildAdapterPosition(view)) {
                        -1, (adapter.itemCount - 1) -> topPadding
                        else -> bottomPadding
                    }
                }
            })
            bind.recyclerView.adapter = this.adapter

            // Requests the next page once the end of the list is scrolled into view
            bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Upward scrolls and scrolls that only set the layout (dy of 0) never trigger
                    // paging.
                    if (dy > 0) {
                        val layoutManager =
                            recyclerView.layoutManager as? LinearLayoutManager ?: return
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                        if (canLoadMore) {
                            // Counts as at the end when the first visible position plus the
                            // visible count reaches the total; with 10 items, 4 visible and the
                            // first at 6, 6 + 4 = 10 triggers a request.
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                canLoadMore = false
                                val queryText = bind.formBinding.editText.text.trim().toString()
                                viewModel.search(queryText, false)
                            }
                        }
                    }
                }
            })

            binding = bind
        }
    }

    private fun observeViewModel() {
        // Both observers follow viewLifecycleOwner, so they stop at onDestroyView and are attached
        // again with the next view.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
        viewModel.navigation.observe(viewLifecycleOwner, ::handleNavigation)
    }

    private fun handleState(state: SearchState) {
        when (state) {
            is SearchState.Loading -> {
                binding?.progressBar?.showView()
            }

            is SearchState.SearchSuccess -> {
                // A fresh ArrayList is submitted because ListAdapter ignores a list it already
                // holds, which would hide changes made in place.
                adapter?.submitList(ArrayList(state.items))
                binding?.progressBar?.hideView()
                canLoadMore = true
            }

            is SearchState.Error -> {
                binding?.progressBar?.hideView()
                // The failed page may be requested again by scrolling.
                canLoadMore = true
                // The toast is attached to the activity's content view rather than to this
                // fragment's binding.
                activity?.findViewById<View>(android.R.id.content)?.also { view ->
                    SQDToast(view.context, view)
                        .setError(state.error)
                        .show()
                }
            }

            is SearchState.Close -> {
                (activity as? AppCompatActivity)?.onBackPressed()
            }

        }
    }

    private fun handleNavigation(animation: NavigationWithAnimation) {
        // Navigation is handed to Utils.navigate together with this fragment's NavController.
        Utils.navigate(findNavController(), animation)
    }

    /**
     * Binds the team item layout once, when the holder is created; the register callback above
     * fills it in.
     */
    inner class SearchTeamViewHolder(view: View) :
        RecyclerViewHolder<SearchAdapterState.SearchTeam>(view) {
        val binding = ItemSearchTeamBinding.bind(view)
    }

    /**
     * Binds the user item layout once, when the holder is created, for the user rows registered
     * above.
     */
    inner class SearchChatViewHolder(view: View) :
        RecyclerViewHolder<SearchAdapterState.SearchUser>(view) {
        val binding = ItemSearchUserBinding.bind(view)
    }
}
