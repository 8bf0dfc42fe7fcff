package app.di;

/**
 * The application-wide component that BaseApplication reads from its component manager.
 */
public interface AppSingletonComponent {
}
