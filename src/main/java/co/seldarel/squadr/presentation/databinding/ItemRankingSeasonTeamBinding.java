/*
 * Describes the binding for a team row of the season ranking. It holds a container, an icon, and
 * name, points and rank texts as final fields. The ranking state is the one bindable value, kept
 * in a protected field for the subclass. Callers bind an inflated view and set the state; no text
 * content comes through this binding.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRankingSeasonTeamBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ShapeableImageView icon;

    public final TextView nameText;

    public final TextView pointsText;

    public final TextView rankText;

    protected RankingStateViewModel mRankingState;

    protected ItemRankingSeasonTeamBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout container, ShapeableImageView icon, TextView nameText,
        TextView pointsText, TextView rankText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.nameText = nameText;
        this.pointsText = pointsText;
        this.rankText = rankText;
    }

    public abstract void setRankingState(RankingStateViewModel rankingState);

    /**
     * Uses DataBindingUtil's default component, which is null unless the app registered one.
     */
    public static ItemRankingSeasonTeamBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRankingSeasonTeamBinding bind(View view, Object component) {
        // The cast requires the binding found for item_ranking_season_team to extend this type.
        return (ItemRankingSeasonTeamBinding) ViewDataBinding.bind(component, view, R.layout.item_ranking_season_team);
    }
}
