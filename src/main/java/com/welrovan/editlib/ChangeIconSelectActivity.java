/*
 * Loads the pack's icons once in onCreate into items, which the Compose content reads through
 * getItems, and a pick comes back through selectIcon. loadIcons reads appfilter into an ordered
 * set of drawable names without duplicates and notes the first item whose component matches the
 * requested one. That match is added first as a DefaultIconItem, and then each named drawable that
 * resolves is added as a PackIconItem, so the matched icon appears twice. packResources, set while
 * loading, is also what selectIcon redraws from.
 */
package com.welrovan.editlib;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import launcher.d3d.launcher.R;

import unnamed.DefaultIconItem;
import unnamed.IconListItem;
import unnamed.IconSelectContentLambda;
import unnamed.PackIconItem;

/**
 * Shows the icons of one icon pack (extras package_name, app_name, component_name) and returns the
 * one picked as PNG bytes in the extra "package_icon". The icons are those the pack's
 * res/xml/appfilter.xml names; the one it names for component_name comes first.
 */
public final class ChangeIconSelectActivity extends ComponentActivity {
    private final List<IconListItem> items = new ArrayList<>();
    private Resources packResources;
    private String packName;

    public final List<IconListItem> getItems() {
        return this.items;
    }

    public final String getPackName() {
        return this.packName;
    }

    private Bitmap loadIcon(int iconId) {
        // Every icon is drawn as a square at the app icon size, in pixels with the fraction cut
        // off, whatever the drawable's own size.
        int size = (int) this.getResources().getDimension(R.dimen.app_icon_size);
        Drawable drawable = this.packResources.getDrawable(iconId, null);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void loadIcons(String packageName, ComponentName componentName) {
        try {
            // Any failure, such as a pack that is not installed or broken XML, is caught below and
            // leaves items with whatever was added before it.
            this.packResources = this.getPackageManager().getResourcesForApplication(packageName);
            int filterId = this.packResources.getIdentifier("appfilter", "xml", packageName);
            if (filterId == 0) {
                return;
            }
            XmlResourceParser parser = this.packResources.getXml(filterId);
            // Appfilter items name components as ComponentInfo{package/class}, and flattenToString
            // gives package/class, for example ComponentInfo{com.example/com.example.Main}.
            String component = componentName != null ? "ComponentInfo{" + componentName.flattenToString() + "}" : null;
            // Keeps the order of first appearance and drops a drawable that several items share.
            LinkedHashSet<String> names = new LinkedHashSet<>();
            String match = null;
            try {
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                        continue;
                    }
                    String drawable = parser.getAttributeValue(null, "drawable");
                    if (drawable == null) {
                        continue;
                    }
                    names.add(drawable);
                    // Only the first item that matches counts as the default icon.
                    if (match == null && component != null && component.equals(parser.getAttributeValue(null, "component"))) {
                        match = drawable;
                    }
                }
            } finally {
                parser.close();
            }
            // getIdentifier returns 0 when no such drawable exists, and then no default item is
            // added.
            int matchId = match != null ? this.packResources.getIdentifier(match, "drawable", packageName) : 0;
            if (matchId != 0) {
                this.items.add(new DefaultIconItem(matchId, this.loadIcon(matchId)));
            }
            for (String name : names) {
                int iconId = this.packResources.getIdentifier(name, "drawable", packageName);
                if (iconId != 0) {
                    this.items.add(new PackIconItem(iconId, this.loadIcon(iconId)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the pack's icon as PNG bytes and closes.
     */
    public final void selectIcon(int iconId) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect on the bytes.
        this.loadIcon(iconId).compress(Bitmap.CompressFormat.PNG, 100, out);
        this.setResult(RESULT_OK, new Intent().putExtra("package_icon", out.toByteArray()));
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // getPackName returns the app_name extra, not package_name.
        this.packName = intent.getStringExtra("app_name");
        this.loadIcons(intent.getStringExtra("package_name"), intent.getParcelableExtra("component_name"));
        // The Compose content is set only after loading, so items is already full when it first
        // reads it.
        ComponentActivityKt.a(this, new ComposableLambdaImpl(-412870224, true, new IconSelectContentLambda(this)));
    }
}
