package service;

/** The session the service provider works for. */
public interface Session {
}
