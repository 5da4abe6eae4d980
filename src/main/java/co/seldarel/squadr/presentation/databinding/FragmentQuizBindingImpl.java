/*
 * Binds the quiz screen to a quiz entity, which supplies the image, question and remaining time,
 * and to a QuizStateViewModel, which supplies colors, fonts and the close action. Setters mark
 * bits in mDirtyFlags and request a rebind. executeBindings reapplies only the view groups whose
 * bits are set. One click listener on the title view calls close on the view model.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentQuizBindingImpl extends FragmentQuizBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 10 hold views that have an id but no bound expression; the private
        // constructor casts them from exactly these indices.
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCloseCallback;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, covering indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.actionButton.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        mCloseCallback = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, included in both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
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
        if (BR.entity == variableId) {
            setEntity((co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizPresentationEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizStateViewModel) variable);
        }
        else {
            // Returns false for ids other than entity and viewModel.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizPresentationEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 0x1 marks the entity as changed. For example, flags of 0x1 give 0x1 & 0x5 = 1, so
            // texts and the image are refreshed, while 0x1 & 0x6 = 0, so styling is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as changed and drives only the 0x6 styling block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes made during binding are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizPresentationEntity entity = mEntity;
        java.lang.String entityQuestion = null;
        java.lang.String entityRemainingTime = null;
        int viewModelResourcesTextDarkColor = 0;
        java.lang.String entityImage = null;
        int viewModelResourcesPrimaryColor = 0;
        co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizStateViewModel viewModel = mViewModel;
        int viewModelResourcesDefaultTextLightColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResources = null;
        int viewModelResourcesSubtitleFontId = 0;
        int viewModelResourcesButtonFontId = 0;
        int viewModelResourcesMediumFontId = 0;

        // A null entity leaves the image URL and both texts null, and these are applied as such.
        if ((dirtyFlags & 0x5L) != 0) {



                if (entity != null) {
                    // read entity.image
                    entityImage = entity.getImage();


                    // read entity.question
                    entityQuestion = entity.getQuestion();
                    // read entity.remainingTime
                    entityRemainingTime = entity.getRemainingTime();
                }
        }
        // A null view model or ResourcesManager leaves every color and font id at 0, and those
        // zeros are still applied.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resources
                    viewModelResources = viewModel.getResourcesManager();
                }


                if (viewModelResources != null) {
                    // read viewModel.resources.default.text.light.color
                    viewModelResourcesDefaultTextLightColor = viewModelResources.getDefaultTextLightColor();
                    // read viewModel.resources.text.dark.color
                    viewModelResourcesTextDarkColor = viewModelResources.getTextDarkColor();
                    // read viewModel.resources.primary.color
                    viewModelResourcesPrimaryColor = viewModelResources.getPrimaryColor();
                    // read viewModel.resources.subtitle.font.id
                    viewModelResourcesSubtitleFontId = viewModelResources.getSubtitleFontId();
                    // read viewModel.resources.button.font.id
                    viewModelResourcesButtonFontId = viewModelResources.getButtonFontId();
                    // read viewModel.resources.medium.font.id
                    viewModelResourcesMediumFontId = viewModelResources.getMediumFontId();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The button theme and the title listener are constant, so they are applied only on a
            // full refresh.
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.actionButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
            this.titleView.setOnClickListener(mCloseCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.imageView, entityImage, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, entityQuestion);
            // The detail view shows the entity's remaining time as an already formatted string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, entityRemainingTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The root background and the title text color both use the light text color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesDefaultTextLightColor));
            this.titleView.setTextColor(viewModelResourcesDefaultTextLightColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleView, viewModelResourcesButtonFontId);
            this.subtitleView.setTextColor(viewModelResourcesTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.subtitleView, viewModelResourcesSubtitleFontId);
            this.detailView.setTextColor(viewModelResourcesTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.detailView, viewModelResourcesMediumFontId);
            // The footer is only styled here; no text is set for it in this binding.
            this.footerView.setTextColor(viewModelResourcesTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.footerView, viewModelResourcesMediumFontId);
            // setIndeterminateTintList exists only from API 21, so the progress tint is skipped on
            // older devices.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelResourcesPrimaryColor));
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizStateViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.close();
        }
    }
}
