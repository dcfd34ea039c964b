/*
 * Holds direct references to the id-carrying views of the activity_usersetting layout, so callers
 * reach them as fields instead of repeated lookups. The two inflate overloads build the view tree
 * and hand it to bind. bind finds the twenty-three child views, checks that each one exists and
 * passes them with the root to the private constructor. Because the constructor is private,
 * inflate or bind is the only way to get an instance. All fields are final, so an instance stays
 * tied to that one tree.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.UISwitchButton;
import cn.alrolix.wyc.driver.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the layout's concrete
 * root type; here the root comes back as a RelativeLayout.
 */
public final class ActivityUsersettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlAboutus;

  @NonNull
  public final RelativeLayout rlAccountSafe;

  @NonNull
  public final RelativeLayout rlContactCustomer;

  @NonNull
  public final RelativeLayout rlContactMotocade;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlHelpCenter;

  @NonNull
  public final RelativeLayout rlLoginOut;

  @NonNull
  public final RelativeLayout rlPermissionManager;

  @NonNull
  public final RelativeLayout rlPersonalInfoCollection;

  @NonNull
  public final RelativeLayout rlPersonalInfoExport;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final RelativeLayout rlRecording;

  @NonNull
  public final RelativeLayout rlSafeRecommend;

  @NonNull
  public final RelativeLayout rlSelfset;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final RelativeLayout rlWithdrawPrivacyPolicy;

  /**
   * bind assigns the lookup result to this declared type, so a view with id sb_clipboard of
   * another class fails that implicit cast with a ClassCastException.
   */
  @NonNull
  public final UISwitchButton sbClipboard;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNewerVersion;

  @NonNull
  public final TextView tvPushInfo;

  @NonNull
  public final TextView tvSelfset;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only stores references; bind, its only caller here, has already checked every argument for
   * null.
   */
  private ActivityUsersettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlAboutus, @NonNull RelativeLayout rlAccountSafe,
      @NonNull RelativeLayout rlContactCustomer, @NonNull RelativeLayout rlContactMotocade,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlHelpCenter,
      @NonNull RelativeLayout rlLoginOut, @NonNull RelativeLayout rlPermissionManager,
      @NonNull RelativeLayout rlPersonalInfoCollection, @NonNull RelativeLayout rlPersonalInfoExport,
      @NonNull RelativeLayout rlPush, @NonNull RelativeLayout rlRecording,
      @NonNull RelativeLayout rlSafeRecommend, @NonNull RelativeLayout rlSelfset,
      @NonNull RelativeLayout rlVersion, @NonNull RelativeLayout rlWithdrawPrivacyPolicy,
      @NonNull UISwitchButton sbClipboard, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvNewerVersion, @NonNull TextView tvPushInfo, @NonNull TextView tvSelfset,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlAboutus = rlAboutus;
    this.rlAccountSafe = rlAccountSafe;
    this.rlContactCustomer = rlContactCustomer;
    this.rlContactMotocade = rlContactMotocade;
    this.rlFeedback = rlFeedback;
    this.rlHelpCenter = rlHelpCenter;
    this.rlLoginOut = rlLoginOut;
    this.rlPermissionManager = rlPermissionManager;
    this.rlPersonalInfoCollection = rlPersonalInfoCollection;
    this.rlPersonalInfoExport = rlPersonalInfoExport;
    this.rlPush = rlPush;
    this.rlRecording = rlRecording;
    this.rlSafeRecommend = rlSafeRecommend;
    this.rlSelfset = rlSelfset;
    this.rlVersion = rlVersion;
    this.rlWithdrawPrivacyPolicy = rlWithdrawPrivacyPolicy;
    this.sbClipboard = sbClipboard;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewerVersion = tvNewerVersion;
    this.tvPushInfo = tvPushInfo;
    this.tvSelfset = tvSelfset;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root instance handed to bind, not a fresh lookup.
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the inflated root gets no layout parameters
   * from a container; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityUsersettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsersettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // layout parameters, and the inflated root, not the parent, is the view returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_usersetting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-view check live in bind, so inflating here and binding an
    // existing tree give the same result.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be the root of an activity_usersetting tree:
   * each required id is searched among its descendants, and the root is later cast to
   * RelativeLayout.
   */
  @NonNull
  public static ActivityUsersettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still names the view that was
    // not found.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the constructor and falling
    // through to the exception below; the block returns only when all twenty-three views are
    // found.
    missingId: {
      // The id is set before each lookup, so a failure reports the first missing view in this
      // order. If iv_arrow exists but rl_aboutus does not, the message names rl_aboutus and no
      // later id is checked.
      id = R.id.iv_arrow;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches; the result is cast to the declared type on assignment.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_aboutus;
      RelativeLayout rlAboutus = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutus == null) {
        break missingId;
      }

      id = R.id.rl_account_safe;
      RelativeLayout rlAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSafe == null) {
        break missingId;
      }

      id = R.id.rl_contact_customer;
      RelativeLayout rlContactCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rlContactCustomer == null) {
        break missingId;
      }

      id = R.id.rl_contact_motocade;
      RelativeLayout rlContactMotocade = ViewBindings.findChildViewById(rootView, id);
      if (rlContactMotocade == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_help_center;
      RelativeLayout rlHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlHelpCenter == null) {
        break missingId;
      }

      id = R.id.rl_login_out;
      RelativeLayout rlLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginOut == null) {
        break missingId;
      }

      id = R.id.rl_permission_manager;
      RelativeLayout rlPermissionManager = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionManager == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_collection;
      RelativeLayout rlPersonalInfoCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfoCollection == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_export;
      RelativeLayout rlPersonalInfoExport = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfoExport == null) {
        break missingId;
      }

      id = R.id.rl_push;
      RelativeLayout rlPush = ViewBindings.findChildViewById(rootView, id);
      if (rlPush == null) {
        break missingId;
      }

      id = R.id.rl_recording;
      RelativeLayout rlRecording = ViewBindings.findChildViewById(rootView, id);
      if (rlRecording == null) {
        break missingId;
      }

      id = R.id.rl_safe_recommend;
      RelativeLayout rlSafeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlSafeRecommend == null) {
        break missingId;
      }

      id = R.id.rl_selfset;
      RelativeLayout rlSelfset = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfset == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.rl_withdraw_privacy_policy;
      RelativeLayout rlWithdrawPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlWithdrawPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sb_clipboard;
      UISwitchButton sbClipboard = ViewBindings.findChildViewById(rootView, id);
      if (sbClipboard == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_newer_version;
      TextView tvNewerVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewerVersion == null) {
        break missingId;
      }

      id = R.id.tv_push_info;
      TextView tvPushInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPushInfo == null) {
        break missingId;
      }

      id = R.id.tv_selfset;
      TextView tvSelfset = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfset == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing view is reported before a
      // wrong root type would be.
      return new ActivityUsersettingBinding((RelativeLayout) rootView, ivArrow, rlAboutus,
          rlAccountSafe, rlContactCustomer, rlContactMotocade, rlFeedback, rlHelpCenter, rlLoginOut,
          rlPermissionManager, rlPersonalInfoCollection, rlPersonalInfoExport, rlPush, rlRecording,
          rlSafeRecommend, rlSelfset, rlVersion, rlWithdrawPrivacyPolicy, sbClipboard,
          tvCurrentVersion, tvNewerVersion, tvPushInfo, tvSelfset, tvVersion);
    }
    // Turns the numeric id into its full resource name, so the message names the absent entry
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this NullPointerException; a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
