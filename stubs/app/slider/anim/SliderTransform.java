package app.slider.anim;

/**
 * Stands in for the auto image slider library's page transformation types (not served by any
 * registry): how a SliderView moves between pages.
 */
public enum SliderTransform {
    SIMPLETRANSFORMATION, FADETRANSFORMATION, DEPTHTRANSFORMATION, ZOOMOUTTRANSFORMATION
}
