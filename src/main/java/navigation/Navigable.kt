package navigation

/** Marks a fragment that is a destination of the app's navigation graph. */
interface Navigable
