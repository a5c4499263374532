/*
 * Turns the root view of an inflated layout into the binding object typed for that layout.
 * getDataBinder looks the layout resource ID up in layoutIdToIndex to get a local index from 1 to
 * 123. It then checks that the view's tag is the exact string expected for that layout and
 * constructs the matching binding class. Indexes 1 to 100 are handled inline in two groups of 50,
 * and 101 to 123 are passed to createTaggedBinding. getLayoutId runs the other way, from a tag
 * string to a layout ID through LayoutTagIds, and convertBrIdToString names variable IDs through
 * BrIdNames; the index table, the tag table and the switch cases must stay in step for every
 * layout.
 */
package app.databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import cpp.programming.R;

import app.databinding.ActivityAboutBinding;
import app.databinding.ActivityFeedbackBinding;
import app.databinding.ActivityProBenefitsBinding;
import app.databinding.ActivitySignUpBinding;
import app.databinding.BsResetPasswordBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentPluralsightV2Binding;
import app.databinding.FragmentSignUpBinding;
import app.databinding.LayoutQuizIndexBinding;
import app.databinding.RowLearnCompletedItemsBinding;
import app.databinding.ActivityFullScreenVideoBinding;
import app.databinding.ActivityProMemberBinding;
import app.databinding.ActivitySpecialDiscountBinding;
import app.databinding.BsVerifyOtpBinding;
import app.databinding.FragmentInitQuizBinding;
import app.databinding.FragmentPrivacyTermsBinding;
import app.databinding.FragmentSignUpEmailBinding;
import app.databinding.LayoutWhyProBinding;
import app.databinding.RowLearnItemsBinding;
import app.databinding.ActivityAvailOfferBinding;
import app.databinding.ActivityFullScreenVideoContentBinding;
import app.databinding.ActivityProV2Binding;
import app.databinding.ActivitySpecialTriggerDiscountBinding;
import app.databinding.DrawerLayoutBinding;
import app.databinding.FragmentLearnBinding;
import app.databinding.FragmentProBannerBinding;
import app.databinding.FragmentSoundBinding;
import app.databinding.RowAvatarBinding;
import app.databinding.RowProgramCategoryBinding;
import app.databinding.ActivityBenefitsBinding;
import app.databinding.ActivityFullScreenViewBinding;
import app.databinding.ActivityProfileV2Binding;
import app.databinding.ActivityWhyLearnBinding;
import app.databinding.FragmentCertificateDownloadBinding;
import app.databinding.FragmentLearnTutorialBinding;
import app.databinding.FragmentProBillingBinding;
import app.databinding.FragmentUnlockByBinding;
import app.databinding.RowCertificatesBinding;
import app.databinding.RowSearchProgramItemBinding;
import app.databinding.ActivityCameraPreviewBinding;
import app.databinding.ActivityInappPramotionBinding;
import app.databinding.ActivityProgramBinding;
import app.databinding.BsAddPhoneNumberBinding;
import app.databinding.FragmentCertificatePreviewBinding;
import app.databinding.FragmentLoginBinding;
import app.databinding.FragmentProLifetimeBinding;
import app.databinding.FragmentUnlockImagesSliderBinding;
import app.databinding.RowCourseLearnSubtopicItemBinding;
import app.databinding.ToolbarWithBackNavBinding;
import app.databinding.ActivityCertificatePreviewBinding;
import app.databinding.ActivityIntroVideoBinding;
import app.databinding.ActivityProgramDetailBinding;
import app.databinding.BsChangeAvatarBinding;
import app.databinding.FragmentCertificateUnlockBinding;
import app.databinding.FragmentLogoutBinding;
import app.databinding.FragmentProgramCategoryBinding;
import app.databinding.LayoutCertiDescBinding;
import app.databinding.RowCourseLearnSubtopicOngoingItemBinding;
import app.databinding.ToolbarWithTextBinding;
import app.databinding.ActivityClaimAppRewardBinding;
import app.databinding.ActivityLifetimeIntroBinding;
import app.databinding.ActivityProgressSyncBinding;
import app.databinding.BsCodeVerifyBinding;
import app.databinding.FragmentComingSoonBinding;
import app.databinding.FragmentNoLimitationBinding;
import app.databinding.FragmentProgramCategoryListBinding;
import app.databinding.LayoutCertificateIndexBinding;
import app.databinding.RowCoursesBinding;
import app.databinding.ActivityCompilerBinding;
import app.databinding.ActivityLifetimeOfferBinding;
import app.databinding.ActivityRateUsBinding;
import app.databinding.BsDownloadingBinding;
import app.databinding.FragmentCompilerBinding;
import app.databinding.FragmentNotificationBinding;
import app.databinding.FragmentProgramListBinding;
import app.databinding.LayoutCommonSearchBarBinding;
import app.databinding.RowCoursesIndexBinding;
import app.databinding.ActivityCourseBinding;
import app.databinding.ActivityCourseCompletedBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityRatingBinding;
import app.databinding.BsGetFeedbackBinding;
import app.databinding.FragmentCourseCompletionBinding;
import app.databinding.FragmentOnBoardingBinding;
import app.databinding.FragmentProgramViewBinding;
import app.databinding.LayoutCourseIconImageBinding;
import app.databinding.RowCoursesLearnIndexBinding;
import app.databinding.ActivityCourseGetStartedBinding;
import app.databinding.ActivityMainSettingsBinding;
import app.databinding.ActivityRatingNewBinding;
import app.databinding.BsHighlightInfoBinding;
import app.databinding.FragmentCourseIndexBinding;
import app.databinding.FragmentOnBoardingStartBinding;
import app.databinding.FragmentProgrammingHubBetaBinding;
import app.databinding.LayoutCourseLargeIconImageBinding;
import app.databinding.RowCoursesProfileBinding;
import app.databinding.ActivityCourseLearnBinding;
import app.databinding.ActivityNeedHelpBinding;
import app.databinding.ActivitySearchCourseBinding;
import app.databinding.BsIndividualCoursePriceBinding;
import app.databinding.FragmentCourseLearnBinding;
import app.databinding.FragmentPlaygroundConsoleBinding;
import app.databinding.FragmentPromoBottomSheetDialogBinding;
import app.databinding.LayoutEnrollIndexBinding;
import app.databinding.RowFaqItemBinding;
import app.databinding.ActivityCoursePreviewLearnBinding;
import app.databinding.ActivityNightModeTutorialBinding;
import app.databinding.ActivitySearchProgramBinding;
import app.databinding.BsNeedHelpBinding;
import app.databinding.FragmentCoursePsQuizCompletionBinding;
import app.databinding.FragmentPlaygroundOutputBinding;
import app.databinding.FragmentQuizBinding;
import app.databinding.LayoutListHeaderBinding;
import app.databinding.RowHeaderCommonBinding;
import app.databinding.ActivityDiscountBinding;
import app.databinding.ActivityOnboardingBinding;
import app.databinding.ActivitySettingsBinding;
import app.databinding.BsRecoverPasswordBinding;
import app.databinding.FragmentDiscountBinding;
import app.databinding.FragmentPlaygroundWebOutputBinding;
import app.databinding.FragmentQuizResultBinding;
import app.databinding.LayoutPlayerControllerBinding;
import app.databinding.ListItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and overrides its lookups: layout ID to
 * binding, tag to layout ID, variable ID to name, and the list of dependent mappers. All lookup
 * state sits in static tables that are filled once during class initialization and then only read
 * by the methods shown here, so instances carry no state of their own.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Returns a new binding for the single root view of a layout, or null when layoutId is not in
     * the table. Worked example: R.layout.fragment_home maps to 66, (66 - 1) / 50 = 1 selects the
     * second group, and case 66 compares the tag with "layout/fragment_home_0" and builds
     * FragmentHomeBinding. A known layout whose view has no tag, or the tag of some other layout,
     * throws instead of returning null, so null here means "not one of these layouts" rather than
     * "bad view".
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, and the table's indexes start
        // at 1, so 0 can only mean the layout ID is absent from layoutIdToIndex.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        // Unknown layouts skip every branch below and reach the final return null without the view
        // being touched, so no tag is required for them.
        if (localizedLayoutId > 0) {
            // The tag is read once here and handed to every comparison below and to
            // createTaggedBinding; each case expects it to equal a string of the form
            // "layout/<layout name>_0" for its own layout.
            Object tag = view.getTag();
            // Without this check a null tag would still fail each equals test and reach an
            // IllegalArgumentException ending in "Received: null"; this branch reports the missing
            // tag earlier, as a RuntimeException with its own message, before any case is chosen.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Local indexes are dispatched in groups of 50.
                switch ((localizedLayoutId - 1) / 50) {
                    // Group 0 covers indexes 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0,
                    // while 51 gives 50 / 50 = 1. Integer division truncates toward zero, so each
                    // group holds exactly 50 consecutive indexes, and the subtraction of 1 is what
                    // keeps 50 in group 0 instead of starting group 1.
                    case 0: {
                        // The inner switch tests the absolute index, not an offset within the
                        // group, so each case label equals the value put into layoutIdToIndex for
                        // that layout, and moving a layout between groups needs no renumbering of
                        // its label.
                        switch (localizedLayoutId) {
                            // Index 1 belongs to activity_about. Each case keeps the same pattern:
                            // an exact, case-sensitive String.equals against the expected tag, a
                            // new binding on a match, and otherwise an IllegalArgumentException
                            // naming the layout, so a view built from one layout is not wrapped in
                            // another layout's binding class.
                            case 1: {
                                // String.equals returns false for any tag that is not a String
                                // with identical characters, so a tag of another type, or a String
                                // differing only in case, lands on the throw below.
                                if ("layout/activity_about_0".equals(tag)) {
                                    // The binding receives the same component and view passed in;
                                    // a fresh binding object is constructed on every call, and
                                    // nothing is cached or reused by this mapper.
                                    return new ActivityAboutBinding(component, view);
                                }
                                // The message appends the received tag through string
                                // concatenation, which calls its toString. For example, a view
                                // tagged "layout/activity_main_0" passed with activity_about's ID
                                // gives "The tag for activity_about is invalid. Received:
                                // layout/activity_main_0".
                                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                            }
                            case 2: {
                                if ("layout/activity_avail_offer_0".equals(tag)) {
                                    return new ActivityAvailOfferBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_avail_offer is invalid. Received: " + tag);
                            }
                            case 3: {
                                if ("layout/activity_benefits_0".equals(tag)) {
                                    return new ActivityBenefitsBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_benefits is invalid. Received: " + tag);
                            }
                            case 4: {
                                if ("layout/activity_camera_preview_0".equals(tag)) {
                                    return new ActivityCameraPreviewBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_camera_preview is invalid. Received: " + tag);
                            }
                            case 5: {
                                // Tags carry the full layout name, so
                                // "layout/activity_certificate_preview_0" here and
                                // "layout/fragment_certificate_preview_0" at index 57 differ in
                                // their prefix, and a fragment's view passed with the activity's
                                // layout ID throws rather than binding.
                                if ("layout/activity_certificate_preview_0".equals(tag)) {
                                    return new ActivityCertificatePreviewBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_certificate_preview is invalid. Received: " + tag);
                            }
                            case 6: {
                                if ("layout/activity_claim_app_reward_0".equals(tag)) {
                                    return new ActivityClaimAppRewardBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_claim_app_reward is invalid. Received: " + tag);
                            }
                            case 7: {
                                if ("layout/activity_compiler_0".equals(tag)) {
                                    return new ActivityCompilerBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_compiler is invalid. Received: " + tag);
                            }
                            case 8: {
                                // Exact matching matters here:
                                // "layout/activity_course_completed_0" starts with
                                // "layout/activity_course" but does not equal
                                // "layout/activity_course_0", so a completed-course view passed
                                // with activity_course's ID (index 8) throws instead of being
                                // bound as index 8.
                                if ("layout/activity_course_0".equals(tag)) {
                                    return new ActivityCourseBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
                            }
                            case 9: {
                                if ("layout/activity_course_completed_0".equals(tag)) {
                                    return new ActivityCourseCompletedBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_course_completed is invalid. Received: " + tag);
                            }
                            case 10: {
                                if ("layout/activity_course_get_started_0".equals(tag)) {
                                    return new ActivityCourseGetStartedBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_course_get_started is invalid. Received: " + tag);
                            }
                            case 11: {
                                if ("layout/activity_course_learn_0".equals(tag)) {
                                    return new ActivityCourseLearnBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_course_learn is invalid. Received: " + tag);
                            }
                            case 12: {
                                if ("layout/activity_course_preview_learn_0".equals(tag)) {
                                    return new ActivityCoursePreviewLearnBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_course_preview_learn is invalid. Received: " + tag);
                            }
                            case 13: {
                                if ("layout/activity_discount_0".equals(tag)) {
                                    return new ActivityDiscountBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_discount is invalid. Received: " + tag);
                            }
                            case 14: {
                                if ("layout/activity_feedback_0".equals(tag)) {
                                    return new ActivityFeedbackBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                            }
                            case 15: {
                                // Indexes 15, 16 and 17 belong to three layouts whose names share
                                // the prefix activity_full_screen_v; because equals compares the
                                // whole string, each accepts only its own tag and none of them
                                // accepts the tag of either neighbour.
                                if ("layout/activity_full_screen_video_0".equals(tag)) {
                                    return new ActivityFullScreenVideoBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_full_screen_video is invalid. Received: " + tag);
                            }
                            case 16: {
                                if ("layout/activity_full_screen_video_content_0".equals(tag)) {
                                    return new ActivityFullScreenVideoContentBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_full_screen_video_content is invalid. Received: " + tag);
                            }
                            case 17: {
                                if ("layout/activity_full_screen_view_0".equals(tag)) {
                                    return new ActivityFullScreenViewBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_full_screen_view is invalid. Received: " + tag);
                            }
                            case 18: {
                                if ("layout/activity_inapp_pramotion_0".equals(tag)) {
                                    return new ActivityInappPramotionBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_inapp_pramotion is invalid. Received: " + tag);
                            }
                            case 19: {
                                if ("layout/activity_intro_video_0".equals(tag)) {
                                    return new ActivityIntroVideoBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_intro_video is invalid. Received: " + tag);
                            }
                            case 20: {
                                if ("layout/activity_lifetime_intro_0".equals(tag)) {
                                    return new ActivityLifetimeIntroBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_lifetime_intro is invalid. Received: " + tag);
                            }
                            case 21: {
                                if ("layout/activity_lifetime_offer_0".equals(tag)) {
                                    return new ActivityLifetimeOfferBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_lifetime_offer is invalid. Received: " + tag);
                            }
                            case 22: {
                                // activity_main is index 22, so (22 - 1) / 50 = 0 keeps it in
                                // group 0. Its tag "layout/activity_main_0" is not a prefix match
                                // for activity_main_settings at index 23, whose tag ends in
                                // "_settings_0".
                                if ("layout/activity_main_0".equals(tag)) {
                                    return new ActivityMainBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                            }
                            case 23: {
                                if ("layout/activity_main_settings_0".equals(tag)) {
                                    return new ActivityMainSettingsBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_main_settings is invalid. Received: " + tag);
                            }
                            case 24: {
                                if ("layout/activity_need_help_0".equals(tag)) {
                                    return new ActivityNeedHelpBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_need_help is invalid. Received: " + tag);
                            }
                            case 25: {
                                if ("layout/activity_night_mode_tutorial_0".equals(tag)) {
                                    return new ActivityNightModeTutorialBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_night_mode_tutorial is invalid. Received: " + tag);
                            }
                            case 26: {
                                if ("layout/activity_onboarding_0".equals(tag)) {
                                    return new ActivityOnboardingBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                            }
                            case 27: {
                                if ("layout/activity_pro_benefits_0".equals(tag)) {
                                    return new ActivityProBenefitsBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_pro_benefits is invalid. Received: " + tag);
                            }
                            case 28: {
                                if ("layout/activity_pro_member_0".equals(tag)) {
                                    return new ActivityProMemberBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_pro_member is invalid. Received: " + tag);
                            }
                            case 29: {
                                // activity_pro_v2 (index 29) and activity_profile_v2 (index 30)
                                // have tags that differ only after "layout/activity_pro"; the full
                                // comparison keeps them apart, and a mix-up throws with the
                                // received tag in the message.
                                if ("layout/activity_pro_v2_0".equals(tag)) {
                                    return new ActivityProV2Binding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_pro_v2 is invalid. Received: " + tag);
                            }
                            case 30: {
                                if ("layout/activity_profile_v2_0".equals(tag)) {
                                    return new ActivityProfileV2Binding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_profile_v2 is invalid. Received: " + tag);
                            }
                            case 31: {
                                if ("layout/activity_program_0".equals(tag)) {
                                    return new ActivityProgramBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_program is invalid. Received: " + tag);
                            }
                            case 32: {
                                if ("layout/activity_program_detail_0".equals(tag)) {
                                    return new ActivityProgramDetailBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_program_detail is invalid. Received: " + tag);
                            }
                            case 33: {
                                if ("layout/activity_progress_sync_0".equals(tag)) {
                                    return new ActivityProgressSyncBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_progress_sync is invalid. Received: " + tag);
                            }
                            case 34: {
                                if ("layout/activity_rate_us_0".equals(tag)) {
                                    return new ActivityRateUsBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_rate_us is invalid. Received: " + tag);
                            }
                            case 35: {
                                // activity_rating (35) and activity_rating_new (36) share a
                                // prefix; the "_0" suffix ends the first tag right after the name,
                                // so "layout/activity_rating_new_0" cannot satisfy this test.
                                if ("layout/activity_rating_0".equals(tag)) {
                                    return new ActivityRatingBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
                            }
                            case 36: {
                                if ("layout/activity_rating_new_0".equals(tag)) {
                                    return new ActivityRatingNewBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_rating_new is invalid. Received: " + tag);
                            }
                            case 37: {
                                if ("layout/activity_search_course_0".equals(tag)) {
                                    return new ActivitySearchCourseBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_search_course is invalid. Received: " + tag);
                            }
                            case 38: {
                                if ("layout/activity_search_program_0".equals(tag)) {
                                    return new ActivitySearchProgramBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_search_program is invalid. Received: " + tag);
                            }
                            case 39: {
                                if ("layout/activity_settings_0".equals(tag)) {
                                    return new ActivitySettingsBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                            }
                            case 40: {
                                // activity_sign_up sits at index 40 in group 0, while
                                // fragment_sign_up is index 92 in group 1; the two never meet in
                                // the same inner switch, and their tags differ in the "activity_"
                                // versus "fragment_" prefix.
                                if ("layout/activity_sign_up_0".equals(tag)) {
                                    return new ActivitySignUpBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
                            }
                            case 41: {
                                if ("layout/activity_special_discount_0".equals(tag)) {
                                    return new ActivitySpecialDiscountBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_special_discount is invalid. Received: " + tag);
                            }
                            case 42: {
                                // Index 42, activity_special_trigger_discount, directly follows
                                // activity_special_discount at 41; each case checks its own full
                                // tag, so swapping layout IDs between these two dialogs fails
                                // loudly here.
                                if ("layout/activity_special_trigger_discount_0".equals(tag)) {
                                    return new ActivitySpecialTriggerDiscountBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_special_trigger_discount is invalid. Received: " + tag);
                            }
                            case 43: {
                                if ("layout/activity_why_learn_0".equals(tag)) {
                                    return new ActivityWhyLearnBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for activity_why_learn is invalid. Received: " + tag);
                            }
                            case 44: {
                                // Index 44 is the first layout named with the bs_ prefix; those
                                // layouts follow the same tag rule as the activity layouts, with
                                // "layout/bs_add_phone_number_0" expected here.
                                if ("layout/bs_add_phone_number_0".equals(tag)) {
                                    return new BsAddPhoneNumberBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for bs_add_phone_number is invalid. Received: " + tag);
                            }
                            case 45: {
                                if ("layout/bs_change_avatar_0".equals(tag)) {
                                    return new BsChangeAvatarBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for bs_change_avatar is invalid. Received: " + tag);
                            }
                            case 46: {
                                if ("layout/bs_code_verify_0".equals(tag)) {
                                    return new BsCodeVerifyBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for bs_code_verify is invalid. Received: " + tag);
                            }
                            case 47: {
                                if ("layout/bs_downloading_0".equals(tag)) {
                                    return new BsDownloadingBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for bs_downloading is invalid. Received: " + tag);
                            }
                            case 48: {
                                if ("layout/bs_get_feedback_0".equals(tag)) {
                                    return new BsGetFeedbackBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for bs_get_feedback is invalid. Received: " + tag);
                            }
                            case 49: {
                                if ("layout/bs_highlight_info_0".equals(tag)) {
                                    return new BsHighlightInfoBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for bs_highlight_info is invalid. Received: " + tag);
                            }
                            // (50 - 1) / 50 = 0, so bs_individual_course_price is the last index
                            // handled in group 0. A layout given index 50 must have its case here,
                            // not in group 1, or it would fall through to the break and return
                            // null.
                            case 50: {
                                if ("layout/bs_individual_course_price_0".equals(tag)) {
                                    return new BsIndividualCoursePriceBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for bs_individual_course_price is invalid. Received: " + tag);
                            }
                        }
                        // Reached only when the index lies in 1 to 50 but has no case above; with
                        // the values put into layoutIdToIndex every one of those indexes has a
                        // case, and this path would end at the return null at the bottom of the
                        // method.
                        break;
                    }
                    // Group 1 covers indexes 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1,
                    // while 101 gives 100 / 50 = 2 and goes to the next group.
                    case 1: {
                        switch (localizedLayoutId) {
                            // Index 51, bs_need_help, is the first index of group 1 and still uses
                            // its absolute value 51 as the case label, matching the value stored
                            // for it in layoutIdToIndex.
                            case 51: {
                                if ("layout/bs_need_help_0".equals(tag)) {
                                    return new BsNeedHelpBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for bs_need_help is invalid. Received: " + tag);
                            }
                            case 52: {
                                if ("layout/bs_recover_password_0".equals(tag)) {
                                    return new BsRecoverPasswordBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for bs_recover_password is invalid. Received: " + tag);
                            }
                            case 53: {
                                if ("layout/bs_reset_password_0".equals(tag)) {
                                    return new BsResetPasswordBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for bs_reset_password is invalid. Received: " + tag);
                            }
                            case 54: {
                                if ("layout/bs_verify_otp_0".equals(tag)) {
                                    return new BsVerifyOtpBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for bs_verify_otp is invalid. Received: " + tag);
                            }
                            case 55: {
                                // drawer_layout is index 55, so (55 - 1) / 50 = 1; its tag uses
                                // the layout name unchanged, giving "layout/drawer_layout_0".
                                if ("layout/drawer_layout_0".equals(tag)) {
                                    return new DrawerLayoutBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
                            }
                            case 56: {
                                if ("layout/fragment_certificate_download_0".equals(tag)) {
                                    return new FragmentCertificateDownloadBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_certificate_download is invalid. Received: " + tag);
                            }
                            case 57: {
                                if ("layout/fragment_certificate_preview_0".equals(tag)) {
                                    return new FragmentCertificatePreviewBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_certificate_preview is invalid. Received: " + tag);
                            }
                            case 58: {
                                if ("layout/fragment_certificate_unlock_0".equals(tag)) {
                                    return new FragmentCertificateUnlockBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_certificate_unlock is invalid. Received: " + tag);
                            }
                            case 59: {
                                if ("layout/fragment_coming_soon_0".equals(tag)) {
                                    return new FragmentComingSoonBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_coming_soon is invalid. Received: " + tag);
                            }
                            case 60: {
                                // fragment_compiler is index 60 in group 1, while
                                // activity_compiler is index 7 in group 0; the binding classes
                                // differ, and each case accepts only the tag carrying its own
                                // prefix.
                                if ("layout/fragment_compiler_0".equals(tag)) {
                                    return new FragmentCompilerBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_compiler is invalid. Received: " + tag);
                            }
                            case 61: {
                                if ("layout/fragment_course_completion_0".equals(tag)) {
                                    return new FragmentCourseCompletionBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_course_completion is invalid. Received: " + tag);
                            }
                            case 62: {
                                if ("layout/fragment_course_index_0".equals(tag)) {
                                    return new FragmentCourseIndexBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_course_index is invalid. Received: " + tag);
                            }
                            case 63: {
                                if ("layout/fragment_course_learn_0".equals(tag)) {
                                    return new FragmentCourseLearnBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_course_learn is invalid. Received: " + tag);
                            }
                            case 64: {
                                if ("layout/fragment_course_ps_quiz_completion_0".equals(tag)) {
                                    return new FragmentCoursePsQuizCompletionBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_course_ps_quiz_completion is invalid. Received: " + tag);
                            }
                            case 65: {
                                // fragment_discount (65) and activity_discount (13) map to
                                // FragmentDiscountBinding and ActivityDiscountBinding
                                // respectively; a view tagged "layout/activity_discount_0" passed
                                // with fragment_discount's ID throws here.
                                if ("layout/fragment_discount_0".equals(tag)) {
                                    return new FragmentDiscountBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_discount is invalid. Received: " + tag);
                            }
                            case 66: {
                                if ("layout/fragment_home_0".equals(tag)) {
                                    return new FragmentHomeBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                            }
                            case 67: {
                                if ("layout/fragment_init_quiz_0".equals(tag)) {
                                    return new FragmentInitQuizBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_init_quiz is invalid. Received: " + tag);
                            }
                            case 68: {
                                if ("layout/fragment_learn_0".equals(tag)) {
                                    return new FragmentLearnBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
                            }
                            case 69: {
                                if ("layout/fragment_learn_tutorial_0".equals(tag)) {
                                    return new FragmentLearnTutorialBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_learn_tutorial is invalid. Received: " + tag);
                            }
                            case 70: {
                                if ("layout/fragment_login_0".equals(tag)) {
                                    return new FragmentLoginBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                            }
                            case 71: {
                                if ("layout/fragment_logout_0".equals(tag)) {
                                    return new FragmentLogoutBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_logout is invalid. Received: " + tag);
                            }
                            case 72: {
                                if ("layout/fragment_no_limitation_0".equals(tag)) {
                                    return new FragmentNoLimitationBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_no_limitation is invalid. Received: " + tag);
                            }
                            case 73: {
                                if ("layout/fragment_notification_0".equals(tag)) {
                                    return new FragmentNotificationBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                            }
                            case 74: {
                                // fragment_on_boarding (74) and fragment_on_boarding_start (75)
                                // share a prefix; the "_0" directly after the name makes the
                                // shorter tag reject the longer one and the reverse.
                                if ("layout/fragment_on_boarding_0".equals(tag)) {
                                    return new FragmentOnBoardingBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
                            }
                            case 75: {
                                if ("layout/fragment_on_boarding_start_0".equals(tag)) {
                                    return new FragmentOnBoardingStartBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_on_boarding_start is invalid. Received: " + tag);
                            }
                            case 76: {
                                // Indexes 76, 77 and 78 are three layouts whose names start with
                                // fragment_playground_; each has its own binding class, and the
                                // tag check keeps a view from one of them out of the others.
                                if ("layout/fragment_playground_console_0".equals(tag)) {
                                    return new FragmentPlaygroundConsoleBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_playground_console is invalid. Received: " + tag);
                            }
                            case 77: {
                                if ("layout/fragment_playground_output_0".equals(tag)) {
                                    return new FragmentPlaygroundOutputBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_playground_output is invalid. Received: " + tag);
                            }
                            case 78: {
                                if ("layout/fragment_playground_web_output_0".equals(tag)) {
                                    return new FragmentPlaygroundWebOutputBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_playground_web_output is invalid. Received: " + tag);
                            }
                            case 79: {
                                if ("layout/fragment_pluralsight_v2_0".equals(tag)) {
                                    return new FragmentPluralsightV2Binding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_pluralsight_v2 is invalid. Received: " + tag);
                            }
                            case 80: {
                                if ("layout/fragment_privacy_terms_0".equals(tag)) {
                                    return new FragmentPrivacyTermsBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_privacy_terms is invalid. Received: " + tag);
                            }
                            case 81: {
                                if ("layout/fragment_pro_banner_0".equals(tag)) {
                                    return new FragmentProBannerBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_pro_banner is invalid. Received: " + tag);
                            }
                            case 82: {
                                if ("layout/fragment_pro_billing_0".equals(tag)) {
                                    return new FragmentProBillingBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_pro_billing is invalid. Received: " + tag);
                            }
                            case 83: {
                                if ("layout/fragment_pro_lifetime_0".equals(tag)) {
                                    return new FragmentProLifetimeBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_pro_lifetime is invalid. Received: " + tag);
                            }
                            case 84: {
                                // fragment_program_category (84) and
                                // fragment_program_category_list (85) are handled here, while
                                // row_program_category is index 120 and is handled in
                                // createTaggedBinding; all three expect different tag strings.
                                if ("layout/fragment_program_category_0".equals(tag)) {
                                    return new FragmentProgramCategoryBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_program_category is invalid. Received: " + tag);
                            }
                            case 85: {
                                if ("layout/fragment_program_category_list_0".equals(tag)) {
                                    return new FragmentProgramCategoryListBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_program_category_list is invalid. Received: " + tag);
                            }
                            case 86: {
                                if ("layout/fragment_program_list_0".equals(tag)) {
                                    return new FragmentProgramListBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_program_list is invalid. Received: " + tag);
                            }
                            case 87: {
                                if ("layout/fragment_program_view_0".equals(tag)) {
                                    return new FragmentProgramViewBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_program_view is invalid. Received: " + tag);
                            }
                            case 88: {
                                if ("layout/fragment_programming_hub_beta_0".equals(tag)) {
                                    return new FragmentProgrammingHubBetaBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_programming_hub_beta is invalid. Received: " + tag);
                            }
                            case 89: {
                                if ("layout/fragment_promo_bottom_sheet_dialog_0".equals(tag)) {
                                    return new FragmentPromoBottomSheetDialogBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_promo_bottom_sheet_dialog is invalid. Received: " + tag);
                            }
                            case 90: {
                                if ("layout/fragment_quiz_0".equals(tag)) {
                                    return new FragmentQuizBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
                            }
                            case 91: {
                                if ("layout/fragment_quiz_result_0".equals(tag)) {
                                    return new FragmentQuizResultBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_quiz_result is invalid. Received: " + tag);
                            }
                            case 92: {
                                // fragment_sign_up (92) accepts only "layout/fragment_sign_up_0";
                                // the tag of fragment_sign_up_email at 93 fails this test because
                                // of the extra "_email" before "_0".
                                if ("layout/fragment_sign_up_0".equals(tag)) {
                                    return new FragmentSignUpBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
                            }
                            case 93: {
                                if ("layout/fragment_sign_up_email_0".equals(tag)) {
                                    return new FragmentSignUpEmailBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_sign_up_email is invalid. Received: " + tag);
                            }
                            case 94: {
                                if ("layout/fragment_sound_0".equals(tag)) {
                                    return new FragmentSoundBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_sound is invalid. Received: " + tag);
                            }
                            case 95: {
                                if ("layout/fragment_unlock_by_0".equals(tag)) {
                                    return new FragmentUnlockByBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_unlock_by is invalid. Received: " + tag);
                            }
                            case 96: {
                                if ("layout/fragment_unlock_images_slider_0".equals(tag)) {
                                    return new FragmentUnlockImagesSliderBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for fragment_unlock_images_slider is invalid. Received: " + tag);
                            }
                            case 97: {
                                // layout_certi_desc (97) and layout_certificate_index (98) are
                                // separate layouts; their tags diverge after
                                // "layout/layout_certi", so neither case accepts the other's view.
                                if ("layout/layout_certi_desc_0".equals(tag)) {
                                    return new LayoutCertiDescBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for layout_certi_desc is invalid. Received: " + tag);
                            }
                            case 98: {
                                if ("layout/layout_certificate_index_0".equals(tag)) {
                                    return new LayoutCertificateIndexBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for layout_certificate_index is invalid. Received: " + tag);
                            }
                            case 99: {
                                if ("layout/layout_common_search_bar_0".equals(tag)) {
                                    return new LayoutCommonSearchBarBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for layout_common_search_bar is invalid. Received: " + tag);
                            }
                            case 100: {
                                // Index 100, layout_course_icon_image, is the last index
                                // dispatched inline: (100 - 1) / 50 = 1.
                                // layout_course_large_icon_image at 101 already goes to
                                // createTaggedBinding.
                                if ("layout/layout_course_icon_image_0".equals(tag)) {
                                    return new LayoutCourseIconImageBinding(component, view);
                                }
                                throw new IllegalArgumentException("The tag for layout_course_icon_image is invalid. Received: " + tag);
                            }
                        }
                        // As with group 0, an index in 51 to 100 without a case would reach this
                        // break and return null rather than throw.
                        break;
                    }
                    // Indexes from 101 upward go to createTaggedBinding with the tag read above,
                    // so getTag is not called again. This group spans 101 to 150 by the division,
                    // but the table assigns only up to 123, and createTaggedBinding returns null
                    // for any index it has no case for.
                    case 2: {
                        // Its result, a binding, a thrown IllegalArgumentException, or null, is
                        // passed straight back to the caller unchanged.
                        return createTaggedBinding(component, view, localizedLayoutId, tag);
                    }
                }
            }
        }
        // Reached for an index of 0 (layout not in the table), for an index in a group with no
        // matching case, and for any index from 151 upward, since (151 - 1) / 50 = 3 has no outer
        // case.
        return null;
    }

    /**
     * Maps layout resource IDs to the local indexes used by getDataBinder.
     */
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(123);

    static {
        // Indexes start at 1 and rise by one per line to 123; each value must match a case label
        // in getDataBinder or createTaggedBinding, and none may be 0, because 0 is what
        // SparseIntArray.get reports for a missing key.
        layoutIdToIndex.put(R.layout.activity_about, 1);
        layoutIdToIndex.put(R.layout.activity_avail_offer, 2);
        layoutIdToIndex.put(R.layout.activity_benefits, 3);
        layoutIdToIndex.put(R.layout.activity_camera_preview, 4);
        layoutIdToIndex.put(R.layout.activity_certificate_preview, 5);
        layoutIdToIndex.put(R.layout.activity_claim_app_reward, 6);
        layoutIdToIndex.put(R.layout.activity_compiler, 7);
        layoutIdToIndex.put(R.layout.activity_course, 8);
        layoutIdToIndex.put(R.layout.activity_course_completed, 9);
        layoutIdToIndex.put(R.layout.activity_course_get_started, 10);
        layoutIdToIndex.put(R.layout.activity_course_learn, 11);
        layoutIdToIndex.put(R.layout.activity_course_preview_learn, 12);
        layoutIdToIndex.put(R.layout.activity_discount, 13);
        layoutIdToIndex.put(R.layout.activity_feedback, 14);
        layoutIdToIndex.put(R.layout.activity_full_screen_video, 15);
        layoutIdToIndex.put(R.layout.activity_full_screen_video_content, 16);
        layoutIdToIndex.put(R.layout.activity_full_screen_view, 17);
        layoutIdToIndex.put(R.layout.activity_inapp_pramotion, 18);
        layoutIdToIndex.put(R.layout.activity_intro_video, 19);
        layoutIdToIndex.put(R.layout.activity_lifetime_intro, 20);
        layoutIdToIndex.put(R.layout.activity_lifetime_offer, 21);
        // activity_main gets 22, the value that case 22 in group 0 expects; changing a number here
        // without moving the matching case would send this layout to another layout's tag check,
        // which would then throw.
        layoutIdToIndex.put(R.layout.activity_main, 22);
        layoutIdToIndex.put(R.layout.activity_main_settings, 23);
        layoutIdToIndex.put(R.layout.activity_need_help, 24);
        layoutIdToIndex.put(R.layout.activity_night_mode_tutorial, 25);
        layoutIdToIndex.put(R.layout.activity_onboarding, 26);
        layoutIdToIndex.put(R.layout.activity_pro_benefits, 27);
        layoutIdToIndex.put(R.layout.activity_pro_member, 28);
        layoutIdToIndex.put(R.layout.activity_pro_v2, 29);
        layoutIdToIndex.put(R.layout.activity_profile_v2, 30);
        layoutIdToIndex.put(R.layout.activity_program, 31);
        layoutIdToIndex.put(R.layout.activity_program_detail, 32);
        layoutIdToIndex.put(R.layout.activity_progress_sync, 33);
        layoutIdToIndex.put(R.layout.activity_rate_us, 34);
        layoutIdToIndex.put(R.layout.activity_rating, 35);
        layoutIdToIndex.put(R.layout.activity_rating_new, 36);
        layoutIdToIndex.put(R.layout.activity_search_course, 37);
        layoutIdToIndex.put(R.layout.activity_search_program, 38);
        layoutIdToIndex.put(R.layout.activity_settings, 39);
        layoutIdToIndex.put(R.layout.activity_sign_up, 40);
        layoutIdToIndex.put(R.layout.activity_special_discount, 41);
        layoutIdToIndex.put(R.layout.activity_special_trigger_discount, 42);
        layoutIdToIndex.put(R.layout.activity_why_learn, 43);
        layoutIdToIndex.put(R.layout.bs_add_phone_number, 44);
        layoutIdToIndex.put(R.layout.bs_change_avatar, 45);
        layoutIdToIndex.put(R.layout.bs_code_verify, 46);
        layoutIdToIndex.put(R.layout.bs_downloading, 47);
        layoutIdToIndex.put(R.layout.bs_get_feedback, 48);
        layoutIdToIndex.put(R.layout.bs_highlight_info, 49);
        // 50 is the last index handled by group 0.
        layoutIdToIndex.put(R.layout.bs_individual_course_price, 50);
        // 51 is the first index of group 1; moving a layout across this boundary means moving its
        // case into the other inner switch as well.
        layoutIdToIndex.put(R.layout.bs_need_help, 51);
        layoutIdToIndex.put(R.layout.bs_recover_password, 52);
        layoutIdToIndex.put(R.layout.bs_reset_password, 53);
        layoutIdToIndex.put(R.layout.bs_verify_otp, 54);
        layoutIdToIndex.put(R.layout.drawer_layout, 55);
        layoutIdToIndex.put(R.layout.fragment_certificate_download, 56);
        layoutIdToIndex.put(R.layout.fragment_certificate_preview, 57);
        layoutIdToIndex.put(R.layout.fragment_certificate_unlock, 58);
        layoutIdToIndex.put(R.layout.fragment_coming_soon, 59);
        layoutIdToIndex.put(R.layout.fragment_compiler, 60);
        layoutIdToIndex.put(R.layout.fragment_course_completion, 61);
        layoutIdToIndex.put(R.layout.fragment_course_index, 62);
        layoutIdToIndex.put(R.layout.fragment_course_learn, 63);
        layoutIdToIndex.put(R.layout.fragment_course_ps_quiz_completion, 64);
        layoutIdToIndex.put(R.layout.fragment_discount, 65);
        // fragment_home gets 66, which is the value traced through both switches in the worked
        // example on getDataBinder.
        layoutIdToIndex.put(R.layout.fragment_home, 66);
        layoutIdToIndex.put(R.layout.fragment_init_quiz, 67);
        layoutIdToIndex.put(R.layout.fragment_learn, 68);
        layoutIdToIndex.put(R.layout.fragment_learn_tutorial, 69);
        layoutIdToIndex.put(R.layout.fragment_login, 70);
        layoutIdToIndex.put(R.layout.fragment_logout, 71);
        layoutIdToIndex.put(R.layout.fragment_no_limitation, 72);
        layoutIdToIndex.put(R.layout.fragment_notification, 73);
        layoutIdToIndex.put(R.layout.fragment_on_boarding, 74);
        layoutIdToIndex.put(R.layout.fragment_on_boarding_start, 75);
        layoutIdToIndex.put(R.layout.fragment_playground_console, 76);
        layoutIdToIndex.put(R.layout.fragment_playground_output, 77);
        layoutIdToIndex.put(R.layout.fragment_playground_web_output, 78);
        layoutIdToIndex.put(R.layout.fragment_pluralsight_v2, 79);
        layoutIdToIndex.put(R.layout.fragment_privacy_terms, 80);
        layoutIdToIndex.put(R.layout.fragment_pro_banner, 81);
        layoutIdToIndex.put(R.layout.fragment_pro_billing, 82);
        layoutIdToIndex.put(R.layout.fragment_pro_lifetime, 83);
        layoutIdToIndex.put(R.layout.fragment_program_category, 84);
        layoutIdToIndex.put(R.layout.fragment_program_category_list, 85);
        layoutIdToIndex.put(R.layout.fragment_program_list, 86);
        layoutIdToIndex.put(R.layout.fragment_program_view, 87);
        layoutIdToIndex.put(R.layout.fragment_programming_hub_beta, 88);
        layoutIdToIndex.put(R.layout.fragment_promo_bottom_sheet_dialog, 89);
        layoutIdToIndex.put(R.layout.fragment_quiz, 90);
        layoutIdToIndex.put(R.layout.fragment_quiz_result, 91);
        layoutIdToIndex.put(R.layout.fragment_sign_up, 92);
        layoutIdToIndex.put(R.layout.fragment_sign_up_email, 93);
        layoutIdToIndex.put(R.layout.fragment_sound, 94);
        layoutIdToIndex.put(R.layout.fragment_unlock_by, 95);
        layoutIdToIndex.put(R.layout.fragment_unlock_images_slider, 96);
        layoutIdToIndex.put(R.layout.layout_certi_desc, 97);
        layoutIdToIndex.put(R.layout.layout_certificate_index, 98);
        layoutIdToIndex.put(R.layout.layout_common_search_bar, 99);
        // 100 is the last index whose case is inline in getDataBinder.
        layoutIdToIndex.put(R.layout.layout_course_icon_image, 100);
        // From 101 onward the cases live in createTaggedBinding, reached because (101 - 1) / 50 =
        // 2.
        layoutIdToIndex.put(R.layout.layout_course_large_icon_image, 101);
        layoutIdToIndex.put(R.layout.layout_enroll_index, 102);
        layoutIdToIndex.put(R.layout.layout_list_header, 103);
        layoutIdToIndex.put(R.layout.layout_player_controller, 104);
        layoutIdToIndex.put(R.layout.layout_quiz_index, 105);
        layoutIdToIndex.put(R.layout.layout_why_pro, 106);
        layoutIdToIndex.put(R.layout.row_avatar, 107);
        layoutIdToIndex.put(R.layout.row_certificates, 108);
        layoutIdToIndex.put(R.layout.row_course_learn_subtopic_item, 109);
        layoutIdToIndex.put(R.layout.row_course_learn_subtopic_ongoing_item, 110);
        layoutIdToIndex.put(R.layout.row_courses, 111);
        layoutIdToIndex.put(R.layout.row_courses_index, 112);
        layoutIdToIndex.put(R.layout.row_courses_learn_index, 113);
        layoutIdToIndex.put(R.layout.row_courses_profile, 114);
        layoutIdToIndex.put(R.layout.row_faq_item, 115);
        layoutIdToIndex.put(R.layout.row_header_common, 116);
        // row_item_benefits is mapped to 117 like any other layout, but its case in
        // createTaggedBinding constructs ListItemBinding, a class whose name is not built from
        // this layout's name.
        layoutIdToIndex.put(R.layout.row_item_benefits, 117);
        layoutIdToIndex.put(R.layout.row_learn_completed_items, 118);
        layoutIdToIndex.put(R.layout.row_learn_items, 119);
        layoutIdToIndex.put(R.layout.row_program_category, 120);
        layoutIdToIndex.put(R.layout.row_search_program_item, 121);
        layoutIdToIndex.put(R.layout.toolbar_with_back_nav, 122);
        // This makes 123 entries, the capacity passed to the SparseIntArray constructor, so the
        // backing arrays hold every entry without growing while this block runs.
        layoutIdToIndex.put(R.layout.toolbar_with_text, 123);
    }

    /**
     * Builds the binding for indexes 101 to 123 with the same check-then-construct rule as
     * getDataBinder: a matching tag gives a new binding, a mismatch throws, and an index with no
     * case returns null. It receives the tag already read from the view and does not read the view
     * itself. Being public, it can be called directly with any index; for example 50 returns null
     * here even though getDataBinder binds index 50.
     */
    public final ViewDataBinding createTaggedBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Switches on the absolute index; for example row_avatar maps to 107, (107 - 1) / 50 = 2
        // routed it here, and case 107 handles it.
        switch (localizedLayoutId) {
            case 101: {
                // layout_course_large_icon_image (101) and layout_course_icon_image (100) differ
                // only by "large_"; the full-string comparison keeps a view of one from binding as
                // the other, even though they are dispatched through different methods.
                if ("layout/layout_course_large_icon_image_0".equals(tag)) {
                    return new LayoutCourseLargeIconImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_course_large_icon_image is invalid. Received: " + tag);
            }
            case 102: {
                if ("layout/layout_enroll_index_0".equals(tag)) {
                    return new LayoutEnrollIndexBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_enroll_index is invalid. Received: " + tag);
            }
            case 103: {
                if ("layout/layout_list_header_0".equals(tag)) {
                    return new LayoutListHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_list_header is invalid. Received: " + tag);
            }
            case 104: {
                if ("layout/layout_player_controller_0".equals(tag)) {
                    return new LayoutPlayerControllerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_player_controller is invalid. Received: " + tag);
            }
            case 105: {
                if ("layout/layout_quiz_index_0".equals(tag)) {
                    return new LayoutQuizIndexBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_quiz_index is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout/layout_why_pro_0".equals(tag)) {
                    return new LayoutWhyProBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_why_pro is invalid. Received: " + tag);
            }
            case 107: {
                // row_avatar is index 107; any tag other than "layout/row_avatar_0" ends in the
                // exception below, which names row_avatar and the received tag.
                if ("layout/row_avatar_0".equals(tag)) {
                    return new RowAvatarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_avatar is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/row_certificates_0".equals(tag)) {
                    return new RowCertificatesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_certificates is invalid. Received: " + tag);
            }
            case 109: {
                if ("layout/row_course_learn_subtopic_item_0".equals(tag)) {
                    return new RowCourseLearnSubtopicItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_course_learn_subtopic_item is invalid. Received: " + tag);
            }
            case 110: {
                // Index 110 differs from index 109 only by "ongoing_" in the middle of its name;
                // each case checks its whole tag, so the two subtopic rows cannot be confused.
                if ("layout/row_course_learn_subtopic_ongoing_item_0".equals(tag)) {
                    return new RowCourseLearnSubtopicOngoingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_course_learn_subtopic_ongoing_item is invalid. Received: " + tag);
            }
            case 111: {
                // row_courses (111) is the shortest of four names starting with row_courses;
                // indexes 112 to 114 append "_index", "_learn_index" and "_profile", and each of
                // those tags fails this test.
                if ("layout/row_courses_0".equals(tag)) {
                    return new RowCoursesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_courses is invalid. Received: " + tag);
            }
            case 112: {
                if ("layout/row_courses_index_0".equals(tag)) {
                    return new RowCoursesIndexBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_courses_index is invalid. Received: " + tag);
            }
            case 113: {
                if ("layout/row_courses_learn_index_0".equals(tag)) {
                    return new RowCoursesLearnIndexBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_courses_learn_index is invalid. Received: " + tag);
            }
            case 114: {
                if ("layout/row_courses_profile_0".equals(tag)) {
                    return new RowCoursesProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_courses_profile is invalid. Received: " + tag);
            }
            case 115: {
                if ("layout/row_faq_item_0".equals(tag)) {
                    return new RowFaqItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_faq_item is invalid. Received: " + tag);
            }
            case 116: {
                if ("layout/row_header_common_0".equals(tag)) {
                    return new RowHeaderCommonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_header_common is invalid. Received: " + tag);
            }
            case 117: {
                // The tag checked is the one for row_item_benefits, matching the entry that maps
                // this layout to 117 in layoutIdToIndex.
                if ("layout/row_item_benefits_0".equals(tag)) {
                    // On a match the object built is ListItemBinding, not a class named after
                    // row_item_benefits, so callers of this layout receive that type.
                    return new ListItemBinding(component, view);
                }
                // The message names row_item_benefits, the layout, not the binding class
                // constructed above.
                throw new IllegalArgumentException("The tag for row_item_benefits is invalid. Received: " + tag);
            }
            case 118: {
                if ("layout/row_learn_completed_items_0".equals(tag)) {
                    return new RowLearnCompletedItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_learn_completed_items is invalid. Received: " + tag);
            }
            case 119: {
                if ("layout/row_learn_items_0".equals(tag)) {
                    return new RowLearnItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_learn_items is invalid. Received: " + tag);
            }
            case 120: {
                if ("layout/row_program_category_0".equals(tag)) {
                    return new RowProgramCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_program_category is invalid. Received: " + tag);
            }
            case 121: {
                if ("layout/row_search_program_item_0".equals(tag)) {
                    return new RowSearchProgramItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_search_program_item is invalid. Received: " + tag);
            }
            case 122: {
                // toolbar_with_back_nav (122) and toolbar_with_text (123) share the toolbar_with_
                // prefix; their tags diverge right after it.
                if ("layout/toolbar_with_back_nav_0".equals(tag)) {
                    return new ToolbarWithBackNavBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_with_back_nav is invalid. Received: " + tag);
            }
            case 123: {
                // Index 123 is the highest value in the table: (123 - 1) / 50 = 2 routes it here,
                // and it is the last case in this switch.
                if ("layout/toolbar_with_text_0".equals(tag)) {
                    return new ToolbarWithTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_with_text is invalid. Received: " + tag);
            }
        }
        // Returned for any index without a case above: below 101, between 124 and 150 when called
        // from getDataBinder, or any value passed in directly.
        return null;
    }

    /**
     * Looks up the layout resource ID for a tag string, the reverse of the tag checks in
     * getDataBinder, and returns 0 when the tag is null or not in LayoutTagIds.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key and would return null for it here, so this early return only
        // skips the lookup; both paths give 0.
        if (tag == null) {
            return 0;
        }
        // The map holds Integer values, so a tag not in the map comes back as null rather than 0.
        Integer tmpVal = LayoutTagIds.layoutTagToId.get(tag);
        // The conditional unboxes tmpVal only when it is not null. For example,
        // "layout/row_avatar_0" yields R.layout.row_avatar, while "layout/row_avatar_1" yields 0
        // because only the "_0" form of each tag is stored.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the name of a binding variable ID from BrIdNames: 0 gives "_all", 1 gives "data" and 2
     * gives "listener".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an ID it does not hold, so any ID other than 0, 1 or 2
        // makes this method return null.
        String tmpVal = BrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers this mapper depends on: exactly one, a DataBinderMapperImpl from the
     * androidx base adapters package. A new list and a new mapper instance are created on each
     * call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single element added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * Overload for a layout whose root is given as several views; it reads the layout index the
     * same way as the single-view getDataBinder.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so the views[0] read below is
        // never out of range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; for a known layout a missing tag there throws the
            // same RuntimeException as the single-view method.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Holds the names of binding variable IDs for convertBrIdToString; the SparseArray is sized
     * for its three entries.
     */
    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(3);
        static {
            // IDs run from 0 to 2 with no gaps, so any ID outside that range has no name.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "data");
            brIdNames.put(2, "listener");
        }
    }

    /**
     * Maps each tag string to its layout resource ID for getLayoutId. Its 123 keys are the same
     * strings the cases in getDataBinder and createTaggedBinding compare against, so adding a
     * layout means adding the tag here, an index in layoutIdToIndex and a case with the same
     * literal.
     */
    public static class LayoutTagIds {
        /**
         * The constructor argument is an initial capacity, not a limit: 123 is rounded up to a
         * 128-slot table whose threshold at the default 0.75 load factor is 96, so the table
         * doubles to 256 slots while these 123 entries are added. This affects only the set-up
         * work, not later lookups.
         */
        public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(123);
        static {
            // Keys must match the case literals character for character; this key is the same
            // string that case 1 of getDataBinder compares the tag against.
            layoutTagToId.put("layout/activity_about_0", R.layout.activity_about);
            layoutTagToId.put("layout/activity_avail_offer_0", R.layout.activity_avail_offer);
            layoutTagToId.put("layout/activity_benefits_0", R.layout.activity_benefits);
            layoutTagToId.put("layout/activity_camera_preview_0", R.layout.activity_camera_preview);
            layoutTagToId.put("layout/activity_certificate_preview_0", R.layout.activity_certificate_preview);
            layoutTagToId.put("layout/activity_claim_app_reward_0", R.layout.activity_claim_app_reward);
            layoutTagToId.put("layout/activity_compiler_0", R.layout.activity_compiler);
            layoutTagToId.put("layout/activity_course_0", R.layout.activity_course);
            layoutTagToId.put("layout/activity_course_completed_0", R.layout.activity_course_completed);
            layoutTagToId.put("layout/activity_course_get_started_0", R.layout.activity_course_get_started);
            layoutTagToId.put("layout/activity_course_learn_0", R.layout.activity_course_learn);
            layoutTagToId.put("layout/activity_course_preview_learn_0", R.layout.activity_course_preview_learn);
            layoutTagToId.put("layout/activity_discount_0", R.layout.activity_discount);
            layoutTagToId.put("layout/activity_feedback_0", R.layout.activity_feedback);
            layoutTagToId.put("layout/activity_full_screen_video_0", R.layout.activity_full_screen_video);
            layoutTagToId.put("layout/activity_full_screen_video_content_0", R.layout.activity_full_screen_video_content);
            layoutTagToId.put("layout/activity_full_screen_view_0", R.layout.activity_full_screen_view);
            layoutTagToId.put("layout/activity_inapp_pramotion_0", R.layout.activity_inapp_pramotion);
            layoutTagToId.put("layout/activity_intro_video_0", R.layout.activity_intro_video);
            layoutTagToId.put("layout/activity_lifetime_intro_0", R.layout.activity_lifetime_intro);
            layoutTagToId.put("layout/activity_lifetime_offer_0", R.layout.activity_lifetime_offer);
            layoutTagToId.put("layout/activity_main_0", R.layout.activity_main);
            layoutTagToId.put("layout/activity_main_settings_0", R.layout.activity_main_settings);
            layoutTagToId.put("layout/activity_need_help_0", R.layout.activity_need_help);
            layoutTagToId.put("layout/activity_night_mode_tutorial_0", R.layout.activity_night_mode_tutorial);
            layoutTagToId.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
            layoutTagToId.put("layout/activity_pro_benefits_0", R.layout.activity_pro_benefits);
            layoutTagToId.put("layout/activity_pro_member_0", R.layout.activity_pro_member);
            layoutTagToId.put("layout/activity_pro_v2_0", R.layout.activity_pro_v2);
            layoutTagToId.put("layout/activity_profile_v2_0", R.layout.activity_profile_v2);
            layoutTagToId.put("layout/activity_program_0", R.layout.activity_program);
            layoutTagToId.put("layout/activity_program_detail_0", R.layout.activity_program_detail);
            layoutTagToId.put("layout/activity_progress_sync_0", R.layout.activity_progress_sync);
            layoutTagToId.put("layout/activity_rate_us_0", R.layout.activity_rate_us);
            layoutTagToId.put("layout/activity_rating_0", R.layout.activity_rating);
            layoutTagToId.put("layout/activity_rating_new_0", R.layout.activity_rating_new);
            layoutTagToId.put("layout/activity_search_course_0", R.layout.activity_search_course);
            layoutTagToId.put("layout/activity_search_program_0", R.layout.activity_search_program);
            layoutTagToId.put("layout/activity_settings_0", R.layout.activity_settings);
            layoutTagToId.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
            layoutTagToId.put("layout/activity_special_discount_0", R.layout.activity_special_discount);
            layoutTagToId.put("layout/activity_special_trigger_discount_0", R.layout.activity_special_trigger_discount);
            layoutTagToId.put("layout/activity_why_learn_0", R.layout.activity_why_learn);
            layoutTagToId.put("layout/bs_add_phone_number_0", R.layout.bs_add_phone_number);
            layoutTagToId.put("layout/bs_change_avatar_0", R.layout.bs_change_avatar);
            layoutTagToId.put("layout/bs_code_verify_0", R.layout.bs_code_verify);
            layoutTagToId.put("layout/bs_downloading_0", R.layout.bs_downloading);
            layoutTagToId.put("layout/bs_get_feedback_0", R.layout.bs_get_feedback);
            layoutTagToId.put("layout/bs_highlight_info_0", R.layout.bs_highlight_info);
            layoutTagToId.put("layout/bs_individual_course_price_0", R.layout.bs_individual_course_price);
            layoutTagToId.put("layout/bs_need_help_0", R.layout.bs_need_help);
            layoutTagToId.put("layout/bs_recover_password_0", R.layout.bs_recover_password);
            layoutTagToId.put("layout/bs_reset_password_0", R.layout.bs_reset_password);
            layoutTagToId.put("layout/bs_verify_otp_0", R.layout.bs_verify_otp);
            // drawer_layout's key follows the same rule as every other entry, "layout/" plus the
            // layout name plus "_0".
            layoutTagToId.put("layout/drawer_layout_0", R.layout.drawer_layout);
            layoutTagToId.put("layout/fragment_certificate_download_0", R.layout.fragment_certificate_download);
            layoutTagToId.put("layout/fragment_certificate_preview_0", R.layout.fragment_certificate_preview);
            layoutTagToId.put("layout/fragment_certificate_unlock_0", R.layout.fragment_certificate_unlock);
            layoutTagToId.put("layout/fragment_coming_soon_0", R.layout.fragment_coming_soon);
            layoutTagToId.put("layout/fragment_compiler_0", R.layout.fragment_compiler);
            layoutTagToId.put("layout/fragment_course_completion_0", R.layout.fragment_course_completion);
            layoutTagToId.put("layout/fragment_course_index_0", R.layout.fragment_course_index);
            layoutTagToId.put("layout/fragment_course_learn_0", R.layout.fragment_course_learn);
            layoutTagToId.put("layout/fragment_course_ps_quiz_completion_0", R.layout.fragment_course_ps_quiz_completion);
            layoutTagToId.put("layout/fragment_discount_0", R.layout.fragment_discount);
            layoutTagToId.put("layout/fragment_home_0", R.layout.fragment_home);
            layoutTagToId.put("layout/fragment_init_quiz_0", R.layout.fragment_init_quiz);
            layoutTagToId.put("layout/fragment_learn_0", R.layout.fragment_learn);
            layoutTagToId.put("layout/fragment_learn_tutorial_0", R.layout.fragment_learn_tutorial);
            layoutTagToId.put("layout/fragment_login_0", R.layout.fragment_login);
            layoutTagToId.put("layout/fragment_logout_0", R.layout.fragment_logout);
            layoutTagToId.put("layout/fragment_no_limitation_0", R.layout.fragment_no_limitation);
            layoutTagToId.put("layout/fragment_notification_0", R.layout.fragment_notification);
            layoutTagToId.put("layout/fragment_on_boarding_0", R.layout.fragment_on_boarding);
            layoutTagToId.put("layout/fragment_on_boarding_start_0", R.layout.fragment_on_boarding_start);
            layoutTagToId.put("layout/fragment_playground_console_0", R.layout.fragment_playground_console);
            layoutTagToId.put("layout/fragment_playground_output_0", R.layout.fragment_playground_output);
            layoutTagToId.put("layout/fragment_playground_web_output_0", R.layout.fragment_playground_web_output);
            layoutTagToId.put("layout/fragment_pluralsight_v2_0", R.layout.fragment_pluralsight_v2);
            layoutTagToId.put("layout/fragment_privacy_terms_0", R.layout.fragment_privacy_terms);
            layoutTagToId.put("layout/fragment_pro_banner_0", R.layout.fragment_pro_banner);
            layoutTagToId.put("layout/fragment_pro_billing_0", R.layout.fragment_pro_billing);
            layoutTagToId.put("layout/fragment_pro_lifetime_0", R.layout.fragment_pro_lifetime);
            layoutTagToId.put("layout/fragment_program_category_0", R.layout.fragment_program_category);
            layoutTagToId.put("layout/fragment_program_category_list_0", R.layout.fragment_program_category_list);
            layoutTagToId.put("layout/fragment_program_list_0", R.layout.fragment_program_list);
            layoutTagToId.put("layout/fragment_program_view_0", R.layout.fragment_program_view);
            layoutTagToId.put("layout/fragment_programming_hub_beta_0", R.layout.fragment_programming_hub_beta);
            layoutTagToId.put("layout/fragment_promo_bottom_sheet_dialog_0", R.layout.fragment_promo_bottom_sheet_dialog);
            layoutTagToId.put("layout/fragment_quiz_0", R.layout.fragment_quiz);
            layoutTagToId.put("layout/fragment_quiz_result_0", R.layout.fragment_quiz_result);
            layoutTagToId.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
            layoutTagToId.put("layout/fragment_sign_up_email_0", R.layout.fragment_sign_up_email);
            layoutTagToId.put("layout/fragment_sound_0", R.layout.fragment_sound);
            layoutTagToId.put("layout/fragment_unlock_by_0", R.layout.fragment_unlock_by);
            layoutTagToId.put("layout/fragment_unlock_images_slider_0", R.layout.fragment_unlock_images_slider);
            layoutTagToId.put("layout/layout_certi_desc_0", R.layout.layout_certi_desc);
            layoutTagToId.put("layout/layout_certificate_index_0", R.layout.layout_certificate_index);
            layoutTagToId.put("layout/layout_common_search_bar_0", R.layout.layout_common_search_bar);
            layoutTagToId.put("layout/layout_course_icon_image_0", R.layout.layout_course_icon_image);
            // layout_course_large_icon_image's tag resolves to its layout ID, whose index 101
            // sends getDataBinder to createTaggedBinding.
            layoutTagToId.put("layout/layout_course_large_icon_image_0", R.layout.layout_course_large_icon_image);
            layoutTagToId.put("layout/layout_enroll_index_0", R.layout.layout_enroll_index);
            layoutTagToId.put("layout/layout_list_header_0", R.layout.layout_list_header);
            layoutTagToId.put("layout/layout_player_controller_0", R.layout.layout_player_controller);
            layoutTagToId.put("layout/layout_quiz_index_0", R.layout.layout_quiz_index);
            layoutTagToId.put("layout/layout_why_pro_0", R.layout.layout_why_pro);
            layoutTagToId.put("layout/row_avatar_0", R.layout.row_avatar);
            layoutTagToId.put("layout/row_certificates_0", R.layout.row_certificates);
            layoutTagToId.put("layout/row_course_learn_subtopic_item_0", R.layout.row_course_learn_subtopic_item);
            layoutTagToId.put("layout/row_course_learn_subtopic_ongoing_item_0", R.layout.row_course_learn_subtopic_ongoing_item);
            layoutTagToId.put("layout/row_courses_0", R.layout.row_courses);
            layoutTagToId.put("layout/row_courses_index_0", R.layout.row_courses_index);
            layoutTagToId.put("layout/row_courses_learn_index_0", R.layout.row_courses_learn_index);
            layoutTagToId.put("layout/row_courses_profile_0", R.layout.row_courses_profile);
            layoutTagToId.put("layout/row_faq_item_0", R.layout.row_faq_item);
            layoutTagToId.put("layout/row_header_common_0", R.layout.row_header_common);
            // This tag resolves to R.layout.row_item_benefits; that ID maps to index 117, whose
            // case builds ListItemBinding.
            layoutTagToId.put("layout/row_item_benefits_0", R.layout.row_item_benefits);
            layoutTagToId.put("layout/row_learn_completed_items_0", R.layout.row_learn_completed_items);
            layoutTagToId.put("layout/row_learn_items_0", R.layout.row_learn_items);
            layoutTagToId.put("layout/row_program_category_0", R.layout.row_program_category);
            layoutTagToId.put("layout/row_search_program_item_0", R.layout.row_search_program_item);
            layoutTagToId.put("layout/toolbar_with_back_nav_0", R.layout.toolbar_with_back_nav);
            // The last of the 123 entries, matching index 123, the highest index in
            // layoutIdToIndex.
            layoutTagToId.put("layout/toolbar_with_text_0", R.layout.toolbar_with_text);
        }
    }
}
