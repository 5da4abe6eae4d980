/*
 * Registers the presentation layer's dependencies with Koin. It does this through one extension
 * lambda that a caller applies to a Koin `Module`. The lambda registers three helpers as
 * singletons, each built from a `Context`, and `ResourcesManager` also takes `SQRPreferences`. It
 * then registers every screen view model as a factory, so each injection gets its own fresh
 * instance. Constructor arguments are resolved by type from the rest of the Koin graph when an
 * instance is requested, not when the module is loaded.
 */
package co.seldarel.squadr.presentation

import android.content.Context
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.presentation.utils.GpsManager
import co.seldarel.squadr.presentation.utils.ImageManager
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.auth.AuthStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.LaunchViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.forgotpassword.ForgotPasswordViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions.OnBoardingPermissionsStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.photo.OnBoardingPhotoStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profile.OnBoardingProfileStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profileverification.OnBoardingProfileVerificationStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.register.OnBoardingRegisterSpaceCodeStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.OnBoardingTeamCreationStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.success.OnBoardingTeamCreationSuccessStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.details.OnBoardingTeamDetailsStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.selection.OnBoardingTeamSelectionStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.bottomsheet.BottomSheetModalStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.chat.conversation.ChatConversationStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeOverStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.course.CoursesStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.course.filter.CoursesFilterStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.quiz.answer.QuizAnswerStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.SportGpsStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.end.SportGpsEndStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.search.SearchItineraryStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.home.weather.WeatherStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.main.MainStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.search.SearchStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.search.onboarding.SearchOnBoardingStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.settings.SettingsStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.settings.contact.SettingsContactStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.settings.contact.reasons.SettingsContactReasonsStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.settings.deleteAccount.SettingsDeleteAccountStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.settings.distanceUnits.SettingsDistanceUnitsStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.settings.editAccount.SettingsEditAccountStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.settings.language.SettingsLanguagesStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.settings.password.SettingsPasswordStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.settings.privacy.SettingsPrivacyStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.settings.trackers.SettingsTrackersStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.SocialWallStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.BlogStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.blogDetails.BlogDetailsStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.SocialStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.filter.SocialTagFilterStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostCreation.SocialPostCreationStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails.SocialPostDetailsStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags.SocialTagsStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.splash.SplashStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.team.TeamStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain.TeamChangeCaptainStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.team.edit.TeamEditStateViewModelState
import co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.team.pointsDetails.TeamPointsDetailsStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.new

/**
 * Typed as `Module.() -> Unit` rather than as a finished `Module`, so the caller decides which
 * `module { }` block it runs inside. It can be combined with other layers' definitions in that
 * block. The four calls only add definitions, and nothing is resolved here, so their order does
 * not matter for resolving dependencies.
 */
internal val presentationModule: Module.() -> Unit = {
    provideGpsManager()
    provideResourcesManager()
    provideImageManager()
    defineBeans()
}

/**
 * `single` keeps one shared `GpsManager` for the whole Koin container. `get()` resolves the
 * `Context` from the graph by type; if no `Context` definition exists, Koin fails when the manager
 * is first requested, not when this module loads.
 */
private fun Module.provideGpsManager() = single<GpsManager> { createGpsManager(get()) }
/**
 * Kept separate from the `single` block so the constructor call is a plain function with explicit
 * parameter types. This also lets `get()` infer `Context` at the call site.
 */
private fun createGpsManager(context: Context) = GpsManager(context)

/**
 * The two `get()` calls are matched to parameter types in order, the first to `Context` and the
 * second to `SQRPreferences`. Both must be resolvable in the graph when the single is first
 * created.
 */
private fun Module.provideResourcesManager() = single<ResourcesManager> { createResourcesManager(get(), get()) }
/**
 * Every view model that depends on `ResourcesManager` shares this one instance, because it is
 * registered with `single`.
 */
private fun createResourcesManager(context: Context, preferences: SQRPreferences) = ResourcesManager(context, preferences)

