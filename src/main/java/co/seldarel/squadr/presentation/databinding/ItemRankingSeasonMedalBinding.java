/*
 * Describes the binding for one medal row of the season ranking. It holds five views as final
 * fields, including a container and a divider. It keeps three bindable values in protected fields
 * for the subclass: a medal entity, a label string and the ranking state. Callers bind an inflated
 * view, then set any of the three values.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.ranking.RankingMedalPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRankingSeasonMedalBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final View divider;

    public final ShapeableImageView icon;

    public final TextView titleText;

    public final TextView valueText;

    protected RankingMedalPresentationEntity mMedal;

    /**
     * The concrete subclass shows this string, unchanged, as the value text.
     */
    protected String mLabel;

    protected RankingStateViewModel mRankingState;

    protected ItemRankingSeasonMedalBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout container, View divider, ShapeableImageView icon,
        TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setMedal(RankingMedalPresentationEntity medal);

    public abstract void setLabel(String label);

    public abstract void setRankingState(RankingStateViewModel rankingState);

    /**
     * Uses DataBindingUtil's default component, which is null unless the app registered one.
     */
    public static ItemRankingSeasonMedalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRankingSeasonMedalBinding bind(View view, Object component) {
        // The cast requires the binding found for item_ranking_season_medal to extend this type.
        return (ItemRankingSeasonMedalBinding) ViewDataBinding.bind(component, view, R.layout.item_ranking_season_medal);
    }
}
