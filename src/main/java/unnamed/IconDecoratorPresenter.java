/*
 * Builds and runs the icon-decorator picker section: a two-options-per-page pager with one
 * indicator dot per page, fed by a view model's live option list. createSection must be called
 * first, because it creates the section view, pager, adapter and dots, starts the loader and
 * registers this presenter as the observer. Each onChanged then rebuilds the options in place,
 * sends a name lookup to the loader's executor whose result comes back on the main looper, redraws
 * the dots and refreshes the adapter. scheduleRefresh debounces refresh work on the section view,
 * so only the latest request runs. The start, stop, save and release hooks do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.picker.decorator.IconDecoratorSectionView;
import com.android.wallpaper.picker.SectionView;

import java.util.ArrayList;

import launcher.d3d.launcher.R;

public final class IconDecoratorPresenter implements SaveStateHandler, Observer {
    /**
     * The refresh last posted by scheduleRefresh, kept so a newer request can cancel it.
     */
    public TaggedRunnable pendingRefresh;
    public FragmentActivity activity;
    public IconDecoratorLoader loader;
    public ViewPager2 pager;
    public DecoratorPagerAdapter adapter;
    public PendingState pendingState;
    public DecoratorViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public View editView;
    public IconDecoratorSectionView sectionView;
    public IconDecOption selectedOption;
    public DecorLoader decorLoader;
    public TextView titleView;
    public ArrayList sourceOptions;
    public Context context;
    /**
     * Rebuilt in place by onChanged; createSection uses its current size to count the dots.
     */
    public ArrayList options;

    public static void scheduleRefresh(IconDecoratorPresenter decoratorPresenter) {
        // Does nothing until sourceOptions is set; sectionView must exist already, since the
        // callbacks are posted on it.
        if (decoratorPresenter.sourceOptions != null) {
            TaggedRunnable pendingRefresh = decoratorPresenter.pendingRefresh;
            if (pendingRefresh != null) {
                // Removing the earlier refresh first means several calls within 100 ms lead to a
                // single run, of the last one posted.
                decoratorPresenter.sectionView.removeCallbacks(pendingRefresh);
            }
            TaggedRunnable refresh = new TaggedRunnable(decoratorPresenter, 14);
            decoratorPresenter.pendingRefresh = refresh;
            decoratorPresenter.sectionView.postDelayed(refresh, 100L);
        }
    }

    @Override
    public final SectionView createSection(Context context2) {
        ArrayList arrayList = this.options;
        View inflatedView = LayoutInflater.from(context2).inflate(R.layout.icon_decorator_section_layout, (ViewGroup) null);
        IconDecoratorSectionView iconDecoratorSectionView = (IconDecoratorSectionView) inflatedView;
        this.sectionView = iconDecoratorSectionView;
        this.pager = (ViewPager2) iconDecoratorSectionView.findViewById(R.id.icon_dec_rv);
        this.titleView = (TextView) this.sectionView.findViewById(R.id.icon_decorator_section_title);
        // The up-to title appears only when more than one decorator may be picked and multi-select
        // is turned on; otherwise the layout's own title stays. In that case sourceOptions must be
        // set, since its size goes into the text.
        if (context2.getResources().getInteger(R.integer.icon_dec_max_count) > 1 && context2.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            this.titleView.setText(context2.getResources().getString(R.string.icon_decorator_section_title_up_to, new Object[]{Integer.valueOf(this.sourceOptions.size()), Integer.valueOf(context2.getResources().getInteger(R.integer.icon_dec_max_count))}));
        }
        this.editView = this.sectionView.findViewById(R.id.section_edit);
        DecoratorPagerAdapter pagerAdapter = new DecoratorPagerAdapter(this);
        this.adapter = pagerAdapter;
        this.pager.setAdapter(pagerAdapter);
        int i = 0;
        // one indicator dot per page of two options
        int size = (arrayList.size() % 2) + (arrayList.size() / 2);
        LinearLayout selectIndicator = (LinearLayout) this.sectionView.findViewById(R.id.indicator);
        int dimension = (int) context2.getResources().getDimension(R.dimen.preview_indicator_width);
        int dimension2 = (int) context2.getResources().getDimension(R.dimen.preview_indicator_height);
        // Old dots are cleared first, so calling this again does not stack extra dots.
        selectIndicator.removeAllViews();
        while (i < size) {
            ImageView imageView = new ImageView(context2);
            selectIndicator.addView(imageView, new ViewGroup.LayoutParams(dimension, dimension2));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context2.getResources().getColor(R.color.colorPrimary)));
            i++;
        }
        // The page callback is handed the indicator layout so page changes can update the dots.
        this.pager.registerOnPageChangeCallback(new IndicatorPageCallback(selectIndicator));
        IconDecoratorLoader decoratorLoader = this.loader;
        // Enabled before the task runs; the task runs at once on the calling thread, not posted.
        decoratorLoader.enabled = true;
        new TaskRunnable(decoratorLoader, 5).run();
        ((MutableLiveData) this.viewModel.optionsLiveData.getValue()).observe(this.lifecycleOwner, this);
        View view = this.editView;
        // The layout may lack an edit button, in which case no click listener is attached.
        if (view != null) {
            view.setOnClickListener(new ActionClickListener(this, 7));
        }
        return this.sectionView;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Context context2 = this.context;
        ArrayList options2 = this.options;
        // Cleared first, so each update replaces the options instead of adding to them; the same
        // list is shared with the adapter's creator.
        options2.clear();
        arrayList.stream().filter(new OptionFilter()).forEach(new OptionConsumer(this, 1));
        // With at least one option left after filtering, the first one has its prime tag turned
        // off.
        if (!options2.isEmpty()) {
            ((IconDecOption) options2.get(0)).setPrimeTag(false);
        }
        IconDecoratorLoader decoratorLoader = this.loader;
        ThemeHolder themeHolder = new ThemeHolder(this, 6);
        // getClass() throws here if the loader is missing, before anything is submitted.
        decoratorLoader.getClass();
        // The decorator-name query runs on the loader's executor, and its result reaches this
        // presenter through the holder on the main looper.
        IconDecoratorLoader.executor.submit(new DispatchRunnable4(12, decoratorLoader, themeHolder));
        int i = 0;
        // Pages round up: 5 options give 5 % 2 + 5 / 2 = 1 + 2 = 3 dots, and 4 options give 0 + 2
        // = 2.
        int size = (options2.size() % 2) + (options2.size() / 2);
        // Needs sectionView from createSection; an update that arrives before that would throw
        // here.
        LinearLayout selectIndicator = (LinearLayout) this.sectionView.findViewById(R.id.indicator);
        int dimension = (int) context2.getResources().getDimension(R.dimen.preview_indicator_width);
        int dimension2 = (int) context2.getResources().getDimension(R.dimen.preview_indicator_height);
        selectIndicator.removeAllViews();
        while (i < size) {
            ImageView imageView = new ImageView(context2);
            selectIndicator.addView(imageView, new ViewGroup.LayoutParams(dimension, dimension2));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context2.getResources().getColor(R.color.colorPrimary)));
            i++;
        }
        DecoratorPagerAdapter pagerAdapter = this.adapter;
        if (pagerAdapter != null) {
            // The adapter is rebuilt from the refreshed options only if createSection has already
            // made it.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void release() {
    }
}
