package app.slider;

/**
 * Stands in for the auto image slider library's indicator animation types (not served by any
 * registry): the page-indicator animations a SliderView can use.
 */
public enum IndicatorAnimation {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
