package modules;

/**
 * The app's module instance handed to the singleton component; it holds no bindings of its own.
 */
public final class AppModule {}
