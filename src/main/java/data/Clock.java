package data;

/** Type of the time source handed to the service provider; the code only passes it on, no members are called. */
public interface Clock {
}
