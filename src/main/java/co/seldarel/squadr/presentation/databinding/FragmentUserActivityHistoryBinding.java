/*
 * Declares the activity history layout's list, top bar and view-model field for a concrete binding
 * to fill. The constructor stores the views it receives. The bind methods attach a binding to a
 * view already inflated from fragment_user_activity_history. Subclasses supply setStateViewModel.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel;

public abstract class FragmentUserActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final SQRTopBar topBar;

  /**
   * Null until the subclass setter runs; the getter returns whatever is stored.
   */
  protected UserActivityHistoryStateViewModel stateViewModel;

  protected FragmentUserActivityHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView activityList, SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityList = activityList;
    this.topBar = topBar;
  }

  public abstract void setStateViewModel(@Nullable UserActivityHistoryStateViewModel stateViewModel);

  @Nullable
  public UserActivityHistoryStateViewModel getStateViewModel() {
    return stateViewModel;
  }

  /**
   * Uses the default binding component set on DataBindingUtil.
   */
  public static FragmentUserActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserActivityHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up by the fragment_user_activity_history layout id; the cast assumes the view came
    // from that layout.
    return (FragmentUserActivityHistoryBinding)bind(component, view, R.layout.fragment_user_activity_history);
  }
}
