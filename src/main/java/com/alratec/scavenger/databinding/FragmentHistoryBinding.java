/*
 * Keeps the container, list and text view of fragment_history as public final fields and gives
 * static ways to inflate the layout or bind an inflated root. The inflate and bind overloads
 * without a component supply DataBindingUtil's default component and call the deprecated forms.
 * Those forms pass R.layout.fragment_history to ViewDataBinding, which builds this layout's
 * subclass and returns it typed as this base class. The class holds nothing beyond these view
 * references.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;

/**
 * Data-binding base for fragment_history: the payout history list.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutHistory;

  @NonNull
  public final RecyclerView recyclerviewhistory;

  @NonNull
  public final TextView tvnorecordshistory;

  /**
   * The subclass calls this with the views already looked up and cast; the argument order must
   * match the field order shown here.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutHistory, RecyclerView recyclerviewhistory,
      TextView tvnorecordshistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutHistory = linearLayoutHistory;
    this.recyclerviewhistory = recyclerviewhistory;
    this.tvnorecordshistory = tvnorecordshistory;
  }

  /**
   * The caller chooses the parent; a null root leaves the inflated view without parent layout
   * parameters.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component comes straight from the caller; the non-deprecated overloads pass the default
   * one instead.
   */
  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root still has to be added to a
   * container.
   */
  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Needs a view whose layout is fragment_history, because the result is cast to this binding
   * type.
   */
  @Deprecated
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
