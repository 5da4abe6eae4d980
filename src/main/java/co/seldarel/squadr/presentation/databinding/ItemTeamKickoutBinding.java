/*
 * Declares the binding for the team kick-out row: a kick button, an avatar image, name and detail
 * text views, and two bindable variables, the user and the kick-out view state. Subclasses
 * implement setUser and setState. The static inflate methods inflate R.layout.item_team_kickout
 * and cast the result to this type.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTeamKickoutBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected co.seldarel.squadr.presentation.entities.user.UserPresentationEntity mUser;
    /**
     * Holds the kick-out view state. The row reads its resources manager for styling and passes it
     * the user on a kick-button click.
     */
    @Bindable
    protected co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel mViewState;
    // views
    @NonNull
    public final co.seldarel.squadr.presentation.custom.button.SQDButton kickButton;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView detailText;
    // methods
    public abstract void setUser(@Nullable co.seldarel.squadr.presentation.entities.user.UserPresentationEntity User);
    /**
     * Declared under the name setState, but the subclass's setVariable reaches it through the
     * viewModel variable id.
     */
    public abstract void setState(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel State);
    // constructor
    protected ItemTeamKickoutBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull co.seldarel.squadr.presentation.custom.button.SQDButton kickButton
        , @NonNull com.google.android.material.imageview.ShapeableImageView avatarImage
        , @NonNull android.widget.TextView nameText
        , @NonNull android.widget.TextView detailText
    ) {
        // Stores the views that a subclass pulled out of its mapped bindings. The field count goes
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.kickButton = kickButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.detailText = detailText;
    }
    // Inflate
    @NonNull
    public static ItemTeamKickoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup $root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's app-wide default binding component.
    return inflate(inflater, $root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeamKickoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup $root, boolean attachToRoot, @Nullable Object bindingComponent){
            // inflateInternal inflates the layout and returns its binding. When attachToRoot is
            // true, the new row is added to $root.
            return (ItemTeamKickoutBinding) ViewDataBinding.inflateInternal(inflater, co.seldarel.squadr.presentation.R.layout.item_team_kickout, $root, attachToRoot, bindingComponent);
        }
}
