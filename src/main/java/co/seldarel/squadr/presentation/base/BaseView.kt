/*
 * Fragment counterpart of the bottom-sheet base. A final onCreateView inflates a data-binding
 * layout and binds viewModel to BR.Y, and onDestroyView nulls the binding. Subclasses should use
 * binding only while the view exists, since a fragment can outlive its view.
 */
package co.seldarel.squadr.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import co.seldarel.squadr.presentation.BR
import co.seldarel.squadr.presentation.BaseViewModel

abstract class BaseView<Binding : ViewDataBinding, ViewModel : BaseViewModel>(
    @LayoutRes private val layoutResId: Int,
) : Fragment() {
    protected var binding: Binding? = null
        private set

    abstract val viewModel: ViewModel?

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Updates follow viewLifecycleOwner, not the fragment, so they stop when the view is torn
        // down even if the fragment stays on the back stack.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutResId, container, false)
            .apply {
                setVariable(BR.Y, viewModel)
                lifecycleOwner = viewLifecycleOwner
            } as Binding
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
