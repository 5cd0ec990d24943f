// Stands in for the color-section controller of the Android ThemePicker (com.android.customization),
// outside code that no registry here serves: the fields the launcher's callbacks reach, and (compile
// only) the members that an unreached branch of unnamed.DispatchRunnable names.
package com.android.customization.model.color;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.widget.SeparatedTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import unnamed.ColorApplier;
import unnamed.OptionsLoadedCallback;
import unnamed.TogglePreference;

public class d {
    public TogglePreference C;
    public View x;
    public Pager m;
    public Pager n;
    public ArrayList o;
    public ColorApplier p;
    public ArrayList a;
    public List b;
    public boolean D;
    public boolean E;
    public boolean F;
    public boolean I;
    public List J;
    public RecyclerView.Adapter g;
    public RecyclerView.Adapter h;
    public List i;
    public Context l;
    public SeparatedTabLayout q;
    public SeparatedTabLayout r;
    public Optional u;
    public TextView y;

    public void e(List options, OptionsLoadedCallback callback) {
        throw new UnsupportedOperationException();
    }

    public abstract static class Pager extends View {
        public Pager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public abstract void f(int item, boolean smoothScroll);

        public abstract void h();
    }
}
