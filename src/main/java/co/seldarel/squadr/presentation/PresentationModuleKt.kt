/*
 * Koin module for the presentation layer, providing two shared helpers (GpsManager and
 * ResourcesManager) and view model factories for the onboarding, main, home and challenge screens.
 * Each get() resolves a dependency by its parameter type from whatever modules are loaded, so the
 * use cases, image manager and preferences must be defined elsewhere. androidContext() only works
 * if a Context was registered when Koin was started.
 */
package co.seldarel.squadr.presentation

import android.content.Context
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.presentation.utils.GpsManager
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions.OnBoardingPermissionsStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.photo.OnBoardingPhotoStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profile.OnBoardingProfileStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profileverification.OnBoardingProfileVerificationStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.OnBoardingTeamCreationStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.success.OnBoardingTeamCreationSuccessStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.details.OnBoardingTeamDetailsStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.selection.OnBoardingTeamSelectionStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.main.MainStateViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Definitions are resolved lazily, so their order within this module does not matter. Only a part
 * of the view models; the app loads presentationModule (PresentationModule.kt), which defines them all.
 */
val presentationViewModelModule = module {
    // Local helper functions, visible only inside this module lambda; the single blocks below call
    // them with named arguments.
    fun provideGpsManager(provideContext: Context): GpsManager = GpsManager(provideContext)
    fun provideResourcesManager(context: Context, sqrPreferences: SQRPreferences): ResourcesManager = ResourcesManager(context, sqrPreferences)

    // single keeps one GpsManager for the whole container; HomeStateViewModel receives it through
    // get().
    single {
        provideGpsManager(
                provideContext = androidContext()
        )
    }

    // One ResourcesManager is shared by all eleven view models below. Its SQRPreferences comes
    // from another module, and a missing definition only fails when this single is first resolved.
    single {
        provideResourcesManager(
                context = androidContext(),
                sqrPreferences = get()
        )
    }

    // viewModel definitions are factories tied to the ViewModelStore: Koin builds a new instance
    // only when the owning screen has none for that class, so state survives configuration changes
    // but is not shared between owners.
    viewModel {
        OnBoardingProfileStateViewModel(
                resourcesManager = get(),
                authUseCase = get(),
                analyticsUseCase = get()
        )
    }

    viewModel {
        OnBoardingPhotoStateViewModel(
                resourcesManager = get(),
                imageManager = get(),
                userUseCase = get(),
                analyticsUseCase = get()
        )
    }

    viewModel {
        OnBoardingProfileVerificationStateViewModel(
                resourcesManager = get()
        )
    }

    // preferences is resolved by its constructor parameter type, the same way in the team details,
    // home and challenge definitions.
    viewModel {
        OnBoardingTeamSelectionStateViewModel(
                resourcesManager = get(),
                teamUseCase = get(),
                preferences = get(),
                analyticsUseCase = get()
        )
    }

    // The trailing comma after the last argument is valid Kotlin and changes nothing.
    viewModel {
        OnBoardingTeamDetailsStateViewModel(
                resourcesManager = get(),
                teamUseCase = get(),
                preferences = get(),
                analyticsUseCase = get(),
        )
    }

    viewModel {
        OnBoardingTeamCreationStateViewModel(
                resourcesManager = get(),
                teamUseCase = get(),
                imageManager = get(),
                analyticsUseCase = get()
        )
    }

    viewModel {
        OnBoardingTeamCreationSuccessStateViewModel(
                resourcesManager = get()
        )
    }

    // Permissions and home both take googleAuthUseCase, each resolved from the container when its
    // view model is built.
    viewModel {
        OnBoardingPermissionsStateViewModel(
            resourcesManager = get(),
            googleAuthUseCase = get()
        )
    }

    viewModel {
        MainStateViewModel(
                resourcesManager = get(),
                notificationUseCase = get()
        )
    }

    // HomeStateViewModel has the most dependencies, and any that is not defined throws when this
    // screen's view model is first requested, not at startup. appContext is the Context registered
    // with Koin rather than an Activity.
    viewModel {
        HomeStateViewModel(
                resourcesManager = get(),
                gpsManager = get(),
                appContext = androidContext(),
                userUseCase = get(),
                challengeUseCase = get(),
                activityUseCase = get(),
                sportUseCase = get(),
                googleAuthUseCase = get(),
                trackerUseCase = get(),
                weatherUseCase = get(),
                preferences = get(),
                analyticsUseCase = get()
        )
    }

    // Challenge uses the same use case and preferences pattern as home, but it has no GPS or
    // context dependency.
    viewModel {
        ChallengeStateViewModel(
                resourcesManager = get(),
                challengeUseCase = get(),
                preferences = get(),
                analyticsUseCase = get()
        )
    }
}
