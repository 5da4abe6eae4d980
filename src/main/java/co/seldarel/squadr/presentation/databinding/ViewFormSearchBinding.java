/*
 * Base type for a search field binding: it exposes the EditText and the search icon and holds a
 * ResourcesManager and a hint, whose abstract setters an implementing class pairs with its own
 * dirty bits.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ViewFormSearchBinding extends ViewDataBinding {
    public final android.widget.EditText editText;
    public final android.widget.ImageView imageView;
    protected ResourcesManager mResources;
    protected String mHint;

    protected ViewFormSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , android.widget.ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
    }
    public abstract void setResources(ResourcesManager resources);
    public abstract void setHint(String hint);
}
