/*
 * Base type for a form field binding that holds an icon and an editable text view. It also holds
 * three layout variables: the hint, a Boolean multi-line switch and a ResourcesManager for colors,
 * shape and font. The setters are abstract, so the implementing class pairs each stored value with
 * its own dirty bit.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ViewFormMultiLineBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final android.widget.EditText editText;
    protected String mHint;
    protected Boolean mMultiLine;
    protected ResourcesManager mResources;

    protected ViewFormMultiLineBinding(Object _bindingComponent, View _root, int _localFieldCount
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
