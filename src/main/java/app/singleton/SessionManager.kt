/*
 * Exposes SessionManager only through getInstance because its constructor is private, and each
 * construction runs the inherited initialize.
 */
package app.singleton

import config.ManagerConfig

class SessionManager private constructor() : BaseManager(ManagerConfig()) {
  companion object {
    // Creates the single instance on first access.
    private val instanceHolder = AutoSignManager { SessionManager() }

    @JvmStatic
    fun getInstance(): SessionManager {
      return instanceHolder.get() as SessionManager
    }
  }

  init {
    initialize()
  }
}
