// Stand-in for Glide's FileLoader.FileOpener as R8 renamed it (open g, close b, getDataClass a):
// opens a file as data of one class and closes it.
package f3;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface n_2 {
    Object g(File file) throws FileNotFoundException;

    void b(Object data) throws IOException;

    Class a();
}
