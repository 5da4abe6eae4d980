/*
 * Abstract binding for the team invitation screen. It holds the button, list, an included
 * search-form binding, the title and the top bar, plus a view model field for a subclass. The
 * constructor passes the component, root and local field count to ViewDataBinding, then stores
 * each view unchanged.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel;

public abstract class FragmentTeamInvitationBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton button;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An included layout's binding rather than a view, so its own bindings run separately from this
   * one's.
   */
  @NonNull
  public final ViewFormSearchBinding searchForm;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SQRTopBar topBar;

  /**
   * Kept for a subclass; nothing in this class sets or reads it.
   */
  protected TeamInvitationStateViewModel viewModel;

  protected FragmentTeamInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SQDButton button, RecyclerView recyclerView, ViewFormSearchBinding searchForm,
      TextView titleView, SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
    this.searchForm = searchForm;
    this.titleView = titleView;
    this.topBar = topBar;
  }
}
