/*
 * Bottom-sheet dialog base that inflates its layout with data binding, binds viewModel to BR.Y and
 * ties binding updates to the view lifecycle. onCreateView is final, so subclasses only choose the
 * layout and the view model. binding is non-null between onCreateView and onDestroyView.
 */
package co.seldarel.squadr.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.seldarel.squadr.presentation.BR
import co.seldarel.squadr.presentation.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetModalView<Binding : ViewDataBinding, ViewModel : BaseViewModel>(
    @LayoutRes private val layoutResId: Int,
) : BottomSheetDialogFragment() {
    protected var binding: Binding? = null
        private set

    abstract val viewModel: ViewModel?

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated unattached because the fragment adds the returned root itself.
        // viewLifecycleOwner stops binding updates once the view is gone, even while the fragment
        // object lives on.
        binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutResId, container, false)
                .apply {
                    setVariable(BR.Y, viewModel)
                    lifecycleOwner = viewLifecycleOwner
                } as Binding
        return binding!!.root
    }

    /**
     * Nulling first drops the reference to the destroyed view tree; binding reads null afterwards.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
