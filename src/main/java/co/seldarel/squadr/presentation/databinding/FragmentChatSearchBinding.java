/*
 * Abstract binding for the chat search layout, with the same four view fields as the chat binding:
 * recycler view, included search form, action text and detail text. It also holds a
 * ChatSearchStateViewModel for subclasses; its constructor only passes the base arguments to
 * ViewDataBinding and stores the views.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.viewmodelstate.chat.search.ChatSearchStateViewModel;

public abstract class FragmentChatSearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewFormSearchBinding searchForm;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView detailText;
    /**
     * Protected with no setter or getter here, so only a subclass reads or writes it.
     */
    protected ChatSearchStateViewModel mViewModel;

    protected FragmentChatSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, ViewFormSearchBinding searchForm, TextView actionText,
        TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchForm = searchForm;
        this.actionText = actionText;
        this.detailText = detailText;
    }
}
