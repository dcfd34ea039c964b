/*
 * Binds the chat_bottom_input layout, a LinearLayout root holding twelve child views. Besides
 * platform widgets, the children include BLEditText, BLTextView, two FlexboxLayouts and a
 * ViewPager. inflate builds the layout and passes its root to bind, which resolves each child by
 * id in declaration order. The binding is created only when every child is found, so all its
 * fields are non-null. The first missing id aborts with a NullPointerException that carries the
 * resource name.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.alrolix.wyc.driver.R;

import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ChatBottomInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as BLEditText, so the view with id ed_chat_input must be that class or a
   * subclass of it.
   */
  @NonNull
  public final BLEditText edChatInput;

  @NonNull
  public final TextView tvBottomAdjustment;

  @NonNull
  public final TextView tvBottomAudit;

  /**
   * vBottomQuickbuttons and vMiddleInput are both FlexboxLayouts but are bound from different ids,
   * v_bottom_quickbuttons and v_middle_input.
   */
  @NonNull
  public final FlexboxLayout vBottomQuickbuttons;

  @NonNull
  public final LinearLayout vBottomQuicksend;

  @NonNull
  public final ImageView vInputEmoji;

  @NonNull
  public final BLTextView vInputJourney;

  @NonNull
  public final ImageView vInputKeyboard;

  @NonNull
  public final FlexboxLayout vMiddleInput;

  @NonNull
  public final ImageView vQuicktabImg;

  @NonNull
  public final TextView vQuicktabWords;

  /**
   * This field is bound as the androidx ViewPager, so the vp_quicksend view must be that class,
   * not another pager type.
   */
  @NonNull
  public final ViewPager vpQuicksend;

  private ChatBottomInputBinding(@NonNull LinearLayout rootView, @NonNull BLEditText edChatInput,
      @NonNull TextView tvBottomAdjustment, @NonNull TextView tvBottomAudit,
      @NonNull FlexboxLayout vBottomQuickbuttons, @NonNull LinearLayout vBottomQuicksend,
      @NonNull ImageView vInputEmoji, @NonNull BLTextView vInputJourney,
      @NonNull ImageView vInputKeyboard, @NonNull FlexboxLayout vMiddleInput,
      @NonNull ImageView vQuicktabImg, @NonNull TextView vQuicktabWords,
      @NonNull ViewPager vpQuicksend) {
    this.rootView = rootView;
    this.edChatInput = edChatInput;
    this.tvBottomAdjustment = tvBottomAdjustment;
    this.tvBottomAudit = tvBottomAudit;
    this.vBottomQuickbuttons = vBottomQuickbuttons;
    this.vBottomQuicksend = vBottomQuicksend;
    this.vInputEmoji = vInputEmoji;
    this.vInputJourney = vInputJourney;
    this.vInputKeyboard = vInputKeyboard;
    this.vMiddleInput = vMiddleInput;
    this.vQuicktabImg = vQuicktabImg;
    this.vQuicktabWords = vQuicktabWords;
    this.vpQuicksend = vpQuicksend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned unattached and has no container layout
   * params.
   */
  @NonNull
  public static ChatBottomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent, which
    // bind needs; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.chat_bottom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomInputBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search so a break leaves it at the failed id. For example, if the
    // first nine views resolve but v_quicktab_img does not, the message names v_quicktab_img and
    // the remaining lookups never run.
    missingId: {
      id = R.id.ed_chat_input;
      // The target type is taken from the assignment. If the view found under this id is a
      // different class, the assignment throws ClassCastException rather than breaking to the
      // missing-id path.
      BLEditText edChatInput = ViewBindings.findChildViewById(rootView, id);
      if (edChatInput == null) {
        break missingId;
      }

      id = R.id.tv_bottom_adjustment;
      TextView tvBottomAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAdjustment == null) {
        break missingId;
      }

      id = R.id.tv_bottom_audit;
      TextView tvBottomAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAudit == null) {
        break missingId;
      }

      id = R.id.v_bottom_quickbuttons;
      FlexboxLayout vBottomQuickbuttons = ViewBindings.findChildViewById(rootView, id);
      if (vBottomQuickbuttons == null) {
        break missingId;
      }

      id = R.id.v_bottom_quicksend;
      LinearLayout vBottomQuicksend = ViewBindings.findChildViewById(rootView, id);
      if (vBottomQuicksend == null) {
        break missingId;
      }

      id = R.id.v_input_emoji;
      ImageView vInputEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vInputEmoji == null) {
        break missingId;
      }

      id = R.id.v_input_journey;
      BLTextView vInputJourney = ViewBindings.findChildViewById(rootView, id);
      if (vInputJourney == null) {
        break missingId;
      }

      id = R.id.v_input_keyboard;
      ImageView vInputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (vInputKeyboard == null) {
        break missingId;
      }

      id = R.id.v_middle_input;
      FlexboxLayout vMiddleInput = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleInput == null) {
        break missingId;
      }

      id = R.id.v_quicktab_img;
      ImageView vQuicktabImg = ViewBindings.findChildViewById(rootView, id);
      if (vQuicktabImg == null) {
        break missingId;
      }

      id = R.id.v_quicktab_words;
      TextView vQuicktabWords = ViewBindings.findChildViewById(rootView, id);
      if (vQuicktabWords == null) {
        break missingId;
      }

      id = R.id.vp_quicksend;
      ViewPager vpQuicksend = ViewBindings.findChildViewById(rootView, id);
      if (vpQuicksend == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the view is stored as the
      // binding's root and returned by getRoot.
      return new ChatBottomInputBinding((LinearLayout) rootView, edChatInput, tvBottomAdjustment,
          tvBottomAudit, vBottomQuickbuttons, vBottomQuicksend, vInputEmoji, vInputJourney,
          vInputKeyboard, vMiddleInput, vQuicktabImg, vQuicktabWords, vpQuicksend);
    }
    // This is reached only through a break, and the id is turned into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
