/*
 * Base type for an activity timer binding: it exposes an ImageView and a TextView named timerText
 * and keeps a ResourcesManager, whose abstract setter an implementing class must provide along
 * with its rebind logic.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ViewHomeActivityTimerBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final android.widget.TextView timerText;
    protected ResourcesManager mResources;

    protected ViewHomeActivityTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView timerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.timerText = timerText;
    }
    public abstract void setResources(ResourcesManager resources);
}
