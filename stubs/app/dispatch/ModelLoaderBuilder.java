// Stand-in for Glide's ModelLoaderFactory with build as t (the real one also needs teardown): builds a model loader
// from the multi-model factory.
package app.dispatch;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface ModelLoaderBuilder {
    ModelLoader t(MultiModelLoaderFactory multiFactory);
}
