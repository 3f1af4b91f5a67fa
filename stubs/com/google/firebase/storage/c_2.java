// Stand-in for Firebase Storage's file download task type, under the name the app calls it; the
// app only names its snapshot a_2, handed to success listeners after a download (see A).
package com.google.firebase.storage;

public class c_2 {

    public static class a_2 {
        a_2() {
        }
    }
}
