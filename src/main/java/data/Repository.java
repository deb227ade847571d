package data;

/** Type of the data repository handed to the service provider; the code only passes it on, no members are called. */
public interface Repository {
}
