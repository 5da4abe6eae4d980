/*
 * Base type for a registration field binding that holds an icon, an editable text view, a hint, a
 * Boolean switch and a ResourcesManager. Its abstract setters are left to the implementing class,
 * which pairs each stored value with its own dirty bit and rebind step.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ViewFormRegisterBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final android.widget.EditText editText;
    protected String mHint;
    protected Boolean mMultiLine;
    protected ResourcesManager mResources;

    protected ViewFormRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.EditText editText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.editText = editText;
    }
    public abstract void setHint(String hint);
    public abstract void setMultiLine(Boolean multiLine);
    public abstract void setResources(ResourcesManager resources);
}
