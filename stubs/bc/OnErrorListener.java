package bc;

/**
 * Stands in for the PDF view's load-error listener (an AndroidPdfViewer-style OnErrorListener, not
 * served): onError is told why the document failed to load.
 */
public interface OnErrorListener {
    void onError(Throwable error);
}
