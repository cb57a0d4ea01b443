/*
 * Gives typed access to the views of the fragment_mine_bottom layout, so callers can reach them
 * without repeating ID lookups. A caller gets an instance from one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or calls bind directly with a view already
 * inflated from that layout. bind looks up each of the 57 child IDs in a fixed order and casts
 * each result to its field's type. It then passes them all, with the root, to the private
 * constructor, which stores them in final fields. If any ID is absent, no binding is made and bind
 * throws a NullPointerException naming the first absent ID.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;

/**
 * Implements ViewBinding so code that handles bindings in general can reach the root through
 * getRoot without knowing this class. Instances can't change after construction: every field is
 * final, and this class never sets text, images, visibility or listeners on the views it holds.
 * All of that is left to whoever holds the binding, which reads the public fields directly.
 */
public final class FragmentMineBottomBinding implements ViewBinding {
    /**
     * Every public field below is non-null in any instance, because the private constructor is
     * reached only from bind, and bind returns only after each lookup has produced a non-null
     * view. Callers therefore need no null checks. Because the fields are final, they keep
     * pointing at the objects found at bind time; if code later removes or replaces one of those
     * views in the hierarchy, the field still refers to the old, detached object.
     */
    public final TextView friendsAndRelatives;
    /**
     * This field and the icon fields after it are each cast to ImageView in bind. The layout
     * element behind each of these IDs must be an ImageView or a subclass, or bind fails with
     * ClassCastException rather than with the missing-view message.
     */
    public final ImageView iconAbout;
    public final ImageView iconFeedback;
    public final ImageView iconFriends;
    public final ImageView iconHelpCenter;
    public final ImageView iconPermissions;
    public final ImageView iconPersonalSetting;
    public final ImageView iconPhysiological;
    public final ImageView iconSettings;
    public final ImageView iconSportGoal;
    public final ImageView iconThirdPartyProgram;
    public final ImageView iconTrainingPlan;
    public final ImageView iconUnitSettings;
    public final ImageView iconWeekly;
    /**
     * Bound from R.id.iv_has_new_version_apk like any other ImageView here. This class neither
     * reads nor sets its drawable or visibility, so any state it shows is set by code outside the
     * binding.
     */
    public final ImageView ivHasNewVersionApk;
    public final ImageView ivIconSportGoalRight;
    public final ImageView ivRight;
    /**
     * Typed as RelativeLayout even though its name starts with ll. bind casts the view found at
     * R.id.ll_main to RelativeLayout, so turning that element into any other layout class in the
     * XML would make bind throw ClassCastException.
     */
    public final RelativeLayout llMain;
    /**
     * The one field of the app's own CircleImageView type, from the customview package. bind casts
     * the view at R.id.person_head to that class, so the layout must declare that class or a
     * subclass at that ID.
     */
    public final CircleImageView personHead;
    public final TextView personId;
    public final TextView personName;
    public final TextView physiological;
    /**
     * This field and the rl fields that follow are RelativeLayout containers, except rlPersonHead.
     * Each is checked for presence in bind like every other view, so deleting any of these rows
     * from the layout makes bind fail even if nothing uses that field.
     */
    public final RelativeLayout rlAbout;
    public final RelativeLayout rlFeedback;
    public final RelativeLayout rlFriends;
    public final RelativeLayout rlHelpCenter;
    public final RelativeLayout rlPermissions;
    /**
     * The only ConstraintLayout field; its rl prefix does not match its type. The cast in bind
     * requires the element at R.id.rl_person_head to be a ConstraintLayout or a subclass of it.
     */
    public final ConstraintLayout rlPersonHead;
    public final RelativeLayout rlPersonalSetting;
    public final RelativeLayout rlPhysiological;
    public final RelativeLayout rlSettings;
    public final RelativeLayout rlSportGoal;
    public final RelativeLayout rlThirdPartyProgram;
    public final RelativeLayout rlTrainingPlan;
    public final RelativeLayout rlUnitSettings;
    public final RelativeLayout rlWeekly;
    /**
     * The view handed to bind, cast to LinearLayout, rather than a child found by ID. It is
     * private and reached only through getRoot. Since bind never looks the root up by ID, the root
     * needs no ID of its own, and a root that does carry one of the bound IDs is still not matched
     * by the child searches.
     */
    private final LinearLayout rootView;
    public final TextView sportGoalsValue;
    /**
     * Named after the layout ID textView3 as it stands. It is bound and checked like every other
     * TextView, so renaming that ID in the layout means renaming this field, its constructor
     * parameter and its lookup in bind together.
     */
    public final TextView textView3;
    public final TextView trainingPlan;
    public final TextView tvAbout;
    public final TextView tvFeedback;
    public final TextView tvHelp;
    /**
     * The tvMineSport fields come from six separate IDs, each looked up and checked on its own in
     * bind. This class sets no text on any of them, so the shown text, for example any value in a
     * field whose name ends in Value, is written by code that holds the binding.
     */
    public final TextView tvMineSportCal;
    public final TextView tvMineSportCalValue;
    public final TextView tvMineSportDuration;
    public final TextView tvMineSportDurationValue;
    public final TextView tvMineSportTime;
    public final TextView tvMineSportTimesValue;
    public final TextView tvPermissions;
    public final TextView tvPersonalInfo;
    public final TextView tvSettings;
    public final TextView tvSportGoals;
    public final TextView tvThirdPartyProgram;
    public final TextView tvToSetSportGoal;
    /**
     * Typed as plain View, like vTopRight. bind does not cast these two lookups, so any view class
     * placed at R.id.vTopLeft or R.id.vTopRight satisfies the binding.
     */
    public final View vTopLeft;
    public final View vTopRight;
    public final TextView weekly;

