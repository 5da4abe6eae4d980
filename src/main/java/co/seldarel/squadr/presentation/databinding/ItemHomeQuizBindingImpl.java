/*
 * Binds a quiz card in the home list from two inputs. The quiz entity supplies the image,
 * description, points, remaining time and answered flag, and the home state's resources manager
 * supplies card shape, colors and fonts. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. The answered flag links the two inputs, so the time color
 * is recomputed when either one changes. Nothing inside the inputs is observed, so their contents
 * reach the views only through a setter or invalidateAll.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.seldarel.squadr.common.entities.SQDShape;
import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt;
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityHomeQuizPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel;

import com.google.android.material.card.MaterialCardView;

public class ItemHomeQuizBindingImpl extends ItemHomeQuizBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.K, 5);
        sViewsWithIds.put(R.id.p0, 6);
    }

    private final MaterialCardView mboundView0;
    // 0x1: quizEntity, 0x2: homeState, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ItemHomeQuizBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeQuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, which is why
        // onFieldChange returns false. The slot casts must follow the base constructor's parameter
        // order, because a mismatch either throws ClassCastException or binds the wrong view of
        // the same type.
        super(bindingComponent, root, 0
            , (Guideline) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field is overwritten with 0x4 rather than OR-ed. 0x4 falls inside both the 0x5 and
        // 0x6 masks, so the next pass runs every block.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than BR.D and BR.Y returns false, so the caller can tell the variable is
        // not part of this layout. A value of the wrong type for a matching id fails the cast.
        boolean variableSet = true;
        if (BR.D == variableId) {
            setQuizEntity((ActivityHomeQuizPresentationEntity) variable);
        }
        else if (BR.Y == variableId) {
            setHomeState((HomeStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuizEntity(ActivityHomeQuizPresentationEntity QuizEntity) {
        // The field is assigned before the bit is set, so the pass that requestRebind schedules
        // reads the new entity. Bit 0x1 makes the next pass refresh the quiz texts, the image, the
        // subtitle visibility and the time color, but it skips the styling block.
        this.mQuizEntity = QuizEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.D);
        super.requestRebind();
    }
    @Override
    public void setHomeState(HomeStateViewModel HomeState) {
        // Bit 0x2 matches the 0x6 mask, so the next pass restyles the card and texts and
        // recomputes the time color. It misses the 0x5 mask, so the quiz texts and image are left
        // as they were.
        this.mHomeState = HomeState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int homeStateResourcesManagerTextDarkColor = 0;
        String quizEntityPoints = null;
        int quizEntityIsAnsweredViewINVISIBLEViewVISIBLE = 0;
        int homeStateResourcesManagerSmallFontId = 0;
        int quizEntityIsAnsweredTextDarkColorDefaultTextDarkColor = 0;
        String quizEntityIsAnsweredPointsRemainingTime = null;
        SQDShape homeStateResourcesManagerShape = null;
        int homeStateResourcesManagerButtonFontId = 0;
        int homeStateResourcesManagerDefaultTextLightColor = 0;
        boolean quizEntityIsAnswered = false;
        String quizEntityRemainingTime = null;
        ActivityHomeQuizPresentationEntity quizEntity = mQuizEntity;
        String quizEntityImage = null;
        String quizEntityDescription = null;
        int homeStateResourcesManagerDefaultTextDarkColor = 0;
        HomeStateViewModel homeState = mHomeState;
        ResourcesManager homeStateResourcesManager = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0 && quizEntity != null) {
                // read quizEntity.points
                quizEntityPoints = quizEntity.getPoints();
                // read quizEntity.image
                quizEntityImage = quizEntity.getImage();
                // read quizEntity.description
                quizEntityDescription = quizEntity.getDescription();
            }

            if (quizEntity != null) {
                // read quizEntity.isAnswered
                quizEntityIsAnswered = quizEntity.isAnswered();
            }
            // Exactly one of 0x10 (answered) or 0x8 (not answered) is added whenever this branch
            // runs, so the 0x18 block below always runs too. That bit decides which dark color it
            // reads.
            if(quizEntityIsAnswered) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(quizEntityIsAnswered) {
                        dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                }
                // A null entity counts as not answered, so the subtitle is VISIBLE. An answered
                // quiz gives View.INVISIBLE.
                quizEntityIsAnsweredViewINVISIBLEViewVISIBLE = quizEntityIsAnswered ? View.INVISIBLE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (homeState != null) {
                    // read homeState.resourcesManager
                    homeStateResourcesManager = homeState.getResourcesManager();
                }

                if (homeStateResourcesManager != null) {
                    // read homeState.resourcesManager.shape
                    homeStateResourcesManagerShape = homeStateResourcesManager.getShape();
                    // read homeState.resourcesManager.defaultTextLightColor
                    homeStateResourcesManagerDefaultTextLightColor = homeStateResourcesManager.getDefaultTextLightColor();
                    // read homeState.resourcesManager.smallFontId
                    homeStateResourcesManagerSmallFontId = homeStateResourcesManager.getSmallFontId();
                    // read homeState.resourcesManager.buttonFontId
                    homeStateResourcesManagerButtonFontId = homeStateResourcesManager.getButtonFontId();
                    // read homeState.resourcesManager.textDarkColor
                    homeStateResourcesManagerTextDarkColor = homeStateResourcesManager.getTextDarkColor();
                    // read homeState.resourcesManager.defaultTextDarkColor
                    homeStateResourcesManagerDefaultTextDarkColor = homeStateResourcesManager.getDefaultTextDarkColor();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (quizEntity != null) {
                // read quizEntity.remainingTime
                quizEntityRemainingTime = quizEntity.getRemainingTime();
            }
        }
        // The manager is read again here because the 0x6 block may have been skipped. After
        // setQuizEntity alone (bits 0x1), the manager would otherwise still be null and the time
        // color would fall back to 0.
        if ((dirtyFlags & 0x18L) != 0) {
                if(homeState != null) {
                    // read homeState.resourcesManager
                    homeStateResourcesManager = homeState.getResourcesManager();
                }
            if((dirtyFlags & 0x10L) != 0) {
                    if(homeStateResourcesManager != null) {
                        // read homeState.resourcesManager.textDarkColor
                        homeStateResourcesManagerTextDarkColor = homeStateResourcesManager.getTextDarkColor();
                    }
            }
            if((dirtyFlags & 0x8L) != 0) {
                    if(homeStateResourcesManager != null) {
                        // read homeState.resourcesManager.defaultTextDarkColor
                        homeStateResourcesManagerDefaultTextDarkColor = homeStateResourcesManager.getDefaultTextDarkColor();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Example: with bits 0x1 and an unanswered quiz, the bits become
                // 0x1|0x8|0x20|0x80. defaultTextDarkColor is then read in the 0x18 block and
                // chosen here. An answered quiz gets 0x10 and picks textDarkColor instead.
                quizEntityIsAnsweredTextDarkColorDefaultTextDarkColor = quizEntityIsAnswered ? homeStateResourcesManagerTextDarkColor : homeStateResourcesManagerDefaultTextDarkColor;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The time view shows the points once the quiz is answered and the remaining time
                // before. When answered, quizEntityRemainingTime stays null because the 0x20 read
                // was skipped, but it is not chosen in that case.
                quizEntityIsAnsweredPointsRemainingTime = quizEntityIsAnswered ? quizEntityPoints : quizEntityRemainingTime;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdaptersKt.loadImage(this.image, quizEntityImage, null, null, null);
            TextViewBindingAdapter.setText(this.title, quizEntityDescription);
            TextViewBindingAdapter.setText(this.subtitle, quizEntityPoints);
            this.subtitle.setVisibility(quizEntityIsAnsweredViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.time, quizEntityIsAnsweredPointsRemainingTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ShapeBindingAdaptersKt.setCardShapeAppearance(this.mboundView0, homeStateResourcesManagerShape);
            this.mboundView0.setCardBackgroundColor(homeStateResourcesManagerDefaultTextLightColor);
            this.title.setTextColor(homeStateResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.title, homeStateResourcesManagerButtonFontId);
            this.subtitle.setTextColor(homeStateResourcesManagerDefaultTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.subtitle, homeStateResourcesManagerSmallFontId);
            TextBindingAdaptersKt.applyFont(this.time, homeStateResourcesManagerSmallFontId);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This step sits outside the two blocks above because it depends on both inputs and
            // must run when either one changes.
            this.time.setTextColor(quizEntityIsAnsweredTextDarkColorDefaultTextDarkColor);
        }
    }
}
