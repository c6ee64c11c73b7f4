/*
 * Opens phone metadata as classpath resources through Class.getResourceAsStream, so the path
 * resolves against this class's package unless it starts with '/'.
 */
package app.metadata;

import com.google.i18n.phonenumbers.MetadataLoader;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceOpener implements MetadataLoader {
    public static final Logger logger = Logger.getLogger(ResourceOpener.class.getName());

    @Override
    public InputStream loadMetadata(String path) {
        InputStream resourceAsStream = ResourceOpener.class.getResourceAsStream(path);
        // A missing resource is logged and null is returned, and MetadataReader.readMetadata turns
        // a null stream into an empty list.
        if (resourceAsStream == null) {
            logger.log(Level.WARNING, String.format("File %s not found", new Object[]{path}));
        }
        return resourceAsStream;
    }
}
