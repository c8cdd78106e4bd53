/*
 * Abstract data binding for the profile induction layout. It exposes a RecyclerView, three title
 * TextViews and the nested binding of an included top-profile layout. It also has three bindable
 * variables: an image URL, a signed-in time string and a user. The getters read the protected
 * fields directly. The setters are abstract, so a subclass stores each value, marks it dirty and
 * schedules a rebind. The inflate and bind overloads without a component look up DataBindingUtil's
 * default component and delegate to deprecated overloads that pass the profile_induction layout id
 * to the library.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

import com.galrelor.wolmobile2.models.UserModel;

public abstract class ProfileInductionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewProfileInduction;

  @NonNull
  public final TextView textViewExpiryTitle;

  @NonNull
  public final TextView textViewInductionTitle;

  @NonNull
  public final TextView textViewStatusTitle;

  /**
   * Null until setImgUrl is called; getImgUrl returns the stored value as it is.
   */
  @Bindable
  protected String mImgUrl;

  /**
   * Null until setSignedInTimeStr is called.
   */
  @Bindable
  protected String mSignedInTimeStr;

  /**
   * Null until setUser is called.
   */
  @Bindable
  protected UserModel mUser;

  /**
   * This is a binding for the included layout, not a plain view. ProfileInductionBindingImpl
   * forwards the three variables into it.
   */
  @NonNull
  public final ProfileTopCommonBinding topProfile;

  /**
   * topProfile arrives as a full binding, and a subclass must register it as a contained binding.
   */
  protected ProfileInductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewProfileInduction, TextView textViewExpiryTitle,
      TextView textViewInductionTitle, TextView textViewStatusTitle,
      ProfileTopCommonBinding topProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewProfileInduction = recyclerViewProfileInduction;
    this.textViewExpiryTitle = textViewExpiryTitle;
    this.textViewInductionTitle = textViewInductionTitle;
    this.textViewStatusTitle = textViewStatusTitle;
    this.topProfile = topProfile;
  }

  @NonNull
  public static ProfileInductionBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is read and passed on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileInductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileInductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, then casts the library's result to this type.
    return (ProfileInductionBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.profile_induction, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ProfileInductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the library builds this type for the profile_induction layout.
    return (ProfileInductionBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.profile_induction, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProfileInductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileInductionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that already exists. The layout id picks which binding class the library
    // builds.
    return (ProfileInductionBinding)ViewDataBinding.bind(bindingComponent, view, ResourceIds.profile_induction);
  }

  /**
   * Gets the imgUrl.
   */
  @Nullable
  public String getImgUrl() {
    // Returns the last value given to setImgUrl, or null if none was set.
    return mImgUrl;
  }

  /**
   * Sets the imgUrl.
   */
  public abstract void setImgUrl(@Nullable String imgUrl);

  /**
   * Gets the signedInTimeStr.
   */
  @Nullable
  public String getSignedInTimeStr() {
    // Returns the last value given to setSignedInTimeStr, or null if none was set.
    return mSignedInTimeStr;
  }

  /**
   * Sets the signedInTimeStr.
   */
  public abstract void setSignedInTimeStr(@Nullable String signedInTimeStr);

  /**
   * Gets the user.
   */
  @Nullable
  public UserModel getUser() {
    // Returns the last value given to setUser, or null if none was set.
    return mUser;
  }

  /**
   * Sets the user.
   */
  public abstract void setUser(@Nullable UserModel user);
}
