/*
 * Concrete conversation binding that fills five slots from the inflated layout and colors three
 * views from the view model's ResourcesManager. setViewModel raises bit 0x1 and invalidateAll sets
 * 0x2; executeBindings snapshots and clears the flags and, when either bit is set, rereads the
 * manager and applies its colors. There are no click listeners or included layouts, and no
 * observable fields are watched, so only setViewModel or invalidateAll causes a refresh.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.chat.conversation.ChatConversationStateViewModel;

public class FragmentChatConversationBindingImpl extends FragmentChatConversationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The message list (slot 3) and the message input (slot 4) are found by id, since no
        // expression binds them.
        sViewsWithIds.put(R.id.x0, 3);
        sViewsWithIds.put(R.id.I0, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentChatConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the top bar, 2 the content view, 3 the message list and 4
        // the message input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChatConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.stfalcon.chatkit.messages.MessagesList) bindings[3]
            , (com.stfalcon.chatkit.messages.MessageInput) bindings[4]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so a full refresh reapplies every color.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.Y is accepted, mapped to the view model; any other id returns false.
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.chat.conversation.ChatConversationStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.chat.conversation.ChatConversationStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is written before the flag is raised, so the next pass reads the new view
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the view model are not observed; only calling setViewModel triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatConversationStateViewModel viewModel = mViewModel;
        int viewModelResourcesManagerDefaultTextLightColor = 0;
        ResourcesManager viewModelResourcesManager = null;
        int viewModelResourcesManagerDefaultSurfaceColor = 0;

        // Either bit (0x1 view model, 0x2 full refresh) rereads the manager.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.resourcesManager
                viewModelResourcesManager = viewModel.getResourcesManager();
            }


            // A null view model or manager leaves both colors at 0, and those zeros are still
            // applied below.
            if (viewModelResourcesManager != null) {
                // read viewModel.resourcesManager.defaultTextLightColor
                viewModelResourcesManagerDefaultTextLightColor = viewModelResourcesManager.getDefaultTextLightColor();
                // read viewModel.resourcesManager.defaultSurfaceColor
                viewModelResourcesManagerDefaultSurfaceColor = viewModelResourcesManager.getDefaultSurfaceColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The surface color goes on the content view, while the root and the top bar share the
            // light text color.
            ViewBindingAdapter.setBackground(this.contentView, Converters.convertColorToDrawable(viewModelResourcesManagerDefaultSurfaceColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelResourcesManagerDefaultTextLightColor));
            ViewBindingAdapter.setBackground(this.topBar, Converters.convertColorToDrawable(viewModelResourcesManagerDefaultTextLightColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
