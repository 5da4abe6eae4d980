/*
 * Shows a searchable list of teams. Text typed in the form restarts a search in the view model,
 * and scrolling down to the end asks it for the next page. The view model's state then drives the
 * progress bar, an error toast, the list contents or closing the screen. onViewCreated runs
 * initView before observeViewModel, since the observers write into the binding and adapter that
 * initView creates, and only then starts the first search by type. The canLoadMore flag is the
 * only paging state kept here: the scroll listener clears it when it asks for a page, and a
 * success or error state sets it back.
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
import co.seldarel.squadr.presentation.goneView
import co.seldarel.squadr.presentation.hideKeyboard
import co.seldarel.squadr.presentation.hideView
import co.seldarel.squadr.presentation.showView
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.search.SearchState
import co.seldarel.squadr.presentation.viewmodelstate.search.onboarding.SearchOnBoardingStateViewModel
import me.ibrahimyilmaz.kiel.adapter.RecyclerViewAdapterFactory
import me.ibrahimyilmaz.kiel.core.AdapterBuilder
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchOnBoardingView : Fragment(R.layout.fragment_search) {

    /**
     * Set in initView and cleared in onDestroyView, so every use goes through a safe call that
     * does nothing once the view is gone.
     */
    private var binding: FragmentSearchBinding? = null
    /**
     * Built in initView from the single registered team row type; each success state replaces its
     * whole list through submitList.
     */
    private var adapter: ListAdapter<SearchAdapterState, RecyclerViewHolder<SearchAdapterState>>? =
        null

    private val viewModelLazy = viewModel<SearchOnBoardingStateViewModel>()
    /**
     * The getter reads the lazy delegate on each use, so the view model is created on first access
     * and the row binder, listeners and observers all share one instance.
     */
    private val viewModel: SearchOnBoardingStateViewModel get() = viewModelLazy.value

    /**
     * Keeps a second page request from being sent while one is pending; it starts true so the
     * first scroll to the end can load.
     */
    private var canLoadMore = true

    /**
     * Trimmed text of the search field, or an empty string when there is no binding or text; the
     * row binder uses it to decide on highlighting.
     */
    private val query get() = binding?.formBinding?.editText?.text?.trim()?.toString() ?: ""

    private fun observeViewModel() {
        viewModel.apply {
            // Observed with the view's lifecycle, so updates stop after onDestroyView, when
            // binding and adapter are null.
            state.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is SearchState.Loading -> binding?.progressBar?.let { showView(it) }
                    is SearchState.Close -> (activity as? AppCompatActivity)?.onBackPressed()
                    is SearchState.Error -> {
                        binding?.progressBar?.let { hideView(it) }
                        // The failed page may be requested again by scrolling.
                        canLoadMore = true
                        // The toast is attached to the activity's content root, not to this
                        // fragment's view.
                        activity?.findViewById<View>(android.R.id.content)?.let {
                            SQDToast(it.context, it)
                                .setError(state.error).show()
                        }
                    }
                    is SearchState.SearchSuccess -> {
                        // A new list instance is submitted because ListAdapter ignores a list that
                        // is the same instance as its current one; it then diffs the new list
                        // against the old.
                        adapter?.submitList(ArrayList(state.items))
                        binding?.progressBar?.let { goneView(it) }
                        // Re-enables paging, as an Error does.
                        canLoadMore = true
                    }
                    else -> {}
                }
            }
        }

        // Each navigation event is passed to Utils.navigate together with this fragment's nav
        // controller.
        viewModel.navigation.observe(viewLifecycleOwner) { animation ->
            Utils.navigate(findNavController(), animation)
        }
    }

    private fun initView(view: View, type: SearchType) {
        val builder = AdapterBuilder<SearchAdapterState>()

        // Binds one team row: the layout gets the view model and entity, the name is shown with
        // the current query highlighted, and a click selects the team by its id.
        builder.register(SearchAdapterState.SearchTeam::class.java, R.layout.item_search_team, {
            SearchTeamViewHolder(it)
        }) { viewHolder, _, item ->
            val vh = viewHolder as SearchTeamViewHolder
            val state = item as SearchAdapterState.SearchTeam
            val itemBinding = vh.binding
            itemBinding.setViewModel(viewModel)
            itemBinding.setEntity(state.entity)
            itemBinding.countText.text =
                if (query.isEmpty()) {
                    state.entity.name
                } else {
                    Utils.highlightKeywords(state.entity.name, arrayOf(query))
                }
            itemBinding.root.setOnClickListener {
                viewModel.selectTeam(state.entity.id)
            }
        }

        // The cast relies on the factory building a ListAdapter, which submitList in
        // observeViewModel needs.
        adapter = builder.build(RecyclerViewAdapterFactory())
                as ListAdapter<SearchAdapterState, RecyclerViewHolder<SearchAdapterState>>
        binding = FragmentSearchBinding.bind(view).apply {
            setViewModel(this@SearchOnBoardingView.viewModel)
            // Only CHAT and TEAM set the placeholder and query texts; any other type leaves them
            // unset.
            when (type) {
                SearchType.CHAT -> {
                    setPlaceholder(getString(R.string.search_team))
                    setQuery(getString(R.string.search_chat))
                }
                SearchType.TEAM -> {
                    setPlaceholder(getString(R.string.search_team_placeholder))
                    setQuery(getString(R.string.search_team))
                }
                else -> {}
            }

            formBinding.editText.apply {
                imeOptions = EditorInfo.IME_ACTION_SEARCH
                maxLines = 1
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    // Every text change starts a new search with newSearch true, so each keystroke
                    // restarts the results; a null sequence sends nothing.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        s?.let {
                            this@SearchOnBoardingView.viewModel.search(s.trim().toString(), true)
                        }
                    }
                })
            }

            recyclerView.apply {
                // Converted from dp so the spacing scales with screen density: 22dp at the list
                // ends and 11dp between rows.
                val bigSpacing = Utils.dpToPx(root.context, 22f).toInt()
                val spacing = Utils.dpToPx(root.context, 11f).toInt()

                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        parent.adapter?.let { adapter ->
                            outRect.top = if (parent.getChildAdapterPosition(view) == 0) {
                                bigSpacing
                            } else {
                                spacing
                            }

                            // The last item and items without a position get the larger bottom spacing
                            outRect.bottom =
                                if (parent.getChildAdapterPosition(view).let {
                                        it != RecyclerView.NO_POSITION && it != adapter.itemCount - 1
                                    }
                                ) {
                                    spacing
                                } else {
                                    bigSpacing
                                }
                        }
                    }
                })

                adapter = this@SearchOnBoardingView.adapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Only downward scrolls can trigger paging.
                        if (dy > 0) {
                            recyclerView.layoutManager?.let { manager: RecyclerView.LayoutManager ->
                                if (manager is LinearLayoutManager) {
                                    val visibleItemCount = manager.childCount
                                    val totalItemCount = manager.itemCount
                                    val firstVisibleItemPosition =
                                        manager.findFirstVisibleItemPosition()

                                    // Request the next page once the end of the list is reached
                                    if (canLoadMore && (visibleItemCount + firstVisibleItemPosition >= totalItemCount)) {
                                        // Cleared before the request, so later scroll events skip
                                        // paging until a SearchSuccess or Error sets it back.
                                        // Example: 8 visible rows starting at position 12 in a
                                        // list of 20 gives 20 >= 20, so the next page is
                                        // requested.
                                        canLoadMore = false
                                        // Sends the same trimmed field text as the text watcher,
                                        // but with newSearch false instead of true.
                                        this@SearchOnBoardingView.viewModel.search(
                                            formBinding.editText.text.trim().toString(),
                                            newSearch = false
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        // Both are dropped so the fragment keeps no reference to the destroyed view hierarchy;
        // later safe calls on them do nothing.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        // The keyboard is hidden each time the fragment stops, if the view still exists.
        binding?.formBinding?.editText?.let {
            hideKeyboard(it)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navArgs delegate reads the fragment's arguments bundle only when args.type is first
        // used.
        val args by navArgs<SearchViewArgs>()
        initView(view, args.type)
        observeViewModel()
        // Runs last, once the binding, adapter and observers are in place.
        viewModel.searchByType(args.type)
    }

    /**
     * An inner class, so it can reach the fragment. It holds the data binding of one team row,
     * created once when the row is made and reused on each bind.
     */
    inner class SearchTeamViewHolder(view: View) :
        RecyclerViewHolder<SearchAdapterState.SearchTeam>(view) {
        val binding = ItemSearchTeamBinding.bind(view)
    }
}
