/*
 * Gives typed, final access to the main screen's view tree: a LinearLayout root plus 27 required
 * children, which are four buttons, an EditText, an ImageView, eighteen SwitchMaterial toggles, a
 * Toolbar and two TextViews. The inflate overloads expand activity_main and delegate to bind. bind
 * looks up every child by id in a fixed order and hands all of them to the private constructor. If
 * any lookup fails, it throws instead of returning, so a caller never sees a partially filled
 * binding.
 */
package com.pridarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pridarel.app.R;

/** {@link ViewBinding} implementation for {@code activity_main.xml}. */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It stays private and is reached through getRoot, which returns
     * it typed as LinearLayout.
     */
    private final @NonNull LinearLayout rootView;

    public final @NonNull Button btnSavePlatformId;

    public final @NonNull Button btnStartAssist;

    public final @NonNull Button btnTutorial;

    public final @NonNull Button btnUserNotice;

    /**
     * The only EditText in this binding. Any text it holds is read by callers, never by this
     * class.
     */
    public final @NonNull EditText etPlatformId;

    public final @NonNull ImageView ivBanner;

    /**
     * The eighteen SwitchMaterial fields form three groups of six by their Pk, Qs and Wl prefixes.
     * Each field is resolved in bind by its own id, so renaming one in the layout needs the
     * matching change here.
     */
    public final @NonNull SwitchMaterial switchPkDaxiaowang;

    public final @NonNull SwitchMaterial switchPkFeiji;

    public final @NonNull SwitchMaterial switchPkHaopai;

    public final @NonNull SwitchMaterial switchPkLaizi;

    public final @NonNull SwitchMaterial switchPkShunzi;

    public final @NonNull SwitchMaterial switchPkZhadan;

    public final @NonNull SwitchMaterial switchQsHaopai;

    public final @NonNull SwitchMaterial switchQsLaizi;

    public final @NonNull SwitchMaterial switchQsQidui;

    public final @NonNull SwitchMaterial switchQsQingyise;

    public final @NonNull SwitchMaterial switchQsYitiaolong;

    public final @NonNull SwitchMaterial switchQsZimo;

    public final @NonNull SwitchMaterial switchWlHaopai;

    public final @NonNull SwitchMaterial switchWlLaizi;

    public final @NonNull SwitchMaterial switchWlQidui;

    public final @NonNull SwitchMaterial switchWlQingyise;

    public final @NonNull SwitchMaterial switchWlYitiaolong;

    public final @NonNull SwitchMaterial switchWlZimo;

    /**
     * AndroidX appcompat Toolbar, so the view under R.id.toolbar must be that class or a subclass,
     * or assigning the lookup result throws ClassCastException.
     */
    public final @NonNull Toolbar toolbar;

    public final @NonNull TextView tvExpireInfo;

    public final @NonNull TextView tvTitle;

    /**
     * Takes the root followed by the 27 children in the same order bind passes them. Each
     * reference is stored once into a final field and never replaced.
     */
    private ActivityMainBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnSavePlatformId,
            @NonNull Button btnStartAssist,
            @NonNull Button btnTutorial,
            @NonNull Button btnUserNotice,
            @NonNull EditText etPlatformId,
            @NonNull ImageView ivBanner,
            @NonNull SwitchMaterial switchPkDaxiaowang,
            @NonNull SwitchMaterial switchPkFeiji,
            @NonNull SwitchMaterial switchPkHaopai,
            @NonNull SwitchMaterial switchPkLaizi,
            @NonNull SwitchMaterial switchPkShunzi,
            @NonNull SwitchMaterial switchPkZhadan,
            @NonNull SwitchMaterial switchQsHaopai,
            @NonNull SwitchMaterial switchQsLaizi,
            @NonNull SwitchMaterial switchQsQidui,
            @NonNull SwitchMaterial switchQsQingyise,
            @NonNull SwitchMaterial switchQsYitiaolong,
            @NonNull SwitchMaterial switchQsZimo,
            @NonNull SwitchMaterial switchWlHaopai,
            @NonNull SwitchMaterial switchWlLaizi,
            @NonNull SwitchMaterial switchWlQidui,
            @NonNull SwitchMaterial switchWlQingyise,
            @NonNull SwitchMaterial switchWlYitiaolong,
            @NonNull SwitchMaterial switchWlZimo,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvExpireInfo,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSavePlatformId = btnSavePlatformId;
        this.btnStartAssist = btnStartAssist;
        this.btnTutorial = btnTutorial;
        this.btnUserNotice = btnUserNotice;
        this.etPlatformId = etPlatformId;
        this.ivBanner = ivBanner;
        this.switchPkDaxiaowang = switchPkDaxiaowang;
        this.switchPkFeiji = switchPkFeiji;
        this.switchPkHaopai = switchPkHaopai;
        this.switchPkLaizi = switchPkLaizi;
        this.switchPkShunzi = switchPkShunzi;
        this.switchPkZhadan = switchPkZhadan;
        this.switchQsHaopai = switchQsHaopai;
        this.switchQsLaizi = switchQsLaizi;
        this.switchQsQidui = switchQsQidui;
        this.switchQsQingyise = switchQsQingyise;
        this.switchQsYitiaolong = switchQsYitiaolong;
        this.switchQsZimo = switchQsZimo;
        this.switchWlHaopai = switchWlHaopai;
        this.switchWlLaizi = switchWlLaizi;
        this.switchWlQidui = switchWlQidui;
        this.switchWlQingyise = switchWlQingyise;
        this.switchWlYitiaolong = switchWlYitiaolong;
        this.switchWlZimo = switchWlZimo;
        this.toolbar = toolbar;
        this.tvExpireInfo = tvExpireInfo;
        this.tvTitle = tvTitle;
    }

    /**
     * Overrides the ViewBinding contract with a covariant LinearLayout return type, so callers
     * need no cast.
     */
    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout parameters from a container and
     * is attached nowhere.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lets the caller choose a container: a non-null parent shapes the root's layout parameters,
     * and attachToParent decides whether the root is also added to it.
     */
    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, so when the flag is set the root is added exactly
        // once, by the addView call below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // A true flag with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs on a tree that has already been inflated, and does not inflate anything itself. It
     * makes 27 lookups under rootView, always in the order the fields are declared.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the last id tried survives the break and can name
        // the missing view.
        int id;
        // Each step sets id before searching, then leaves the block on null. Success reaches the
        // return at the end, and failure reaches the throw after the block.
        missingId: {
            // Lookup order decides which id is reported. For example, if btnStartAssist and
            // tvTitle are both absent, the search stops at btnStartAssist, the second step, and
            // tvTitle is never checked.
            id = R.id.btnSavePlatformId;
            Button btnSavePlatformId = ViewBindings.findChildViewById(rootView, id);
            if (btnSavePlatformId == null) {
                break missingId;
            }

            id = R.id.btnStartAssist;
            Button btnStartAssist = ViewBindings.findChildViewById(rootView, id);
            if (btnStartAssist == null) {
                break missingId;
            }

            id = R.id.btnTutorial;
            Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
            if (btnTutorial == null) {
                break missingId;
            }

            id = R.id.btnUserNotice;
            Button btnUserNotice = ViewBindings.findChildViewById(rootView, id);
            if (btnUserNotice == null) {
                break missingId;
            }

            id = R.id.etPlatformId;
            EditText etPlatformId = ViewBindings.findChildViewById(rootView, id);
            if (etPlatformId == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            // First of the eighteen switch lookups. A missing switch here stops the search before
            // any Qs or Wl switch is checked.
            id = R.id.switchPkDaxiaowang;
            SwitchMaterial switchPkDaxiaowang = ViewBindings.findChildViewById(rootView, id);
            if (switchPkDaxiaowang == null) {
                break missingId;
            }

            id = R.id.switchPkFeiji;
            SwitchMaterial switchPkFeiji = ViewBindings.findChildViewById(rootView, id);
            if (switchPkFeiji == null) {
                break missingId;
            }

            id = R.id.switchPkHaopai;
            SwitchMaterial switchPkHaopai = ViewBindings.findChildViewById(rootView, id);
            if (switchPkHaopai == null) {
                break missingId;
            }

            id = R.id.switchPkLaizi;
            SwitchMaterial switchPkLaizi = ViewBindings.findChildViewById(rootView, id);
            if (switchPkLaizi == null) {
                break missingId;
            }

            id = R.id.switchPkShunzi;
            SwitchMaterial switchPkShunzi = ViewBindings.findChildViewById(rootView, id);
            if (switchPkShunzi == null) {
                break missingId;
            }

            id = R.id.switchPkZhadan;
            SwitchMaterial switchPkZhadan = ViewBindings.findChildViewById(rootView, id);
            if (switchPkZhadan == null) {
                break missingId;
            }

            // From here the six Qs switches are checked in alphabetical order of their suffixes,
            // the same order as their fields.
            id = R.id.switchQsHaopai;
            SwitchMaterial switchQsHaopai = ViewBindings.findChildViewById(rootView, id);
            if (switchQsHaopai == null) {
                break missingId;
            }

            id = R.id.switchQsLaizi;
            SwitchMaterial switchQsLaizi = ViewBindings.findChildViewById(rootView, id);
            if (switchQsLaizi == null) {
                break missingId;
            }

            id = R.id.switchQsQidui;
            SwitchMaterial switchQsQidui = ViewBindings.findChildViewById(rootView, id);
            if (switchQsQidui == null) {
                break missingId;
            }

            id = R.id.switchQsQingyise;
            SwitchMaterial switchQsQingyise = ViewBindings.findChildViewById(rootView, id);
            if (switchQsQingyise == null) {
                break missingId;
            }

            id = R.id.switchQsYitiaolong;
            SwitchMaterial switchQsYitiaolong = ViewBindings.findChildViewById(rootView, id);
            if (switchQsYitiaolong == null) {
                break missingId;
            }

            id = R.id.switchQsZimo;
            SwitchMaterial switchQsZimo = ViewBindings.findChildViewById(rootView, id);
            if (switchQsZimo == null) {
                break missingId;
            }

            // The Wl group comes last among the switches, so its absence is reported only when
            // every Pk and Qs switch was found.
            id = R.id.switchWlHaopai;
            SwitchMaterial switchWlHaopai = ViewBindings.findChildViewById(rootView, id);
            if (switchWlHaopai == null) {
                break missingId;
            }

            id = R.id.switchWlLaizi;
            SwitchMaterial switchWlLaizi = ViewBindings.findChildViewById(rootView, id);
            if (switchWlLaizi == null) {
                break missingId;
            }

            id = R.id.switchWlQidui;
            SwitchMaterial switchWlQidui = ViewBindings.findChildViewById(rootView, id);
            if (switchWlQidui == null) {
                break missingId;
            }

            id = R.id.switchWlQingyise;
            SwitchMaterial switchWlQingyise = ViewBindings.findChildViewById(rootView, id);
            if (switchWlQingyise == null) {
                break missingId;
            }

            id = R.id.switchWlYitiaolong;
            SwitchMaterial switchWlYitiaolong = ViewBindings.findChildViewById(rootView, id);
            if (switchWlYitiaolong == null) {
                break missingId;
            }

            id = R.id.switchWlZimo;
            SwitchMaterial switchWlZimo = ViewBindings.findChildViewById(rootView, id);
            if (switchWlZimo == null) {
                break missingId;
            }

            // Only the Toolbar and the two TextViews remain after this point. Reaching tvTitle
            // means the other 26 children were all found.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvExpireInfo;
            TextView tvExpireInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireInfo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many share the type
            // SwitchMaterial, so swapping two of them still compiles but binds the wrong widget to
            // a field.
            return new ActivityMainBinding((LinearLayout) rootView, btnSavePlatformId, btnStartAssist,
                    btnTutorial, btnUserNotice, etPlatformId, ivBanner, switchPkDaxiaowang,
                    switchPkFeiji, switchPkHaopai, switchPkLaizi, switchPkShunzi, switchPkZhadan,
                    switchQsHaopai, switchQsLaizi, switchQsQidui, switchQsQingyise,
                    switchQsYitiaolong, switchQsZimo, switchWlHaopai, switchWlLaizi, switchWlQidui,
                    switchWlQingyise, switchWlYitiaolong, switchWlZimo, toolbar, tvExpireInfo,
                    tvTitle);
        }
        // getResourceName turns the numeric id into the package:type/entry form, for example the
        // id entry for tvTitle when that was the last lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException carrying that name, rather than
        // returning null or a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
