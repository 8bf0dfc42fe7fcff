// Stand-in for Glide's ModelLoaderFactory as R8 renamed it (build renamed t): builds a model loader
// from the multi-model factory.
package f3;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface y_2 {
    ModelLoader t(MultiModelLoaderFactory multiFactory);
}
