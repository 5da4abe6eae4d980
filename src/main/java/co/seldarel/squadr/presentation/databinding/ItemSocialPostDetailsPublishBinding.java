/*
 * Declares the view references for the publish row of a social post's details: a background view
 * and an included form-register binding. A resources variable is held for subclasses to use, and
 * no setters or bind helpers are declared here.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSocialPostDetailsPublishBinding extends ViewDataBinding {

    protected ItemSocialPostDetailsPublishBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View backgroundView
        , co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding formRegister
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        // formRegister is the nested binding of an included layout, so its own views are reached
        // through it.
        this.formRegister = formRegister;
    }
    public final android.view.View backgroundView;
    public final co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding formRegister;
    /**
     * Has no setter in this class, so nothing here marks it dirty or triggers a rebind.
     */
    protected co.seldarel.squadr.presentation.utils.ResourcesManager resources;
}
