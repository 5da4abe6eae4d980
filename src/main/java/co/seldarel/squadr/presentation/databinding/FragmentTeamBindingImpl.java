/*
 * Binds the team layout to three inputs. loading picks an integer resource for the top bar's back
 * control. team fills the image and four text views. viewModel supplies colors, fonts and the
 * image shape through its ResourcesManager, and also receives clicks. Each setter sets one bit
 * (0x1 loading, 0x2 team, 0x4 viewModel) and requests a rebind, and invalidateAll sets 0x8.
 * executeBindings takes the bits under the lock and runs only the blocks whose mask matches, so a
 * new team does not restyle the views and a new model does not reload the text. Four click
 * listeners, each tagged with an id from 1 to 4, route through _internalCallbackOnClick to the
 * view model.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentTeamBindingImpl extends FragmentTeamBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The NestedScrollView (slot 16) and the RecyclerView (slot 17) are found by id and have
        // no bound values, so their tags are not cleared below.
        sViewsWithIds.put(R.id.V1, 16);
        sViewsWithIds.put(R.id.N1, 17);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views that the base class does not expose: a text view in slot 15 that gets the
     * secondary text color, and a clickable ImageView in slot 2.
     */
    private final android.widget.TextView mboundView15;
    private final android.widget.ImageView mboundView2;
    /**
     * Each listener carries a source id from 1 to 4, and a click reaches _internalCallbackOnClick
     * with that id.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public FragmentTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: for example,
        // primaryButton comes from slot 10 and topBar from slot 1.
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[10]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        // Clears the tags mapBindings matched on for every tagged view; slots 16 and 17 were found
        // by id and are skipped.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.divider.setTag(null);
        this.teamImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.infoText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        mCallback2 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 2);
        mCallback3 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 3);
        mCallback4 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone gives a full pass, since every mask executeBindings tests (0xc, 0x9,
                // 0xa and 0x8) contains it.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Routes by BR id to the matching setter; unknown ids return false, and a value of the
            // wrong type fails the cast.
            if (BR.m == variableId) {
                setLoading((java.lang.Boolean) variable);
            }
            else if (BR.K == variableId) {
                setTeam((co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity) variable);
            }
            else if (BR.Y == variableId) {
                setViewModel((co.seldarel.squadr.presentation.viewmodelstate.team.TeamStateViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is set, so the pass that sees the bit reads it; the bit
     * reaches only the back-control block (mask 0x9), and notifyPropertyChanged(BR.m) tells this
     * binding's observers about the change.
     */
    @Override
    public void setLoading(java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reruns only the image and text block (mask 0xa); styling and listeners are left as
     * they are.
     */
    @Override
    public void setTeam(co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity Team) {
        this.team = Team;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.K);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reruns only the styling block (mask 0xc); listeners are not attached again because
     * they read this field when clicked.
     */
    @Override
    public void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.team.TeamStateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock the setters use, so a setter that lands
            // during this pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults when an input is null: false for loading, null for the strings and the shape,
        // and 0 for colors and fonts; a 0 color becomes a fully transparent ColorDrawable.
        boolean loading = false;
        java.lang.String teamRank = null;
        int integerBackInteger = 0;
        java.lang.String teamImageUrl = null;
        co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity team = this.team;
        int viewModelResourcesManagerSecondaryTextColor = 0;
        int viewModelResourcesManagerBodyFont = 0;
        int viewModelResourcesManagerCaptionFont = 0;
        int viewModelResourcesManagerTextColor = 0;
        co.seldarel.squadr.presentation.viewmodelstate.team.TeamStateViewModel viewModel = this.viewModel;
        java.lang.String teamName = null;
        int viewModelResourcesManagerTitleFont = 0;
        java.lang.String teamGamesPlayed = null;
        java.lang.String teamMembersCount = null;
        int viewModelResourcesManagerDividerColor = 0;
        int viewModelResourcesManagerSurfaceColor = 0;
        co.seldarel.squadr.common.entities.SQDShape viewModelResourcesManagerImageShape = null;
        int viewModelResourcesManagerBackgroundColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        // 0xc means viewModel (0x4) or a full invalidation (0x8). Example: setTeam alone gives
        // 0x2, and 0x2 & 0xc = 0, so no resources are read.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }

                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.bodyFont
                    viewModelResourcesManagerBodyFont = viewModelResourcesManager.getBodyFont();
                    // read viewModel.resourcesManager.backgroundColor
                    viewModelResourcesManagerBackgroundColor = viewModelResourcesManager.getBackgroundColor();
                    // read viewModel.resourcesManager.captionFont
                    viewModelResourcesManagerCaptionFont = viewModelResourcesManager.getCaptionFont();
                    // read viewModel.resourcesManager.titleFont
                    viewModelResourcesManagerTitleFont = viewModelResourcesManager.getTitleFont();
                    // read viewModel.resourcesManager.textColor
                    viewModelResourcesManagerTextColor = viewModelResourcesManager.getTextColor();
                    // read viewModel.resourcesManager.secondaryTextColor
                    viewModelResourcesManagerSecondaryTextColor = viewModelResourcesManager.getSecondaryTextColor();
                    // read viewModel.resourcesManager.dividerColor
                    viewModelResourcesManagerDividerColor = viewModelResourcesManager.getDividerColor();
                    // read viewModel.resourcesManager.surfaceColor
                    viewModelResourcesManagerSurfaceColor = viewModelResourcesManager.getSurfaceColor();
                    // read viewModel.resourcesManager.imageShape
                    viewModelResourcesManagerImageShape = viewModelResourcesManager.getImageShape();
                }
        }
        // 0x9 means loading (0x1) or a full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                // read loading
                loading = androidx.databinding.ViewDataBinding.safeUnbox(this.loading);
            if((dirtyFlags & 0x9L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read loading ? R.integer.b : R.integer.a
                integerBackInteger = ((loading) ? (this.topBar.getResources().getInteger(R.integer.b)) : (this.topBar.getResources().getInteger(R.integer.a)));
        }
        // 0xa means team (0x2) or a full invalidation; with team null every string stays null and
        // is still applied below.
        if ((dirtyFlags & 0xaL) != 0) {

                if (team != null) {
                    // read team.rank
                    teamRank = team.getRank();
                    // read team.name
                    teamName = team.getName();
                    // read team.totalPoints
                    teamGamesPlayed = team.getTotalPoints();
                    // read team.imageURL
                    teamImageUrl = team.getImageURL();
                    // read team.membersCountFormat
                    teamMembersCount = team.getMembersCountFormat();
                }
        }
        // Only a full invalidation reaches this block, so listeners, button themes and start icons
        // are set once after construction or invalidateAll, not on each setter call.
        if ((dirtyFlags & 0x8L) != 0) {

            // Example: a tap on primaryButton goes to mCallback4, whose id 4 makes
            // _internalCallbackOnClick call openTeamRanking.
            this.primaryButton.setOnClickListener(mCallback4);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.primaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.SMALL_OUTLINE);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setStartIcon(this.primaryButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.primaryButton.getContext(), R.drawable.f));
            this.secondaryButton.setOnClickListener(mCallback3);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.secondaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.SMALL_OUTLINE);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setStartIcon(this.secondaryButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondaryButton.getContext(), R.drawable.f));
            this.teamImage.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The header and the top bar get the background color; the content, actions and root
            // layouts get the surface color; the divider gets the divider color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerSurfaceColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionsLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerSurfaceColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerDividerColor));
            // With no ResourcesManager, the shape passed here is null.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.teamImage, viewModelResourcesManagerImageShape);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerSurfaceColor));
            this.mboundView15.setTextColor(viewModelResourcesManagerSecondaryTextColor);
            // Fonts by view: the title font for nameText and infoText, the caption font for
            // countText, and the body font for the rest; mboundView15 is the only view that gets
            // the secondary text color.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mboundView15, viewModelResourcesManagerBodyFont);
            this.nameText.setTextColor(viewModelResourcesManagerTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.nameText, viewModelResourcesManagerTitleFont);
            this.subtitleText.setTextColor(viewModelResourcesManagerTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.subtitleText, viewModelResourcesManagerBodyFont);
            this.infoText.setTextColor(viewModelResourcesManagerTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.infoText, viewModelResourcesManagerTitleFont);
            this.statusText.setTextColor(viewModelResourcesManagerTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.statusText, viewModelResourcesManagerBodyFont);
            this.countText.setTextColor(viewModelResourcesManagerTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.countText, viewModelResourcesManagerCaptionFont);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerBackgroundColor));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The URL is passed together with the R.drawable.R drawable; when team is null, the
            // URL passed is null.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.teamImage, teamImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.teamImage.getContext(), R.drawable.R), null, null);
            // Field-to-view pairs: membersCountFormat goes to subtitleText, name to infoText,
            // totalPoints to statusText, and rank to countText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, teamMembersCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, teamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, teamGamesPlayed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, teamRank);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The value read from R.integer.a or R.integer.b above is handed to the top bar.
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setBackVisibility(this.topBar, integerBackInteger);
        }
    }
    /**
     * Reached through the four listeners created in the constructor, with the source id each was
     * given.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.seldarel.squadr.presentation.viewmodelstate.team.TeamStateViewModel viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // Source ids match the views wired in the 0x8 block: 1 is the ImageView in slot 2, 2 is
        // teamImage, 3 is secondaryButton and 4 is primaryButton.
        switch(sourceId) {
            case 1: {
                // The field is read at click time, so a model set after the last pass still
                // receives clicks; when it is null, the click is ignored.
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTeamSummary();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTeamImageFullScreen();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTeamHome();
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTeamRanking();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): team
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): loading ? R.integer.b : R.integer.a
        flag 5 (0x20L): loading ? R.integer.b : R.integer.a
    flag mapping end*/
}
