/*
 * Describes the binding for a ranking group-header row. It holds the layout's three text views as
 * final fields. It keeps the two bindable values, group header and ranking state, in protected
 * fields that the concrete subclass reads when it refreshes the views. Callers obtain an instance
 * through bind on an already inflated view, then call the two setters.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.ranking.RankingGroupHeaderPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

public abstract class ItemRankingGroupHeaderBinding extends ViewDataBinding {

    public final TextView detailText;

    public final TextView nameText;

    public final TextView pointsText;

    protected RankingGroupHeaderPresentationEntity mGroupHeader;

    protected RankingStateViewModel mRankingState;

    protected ItemRankingGroupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView detailText, TextView nameText, TextView pointsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = detailText;
        this.nameText = nameText;
        this.pointsText = pointsText;
    }

    public abstract void setGroupHeader(RankingGroupHeaderPresentationEntity groupHeader);

    public abstract void setRankingState(RankingStateViewModel rankingState);

    /**
     * Passes the default component registered with DataBindingUtil, which stays null unless the
     * app set one.
     */
    public static ItemRankingGroupHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRankingGroupHeaderBinding bind(View view, Object component) {
        // The cast holds only if the binding found for item_ranking_group_header extends this
        // type.
        return (ItemRankingGroupHeaderBinding) ViewDataBinding.bind(component, view, R.layout.item_ranking_group_header);
    }
}
