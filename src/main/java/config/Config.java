package config;

/** Type of the app configuration handed to the service provider; the code only passes it on, no members are called. */
public interface Config {
}