    /**
     * Private, so bind is the only way to build an instance, and that is what keeps the non-null
     * rule above. The parameters are positional, and many share a type (for example there are many
     * TextView parameters). A call in bind that swaps two same-typed arguments would still compile
     * but would bind the wrong view to a field with no error, so the argument list in bind must
     * follow this order exactly.
     */
    private FragmentMineBottomBinding(LinearLayout rootView, TextView friendsAndRelatives, ImageView iconAbout, ImageView iconFeedback, ImageView iconFriends, ImageView iconHelpCenter, ImageView iconPermissions, ImageView iconPersonalSetting, ImageView iconPhysiological, ImageView iconSettings, ImageView iconSportGoal, ImageView iconThirdPartyProgram, ImageView iconTrainingPlan, ImageView iconUnitSettings, ImageView iconWeekly, ImageView ivHasNewVersionApk, ImageView ivIconSportGoalRight, ImageView ivRight, RelativeLayout llMain, CircleImageView personHead, TextView personId, TextView personName, TextView physiological, RelativeLayout rlAbout, RelativeLayout rlFeedback, RelativeLayout rlFriends, RelativeLayout rlHelpCenter, RelativeLayout rlPermissions, ConstraintLayout rlPersonHead, RelativeLayout rlPersonalSetting, RelativeLayout rlPhysiological, RelativeLayout rlSettings, RelativeLayout rlSportGoal, RelativeLayout rlThirdPartyProgram, RelativeLayout rlTrainingPlan, RelativeLayout rlUnitSettings, RelativeLayout rlWeekly, TextView sportGoalsValue, TextView textView3, TextView trainingPlan, TextView tvAbout, TextView tvFeedback, TextView tvHelp, TextView tvMineSportCal, TextView tvMineSportCalValue, TextView tvMineSportDuration, TextView tvMineSportDurationValue, TextView tvMineSportTime, TextView tvMineSportTimesValue, TextView tvPermissions, TextView tvPersonalInfo, TextView tvSettings, TextView tvSportGoals, TextView tvThirdPartyProgram, TextView tvToSetSportGoal, View vTopLeft, View vTopRight, TextView weekly) {
        // The root is stored separately from the children; it is the only value here not obtained
        // through findChildViewById.
        this.rootView = rootView;
        this.friendsAndRelatives = friendsAndRelatives;
        this.iconAbout = iconAbout;
        this.iconFeedback = iconFeedback;
        this.iconFriends = iconFriends;
        this.iconHelpCenter = iconHelpCenter;
        this.iconPermissions = iconPermissions;
        this.iconPersonalSetting = iconPersonalSetting;
        this.iconPhysiological = iconPhysiological;
        this.iconSettings = iconSettings;
        this.iconSportGoal = iconSportGoal;
        this.iconThirdPartyProgram = iconThirdPartyProgram;
        this.iconTrainingPlan = iconTrainingPlan;
        this.iconUnitSettings = iconUnitSettings;
        this.iconWeekly = iconWeekly;
        this.ivHasNewVersionApk = ivHasNewVersionApk;
        this.ivIconSportGoalRight = ivIconSportGoalRight;
        this.ivRight = ivRight;
        this.llMain = llMain;
        this.personHead = personHead;
        this.personId = personId;
        this.personName = personName;
        this.physiological = physiological;
        this.rlAbout = rlAbout;
        this.rlFeedback = rlFeedback;
        this.rlFriends = rlFriends;
        this.rlHelpCenter = rlHelpCenter;
        this.rlPermissions = rlPermissions;
        this.rlPersonHead = rlPersonHead;
        this.rlPersonalSetting = rlPersonalSetting;
        this.rlPhysiological = rlPhysiological;
        this.rlSettings = rlSettings;
        this.rlSportGoal = rlSportGoal;
        this.rlThirdPartyProgram = rlThirdPartyProgram;
        this.rlTrainingPlan = rlTrainingPlan;
        this.rlUnitSettings = rlUnitSettings;
        this.rlWeekly = rlWeekly;
        this.sportGoalsValue = sportGoalsValue;
        this.textView3 = textView3;
        this.trainingPlan = trainingPlan;
        this.tvAbout = tvAbout;
        this.tvFeedback = tvFeedback;
        this.tvHelp = tvHelp;
        this.tvMineSportCal = tvMineSportCal;
        this.tvMineSportCalValue = tvMineSportCalValue;
        this.tvMineSportDuration = tvMineSportDuration;
        this.tvMineSportDurationValue = tvMineSportDurationValue;
        this.tvMineSportTime = tvMineSportTime;
        this.tvMineSportTimesValue = tvMineSportTimesValue;
        this.tvPermissions = tvPermissions;
        this.tvPersonalInfo = tvPersonalInfo;
        this.tvSettings = tvSettings;
        this.tvSportGoals = tvSportGoals;
        this.tvThirdPartyProgram = tvThirdPartyProgram;
        this.tvToSetSportGoal = tvToSetSportGoal;
        this.vTopLeft = vTopLeft;
        this.vTopRight = vTopRight;
        this.weekly = weekly;
    }

