/*
 * Binds the views of the float_window layout so callers reach them through typed fields instead of
 * repeated id lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * resolves each required child by id and builds the binding only when all eleven are found. If any
 * is missing, it throws and names that view's resource.
 */
package com.pridarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarel.app.R;

/**
 * Each public field holds one child view. The headers, bodies and drag handle are LinearLayouts,
 * and the arrows and close control are TextViews.
 */
public final class FloatWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrowPk;

  @NonNull
  public final TextView arrowQs;

  @NonNull
  public final TextView arrowWl;

  @NonNull
  public final TextView floatBtnClose;

  @NonNull
  public final LinearLayout floatDragHandle;

  @NonNull
  public final LinearLayout groupBodyPk;

  @NonNull
  public final LinearLayout groupBodyQs;

  @NonNull
  public final LinearLayout groupBodyWl;

  @NonNull
  public final LinearLayout groupHeaderPk;

  @NonNull
  public final LinearLayout groupHeaderQs;

  @NonNull
  public final LinearLayout groupHeaderWl;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field of a
   * built binding is null.
   */
  private FloatWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView arrowPk,
      @NonNull TextView arrowQs, @NonNull TextView arrowWl, @NonNull TextView floatBtnClose,
      @NonNull LinearLayout floatDragHandle, @NonNull LinearLayout groupBodyPk,
      @NonNull LinearLayout groupBodyQs, @NonNull LinearLayout groupBodyWl,
      @NonNull LinearLayout groupHeaderPk, @NonNull LinearLayout groupHeaderQs,
      @NonNull LinearLayout groupHeaderWl) {
    this.rootView = rootView;
    this.arrowPk = arrowPk;
    this.arrowQs = arrowQs;
    this.arrowWl = arrowWl;
    this.floatBtnClose = floatBtnClose;
    this.floatDragHandle = floatDragHandle;
    this.groupBodyPk = groupBodyPk;
    this.groupBodyQs = groupBodyQs;
    this.groupBodyWl = groupBodyWl;
    this.groupHeaderPk = groupHeaderPk;
    this.groupHeaderQs = groupHeaderQs;
    this.groupHeaderWl = groupHeaderWl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not added
    // to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. When asked, the root is added by hand below. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws even though the root may already sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FloatWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the next id before searching, so a break leaves id holding the first view
    // not found. For example, if arrowPk and arrowQs exist but arrowWl does not, the block is left
    // at the third check with id equal to R.id.arrowWl, and no later lookups run.
    missingId: {
      id = R.id.arrowPk;
      TextView arrowPk = ViewBindings.findChildViewById(rootView, id);
      if (arrowPk == null) {
        break missingId;
      }

      id = R.id.arrowQs;
      TextView arrowQs = ViewBindings.findChildViewById(rootView, id);
      if (arrowQs == null) {
        break missingId;
      }

      id = R.id.arrowWl;
      TextView arrowWl = ViewBindings.findChildViewById(rootView, id);
      if (arrowWl == null) {
        break missingId;
      }

      id = R.id.floatBtnClose;
      TextView floatBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (floatBtnClose == null) {
        break missingId;
      }

      id = R.id.floatDragHandle;
      LinearLayout floatDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (floatDragHandle == null) {
        break missingId;
      }

      id = R.id.groupBodyPk;
      LinearLayout groupBodyPk = ViewBindings.findChildViewById(rootView, id);
      if (groupBodyPk == null) {
        break missingId;
      }

      id = R.id.groupBodyQs;
      LinearLayout groupBodyQs = ViewBindings.findChildViewById(rootView, id);
      if (groupBodyQs == null) {
        break missingId;
      }

      id = R.id.groupBodyWl;
      LinearLayout groupBodyWl = ViewBindings.findChildViewById(rootView, id);
      if (groupBodyWl == null) {
        break missingId;
      }

      id = R.id.groupHeaderPk;
      LinearLayout groupHeaderPk = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderPk == null) {
        break missingId;
      }

      id = R.id.groupHeaderQs;
      LinearLayout groupHeaderQs = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderQs == null) {
        break missingId;
      }

      id = R.id.groupHeaderWl;
      LinearLayout groupHeaderWl = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderWl == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, because the cast throws ClassCastException for any
      // other view type.
      return new FloatWindowBinding((LinearLayout) rootView, arrowPk, arrowQs, arrowWl,
          floatBtnClose, floatDragHandle, groupBodyPk, groupBodyQs, groupBodyWl, groupHeaderPk,
          groupHeaderQs, groupHeaderWl);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message points at
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
