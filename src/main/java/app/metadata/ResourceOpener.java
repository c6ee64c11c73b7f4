package app.metadata;

import app.state.ResourceLoader;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceOpener implements ResourceLoader {
    public static final Logger logger = Logger.getLogger(ResourceOpener.class.getName());

    @Override
    public InputStream open(String path) {
        // A path without a leading "/" is resolved relative to this class's package.
        InputStream resourceAsStream = ResourceOpener.class.getResourceAsStream(path);
        // A missing file is only logged; null is returned, so callers must handle it.
        if (resourceAsStream == null) {
            logger.log(Level.WARNING, String.format("File %s not found", new Object[]{path}));
        }
        return resourceAsStream;
    }
}
