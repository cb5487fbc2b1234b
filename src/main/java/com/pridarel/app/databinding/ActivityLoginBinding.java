/*
 * Ties the login layout's root ScrollView and its five required child views to typed final fields,
 * so callers reach them without their own lookups. Both inflate overloads turn the activity_login
 * resource into a view tree and pass its root to bind. bind resolves each child by id and builds
 * an instance only when all five are found. Otherwise it throws with the missing id's resource
 * name, so a binding object never holds a null view.
 */
package com.pridarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarel.app.R;

/** {@link ViewBinding} implementation for {@code activity_login.xml}. */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the interface's View return type to
     * ScrollView.
     */
    private final @NonNull ScrollView rootView;

    public final @NonNull Button btnVerify;

    public final @NonNull EditText etCardKey;

    public final @NonNull ImageView ivLogo;

    public final @NonNull ProgressBar progressBar;

    public final @NonNull TextView tvClearKey;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private ActivityLoginBinding(
            @NonNull ScrollView rootView,
            @NonNull Button btnVerify,
            @NonNull EditText etCardKey,
            @NonNull ImageView ivLogo,
            @NonNull ProgressBar progressBar,
            @NonNull TextView tvClearKey) {
        this.rootView = rootView;
        this.btnVerify = btnVerify;
        this.etCardKey = etCardKey;
        this.ivLogo = ivLogo;
        this.progressBar = progressBar;
        this.tvClearKey = tvClearKey;
    }

    @Override
    public @NonNull ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a non-null parent only supplies layout parameters and
        // attaching is left to the flag check below.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // If attachToParent is true while parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each found view falls through to the next lookup, and the first null one breaks out with
        // id still holding that view's id.
        missingId: {
            id = R.id.btnVerify;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.etCardKey;
            EditText etCardKey = ViewBindings.findChildViewById(rootView, id);
            if (etCardKey == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvClearKey;
            TextView tvClearKey = ViewBindings.findChildViewById(rootView, id);
            if (tvClearKey == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a ScrollView.
            return new ActivityLoginBinding(
                    (ScrollView) rootView, btnVerify, etCardKey, ivLogo, progressBar, tvClearKey);
        }
        // For example, a layout without tvClearKey gets through the first four lookups and fails
        // here with the resource name of R.id.tvClearKey.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
