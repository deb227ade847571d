/*
 * Collects the views of a live chat screen whose root is a RelativeLayout, so callers can reach
 * the chat list, comment box, send button and the rest without searching the tree again. The
 * static bind method walks a fixed chain of lookups and stops at the first missing view, throwing
 * a NullPointerException that names its resource ID. It also builds nested bindings for two
 * included layouts: a PollBinding from the poll layout's own children, and a PinnedBinding via
 * PinnedBinding.bind. Two constructors fill the same fields with different widget types, which is
 * why several fields are declared View, ViewGroup or Object.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.speedycurrent.speedycurrentaffairs2019.R;

import poll.PollBinding;
import toolbar.StateHolder;
import app.ui.view.ViewBinder;

public final class LiveChatBinding {
  public final LinearLayout bottomLayout;

  public final Button sendButton;

  public final TextView disabledText;

  public final TextView hideText;

  public final TextView liveChatText;

  public final View simpleMarginView1;

  public final View simpleMarginView2;

  public final LinearLayout infoLayout;

  public final TextView overlayText;

  public final RecyclerView chatList;

  public final View liveChatLayout;

  public final ViewGroup rootLayout;

  public final ViewGroup parentLayout;

  /**
   * Object so it can hold either the TextView from the first constructor or the PollBinding that
   * bind builds.
   */
  public final Object livePoll;

  /**
   * Holds either a TextView or the PinnedBinding that bind builds.
   */
  public final Object pinnedLayout;

  /**
   * Holds either a StateHolder or the RelativeLayout that bind finds.
   */
  public final Object textLayout;

  /**
   * Declared TextView. bind stores the MaterialSpinner here and the first constructor stores a
   * Button; both are accepted as TextView subtypes.
   */
  public final TextView chatMode;

  public final TextView commentBox;

  /**
   * Alternative constructor that bind does not use. It maps parameters onto fields by name, and
   * several types differ from bind's; for instance, chatMode and commentBox arrive as Buttons.
   */
  public LiveChatBinding(LinearLayout bottomLayout, Button sendButton,
      TextView disabledText, TextView hideText,
      TextView liveChatText, FrameLayout simpleMarginView1,
      ImageView simpleMarginView2, LinearLayout infoLayout,
      TextView overlayText, RecyclerView chatList,
      TextView liveChatLayout, LinearLayout rootLayout,
      LinearLayout parentLayout, TextView livePoll,
      TextView pinnedLayout, StateHolder textLayout,
      Button chatMode, Button commentBox) {
    this.bottomLayout = bottomLayout;
    this.sendButton = sendButton;
    this.disabledText = disabledText;
    this.hideText = hideText;
    this.liveChatText = liveChatText;
    this.simpleMarginView1 = simpleMarginView1;
    this.simpleMarginView2 = simpleMarginView2;
    this.infoLayout = infoLayout;
    this.overlayText = overlayText;
    this.chatList = chatList;
    this.liveChatLayout = liveChatLayout;
    this.rootLayout = rootLayout;
    this.parentLayout = parentLayout;
    this.livePoll = livePoll;
    this.pinnedLayout = pinnedLayout;
    this.textLayout = textLayout;
    this.chatMode = chatMode;
    this.commentBox = commentBox;
  }

  /**
   * Each lookup runs only if the previous one succeeded, so only the first view missing in the
   * chain is reported. On failure, an else branch or a break records that view's ID in id, and
   * control leaves the labelled block missingId for the shared throw at the end.
   */
  public static LiveChatBinding bind(View rootView) {
    int id = R.id.bottom_layout;
    // id already holds the bottom layout ID, so if this lookup fails the if below is skipped and
    // the final throw reports it directly.
    LinearLayout bottomLayout = (LinearLayout) ViewBinder.findChildView(rootView, R.id.bottom_layout);
    missingId: {
      if (bottomLayout != null) {
        // The root must be a RelativeLayout or this cast throws ClassCastException. The same
        // object later fills both rootLayout and parentLayout.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        RecyclerView chatList = (RecyclerView) ViewBinder.findChildView(rootView, R.id.chat_list);
        if (chatList != null) {
          MaterialSpinner chatMode = (MaterialSpinner) ViewBinder.findChildView(rootView, R.id.chat_mode);
          if (chatMode != null) {
            EditText commentBox = (EditText) ViewBinder.findChildView(rootView, R.id.comment_box);
            if (commentBox != null) {
              TextView disabledText = (TextView) ViewBinder.findChildView(rootView, R.id.disabled_text);
              if (disabledText != null) {
                TextView hideText = (TextView) ViewBinder.findChildView(rootView, R.id.hide);
                if (hideText != null) {
                  LinearLayout infoLayout = (LinearLayout) ViewBinder.findChildView(rootView,
                      com.razorpay.R.id.info);
                  if (infoLayout != null) {
                    RelativeLayout liveChatLayout = (RelativeLayout) ViewBinder.findChildView(rootView,
                        R.id.live_chat);
                    if (liveChatLayout != null) {
                      TextView liveChatText = (TextView) ViewBinder.findChildView(rootView,
                          R.id.live_chat_text);
                      if (liveChatText != null) {
                        View livePoll = ViewBinder.findChildView(rootView, R.id.live_class_poll);
                        if (livePoll != null) {
                          // Children of the included poll layout are looked up inside it
                          int pollId = R.id.options;
                          // pollId is updated before each poll lookup, just as id is for the root.
                          // A failure among the options, question text or image skips straight to
                          // the throw after this block.
                          RecyclerView pollOptions = (RecyclerView) ViewBinder.findChildView(livePoll,
                              R.id.options);
                          if (pollOptions != null) {
                            pollId = R.id.question_text;
                            TextView pollQuestion = (TextView) ViewBinder.findChildView(livePoll,
                                R.id.question_text);
                            if (pollQuestion != null) {
                              pollId = R.id.view;
                              ImageView pollImage = (ImageView) ViewBinder.findChildView(livePoll, R.id.view);
                              if (pollImage != null) {
                                // The poll's root must be a LinearLayout or this cast throws
                                // ClassCastException.
                                PollBinding pollBinding = new PollBinding((LinearLayout) livePoll,
                                    pollOptions, pollQuestion, pollImage, 1);
                                TextView overlayText = (TextView) ViewBinder.findChildView(rootView,
                                    R.id.overlay_text);
                                if (overlayText != null) {
                                  View pinnedLayout = ViewBinder.findChildView(rootView, R.id.pinned_layout);
                                  if (pinnedLayout != null) {
                                    // Unlike the poll, the pinned layout is handed whole to
                                    // PinnedBinding.bind, so any checks on its children happen
                                    // there rather than here.
                                    PinnedBinding pinnedBinding = PinnedBinding.bind(pinnedLayout);
                                    Button sendButton = (Button) ViewBinder.findChildView(rootView, R.id.send);
                                    if (sendButton != null) {
                                      View simpleMarginView1 = ViewBinder.findChildView(rootView,
                                          R.id.simple_margin_view_1);
                                      if (simpleMarginView1 != null) {
                                        View simpleMarginView2 = ViewBinder.findChildView(rootView,
                                            R.id.simple_margin_view_2);
                                        if (simpleMarginView2 != null) {
                                          RelativeLayout textLayout = (RelativeLayout) ViewBinder.findChildView(
                                              rootView, R.id.text_layout);
                                          if (textLayout != null) {
                                            // rootLayout is passed twice, once for the root and
                                            // once for parentLayout. The remaining arguments
                                            // follow the parameter order of the second
                                            // constructor.
                                            return new LiveChatBinding(rootLayout, bottomLayout, rootLayout,
                                                chatList, chatMode, commentBox, disabledText, hideText,
                                                infoLayout, liveChatLayout, liveChatText, pollBinding,
                                                overlayText, pinnedBinding, sendButton, simpleMarginView1,
                                                simpleMarginView2, textLayout);
                                          }
                                          // Failures after the poll block set id and break out of
                                          // missingId, so the final throw reports them against
                                          // rootView's resources.
                                          id = R.id.text_layout;
                                          break missingId;
                                        }
                                        id = R.id.simple_margin_view_2;
                                        break missingId;
                                      }
                                      id = R.id.simple_margin_view_1;
                                      break missingId;
                                    }
                                    id = R.id.send;
                                    break missingId;
                                  }
                                  id = R.id.pinned_layout;
                                  break missingId;
                                }
                                id = R.id.overlay_text;
                                break missingId;
                              }
                            }
                          }
                          // Reached only when a view inside the poll is missing, so the message
                          // uses livePoll's resources and pollId. Example: options are found but
                          // the question text is null, so pollId holds the question text ID.
                          String missingPollId = livePoll.getResources().getResourceName(pollId);
                          throw new NullPointerException("Missing required view with ID: ".concat(missingPollId));
                        }
                        // Reached when the poll layout itself is absent; control then falls out of
                        // the if chain to the final throw.
                        id = R.id.live_class_poll;
                      } else {
                        id = R.id.live_chat_text;
                      }
                    } else {
                      id = R.id.live_chat;
                    }
                  } else {
                    id = com.razorpay.R.id.info;
                  }
                } else {
                  id = R.id.hide;
                }
              } else {
                id = R.id.disabled_text;
              }
            } else {
              id = R.id.comment_box;
            }
          } else {
            id = R.id.chat_mode;
          }
        } else {
          id = R.id.chat_list;
        }
      }
    }

    // Shared exit for every root-level failure, where id holds the ID of the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Constructor used by bind. It takes concrete widget types and widens them into the fields'
   * broader declared types.
   */
  public LiveChatBinding(RelativeLayout rootLayout, LinearLayout bottomLayout,
      RelativeLayout parentLayout, RecyclerView chatList, MaterialSpinner chatMode,
      EditText commentBox, TextView disabledText, TextView hideText,
      LinearLayout infoLayout, RelativeLayout liveChatLayout, TextView liveChatText,
      PollBinding livePoll, TextView overlayText, PinnedBinding pinnedLayout,
      Button sendButton, View simpleMarginView1, View simpleMarginView2,
      RelativeLayout textLayout) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.parentLayout = parentLayout;
    this.chatList = chatList;
    this.chatMode = chatMode;
    this.commentBox = commentBox;
    this.disabledText = disabledText;
    this.hideText = hideText;
    this.infoLayout = infoLayout;
    this.liveChatLayout = liveChatLayout;
    this.liveChatText = liveChatText;
    this.livePoll = livePoll;
    this.overlayText = overlayText;
    this.pinnedLayout = pinnedLayout;
    this.sendButton = sendButton;
    this.simpleMarginView1 = simpleMarginView1;
    this.simpleMarginView2 = simpleMarginView2;
    this.textLayout = textLayout;
  }

}
