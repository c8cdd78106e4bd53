package provider;

/**
 * @brief   Provides a [Service] instance.
 */
public interface ServiceProvider {
    /**
     * Sole member; callers obtain the Service only through this method.
     */
    Service getService();
}
