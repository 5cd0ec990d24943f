/*
 * Extends ToolBarActivity and uses its mToolbar and mThemeColor. After onCreate, onPostCreate
 * gives the toolbar the theme colour and the back arrow, and tints the title and arrow with
 * R.color.toolbar_title. It then sets an insets listener on the content view that copies the
 * system bottom inset into each registered view's bottom padding. Views are only padded if they
 * are in the list when insets are next dispatched.
 */
package com.liblauncher;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.setting.ToolBarActivity;

/**
 * A screen with a toolbar (the view R.id.toolbar of its layout, set up by ToolBarActivity) that
 * goes back on its navigation button. Views put in getBottomPaddingViews() are kept clear of the
 * navigation bar.
 */
public class ToolbarActivity extends ToolBarActivity {
    private final List<View> mBottomPaddingViews = new ArrayList<>();

    public Toolbar getMToolbar() {
        return mToolbar;
    }

    public List<View> getBottomPaddingViews() {
        return mBottomPaddingViews;
    }

    public int getToolbarBackgroundColor() {
        return mThemeColor;
    }

    public void setTitleIconColor(int color) {
        // With no toolbar in the layout there is nothing to tint; initToolbar checks the same.
        if (mToolbar == null) {
            return;
        }
        mToolbar.setTitleTextColor(color);
        Drawable icon = mToolbar.getNavigationIcon();
        if (icon != null) {
            // mutate keeps the tint from reaching other users of the same drawable resource.
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void initToolbar() {
        if (mToolbar == null) {
            return;
        }
        mToolbar.setBackgroundColor(getToolbarBackgroundColor());
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // Runs after the icon is set, because setTitleIconColor tints whatever navigation icon is
        // present.
        setTitleIconColor(ContextCompat.getColor(this, R.color.toolbar_title));
    }

    @Override
    public void navigationOnClick() {
        onBackPressed();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initToolbar();
        findViewById(android.R.id.content).setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                for (View view : mBottomPaddingViews) {
                    // Replaces the bottom padding rather than adding to it, so a view's own bottom
                    // padding from its layout is lost.
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.getSystemWindowInsetBottom());
                }
                return insets;
            }
        });
    }
}
