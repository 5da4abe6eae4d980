/*
 * Base type for the chip layout binding: it exposes the chip's TextView and keeps the last text
 * value in mText, which getText returns and subclasses must store in setText.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewChipBinding extends ViewDataBinding {
    public final android.widget.TextView chipText;
    protected String mText;

    protected ViewChipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView chipText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipText = chipText;
    }
    public abstract void setText(String text);
    public String getText() {
        return mText;
    }
}