/**
 * Follows the same single-instance, context-only pattern as the GPS manager. Any state the
 * `ImageManager` holds is shared by every screen that injects it.
 */
private fun Module.provideImageManager() = single<ImageManager> { createImageManager(get()) }
private fun createImageManager(context: Context) = ImageManager(context)

/**
 * Every registration below uses `factory`, so nothing is cached. Each `get` or `inject` of a view
 * model type builds a new object, and no view model state survives between two requests through
 * Koin itself. `new(::X)` from Koin's constructor DSL resolves each constructor parameter with
 * `get()` by its declared type. Adding a constructor parameter to a view model therefore only
 * needs a matching definition somewhere in the graph; this line does not change.
 */
private fun Module.defineBeans() {
    // The splash view model is registered first, but grouping here is only for readability. Koin
    // resolves by type, so declaration order has no effect on lookup.
    factory<SplashStateViewModel> { new(::SplashStateViewModel) }

    // Authentication entry screens: launch, login and password recovery. Each is resolved by its
    // own concrete type.
    factory<AuthStateViewModel> { new(::AuthStateViewModel) }
    factory<LaunchViewModel> { new(::LaunchViewModel) }
    factory<LoginStateViewModel> { new(::LoginStateViewModel) }
    factory<ForgotPasswordViewModel> { new(::ForgotPasswordViewModel) }

    // Onboarding steps, listed roughly in flow order. Each step gets an independent instance, so
    // any data passed between steps must travel through injected shared dependencies or
    // navigation, not through these objects.
    factory<OnBoardingRegisterSpaceCodeStateViewModel> { new(::OnBoardingRegisterSpaceCodeStateViewModel) }
    factory<OnBoardingProfileStateViewModel> { new(::OnBoardingProfileStateViewModel) }
    factory<OnBoardingPhotoStateViewModel> { new(::OnBoardingPhotoStateViewModel) }
    factory<OnBoardingProfileVerificationStateViewModel> { new(::OnBoardingProfileVerificationStateViewModel) }
    factory<OnBoardingTeamSelectionStateViewModel> { new(::OnBoardingTeamSelectionStateViewModel) }
    factory<OnBoardingTeamDetailsStateViewModel> { new(::OnBoardingTeamDetailsStateViewModel) }
    factory<OnBoardingTeamCreationStateViewModel> { new(::OnBoardingTeamCreationStateViewModel) }
    factory<OnBoardingTeamCreationSuccessStateViewModel> { new(::OnBoardingTeamCreationSuccessStateViewModel) }
    factory<OnBoardingPermissionsStateViewModel> { new(::OnBoardingPermissionsStateViewModel) }

    // The main container screen's view model is also a factory. Two requests give two separate
    // instances.
    factory<MainStateViewModel> { new(::MainStateViewModel) }

    // This is the only registration that calls the constructor directly instead of using
    // `new(...)`. The twelve `get()` calls are resolved by the inferred type of each positional
    // parameter. If the constructor's parameter count or order changes, this line must be updated
    // to match, or it will not compile.
    factory<HomeStateViewModel> { HomeStateViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory<ChallengeStateViewModel> { new(::ChallengeStateViewModel) }
    factory<ChallengeOverStateViewModel> { new(::ChallengeOverStateViewModel) }
    factory<WeatherStateViewModel> { new(::WeatherStateViewModel) }
    factory<QuizStateViewModel> { new(::QuizStateViewModel) }
    factory<QuizAnswerStateViewModel> { new(::QuizAnswerStateViewModel) }
    factory<CoursesStateViewModel> { new(::CoursesStateViewModel) }
    factory<CoursesFilterStateViewModel> { new(::CoursesFilterStateViewModel) }

    // Team screens, including editing, invitations, captain change, removal of members and
    // ranking. Note that the edit entry is registered under the type name
    // `TeamEditStateViewModelState` exactly as it is imported.
    factory<TeamStateViewModel> { new(::TeamStateViewModel) }
    factory<TeamPointsDetailsStateViewModel> { new(::TeamPointsDetailsStateViewModel) }
    factory<TeamEditStateViewModelState> { new(::TeamEditStateViewModelState) }
    factory<TeamInvitationStateViewModel> { new(::TeamInvitationStateViewModel) }
    factory<TeamChangeCaptainStateViewModel> { new(::TeamChangeCaptainStateViewModel) }
    factory<TeamKickoutStateViewModel> { new(::TeamKickoutStateViewModel) }
    factory<RankingStateViewModel> { new(::RankingStateViewModel) }

    // Social wall, posts, tags and blog screens. The filter and tag pickers are separate
    // factories, so a picker does not see the list screen's instance unless state is passed
    // explicitly.
    factory<SocialWallStateViewModel> { new(::SocialWallStateViewModel) }
    factory<SocialStateViewModel> { new(::SocialStateViewModel) }
    factory<SocialPostCreationStateViewModel> { new(::SocialPostCreationStateViewModel) }
    factory<SocialPostDetailsStateViewModel> { new(::SocialPostDetailsStateViewModel) }
    factory<SocialTagsStateViewModel> { new(::SocialTagsStateViewModel) }
    factory<SocialTagFilterStateViewModel> { new(::SocialTagFilterStateViewModel) }
    factory<BlogStateViewModel> { new(::BlogStateViewModel) }
    factory<BlogDetailsStateViewModel> { new(::BlogDetailsStateViewModel) }

    // Profile, chat and settings screens, plus the shared bottom sheet model. Each is registered
    // under its concrete class, so injecting an interface type would not find these definitions.
    factory<UserProfileStateViewModel> { new(::UserProfileStateViewModel) }
    factory<UserActivityHistoryStateViewModel> { new(::UserActivityHistoryStateViewModel) }
    factory<ChatStateViewModel> { new(::ChatStateViewModel) }
    factory<ChatConversationStateViewModel> { new(::ChatConversationStateViewModel) }
    factory<SettingsStateViewModel> { new(::SettingsStateViewModel) }
    factory<SettingsTrackersStateViewModel> { new(::SettingsTrackersStateViewModel) }
    factory<SettingsEditAccountStateViewModel> { new(::SettingsEditAccountStateViewModel) }
    factory<SettingsPrivacyStateViewModel> { new(::SettingsPrivacyStateViewModel) }
    factory<SettingsPasswordStateViewModel> { new(::SettingsPasswordStateViewModel) }
    factory<SettingsDistanceUnitsStateViewModel> { new(::SettingsDistanceUnitsStateViewModel) }
    factory<SettingsLanguagesStateViewModel> { new(::SettingsLanguagesStateViewModel) }
    factory<SettingsContactStateViewModel> { new(::SettingsContactStateViewModel) }
    factory<SettingsContactReasonsStateViewModel> { new(::SettingsContactReasonsStateViewModel) }
    factory<SettingsDeleteAccountStateViewModel> { new(::SettingsDeleteAccountStateViewModel) }
    factory<BottomSheetModalStateViewModel> { new(::BottomSheetModalStateViewModel) }

    // Search screen and its onboarding variant are registered as distinct types. Each gets its own
    // factory.
    factory<SearchStateViewModel> { new(::SearchStateViewModel) }

    factory<SearchOnBoardingStateViewModel> { new(::SearchOnBoardingStateViewModel) }

    // GPS activity tracking and its end summary. Neither is a singleton, so any ongoing tracking
    // state that must outlive one instance has to live in a shared dependency such as the
    // singleton `GpsManager`.
    factory<SportGpsStateViewModel> { new(::SportGpsStateViewModel) }
    factory<SportGpsEndStateViewModel> { new(::SportGpsEndStateViewModel) }

    // Itinerary search and preview are separate factories. The preview does not receive the search
    // instance through Koin.
    factory<SearchItineraryStateViewModel> { new(::SearchItineraryStateViewModel) }
    factory<ItineraryPreviewStateViewModel> { new(::ItineraryPreviewStateViewModel) }
}
