// Stand-in for the media initializer interface of Glide's VideoDecoder (MediaInitializer):
// hands a model to a MediaExtractor or a MediaMetadataRetriever as its data source.
package app.io;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaInitializer {
    void h(MediaExtractor mediaExtractor, Object obj) throws IOException;

    void m(MediaMetadataRetriever mediaMetadataRetriever, Object obj);
}
