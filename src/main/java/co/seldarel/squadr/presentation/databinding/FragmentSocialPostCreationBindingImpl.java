/*
 * Binds the post-creation screen's views to a SocialPostCreationStateViewModel. The constructor
 * locates the views once. Each later pass copies colors, fonts and one visibility value from the
 * model's ResourcesManager onto those views. Setters mark bits in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears those bits under the lock, then applies only the
 * groups they select. Clicks on six views arrive through OnClickListener instances carrying ids 1
 * to 6, and _internalCallbackOnClick maps each id to a model action, doing nothing while no model
 * is set.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostCreation.SocialPostCreationStateViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public class FragmentSocialPostCreationBindingImpl extends FragmentSocialPostCreationBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots for views that carry an id but no binding tag, here
     * slots 11 to 14; slots 0 to 10 hold the tagged views that receive bindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.V1, 11);
        sViewsWithIds.put(R.id.x, 12);
        sViewsWithIds.put(R.id.h0, 13);
        sViewsWithIds.put(R.id.l2, 14);
    }
    /**
     * Slot 0, the layout root; its background follows the model's text light color.
     */
    private final ConstraintLayout rootLayout;
    private final ImageView hideImageButton;
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on: 1 title text, 2 hide
     * image button, 3 attachment image, 4 counter text, 5 animation view, 6 error text.
     */
    private final View.OnClickListener titleTextClickListener;
    private final View.OnClickListener counterTextClickListener;
    private final View.OnClickListener hideImageButtonClickListener;
    private final View.OnClickListener errorTextClickListener;
    private final View.OnClickListener animationViewClickListener;
    private final View.OnClickListener attachmentImageClickListener;

    public FragmentSocialPostCreationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 15 slots, indices 0 to 14, and fills them from the view tree before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSocialPostCreationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[9]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[12]
            , (EditText) bindings[4]
            , (ImageView) bindings[7]
            , (ShapeableImageView) bindings[13]
            , (ScrollView) bindings[11]
            , (Space) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, leaving the
        // view's tag free for other use.
        this.animationView.setTag(null);
        this.contentLayout.setTag(null);
        this.postInput.setTag(null);
        this.attachmentImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hideImageButton = (ImageView) bindings[5];
        this.hideImageButton.setTag(null);
        this.titleText.setTag(null);
        this.counterText.setTag(null);
        this.submitText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        titleTextClickListener = new OnClickListener(this, 1);
        counterTextClickListener = new OnClickListener(this, 4);
        hideImageButtonClickListener = new OnClickListener(this, 2);
        errorTextClickListener = new OnClickListener(this, 6);
        animationViewClickListener = new OnClickListener(this, 5);
        attachmentImageClickListener = new OnClickListener(this, 3);
        // Leaves only bit 0x2 set, so the first pass attaches listeners and applies all styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 can be dropped because 0x2 also falls
                // inside the 0x3 mask that recomputes model-dependent values.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes in a row can share one pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.Y is accepted; any other id returns false and leaves the model unchanged.
        if (BR.Y == variableId) {
            setStateViewModel((SocialPostCreationStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before flagging bit 0x1, so a pass that sees the flag also sees the new
     * reference. Null is accepted, and the next pass then applies color 0, font id 0 and GONE
     * visibility.
     */
    @Override
    public void setStateViewModel(SocialPostCreationStateViewModel StateViewModel) {
        this.stateViewModel = StateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one synchronized step, so bits a setter sets during this
        // pass stay in mDirtyFlags and lead to a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SocialPostCreationStateViewModel stateViewModel = this.stateViewModel;
        int stateViewModelResourcesManagerTextLightColor = 0;
        int stateViewModelResourcesManagerDefaultPrimaryColor = 0;
        boolean stateViewModelIsSocialTagFeatureEnabled = false;
        int stateViewModelVisibilityRes = 0;
        int stateViewModelResourcesManagerNumberFontId = 0;
        int stateViewModelResourcesManagerButtonFontId = 0;
        int stateViewModelResourcesManagerTextDarkColor = 0;
        int stateViewModelResourcesManagerDefaultTextDarkColor = 0;
        ResourcesManager stateViewModelResourcesManager = null;

        // Mask 0x3 covers a model change (0x1) and full invalidation (0x2). After
        // setStateViewModel alone dirtyFlags is 0x1. Since 0x1 & 0x3 is 1, these values are
        // recomputed, and since 0x1 & 0x2 is 0, listeners are not reattached.
        if ((dirtyFlags & 0x3L) != 0) {
                if (stateViewModel != null) {
                    stateViewModelResourcesManager = stateViewModel.getResourcesManager();
                    stateViewModelIsSocialTagFeatureEnabled = stateViewModel.isSocialTagFeatureEnabled();
                }

                // Checked on its own, so a model whose getResourcesManager returns null leaves
                // every color and font id at 0 instead of throwing.
                if (stateViewModelResourcesManager != null) {
                    stateViewModelResourcesManagerTextLightColor = stateViewModelResourcesManager.getTextLightColor();
                    stateViewModelResourcesManagerDefaultPrimaryColor = stateViewModelResourcesManager.getDefaultPrimaryColor();
                    stateViewModelResourcesManagerNumberFontId = stateViewModelResourcesManager.getNumberFontId();
                    stateViewModelResourcesManagerButtonFontId = stateViewModelResourcesManager.getButtonFontId();
                    stateViewModelResourcesManagerTextDarkColor = stateViewModelResourcesManager.getTextDarkColor();
                    stateViewModelResourcesManagerDefaultTextDarkColor = stateViewModelResourcesManager.getDefaultTextDarkColor();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(stateViewModelIsSocialTagFeatureEnabled) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // the tag views are shown only while the social tag feature is enabled
                stateViewModelVisibilityRes = ((stateViewModelIsSocialTagFeatureEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only on full invalidation. They read stateViewModel at click
        // time, so swapping the model needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.animationView.setOnClickListener(animationViewClickListener);
            this.attachmentImage.setOnClickListener(attachmentImageClickListener);
            this.hideImageButton.setOnClickListener(hideImageButtonClickListener);
            this.titleText.setOnClickListener(titleTextClickListener);
            this.counterText.setOnClickListener(counterTextClickListener);
            this.errorText.setOnClickListener(errorTextClickListener);
        }
        // With a null model every color is 0, so convertColorToDrawable yields a transparent
        // ColorDrawable and setTextColor makes text transparent. The text dark color feeds
        // postInput and five text views, while fonts alternate between the button and number font
        // ids.
        if ((dirtyFlags & 0x3L) != 0) {
            this.animationView.setVisibility(stateViewModelVisibilityRes);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(stateViewModelResourcesManagerDefaultPrimaryColor));
            this.postInput.setHintTextColor(stateViewModelResourcesManagerDefaultTextDarkColor);
            this.postInput.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.setFontResourceId(this.postInput, stateViewModelResourcesManagerButtonFontId);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(stateViewModelResourcesManagerTextLightColor));
            this.titleText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.setFontResourceId(this.titleText, stateViewModelResourcesManagerNumberFontId);
            this.counterText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.setFontResourceId(this.counterText, stateViewModelResourcesManagerButtonFontId);
            this.submitText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.setFontResourceId(this.submitText, stateViewModelResourcesManagerButtonFontId);
            this.hintText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.setFontResourceId(this.hintText, stateViewModelResourcesManagerNumberFontId);
            this.errorText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.setFontResourceId(this.errorText, stateViewModelResourcesManagerButtonFontId);
            // Same value as animationView, so the error text and the animation are shown or hidden
            // together.
            this.errorText.setVisibility(stateViewModelVisibilityRes);
        }
    }

    /**
     * Reads the model at click time and skips the call when it is null. Clicks before
     * setStateViewModel, or after it is set to null, therefore do nothing, and a sourceId outside
     * 1 to 6 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        SocialPostCreationStateViewModel stateViewModel;
        switch(sourceId) {
            case 1: {
                stateViewModel = this.stateViewModel;
                if (stateViewModel != null) {
                    stateViewModel.close();
                }
                break;
            }
            case 2: {
                stateViewModel = this.stateViewModel;
                if (stateViewModel != null) {
                    stateViewModel.hideImage();
                }
                break;
            }
            // The attachment image (3) and the counter text (4) share the camera action.
            case 3:
            case 4: {
                stateViewModel = this.stateViewModel;
                if (stateViewModel != null) {
                    stateViewModel.takeImageFromCamera();
                }
                break;
            }
            // The animation view (5) and the error text (6) both call navigateToPostCreation.
            case 5:
            case 6: {
                stateViewModel = this.stateViewModel;
                if (stateViewModel != null) {
                    stateViewModel.navigateToPostCreation();
                }
                break;
            }
        }
    }

    // 0x1L: stateViewModel changed, 0x2L: all bindings invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
