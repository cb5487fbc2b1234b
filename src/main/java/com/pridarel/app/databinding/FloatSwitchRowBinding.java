/*
 * Binds one float_switch_row layout, a LinearLayout holding a label TextView and a CheckBox
 * toggle, to typed final fields. The three-argument inflate can add each new row straight into a
 * container. bind then finds both children and returns a binding only when both exist; otherwise
 * it throws with the missing id's name.
 */
package com.pridarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarel.app.R;

/** {@link ViewBinding} implementation for {@code float_switch_row.xml}. */
public final class FloatSwitchRowBinding implements ViewBinding {
    private final @NonNull LinearLayout rootView;

    public final @NonNull TextView floatSwitchLabel;

    /**
     * A CheckBox, not a SwitchMaterial, so the view under R.id.floatSwitchToggle must be a
     * CheckBox or a subclass, or assigning the lookup result throws ClassCastException.
     */
    public final @NonNull CheckBox floatSwitchToggle;

    private FloatSwitchRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView floatSwitchLabel, @NonNull CheckBox floatSwitchToggle) {
        this.rootView = rootView;
        this.floatSwitchLabel = floatSwitchLabel;
        this.floatSwitchToggle = floatSwitchToggle;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatSwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, each call appends one more row to parent. With a null parent, the
     * true flag throws NullPointerException at addView.
     */
    @NonNull
    public static FloatSwitchRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.float_switch_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatSwitchRowBinding bind(@NonNull View rootView) {
        int id;
        // The label is checked before the toggle, so if both are absent, only floatSwitchLabel is
        // reported.
        missingId: {
            id = R.id.floatSwitchLabel;
            TextView floatSwitchLabel = ViewBindings.findChildViewById(rootView, id);
            if (floatSwitchLabel == null) {
                break missingId;
            }

            id = R.id.floatSwitchToggle;
            CheckBox floatSwitchToggle = ViewBindings.findChildViewById(rootView, id);
            if (floatSwitchToggle == null) {
                break missingId;
            }

            // The cast requires the row's root to be a LinearLayout, or it throws
            // ClassCastException.
            return new FloatSwitchRowBinding((LinearLayout) rootView, floatSwitchLabel,
                    floatSwitchToggle);
        }
        // Only reached through a break, when id holds whichever of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
