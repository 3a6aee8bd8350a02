/*
 * Turns an inflated layout's root view into its binding object. getDataBinder looks up the layout
 * resource id in INTERNAL_LAYOUT_ID_LOOKUP to get a small local number, checks that the root
 * view's tag equals the expected "layout/<name>_0" string, and constructs the matching binding
 * class. getLayoutId runs the other way, from that tag string back to the layout resource id,
 * through InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and collectDependencies
 * hands back one further mapper from the androidx base adapters library. The lookup tables are
 * static and filled once in static initializers, and nothing in this class writes them afterwards.
 */
package com.selnera.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnera.core.databinding.ActivityAuthenticationBindingImpl;
import com.selnera.core.databinding.ActivityCameraBindingImpl;
import com.selnera.core.databinding.ActivityProfileBindingImpl;
import com.selnera.core.databinding.FragmentAugmentedRealityBindingImpl;
import com.selnera.core.databinding.FragmentBetaKeyBindingImpl;
import com.selnera.core.databinding.FragmentCardBindingImpl;
import com.selnera.core.databinding.FragmentChallengeBindingImpl;
import com.selnera.core.databinding.FragmentContentBindingImpl;
import com.selnera.core.databinding.FragmentDialogArInfoBindingImpl;
import com.selnera.core.databinding.FragmentDialogArOnboardingBindingImpl;
import com.selnera.core.databinding.FragmentDialogAskYourParentsBindingImpl;
import com.selnera.core.databinding.FragmentDialogBadgeBindingImpl;
import com.selnera.core.databinding.FragmentDialogChallengeHowToPlayBindingImpl;
import com.selnera.core.databinding.FragmentDialogEmporiumPurchaseBindingImpl;
import com.selnera.core.databinding.FragmentDialogGenericOnboardingBindingImpl;
import com.selnera.core.databinding.FragmentDialogOnboardingBindingImpl;
import com.selnera.core.databinding.FragmentDialogRegisterOnboardingBindingImpl;
import com.selnera.core.databinding.FragmentDialogSelectPortraitBindingImpl;
import com.selnera.core.databinding.FragmentDialogSpinnerBindingImpl;
import com.selnera.core.databinding.FragmentEmporiumBindingImpl;
import com.selnera.core.databinding.FragmentInviteBindingImpl;
import com.selnera.core.databinding.FragmentLoadingBindingImpl;
import com.selnera.core.databinding.FragmentLoginBindingImpl;
import com.selnera.core.databinding.FragmentOnboardingVideoBindingImpl;
import com.selnera.core.databinding.FragmentProfileBindingImpl;
import com.selnera.core.databinding.FragmentReaderBindingImpl;
import com.selnera.core.databinding.FragmentRegisterBindingImpl;
import com.selnera.core.databinding.FragmentRewardBindingImpl;
import com.selnera.core.databinding.FragmentSputnikBindingImpl;
import com.selnera.core.databinding.FragmentStickersBindingImpl;
import com.selnera.core.databinding.FragmentTocBindingImpl;
import com.selnera.core.databinding.FragmentVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Covers 32 layouts. Adding one takes four edits kept in step: a new constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and an entry in
 * InnerLayoutIdLookup, with the tag string spelled identically in the last two places.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 32 and none is 0. SparseIntArray.get returns 0 for a missing key,
   * so the check localizedLayoutId > 0 in getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 1;

  private static final int LAYOUT_ACTIVITYCAMERA = 2;

  private static final int LAYOUT_ACTIVITYPROFILE = 3;

  private static final int LAYOUT_FRAGMENTAUGMENTEDREALITY = 4;

  private static final int LAYOUT_FRAGMENTBETAKEY = 5;

  private static final int LAYOUT_FRAGMENTCARD = 6;

  private static final int LAYOUT_FRAGMENTCHALLENGE = 7;

  private static final int LAYOUT_FRAGMENTCONTENT = 8;

  private static final int LAYOUT_FRAGMENTDIALOGARINFO = 9;

  private static final int LAYOUT_FRAGMENTDIALOGARONBOARDING = 10;

  private static final int LAYOUT_FRAGMENTDIALOGASKYOURPARENTS = 11;

  private static final int LAYOUT_FRAGMENTDIALOGBADGE = 12;

  private static final int LAYOUT_FRAGMENTDIALOGCHALLENGEHOWTOPLAY = 13;

  private static final int LAYOUT_FRAGMENTDIALOGEMPORIUMPURCHASE = 14;

  private static final int LAYOUT_FRAGMENTDIALOGGENERICONBOARDING = 15;

  private static final int LAYOUT_FRAGMENTDIALOGONBOARDING = 16;

  private static final int LAYOUT_FRAGMENTDIALOGREGISTERONBOARDING = 17;

  private static final int LAYOUT_FRAGMENTDIALOGSELECTPORTRAIT = 18;

  private static final int LAYOUT_FRAGMENTDIALOGSPINNER = 19;

  private static final int LAYOUT_FRAGMENTEMPORIUM = 20;

  private static final int LAYOUT_FRAGMENTINVITE = 21;

  private static final int LAYOUT_FRAGMENTLOADING = 22;

  private static final int LAYOUT_FRAGMENTLOGIN = 23;

  private static final int LAYOUT_FRAGMENTONBOARDINGVIDEO = 24;

  private static final int LAYOUT_FRAGMENTPROFILE = 25;

  private static final int LAYOUT_FRAGMENTREADER = 26;

  private static final int LAYOUT_FRAGMENTREGISTER = 27;

  private static final int LAYOUT_FRAGMENTREWARD = 28;

  private static final int LAYOUT_FRAGMENTSPUTNIK = 29;

  private static final int LAYOUT_FRAGMENTSTICKERS = 30;

  private static final int LAYOUT_FRAGMENTTOC = 31;

  /**
   * This is the highest local number. The capacity of 32 given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys equals this count of layouts.
   */
  private static final int LAYOUT_FRAGMENTVIDEO = 32;

  /**
   * Maps a layout resource id to its local number, so getDataBinder can switch on these fixed
   * constants instead of on resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once when the class is first initialized. Each resource id key is distinct, so the
    // order of these puts has no effect on the result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_augmented_reality, LAYOUT_FRAGMENTAUGMENTEDREALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beta_key, LAYOUT_FRAGMENTBETAKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge, LAYOUT_FRAGMENTCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ar_info, LAYOUT_FRAGMENTDIALOGARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ar_onboarding, LAYOUT_FRAGMENTDIALOGARONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ask_your_parents, LAYOUT_FRAGMENTDIALOGASKYOURPARENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_badge, LAYOUT_FRAGMENTDIALOGBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_challenge_how_to_play, LAYOUT_FRAGMENTDIALOGCHALLENGEHOWTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_emporium_purchase, LAYOUT_FRAGMENTDIALOGEMPORIUMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_generic_onboarding, LAYOUT_FRAGMENTDIALOGGENERICONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_onboarding, LAYOUT_FRAGMENTDIALOGONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_register_onboarding, LAYOUT_FRAGMENTDIALOGREGISTERONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_select_portrait, LAYOUT_FRAGMENTDIALOGSELECTPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_spinner, LAYOUT_FRAGMENTDIALOGSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emporium, LAYOUT_FRAGMENTEMPORIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_video, LAYOUT_FRAGMENTONBOARDINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reader, LAYOUT_FRAGMENTREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward, LAYOUT_FRAGMENTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sputnik, LAYOUT_FRAGMENTSPUTNIK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stickers, LAYOUT_FRAGMENTSTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_toc, LAYOUT_FRAGMENTTOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
  }

  /**
   * Builds the binding for a single root view. The outcome depends only on layoutId and the view's
   * tag, and component is passed straight to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, which skips the whole branch and ends in the null return,
    // so this mapper declines any layout it does not list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag tells which layout file the root came from. For every listed layout, a root
      // without a tag is rejected with a RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single tag ending in _0 for its layout. For example,
      // R.layout.fragment_card maps to 6, case LAYOUT_FRAGMENTCARD compares the tag with
      // "layout/fragment_card_0", and a match returns a new FragmentCardBindingImpl. There is no
      // default case, so a local number without a case falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          // Calling equals on the string literal accepts any Object tag, so a tag that is not a
          // String simply fails the match and reaches the throw below.
          if ("layout/activity_authentication_0".equals(tag)) {
            return new ActivityAuthenticationBindingImpl(component, view);
          }
          // A mismatched tag ends here, for example "layout/fragment_card_0" arriving with
          // R.layout.activity_authentication. The message includes the received tag to show what
          // was found.
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUGMENTEDREALITY: {
          if ("layout/fragment_augmented_reality_0".equals(tag)) {
            return new FragmentAugmentedRealityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_augmented_reality is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBETAKEY: {
          if ("layout/fragment_beta_key_0".equals(tag)) {
            return new FragmentBetaKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beta_key is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARD: {
          if ("layout/fragment_card_0".equals(tag)) {
            return new FragmentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGE: {
          if ("layout/fragment_challenge_0".equals(tag)) {
            return new FragmentChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENT: {
          if ("layout/fragment_content_0".equals(tag)) {
            return new FragmentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGARINFO: {
          if ("layout/fragment_dialog_ar_info_0".equals(tag)) {
            return new FragmentDialogArInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ar_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGARONBOARDING: {
          if ("layout/fragment_dialog_ar_onboarding_0".equals(tag)) {
            return new FragmentDialogArOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ar_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGASKYOURPARENTS: {
          if ("layout/fragment_dialog_ask_your_parents_0".equals(tag)) {
            return new FragmentDialogAskYourParentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ask_your_parents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGBADGE: {
          if ("layout/fragment_dialog_badge_0".equals(tag)) {
            return new FragmentDialogBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCHALLENGEHOWTOPLAY: {
          if ("layout/fragment_dialog_challenge_how_to_play_0".equals(tag)) {
            return new FragmentDialogChallengeHowToPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_challenge_how_to_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEMPORIUMPURCHASE: {
          if ("layout/fragment_dialog_emporium_purchase_0".equals(tag)) {
            return new FragmentDialogEmporiumPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_emporium_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGGENERICONBOARDING: {
          if ("layout/fragment_dialog_generic_onboarding_0".equals(tag)) {
            return new FragmentDialogGenericOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_generic_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGONBOARDING: {
          if ("layout/fragment_dialog_onboarding_0".equals(tag)) {
            return new FragmentDialogOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGREGISTERONBOARDING: {
          if ("layout/fragment_dialog_register_onboarding_0".equals(tag)) {
            return new FragmentDialogRegisterOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_register_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSELECTPORTRAIT: {
          if ("layout/fragment_dialog_select_portrait_0".equals(tag)) {
            return new FragmentDialogSelectPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_select_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSPINNER: {
          if ("layout/fragment_dialog_spinner_0".equals(tag)) {
            return new FragmentDialogSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPORIUM: {
          if ("layout/fragment_emporium_0".equals(tag)) {
            return new FragmentEmporiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emporium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITE: {
          if ("layout/fragment_invite_0".equals(tag)) {
            return new FragmentInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADING: {
          if ("layout/fragment_loading_0".equals(tag)) {
            return new FragmentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGVIDEO: {
          if ("layout/fragment_onboarding_video_0".equals(tag)) {
            return new FragmentOnboardingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADER: {
          if ("layout/fragment_reader_0".equals(tag)) {
            return new FragmentReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARD: {
          if ("layout/fragment_reward_0".equals(tag)) {
            return new FragmentRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPUTNIK: {
          if ("layout/fragment_sputnik_0".equals(tag)) {
            return new FragmentSputnikBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sputnik is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTICKERS: {
          if ("layout/fragment_stickers_0".equals(tag)) {
            return new FragmentStickersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stickers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOC: {
          if ("layout/fragment_toc_0".equals(tag)) {
            return new FragmentTocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, or for a local number
    // that has no case in the switch.
    return null;
  }

  /**
   * Overload for a layout given as several root views. A null or empty array returns null at once.
   * For a listed layout only views[0] is inspected, and a missing tag there throws. Every other
   * path returns null, since this method builds no binding for any of the 32 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries of views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. It returns the layout resource id for a tag string,
   * so "layout/fragment_toc_0" gives R.layout.fragment_toc, and it returns 0 when the tag is null
   * or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup so a null tag returns 0 without reaching the map.
    if (tag == null) {
      return 0;
    }
    // The first call here is what initializes InnerLayoutIdLookup and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing the Integer, because unboxing null would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all" for id 0 and null for any other id, since SparseArray.get yields null for a key
   * it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added. A fresh list and a fresh mapper are built on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the simple name DataBinderMapperImpl, used inside
    // this class, refers to this class itself and would make it its own dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names by id. Capacity 2 is given, but only the entry for id 0 is put.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only key, so convertBrIdToString has exactly one non-null result.
      sKeys.put(0, "_all");
    }
  }

  /**
   * A nested holder, so its map of 32 entries is built only when getLayoutId first reads sKeys,
   * not when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key must be spelled exactly like the tag compared in the matching getDataBinder case,
      // or the two directions of lookup disagree. For example, "layout/activity_authentication_0"
      // appears both here and at the LAYOUT_ACTIVITYAUTHENTICATION case.
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/fragment_augmented_reality_0", R.layout.fragment_augmented_reality);
      sKeys.put("layout/fragment_beta_key_0", R.layout.fragment_beta_key);
      sKeys.put("layout/fragment_card_0", R.layout.fragment_card);
      sKeys.put("layout/fragment_challenge_0", R.layout.fragment_challenge);
      sKeys.put("layout/fragment_content_0", R.layout.fragment_content);
      sKeys.put("layout/fragment_dialog_ar_info_0", R.layout.fragment_dialog_ar_info);
      sKeys.put("layout/fragment_dialog_ar_onboarding_0", R.layout.fragment_dialog_ar_onboarding);
      sKeys.put("layout/fragment_dialog_ask_your_parents_0", R.layout.fragment_dialog_ask_your_parents);
      sKeys.put("layout/fragment_dialog_badge_0", R.layout.fragment_dialog_badge);
      sKeys.put("layout/fragment_dialog_challenge_how_to_play_0", R.layout.fragment_dialog_challenge_how_to_play);
      sKeys.put("layout/fragment_dialog_emporium_purchase_0", R.layout.fragment_dialog_emporium_purchase);
      sKeys.put("layout/fragment_dialog_generic_onboarding_0", R.layout.fragment_dialog_generic_onboarding);
      sKeys.put("layout/fragment_dialog_onboarding_0", R.layout.fragment_dialog_onboarding);
      sKeys.put("layout/fragment_dialog_register_onboarding_0", R.layout.fragment_dialog_register_onboarding);
      sKeys.put("layout/fragment_dialog_select_portrait_0", R.layout.fragment_dialog_select_portrait);
      sKeys.put("layout/fragment_dialog_spinner_0", R.layout.fragment_dialog_spinner);
      sKeys.put("layout/fragment_emporium_0", R.layout.fragment_emporium);
      sKeys.put("layout/fragment_invite_0", R.layout.fragment_invite);
      sKeys.put("layout/fragment_loading_0", R.layout.fragment_loading);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_onboarding_video_0", R.layout.fragment_onboarding_video);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_reader_0", R.layout.fragment_reader);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_reward_0", R.layout.fragment_reward);
      sKeys.put("layout/fragment_sputnik_0", R.layout.fragment_sputnik);
      sKeys.put("layout/fragment_stickers_0", R.layout.fragment_stickers);
      sKeys.put("layout/fragment_toc_0", R.layout.fragment_toc);
      // Last of 32 entries, one for each layout listed in INTERNAL_LAYOUT_ID_LOOKUP. A layout
      // missing here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
    }
  }
}
