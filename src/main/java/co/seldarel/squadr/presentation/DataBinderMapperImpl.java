/*
 * Maps Android layout resource ids and view tags to binding objects for 127 layouts, and maps
 * small integer binding-variable ids back to their names. Three tables work in a chain.
 * InnerLayoutIdLookup turns a tag string into an R.layout id. INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into an internal id from 1 to 127. The switch in getDataBinder turns that internal
 * id plus an exactly matching tag into a new binding. InnerBrLookup serves convertBrIdToString,
 * and collectDependencies returns three further mappers from other packages. Every table is static
 * and filled once in a static initializer; after that, all methods only read from them.
 */
package co.seldarel.squadr.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.databinding.ActivityAuthBindingImpl;
import co.seldarel.squadr.presentation.databinding.ActivityImageFullScreenBindingImpl;
import co.seldarel.squadr.presentation.databinding.ActivityItineraryCreationBindingImpl;
import co.seldarel.squadr.presentation.databinding.ActivityMainBindingImpl;
import co.seldarel.squadr.presentation.databinding.ActivitySplashBindingImpl;
import co.seldarel.squadr.presentation.databinding.ActivitySportGpsBindingImpl;
import co.seldarel.squadr.presentation.databinding.ActivitySportGpsEndBindingImpl;
import co.seldarel.squadr.presentation.databinding.BottomSheetModalBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentBlogBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentBlogDetailsBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentChallengeBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentChallengeOverBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentChatBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentChatConversationBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentChatSearchBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentCoursesBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentCoursesFilterBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentForgotPasswordBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentHomeBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentItineraryPreviewBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentLaunchBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentLoginBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingPermissionsBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingPhotoBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingProfileBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingProfileVerificationBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingRegisterSpaceCodeBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingTeamCreationBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingTeamCreationSuccessBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingTeamDetailsBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingTeamSelectionBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentQuizAnswerBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentQuizBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentRankingBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSearchBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSearchItineraryBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSettingsBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSettingsContactBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSettingsContactReasonsBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSettingsDeleteAccountBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSettingsDistanceUnitsBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSettingsEditAccountBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSettingsLanguagesBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSettingsPasswordBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSettingsPrivacyBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSettingsTrackersBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSocialBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSocialPostCreationBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSocialPostDetailsBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSocialTagFilterBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSocialTagsBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSocialwallBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentSplashBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentTeamBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentTeamChangeCaptainBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentTeamEditBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentTeamInvitationBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentTeamKickoutBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentTeamPointsDetailsBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentUserActivityHistoryBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentUserProfileBindingImpl;
import co.seldarel.squadr.presentation.databinding.FragmentWeatherBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemActivityBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemBlogBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemBottomSheetModalBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemChallengeOverNumbersBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemChatSectionBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemChatTeamBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemHomeActivityCourseBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemHomeActivityDefaultBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemHomeMissionBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemHomeMoreActivityBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemHomeMoreQuizBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemHomeNoQuizBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemHomeQuizBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemHomeQuizUptodateBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemMissionSolidaryEndedBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemMissionSolidaryStartedBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemMissionSolidaryStepBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemQuizBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemRankingGlobalDefaultHeaderBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemRankingGlobalMedalHeaderBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemRankingGlobalTeamBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemRankingGlobalTeamMedalBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemRankingGroupBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemRankingGroupHeaderBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemRankingSeasonDefaultHeaderBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemRankingSeasonMedalBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemRankingSeasonTeamBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemSearchItineraryBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemSearchTeamBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemSearchUserBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemSettingsTrackerBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemSocialPostBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemSocialPostDetailsCommentBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemSocialPostDetailsCommentCountBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemSocialPostDetailsPublishBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemSocialTagBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemSocialTagSectionBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemTeamCaptainChangeBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemTeamInvitationBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemTeamKickoutBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemTeamMemberBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemTeamSelectionBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemTeamStatsActivityBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemUserActivityGpsHistoryBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemUserActivityMissionHistoryBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemWeatherAirQualityBindingImpl;
import co.seldarel.squadr.presentation.databinding.ItemWeatherBindingImpl;
import co.seldarel.squadr.presentation.databinding.PagerItemRankingChallengeNotStartedBindingImpl;
import co.seldarel.squadr.presentation.databinding.PagerItemRankingGlobal2BindingImpl;
import co.seldarel.squadr.presentation.databinding.PagerItemRankingGlobalBindingImpl;
import co.seldarel.squadr.presentation.databinding.PagerItemRankingSaison2BindingImpl;
import co.seldarel.squadr.presentation.databinding.PagerItemRankingSaisonBindingImpl;
import co.seldarel.squadr.presentation.databinding.PopupSqrBindingImpl;
import co.seldarel.squadr.presentation.databinding.PopupTrackerBindingImpl;
import co.seldarel.squadr.presentation.databinding.ToastBoostBindingImpl;
import co.seldarel.squadr.presentation.databinding.ToastErrorBindingImpl;
import co.seldarel.squadr.presentation.databinding.ToastUnlockButtonBindingImpl;
import co.seldarel.squadr.presentation.databinding.ViewChipBindingImpl;
import co.seldarel.squadr.presentation.databinding.ViewFormMultiLineBindingImpl;
import co.seldarel.squadr.presentation.databinding.ViewFormRegisterBindingImpl;
import co.seldarel.squadr.presentation.databinding.ViewFormSearchBindingImpl;
import co.seldarel.squadr.presentation.databinding.ViewHomeActivityTimerBindingImpl;
import co.seldarel.squadr.presentation.databinding.ViewMissionSolidaryStepBindingImpl;
import co.seldarel.squadr.presentation.databinding.ViewSqrbuttonBindingImpl;
import co.seldarel.squadr.presentation.databinding.ViewSqrtopbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookup methods of the data binding library's DataBinderMapper and keeps no
 * instance fields, so separate instances give identical answers from the same static tables. The
 * rule any change must keep is that the three layout tables stay in step: the tag string in
 * InnerLayoutIdLookup, the internal id in INTERNAL_LAYOUT_ID_LOOKUP and the switch case with the
 * same tag must all describe the same layout. If one is missing, getLayoutId returns 0,
 * getDataBinder returns null, or the tag check throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keeps the variable-name table in its own nested class so that its static block runs only when
   * sKeys is first read, here from convertBrIdToString. Java initializes a nested class lazily, on
   * first use. Code that never converts an id therefore never builds this array.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 51 are contiguous, and the capacity of 52 equals the number of puts below, so the
     * static block fills the array without resizing it. Any key outside 0..51 is absent, and
     * SparseArray.get returns null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(52);

    static {
      // Id 0 is paired with "_all" and stands ahead of the rest. From id 1 onward the names follow
      // ascending character-code order, starting with "activity", "activityGps" and "airquality".
      // For example, convertBrIdToString(1) returns "activity" and convertBrIdToString(3) returns
      // "airquality".
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "activityGps");
      sKeys.put(3, "airquality");
      sKeys.put(4, "answer");
      sKeys.put(5, "availability");
      sKeys.put(6, "blogPost");
      sKeys.put(7, "challenge");
      sKeys.put(8, "conversation");
      sKeys.put(9, "count");
      sKeys.put(10, "date");
      sKeys.put(11, "header");
      sKeys.put(12, "hideNavBar");
      sKeys.put(13, "hint");
      // "isMiles" takes 14 and "isTopBarVisible" takes 15 because 'M' has a lower character code
      // than 'T'. The order seen in this table matches plain character codes, not case-folded
      // letters, and uppercase letters sort before lowercase ones.
      sKeys.put(14, "isMiles");
      sKeys.put(15, "isTopBarVisible");
      sKeys.put(16, "item");
      sKeys.put(17, "logoUrl");
      sKeys.put(18, "medal");
      sKeys.put(19, "member");
      sKeys.put(20, "mission");
      sKeys.put(21, "missionStep");
      sKeys.put(22, "numbers");
      sKeys.put(23, "options");
      sKeys.put(24, "password");
      sKeys.put(25, "points");
      sKeys.put(26, "polluant");
      sKeys.put(27, "position");
      sKeys.put(28, "post");
      sKeys.put(29, "quiz");
      sKeys.put(30, "quizAnswer");
      sKeys.put(31, "range");
      sKeys.put(32, "resourcesManager");
      sKeys.put(33, "searchHint");
      sKeys.put(34, "showBoost");
      sKeys.put(35, "tag");
      // "team" (36), "teamCreationEnabled" (37), "teamMember" (38) and "temperature" (39) show the
      // prefix rule. A name that ends early sorts before its extensions. Names sharing a prefix
      // are ordered by their first differing character, so "temperature" follows all three because
      // 'm' comes after 'a'.
      sKeys.put(36, "team");
      sKeys.put(37, "teamCreationEnabled");
      sKeys.put(38, "teamMember");
      sKeys.put(39, "temperature");
      sKeys.put(40, "themeButton1");
      sKeys.put(41, "themeButton2");
      sKeys.put(42, "title");
      sKeys.put(43, "topBarTitle");
      sKeys.put(44, "tracker");
      sKeys.put(45, "user");
      // "userBoost1" to "userBoost3" take 46 to 48, and "userBoostMax" takes 49. Digits have lower
      // character codes than uppercase letters, so '3' at code 51 sorts before 'M' at code 77.
      sKeys.put(46, "userBoost1");
      sKeys.put(47, "userBoost2");
      sKeys.put(48, "userBoost3");
      sKeys.put(49, "userBoostMax");
      sKeys.put(50, "viewModel");
      // 51 is the highest id. convertBrIdToString(52) or any negative id finds no entry and
      // returns null.
      sKeys.put(51, "weather");
    }
  }

  /**
   * Maps tag strings to layout ids for getLayoutId. Like InnerBrLookup, it sits in a nested class,
   * so its 127 puts run only the first time getLayoutId reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is a full tag string: "layout/", then the layout name, then "_0". Each value is the
     * matching R.layout id. Every key is the same literal that the corresponding switch case in
     * getDataBinder compares against the view tag. As a result, a tag passed to getLayoutId and
     * the id it returns, passed on to getDataBinder with that same tagged view, lead to the case
     * that accepts it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(127);

    static {
      // Traced example: getLayoutId("layout/activity_auth_0") returns R.layout.activity_auth.
      // INTERNAL_LAYOUT_ID_LOOKUP maps that id to 1, and case 1 builds an ActivityAuthBindingImpl
      // when the view carries the same tag string.
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_image_full_screen_0", R.layout.activity_image_full_screen);
      sKeys.put("layout/activity_itinerary_creation_0", R.layout.activity_itinerary_creation);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_sport_gps_0", R.layout.activity_sport_gps);
      sKeys.put("layout/activity_sport_gps_end_0", R.layout.activity_sport_gps_end);
      sKeys.put("layout/bottom_sheet_modal_0", R.layout.bottom_sheet_modal);
      sKeys.put("layout/fragment_blog_0", R.layout.fragment_blog);
      sKeys.put("layout/fragment_blog_details_0", R.layout.fragment_blog_details);
      sKeys.put("layout/fragment_challenge_0", R.layout.fragment_challenge);
      sKeys.put("layout/fragment_challenge_over_0", R.layout.fragment_challenge_over);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_conversation_0", R.layout.fragment_chat_conversation);
      sKeys.put("layout/fragment_chat_search_0", R.layout.fragment_chat_search);
      sKeys.put("layout/fragment_courses_0", R.layout.fragment_courses);
      sKeys.put("layout/fragment_courses_filter_0", R.layout.fragment_courses_filter);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_itinerary_preview_0", R.layout.fragment_itinerary_preview);
      sKeys.put("layout/fragment_launch_0", R.layout.fragment_launch);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_onboarding_permissions_0", R.layout.fragment_onboarding_permissions);
      sKeys.put("layout/fragment_onboarding_photo_0", R.layout.fragment_onboarding_photo);
      sKeys.put("layout/fragment_onboarding_profile_0", R.layout.fragment_onboarding_profile);
      sKeys.put("layout/fragment_onboarding_profile_verification_0", R.layout.fragment_onboarding_profile_verification);
      sKeys.put("layout/fragment_onboarding_register_space_code_0", R.layout.fragment_onboarding_register_space_code);
      sKeys.put("layout/fragment_onboarding_team_creation_0", R.layout.fragment_onboarding_team_creation);
      sKeys.put("layout/fragment_onboarding_team_creation_success_0", R.layout.fragment_onboarding_team_creation_success);
      sKeys.put("layout/fragment_onboarding_team_details_0", R.layout.fragment_onboarding_team_details);
      sKeys.put("layout/fragment_onboarding_team_selection_0", R.layout.fragment_onboarding_team_selection);
      sKeys.put("layout/fragment_quiz_0", R.layout.fragment_quiz);
      sKeys.put("layout/fragment_quiz_answer_0", R.layout.fragment_quiz_answer);
      sKeys.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_itinerary_0", R.layout.fragment_search_itinerary);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_contact_0", R.layout.fragment_settings_contact);
      sKeys.put("layout/fragment_settings_contact_reasons_0", R.layout.fragment_settings_contact_reasons);
      sKeys.put("layout/fragment_settings_delete_account_0", R.layout.fragment_settings_delete_account);
      sKeys.put("layout/fragment_settings_distance_units_0", R.layout.fragment_settings_distance_units);
      sKeys.put("layout/fragment_settings_edit_account_0", R.layout.fragment_settings_edit_account);
      sKeys.put("layout/fragment_settings_languages_0", R.layout.fragment_settings_languages);
      sKeys.put("layout/fragment_settings_password_0", R.layout.fragment_settings_password);
      sKeys.put("layout/fragment_settings_privacy_0", R.layout.fragment_settings_privacy);
      sKeys.put("layout/fragment_settings_trackers_0", R.layout.fragment_settings_trackers);
      sKeys.put("layout/fragment_social_0", R.layout.fragment_social);
      sKeys.put("layout/fragment_social_post_creation_0", R.layout.fragment_social_post_creation);
      sKeys.put("layout/fragment_social_post_details_0", R.layout.fragment_social_post_details);
      sKeys.put("layout/fragment_social_tag_filter_0", R.layout.fragment_social_tag_filter);
      sKeys.put("layout/fragment_social_tags_0", R.layout.fragment_social_tags);
      // "layout/fragment_socialwall_0" and "layout/fragment_social_0" are separate keys. HashMap
      // matches the whole string, so neither tag ever resolves to the other's layout, even though
      // one name begins with the other.
      sKeys.put("layout/fragment_socialwall_0", R.layout.fragment_socialwall);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_team_0", R.layout.fragment_team);
      sKeys.put("layout/fragment_team_change_captain_0", R.layout.fragment_team_change_captain);
      sKeys.put("layout/fragment_team_edit_0", R.layout.fragment_team_edit);
      sKeys.put("layout/fragment_team_invitation_0", R.layout.fragment_team_invitation);
      sKeys.put("layout/fragment_team_kickout_0", R.layout.fragment_team_kickout);
      sKeys.put("layout/fragment_team_points_details_0", R.layout.fragment_team_points_details);
      sKeys.put("layout/fragment_user_activity_history_0", R.layout.fragment_user_activity_history);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout/item_activity_0", R.layout.item_activity);
      sKeys.put("layout/item_blog_0", R.layout.item_blog);
      sKeys.put("layout/item_bottom_sheet_modal_0", R.layout.item_bottom_sheet_modal);
      sKeys.put("layout/item_challenge_over_numbers_0", R.layout.item_challenge_over_numbers);
      sKeys.put("layout/item_chat_section_0", R.layout.item_chat_section);
      sKeys.put("layout/item_chat_team_0", R.layout.item_chat_team);
      sKeys.put("layout/item_home_activity_course_0", R.layout.item_home_activity_course);
      sKeys.put("layout/item_home_activity_default_0", R.layout.item_home_activity_default);
      sKeys.put("layout/item_home_mission_0", R.layout.item_home_mission);
      sKeys.put("layout/item_home_more_activity_0", R.layout.item_home_more_activity);
      sKeys.put("layout/item_home_more_quiz_0", R.layout.item_home_more_quiz);
      sKeys.put("layout/item_home_no_quiz_0", R.layout.item_home_no_quiz);
      sKeys.put("layout/item_home_quiz_0", R.layout.item_home_quiz);
      sKeys.put("layout/item_home_quiz_uptodate_0", R.layout.item_home_quiz_uptodate);
      sKeys.put("layout/item_mission_solidary_ended_0", R.layout.item_mission_solidary_ended);
      sKeys.put("layout/item_mission_solidary_started_0", R.layout.item_mission_solidary_started);
      sKeys.put("layout/item_mission_solidary_step_0", R.layout.item_mission_solidary_step);
      sKeys.put("layout/item_quiz_0", R.layout.item_quiz);
      sKeys.put("layout/item_ranking_global_default_header_0", R.layout.item_ranking_global_default_header);
      sKeys.put("layout/item_ranking_global_medal_header_0", R.layout.item_ranking_global_medal_header);
      sKeys.put("layout/item_ranking_global_team_0", R.layout.item_ranking_global_team);
      sKeys.put("layout/item_ranking_global_team_medal_0", R.layout.item_ranking_global_team_medal);
      sKeys.put("layout/item_ranking_group_0", R.layout.item_ranking_group);
      sKeys.put("layout/item_ranking_group_header_0", R.layout.item_ranking_group_header);
      sKeys.put("layout/item_ranking_season_default_header_0", R.layout.item_ranking_season_default_header);
      sKeys.put("layout/item_ranking_season_medal_0", R.layout.item_ranking_season_medal);
      sKeys.put("layout/item_ranking_season_team_0", R.layout.item_ranking_season_team);
      sKeys.put("layout/item_search_itinerary_0", R.layout.item_search_itinerary);
      sKeys.put("layout/item_search_team_0", R.layout.item_search_team);
      sKeys.put("layout/item_search_user_0", R.layout.item_search_user);
      sKeys.put("layout/item_settings_tracker_0", R.layout.item_settings_tracker);
      sKeys.put("layout/item_social_post_0", R.layout.item_social_post);
      sKeys.put("layout/item_social_post_details_comment_0", R.layout.item_social_post_details_comment);
      sKeys.put("layout/item_social_post_details_comment_count_0", R.layout.item_social_post_details_comment_count);
      sKeys.put("layout/item_social_post_details_publish_0", R.layout.item_social_post_details_publish);
      sKeys.put("layout/item_social_tag_0", R.layout.item_social_tag);
      sKeys.put("layout/item_social_tag_section_0", R.layout.item_social_tag_section);
      sKeys.put("layout/item_team_captain_change_0", R.layout.item_team_captain_change);
      sKeys.put("layout/item_team_invitation_0", R.layout.item_team_invitation);
      sKeys.put("layout/item_team_kickout_0", R.layout.item_team_kickout);
      sKeys.put("layout/item_team_member_0", R.layout.item_team_member);
      sKeys.put("layout/item_team_selection_0", R.layout.item_team_selection);
      sKeys.put("layout/item_team_stats_activity_0", R.layout.item_team_stats_activity);
      sKeys.put("layout/item_user_activity_gps_history_0", R.layout.item_user_activity_gps_history);
      sKeys.put("layout/item_user_activity_mission_history_0", R.layout.item_user_activity_mission_history);
      sKeys.put("layout/item_weather_0", R.layout.item_weather);
      sKeys.put("layout/item_weather_air_quality_0", R.layout.item_weather_air_quality);
      sKeys.put("layout/pager_item_ranking_challenge_not_started_0", R.layout.pager_item_ranking_challenge_not_started);
      sKeys.put("layout/pager_item_ranking_global_0", R.layout.pager_item_ranking_global);
      // The "_2" here belongs to the layout name pager_item_ranking_global_2. Only the trailing
      // "_0" is the suffix that every tag in this table carries, which gives
      // "layout/pager_item_ranking_global_2_0".
      sKeys.put("layout/pager_item_ranking_global_2_0", R.layout.pager_item_ranking_global_2);
      sKeys.put("layout/pager_item_ranking_saison_0", R.layout.pager_item_ranking_saison);
      sKeys.put("layout/pager_item_ranking_saison_2_0", R.layout.pager_item_ranking_saison_2);
      sKeys.put("layout/popup_sqr_0", R.layout.popup_sqr);
      sKeys.put("layout/popup_tracker_0", R.layout.popup_tracker);
      sKeys.put("layout/toast_boost_0", R.layout.toast_boost);
      sKeys.put("layout/toast_error_0", R.layout.toast_error);
      sKeys.put("layout/toast_unlock_button_0", R.layout.toast_unlock_button);
      sKeys.put("layout/view_chip_0", R.layout.view_chip);
      sKeys.put("layout/view_form_multi_line_0", R.layout.view_form_multi_line);
      sKeys.put("layout/view_form_register_0", R.layout.view_form_register);
      sKeys.put("layout/view_form_search_0", R.layout.view_form_search);
      sKeys.put("layout/view_home_activity_timer_0", R.layout.view_home_activity_timer);
      sKeys.put("layout/view_mission_solidary_step_0", R.layout.view_mission_solidary_step);
      sKeys.put("layout/view_sqrbutton_0", R.layout.view_sqrbutton);
      // This is the last of the 127 entries; the count matches INTERNAL_LAYOUT_ID_LOOKUP and the
      // number of switch cases in getDataBinder.
      sKeys.put("layout/view_sqrtopbar_0", R.layout.view_sqrtopbar);
    }
  }

  /**
   * Maps each R.layout id to the internal id (1..127) that getDataBinder switches on.
   * SparseIntArray.get returns 0 for a missing key, so 0 is reserved to mean "not one of these
   * layouts," and numbering starts at 1. Unlike the two nested tables, this one is filled as soon
   * as the outer class is initialized, because its static block belongs to DataBinderMapperImpl
   * itself.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(127);

  static {
    // Internal ids follow the alphabetical order of the layout names, from 1 for activity_auth up
    // to 127 for view_sqrtopbar. The R.layout values serve only as keys: SparseIntArray keeps its
    // keys sorted internally, so the put order and the numeric size of the resource ids do not
    // affect lookups. Each value here must equal the case label that builds the binding for the
    // same layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_full_screen, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_itinerary_creation, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_gps, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_gps_end, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_modal, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blog, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blog_details, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_over, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_conversation, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_search, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_courses, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_courses_filter, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_itinerary_preview, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launch, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_permissions, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_photo, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_profile, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_profile_verification, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_register_space_code, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_team_creation, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_team_creation_success, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_team_details, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_team_selection, 31);
    // fragment_quiz takes 32 and fragment_quiz_answer takes 33 because a name that is a prefix of
    // another sorts first. The same rule places pager_item_ranking_global at 111, ahead of
    // pager_item_ranking_global_2 at 112.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_answer, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_itinerary, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_contact, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_contact_reasons, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_delete_account, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_distance_units, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_edit_account, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_languages, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_password, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_privacy, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_trackers, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_post_creation, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_post_details, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_tag_filter, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_tags, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_socialwall, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_change_captain, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_edit, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_invitation, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_kickout, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_points_details, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_activity_history, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blog, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_sheet_modal, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_challenge_over_numbers, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_section, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_team, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_activity_course, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_activity_default, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_mission, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_more_activity, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_more_quiz, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_no_quiz, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_quiz, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_quiz_uptodate, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission_solidary_ended, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission_solidary_started, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission_solidary_step, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quiz, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_global_default_header, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_global_medal_header, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_global_team, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_global_team_medal, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_group, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_group_header, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_season_default_header, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_season_medal, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_season_team, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_itinerary, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_team, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_tracker, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_post, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_post_details_comment, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_post_details_comment_count, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_post_details_publish, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_tag, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_tag_section, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_captain_change, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_invitation, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_kickout, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_member, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_selection, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_stats_activity, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_activity_gps_history, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_activity_mission_history, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_air_quality, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_item_ranking_challenge_not_started, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_item_ranking_global, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_item_ranking_global_2, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_item_ranking_saison, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_item_ranking_saison_2, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sqr, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_tracker, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_boost, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_error, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_unlock_button, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chip, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_multi_line, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_register, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_search, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_activity_timer, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mission_solidary_step, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sqrbutton, 126);
    // 127 is the last and highest internal id. It matches the initial capacity given above and the
    // final case label in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sqrtopbar, 127);
  }

  /**
   * Builds the binding for one inflated root view in three steps. First it translates layoutId to
   * an internal id, then it requires a non-null tag on the view, and then the matching case
   * compares the tag with its single accepted string and constructs the binding. For example,
   * R.layout.fragment_home gives 19, and a view tagged "layout/fragment_home_0" yields a new
   * FragmentHomeBindingImpl. Every successful call constructs a fresh binding object; nothing is
   * cached between calls.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table yields 0, the default SparseIntArray.get returns, and no
    // case uses that value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids not in the table fail this test and skip to the null return without reading the
    // view. As a result, an untagged view passed with such an id produces null rather than an
    // exception.
    if(localizedLayoutId > 0) {
      // Only the single view passed in is examined. Its tag is read once and reused by whichever
      // case runs. A null view fails here with a NullPointerException before any tag check.
      final Object tag = view.getTag();
      // This check runs before the switch. For a null tag, every known layout therefore fails with
      // the same RuntimeException. Without the check, the case's equals test would return false
      // for null, and the error would be reported as an invalid tag with "Received: null".
      if(tag == null) {
        // This throws RuntimeException, not IllegalArgumentException. A caller catching only
        // IllegalArgumentException sees the per-case tag mismatches but not a missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case from 1 to 127 either returns or throws, and the table only ever yields 0 or one
      // of those values. For a known layout with a tag, the method therefore never falls out of
      // the switch to the null return.
      switch(localizedLayoutId) {
        // Cases 1 to 7 cover the layouts whose names begin with activity_. This grouping comes
        // only from the alphabetical numbering, not from any property of the layouts themselves.
        case  1: {
          // The string literal is the receiver of equals. A tag that is not a String, such as an
          // Integer, simply compares unequal and reaches the exception below instead of failing
          // with a ClassCastException.
          if ("layout/activity_auth_0".equals(tag)) {
            // The component is passed to the binding constructor exactly as received. This class
            // neither reads nor checks it, and the same holds in every case.
            return new ActivityAuthBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, so any tag object's toString appears. For example, a view tagged
          // "layout/activity_main_0" passed with R.layout.activity_auth reports "The tag for
          // activity_auth is invalid. Received: layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_image_full_screen_0".equals(tag)) {
            return new ActivityImageFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_full_screen is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_itinerary_creation_0".equals(tag)) {
            return new ActivityItineraryCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_itinerary_creation is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_sport_gps_0".equals(tag)) {
            return new ActivitySportGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sport_gps is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_sport_gps_end_0".equals(tag)) {
            return new ActivitySportGpsEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sport_gps_end is invalid. Received: " + tag);
        }
        // bottom_sheet_modal (8) and item_bottom_sheet_modal (65) are different layouts with
        // different tags. A view tagged "layout/item_bottom_sheet_modal_0" passed with
        // R.layout.bottom_sheet_modal throws here, because equals compares the whole string and
        // not a contained part.
        case  8: {
          if ("layout/bottom_sheet_modal_0".equals(tag)) {
            return new BottomSheetModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_modal is invalid. Received: " + tag);
        }
        // Cases 9 to 62 cover the fragment_ layouts, the largest group. Within it, the
        // fragment_settings layouts run from 37 to 46 and the fragment_team layouts from 54 to 59,
        // each block kept together by the alphabetical numbering.
        case  9: {
          if ("layout/fragment_blog_0".equals(tag)) {
            return new FragmentBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blog is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_blog_details_0".equals(tag)) {
            return new FragmentBlogDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blog_details is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_challenge_0".equals(tag)) {
            return new FragmentChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_challenge_over_0".equals(tag)) {
            return new FragmentChallengeOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_over is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_chat_conversation_0".equals(tag)) {
            return new FragmentChatConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_conversation is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_chat_search_0".equals(tag)) {
            return new FragmentChatSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_search is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_courses_0".equals(tag)) {
            return new FragmentCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_courses is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_courses_filter_0".equals(tag)) {
            return new FragmentCoursesFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_courses_filter is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        // Worked case: with layoutId R.layout.fragment_home the lookup gives 19. The tag
        // "layout/fragment_home_0" builds the binding, while "layout/fragment_home_1" throws with
        // "The tag for fragment_home is invalid. Received: layout/fragment_home_1".
        case  19: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_itinerary_preview_0".equals(tag)) {
            return new FragmentItineraryPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itinerary_preview is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_launch_0".equals(tag)) {
            return new FragmentLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_launch is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // The nine fragment_onboarding_ layouts occupy 23 to 31 in name order. So profile (25)
        // precedes profile_verification (26), and team_creation (28) precedes
        // team_creation_success (29).
        case  23: {
          if ("layout/fragment_onboarding_permissions_0".equals(tag)) {
            return new FragmentOnboardingPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_permissions is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_onboarding_photo_0".equals(tag)) {
            return new FragmentOnboardingPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_photo is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_onboarding_profile_0".equals(tag)) {
            return new FragmentOnboardingProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_profile is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_onboarding_profile_verification_0".equals(tag)) {
            return new FragmentOnboardingProfileVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_profile_verification is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_onboarding_register_space_code_0".equals(tag)) {
            return new FragmentOnboardingRegisterSpaceCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_register_space_code is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_onboarding_team_creation_0".equals(tag)) {
            return new FragmentOnboardingTeamCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_team_creation is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_onboarding_team_creation_success_0".equals(tag)) {
            return new FragmentOnboardingTeamCreationSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_team_creation_success is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_onboarding_team_details_0".equals(tag)) {
            return new FragmentOnboardingTeamDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_team_details is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_onboarding_team_selection_0".equals(tag)) {
            return new FragmentOnboardingTeamSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_team_selection is invalid. Received: " + tag);
        }
        // This case accepts only a tag that ends right after "quiz" plus the suffix. A tag of
        // "layout/fragment_quiz_answer_0" is rejected here even though it begins with the same
        // characters, and it reaches its own binding only through case 33.
        case  32: {
          if ("layout/fragment_quiz_0".equals(tag)) {
            return new FragmentQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_quiz_answer_0".equals(tag)) {
            return new FragmentQuizAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_answer is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_ranking_0".equals(tag)) {
            return new FragmentRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_search_itinerary_0".equals(tag)) {
            return new FragmentSearchItineraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_itinerary is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_settings_contact_0".equals(tag)) {
            return new FragmentSettingsContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_contact is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_settings_contact_reasons_0".equals(tag)) {
            return new FragmentSettingsContactReasonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_contact_reasons is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_settings_delete_account_0".equals(tag)) {
            return new FragmentSettingsDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_delete_account is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_settings_distance_units_0".equals(tag)) {
            return new FragmentSettingsDistanceUnitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_distance_units is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_settings_edit_account_0".equals(tag)) {
            return new FragmentSettingsEditAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_edit_account is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_settings_languages_0".equals(tag)) {
            return new FragmentSettingsLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_languages is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_settings_password_0".equals(tag)) {
            return new FragmentSettingsPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_password is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_settings_privacy_0".equals(tag)) {
            return new FragmentSettingsPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_privacy is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_settings_trackers_0".equals(tag)) {
            return new FragmentSettingsTrackersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_trackers is invalid. Received: " + tag);
        }
        // fragment_social (47) and fragment_socialwall (52) are separated by the four
        // fragment_social_ layouts, because the underscore after "social" has a lower character
        // code than the letter 'w'.
        case  47: {
          if ("layout/fragment_social_0".equals(tag)) {
            return new FragmentSocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_social_post_creation_0".equals(tag)) {
            return new FragmentSocialPostCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_post_creation is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/fragment_social_post_details_0".equals(tag)) {
            return new FragmentSocialPostDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_post_details is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/fragment_social_tag_filter_0".equals(tag)) {
            return new FragmentSocialTagFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_tag_filter is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/fragment_social_tags_0".equals(tag)) {
            return new FragmentSocialTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_tags is invalid. Received: " + tag);
        }
        // Accepts only "layout/fragment_socialwall_0". A view tagged for fragment_social throws
        // here, and the reverse holds in case 47.
        case  52: {
          if ("layout/fragment_socialwall_0".equals(tag)) {
            return new FragmentSocialwallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_socialwall is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_team_0".equals(tag)) {
            return new FragmentTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_team_change_captain_0".equals(tag)) {
            return new FragmentTeamChangeCaptainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_change_captain is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_team_edit_0".equals(tag)) {
            return new FragmentTeamEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_edit is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_team_invitation_0".equals(tag)) {
            return new FragmentTeamInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_invitation is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_team_kickout_0".equals(tag)) {
            return new FragmentTeamKickoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_kickout is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_team_points_details_0".equals(tag)) {
            return new FragmentTeamPointsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_points_details is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_user_activity_history_0".equals(tag)) {
            return new FragmentUserActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_activity_history is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        // Cases 63 to 109 cover the item_ layouts. As with every case, each call builds a new
        // binding, so every view passed in gets its own instance, even for the same layout id.
        case  63: {
          if ("layout/item_activity_0".equals(tag)) {
            return new ItemActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/item_blog_0".equals(tag)) {
            return new ItemBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blog is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/item_bottom_sheet_modal_0".equals(tag)) {
            return new ItemBottomSheetModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet_modal is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/item_challenge_over_numbers_0".equals(tag)) {
            return new ItemChallengeOverNumbersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_challenge_over_numbers is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/item_chat_section_0".equals(tag)) {
            return new ItemChatSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_section is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/item_chat_team_0".equals(tag)) {
            return new ItemChatTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_team is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/item_home_activity_course_0".equals(tag)) {
            return new ItemHomeActivityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_activity_course is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/item_home_activity_default_0".equals(tag)) {
            return new ItemHomeActivityDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_activity_default is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/item_home_mission_0".equals(tag)) {
            return new ItemHomeMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_mission is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/item_home_more_activity_0".equals(tag)) {
            return new ItemHomeMoreActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_more_activity is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/item_home_more_quiz_0".equals(tag)) {
            return new ItemHomeMoreQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_more_quiz is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/item_home_no_quiz_0".equals(tag)) {
            return new ItemHomeNoQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_no_quiz is invalid. Received: " + tag);
        }
        // item_home_quiz (75) and item_home_quiz_uptodate (76) differ only by a name suffix. Each
        // case checks its own full tag, so passing either layout id with the other layout's view
        // throws.
        case  75: {
          if ("layout/item_home_quiz_0".equals(tag)) {
            return new ItemHomeQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_quiz is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/item_home_quiz_uptodate_0".equals(tag)) {
            return new ItemHomeQuizUptodateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_quiz_uptodate is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/item_mission_solidary_ended_0".equals(tag)) {
            return new ItemMissionSolidaryEndedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_solidary_ended is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/item_mission_solidary_started_0".equals(tag)) {
            return new ItemMissionSolidaryStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_solidary_started is invalid. Received: " + tag);
        }
        // item_mission_solidary_step (79) and view_mission_solidary_step (125) are distinct
        // layouts with distinct tags and distinct binding classes. Only the case whose string
        // matches the view's tag builds a binding.
        case  79: {
          if ("layout/item_mission_solidary_step_0".equals(tag)) {
            return new ItemMissionSolidaryStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_solidary_step is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/item_quiz_0".equals(tag)) {
            return new ItemQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quiz is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/item_ranking_global_default_header_0".equals(tag)) {
            return new ItemRankingGlobalDefaultHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_global_default_header is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/item_ranking_global_medal_header_0".equals(tag)) {
            return new ItemRankingGlobalMedalHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_global_medal_header is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/item_ranking_global_team_0".equals(tag)) {
            return new ItemRankingGlobalTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_global_team is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/item_ranking_global_team_medal_0".equals(tag)) {
            return new ItemRankingGlobalTeamMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_global_team_medal is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/item_ranking_group_0".equals(tag)) {
            return new ItemRankingGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_group is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/item_ranking_group_header_0".equals(tag)) {
            return new ItemRankingGroupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_group_header is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/item_ranking_season_default_header_0".equals(tag)) {
            return new ItemRankingSeasonDefaultHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_season_default_header is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/item_ranking_season_medal_0".equals(tag)) {
            return new ItemRankingSeasonMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_season_medal is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/item_ranking_season_team_0".equals(tag)) {
            return new ItemRankingSeasonTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_season_team is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/item_search_itinerary_0".equals(tag)) {
            return new ItemSearchItineraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_itinerary is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/item_search_team_0".equals(tag)) {
            return new ItemSearchTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_team is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/item_search_user_0".equals(tag)) {
            return new ItemSearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/item_settings_tracker_0".equals(tag)) {
            return new ItemSettingsTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_tracker is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/item_social_post_0".equals(tag)) {
            return new ItemSocialPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_social_post is invalid. Received: " + tag);
        }
        // Cases 95 and 96 compare against "layout/item_social_post_details_comment_0" and
        // "layout/item_social_post_details_comment_count_0". Because equals requires the whole
        // string, neither case accepts the other's tag.
        case  95: {
          if ("layout/item_social_post_details_comment_0".equals(tag)) {
            return new ItemSocialPostDetailsCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_social_post_details_comment is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/item_social_post_details_comment_count_0".equals(tag)) {
            return new ItemSocialPostDetailsCommentCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_social_post_details_comment_count is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/item_social_post_details_publish_0".equals(tag)) {
            return new ItemSocialPostDetailsPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_social_post_details_publish is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/item_social_tag_0".equals(tag)) {
            return new ItemSocialTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_social_tag is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/item_social_tag_section_0".equals(tag)) {
            return new ItemSocialTagSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_social_tag_section is invalid. Received: " + tag);
        }
        case  100: {
          if ("layout/item_team_captain_change_0".equals(tag)) {
            return new ItemTeamCaptainChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_captain_change is invalid. Received: " + tag);
        }
        case  101: {
          if ("layout/item_team_invitation_0".equals(tag)) {
            return new ItemTeamInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_invitation is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/item_team_kickout_0".equals(tag)) {
            return new ItemTeamKickoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_kickout is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/item_team_member_0".equals(tag)) {
            return new ItemTeamMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_member is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/item_team_selection_0".equals(tag)) {
            return new ItemTeamSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_selection is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/item_team_stats_activity_0".equals(tag)) {
            return new ItemTeamStatsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_stats_activity is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/item_user_activity_gps_history_0".equals(tag)) {
            return new ItemUserActivityGpsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_activity_gps_history is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/item_user_activity_mission_history_0".equals(tag)) {
            return new ItemUserActivityMissionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_activity_mission_history is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/item_weather_0".equals(tag)) {
            return new ItemWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather is invalid. Received: " + tag);
        }
        // item_weather_air_quality follows item_weather (108) because the shorter name is a prefix
        // of the longer one and sorts first.
        case  109: {
          if ("layout/item_weather_air_quality_0".equals(tag)) {
            return new ItemWeatherAirQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_air_quality is invalid. Received: " + tag);
        }
        // Cases 110 to 114 cover the pager_item_ranking_ layouts. The pairs 111/112 and 113/114
        // differ by a "_2" inside the layout name, which is carried into the binding class names
        // PagerItemRankingGlobal2BindingImpl and PagerItemRankingSaison2BindingImpl.
        case  110: {
          if ("layout/pager_item_ranking_challenge_not_started_0".equals(tag)) {
            return new PagerItemRankingChallengeNotStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_item_ranking_challenge_not_started is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/pager_item_ranking_global_0".equals(tag)) {
            return new PagerItemRankingGlobalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_item_ranking_global is invalid. Received: " + tag);
        }
        // The tag checked here is "layout/pager_item_ranking_global_2_0". Dropping the "_2" would
        // turn it into case 111's tag, so the name part and the "_0" suffix must both be kept
        // exact when this string is edited.
        case  112: {
          if ("layout/pager_item_ranking_global_2_0".equals(tag)) {
            return new PagerItemRankingGlobal2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_item_ranking_global_2 is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/pager_item_ranking_saison_0".equals(tag)) {
            return new PagerItemRankingSaisonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_item_ranking_saison is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/pager_item_ranking_saison_2_0".equals(tag)) {
            return new PagerItemRankingSaison2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_item_ranking_saison_2 is invalid. Received: " + tag);
        }
        // Cases 115 and 116 cover the popup_ layouts, and the toast_ layouts follow at 117 to 119.
        case  115: {
          if ("layout/popup_sqr_0".equals(tag)) {
            return new PopupSqrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_sqr is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/popup_tracker_0".equals(tag)) {
            return new PopupTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_tracker is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/toast_boost_0".equals(tag)) {
            return new ToastBoostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_boost is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/toast_error_0".equals(tag)) {
            return new ToastErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_error is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/toast_unlock_button_0".equals(tag)) {
            return new ToastUnlockButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_unlock_button is invalid. Received: " + tag);
        }
        // Cases 120 to 127 cover the view_ layouts, the last group in name order.
        case  120: {
          if ("layout/view_chip_0".equals(tag)) {
            return new ViewChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chip is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/view_form_multi_line_0".equals(tag)) {
            return new ViewFormMultiLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_form_multi_line is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/view_form_register_0".equals(tag)) {
            return new ViewFormRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_form_register is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/view_form_search_0".equals(tag)) {
            return new ViewFormSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_form_search is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/view_home_activity_timer_0".equals(tag)) {
            return new ViewHomeActivityTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_activity_timer is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/view_mission_solidary_step_0".equals(tag)) {
            return new ViewMissionSolidaryStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mission_solidary_step is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/view_sqrbutton_0".equals(tag)) {
            return new ViewSqrbuttonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sqrbutton is invalid. Received: " + tag);
        }
        // This is the final case. A new layout needs its own case number here, the same number as
        // its value in INTERNAL_LAYOUT_ID_LOOKUP, and its tag string added to InnerLayoutIdLookup.
        case  127: {
          if ("layout/view_sqrtopbar_0".equals(tag)) {
            return new ViewSqrtopbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sqrtopbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. For such ids this
    // mapper builds nothing and returns null.
    return null;
  }

  /**
   * This overload takes an array of root views. It shares the id translation and the tag rule with
   * the single-view method but reads the tag only from the first element.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only ever read
    // from an array with at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 for any layoutId outside this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked, and the other elements are not examined. A null
      // first element fails here with a NullPointerException.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first view throws
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For a known layout whose first view has a tag, control passes
      // straight to the null return, so this overload builds no binding for any layout in the
      // tables.
      switch(localizedLayoutId) {
      }
    }
    // Two paths arrive here: an unknown layoutId, and a known one with a tagged first view. Both
    // give the same null result, so the return value alone cannot tell them apart.
    return null;
  }

  /**
   * Works in the opposite direction from the switch, from a tag string to the R.layout id, by
   * exact key match in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 without touching the map. HashMap would accept a null key, but
    // none is stored, so the result would be 0 either way; the check only skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers InnerLayoutIdLookup's static initializer, which fills all 127
    // entries before the lookup runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A found value is unboxed. An unknown tag, such as "layout/fragment_home_1" or
    // "fragment_home" without its prefix and suffix, returns 0, the same value used for null, so 0
    // means "no layout" in every case.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id from InnerBrLookup. For example, 0 gives "_all", 36
   * gives "team" and 50 gives "viewModel". Unlike getLayoutId, this method has no fallback value:
   * 52 or -1 return null straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here loads InnerBrLookup and runs its 52 puts before the lookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three further mappers in a fixed list order. The first comes from the library's
   * baseAdapters package, and the others from this app's common and domain packages. Each is
   * written with its fully qualified name because all three share the simple name
   * DataBinderMapperImpl with this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below. A new list holding new mapper instances is
    // built on each call, so a caller can keep or modify the returned list without affecting what
    // later calls return.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.seldarel.squadr.common.DataBinderMapperImpl());
    result.add(new co.seldarel.squadr.domain.DataBinderMapperImpl());
    return result;
  }
}
