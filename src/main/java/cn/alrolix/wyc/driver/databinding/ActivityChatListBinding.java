/*
 * Declares typed fields for the id-carrying views of activity_chat_list on top of the data binding
 * base class, and leaves the binding work to ActivityChatListBindingImpl. ChatListActivity itself
 * sets the layout directly and reads the views through its synthetic accessors; this class is what
 * DataBinderMapperImpl returns when the layout is inflated through DataBindingUtil.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.zdd.chat.ChatBottomInputView;
import cn.alrolix.driver.zdd.chat.PullToRefreshLayout;
import cn.alrolix.driver.zdd.view.GroupInfoView;
import cn.alrolix.driver.zdd.view.RecommendGroupView;
import cn.alrolix.driver.zdd.view.SettlingTimeView;
import cn.alrolix.wyc.driver.R;

public abstract class ActivityChatListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PullToRefreshLayout swipeRefresh;

  @NonNull
  public final ChatBottomInputView vChatBottom;

  @NonNull
  public final GroupInfoView vGroupInfo;

  @NonNull
  public final RecommendGroupView vRecommendGroup;

  @NonNull
  public final SettlingTimeView vSettingTime;

  protected ActivityChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, PullToRefreshLayout swipeRefresh, ChatBottomInputView vChatBottom,
      GroupInfoView vGroupInfo, RecommendGroupView vRecommendGroup, SettlingTimeView vSettingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.vChatBottom = vChatBottom;
    this.vGroupInfo = vGroupInfo;
    this.vRecommendGroup = vRecommendGroup;
    this.vSettingTime = vSettingTime;
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatListBinding>inflateInternal(inflater, R.layout.activity_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatListBinding>inflateInternal(inflater, R.layout.activity_chat_list, null, false, component);
  }

  @NonNull
  public static ActivityChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatListBinding)bind(component, view, R.layout.activity_chat_list);
  }
}
