/*
 * Describes the binding for the default season ranking header row. It holds an icon and two text
 * views as final fields, plus one bindable ranking state kept in a protected field for the
 * concrete subclass. A caller binds an already inflated view and then sets the ranking state,
 * which supplies styling only.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRankingSeasonDefaultHeaderBinding extends ViewDataBinding {

    public final ShapeableImageView icon;

    public final TextView nameText;

    public final TextView pointsText;

    protected RankingStateViewModel mRankingState;

    protected ItemRankingSeasonDefaultHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeableImageView icon, TextView nameText, TextView pointsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
        this.pointsText = pointsText;
    }

    public abstract void setRankingState(RankingStateViewModel rankingState);

    /**
     * Uses DataBindingUtil's default component, which is null unless the app registered one.
     */
    public static ItemRankingSeasonDefaultHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRankingSeasonDefaultHeaderBinding bind(View view, Object component) {
        // The cast requires the binding found for item_ranking_season_default_header to extend
        // this type.
        return (ItemRankingSeasonDefaultHeaderBinding) ViewDataBinding.bind(component, view, R.layout.item_ranking_season_default_header);
    }
}
