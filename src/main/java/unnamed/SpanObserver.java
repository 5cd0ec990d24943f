package unnamed;

import androidx.lifecycle.Observer;

import launcher.d3d.launcher.widget.custom.ComposeWidgetWrapView;

/**
 * Hands each span the compose widget asks for to its wrapper (kind 0).
 */
public final class SpanObserver implements Observer<SpanSize> {
    public final ComposeWidgetWrapView view;
    public final int kind;

    public SpanObserver(ComposeWidgetWrapView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(SpanSize spanSize) {
        ComposeWidgetWrapView.updateSpan(view, spanSize);
    }
}
