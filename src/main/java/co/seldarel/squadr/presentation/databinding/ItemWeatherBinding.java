/*
 * Base type of the weather row binding. It holds an icon and two TextViews plus the title,
 * subtitle and resources manager that the subclass setters store before a rebind. Unlike the other
 * base types here, it offers no static bind helper.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ItemWeatherBinding extends ViewDataBinding {
    /**
     * This view receives no bound values; the subclass finds it by id and never writes to it.
     */
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * The last value stored by setTitle, or null; the subclass copies it into titleView unchanged.
     */
    protected String mTitle;

    protected ResourcesManager mResourcesManager;

    protected String mSubtitle;

    protected ItemWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setResourcesManager(@Nullable ResourcesManager resourcesManager);

    /**
     * All three setters are abstract; the subclass stores the value and schedules a rebind.
     */
    public abstract void setSubtitle(@Nullable String subtitle);
}
