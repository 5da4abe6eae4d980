/*
 * Declares the binding for a quiz answer row that holds a MaterialRadioButton and a TextView. A
 * label string and a QuizStateViewModel are its variables, and the implementation provides their
 * setters. bind attaches the binding to an already inflated item_quiz view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizStateViewModel;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class ItemQuizBinding extends ViewDataBinding {
    public final MaterialRadioButton radioButton;
    public final TextView textView;
    /**
     * Written by the implementation's setters and read during its binding pass.
     */
    protected String mLabel;
    protected QuizStateViewModel mViewModel;
    protected ItemQuizBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialRadioButton radioButton, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.textView = textView;
    }
    public abstract void setLabel(String Label);
    public abstract void setViewModel(QuizStateViewModel ViewModel);

    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    public static ItemQuizBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated item_quiz layout; the result is cast to this type.
     */
    public static ItemQuizBinding bind(View view, Object component) {
        return (ItemQuizBinding)ViewDataBinding.bind(component, view, R.layout.item_quiz);
    }
}
