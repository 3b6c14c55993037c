/*
 * Declares filters over ad infos; implementations supply accepts and a fixed description.
 */
package unnamed

/**
 * A filter over ads' infos: whether it accepts one, and its description of one it accepts.
 */
interface AdFilter {
    val description: String

    fun accepts(info: AdInfo2): Boolean

    fun describe(info: AdInfo2): String? = if (accepts(info)) description else null
}
