package provider;

public interface ServiceLocator {
    /**
     * @brief   A singleton implementation of the [ServiceLocator] interface.
     */
    final class Singleton implements ServiceLocator {
        public static final ServiceLocator.Singleton INSTANCE = new ServiceLocator.Singleton();

        /**
         * The private constructor leaves INSTANCE as the only Singleton object.
         */
        private Singleton() {
        }
    }
}