    /**
     * Narrows the View return type declared by ViewBinding to LinearLayout, so callers get the
     * root without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        // Returns the same object on every call: the view passed to bind. On the inflate paths
        // that is the inflated layout root, never the parent ViewGroup, even when the root was
        // attached to that parent.
        return this.rootView;
    }

    /**
     * Convenience form with no parent. Because it passes null, LayoutInflater has no parent from
     * which to build LayoutParams, so layout_ attributes on the layout's root element are not
     * applied to the returned root until code adds it to a parent itself.
     */
    public static FragmentMineBottomBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attach set to false is the only combination that is safe here.
        // Passing true needs a non-null parent, because the three-argument form then calls addView
        // on it.
        return inflate(layoutInflater, null, false);
    }

    /**
     * z tells whether to attach the inflated root to viewGroup. Precondition: when z is true,
     * viewGroup must be non-null, or addView throws NullPointerException. When z is false,
     * viewGroup may still be passed so that LayoutInflater builds LayoutParams for the root from
     * that parent's type, without adding the root to it.
     */
    public static FragmentMineBottomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always passes false for attach to LayoutInflater, whatever z is. With true,
        // LayoutInflater returns the parent instead of the inflated root, and bind would then cast
        // the parent to LinearLayout and search under it. Inflating detached keeps inflate as the
        // layout's own root, whose LayoutParams come from viewGroup when it is non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_mine_bottom, viewGroup, false);
        // Attaching is done by hand so that the returned binding still wraps the layout root, as
        // described above.
        if (z) {
            // Runs before bind, so if bind then throws because a view is missing, the inflated
            // root has already been added to viewGroup even though no binding is returned.
            viewGroup.addView(inflate);
        }
        // Binding happens on the inflated root in both inflate paths, so whichever form is used,
        // each field points into the same newly inflated hierarchy.
        return bind(inflate);
    }

    /**
     * Precondition: view must be a LinearLayout whose descendants hold every bound ID with a
     * compatible class, normally the root of fragment_mine_bottom. A view that is not a ViewGroup
     * has no children to search, so the first lookup returns null and bind throws naming
     * friends_and_relatives. A ViewGroup with all 57 IDs whose own class is not LinearLayout gets
     * past every lookup and fails only at the final cast, with ClassCastException.
     */
    public static FragmentMineBottomBinding bind(View view) {
        // i always holds the ID of the lookup being tried. Each step assigns i before searching,
        // so when a null check fails, control drops out of the nesting with i still naming the
        // failed ID, and the code after the nest uses it for the message. Example: if
        // friends_and_relatives and icon_about are found but icon_feedback is not, i equals
        // R.id.icon_feedback, and getResourceName turns it into a message ending in a
        // package-qualified name of the form package:id/icon_feedback.
        int i = R.id.friends_and_relatives;
        // The cast comes before the null check. A missing view gives null, which Java lets any
        // cast pass, and the null check then sends control to the missing-view error. A view of
        // the wrong class at this ID throws ClassCastException right here instead.
        TextView friendsAndRelatives = (TextView) ViewBindings.findChildViewById(view, R.id.friends_and_relatives);
        if (friendsAndRelatives != null) {
            i = R.id.icon_about;
            // The lookups run in the same order as the fields and constructor parameters, and each
            // one is nested inside the success branch of the one before. Adding a view to the
            // binding means adding a field, a constructor parameter and assignment, a lookup at
            // the matching depth here, and an argument in the final constructor call, all in the
            // same position.
            ImageView iconAbout = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_about);
            if (iconAbout != null) {
                i = R.id.icon_feedback;
                ImageView iconFeedback = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_feedback);
                if (iconFeedback != null) {
                    i = R.id.icon_friends;
                    // findChildViewById walks the direct children of view in index order and
                    // returns the first match that child's findViewById turns up. If the layout
                    // holds the same ID more than once, the earliest child subtree containing it
                    // wins, and the binding never sees the other copies.
                    ImageView iconFriends = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_friends);
                    if (iconFriends != null) {
                        i = R.id.icon_help_center;
                        ImageView iconHelpCenter = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_help_center);
                        if (iconHelpCenter != null) {
                            i = R.id.icon_permissions;
                            ImageView iconPermissions = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_permissions);
                            if (iconPermissions != null) {
                                i = R.id.icon_personal_setting;
                                ImageView iconPersonalSetting = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_personal_setting);
                                if (iconPersonalSetting != null) {
                                    i = R.id.icon_physiological;
                                    ImageView iconPhysiological = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_physiological);
                                    if (iconPhysiological != null) {
                                        i = R.id.icon_settings;
                                        ImageView iconSettings = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_settings);
                                        if (iconSettings != null) {
                                            i = R.id.icon_sport_goal;
                                            ImageView iconSportGoal = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_sport_goal);
                                            if (iconSportGoal != null) {
                                                i = R.id.icon_third_party_program;
                                                ImageView iconThirdPartyProgram = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_third_party_program);
                                                if (iconThirdPartyProgram != null) {
                                                    i = R.id.icon_training_plan;
                                                    ImageView iconTrainingPlan = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_training_plan);
                                                    if (iconTrainingPlan != null) {
                                                        i = R.id.icon_unit_settings;
                                                        ImageView iconUnitSettings = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_unit_settings);
                                                        if (iconUnitSettings != null) {
                                                            i = R.id.icon_weekly;
                                                            ImageView iconWeekly = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_weekly);
                                                            if (iconWeekly != null) {
                                                                i = R.id.iv_has_new_version_apk;
                                                                // Like every lookup, this one only requires the view
                                                                // to exist at bind time. Its visibility or later
                                                                // state has no effect on whether bind succeeds.
                                                                ImageView ivHasNewVersionApk = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_has_new_version_apk);
                                                                if (ivHasNewVersionApk != null) {
                                                                    i = R.id.iv_icon_sport_goal_right;
                                                                    ImageView ivIconSportGoalRight = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon_sport_goal_right);
                                                                    if (ivIconSportGoalRight != null) {
                                                                        i = R.id.iv_right;
                                                                        ImageView ivRight = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right);
                                                                        if (ivRight != null) {
                                                                            i = R.id.ll_main;
                                                                            // The ll_main lookup is cast to RelativeLayout,
                                                                            // which matches the field's type shown above, not
                                                                            // the prefix of its ID.
                                                                            RelativeLayout llMain = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ll_main);
                                                                            if (llMain != null) {
                                                                                i = R.id.person_head;
                                                                                // Casting to CircleImageView ties the binding to
                                                                                // that custom class. If the layout at person_head
                                                                                // switches to a plain ImageView, this line throws
                                                                                // ClassCastException before the null check runs.
                                                                                CircleImageView personHead = (CircleImageView) ViewBindings.findChildViewById(view, R.id.person_head);
                                                                                if (personHead != null) {
                                                                                    i = R.id.person_id;
                                                                                    TextView personId = (TextView) ViewBindings.findChildViewById(view, R.id.person_id);
                                                                                    if (personId != null) {
                                                                                        i = R.id.person_name;
                                                                                        TextView personName = (TextView) ViewBindings.findChildViewById(view, R.id.person_name);
                                                                                        if (personName != null) {
                                                                                            i = R.id.physiological;
                                                                                            TextView physiological = (TextView) ViewBindings.findChildViewById(view, R.id.physiological);
                                                                                            if (physiological != null) {
                                                                                                i = R.id.rl_about;
                                                                                                RelativeLayout rlAbout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_about);
                                                                                                if (rlAbout != null) {
                                                                                                    i = R.id.rl_feedback;
                                                                                                    RelativeLayout rlFeedback = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_feedback);
                                                                                                    if (rlFeedback != null) {
                                                                                                        i = R.id.rl_friends;
                                                                                                        RelativeLayout rlFriends = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_friends);
                                                                                                        if (rlFriends != null) {
                                                                                                            i = R.id.rl_help_center;
                                                                                                            RelativeLayout rlHelpCenter = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_help_center);
                                                                                                            if (rlHelpCenter != null) {
                                                                                                                i = R.id.rl_permissions;
                                                                                                                RelativeLayout rlPermissions = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_permissions);
                                                                                                                if (rlPermissions != null) {
                                                                                                                    i = R.id.rl_person_head;
                                                                                                                    // Cast to ConstraintLayout, the only lookup using
                                                                                                                    // that type. Changing the layout element at
                                                                                                                    // rl_person_head to a RelativeLayout, as its ID
                                                                                                                    // prefix might suggest, would break here.
                                                                                                                    ConstraintLayout rlPersonHead = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rl_person_head);
                                                                                                                    if (rlPersonHead != null) {
                                                                                                                        i = R.id.rl_personal_setting;
                                                                                                                        RelativeLayout rlPersonalSetting = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_personal_setting);
                                                                                                                        if (rlPersonalSetting != null) {
                                                                                                                            i = R.id.rl_physiological;
                                                                                                                            RelativeLayout rlPhysiological = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_physiological);
                                                                                                                            if (rlPhysiological != null) {
                                                                                                                                i = R.id.rl_settings;
                                                                                                                                RelativeLayout rlSettings = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_settings);
                                                                                                                                if (rlSettings != null) {
                                                                                                                                    i = R.id.rl_sport_goal;
                                                                                                                                    RelativeLayout rlSportGoal = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_sport_goal);
                                                                                                                                    if (rlSportGoal != null) {
                                                                                                                                        i = R.id.rl_third_party_program;
                                                                                                                                        RelativeLayout rlThirdPartyProgram = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_third_party_program);
                                                                                                                                        if (rlThirdPartyProgram != null) {
                                                                                                                                            i = R.id.rl_training_plan;
                                                                                                                                            RelativeLayout rlTrainingPlan = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_training_plan);
                                                                                                                                            if (rlTrainingPlan != null) {
                                                                                                                                                i = R.id.rl_unit_settings;
                                                                                                                                                RelativeLayout rlUnitSettings = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_unit_settings);
                                                                                                                                                if (rlUnitSettings != null) {
                                                                                                                                                    i = R.id.rl_weekly;
                                                                                                                                                    RelativeLayout rlWeekly = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_weekly);
                                                                                                                                                    if (rlWeekly != null) {
                                                                                                                                                        i = R.id.sport_goals_value;
                                                                                                                                                        TextView sportGoalsValue = (TextView) ViewBindings.findChildViewById(view, R.id.sport_goals_value);
                                                                                                                                                        if (sportGoalsValue != null) {
                                                                                                                                                            i = R.id.textView3;
                                                                                                                                                            // The ID is spelled textView3 in the layout, and the
                                                                                                                                                            // field mirrors it as it stands.
                                                                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textView3);
                                                                                                                                                            if (textView3 != null) {
                                                                                                                                                                i = R.id.training_plan;
                                                                                                                                                                TextView trainingPlan = (TextView) ViewBindings.findChildViewById(view, R.id.training_plan);
                                                                                                                                                                if (trainingPlan != null) {
                                                                                                                                                                    i = R.id.tv_about;
                                                                                                                                                                    TextView tvAbout = (TextView) ViewBindings.findChildViewById(view, R.id.tv_about);
                                                                                                                                                                    if (tvAbout != null) {
                                                                                                                                                                        i = R.id.tv_feedback;
                                                                                                                                                                        TextView tvFeedback = (TextView) ViewBindings.findChildViewById(view, R.id.tv_feedback);
                                                                                                                                                                        if (tvFeedback != null) {
                                                                                                                                                                            i = R.id.tv_help;
                                                                                                                                                                            TextView tvHelp = (TextView) ViewBindings.findChildViewById(view, R.id.tv_help);
                                                                                                                                                                            if (tvHelp != null) {
                                                                                                                                                                                i = R.id.tv_mine_sport_cal;
                                                                                                                                                                                TextView tvMineSportCal = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mine_sport_cal);
                                                                                                                                                                                if (tvMineSportCal != null) {
                                                                                                                                                                                    i = R.id.tv_mine_sport_cal_value;
                                                                                                                                                                                    TextView tvMineSportCalValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mine_sport_cal_value);
                                                                                                                                                                                    if (tvMineSportCalValue != null) {
                                                                                                                                                                                        i = R.id.tv_mine_sport_duration;
                                                                                                                                                                                        TextView tvMineSportDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mine_sport_duration);
                                                                                                                                                                                        if (tvMineSportDuration != null) {
                                                                                                                                                                                            i = R.id.tv_mine_sport_duration_value;
                                                                                                                                                                                            TextView tvMineSportDurationValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mine_sport_duration_value);
                                                                                                                                                                                            if (tvMineSportDurationValue != null) {
                                                                                                                                                                                                i = R.id.tv_mine_sport_time;
                                                                                                                                                                                                TextView tvMineSportTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mine_sport_time);
                                                                                                                                                                                                if (tvMineSportTime != null) {
                                                                                                                                                                                                    i = R.id.tv_mine_sport_times_value;
                                                                                                                                                                                                    TextView tvMineSportTimesValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mine_sport_times_value);
                                                                                                                                                                                                    if (tvMineSportTimesValue != null) {
                                                                                                                                                                                                        i = R.id.tv_permissions;
                                                                                                                                                                                                        TextView tvPermissions = (TextView) ViewBindings.findChildViewById(view, R.id.tv_permissions);
                                                                                                                                                                                                        if (tvPermissions != null) {
                                                                                                                                                                                                            i = R.id.tv_personalInfo;
                                                                                                                                                                                                            TextView tvPersonalInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_personalInfo);
                                                                                                                                                                                                            if (tvPersonalInfo != null) {
                                                                                                                                                                                                                i = R.id.tv_settings;
                                                                                                                                                                                                                TextView tvSettings = (TextView) ViewBindings.findChildViewById(view, R.id.tv_settings);
                                                                                                                                                                                                                if (tvSettings != null) {
                                                                                                                                                                                                                    i = R.id.tv_sport_goals;
                                                                                                                                                                                                                    TextView tvSportGoals = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sport_goals);
                                                                                                                                                                                                                    if (tvSportGoals != null) {
                                                                                                                                                                                                                        i = R.id.tv_third_party_program;
                                                                                                                                                                                                                        TextView tvThirdPartyProgram = (TextView) ViewBindings.findChildViewById(view, R.id.tv_third_party_program);
                                                                                                                                                                                                                        if (tvThirdPartyProgram != null) {
                                                                                                                                                                                                                            i = R.id.tv_to_set_sport_goal;
                                                                                                                                                                                                                            TextView tvToSetSportGoal = (TextView) ViewBindings.findChildViewById(view, R.id.tv_to_set_sport_goal);
                                                                                                                                                                                                                            if (tvToSetSportGoal != null) {
                                                                                                                                                                                                                                i = R.id.vTopLeft;
                                                                                                                                                                                                                                // No cast, because the field is a plain View. A
                                                                                                                                                                                                                                // missing vTopLeft still reaches the null check and
                                                                                                                                                                                                                                // the missing-view error like any other ID.
                                                                                                                                                                                                                                View vTopLeft = ViewBindings.findChildViewById(view, R.id.vTopLeft);
                                                                                                                                                                                                                                if (vTopLeft != null) {
                                                                                                                                                                                                                                    i = R.id.vTopRight;
                                                                                                                                                                                                                                    View vTopRight = ViewBindings.findChildViewById(view, R.id.vTopRight);
                                                                                                                                                                                                                                    if (vTopRight != null) {
                                                                                                                                                                                                                                        i = R.id.weekly;
                                                                                                                                                                                                                                        // Last lookup. Once it succeeds, all 57 children are
                                                                                                                                                                                                                                        // known to be non-null, so the constructor call
                                                                                                                                                                                                                                        // below can rely on that.
                                                                                                                                                                                                                                        TextView weekly = (TextView) ViewBindings.findChildViewById(view, R.id.weekly);
                                                                                                                                                                                                                                        if (weekly != null) {
                                                                                                                                                                                                                                            // The only return in bind. The root is cast to
                                                                                                                                                                                                                                            // LinearLayout here, after every child check has
                                                                                                                                                                                                                                            // passed, so a missing child is always reported
                                                                                                                                                                                                                                            // before a wrong root type. The arguments follow the
                                                                                                                                                                                                                                            // constructor's parameter order one for one.
                                                                                                                                                                                                                                            return new FragmentMineBottomBinding((LinearLayout) view, friendsAndRelatives, iconAbout, iconFeedback, iconFriends, iconHelpCenter, iconPermissions, iconPersonalSetting, iconPhysiological, iconSettings, iconSportGoal, iconThirdPartyProgram, iconTrainingPlan, iconUnitSettings, iconWeekly, ivHasNewVersionApk, ivIconSportGoalRight, ivRight, llMain, personHead, personId, personName, physiological, rlAbout, rlFeedback, rlFriends, rlHelpCenter, rlPermissions, rlPersonHead, rlPersonalSetting, rlPhysiological, rlSettings, rlSportGoal, rlThirdPartyProgram, rlTrainingPlan, rlUnitSettings, rlWeekly, sportGoalsValue, textView3, trainingPlan, tvAbout, tvFeedback, tvHelp, tvMineSportCal, tvMineSportCalValue, tvMineSportDuration, tvMineSportDurationValue, tvMineSportTime, tvMineSportTimesValue, tvPermissions, tvPersonalInfo, tvSettings, tvSportGoals, tvThirdPartyProgram, tvToSetSportGoal, vTopLeft, vTopRight, weekly);
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
