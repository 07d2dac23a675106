/*
 * Declares an interface whose default a() and b() return j() and l(), and whose a(type) returns
 * false unless overridden.
 */
package kotlin.reflect.jvm.internal.impl.types

interface Flexibility: ab, af {
    fun j(): v
    fun l(): v
    fun m(): r

    enum class SpecificityRelation {
        LESS_SPECIFIC, MORE_SPECIFIC, DONT_KNOW
    }

    override fun a(): v
        = j()

    override fun b(): v
        = l()

    override fun a(type: v): Boolean
        = false

    fun a(p0: Boolean): v
}
