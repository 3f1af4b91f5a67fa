// Stand-in for the Play services tasks success listener (OnSuccessListener), under the name the
// app calls it. Firebase stand-ins call a(result) on the main looper when their work succeeds.
package c.b.b.a.f;

public interface g_2<T> {
    void a(T result);
}
