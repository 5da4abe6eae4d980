/*
 * Abstract binding for the chat fragment layout. It exposes the recycler view, the included search
 * form binding and two text views as final fields, and holds the chat view model that a concrete
 * subclass stores through setViewModel. The static bind methods attach a binding to a view that is
 * already inflated, using the default component when none is given.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel;

public abstract class FragmentChatBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewFormSearchBinding searchForm;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView detailText;
    /**
     * Written only by the subclass setter; getViewModel returns null until a view model has been
     * set.
     */
    protected ChatStateViewModel mViewModel;

    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, ViewFormSearchBinding searchForm, TextView actionText,
        TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchForm = searchForm;
        this.actionText = actionText;
        this.detailText = detailText;
    }

    public abstract void setViewModel(@Nullable ChatStateViewModel viewModel);

    @Nullable
    public ChatStateViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentChatBinding bind(@NonNull View view) {
        // Uses the process-wide default binding component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from R.layout.fragment_chat.
     */
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
    }
}
