package bc;

/**
 * Stands in for the PDF view's load-error listener (an AndroidPdfViewer-style OnErrorListener, not
 * served): b is told why the document failed to load.
 */
public interface b_2 {
    void b(Throwable error);
}
