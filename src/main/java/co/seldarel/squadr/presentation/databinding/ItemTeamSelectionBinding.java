/*
 * Declares the binding for a team selection card. It holds a card layout and a content layout, a
 * logo and a badge image, and name, detail and count text views, along with two bindable
 * variables, the team search entity and the search state. Subclasses implement setTeam and
 * setSearchState. The static methods inflate R.layout.item_team_selection or bind a view already
 * inflated from it, using DataBindingUtil's default component unless one is passed.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTeamSelectionBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity mTeam;
    /**
     * Typed by the ISearchStateViewModel interface, so any implementation of it can be bound to a
     * card.
     */
    @Bindable
    protected co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel mSearchState;
    // views
    @NonNull
    public final android.widget.LinearLayout cardLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView logoImage;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView countText;
    // methods
    public abstract void setTeam(@Nullable co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity Team);
    /**
     * Stores a new search state for the card; the subclass decides which views it refreshes.
     */
    public abstract void setSearchState(@Nullable co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel SearchState);
    // constructor
    protected ItemTeamSelectionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.LinearLayout cardLayout
        , @NonNull android.widget.LinearLayout contentLayout
        , @NonNull com.google.android.material.imageview.ShapeableImageView logoImage
        , @NonNull android.widget.ImageView badgeImage
        , @NonNull android.widget.TextView nameText
        , @NonNull android.widget.TextView detailText
        , @NonNull android.widget.TextView countText
    ) {
        // Stores the views a subclass mapped from the layout; the field count is passed to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.detailText = detailText;
        this.countText = countText;
    }
    // Inflate
    @NonNull
    public static ItemTeamSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup $root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, $root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeamSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup $root, boolean attachToRoot, @Nullable Object bindingComponent){
            // inflateInternal inflates item_team_selection and returns its binding; the new card
            // is added to $root only when attachToRoot is true.
            return (ItemTeamSelectionBinding) ViewDataBinding.inflateInternal(inflater, co.seldarel.squadr.presentation.R.layout.item_team_selection, $root, attachToRoot, bindingComponent);
        }
    public static ItemTeamSelectionBinding bind(@NonNull android.view.View view) {
    // Unlike inflate, bind wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamSelectionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The binding that ViewDataBinding.bind returns for the item_team_selection layout id is
        // cast to this type.
        return (ItemTeamSelectionBinding) ViewDataBinding.bind(bindingComponent, view, co.seldarel.squadr.presentation.R.layout.item_team_selection);
    }
}
