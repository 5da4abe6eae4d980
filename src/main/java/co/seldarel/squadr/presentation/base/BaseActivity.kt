/*
 * Base activity that inflates a data-binding layout, binds the subclass's viewModel to the BR.Y
 * variable and sets itself as lifecycle owner. Subclasses supply the layout id and override
 * viewModel. binding is null before onCreate and again after onDestroy.
 */
package co.seldarel.squadr.presentation.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.seldarel.squadr.presentation.BR
import co.seldarel.squadr.presentation.BaseViewModel
import com.lokalise.sdk.LokaliseContextWrapper

abstract class BaseActivity<Binding : ViewDataBinding, ViewModel : BaseViewModel>(
    @LayoutRes private val layoutResId: Int,
) : AppCompatActivity() {
    protected var binding: Binding? = null
        private set

    /**
     * Wraps the incoming context with the Lokalise SDK before the activity uses it, so resources
     * resolve through that wrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }

    abstract val viewModel: ViewModel?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModel is read during onCreate, so a subclass's override must already be usable here.
        // The lifecycle owner lets LiveData-backed bindings refresh the layout.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutResId).apply {
            setVariable(BR.Y, viewModel)
            lifecycleOwner = this@BaseActivity
        } as Binding
    }

    /**
     * Clearing binding before super releases the view hierarchy; later reads see null.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
