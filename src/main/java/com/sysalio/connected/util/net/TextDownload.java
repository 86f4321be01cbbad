package com.sysalio.connected.util.net;

import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.Charset;

/**
 * Asynchronous {@link AsyncDownload} implementation retrieving text.
 * 
 * @see BinaryDownload
 * @see ImageDownload
 */

public class TextDownload extends AsyncDownload<String> {

    /**
     * Used when the content type names no charset or one the platform does not support.
     */
    public static final Charset DEFAULT_CHARSET = Charsets.UTF_8;

    private static final Logger sLogger = Logger.getLogger("connected.util.net");

    /**
     * Creates a new {@link TextDownload} with the specified URL and handler.
     * 
     * @param url
     *            the URL to download. May not be <code>null</code>.
     * @param handler
     *            the download handler to use. May not be <code>null</code>.
     */
    public TextDownload(String url, AsyncDownloadHandler<String> handler) {
        super(url, handler);
    }

    /**
     * Creates a new {@link TextDownload} with the specified URL and handler.
     * 
     * @param url
     *            the URL to download. May not be <code>null</code>.
     * @param handler
     *            the download handler to use. May not be <code>null</code>.
     */
    public TextDownload(URI url, AsyncDownloadHandler<String> handler) {
        super(url, handler);
    }

    @Override
    protected String getContent(final InputStream inputStream, String contentType) throws IOException {

        Charset charset = getCharsetFromContentType(contentType);
        sLogger.d("Server returned text encoded with character set '%s'.", charset.name());

        // Reads the already open response stream, so the body can be read only once.
        return CharStreams.toString(new InputStreamReader(inputStream, charset));
    }

    static Charset getCharsetFromContentType(String contentType) {

        Charset charset = null;

        if (contentType != null) {
            // Only the exact form "type;name=value" is parsed: "text/html; charset=UTF-8" yields
            // "UTF-8". The parameter name is not checked. A second parameter, no parameter, or a
            // quoted value falls back to the default, because Charset.forName throws a
            // RuntimeException for bad or unknown names.
            String[] splitContentType = contentType.split(";");
            if (splitContentType.length == 2) {
                String[] splitCharsetPart = splitContentType[1].split("=");
                if (splitCharsetPart.length == 2) {
                    try {
                        charset = Charset.forName(splitCharsetPart[1]);
                    } catch (RuntimeException e) {
                        charset = DEFAULT_CHARSET;
                        sLogger.w("Unsupported character set. Falling back to " + DEFAULT_CHARSET + ".", e);
                    }
                }
            }
        }

        // A null content type also ends here.
        if (charset == null) {
            charset = DEFAULT_CHARSET;
            sLogger.d("Unable to determine character set from content type. Falling back to " + DEFAULT_CHARSET + ".");
        }

        return charset;
    }
}
