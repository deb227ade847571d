package component;

/** The settings a component is built from; ConfigProvider hands this instance to its parts. */
public class ComponentConfig {
}
