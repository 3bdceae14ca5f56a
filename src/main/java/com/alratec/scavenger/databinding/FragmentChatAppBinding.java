/*
 * Declares the base binding type for the chat fragment layout, exposing btnChatSend, the msgType
 * EditText and the recyclerChat list as public final fields. The subclass maps the layout and
 * passes these views in. The static inflate and bind overloads wrap R.layout.fragment_chat_app.
 * The shorter forms supply DataBindingUtil's default component, and the one-argument inflate also
 * passes no parent. The binding only holds the views; it sets no text, listener or list data.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;

/**
 * Data-binding base for fragment_chat_app: the chat list and the message box.
 */
public abstract class FragmentChatAppBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChatSend;

  @NonNull
  public final EditText msgType;

  @NonNull
  public final RecyclerView recyclerChat;

  protected FragmentChatAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChatSend, EditText msgType, RecyclerView recyclerChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChatSend = btnChatSend;
    this.msgType = msgType;
    this.recyclerChat = recyclerChat;
  }

  @NonNull
  public static FragmentChatAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatAppBinding>inflateInternal(inflater, R.layout.fragment_chat_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached to a parent here.
    return ViewDataBinding.<FragmentChatAppBinding>inflateInternal(inflater, R.layout.fragment_chat_app, null, false, component);
  }

  @NonNull
  public static FragmentChatAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the fragment_chat_app layout id.
    return (FragmentChatAppBinding)bind(component, view, R.layout.fragment_chat_app);
  }
}
