package co.seldarel.squadr.presentation.views.chat.search

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.FragmentChatSearchBinding

/**
 * The chat search screen over its layout; nothing navigates here (the search screen does this job).
 */
class ChatSearchView : Fragment(R.layout.fragment_chat_search) {
    private var binding: FragmentChatSearchBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
