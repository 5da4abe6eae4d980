/*
 * Declares the binding for a team member row. It holds seven views (action button, container,
 * badge and avatar images, and three text views) and three bindable variables: the resources
 * manager, a selected flag and the user. Subclasses implement the three setters. The static
 * methods either inflate R.layout.item_team_member or bind a view already inflated from it,
 * defaulting to DataBindingUtil's default component.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTeamMemberBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected co.seldarel.squadr.presentation.utils.ResourcesManager mResources;
    /**
     * A nullable Boolean; the subclass unboxes null as false, which hides the action button.
     */
    @Bindable
    protected Boolean mSelected;
    /**
     * Supplies the avatar, boost count, points, captain and boostable values shown in the row.
     */
    @Bindable
    protected co.seldarel.squadr.presentation.entities.user.UserPresentationEntity mUser;
    // views
    @NonNull
    public final co.seldarel.squadr.presentation.custom.button.SQDButton actionButton;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView roleText;
    @NonNull
    public final android.widget.TextView statusText;
    // methods
    public abstract void setResources(@Nullable co.seldarel.squadr.presentation.utils.ResourcesManager Resources);
    /**
     * Controls only the action button's visibility in the subclass.
     */
    public abstract void setSelected(@Nullable Boolean Selected);
    public abstract void setUser(@Nullable co.seldarel.squadr.presentation.entities.user.UserPresentationEntity User);
    // constructor
    protected ItemTeamMemberBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull co.seldarel.squadr.presentation.custom.button.SQDButton actionButton
        , @NonNull android.widget.FrameLayout container
        , @NonNull android.widget.ImageView badgeImage
        , @NonNull com.google.android.material.imageview.ShapeableImageView avatarImage
        , @NonNull android.widget.TextView nameText
        , @NonNull android.widget.TextView roleText
        , @NonNull android.widget.TextView statusText
    ) {
        // Stores the views a subclass mapped from the layout. The field count goes straight to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.badgeImage = badgeImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.roleText = roleText;
        this.statusText = statusText;
    }
    // Inflate
    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup $root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when none is given.
    return inflate(inflater, $root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup $root, boolean attachToRoot, @Nullable Object bindingComponent){
            // inflateInternal inflates item_team_member and returns its binding, adding the row to
            // $root only when attachToRoot is true.
            return (ItemTeamMemberBinding) ViewDataBinding.inflateInternal(inflater, co.seldarel.squadr.presentation.R.layout.item_team_member, $root, attachToRoot, bindingComponent);
        }
    public static ItemTeamMemberBinding bind(@NonNull android.view.View view) {
    // Unlike inflate, bind wraps a view that already exists instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamMemberBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The binding that ViewDataBinding.bind returns for the item_team_member layout id is cast
        // to this type.
        return (ItemTeamMemberBinding) ViewDataBinding.bind(bindingComponent, view, co.seldarel.squadr.presentation.R.layout.item_team_member);
    }
}
