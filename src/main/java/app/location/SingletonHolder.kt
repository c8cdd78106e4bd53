package app.location

/**
 * Base for a companion that holds one process-wide instance, built by creator from the argument of
 * the first getInstance call. Later calls return that instance whatever argument they pass.
 */
open class SingletonHolder<T, A>(private val creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }
}
