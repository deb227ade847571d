package config;

/** Type of a presenter's configuration, as built by its provider; the code only passes it on, no members are called. */
public interface ConfigHolder {
}
