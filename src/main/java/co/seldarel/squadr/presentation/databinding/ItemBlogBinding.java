/*
 * Base binding for item_blog with ten view references and two variables, blog and resources, each
 * held in a protected field and read back through its getter. The setters are abstract, leaving
 * storage and rebinding to the concrete binding, while the static methods inflate item_blog or
 * attach to an existing view, using the default component when none is given.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;

/**
 * Binding for layout item_blog, with the variables blog and resources.
 */
public abstract class ItemBlogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.ImageView blogImage;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.ImageView secondIconImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView secondLabelText;

    @NonNull
    public final android.widget.TextView contributorText;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.widget.TextView descriptionText;

    /**
     * Both variables start null because the constructor assigns only views; getBlog and
     * getResources return null until the matching setter runs.
     */
    @Bindable
    protected co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity mBlog;

    @Bindable
    protected co.seldarel.squadr.presentation.utils.ResourcesManager mResources;

    /**
     * The ten views follow the base arguments in the order declared above; six are TextView and
     * three ImageView, so swapping two of the same type still compiles and silently mislabels
     * them.
     */
    protected ItemBlogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, android.widget.ImageView blogImage, android.widget.ImageView iconImage, android.widget.ImageView secondIconImage, android.widget.TextView titleText, android.widget.TextView dateText, android.widget.TextView secondLabelText, android.widget.TextView contributorText, android.widget.TextView labelText, android.widget.TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.blogImage = blogImage;
        this.iconImage = iconImage;
        this.secondIconImage = secondIconImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.secondLabelText = secondLabelText;
        this.contributorText = contributorText;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
    }

    /**
     * Abstract; the concrete class decides when the new blog entity is applied to the views.
     */
    public abstract void setBlog(@Nullable co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity blog);

    @Nullable
    public co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity getBlog() {
        return mBlog;
    }

    /**
     * getResources here returns the bound ResourcesManager variable, not Android's Resources
     * object.
     */
    public abstract void setResources(@Nullable co.seldarel.squadr.presentation.utils.ResourcesManager resources);

    @Nullable
    public co.seldarel.squadr.presentation.utils.ResourcesManager getResources() {
        return mResources;
    }

    @NonNull
    public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root with attachToRoot false gives the item layout params from that parent
        // without adding it.
        return ViewDataBinding.<ItemBlogBinding>inflateInternal(inflater, R.layout.item_blog, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation: the layout_ attributes on the item's root are not resolved against
        // any parent, so its size settings can be lost until it is added with new params.
        return ViewDataBinding.<ItemBlogBinding>inflateInternal(inflater, R.layout.item_blog, null, false, component);
    }

    @NonNull
    public static ItemBlogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBlogBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_blog; the cast relies on the base bind producing this
        // class for that layout id.
        return (ItemBlogBinding)bind(component, view, R.layout.item_blog);
    }
}
