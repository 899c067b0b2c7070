/*
 * Binds the filter_item_single_pushkin layout to typed fields: an info icon, a name label and a
 * switch under a ConstraintLayout root. inflate builds the view tree and hands its root to bind.
 * bind finds each child by id in turn and either returns the binding or throws, naming the first
 * id it could not find.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class FilterItemSinglePushkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final SwitchCompat itemSwitch;

  private FilterItemSinglePushkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconInfo, @NonNull TextView itemName, @NonNull SwitchCompat itemSwitch) {
    this.rootView = rootView;
    this.iconInfo = iconInfo;
    this.itemName = itemName;
    this.itemSwitch = itemSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemSinglePushkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemSinglePushkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout parameters; the root is added by hand
    // when asked, and asking with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.filter_item_single_pushkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemSinglePushkinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view for
    // the message below.
    missingId: {
      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_switch;
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FilterItemSinglePushkinBinding((ConstraintLayout) rootView, iconInfo, itemName,
          itemSwitch);
    }
    // getResourceName gives the full name of the id, such as com.evrivio.android:id/item_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
