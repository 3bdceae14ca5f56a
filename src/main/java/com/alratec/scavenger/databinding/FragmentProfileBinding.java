/*
 * Provides typed fields for thirteen views of the fragment_profile layout, including a
 * CircleImageView, an EditText, ImageViews and TextViews. The inflate methods create the views
 * from that layout, and the bind methods wrap a view already inflated from it. Every path reaches
 * ViewDataBinding with R.layout.fragment_profile, and overloads lacking a component substitute
 * DataBindingUtil.getDefaultComponent(). The fields are final and assigned once in the
 * constructor.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProfileCamera;

  @NonNull
  public final ImageView ivprofileicon;

  /**
   * Typed as CircleImageView, the only field here whose type comes from outside the platform and
   * AndroidX widget classes.
   */
  @NonNull
  public final CircleImageView ivprofileimage;

  @NonNull
  public final RelativeLayout referralLayout;

  @NonNull
  public final TextView tvprofileagreement;

  @NonNull
  public final TextView tvprofiledetail;

  @NonNull
  public final TextView tvprofileemail;

  @NonNull
  public final TextView tvprofileicon2;

  @NonNull
  public final TextView tvprofilelogout;

  /**
   * tvprofilename is an EditText, so the user can change its text, while every other tv-prefixed
   * field is a TextView.
   */
  @NonNull
  public final EditText tvprofilename;

  @NonNull
  public final TextView tvprofilenumber;

  @NonNull
  public final TextView tvsave;

  @NonNull
  public final TextView userReferralCodeTV;

  /**
   * Only subclasses call this. After ViewDataBinding records the component, root and
   * observed-field count, each view is stored in its field. Arguments follow field declaration
   * order, starting at ivProfileCamera.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProfileCamera, ImageView ivprofileicon, CircleImageView ivprofileimage,
      RelativeLayout referralLayout, TextView tvprofileagreement, TextView tvprofiledetail,
      TextView tvprofileemail, TextView tvprofileicon2, TextView tvprofilelogout,
      EditText tvprofilename, TextView tvprofilenumber, TextView tvsave,
      TextView userReferralCodeTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfileCamera = ivProfileCamera;
    this.ivprofileicon = ivprofileicon;
    this.ivprofileimage = ivprofileimage;
    this.referralLayout = referralLayout;
    this.tvprofileagreement = tvprofileagreement;
    this.tvprofiledetail = tvprofiledetail;
    this.tvprofileemail = tvprofileemail;
    this.tvprofileicon2 = tvprofileicon2;
    this.tvprofilelogout = tvprofilelogout;
    this.tvprofilename = tvprofilename;
    this.tvprofilenumber = tvprofilenumber;
    this.tvsave = tvsave;
    this.userReferralCodeTV = userReferralCodeTV;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot,
   *     component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.fragment_profile; the generic argument types
    // the result.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller places the returned root view.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, null, false,
   *     component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps views already inflated from fragment_profile instead of creating new ones.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for view; the cast narrows the general return type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
