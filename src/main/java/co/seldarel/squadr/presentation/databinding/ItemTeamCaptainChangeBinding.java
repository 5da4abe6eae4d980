/*
 * Abstract binding for the item_team_captain_change row. It exposes an avatar, a radio button and
 * name and detail text views, and holds user and view-model variables that a subclass applies.
 * Unlike the bind-based item bindings, it offers inflate: it inflates the layout through
 * ViewDataBinding.inflateInternal, and attachToRoot decides whether the new view is added to root.
 * The shorter overload falls back to the default binding component.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.team.ITeamManagementStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class ItemTeamCaptainChangeBinding extends ViewDataBinding {

    protected UserPresentationEntity mUser;
    protected ITeamManagementStateViewModel mViewModel;
        public final ShapeableImageView avatar;
        public final MaterialRadioButton radioButton;
        public final TextView nameView;
        public final TextView detailView;
    protected ItemTeamCaptainChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView avatar, MaterialRadioButton radioButton, TextView nameView, TextView detailView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.radioButton = radioButton;
        this.nameView = nameView;
        this.detailView = detailView;
    }

    public abstract void setUser(UserPresentationEntity User);
    public abstract void setViewModel(ITeamManagementStateViewModel ViewModel);

    public static ItemTeamCaptainChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamCaptainChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the binding looked up for item_team_captain_change is a subclass
        // of this type.
        return (ItemTeamCaptainChangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_team_captain_change, root, attachToRoot, component);
    }
}
