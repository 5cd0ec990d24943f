/*
 * A Glide ModelLoader that casts each model to ImageModel. It returns LoadData pairing an
 * ImageModelKey for that model with a new ImageModelFetcher.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public final class ImageModelLoader
        implements ModelLoader {
    @Override
    public final ModelLoader.LoadData buildLoadData(Object object, int n, int n2, Options options) {
        ((ImageModel) object).getClass();
        ImageModelKey key = new ImageModelKey();
        // The key names the model, so two models get two cache entries.
        key.model = (ImageModel) object;
        // The key's version is always 0 here.
        key.version = 0;
        ImageModelFetcher fetcher = new ImageModelFetcher();
        return new ModelLoader.LoadData<>(key, fetcher);
    }

    @Override
    public final boolean handles(Object object) {
        // The cast throws ClassCastException for a non-ImageModel object, so this method never
        // returns false.
        ImageModel model = (ImageModel) object;
        return true;
    }
}
