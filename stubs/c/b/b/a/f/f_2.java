// Stand-in for the Play services tasks failure listener (OnFailureListener), under the name the
// app calls it. Firebase stand-ins call a(e) on the main looper when their work fails.
package c.b.b.a.f;

public interface f_2 {
    void a(Exception e);
}
