package app.listener;

/** Told when the dashboard's slider data is ready to show, or when loading ended without it. */
public interface SliderDataListener {
    void setupSlider();

    void reloadData();
}
