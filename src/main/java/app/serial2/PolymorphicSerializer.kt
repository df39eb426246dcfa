/*
 * Serializer tied to one base class. It keeps that class in a and lazily builds a descriptor with
 * a "type" element and a "value" element whose name embeds the base class.
 */
package app.serial2

class PolymorphicSerializer<T>(baseClass: xg.d_2) : wh.b_2<T>() {
    @JvmField
    val a: dh.b_2<T> = baseClass as dh.b_2<T>

    @JvmField
    val b: kg.s_2 = kg.s_2.w

    // Descriptor built once on first use, bound to the base class
    @JvmField
    val c: jg.f_2<uh.e_2> = jg.g_2.a(jg.h_2.PUBLICATION) {
        val descriptor = uh.j_2.b("kotlinx.serialization.Polymorphic", uh.c_2.a_2.a, arrayOf<uh.e_2>()) {
            this.a("type", wh.p1_2.b)
            // The name embeds a.a(), so a result of Shape gives
            // "kotlinx.serialization.Polymorphic<Shape>".
            this.a(
                "value",
                uh.j_2.b(
                    "kotlinx.serialization.Polymorphic<" + this@PolymorphicSerializer.a.a() + ">",
                    uh.k_2.a_2.a,
                    arrayOf<uh.e_2>(),
                    uh.i_2.x
                )
            )
            // Copies field b into the descriptor being built.
            this.b = this@PolymorphicSerializer.b
        }
        uh.b_2(descriptor, a)
    }

    override fun a(): uh.e_2 = c.value

    override fun f(): dh.b_2<T> = a

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: " + a + ")"
}
