/*
 * Abstract binding for the item_team_invitation row. It exposes an action button, an avatar and
 * name and detail text views, and holds an invitation and a view model for a subclass to apply.
 * The inflate overloads inflate that layout through ViewDataBinding.inflateInternal, with
 * attachToRoot deciding whether the view is added to root. The shorter overload uses the default
 * binding component.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.domain.entities.team.TeamInvitationUser;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemTeamInvitationBinding extends ViewDataBinding {

    /**
     * The invitation variable is typed with the domain-layer TeamInvitationUser rather than a
     * presentation entity.
     */
    protected TeamInvitationUser mInvitation;
    protected TeamInvitationStateViewModel mViewModel;
        public final SQDButton actionButton;
        public final ShapeableImageView avatar;
        public final TextView nameView;
        public final TextView detailView;
    protected ItemTeamInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, SQDButton actionButton, ShapeableImageView avatar, TextView nameView, TextView detailView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatar = avatar;
        this.nameView = nameView;
        this.detailView = detailView;
    }

    public abstract void setInvitation(TeamInvitationUser Invitation);
    public abstract void setViewModel(TeamInvitationStateViewModel ViewModel);

    public static ItemTeamInvitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamInvitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the binding looked up for item_team_invitation is a subclass of
        // this type.
        return (ItemTeamInvitationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_team_invitation, root, attachToRoot, component);
    }
}
