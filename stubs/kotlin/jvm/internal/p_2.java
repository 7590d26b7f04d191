/* Stand-in for Kotlin's object reference holder (Ref.ObjectRef), shrunk to p_2; a starts null. */
package kotlin.jvm.internal;

public final class p_2 {
    public Object a;
}
