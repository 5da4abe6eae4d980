/*
 * Binds the quiz-answer screen's views to an ActivityQuizAnswerPresentationEntity, which supplies
 * the image and texts, and to a QuizAnswerStateViewModel, whose ResourcesManager supplies the
 * colors and fonts. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes the flags and reapplies only the view groups tied to the set bits, so
 * a change to the answer entity does not restyle the screen. It also drives the included timer
 * binding. Taps on three views go through _internalCallbackOnClick, which reads the current view
 * model and answer to close the screen or open the answer URL.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentQuizAnswerBindingImpl extends FragmentQuizAnswerBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    /**
     * Says which layout is included in which parent slot; mapBindings uses it to create the nested
     * timer binding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no bound expression, so they
     * still land in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching the array size passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The timer layout is included inside slot 3, the content ConstraintLayout, and its
        // binding is stored at slot 10.
        sIncludes.setIncludes(3, 
            new String[] {"view_home_activity_timer"},
            new int[] {10},
            new int[] {R.layout.view_home_activity_timer});
        // app_bar goes to slot 11 and scroll_view to slot 12, which are the indices the private
        // constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mActionButtonCallback;
    @Nullable
    private final android.view.View.OnClickListener mAnswerViewCallback;
    @Nullable
    private final android.view.View.OnClickListener mQuestionViewCallback;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflation entry point: mapBindings walks the root view and fills a 13-element array that the
     * private constructor then unpacks.
     */
    public FragmentQuizAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentQuizAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the single field, id 0, is the included
        // timer binding, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (co.seldarel.squadr.presentation.databinding.ViewHomeActivityTimerBinding) bindings[10]
            );
        // Clears the tag that mapBindings used to locate each bound view, so that tag does not
        // stay on the live view.
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.questionView.setTag(null);
        this.answerView.setTag(null);
        this.explanationView.setTag(null);
        this.footerView.setTag(null);
        // Registers the included binding as a child, so its changes are reported to onFieldChange
        // and it shares this binding's lifecycle handling.
        setContainedBinding(this.timerBinding);
        setRootTag(root);
        // listeners
        mActionButtonCallback = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 3);
        mAnswerViewCallback = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        mQuestionViewCallback = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners are built, because the first executeBindings attaches them
        // under the 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; the masks 0xa and 0xc in executeBindings include
                // it, so every block runs. For example, 0x8 & 0xa = 0x8, which is non-zero.
                mDirtyFlags = 0x8L;
        }
        // The timer binding keeps its own flags, so it has to be invalidated separately for a full
        // refresh to reach it.
        timerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included timer binding counts as pending for this screen too.
        if (timerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id leaves variableSet false, so the caller learns that this layout
        // has no such variable.
        if (BR.activityAnswer == variableId) {
            setActivityAnswer((co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizAnswerPresentationEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setStateViewModel((co.seldarel.squadr.presentation.viewmodelstate.home.quiz.answer.QuizAnswerStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityAnswer(@Nullable co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizAnswerPresentationEntity ActivityAnswer) {
        // 0x2 marks the answer entity as changed. Only the blocks masked with 0xa read it; for
        // example, a flags value of 0x2 gives 0x2 & 0xc = 0, so colors and fonts are not
        // reapplied.
        this.mActivityAnswer = ActivityAnswer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activityAnswer);
        super.requestRebind();
    }
    @Override
    public void setStateViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.home.quiz.answer.QuizAnswerStateViewModel StateViewModel) {
        // 0x4 marks the view model as changed. It feeds the 0xc blocks, which read colors and font
        // ids from its ResourcesManager.
        this.mStateViewModel = StateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the timer binding; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onTimerBindingChanged((co.seldarel.squadr.presentation.databinding.ViewHomeActivityTimerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTimerBindingChanged(co.seldarel.squadr.presentation.databinding.ViewHomeActivityTimerBinding TimerBinding, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the timer binding sets bit 0x1. Returning true tells
            // the base class that a rebind is needed.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that LiveData-style observers inside the timer binding follow the same
        // lifecycle.
        timerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizAnswerPresentationEntity activityAnswer = mActivityAnswer;
        int activityAnswerUrlAnswerNullViewVISIBLEViewGONE = 0;
        java.lang.String activityAnswerMarquee = null;
        java.lang.String activityAnswerQuestion = null;
        java.lang.String activityAnswerUrlAnswer = null;
        co.seldarel.squadr.presentation.viewmodelstate.home.quiz.answer.QuizAnswerStateViewModel stateViewModel = mStateViewModel;
        java.lang.String activityAnswerAnswer = null;
        int resourcesDefaultSurfaceColor = 0;
        int resourcesDefaultTextLightColor = 0;
        java.lang.String activityAnswerImage = null;
        co.seldarel.squadr.presentation.utils.ResourcesManager resources = null;
        int resourcesTextDarkColor = 0;
        int resourcesIconFontId = 0;
        int resourcesHeadlineFontId = 0;
        int resourcesOverlineFontId = 0;
        int resourcesSmallFontId = 0;
        int resourcesButtonFontId = 0;

        // Runs when the answer entity changed (0x2) or on a full refresh (0x8). A null entity
        // leaves every string null, and the question view is then hidden.
        if ((dirtyFlags & 0xaL) != 0) {



                if (activityAnswer != null) {
                    // read activityAnswer.marquee
                    activityAnswerMarquee = activityAnswer.getMarquee();
                    // read activityAnswer.urlAnswer
                    activityAnswerUrlAnswer = activityAnswer.getUrlAnswer();
                    // read activityAnswer.question
                    activityAnswerQuestion = activityAnswer.getQuestion();
                    // read activityAnswer.answer
                    activityAnswerAnswer = activityAnswer.getAnswer();
                    // read activityAnswer.image
                    activityAnswerImage = activityAnswer.getImage();
                }


                // read activityAnswer.urlAnswer != null
                boolean activityAnswerUrlAnswerNull = (activityAnswerUrlAnswer) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(activityAnswerUrlAnswerNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read activityAnswer.urlAnswer != null ? View.VISIBLE : View.GONE
                activityAnswerUrlAnswerNullViewVISIBLEViewGONE = ((activityAnswerUrlAnswerNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for a view model change (0x4) or a full refresh. If the view model or its
        // ResourcesManager is null, every color and font id stays 0 and is still applied below, so
        // colors become transparent.
        if ((dirtyFlags & 0xcL) != 0) {



                if (stateViewModel != null) {
                    // read stateViewModel.resources
                    resources = stateViewModel.getResourcesManager();
                }


                if (resources != null) {
                    // read stateViewModel.resources.default.surface.color
                    resourcesDefaultSurfaceColor = resources.getDefaultSurfaceColor();
                    // read stateViewModel.resources.default.text.light.color
                    resourcesDefaultTextLightColor = resources.getDefaultTextLightColor();
                    // read stateViewModel.resources.text.dark.color
                    resourcesTextDarkColor = resources.getTextDarkColor();
                    // read stateViewModel.resources.icon.font.id
                    resourcesIconFontId = resources.getIconFontId();
                    // read stateViewModel.resources.headline.font.id
                    resourcesHeadlineFontId = resources.getHeadlineFontId();
                    // read stateViewModel.resources.overline.font.id
                    resourcesOverlineFontId = resources.getOverlineFontId();
                    // read stateViewModel.resources.small.font.id
                    resourcesSmallFontId = resources.getSmallFontId();
                    // read stateViewModel.resources.button.font.id
                    resourcesButtonFontId = resources.getButtonFontId();
                }
        }
        // Listeners and the button theme depend on no variable, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mActionButtonCallback);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.actionButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM_OUTLINE);
            this.questionView.setOnClickListener(mQuestionViewCallback);
            this.answerView.setOnClickListener(mAnswerViewCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The same colors are deliberately spread across roles: the root gets the light text
            // color as its background, and the divider gets the surface color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(resourcesDefaultSurfaceColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(resourcesDefaultTextLightColor));
            this.titleView.setTextColor(resourcesTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleView, resourcesButtonFontId);
            this.questionView.setTextColor(resourcesTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.questionView, resourcesOverlineFontId);
            this.answerView.setTextColor(resourcesDefaultTextLightColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.answerView, resourcesSmallFontId);
            this.explanationView.setTextColor(resourcesTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.explanationView, resourcesHeadlineFontId);
            this.footerView.setTextColor(resourcesTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.footerView, resourcesIconFontId);
            // Hands the same ResourcesManager, which may be null, to the included timer view.
            this.timerBinding.setResources(resources);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The three null arguments leave the adapter's remaining options unset.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.image, activityAnswerImage, null, null, null);
            // Title shows the entity's answer, explanation shows its question, and footer shows
            // its marquee.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, activityAnswerAnswer);
            this.questionView.setVisibility(activityAnswerUrlAnswerNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanationView, activityAnswerQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, activityAnswerMarquee);
        }
        // Runs every time, so the timer binding applies any pending changes of its own even when
        // none of this binding's bits are set.
        executeBindingsOn(timerBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // activityAnswer != null
        boolean activityAnswerJavaLangObjectNull = false;
        // stateViewModel
        co.seldarel.squadr.presentation.viewmodelstate.home.quiz.answer.QuizAnswerStateViewModel stateViewModel = mStateViewModel;
        // activityAnswer.urlAnswer
        java.lang.String activityAnswerUrlAnswer = null;
        // activityAnswer
        co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizAnswerPresentationEntity activityAnswer = mActivityAnswer;



        switch(sourceId) {
            // Action button, source 3: closes through the view model, and does nothing if the view
            // model is null.
            case 3: {
                // stateViewModel != null
                boolean stateViewModelJavaLangObjectNull = false;
                // stateViewModel != null
                stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
                if (stateViewModelJavaLangObjectNull) {


                    stateViewModel.close();
                }
                break;
            }
            // Answer view, source 1: behaves exactly like the action button.
            case 1: {
                // stateViewModel != null
                boolean stateViewModelJavaLangObjectNull = false;
                // stateViewModel != null
                stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
                if (stateViewModelJavaLangObjectNull) {


                    stateViewModel.close();
                }
                break;
            }
            // Question view, source 2: opens the answer URL only when both the view model and the
            // answer are present. The URL itself may still be null.
            case 2: {
                // stateViewModel != null
                boolean stateViewModelJavaLangObjectNull = false;



                activityAnswerJavaLangObjectNull = (activityAnswer) != (null);
                stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
                if (stateViewModelJavaLangObjectNull) {




                    if (activityAnswerJavaLangObjectNull) {


                        // activityAnswer.urlAnswer
                        activityAnswerUrlAnswer = activityAnswer.getUrlAnswer();

                        stateViewModel.openAnswerUrl(activityAnswerUrlAnswer);
                    }
                }
                break;
            }
        }
    }
}
