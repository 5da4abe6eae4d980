/*
 * Binds one chat conversation row. Texts and the avatar image come from a
 * ChatConversationPresentationEntity, while colours, a font and the avatar shape come from the
 * ResourcesManager of a ChatStateViewModel. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears those bits, then
 * redraws only the groups whose bits are set. Bit 0x4, set by invalidateAll, passes both group
 * masks, so the constructor's invalidateAll call makes the first pass fill every view. The flag
 * word is shared between setters and the binding pass and is only read or written under the
 * object's lock.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class ItemChatTeamBindingImpl extends ItemChatTeamBinding {

    /**
     * No included layouts and no views looked up by id, so every slot of the binding array is
     * filled from view binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemChatTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: slot 0 is the root ConstraintLayout, and slots 1 to 4 hold the
        // avatar and the three text views, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were only needed by mapBindings to locate these views, so they are cleared once
        // the views are held in fields.
        this.avatarView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending 0x1 or 0x2 bit is folded into 0x4; 0x4 already
        // passes both masks in executeBindings, so nothing is skipped.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR.stateViewModel id is routed to setViewModel. Any other id returns false and the
        // value is left unused.
        if (BR.conversation == variableId) {
            setConversation((co.seldarel.squadr.presentation.entities.chat.ChatConversationPresentationEntity) variable);
        }
        else if (BR.stateViewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConversation(@Nullable co.seldarel.squadr.presentation.entities.chat.ChatConversationPresentationEntity Conversation) {
        // Sets bit 0x1, which only the conversation mask 0x5 matches, so colours, font and shape
        // are not reapplied.
        this.mConversation = Conversation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.conversation);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel ViewModel) {
        // Sets bit 0x2, which only mask 0x6 matches, so the texts and avatar image are not
        // reloaded when just the view model changes; the change is announced under
        // BR.stateViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stateViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setter that runs after this point sets a
        // fresh bit and schedules another pass instead of having its change wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when conversation or view model is null: the texts become null and the
        // colours and font id stay 0.
        java.lang.String conversationImage = null;
        java.lang.String conversationTime = null;
        java.lang.String conversationName = null;
        co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.presentation.entities.chat.ChatConversationPresentationEntity conversation = mConversation;
        int viewModelTextDarkColor = 0;
        int viewModelDefaultTextDarkColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;
        int viewModelDefaultTextLightColor = 0;
        co.seldarel.squadr.common.entities.SQDShape viewModelResourcesManagerShape = null;
        java.lang.String conversationMessage = null;
        int viewModelResourcesManagerMediumFontId = 0;

        // Example: after setConversation alone, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero so this
        // block runs, while 0x1 & 0x6 is 0 so the view model block is skipped. After
        // invalidateAll, 0x4 passes both masks.
        if ((dirtyFlags & 0x5L) != 0) {



                if (conversation != null) {
                    // read conversation.image
                    conversationImage = conversation.getImage();
                    // read conversation.time
                    conversationTime = conversation.getTime();
                    // read conversation.name
                    conversationName = conversation.getName();
                }
                if (conversation != null) {
                    // read conversation.message
                    conversationMessage = conversation.getMessage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                // A null view model leaves the ResourcesManager null, so the shape stays null and
                // every colour and font id stays 0, and colour 0 is fully transparent as ARGB.
                if (viewModelResourcesManager != null) {
                    // read viewModel.getResourcesManager().getShape()
                    viewModelResourcesManagerShape = viewModelResourcesManager.getShape();
                    // read viewModel.getResourcesManager().getMediumFontId()
                    viewModelResourcesManagerMediumFontId = viewModelResourcesManager.getMediumFontId();
                    // read viewModel.getResourcesManager().getTextDarkColor()
                    viewModelTextDarkColor = viewModelResourcesManager.getTextDarkColor();
                    // read viewModel.getResourcesManager().getDefaultTextLightColor()
                    viewModelDefaultTextLightColor = viewModelResourcesManager.getDefaultTextLightColor();
                    // read viewModel.getResourcesManager().getDefaultTextDarkColor()
                    viewModelDefaultTextDarkColor = viewModelResourcesManager.getDefaultTextDarkColor();
                }
        }
        // Avatar shape, row background, text colours and the third line's font are applied only
        // when the view model bit or the full-invalidation bit is set.
        if ((dirtyFlags & 0x6L) != 0) {

            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.avatarView, viewModelResourcesManagerShape);
            // The row background is a plain colour drawable built from the default light text
            // colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDefaultTextLightColor));
            this.secondTextView.setTextColor(viewModelTextDarkColor);
            this.thirdTextView.setTextColor(viewModelDefaultTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.thirdTextView, viewModelResourcesManagerMediumFontId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Loads the image URL into the avatar with avatar_placeholder as the placeholder
            // drawable, passing null for the two trailing arguments. The first text view then
            // shows the message, the second the name and the third the time.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.avatarView, conversationImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.avatar_placeholder), null, null);
            this.firstTextView.setText(conversationMessage);
            this.secondTextView.setText(conversationName);
            this.thirdTextView.setText(conversationTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): conversation
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): static bindings, set by invalidateAll
    flag mapping end*/
}
