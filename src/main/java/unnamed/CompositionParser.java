package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads an animation's JSON text, from a stream or from the .json entry of a zip.
 */
public final class CompositionParser {

    public static CompositionResult parseJson(InputStream stream, String cacheKey) {
        try {
            StringBuilder text = new StringBuilder();
            Reader reader = new InputStreamReader(stream, "UTF-8");
            try {
                char[] buffer = new char[1024];
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    text.append(buffer, 0, read);
                }
            } finally {
                reader.close();
            }
            return new CompositionResult(text.toString(), null);
        } catch (Exception e) {
            return new CompositionResult(null, e);
        }
    }

    public static CompositionResult parseZip(ZipInputStream stream, String cacheKey) {
        try {
            ZipEntry entry;
            while ((entry = stream.getNextEntry()) != null) {
                if (entry.getName().endsWith(".json")) {
                    return parseJson(stream, cacheKey);
                }
            }
            return new CompositionResult(null, new IllegalArgumentException("Unable to parse composition"));
        } catch (Exception e) {
            return new CompositionResult(null, e);
        } finally {
            try {
                stream.close();
            } catch (Exception ignored) {
            }
        }
    }
}
